/*
 * Holds an XML application configuration as plain data objects: the application settings, an
 * optional entity rule and an ordered array of map rules. Rules share their object-making fields
 * through ObjectTemplate, which MapRule extends with a selection pattern, variables and metadata,
 * and each of the three rule kinds adds its own options. Values built from document content are
 * templates, which are arrays of text, variable and XPath components. Variables get their values
 * through Collector subclasses that pick elements with an ElementSelectionPattern. Most parts are
 * fixed once built, but several setters and the package-visible ObjectTemplate fields let
 * DfAppLoader and other code in this package fill or replace them later.
 */
package com.seldevia.xml.common;

/**
 * An XML application (as read by DfAppLoader and written by DfAppConfigBuilder), and the parts its
 * configuration is made of.
 */
public class DfApplication implements IDfXMLApp
{
	private String name;
	/**
	 * System id of the configuration's doctype when loaded by DfAppLoader; null when the document
	 * has none.
	 */
	private String configDTDName;
	private AppPattern appPattern;
	/**
	 * Null when work in progress is not configured.
	 */
	private AllowWorkInProgress wip;
	private ValidationRules validation;
	private DDSValidationRules ddsValidation;
	private JavaClass[] javaClasses;
	private Variable[] externalVariables;
	/**
	 * This flag and the next are true exactly when their configuration elements are present.
	 */
	private boolean suppressOutputOfDefAttrs;
	private boolean encodeXMLChars;
	/**
	 * Map rules in configuration order, of any of the three rule kinds.
	 */
	private IDfMapRule[] mapRules;
	/**
	 * Rule for the object made from the whole document; may be null.
	 */
	private EntityRule entityRule;

	public DfApplication(String name, String configDTDName, AppPattern appPattern, AllowWorkInProgress wip,
			ValidationRules validation, DDSValidationRules ddsValidation, JavaClass[] javaClasses,
			Variable[] externalVariables, boolean suppressOutputOfDefAttrs, boolean encodeXMLChars,
			IDfMapRule[] mapRules, EntityRule entityRule)
	{
		// Every argument is stored as given, arrays included, without copying, so later changes to
		// a passed array show through the getters.
		this.name = name;
		this.configDTDName = configDTDName;
		this.appPattern = appPattern;
		this.wip = wip;
		this.validation = validation;
		this.ddsValidation = ddsValidation;
		this.javaClasses = javaClasses;
		this.externalVariables = externalVariables;
		this.suppressOutputOfDefAttrs = suppressOutputOfDefAttrs;
		this.encodeXMLChars = encodeXMLChars;
		this.mapRules = mapRules;
		this.entityRule = entityRule;
	}

	public String getName() { return name; }
	/**
	 * Apart from the map rules, the name is the only application setting that can be replaced
	 * after construction.
	 */
	public void setName(String name) { this.name = name; }
	public String getConfigDTDName() { return configDTDName; }
	public AppPattern getAppPattern() { return appPattern; }
	public AllowWorkInProgress getWip() { return wip; }
	public ValidationRules getValidation() { return validation; }
	public DDSValidationRules getDDSValidation() { return ddsValidation; }
	public JavaClass[] getJavaClasses() { return javaClasses; }
	public Variable[] getExternalVariables() { return externalVariables; }
	public boolean isSuppressOutputOfDefAttrs() { return suppressOutputOfDefAttrs; }
	public boolean isEncodeXMLChars() { return encodeXMLChars; }
	public IDfMapRule[] getMapRules() { return mapRules; }
	public void setMapRules(IDfMapRule[] mapRules) { this.mapRules = mapRules; }
	public EntityRule getEntityRule() { return entityRule; }

	/** A part of a template: literal text, a variable reference or an XPath expression. */
	public static interface ITemplateComponent
	{
	}

	/**
	 * Literal text of a template, already trimmed by DfAppLoader.
	 */
	public static class TextComponent implements ITemplateComponent
	{
		private final String value;

		public TextComponent(String value) { this.value = value; }

		public String getValue() { return value; }
	}

	/**
	 * A reference to a variable by name, taken from the name attribute of a var element.
	 */
	public static class VarComponent implements ITemplateComponent
	{
		private final String name;

		public VarComponent(String name) { this.name = name; }

		public String getName() { return name; }
	}

	public static class XPathComponent implements ITemplateComponent
	{
		/**
		 * The expression's code is itself a template, so it can mix text, variable references and
		 * further expressions, nested without limit.
		 */
		private final ITemplateComponent[] code;

		public XPathComponent(ITemplateComponent[] code) { this.code = code; }

		public ITemplateComponent[] getCode() { return code; }
	}

	public static class Element implements IDfElement
	{
		/**
		 * The tag name can be changed through setTagName, while the namespace is fixed at
		 * construction.
		 */
		private String tagname;
		private final String namespaceURI;

		public Element(String tagname, String namespaceURI)
		{
			this.tagname = tagname;
			this.namespaceURI = namespaceURI;
		}

		public String getTagname() { return tagname; }
		public void setTagName(String tagname) { this.tagname = tagname; }
		public String getNamespaceURI() { return namespaceURI; }
	}

	public static class OccurrenceRule implements IDfOccurrenceRule
	{
		/**
		 * Position read from the trimmed text of an occurrence element.
		 */
		private final int position;

		public OccurrenceRule(int position) { this.position = position; }

		public int getPosition() { return position; }
	}

	public static class ContextRule implements IDfContextRule
	{
		/**
		 * Parent and ancestor conditions are each a full selection pattern, and either is null
		 * when the configuration lacks child_of or descendant_of.
		 */
		private final IDfElementSelectionPattern parent;
		private final IDfElementSelectionPattern ancestor;

		public ContextRule(IDfElementSelectionPattern parent, IDfElementSelectionPattern ancestor)
		{
			this.parent = parent;
			this.ancestor = ancestor;
		}

		public IDfElementSelectionPattern getParent() { return parent; }
		public IDfElementSelectionPattern getAncestor() { return ancestor; }
	}

	public static class AttributeEqualityTest implements IDfAttributeEqualityTest
	{
		/**
		 * Name and namespace of an attribute and the value it is compared with; the namespace is
		 * null when the configuration gives none.
		 */
		private final String name;
		private final String namespaceURI;
		private final String value;

		public AttributeEqualityTest(String name, String namespaceURI, String value)
		{
			this.name = name;
			this.namespaceURI = namespaceURI;
			this.value = value;
		}

		public String getName() { return name; }
		public String getNamespaceURI() { return namespaceURI; }
		public String getValue() { return value; }
	}

	public static class AttributeExistingTest implements IDfAttributeExistingTest
	{
		private final String name;
		private final String namespaceURI;
		/**
		 * False only when the configuration's attr_exists is exactly the string false.
		 */
		private final boolean existing;

		public AttributeExistingTest(String name, String namespaceURI, boolean existing)
		{
			this.name = name;
			this.namespaceURI = namespaceURI;
			this.existing = existing;
		}

		public String getName() { return name; }
		public String getNamespaceURI() { return namespaceURI; }
		public boolean isExisting() { return existing; }
	}

	public static class ElementSelectionPattern implements IDfElementSelectionPattern
	{
		private final IDfElement element;
		/**
		 * The context rule can be replaced after construction, unlike the element, occurrence and
		 * equality tests.
		 */
		private IDfContextRule contextRule;
		private final IDfOccurrenceRule occurrenceRule;
		/**
		 * Null rather than an empty array when the configuration has no equality tests.
		 */
		private final IDfAttributeEqualityTest[] attrs;
		/**
		 * Set only through the setter after construction and null until then.
		 */
		private IDfAttributeExistingTest[] attrsExistTest;

		public ElementSelectionPattern(IDfElement element, IDfContextRule contextRule,
				IDfOccurrenceRule occurrenceRule, IDfAttributeEqualityTest[] attrs)
		{
			this.element = element;
			this.contextRule = contextRule;
			this.occurrenceRule = occurrenceRule;
			this.attrs = attrs;
		}

		public IDfElement getElement() { return element; }
		public IDfContextRule getContextRule() { return contextRule; }
		public void setContextRule(IDfContextRule contextRule) { this.contextRule = contextRule; }
		public IDfOccurrenceRule getOccurrenceRule() { return occurrenceRule; }
		public IDfAttributeEqualityTest[] getAttrs() { return attrs; }
		public IDfAttributeExistingTest[] getAttrsExistTest() { return attrsExistTest; }
		public void setAttrsExistTest(IDfAttributeExistingTest[] attrsExistTest) { this.attrsExistTest = attrsExistTest; }
	}

	/** Collects the value of a variable from the document; no pattern means the current element. */
	public static abstract class Collector
	{
		/**
		 * Null means the variable is collected from the current element.
		 */
		private final IDfElementSelectionPattern pattern;

		protected Collector(IDfElementSelectionPattern pattern) { this.pattern = pattern; }

		public IDfElementSelectionPattern getPattern() { return pattern; }
	}

	public static class ElementContentCollector extends Collector
	{
		private final int subelementOption;

		/**
		 * Uses option 0, the same value DfAppLoader uses when subelement_option is absent.
		 */
		public ElementContentCollector(IDfElementSelectionPattern pattern) { this(pattern, 0); }

		public ElementContentCollector(IDfElementSelectionPattern pattern, int subelementOption)
		{
			super(pattern);
			this.subelementOption = subelementOption;
		}

		public int getSubelementOption() { return subelementOption; }
	}

	public static class AttributeValueCollector extends Collector
	{
		/**
		 * Name and namespace of the attribute whose value is collected from the selected element;
		 * the namespace may be null.
		 */
		private final String attrName;
		private final String namespace;

		public AttributeValueCollector(IDfElementSelectionPattern pattern, String attrName, String namespace)
		{
			super(pattern);
			this.attrName = attrName;
			this.namespace = namespace;
		}

		public String getAttrName() { return attrName; }
		public String getNamespace() { return namespace; }
	}

	public static class ElementTagnameCollector extends Collector
	{
		/**
		 * Needs no state beyond the pattern it inherits.
		 */
		public ElementTagnameCollector(IDfElementSelectionPattern pattern) { super(pattern); }
	}

	public static class Variable
	{
		private final String name;
		/**
		 * Null for external variables, which carry only a name and a default.
		 */
		private final Collector collector;
		private final String defaultValue;

		public Variable(String name, Collector collector, String defaultValue)
		{
			this.name = name;
			this.collector = collector;
			this.defaultValue = defaultValue;
		}

		public String getName() { return name; }
		public Collector getCollector() { return collector; }
		public String getDefault() { return defaultValue; }
	}

	/** A repository attribute whose value is built from a template. */
	public static class DctmAttr
	{
		private final String name;
		private final ITemplateComponent[] template;
		private final String dateFormat;
		private final boolean repeating;
		/**
		 * Package-visible and not final: it is false until set through the setter after
		 * construction.
		 */
		boolean encodeXMLChars;

		public DctmAttr(String name, ITemplateComponent[] template, String dateFormat, boolean repeating)
		{
			this.name = name;
			this.template = template;
			this.dateFormat = dateFormat;
			this.repeating = repeating;
		}

		public String getName() { return name; }
		public ITemplateComponent[] getTemplate() { return template; }
		public String getDateFormat() { return dateFormat; }
		public boolean isRepeating() { return repeating; }
		public boolean isEncodeXMLChars() { return encodeXMLChars; }
		public void setEncodeXMLChars(boolean encodeXMLChars) { this.encodeXMLChars = encodeXMLChars; }
	}

	/** An attribute mapped both ways: its value is written back into the document's variable. */
	public static class TwoWayDctmAttr extends DctmAttr
	{
		private final VarComponent varComponent;

		public TwoWayDctmAttr(String name, VarComponent varComponent, String dateFormat, boolean repeating)
		{
			// The template is a one-element array holding the same VarComponent, so code reading
			// getTemplate sees the variable as the attribute's value source; with a null variable
			// the array holds a single null.
			super(name, new ITemplateComponent[] { varComponent }, dateFormat, repeating);
			this.varComponent = varComponent;
		}

		public VarComponent getVarComponent() { return varComponent; }
	}

	public static class Location
	{
		/**
		 * Where a made object is filed: a path template, an optional folder type and metadata,
		 * each null when the configuration omits it.
		 */
		private final ITemplateComponent[] path;
		private final ITemplateComponent[] folderType;
		private final DctmAttr[] metaData;

		public Location(ITemplateComponent[] path, ITemplateComponent[] folderType, DctmAttr[] metaData)
		{
			this.path = path;
			this.folderType = folderType;
			this.metaData = metaData;
		}

		public ITemplateComponent[] getPath() { return path; }
		public ITemplateComponent[] getFolderType() { return folderType; }
		public DctmAttr[] getMetaData() { return metaData; }
	}

	public static class AppPattern
	{
		/**
		 * System id, public id and element list read from the configuration's app_pattern.
		 */
		private final String systemId;
		private final String publicId;
		private final IDfElement[] elements;

		public AppPattern(String systemId, String publicId, IDfElement[] elements)
		{
			this.systemId = systemId;
			this.publicId = publicId;
			this.elements = elements;
		}

		public String getSystemId() { return systemId; }
		public String getPublicId() { return publicId; }
		public IDfElement[] getElements() { return elements; }
	}

	public static class AllowWorkInProgress
	{
		/**
		 * DfAppLoader creates this object only when work in progress is configured, always with
		 * true here.
		 */
		private final boolean allowWip;
		private final String versionLabel;

		public AllowWorkInProgress(boolean allowWip, String versionLabel)
		{
			this.allowWip = allowWip;
			this.versionLabel = versionLabel;
		}

		public boolean canAllowWip() { return allowWip; }
		public String getWIPVersionLabel() { return versionLabel; }
	}

	public static class ValidationRules
	{
		private final boolean dtdValidation;

		public ValidationRules(boolean dtdValidation) { this.dtdValidation = dtdValidation; }

		public boolean isDTDValidation() { return dtdValidation; }
	}

	public static class DDSValidationRules
	{
		/**
		 * Package-visible with no getter, so only code in this package can read it.
		 */
		final boolean ddsvalidation;

		public DDSValidationRules(boolean ddsvalidation) { this.ddsvalidation = ddsvalidation; }
	}

	public static class JavaClass
	{
		/**
		 * Prefix and Java class name of a java_class entry, each empty when its attribute is
		 * missing in the configuration.
		 */
		private final String prefix;
		private final String className;

		public JavaClass(String prefix, String className)
		{
			this.prefix = prefix;
			this.className = className;
		}

		public String getPrefix() { return prefix; }
		public String getClassName() { return className; }
	}

	/**
	 * How a repository object is made: where it is filed, its owner, name, ACL, type and business
	 * policy.
	 */
	public static class ObjectTemplate implements Cloneable
	{
		/**
		 * These fields are package-visible so that DfAppLoader, in the same package, assigns them
		 * directly; all start null.
		 */
		Location[] locations;
		ITemplateComponent[] ownerName;
		ITemplateComponent[] objectName;
		ITemplateComponent[] aclName;
		ITemplateComponent[] aclDomain;
		ITemplateComponent[] defaultACL;
		ITemplateComponent[] objectType;
		ITemplateComponent[] policyName;
		ITemplateComponent[] policyScope;
		ITemplateComponent[] policyState;

		public Location[] getLocations() { return locations; }
		public void setLocations(Location[] locations) { this.locations = locations; }
		public ITemplateComponent[] getOwnerName() { return ownerName; }
		public ITemplateComponent[] getObjectName() { return objectName; }
		public ITemplateComponent[] getAclName() { return aclName; }
		public ITemplateComponent[] getAclDomain() { return aclDomain; }
		public ITemplateComponent[] getDefaultACL() { return defaultACL; }
		public ITemplateComponent[] getObjectType() { return objectType; }
		public void setObjectType(ITemplateComponent[] objectType) { this.objectType = objectType; }
		public ITemplateComponent[] getPolicyName() { return policyName; }
		public ITemplateComponent[] getPolicyScope() { return policyScope; }
		public ITemplateComponent[] getPolicyState() { return policyState; }

		/** A shallow copy: the copy shares the arrays and parts of this one until they are replaced. */
		public Object clone()
		{
			// Object.clone cannot throw here because the class implements Cloneable; the catch
			// exists only because clone declares the checked exception.
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The object made for the document itself. */
	public static class EntityRule extends ObjectTemplate
	{
	}

	public static abstract class MapRule extends ObjectTemplate implements IDfMapRule
	{
		/**
		 * Rule name and comments come from prefixed XML comments in the configuration, and both
		 * are null when absent.
		 */
		private String ruleName;
		private String comments;
		private IDfElementSelectionPattern pattern;
		private Variable[] variables;
		private DctmAttr[] metaData;
		private TwoWayDctmAttr[] twoWayMetadata;

		protected MapRule(String ruleName, IDfElementSelectionPattern pattern, String comments,
				ITemplateComponent[] objectType, DctmAttr[] metaData, TwoWayDctmAttr[] twoWayMetadata,
				Location[] locations, Variable[] variables, ITemplateComponent[] objectName)
		{
			// The constructor fills the inherited objectType, locations and objectName, and leaves
			// owner, ACL and policy fields null for DfAppLoader or other callers to set.
			this.ruleName = ruleName;
			this.pattern = pattern;
			this.comments = comments;
			this.objectType = objectType;
			this.metaData = metaData;
			this.twoWayMetadata = twoWayMetadata;
			this.locations = locations;
			this.variables = variables;
			this.objectName = objectName;
		}

		public String getRuleName() { return ruleName; }
		public void setRuleName(String ruleName) { this.ruleName = ruleName; }
		public String getComments() { return comments; }
		public IDfElementSelectionPattern getPattern() { return pattern; }
		public void setPattern(IDfElementSelectionPattern pattern) { this.pattern = pattern; }
		public Variable[] getVariables() { return variables; }
		public void setVariables(Variable[] variables) { this.variables = variables; }
		public DctmAttr[] getMetaData() { return metaData; }
		public void setMetaData(DctmAttr[] metaData) { this.metaData = metaData; }
		public TwoWayDctmAttr[] getTwoWayMetadata() { return twoWayMetadata; }
		public void setTwoWayMetadata(TwoWayDctmAttr[] twoWayMetadata) { this.twoWayMetadata = twoWayMetadata; }
	}

	public static class XMLContentRule extends MapRule implements IDfXMLContentRule
	{
		private final boolean virtualDocEditable;
		private final boolean makeObject;
		private final ITemplateComponent[] linkTemplate;
		private final String versionLabel;

		/**
		 * The type, formats and parent template are not part of the written configuration and are
		 * not kept; export is always inline.
		 */
		public XMLContentRule(String ruleName, IDfElementSelectionPattern pattern, String type, String description,
				ITemplateComponent[] childObjectType, String primaryFormat, String[] formats, String[] editFormats,
				DctmAttr[] metaData, TwoWayDctmAttr[] twoWayMetaData, Location[] locations, Variable[] variables,
				ITemplateComponent[] primaryTemplate, boolean inline, boolean virtualDocEditable, boolean makeObject,
				ITemplateComponent[] linkTemplate, ITemplateComponent[] parentTemplate, String versionLabel)
		{
			// childObjectType is stored as the inherited object type and primaryTemplate as the
			// object name.
			super(ruleName, pattern, description, childObjectType, metaData, twoWayMetaData, locations, variables,
					primaryTemplate);
			this.virtualDocEditable = virtualDocEditable;
			this.makeObject = makeObject;
			this.linkTemplate = linkTemplate;
			this.versionLabel = versionLabel;
		}

		public boolean isVDEditable() { return virtualDocEditable; }
		/**
		 * Reports the make_object flag.
		 */
		public boolean isMakeEntity() { return makeObject; }
		public String getVersionLabel() { return versionLabel; }
		public ITemplateComponent[] getLinkTemplate() { return linkTemplate; }
	}

	public static class LinkRule extends MapRule implements IDfLinkRule
	{
		private final boolean peerLink;
		private final String hrefAttributeURI;
		/**
		 * Unlike the other link options, the target name can be replaced after construction
		 * through setLinkTargetName.
		 */
		private String linkTargetName;
		private final String versionLabel;
		private final boolean permanentLink;
		private final boolean ndata;

		/**
		 * The link target is the attribute hrefAttributeLocalName (in hrefAttributeURI), or the
		 * element's content when that name is "#CONTENT". Target location, formats, relationship
		 * template, relation name and listener variables are not part of the written configuration
		 * and are not kept.
		 */
		public LinkRule(String ruleName, IDfElementSelectionPattern pattern, String type, String description,
				Location[] targetLocation, ITemplateComponent[] targetChildType, String targetFormat, String linkFormat,
				DctmAttr[] metadata, TwoWayDctmAttr[] twoWayMetadata, Location[] locations, Variable[] variables,
				ITemplateComponent[] relationshipTemplate, boolean peerLink, String relationName,
				String hrefAttributeURI, String hrefAttributeLocalName, String versionLabel, boolean permanentLink,
				boolean ndata, Variable[] listenerVariables)
		{
			// targetChildType becomes the inherited object type, and the object name starts null.
			super(ruleName, pattern, description, targetChildType, metadata, twoWayMetadata, locations, variables,
					null);
			this.peerLink = peerLink;
			this.hrefAttributeURI = hrefAttributeURI;
			this.linkTargetName = hrefAttributeLocalName;
			this.versionLabel = versionLabel;
			this.permanentLink = permanentLink;
			this.ndata = ndata;
		}

		public String getLinkTargetName() { return linkTargetName; }
		public void setLinkTargetName(String linkTargetName) { this.linkTargetName = linkTargetName; }
		/**
		 * Namespace of the target attribute, as given in hrefAttributeURI; DfAppLoader leaves it
		 * null for #CONTENT targets.
		 */
		public String getLinkTargetURI() { return hrefAttributeURI; }
		public boolean isNDATAEntity() { return ndata; }
		public boolean isPeerLink() { return peerLink; }
		public String getVersionLabel() { return versionLabel; }
		public boolean isPermanentLink() { return permanentLink; }
	}

	public static class NonXMLContentRule extends MapRule implements IDfNonXMLContentRule
	{
		private final String targetFormat;
		private final String encoding;
		private final ITemplateComponent[] linkTemplate;

		/**
		 * The listener variables, the two content attribute names and the parent template are not
		 * part of the written configuration and are not kept.
		 */
		public NonXMLContentRule(String ruleName, IDfElementSelectionPattern pattern, String type, String description,
				ITemplateComponent[] childObjectType, String targetFormat, DctmAttr[] metaData,
				TwoWayDctmAttr[] twoWayMetaData, Location[] locations, Variable[] variables,
				ITemplateComponent[] primaryTemplate, Variable[] listenerVariables, String contentAttrURI,
				String contentAttrLocalName, String encoding, ITemplateComponent[] linkTemplate,
				ITemplateComponent[] parentTemplate)
		{
			// childObjectType is stored as the object type and primaryTemplate as the object name,
			// as in XMLContentRule.
			super(ruleName, pattern, description, childObjectType, metaData, twoWayMetaData, locations, variables,
					primaryTemplate);
			this.targetFormat = targetFormat;
			this.encoding = encoding;
			this.linkTemplate = linkTemplate;
		}

		public String getEncoding() { return encoding; }
		/**
		 * Returns the target format, which DfAppLoader reads from the format_attr text.
		 */
		public String getFormat() { return targetFormat; }
		public ITemplateComponent[] getLinkTemplate() { return linkTemplate; }
	}
}
