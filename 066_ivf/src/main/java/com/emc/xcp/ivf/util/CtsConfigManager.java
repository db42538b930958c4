/*
 * Lazily created singleton that loads its configuration once, in its constructor. It reads
 * transformation.properties from the working directory, or else from the classpath. It then
 * follows the CTSWSConfig entry to an XML preferences file and keeps the AEK file path and the
 * per-repository login properties found under the first Repositories element. Any failure while
 * loading is logged and keeps whatever was read up to that point, so the getters can return null
 * or an empty map. CtsSessionHelper reads these values to build repository sessions.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.fc.common.DfLogger;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CtsConfigManager {

	private static CtsConfigManager configManager = null;

	private static final String CONFIG_FILENAME = "transformation.properties"; //$NON-NLS-1$
	private static final String PREFERENCES_FILENAME = "preferences.xml"; //$NON-NLS-1$

	
	// XML tags related to the Web Server options
	private static final String WEBSERVER_CUSTOM_CFG_TAG = "ServerProperty";//$NON-NLS-1$

	// XML attributes that we're looking for
	private static final String WEBSERVER_NAME_ATTRIB = "Key"; //$NON-NLS-1$
	private static final String WEBSERVER_VALUE_ATTRIB = "Value"; //$NON-NLS-1$
	
	private static final String CTS_WS_CONFIG = "CTSWSConfig"; //$NON-NLS-1$
	public static final String AEKFILEPATH_CUSTOM_CFG_TAG = "AekFilePath"; //$NON-NLS-1$
	public static final String SESSIONHANDLER_CUSTOM_CFG_TAG = "LoginContext";//$NON-NLS-1$

	// Resources in transformation.properties file
	private Properties m_resourceBundle = new Properties(); 
	private String myCache = null;
	private String aekFilePathAttrib = null;
	/**
	 * Keyed by the first attribute value of each LoginContext element. Each value holds the Key
	 * and Value pairs of that element's ServerProperty children.
	 */
	private HashMap<String, Properties> reposLoginContext = new HashMap<String, Properties>();

	private CtsConfigManager() {
		try {
			parseTransformationConfig();
		} catch (Exception e) {
			DfLogger.error(CtsConfigManager.class, "Exception while parsing the config file : ", null, e); //$NON-NLS-1$
		}
	}

	/**
	 * Creates the instance and parses the configuration on the first call. Later calls return the
	 * same instance without reading the files again.
	 */
	public static CtsConfigManager getInstance() {
		if (configManager == null) {
			configManager = new CtsConfigManager();
		}
		return configManager;
	}

	public String getCache() {
		return myCache;
	}


	// ///////////////////////////////////////////////////////
	// Private helper methods
	// ///////////////////////////////////////////////////////

	private void parseTransformationConfig() throws Exception {

		URL transformationProperties = getClass().getResource("/" + CONFIG_FILENAME);
		
		// A file in the working directory takes precedence over the classpath copy. If neither
		// exists, nothing is loaded and every setting stays null or empty.
		if (new File(CONFIG_FILENAME).getAbsoluteFile().exists()) {
			parseConfigFromProperties(new File(CONFIG_FILENAME).toURL());
		} else if (transformationProperties != null) {
			parseConfigFromProperties(transformationProperties);
		}
	}
	
	private void parseConfigFromProperties(URL transformProperties) throws Exception {
		DfLogger.debug(CtsConfigManager.class, "reading transformation.properties from " //$NON-NLS-1$
				+ transformProperties.getPath(),
				new Object[] { transformProperties }, null);
		
		InputStream is = transformProperties.openStream();
		try {
			m_resourceBundle.load(is);
		} finally {
			is.close();
		}
		// CTSWSConfig holds a file system path to the preferences XML. Without it, only the
		// properties file is loaded.
		String theTransformationConfig = m_resourceBundle.getProperty(CTS_WS_CONFIG);
		if (theTransformationConfig != null) {
			parsePreferences(theTransformationConfig);
		}
	}
	
	private void parsePreferences(String theTransformationConfig) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities from the config document
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder docBuilder = dbf.newDocumentBuilder();
		// The path is turned into a file URL so that the parser reads it as a system id.
		String uri = new File(theTransformationConfig).toURL().toString();
		InputSource inputSource = new InputSource(uri);
		Document myDoc = docBuilder.parse(inputSource);
	    // get the Repositories node
	    NodeList repositoriesNodeList = myDoc.getElementsByTagName("Repositories");
	    // Only the first Repositories element is used. If there is none, the method returns
	    // without setting an AEK path or any login contexts.
	    Node repositoriesNode =  repositoriesNodeList.item(0);
	    if (repositoriesNode == null) {
	    	DfLogger.debug(CtsConfigManager.class, "No repositories are configured for realtime requests", null, null); //$NON-NLS-1$
	    	return;
	    }

	    NodeList aekFilePathNode = ((Element)repositoriesNode).getElementsByTagName(AEKFILEPATH_CUSTOM_CFG_TAG);
	    
	    if (aekFilePathNode != null && aekFilePathNode.getLength() > 0) {
	    	Element itemElement =(Element) aekFilePathNode.item(0);
	    	// Takes the text of the first AekFilePath element found anywhere below Repositories.
	    	String aekValue =itemElement.getFirstChild().getNodeValue();
	    	if (aekValue != null) {
	    		aekFilePathAttrib = aekValue;
	    	}
	    }

	    NodeList  mediaServerLoginContext = ((Element)repositoriesNode).getElementsByTagName(SESSIONHANDLER_CUSTOM_CFG_TAG);
	    
	    if (mediaServerLoginContext != null) {
		    for (int j = 0; j < mediaServerLoginContext.getLength(); j++) { 
		    	Node loginContextInfoNode= mediaServerLoginContext.item(j);
		    	NamedNodeMap docBaseattributes = (mediaServerLoginContext.item(j)).getAttributes();
		    	// The repository name is the value of the element's first attribute, whatever that
		    	// attribute is called. For example, a LoginContext whose only attribute has the
		    	// value repoA is stored under repoA.
		    	String docbaseValue = docBaseattributes.item(0).getNodeValue();
		    	NodeList mediaServerProps =((Element)loginContextInfoNode).getElementsByTagName(WEBSERVER_CUSTOM_CFG_TAG);

		        Properties loginPropMap = new Properties();
		      	for (int i = 0; i < mediaServerProps.getLength(); i++) { 
		        	NamedNodeMap attributes = (mediaServerProps.item(i)).getAttributes();
		           	String name = null;
		           	String value = null;

		        	// Attributes other than Key and Value are ignored. For example, Key="userName"
		        	// Value="admin" puts userName=admin into the map.
		        	for (int k = 0; k < attributes.getLength(); k++) {
		            	String attribValue = attributes.item(k).getNodeValue();
		            	String attribName  = attributes.item(k).getNodeName();
		            	if (WEBSERVER_NAME_ATTRIB.equals(attribName)) {
		            		name = attribValue;
		            	} else if (WEBSERVER_VALUE_ATTRIB.equals(attribName)) {
		            		value = attribValue;
		            	}	            	
		           	}

		           	// A ServerProperty that lacks Key or Value makes Properties.put throw
		           	// NullPointerException. That ends parsing, and the constructor logs the
		           	// exception.
		           	loginPropMap.put(name, value);
		        }
		      	// A later LoginContext with the same repository name replaces the earlier entry.
		      	reposLoginContext.put(docbaseValue,loginPropMap);
		    }	    	
	    }

	}
	public String getAekFilePathAttrib() {
		return aekFilePathAttrib;
	}
	
	/**
	 * Returns the map held in the field itself, so callers share it with this singleton.
	 */
	public HashMap<String, Properties> getConfiguredRepos() {
		return reposLoginContext;
	}
}
