/*
 * Static helpers for serving reports, mainly to rewire every database connection of a report
 * document and its subreports. Each connection becomes either a repository JDBC connection
 * authenticated by a fresh login ticket or a JDBC database described in an external BAM properties
 * file. updateExtConnectionDetails walks the connections, getNewConnectionInfo picks a builder
 * from the driver class found in each old connection string, and the builders fill a PropertyBag
 * with the report SDK's connection keys. Two static fields act as lazily filled caches shared by
 * all callers: the ticket timeout and the BAM settings. Smaller helpers parse a type definition as
 * XML, map field type names to java.sql.Types codes, close cached report documents and strip
 * bracket characters from input.
 */
package com.emc.xcp.rest.crystalreport.util;

import com.crystaldecisions.sdk.occa.report.application.DatabaseController;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfoKind;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.impl.util.RegistryPasswordUtils;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.xcp.artifact.report.crystal.util.CrystalReportUtil;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.search.historical.util.ApplicationContextProvider;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class RestCrystalReportServiceUtil
{
	
    public static final String PROCESS_CATEGORY_ID="com.emc.ide.artifact.process";
	
	private static Log log = LogFactory.getLog(RestCrystalReportServiceUtil.class);
	
	/**
	 * Cached ticket timeout. It stays null until getTicketTimeout first runs, and no method here
	 * resets it.
	 */
	public static Integer dfcTicketTimeout=null;
	/**
	 * Cache of the four BAM JDBC settings, filled by getBamDBDetails. An empty map means not yet
	 * loaded, so a load that fails leaves it empty and the load is tried again on the next call.
	 */
	private static Map<String, String> bamProps = new HashMap<String, String>();
	
	/**
	 * Looks up the XML resource registered under the type key built from category and name,
	 * removes every literal ${contextPath} placeholder, and parses the result from UTF-8 bytes
	 * into a DOM document.
	 */
	public static Document getTypesDocument(String typeCategory,String name) throws ParserConfigurationException, SAXException, IOException
	{
		ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
        String key = Utils.getTypeKey(typeCategory, name);
        DefinitionDao definitionDao = applicationContext.getBean(DefinitionDao.class);
        String resource = definitionDao.findResource(key, "application/xml");
        String xml = StringUtils.remove(resource, "${contextPath}");
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // do not resolve external entities
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        Document doc = docBuilder.parse(new ByteArrayInputStream(xml.getBytes("UTF8")));
	    return doc;
	}

	/**
	 * Maps a field type name, ignoring case, to a java.sql.Types code. For example "DateTime"
	 * gives TIMESTAMP, and any unrecognised name such as "decimal" falls back to VARCHAR, the same
	 * as "string".
	 */
	public static int getJavaSqlType(String fieldTypeName)
	{
		int result = 0;
		
		if (fieldTypeName.equalsIgnoreCase("string")) 
		{
			result = java.sql.Types.VARCHAR;
		}
		else if (fieldTypeName.equalsIgnoreCase("integer")) 
		{
			result = java.sql.Types.INTEGER;
		}
		else if (fieldTypeName.equalsIgnoreCase("float")) 
		{
			result = java.sql.Types.FLOAT;
		}
		else if (fieldTypeName.equalsIgnoreCase("double")) 
		{
			result = java.sql.Types.DOUBLE;
		}
		else if (fieldTypeName.equalsIgnoreCase("boolean")) 
		{
			result = java.sql.Types.BOOLEAN;
		} 
		else if (fieldTypeName.equalsIgnoreCase("datetime"))
        {
            result = java.sql.Types.TIMESTAMP;
        }
		else 
		{
			result = java.sql.Types.VARCHAR;
		}
		return result;
	}

	/**
	 * Replaces every connection in each subreport first, then every connection in the main report,
	 * and returns the same document it was given.
	 */
	public static ReportClientDocument updateExtConnectionDetails(ReportClientDocument reportClientDoc,IDfSession dfSession) throws Exception
	{
		IConnectionInfo oldConnectionInfo = null;
	    // Passed unchanged to every replaceConnection call below.
	    int replaceParams = 5; 

		IStrings subReports = reportClientDoc.getSubreportController().getSubreportNames();
		int numberOfSubReports = subReports.size();
		
		for (int i = 0; i < numberOfSubReports; ++i) 
		{ 
			DatabaseController databaseController = reportClientDoc.getSubreportController().getSubreport(subReports.getString(i)).getDatabaseController();
			int numberOfSubConnections = databaseController.getConnectionInfos(null).size();
			
			// Indexes run from last to first, and the connection list is fetched again on every
			// step, so each lookup sees the list as it stands after the previous replacement.
			for (int k=numberOfSubConnections-1;k >= 0 ;k--){
				oldConnectionInfo = databaseController.getConnectionInfos(null).getConnectionInfo(k);
				oldConnectionInfo.getAttributes();
				databaseController.replaceConnection(oldConnectionInfo,getNewConnectionInfo(oldConnectionInfo,dfSession), null, replaceParams);
			}
		}
		
		DatabaseController databaseController = reportClientDoc.getDatabaseController();
		int mainReportConnectionSize = databaseController.getConnectionInfos(null).size();
		
		if(mainReportConnectionSize > 1)
		{
		    log.debug("Multiple Connections present.  No. of multiple connections: " + mainReportConnectionSize);
		}
		
		// Same last-to-first walk as for the subreports, applied to the main report's own
		// connections.
		for (int j=mainReportConnectionSize-1;j >= 0 ;j--)
		{
			oldConnectionInfo = databaseController.getConnectionInfos(null).getConnectionInfo(j);
			oldConnectionInfo.getAttributes();
			databaseController.replaceConnection(oldConnectionInfo,getNewConnectionInfo(oldConnectionInfo,dfSession), null, replaceParams);
		}
		
		return reportClientDoc;
	}	
	
	/**
	 * Chooses the repository builder when the old connection string names the repository JDBC
	 * driver class, and the BAM builder for every other connection.
	 */
	private static IConnectionInfo getNewConnectionInfo(IConnectionInfo oldConnectionInfo,IDfSession dfSession) throws Exception	
	{
		if(isDocbaseConnection(oldConnectionInfo))
		{
			return getNewDocbaseConnectionInfo(dfSession);
		}
		else	
		{	
			return getNewBamConnectionInfo();
		}	
		
	}
	
	/**
	 * Points the server name, pre-query server name and connection URL at the session's
	 * repository. The user is the session's login user and the password is a login ticket valid
	 * for getTicketTimeout(), so no stored password goes into the report.
	 */
	private static IConnectionInfo getNewDocbaseConnectionInfo(IDfSession dfSession) throws Exception
	{	
		IConnectionInfo connectionInfo = new ConnectionInfo();
		
		PropertyBag propertyBag = new PropertyBag();
		String servername = "jdbc:documentum:oca:docbaseext@" + dfSession.getDocbaseName();
		
		propertyBag.put("JDBC Connection String", getJDBCConnectionString(dfSession.getDocbaseName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		propertyBag.put("Server Name",servername); //$NON-NLS-1$
		propertyBag.put("Server Type", "JDBC (JNDI)"); //$NON-NLS-1$
		propertyBag.put("Database Class Name", "com.seldevia.oca.jdbc.jdbc20.ext.DjdbcDriverExt"); //$NON-NLS-1$
		propertyBag.put("PreQEServerName", servername); //$NON-NLS-1$
		propertyBag.put("Use JDBC","true"); //$NON-NLS-1$
		propertyBag.put("Connection URL", servername); //$NON-NLS-1$
		propertyBag.put("Database DLL", "crdb_jdbc.dll"); //$NON-NLS-1$
		propertyBag.putStringValue("SSOKEY",""); 
		
		connectionInfo.setAttributes(propertyBag);
		connectionInfo.setUserName(dfSession.getLoginInfo().getUser());
		String ticket = dfSession.getLoginTicketEx(null, "docbase", getTicketTimeout(), false, null);
		connectionInfo.setPassword(ticket);
		connectionInfo.setKind(ConnectionInfoKind.SQL);
		return connectionInfo;

	}
	
	/**
	 * Builds a connection from the cached BAM settings. The connection string has the form
	 * !driver!url!user={userid}!password={password}, with the braces left as literal placeholders.
	 * The real user name and plain password are set on the connection object itself.
	 */
	private static IConnectionInfo getNewBamConnectionInfo() throws Exception
	{
		bamProps = getBamDBDetails();
		String url = bamProps.get("bam.jdbc.url");
		
		StringBuffer conn_String = new StringBuffer();
		
		conn_String.append("!");
		conn_String.append(bamProps.get("bam.jdbc.driver"));
		conn_String.append("!");
		conn_String.append(url);
		conn_String.append("!user={userid}!password={password}");

		IConnectionInfo connectionInfo = new ConnectionInfo();
		
		PropertyBag propertyBag = new PropertyBag();
		
		propertyBag.put("JDBC Connection String", conn_String.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		propertyBag.put("Server Name",url); //$NON-NLS-1$
		propertyBag.put("Server Type", "JDBC (JNDI)"); //$NON-NLS-1$
		propertyBag.put("Database Class Name", bamProps.get("bam.jdbc.driver")); //$NON-NLS-1$
		propertyBag.put("PreQEServerName", url); //$NON-NLS-1$
		propertyBag.put("Use JDBC","true"); //$NON-NLS-1$
		propertyBag.put("Connection URL", url); //$NON-NLS-1$
		propertyBag.put("Database DLL", "crdb_jdbc.dll"); //$NON-NLS-1$
		propertyBag.putStringValue("SSOKEY",""); 
		
		connectionInfo.setAttributes(propertyBag);
		connectionInfo.setUserName(bamProps.get("bam.jdbc.userName"));
	  	connectionInfo.setPassword(bamProps.get("bam.jdbc.password"));
		connectionInfo.setKind(ConnectionInfoKind.SQL);
		return connectionInfo;

	}
	
	
	
	private static String getJDBCConnectionString(String docbaseName)
    {
        final String CONNECTIONURL = "jdbc:documentum:oca:docbaseext@" + docbaseName;

        StringBuffer conn_String = new StringBuffer();
        
        conn_String.append("!"); //$NON-NLS-1$
        conn_String.append("com.seldevia.oca.jdbc.jdbc20.ext.DjdbcDriverExt");
        conn_String.append("!"); //$NON-NLS-1$
        conn_String.append(CONNECTIONURL);
        conn_String.append("!DatabaseName={database}!user={userid}!password={password}");//$NON-NLS-1$

        return conn_String.toString();
    }

	/**
	 * Returns a two-entry map of the session's login user name and repository name, under
	 * DOCBASE_USER_NAME and DOCBASE_NAME.
	 */
	public static Map<String, String> getUserDetails(HttpServletRequest request,IDfSession dfSession) throws Exception
    {
		Map<String, String> userDetailsMap = new HashMap<String, String>();
    	
    	String userName = dfSession.getLoginInfo().getUser();
	    String docbaseName = dfSession.getDocbaseName();
	    
	    userDetailsMap.put("DOCBASE_USER_NAME",userName);
	    userDetailsMap.put("DOCBASE_NAME",docbaseName);
	    
	    return userDetailsMap;
    }


	/**
	 * Matching is a plain substring test on the JDBC Connection String attribute, so any string
	 * built by getJDBCConnectionString gives true.
	 */
	private static boolean isDocbaseConnection(IConnectionInfo conInfo)
	{
        PropertyBag attrs = conInfo.getAttributes();
        String conStr = (String)attrs.get("JDBC Connection String");
        if(conStr.contains("com.seldevia.oca.jdbc.jdbc20.ext.DjdbcDriverExt"))
        {
        	return true;
        }
        return false;
     
	}

	 /**
	  * True only when the report helper gives the connection type as exactly "native"; the
	  * comparison is case-sensitive.
	  */
	 public static boolean isXcpNativeReportConnection(ReportClientDocument reportClientDoc) throws Exception
	{
	  String connType = CrystalReportUtil.getConnectionInfo(reportClientDoc);  
	  if(connType.equals("native"))  
	  {
		  return true;
	  }
	  return false;
	}
	    
	    /**
	     * Fetches the current repository session from the RepositorySession bean in the
	     * application context.
	     */
	    public static IDfSession getDfSession() throws Exception {
			IDfSession dfSession = null;
			ApplicationContext context = ApplicationContextProvider.getApplicationContext();
			
			RepositorySession dfcSessionRepository = context.getBean(RepositorySession.class);
			dfSession = dfcSessionRepository.getSession();
			return dfSession;
		}
		
		/**
		 * Reads the timeout from the server configuration only on the first call and caches it,
		 * using 600 when the configuration has no value. Later calls return the cached value
		 * without consulting the configuration again.
		 */
		public static int getTicketTimeout()
	    {
	    	if(dfcTicketTimeout == null)
	    	{
				// Read dfc ticket timeout from the server configuration
				ServerConfigurationService serverConfig = (ServerConfigurationService) ApplicationContextProvider.getApplicationContext().getBean("serverConfigurationService");
				dfcTicketTimeout = serverConfig.getReportDfcTicketTimeout();
				
				if(dfcTicketTimeout == null)
				{
					// default it to be 600
					dfcTicketTimeout = 600;
				}
			}
	    	return dfcTicketTimeout;
		}
		
		/**
		 * Loads the file named by the bam.properties system property, but only while the cache is
		 * empty.
		 */
		private static Map<String, String> getBamDBDetails() 
		{
			FileReader readFileObj = null;
			FileWriter writeFileObj = null;
			try 
			{
				if(bamProps.isEmpty() ) 
				{
					String bamfileName = System.getProperty("bam.properties");
					
					Properties properties = new Properties();
					// getting the bam.properties file
					readFileObj = new FileReader(bamfileName);
			    
					properties.load(readFileObj);
					String password = properties.getProperty("bam.jdbc.password");
			    
					// When the file is already marked encrypted, only the JDBC password is
					// decrypted for use. Otherwise both the JDBC and repository passwords are
					// encrypted in the file, bam.encrypted is set to true and the file is
					// rewritten, so the next load takes the decrypt branch.
					if(properties.getProperty("bam.encrypted") != null &&  properties.getProperty("bam.encrypted").equalsIgnoreCase("true")) 
					{
						password = RegistryPasswordUtils.decrypt( properties
								.getProperty("bam.jdbc.password"));
					} 
					else 
					{
						// encrypt the plain passwords and write them back to the file
						String encryptedPassword = RegistryPasswordUtils.encrypt(password);
						properties.setProperty("bam.jdbc.password",
								encryptedPassword);
					
						// The repository password is kept in its own variable, so password still
						// holds the plain JDBC password for the cache.
						String repositoryPassword = properties
								.getProperty("bam.dfc.session.repositoryPassword");
						encryptedPassword = RegistryPasswordUtils.encrypt(repositoryPassword);
						properties.setProperty("bam.dfc.session.repositoryPassword",
								encryptedPassword);
					
						properties.setProperty("bam.encrypted", "true");
						writeFileObj = new FileWriter(bamfileName);
					
						properties
								.store(writeFileObj,
										"do not touch the 'bam.encrypted' parameter!!!!!!");
						log.debug("encrypted password updated in the bam.properties");
					}
					
					String user = properties.getProperty("bam.jdbc.userName");
					String jdbcUrl = properties.getProperty("bam.jdbc.url");
					String bamDriverClassName = properties.getProperty("bam.jdbc.driver");
					
					// In either branch the cache gets the plain JDBC password, along with user
					// name, URL and driver class.
					bamProps.put("bam.jdbc.password", password);
					bamProps.put("bam.jdbc.userName", user);
					bamProps.put("bam.jdbc.url", jdbcUrl);
					bamProps.put("bam.jdbc.driver", bamDriverClassName);
				}
			} 
			catch (Exception ex) 
			{
				// Failures are logged only at debug level, and the method still returns the cache,
				// which stays empty if loading did not finish.
				log.debug("Exception occured in the bam.properties loading:"+ ex.getMessage());
			} 
			finally 
			{
				// Each stream is closed in its own try, so a failed close of the reader does not
				// skip closing the writer; close errors are ignored.
				try 
				{
					if (readFileObj != null) 
					{
						readFileObj.close();
					}
				} 
				catch (IOException e) {
				}
				try 
				{
					if (writeFileObj != null) 
					{
						writeFileObj.close();
					}
				} 
				catch (IOException e) {
				}    		
			}
			return bamProps;
		}
	    
	    /**
	     * Closes every open report document across all pages, logging any document that fails to
	     * close and moving on, then clears the outer map. A null or empty map is left as is.
	     */
	    public static void cleanAll(Map<String, Map<String,ReportClientDocument>> pageDocMap)
	    {
	    	if(pageDocMap != null && !pageDocMap.isEmpty())
	    	{
	    		for(String pageName : pageDocMap.keySet())
				{
	    			Map<String,ReportClientDocument> rptDocMap = pageDocMap.get(pageName);
	    			for(String rptName : rptDocMap.keySet())
	    			{
	    				ReportClientDocument reportDoc = rptDocMap.get(rptName);
	    				try 
	    				{
	    					if(reportDoc.isOpen())
	    					{
	    						reportDoc.close();
	    					}
	    				} 
	    				catch (Exception ex) 
	    				{
							log.error(ex.getMessage(), ex);
						}
	    			}
				}
	    		pageDocMap.clear();
	    	}
	    }
	    
	    /**
	     * Removes every (, ), < and > character, one pass per character; for example "a(b)<c>"
	     * becomes "abc". Null is returned as null.
	     */
	    public static String sanitizeInputParam(String param) {
	        if (param != null) {
	        String REGEX = "\\(";
	        param = replaceCharacterInString(param, REGEX);
	        REGEX = "\\)";
	        param = replaceCharacterInString(param, REGEX);
	        REGEX = "\\<";
	        param = replaceCharacterInString(param, REGEX);
	        REGEX = "\\>";
	        param = replaceCharacterInString(param, REGEX);
	        }
	        return param;
	    }

	    /**
	     * REGEX is compiled as a regular expression, which is why the callers pass escaped
	     * characters, and every match is deleted.
	     */
	    private static String replaceCharacterInString(String param, String REGEX) {
	        final String REPLACE = "";
	        Pattern p = Pattern.compile(REGEX);
	        Matcher m = p.matcher(param);
	        param = m.replaceAll(REPLACE);
	        return param;
	    }

}
