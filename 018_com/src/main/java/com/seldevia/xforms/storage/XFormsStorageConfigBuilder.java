package com.seldevia.xforms.storage;

import com.seldevia.xml.common.DfAppConfigBuilder;
import com.seldevia.xml.common.DfAppLoader;
import com.seldevia.xml.common.DfAppUtility;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.IDfElement;
import com.seldevia.xml.common.IDfElementSelectionPattern;
import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.xml.common.IDfXMLContentRule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * a general utility class for building a config(IDfXMLApp object :
 * app_mapping_config) for smart storage. please call this utility class only
 * from a single thread.
 * </p>
 *
 */

public class XFormsStorageConfigBuilder implements IXFormsStorageConfigBuilder {
	/**
	 * <p>
	 * "The default config used to create a new XML application if it is
	 * required"
	 * </p>
	 */
	public static final String DEFAULT_XML_APP_CONFIG_FILE_CONTENTS_STRING =

	"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"

	+ "<!DOCTYPE application SYSTEM \"config_5.3.dtd\">\n"

	+ "<?dctm boolean_format=\"true=T;false=F\"?>\n"

	+ "<?dctm ignore_entity_references_in_two_way_metadata=\"true\"?>\n"

	+ "<application>\n<name>Default XML Application</name>\n"

	+ "<app_pattern><element>Unset</element></app_pattern>\n"

	+ "<map_rules>\n" + "<entity_rule>\n"

	+ "\t<location>\n" + "\t\t<path>entities</path>\n" + "\t</location>\n"

	+ "\t<object_type>dm_sysobject</object_type>\n"

	+ "</entity_rule>\n"

	+ "</map_rules>\n"

	+ "</application>\n"

	;

	/**
	 * <p>
	 * "add a two way mapping entry to the rule, replacing any previous
	 * mapping of the same attribute"
	 * </p>
	 * 
	 * @param xmlContentRule
	 *            - the rule
	 * @param inputXPath
	 *            - xpath of the node that the entry should be added for
	 * @param attributeName
	 *            - the Dctm attribute name
	 * @param dateFormat
	 *            - the date format of the attribute
	 * @param isRepeatingAttr
	 *            - true if the attribute is repeating
	 */
	public void addMappingEntry(IDfXMLContentRule xmlContentRule,
			String inputXPath, String attributeName, String dateFormat,
			boolean isRepeatingAttr)

	{
		/*
		 * remove the old mapping for the same attribute, if there is one.
		 */
		DfApplication.DctmAttr[] arrTwoWayMetadata = xmlContentRule
				.getTwoWayMetadata();
		// mIndx starts as the count of existing two-way entries and drops by one for each entry
		// removed, so the new entry goes in at the end of the remaining list.
		int mIndx = 0;
		if (arrTwoWayMetadata != null) {
			mIndx = arrTwoWayMetadata.length;

			// Matches are gathered first and deleted in a second loop, so the rule is not changed
			// while its array is still being scanned.
			Vector vecTwoWayMetadata = new Vector();
			for (DfApplication.DctmAttr oTwoWayMetadata : arrTwoWayMetadata) {
				if (attributeName.equals(oTwoWayMetadata.getName()))
					vecTwoWayMetadata.add(oTwoWayMetadata);
			}
			for (Iterator iter = vecTwoWayMetadata.iterator(); iter.hasNext();) {
				DfApplication.DctmAttr oDctmAttr = (DfApplication.DctmAttr) iter
						.next();

				DfApplication.ITemplateComponent[] arrTemplates = oDctmAttr
						.getTemplate();

				// Only the first template component is checked, and an entry is removed only when
				// that component is a variable reference.
				DfApplication.ITemplateComponent oitc = arrTemplates[0];

				if (oitc instanceof DfApplication.VarComponent) {
					DfApplication.VarComponent oVarComponent = (DfApplication.VarComponent) oitc;
					// The variable is deleted along with the metadata entry, so no orphan variable
					// stays behind for the old mapping.
					DfAppUtility.deleteVariable(xmlContentRule, oVarComponent
							.getName());
					DfAppUtility.deleteMetaData(xmlContentRule, oDctmAttr);
					mIndx--;
				}
			}
		}

		// now we have removed the old mapping ( if there is one )
		// for the same attribute from the rule
		// now add this new one...

		int position = inputXPath.lastIndexOf("/");
		// generate the var name depending on the node name
		String elementName = ((position == -1) ? inputXPath : inputXPath
				.substring(inputXPath.lastIndexOf("/") + 1));
		// The element name is capitalised after a "var" prefix, so "/a/b/title" gives "varTitle".
		// An empty element name, such as a path ending in "/", makes substring throw.
		String varName = "var"
				+ elementName.substring(0, 1).toUpperCase()
				+ elementName.substring(1);

		boolean bUnique = isVarableNameUnique(xmlContentRule, varName);

		if (!bUnique) {
			// On a name clash a random int, which can be negative, is appended; uniqueness is not
			// checked again after that.
			Random oRand = new Random();
			int ivarNum = oRand.nextInt();
			varName += ivarNum;
		}

		// Old mappings for the attribute have already been removed when this check returns, so an
		// XPath outside the pattern leaves the attribute unmapped.
		String patternXPath = DfAppUtility.getPatternAsXPath(xmlContentRule
				.getPattern());

		// add the mapping only if the inputXPath starts with the
		// content rule pattern
		if (!inputXPath.startsWith(patternXPath))
			return;

		// The remainder after the rule pattern; for pattern "/a" and input "/a/b/c" it is "/b/c".
		String rsVarXPath = inputXPath.substring(patternXPath.length());

		// use the path relative to the rule pattern if it is nested deeper
		if (rsVarXPath.lastIndexOf("/") > 0) {
			// A remainder such as "/b/c" is stored relative to the pattern, while a single step
			// such as "/b" keeps the full input XPath.
			inputXPath = inputXPath.substring(patternXPath.length());
		}
		// then create a var component
		DfApplication.Variable[] arrVariables = (DfApplication.Variable[]) xmlContentRule
				.getVariables();
		// New variables are appended after any existing ones.
		int vIndx = (arrVariables == null) ? 0 : arrVariables.length;

		DfAppUtility.addVariable(xmlContentRule, newVariable(varName,
				inputXPath), vIndx);
		DfApplication.TwoWayDctmAttr oDctmAttr = newTwoWayDctmAttr(varName,
				attributeName, dateFormat, isRepeatingAttr);
		DfAppUtility.addTwoMayMetaData(xmlContentRule, oDctmAttr, mIndx);
		return;
	}

	/**
	 * <p>
	 * "Determines whether variable name is unique or not"
	 * </p>
	 * 
	 * @param xmlContentRule
	 *            - the rule
	 * @param strVarName
	 *            - a name that is compared
	 * 
	 * @return <code>boolean</code> - "true" if the variables name is unique
	 *         else returns "false" otherwise
	 */
	private static boolean isVarableNameUnique(IDfXMLContentRule xmlContentRule,
			String strVarName) {
		// A rule without variables makes the loop throw, and that case is treated as the name
		// being unique.
		try {
			DfApplication.Variable[] variables = xmlContentRule.getVariables();
			for (DfApplication.Variable variable : variables) {
				if (variable.getName().equals(strVarName)) {
					return false;
				}
			}
		} catch (Exception e) {
			return true;
		}
		return true;
	}

	// -> config file

	/**
	 * Creates app mapping config initialized from the default config
	 * contained string constant in this class
	 * 
	 * @param applicationName
	 * @param ruleElementName
	 * @param objectType
	 */
	public IDfXMLApp createDfXMLApp(String applicationName,
			String ruleElementName, String objectType)
			throws SAXException {

		// Each call parses a fresh application from the default text, so the returned applications
		// share no state.
		IDfXMLApp xmlApp = loadDfXMLApp(DEFAULT_XML_APP_CONFIG_FILE_CONTENTS_STRING);
		xmlApp.setName(applicationName);

		// then create a content rule
		IDfXMLContentRule oIDfXMLContentRule = DfAppUtility
				.createXMLContentRule(ruleElementName);

		// -1 is passed as the insert position for the new map rule.
		byte mIndx = -1;
		DfAppUtility.insertMapRule(xmlApp, oIDfXMLContentRule, mIndx);
		// The same object type is set on both the content rule and the single default entity rule.
		setObjectType(oIDfXMLContentRule, objectType);
		setEntityObjectType(xmlApp, objectType);

		return xmlApp;
	}

	/**
	 * <p>
	 * "Loads a new mapping config from Input Stream"
	 * </p>
	 * 
	 * @param stream
	 *            - the input stream for  the configuration string
	 */
	public IDfXMLApp loadDfXMLApp(InputStream stream) throws SAXException {
		IDfXMLApp xmlApp = null;
		if (stream != null) {
			// parse from up to down
			Document m_docConfig = parseApp(stream, false);
			DfAppLoader m_dfAppLoader = new DfAppLoader();

			// create a new app
			xmlApp = m_dfAppLoader.parseApp(m_docConfig);
		}
		return xmlApp;
	}

	/**
	 * <p>
	 * "Loads a new XML application config from String"
	 * </p>
	 * 
	 * @param xmlAppConfigString
	 *            - the input xmlString config
	 * @return <code>IDfXMLApp</code> - the reference to the instance of class
	 *         <code>IDfXMLApp</code>
	 */
	public IDfXMLApp loadDfXMLApp(String xmlAppConfigString) throws SAXException {
		IDfXMLApp xmlApp = null;
		if (xmlAppConfigString != null && xmlAppConfigString.length() != 0) {
			// parse from up to down
			Document m_docConfig = parseApp(xmlAppConfigString, false);
			DfAppLoader m_dfAppLoader = new DfAppLoader();

			// create a new app
			xmlApp = m_dfAppLoader.parseApp(m_docConfig);
		}
		return xmlApp;
	}

	/**
	 * Entity resolver that resolves every entity to empty content
	 */
	 class myEntityResolver
	    implements EntityResolver
	{
	   /**
	     * resolves every entity to an empty input source
	     * 
	     * @param publicId -the public id
	     * @param systemId - the system id
	     * @return an empty input source
	     * @exception SAXException - if any SAX error occurs
	     * @exception IOException - if any I/O error occurs
	     */
	   public InputSource resolveEntity(String publicId, String systemId)
	       throws SAXException, java.io.IOException 
	   {
	      // Every external entity, including the DOCTYPE DTD named in the default config, resolves
	      // to empty text, so parsing never fetches it.
	      return new InputSource(new StringReader(""));
	   }
	}

	/**
	 * parses the app mapping config from the input stream
	 * 
	 * @param stream
	 * @param validation
	 *            true if validation should be done
	 * @return reference to <code>DOM document</code>
	 * @exception SAXException
	 *                - if any SAX error occurs
	 */
	private Document parseApp(InputStream stream, boolean validation)
			throws SAXException {

		// Both parse methods set up the parser the same way; a change to one should be matched in
		// the other.
		DocumentBuilder parser = DfParserFactory.newDOMParser(validation, true);

		DfErrorHandler eh = new DfErrorHandler();
		parser.setErrorHandler(eh);

		myEntityResolver er = new myEntityResolver();
		parser.setEntityResolver(er);

		try {
			return parser.parse(stream);
		} catch (IOException e) {
			// I/O failures are wrapped so callers need to handle only SAXException.
			throw new SAXException(e);
		}
	}

	/**
	 * parses the app mapping config from the string
	 * 
	 * @param xmlAppString
	 * @param validation
	 *            true if validation should be done
	 * @return reference to <code>DOM document</code>
	 */
	private Document parseApp(String xmlAppString, boolean validation)
			throws SAXException {

		DocumentBuilder parser = DfParserFactory.newDOMParser(validation, true);

		DfErrorHandler eh = new DfErrorHandler();
		parser.setErrorHandler(eh);

		myEntityResolver er = new myEntityResolver();
		parser.setEntityResolver(er);

		try {
			return parser.parse(new InputSource(new StringReader(xmlAppString)));
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * <p>
	 * "Creates a new var component"
	 * </p>
	 * 
	 * @param varName
	 *            - the Variable name
	 * @param xPathExp
	 *            - the associated XpathExpnression
	 * 
	 * @return <code>DfApplication.Variable</code> - the reference to the
	 *         instance of class <code>DfApplication.Variable</code>
	 */
	private DfApplication.Variable newVariable(String varName, String xPathExp) {

		// create the selection pattern
		IDfElementSelectionPattern pattern = newElementSelectionPattern(xPathExp);
		DfApplication.ElementContentCollector oElementContentCollector = new DfApplication.ElementContentCollector(
				pattern);

		// create the var
		return new DfApplication.Variable(varName, oElementContentCollector,
				null);
	}

	/**
	 * <p>
	 * "This creates a two way metadata association between nodevalue and dctm
	 * attribute"
	 * </p>
	 * 
	 * @param varName
	 *            - the Variable name
	 * @param dctmName
	 *            - the Dctm attribute name
	 * @return <code>DfApplication.TwoWayDctmAttr</code> - the reference to the
	 *         instance of class <code>DfApplication.TwoWayDctmAttr</code>
	 */
	private DfApplication.TwoWayDctmAttr newTwoWayDctmAttr(String varName,
			String dctmName, String format, boolean isRepeatingAttr) {
		DfApplication.VarComponent oVarComponent = new DfApplication.VarComponent(
				varName);
		return new DfApplication.TwoWayDctmAttr(dctmName, oVarComponent,
				format, isRepeatingAttr);
	}

	/**
	 * Builds one pattern per path step, recursing on the parent path for the context rule. It ends
	 * when the parent path is empty or the substring call fails, and the catch then gives null,
	 * which means no parent context.
	 */
	private DfApplication.ElementSelectionPattern newElementSelectionPattern(
			String xPath) {

		try {
			int position = xPath.lastIndexOf("/");
			// For "/a/b" the element is "b" and the parent path is "/a"; the recursion on "/a"
			// gives element "a" with parent path "".
			String elementName = xPath.substring(position + 1);

			// create the element
			IDfElement element = new DfApplication.Element(elementName, null);

			// create the element pattern
			DfApplication.ElementSelectionPattern pattern = new DfApplication.ElementSelectionPattern(
					element, null, null, null);

			IDfElementSelectionPattern parentPattern = newElementSelectionPattern(xPath
					.substring(0, position));
			// A null parent leaves the pattern with no context rule, matching the element
			// anywhere.
			if (parentPattern != null) {
				// create the rule
				DfApplication.ContextRule rule = new DfApplication.ContextRule(
						parentPattern, null);

				// plug the rule on
				pattern.setContextRule(rule);
			}

			return pattern;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * <p>
	 * "Renames a variable"
	 * </p>
	 * 
	 * @param mapRule
	 *            - the mapping rule
	 * @param var
	 *            - the variable to be renamed
	 * @param newName
	 *            - the new name that the original name is replaced with
	 * @param pathExp
	 *            - the associated XpathExpnression
	 */
	public void renameVariable(IDfXMLContentRule mapRule, DfApplication.Variable var,
			String newName, String pathExp) {
		IDfElement element = XFormsStorageConfigUtil.getElementFromPattern(mapRule,
				var.getCollector().getPattern(), pathExp);
		if (element != null)
			element.setTagName(newName);
	}

	/**
	 * <p>
	 * "Looks up the metadata attribute for a variable"
	 * </p>
	 * 
	 * @param var
	 *            - the variable
	 * @param attributes
	 *            - the Dctm attribute array
	 * 
	 * @return <code>DfApplication.DctmAttr</code> - the reference to the
	 *         instance of <code>DfApplication.DctmAttr</code> if it exists,
	 *         else returns null if no such instance exists
	 */
	public DfApplication.DctmAttr lookupDctmAttr(DfApplication.Variable var,
			DfApplication.DctmAttr[] attributes) {

		try {
			String name = var.getName();
			for (DfApplication.DctmAttr attribute : attributes) {
				DfApplication.ITemplateComponent[] itc = attribute.getTemplate();
				// Entries whose first component is not a variable reference are skipped.
				if (!(itc[0] instanceof DfApplication.VarComponent))
					continue;
				DfApplication.VarComponent varComp = (DfApplication.VarComponent) itc[0];
				if (name.equals(varComp.getName()))
					return attribute;
			}
		} catch (Exception e) {
			return null;
		}

		return null;
	}

	/**
	 * <p>
	 * "Converts current app into the XML String format"
	 * </p>
	 * 
	 * @param xmlApp
	 *            - the XMl application
	 */
	public String serializeAppAsString(IDfXMLApp xmlApp) throws Exception {
		if (xmlApp == null)
			return null;
		else {
			return (new DfAppConfigBuilder()).serializeAppAsString(xmlApp);
		}
	}

	/**
	 * <p>
	 * "Serializes the XML app into OutputStream"
	 * </p>
	 * 
	 * @param xmlApp
	 *            - the configured App
	 * @return OutputStream - OutputStream object that contains the written DOM
	 *         in XML format
	 * @exception Exception
	 *                - if any Exception occurs
	 */
	public ByteArrayOutputStream serializeAppAsOutputStream(IDfXMLApp xmlApp)
			throws Exception {
		if (xmlApp == null)
			return null;
		else {
			return (new DfAppConfigBuilder()).serializeAppAsOutputStream(xmlApp);
		}
	}

	/**
	 * <p>
	 * "Serializes the XML App as DOM document"
	 * </p>
	 * 
	 * @param xmlApp
	 *            - the app
	 * @return
	 *            <code>Document</code>-Reference to the instance of serialized
	 *            DOM document
	 * @exception Exception
	 *                - if any Exception occurs
	 */
	public Document serializeAppAsDocument(IDfXMLApp xmlApp) throws Exception {
		if (xmlApp == null)
			return null;
		else
			return parseApp(serializeAppAsString(xmlApp), false);
	}

	/**
	 * <p>
	 * Sets the object type in the content rule.
	 * </p>
	 * 
	 * @param object
	 *            - the content rule for which the Object type is set
	 * @param objectType
	 *            - the object type to be set
	 */
	public void setObjectType(IDfXMLContentRule object,
			String objectType) {
		DfApplication.TextComponent oTextComponent = new DfApplication.TextComponent(
				objectType);
		DfApplication.ITemplateComponent[] arrTextComponent = { oTextComponent };
		object.setObjectType(arrTextComponent);
	}

	/**
	 * <p>
	 * Get the object type of the content rule.
	 * </p>
	 * 
	 * @param object
	 *            - the content rule for which the Object type is needed
	 * @return
	 *         <code>String</code>-Reference to the object type String of the
	 *         content rule
	 */
	public String getObjectType(IDfXMLContentRule object) {
		try {
			DfApplication.ITemplateComponent[] arrTextComponent = object.getObjectType();
			// A missing or non-text object type is reported as null.
			return ((DfApplication.TextComponent) arrTextComponent[0]).getValue();
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * <p>
	 * Sets the entity object type.
	 * </p>
	 * 
	 * @param app
	 *            - the XML config app
	 * @param key
	 *            - the entity object type
	 */
	public void setEntityObjectType(IDfXMLApp app, String key) {
		// just the only one default entity rule
		DfApplication.TextComponent oTextComponent = new DfApplication.TextComponent(
				key);
		DfApplication.ITemplateComponent[] arrTextComponent = { oTextComponent };
		app.getEntityRule().setObjectType(arrTextComponent);
	}

	/**
	 * <p>
	 * Gets the entity object type.
	 * </p>
	 * 
	 * @param app
	 *            - the app
	 * @return
	 *         <code>String</code>- Refernce to the state of the entity objecttype
	 *         string
	 */
	public String getEntityObjectType(IDfXMLApp app) {
		try {
			return ((DfApplication.TextComponent) app.getEntityRule().getObjectType()[0])
					.getValue();
		} catch (Exception e) {
			return null;
		}
	}

	public List<IDfXMLContentRule> getXMLContentRulesStartedFrom(
			IDfXMLApp xmlApp, String xPath) {

		List<IDfXMLContentRule> l = DfAppUtility.getXMLContentRules(xmlApp);
		List<IDfXMLContentRule> vc = new LinkedList<IDfXMLContentRule>();

		try {
			for( IDfXMLContentRule rule : l ) {
				String ruleElementSelectionXPath = XFormsStorageConfigUtil.getXPath(rule);
				// Suffix match, so a rule applies when the given XPath ends with that rule's
				// selection XPath.
				if (xPath.endsWith(ruleElementSelectionXPath))
					vc.add(rule);
			}
		} catch (Exception ie) {
		}

		return vc;
	}

	public IDfElement getAppPatternElement(IDfXMLApp xmlApp, String xPath) {

		String elementName = null;
		try {
			elementName = xPath.substring(xPath.lastIndexOf("/") + 1);
			// An element name that occurs more than once in the path gives null rather than a
			// guess at which occurrence.
			if (elementName != null
					&& ("/" + xPath + "/").indexOf("/" + elementName + "/") == ("/" + xPath + "/").lastIndexOf("/" + elementName + "/")) {
				IDfElement[] e = xmlApp.getAppPattern().getElements();
				for (IDfElement element : e)
					if (elementName.equals(element.getTagname()))
						return element;
				return null;
			} else
				return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Retrieves the Variables and Dctm attributes from the content rules so as to check the conditions for Validation while deleting or renaming.
	 * The variables and dctm attributes are entered against the selection XPaths of the corresponding content rule.
	 * 
	 * @param xmlApp - the applications whose rules are visited.
	 * @param xPath  - to check for the containment of the element selection pattern of the various rules.
	 * @param variablesMap - the Map in which the variables, hashed against selection XPaths e.g. /states/states/@region ,are captured.
	 * @param dctmAttrsMap - the Map in which the dctm attributes, hashed against selection XPaths are captured.
	 */
	public void getVariablesAndDctmAttrsFromContentRules(IDfXMLApp xmlApp, String xPath, Map<String, List<DfApplication.Variable>> variablesMap, Map<String, List<DfApplication.DctmAttr>> dctmAttrsMap) {
		// A map created here is local to this method, so a caller passing null never sees the
		// results; only non-null maps are filled.
		if( variablesMap == null ) {
			variablesMap = new Hashtable<String, List<DfApplication.Variable>>();
		} else {
			variablesMap.clear();
		}

		if( dctmAttrsMap == null ) {
			dctmAttrsMap = new Hashtable<String, List<DfApplication.DctmAttr>>();
		} else {
			dctmAttrsMap.clear();
		}
		
		List<IDfXMLContentRule> l = DfAppUtility.getXMLContentRules(xmlApp);
		try {
			for( IDfXMLContentRule rule : l ) {
				String ruleElementSelectionXPath = XFormsStorageConfigUtil
						.getXPath(rule);
				List<DfApplication.Variable> vvars = new LinkedList<DfApplication.Variable>();
				List<DfApplication.DctmAttr> vattrs = new LinkedList<DfApplication.DctmAttr>();
				getContainedVariablesAndDctmAttrs(rule, xPath, vvars, vattrs);

				// Every rule gets an entry, possibly with empty lists, keyed by its selection
				// XPath; rules with the same XPath overwrite each other.
				variablesMap.put(ruleElementSelectionXPath, vvars);
				dctmAttrsMap.put(ruleElementSelectionXPath, vattrs);
			}
		} catch (Exception ie) {
		}
	}

	/**
	 * The new lists made for null arguments are local to this method, so results reach the caller
	 * only through non-null lists.
	 */
	private void getContainedVariablesAndDctmAttrs(IDfXMLContentRule rule, String xPath, List<DfApplication.Variable> vvars, List<DfApplication.DctmAttr> vattrs) {

		try {
			if (vvars == null)
				vvars = new LinkedList<DfApplication.Variable>();
			if (vattrs == null)
				vattrs = new LinkedList<DfApplication.DctmAttr>();

			DfApplication.Variable[] vars = rule.getVariables();
			DfApplication.DctmAttr[] attrs = rule.getMetaData();
			DfApplication.DctmAttr[] twoWayAttrs = rule.getTwoWayMetadata();
			String ruleElementSelectionXPath = XFormsStorageConfigUtil.getXPath(rule);
			for (DfApplication.Variable var : vars) {
				String varXPath = XFormsStorageConfigUtil.getXPath(var);
				String fullVarXPath = ruleElementSelectionXPath + varXPath;
				// Matches a full path, a path ending in the variable's full path, or the bare
				// variable path when exactly one step lies past the rule's XPath.
				if (fullVarXPath.equals(xPath)
						|| xPath.endsWith(fullVarXPath)
						|| (varXPath.equals(xPath) && (xPath.substring(ruleElementSelectionXPath.length())
								.lastIndexOf("/") == 0))) {
					vvars.add(var);
					// A two-way mapping is preferred over a one-way metadata entry for the same
					// variable.
					DfApplication.DctmAttr dctmAttr = lookupDctmAttr(var, twoWayAttrs);
					if (dctmAttr != null)
						vattrs.add(dctmAttr);
					else {
						dctmAttr = lookupDctmAttr(var, attrs);
						if (dctmAttr != null) {
							vattrs.add(dctmAttr);
						}
					}
				}
			}
		} catch (Exception ie) {
		}
	}

	public boolean hasXMLContentRuleApplied(IDfXMLApp xmlApp, String xPath) {
		if ((xPath == null) || (xPath.length() == 0)) {
			return false;
		}
		if (xmlApp == null) {
			return false;
		}
		if (isXMLContentRuleStartedFrom(xmlApp, xPath))
			return true;

		List<IDfXMLContentRule> l =  DfAppUtility.getXMLContentRules(xmlApp);

		for( IDfXMLContentRule rule : l ) {
			DfApplication.DctmAttr[] twoWayAttrs = rule.getTwoWayMetadata();
			DfApplication.DctmAttr[] attrs = rule.getMetaData();
			DfApplication.Variable[] vars = rule.getVariables();

			// A rule with no variables is skipped, and the search goes on with the next rule.
			if ((vars == null) || (vars.length == 0)) {
				continue;
			}

			for (DfApplication.Variable var : vars) {
				String varXPath = XFormsStorageConfigUtil.getXPath(rule, var);
				// Prefix match, so any variable at or under the given XPath counts.
				if (!varXPath.startsWith(xPath)) {
					continue;
				}

				DfApplication.DctmAttr dctmAttr = lookupDctmAttr(var, twoWayAttrs);
				if (dctmAttr != null) {
					return true;
				}
				dctmAttr = lookupDctmAttr(var, attrs);
				if (dctmAttr != null) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isXMLContentRuleStartedFrom(IDfXMLApp xmlApp, String xPath) {
		List<IDfXMLContentRule> l = getXMLContentRulesStartedFrom(xmlApp, xPath);
		if( l == null ) { return false; }
		if( l.size() > 0 ) { return true; }
		return false;
	}

	public void deleteAppPatternElement(IDfXMLApp xmlApp, IDfElement elementToDelete) throws Exception {
		IDfElement[] appPatternElements = xmlApp.getAppPattern().getElements();
		if (appPatternElements == null)
			return;

		for (IDfElement apElement : appPatternElements) {
			if (apElement.getTagname().equals(elementToDelete.getTagname())) {
				// Clears the tag name instead of removing the element from the array, and only the
				// first match is cleared.
				apElement.setTagName("");
				return;
			}
		}
	}
}
