/*
 * Turns an IDfXMLApp application configuration into an XML configuration document and writes it as
 * indented UTF-8 text whose DOCTYPE names a DTD. serializeAppAsDocument parses a fixed skeleton
 * into the shared doc field. It then appends child elements in a fixed order, using private
 * get…AsElement helpers that each build one subtree from doc and return it unattached for the
 * caller to place. Element selection patterns and context rules call each other recursively, and
 * template arrays recurse through XPath expression components. Every helper needs doc to be set
 * first, which is why the public getMapRuleAsElement builds the skeleton itself when none exists
 * yet.
 */
package com.seldevia.xml.common;

import com.seldevia.xerces_2_8_0.xml.serialize.OutputFormat;
import com.seldevia.xerces_2_8_0.xml.serialize.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Keeps the document under construction in the instance field doc, so all calls on one instance
 * share it, and each serialization begins by replacing it with a fresh skeleton.
 */
public final class DfAppConfigBuilder
{
    /**
     * Document that every helper creates nodes from; it is null until the first serialization or
     * getMapRuleAsElement call, and afterwards holds the most recently built configuration.
     */
    private Document doc;
    /**
     * System identifier written into the DOCTYPE when the application supplies no DTD name of its
     * own.
     */
    private static final String DCTM_XML_APPLICATION_CONFIG_DTD = "config_5.3.dtd";

    /**
     * Skeleton every document starts from: an XML declaration, two processing instructions and an
     * empty application root, whose children serializeAppAsDocument then appends.
     */
    private static final String EMPTY_APP_CONFIG_CONTENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<?dctm boolean_format=\"true=T;false=F\"?>\n" +
                    "<?dctm ignore_entity_references_in_two_way_metadata=\"true\"?>\n" +
                    "<application>\n" +
                    "</application>\n";

    /**
     * Decodes the bytes as UTF-8, the same encoding the serializer is told to write, so non-ASCII
     * text comes back intact; a null stream yields an empty string rather than null.
     */
    public String serializeAppAsString(IDfXMLApp app) throws Exception
    {
        ByteArrayOutputStream configStream = serializeAppAsOutputStream(app);
        String serializedApp = (configStream != null) ? new String(configStream.toByteArray(), "UTF-8") : "";
        return serializedApp;
    }

    /**
     * Builds the document into doc, then writes it with 4-space indentation and a DOCTYPE whose
     * system id is the application's DTD name. It falls back to the default constant when the
     * application is null or returns a null or empty name; for example, getConfigDTDName()
     * returning "" gives a DOCTYPE naming config_5.3.dtd.
     */
    public ByteArrayOutputStream serializeAppAsOutputStream(IDfXMLApp app) throws Exception
    {
        // The return value is ignored; the result is read from the doc field that this call sets.
        serializeAppAsDocument(app);
        if (doc == null)
        {
            return null;
        }
        String dtdName = (app != null) ? app.getConfigDTDName() : null;
        dtdName = (
                      dtdName == null
                      || dtdName.length() <= 0	)
                  ? DCTM_XML_APPLICATION_CONFIG_DTD : dtdName;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        format.setIndent(4);
        format.setEncoding("UTF-8");
        // The public id is null, so only a system identifier appears in the DOCTYPE.
        format.setDoctype(null, dtdName);
        XMLSerializer serializer = new XMLSerializer(outputStream, format);
        serializer.asDOMSerializer();
        serializer.serialize(doc);
        return outputStream;
    }


    /**
     * Parses a fresh skeleton on every call, discarding any previous document, and returns just
     * that skeleton when app is null. Otherwise it appends children to the application root in
     * this order: name, app_pattern, optional allow_work_in_progress, validation, dds_validation,
     * java_classes and external_variables, the two flag elements, then map_rules holding each map
     * rule followed by the entity rule. An exception from any helper aborts the build and leaves
     * doc partly filled.
     */
    private Document serializeAppAsDocument(IDfXMLApp app) throws Exception
    {
        DocumentBuilder builder = DfParserFactory.newDOMParser(false, false);
        // Parse problems in the skeleton are routed to DfErrorHandler.
        builder.setErrorHandler(new DfErrorHandler());
        doc = builder.parse(new InputSource(new StringReader(EMPTY_APP_CONFIG_CONTENT)));
        if (app == null)
        {
            return doc;
        }
        Element appElement = doc.getDocumentElement();
        String name = app.getName();
        // The name element is appended even when the name is null or empty, leaving it empty; text
        // is added only for a non-empty name.
        Element nameElement = doc.createElement("name");
        appElement.appendChild(nameElement);
        if (name != null && name.length() > 0)
        {
            nameElement.setTextContent(name);
        }
        // app_pattern is always written, so getAppPattern must return a non-null pattern.
        Element newAppPatternElement = getAppPatternElement(app.getAppPattern());
        appElement.appendChild(newAppPatternElement);
        DfApplication.AllowWorkInProgress wip = app.getWip();

        if (wip != null)
        {
            // Returns null when work in progress is not allowed, in which case nothing is
            // appended; it throws when work in progress is allowed but no version label is set.
            Element wipElement = getAllowWorkInProgressAsElement(wip);
            if (wipElement != null)
            {
                appElement.appendChild(wipElement);
            }
        }
        DfApplication.ValidationRules validationRules = app.getValidation();
        if (validationRules != null)
        {
            // Returns null when DTD validation is off, so the element is left out rather than
            // written with a false value.
            Element validationEl = getValidationRulesAsElement(validationRules);
            if (validationEl != null)
            {
                appElement.appendChild(validationEl);
            }
        }

        DfApplication.DDSValidationRules ddsValidation = app.getDDSValidation();
        if (ddsValidation != null)
        {
            Element ddsvalidationEl = getDDSValidationRulesAsElement(ddsValidation);
            if (ddsvalidationEl != null)
            {
                appElement.appendChild(ddsvalidationEl);
            }
        }

        DfApplication.JavaClass[] javaClasses = app.getJavaClasses();
        // A null or empty array produces no java_classes element; the helper repeats the check and
        // returns null for such input.
        if (javaClasses != null && javaClasses.length > 0)
        {
            Element javaclassesEl = getJavaClassesAsElement(javaClasses);
            if (javaclassesEl != null)
            {
                appElement.appendChild(javaclassesEl);
            }
        }
        DfApplication.Variable[] variables = app.getExternalVariables();
        if (variables != null && variables.length > 0) {
            Element ExternalVarsEl = getExternalVariablesAsElement(variables);
            if (ExternalVarsEl != null)	{
                appElement.appendChild(ExternalVarsEl);
            }
        }
        // Both switches are written as empty marker elements whose presence alone signals true; a
        // false value leaves them out.
        if (app.isSuppressOutputOfDefAttrs()) {
            Element supressDefaultElement = doc.createElement(
                "suppress_output_of_default_attributes");
            appElement.appendChild(supressDefaultElement);
        }
        if (app.isEncodeXMLChars()) {
            Element encodeXMLCharsElement = doc.createElement(
                "encode_reserved_XML_chars");
            appElement.appendChild(encodeXMLCharsElement);
        }
        // map_rules is always present, even with no rules, so the entity rule below always has a
        // parent.
        Element mapRulesElement = doc.createElement("map_rules");
        appElement.appendChild(mapRulesElement);
        IDfMapRule[] mapRules = app.getMapRules();
        if (mapRules != null) {
            for (IDfMapRule mapRule : mapRules) {
                // getMapRuleAsElement returns null for a rule that is none of the three kinds it
                // dispatches on.
                Element ruleElement = getMapRuleAsElement(mapRule);
                mapRulesElement.appendChild(ruleElement);
            }
        }
        DfApplication.EntityRule entityRule = app.getEntityRule();
        if (entityRule != null) {
            // The entity rule goes inside map_rules after all map rules, not directly under
            // application.
            Element entityRuleElement = getEntityRuleAsElement(entityRule);
            mapRulesElement.appendChild(entityRuleElement);
        }
        return doc;
    }

    /**
     * Emits sys_id and pub_id only when they are non-empty, then one element child per pattern
     * element holding its tag name as text; unlike getElementAsElement, no namespace attribute is
     * written. getElements must return a non-null array because it is iterated directly.
     */
    private Element getAppPatternElement(DfApplication.AppPattern pattern) 	{
        Element el;
        Element patternElement = doc.createElement("app_pattern");
        String tempStr = pattern.getSystemId();
        if (tempStr != null && tempStr.length() > 0)
        {
            Element sysidEl = createElement("sys_id", tempStr);
            patternElement.appendChild(sysidEl);
        }
        tempStr = pattern.getPublicId();
        if (tempStr != null && tempStr.length() > 0)
        {
            el = createElement("pub_id", tempStr);
            patternElement.appendChild(el);
        }
        IDfElement[] elements = pattern.getElements();
        for (IDfElement element : elements)
        {

            el = createElement("element", element.getTagname());
            patternElement.appendChild(el);
        }

        return patternElement;
    }

    /**
     * Returns either an empty validation element or null, which the caller treats as "omit".
     */
    private Element getValidationRulesAsElement(DfApplication.ValidationRules val)
    {
        return val.isDTDValidation() ? doc.createElement("validation") : null;
    }

    /**
     * Reads the ddsvalidation field directly; the contract is the same as for validation, with
     * null meaning omit.
     */
    private Element getDDSValidationRulesAsElement(DfApplication.DDSValidationRules ddsVal)
    {
        return ddsVal.ddsvalidation ? doc.createElement("dds_validation") : null;
    }

    /**
     * Returns null when work in progress is not allowed. When it is allowed, a non-empty version
     * label is required and its absence throws, aborting the whole serialization; for example,
     * canAllowWip true with a label of "" throws.
     */
    private Element getAllowWorkInProgressAsElement(DfApplication.AllowWorkInProgress wip) throws Exception {
        if (wip.canAllowWip()) {
            Element awpElement = doc.createElement("allow_work_in_progress");
            String versionLabel = wip.getWIPVersionLabel();
            if (versionLabel != null && versionLabel.length() > 0)
            {
                awpElement.setAttribute("version_label", versionLabel);
            }
            else
            {
                throw new Exception(
                    "version_label is required attribute for allow_work_in_progress");
            }
            return awpElement;
        }
        return null;
    }

    /**
     * Writes one java_class per entry, each an empty element carrying prefix and classname
     * attributes, since createElement with "" adds no text node. Null or empty input returns null.
     */
    private Element getJavaClassesAsElement(DfApplication.JavaClass[] javaClasses)
    {
        if (javaClasses != null && javaClasses.length > 0)
        {
            Element jsElement = doc.createElement("java_classes");
            for (DfApplication.JavaClass javaClass : javaClasses)
            {
                Element temp = createElement("java_class", "");
                temp.setAttribute("prefix", javaClass.getPrefix());
                temp.setAttribute("classname", javaClass.getClassName());
                jsElement.appendChild(temp);
            }
            return jsElement;
        }
        return null;
    }

    /**
     * Each external_variable gets a name and a default child. The default is always written: it is
     * empty when the value is null or empty, and otherwise holds the value as a CDATA section, so
     * markup characters stay unescaped. getVariablesAsElement instead omits an empty default.
     */
    private Element getExternalVariablesAsElement(DfApplication.Variable[] exVals)
    {
        if (exVals != null && exVals.length > 0)
        {
            Element exValsElement = doc.createElement("external_variables");
            for (DfApplication.Variable exVal : exVals)
            {
                Element exValElement = doc.createElement("external_variable");
                exValsElement.appendChild(exValElement);
                Element nameEl = createElement("name", exVal.getName());
                exValElement.appendChild(nameEl);
                Element defaultValElemnet = doc.createElement("default");
                String defaultValue = exVal.getDefault();
                if (defaultValue != null && defaultValue.length() > 0)
                {
                    defaultValElemnet.appendChild(doc.createCDATASection(defaultValue));
                }
                exValElement.appendChild(defaultValElemnet);
            }
            return exValsElement;
        }
        return null;
    }

    /**
     * Uses the same child order as the make-object block of appendRuleCommonElement: locations,
     * owner_name, object_name, the ACL elements, object_type, business_policy. A null rule returns
     * null.
     */
    private Element getEntityRuleAsElement(DfApplication.EntityRule rule)
    {
        if (rule != null) {
            Element ruleElement = doc.createElement("entity_rule");
            DfApplication.ITemplateComponent[] objectType;

            DfApplication.Location[] locations = rule.getLocations();
            if (locations != null)
            {
                // Locations are appended without a length check; an empty array simply adds
                // nothing.
                for (DfApplication.Location location : locations)
                {
                    Element locationElement = getLocationAsElement(location);
                    ruleElement.appendChild(locationElement);
                }
            }


            DfApplication.ITemplateComponent[] ownerName = rule.getOwnerName();
            if (ownerName != null && ownerName.length > 0)
            {
                Element onElement = getTemplateAsElement("owner_name", ownerName);
                ruleElement.appendChild(onElement);
            }

            DfApplication.ITemplateComponent[] objectName = rule.getObjectName();
            if (objectName != null && objectName.length > 0)
            {
                Element objNameElement = getTemplateAsElement("object_name", objectName);
                ruleElement.appendChild(objNameElement);
            }

            DfApplication.ITemplateComponent[] aclName = rule.getAclName();
            DfApplication.ITemplateComponent[] defaultACL = rule.getDefaultACL();
            // acl_name and default_acl exclude each other. A non-empty acl_name wins, and
            // acl_domain is written only alongside it; default_acl is used only when acl_name is
            // null or empty. For example, an empty aclName with defaultACL [Text "acl_x"] yields
            // default_acl value="acl_x".
            if (aclName != null && aclName.length > 0)
            {
                Element aclElement = getTemplateAsElement("acl_name", aclName);
                ruleElement.appendChild(aclElement);
                DfApplication.ITemplateComponent[] aclDomain = rule.getAclDomain();
                if (aclDomain != null && aclDomain.length > 0)
                {
                    aclElement = getTemplateAsElement("acl_domain", aclDomain);
                    ruleElement.appendChild(aclElement);
                }
            }
            else if (defaultACL != null && defaultACL.length > 0)
            {
                Element defaultAclElement = getDefaultAclAsElement(defaultACL);
                ruleElement.appendChild(defaultAclElement);
            }

            objectType = rule.getObjectType();
            if (objectType != null && objectType.length > 0)
            {
                Element objType = getTemplateAsElement("object_type", objectType);
                ruleElement.appendChild(objType);
            }

            DfApplication.ITemplateComponent[] policyName = rule.getPolicyName();
            if (policyName != null && policyName.length > 0)
            {
                // business_policy wraps policy_name and the optional policy_scope and
                // policy_state; scope and state are read only when a policy name exists.
                Element bpElement = doc.createElement("business_policy");
                Element policyElement = getTemplateAsElement("policy_name", policyName);
                bpElement.appendChild(policyElement);
                DfApplication.ITemplateComponent[] policyScope = rule.getPolicyScope();
                if (policyScope != null && policyScope.length > 0)
                {
                    bpElement.appendChild(getTemplateAsElement("policy_scope", policyScope));
                }
                DfApplication.ITemplateComponent[] policyState = rule.getPolicyState();
                if (policyState != null && policyState.length > 0)
                {
                    bpElement.appendChild(getTemplateAsElement("policy_state", policyState));
                }
                ruleElement.appendChild(bpElement);
            }
            return ruleElement;
        }
        return null;
    }

    /**
     * Writes element, context_rule, occurrence, attribute_test and attribute_exist_test children
     * in that order, each only when present. A context rule's ancestor and parent are themselves
     * selection patterns, so this method and getContextRuleAsElement call each other until a
     * pattern has no context rule.
     */
    private Element getElementSelectionPatternAsElement(
        IDfElementSelectionPattern pattern) throws Exception	{


        Element espElement = doc.createElement("element_selection_pattern");
        Element element;
        Element crElement;
        if (pattern.getElement() != null) {
            element = getElementAsElement(pattern.getElement());
            if (element == null) {
                throw new Exception(
                    "element is mandatory child element in element_selection_pattern.");
            }
            espElement.appendChild(element);
        }
        if (pattern.getContextRule() != null) {
            crElement = getContextRuleAsElement(pattern.getContextRule());
            espElement.appendChild(crElement);
        }

        if (pattern.getOccurrenceRule() != null) {
            // The position is written as decimal text, and Integer.toString never returns an empty
            // string, so even position 0 yields <occurrence>0</occurrence>.
            Element orElement = createElement("occurrence",
                                              Integer.toString(pattern.getOccurrenceRule().getPosition()));
            espElement.appendChild(orElement);
        }
        IDfAttributeEqualityTest[] attrs = pattern.getAttrs();
        if (attrs != null && attrs.length > 0) {
            for (IDfAttributeEqualityTest attr : attrs) {
                Element attrElement = getAttributeEqualityTestAsElement(attr);
                espElement.appendChild(attrElement);
            }
        }


        // No length check is needed here, because an empty array adds nothing.
        IDfAttributeExistingTest[] attrsExistTest = pattern.getAttrsExistTest();
        if (attrsExistTest != null)
            for (IDfAttributeExistingTest anAttrsExistTest: attrsExistTest) {
                Element attrElement = getAttributeExistingTestAsElement(
                    anAttrsExistTest);
                espElement.appendChild(attrElement);
            }
        return espElement;
    }

    /**
     * Appends the parts shared by all three rule kinds, in order: rule name and comments as XML
     * comment nodes, the selection pattern, link_target (link rules only), variables, the
     * object-creation block when isMakeObject is true, then metadata and two-way metadata. Callers
     * append their kind-specific children afterwards, so those always follow the shared ones.
     */
    private void appendRuleCommonElement(IDfMapRule rule, Element ruleElement,
                                         boolean isMakeObject) throws Exception
    {
        Comment ruleNameCommentNode, commentsNode;
        DfApplication.ITemplateComponent[] objectType;
        String ruleName = rule.getRuleName();
        if (ruleName != null && ruleName.length() > 0)
        {
            // The prefix marks which field the comment carries; for example, a rule name "Para"
            // becomes <!--rule_name:Para-->.
            ruleName = "rule_name:" + ruleName;
            ruleNameCommentNode = doc.createComment(ruleName);
            ruleElement.appendChild(ruleNameCommentNode);
        }

        String comments = rule.getComments();
        if (comments != null && comments.length() > 0)
        {
            comments = "comments:" + comments;
            commentsNode = doc.createComment(comments);
            ruleElement.appendChild(commentsNode);
        }

        IDfElementSelectionPattern pattern = rule.getPattern();
        if (pattern != null)
        {
            ruleElement.appendChild(getElementSelectionPatternAsElement(pattern));
        }
        if (rule instanceof IDfLinkRule)
        {
            ruleElement.appendChild(getLinkTargetAsElement((IDfLinkRule) rule));
        }

        DfApplication.Variable[] vars = rule.getVariables();
        if (vars != null && vars.length > 0)
        {
            ruleElement.appendChild(getVariablesAsElement(vars));
        }
        // Only when isMakeObject is true: link and non-XML content rules always pass true, while
        // XML content rules pass isMakeEntity().
        if (isMakeObject)
        {
            DfApplication.Location[] locations = rule.getLocations();
            if (locations != null && locations.length > 0)
            {
                for (DfApplication.Location location : locations)
                {
                    Element locationElement = getLocationAsElement(location);
                    ruleElement.appendChild(locationElement);
                }
            }
            DfApplication.ITemplateComponent[] ownerName = rule.getOwnerName();
            if (ownerName != null && ownerName.length > 0)
            {
                Element onElement = getTemplateAsElement("owner_name", ownerName);
                ruleElement.appendChild(onElement);
            }
            DfApplication.ITemplateComponent[] objectName = rule.getObjectName();
            if (objectName != null && objectName.length > 0)
            {
                Element objNameElement = getTemplateAsElement("object_name", objectName);
                ruleElement.appendChild(objNameElement);
            }
            DfApplication.ITemplateComponent[] aclName = rule.getAclName();
            DfApplication.ITemplateComponent[] defaultACL = rule.getDefaultACL();
            if (aclName != null && aclName.length > 0)
            {
                Element aclElement = getTemplateAsElement("acl_name", aclName);
                ruleElement.appendChild(aclElement);
                DfApplication.ITemplateComponent[] aclDomain = rule.getAclDomain();
		        if (aclDomain != null && aclDomain.length > 0)
                {
                    aclElement = getTemplateAsElement("acl_domain", aclDomain);
                    ruleElement.appendChild(aclElement);
                }
            } else if (defaultACL != null && defaultACL.length > 0)
            {
                Element defaultAclElement = getDefaultAclAsElement(defaultACL);
                ruleElement.appendChild(defaultAclElement);
            }
            objectType = rule.getObjectType();
            if (objectType != null && objectType.length > 0)
            {
                Element objType = getTemplateAsElement("object_type", objectType);
                ruleElement.appendChild(objType);
            }

            DfApplication.ITemplateComponent[] policyName = rule.getPolicyName();
            if (policyName != null && policyName.length > 0)
            {
                Element bpElement = doc.createElement("business_policy");
                Element policyElement = getTemplateAsElement("policy_name", policyName);
                bpElement.appendChild(policyElement);
                DfApplication.ITemplateComponent[] policyScope = rule.getPolicyScope();
                if (policyScope != null && policyScope.length > 0)
                {
                    bpElement.appendChild(getTemplateAsElement("policy_scope", policyScope));
                }
                DfApplication.ITemplateComponent[] policyState = rule.getPolicyState();
                if (policyState != null && policyState.length > 0)
                {
                    bpElement.appendChild(getTemplateAsElement("policy_state", policyState));
                }
                ruleElement.appendChild(bpElement);
            }


        }
        // Plain and two-way metadata each get their own metadata element, both built by
        // getMetaDataAsElement, which names each child by that entry's runtime type.
        DfApplication.DctmAttr[] metadata = rule.getMetaData();
        if (metadata != null && metadata.length > 0)
        {
            ruleElement.appendChild(getMetaDataAsElement(metadata));
        }

        DfApplication.TwoWayDctmAttr[] twoWayMetadata = rule.getTwoWayMetadata();
        if (twoWayMetadata != null && twoWayMetadata.length > 0)
        {
            // A TwoWayDctmAttr[] is accepted where a DctmAttr[] is expected through array
            // covariance, so TwoWayDctmAttr is a subtype of DctmAttr.
            ruleElement.appendChild(getMetaDataAsElement(twoWayMetadata));
        }
    }

    /**
     * A target of "#CONTENT" produces an empty content_of_this_element child. Any other name
     * becomes attr_name text, with an optional namespaceURI set on link_target itself rather than
     * on attr_name. A null target name leaves link_target empty.
     */
    private Element getLinkTargetAsElement(IDfLinkRule rule)
    {

        String linkTarget = rule.getLinkTargetName();
        Element ltElement = doc.createElement("link_target");
        if (linkTarget != null)
        {
            if (linkTarget.equals("#CONTENT"))
            {
                ltElement.appendChild(createElement("content_of_this_element", ""));
            } else
            {
                ltElement.appendChild(createElement("attr_name", rule.getLinkTargetName()));
                String hrefAttrURI = rule.getLinkTargetURI();
                if (hrefAttrURI != null && hrefAttrURI.length() > 0)
                {
                    ltElement.setAttribute("namespaceURI", hrefAttrURI);
                }
            }
        }
        return ltElement;
    }

    /**
     * The tag name becomes text, and the namespaceURI attribute is added only when it is
     * non-empty.
     */
    private Element getElementAsElement(IDfElement e)
    {
        Element element = createElement("element", e.getTagname());
        String namespaceURI = e.getNamespaceURI();
        if (namespaceURI != null && namespaceURI.length() > 0)
        {
            element.setAttribute("namespaceURI", namespaceURI);
        }

        return element;
    }

    /**
     * Each relation that is present gets a wrapper: descendant_of for the ancestor pattern and
     * child_of for the parent. Both may appear, with descendant_of first, and nested patterns are
     * handled by recursing through getElementSelectionPatternAsElement.
     */
    private Element getContextRuleAsElement(IDfContextRule cr)
        throws Exception	{
        Element crElement = doc.createElement("context_rule");
        Element ancestorElement;


        IDfElementSelectionPattern ancestor = cr.getAncestor();
        if (ancestor != null)
        {
            Element descendantofElement = doc.createElement("descendant_of");

            ancestorElement = getElementSelectionPatternAsElement(ancestor);
            if (ancestorElement != null)
            {
                descendantofElement.appendChild(ancestorElement);
            }
            crElement.appendChild(descendantofElement);
        }
        IDfElementSelectionPattern parent = cr.getParent();
        if (parent != null)
        {
            Element parentElement;
            Element childofElement = doc.createElement("child_of");
            parentElement = getElementSelectionPatternAsElement(parent);
            if (parentElement != null)
            {
                childofElement.appendChild(parentElement);
            }
            crElement.appendChild(childofElement);
        }
        return crElement;
    }

    /**
     * attr_name carries the namespace and value carries the tested value; a null or empty value
     * gives an empty value element through createElement.
     */
    private Element getAttributeEqualityTestAsElement(IDfAttributeEqualityTest attrTest) {

        Element attrTestElement = doc.createElement("attribute_test");
        Element attrNameElement = createElement("attr_name", attrTest.getName());
        String namespaceURI = attrTest.getNamespaceURI();
        if (namespaceURI != null && namespaceURI.length() > 0)
        {
            attrNameElement.setAttribute("namespaceURI", namespaceURI);
        }
        attrTestElement.appendChild(attrNameElement);
        attrTestElement.appendChild(createElement("value", attrTest.getValue()));
        return attrTestElement;

    }

    /**
     * attr_exists is always written, as the literal "true" or "false".
     */
    private Element getAttributeExistingTestAsElement(IDfAttributeExistingTest attrTest) {

        Element attrTestElement = doc.createElement("attribute_exist_test");
        Element attrNameElement = createElement("attr_name", attrTest.getName());
        String namespaceURI = attrTest.getNamespaceURI();
        if (namespaceURI != null && namespaceURI.length() > 0)
        {
            attrNameElement.setAttribute("namespaceURI", namespaceURI);
        }
        attrTestElement.appendChild(attrNameElement);
        String existingValue = attrTest.isExisting() ? "true" : "false";
        attrTestElement.setAttribute("attr_exists", existingValue);
        return attrTestElement;

    }

    /**
     * Each variable gets a name, at most one collector element chosen by the collector's runtime
     * type, then an optional default. A null collector, or one of another type, leaves the
     * variable without a collector element.
     */
    private Element getVariablesAsElement(DfApplication.Variable[] vals) throws Exception
    {
        Element valsElement = doc.createElement("variables");
        for (DfApplication.Variable val : vals) {
            Element valElement = doc.createElement("variable");
            Element nameEl = createElement("name", val.getName());
            valElement.appendChild(nameEl);
            DfApplication.Collector collector = val.getCollector();
            if (collector != null) {
                if (collector instanceof DfApplication.ElementContentCollector)	{

                    DfApplication.ElementContentCollector c = (DfApplication.ElementContentCollector)
                        collector;
                    Element collectorElement = doc.createElement("content_of_element");
                    // A null pattern is written as an empty this_element marker in place of a
                    // selection pattern; the other two collector branches follow the same rule.
                    if (c.getPattern() == null) {
                        Element tmp = doc.createElement("this_element");
                        collectorElement.appendChild(tmp);

                    } else {
                        collectorElement.appendChild(getElementSelectionPatternAsElement(c.getPattern()));
                    }

                    int subElementOption = c.getSubelementOption();
                    // Only non-zero options are written; for example, option 2 writes
                    // subelement_option="2".
                    if (subElementOption != 0)	{
                        collectorElement.setAttribute("subelement_option", String.valueOf(subElementOption));
                    }
                    valElement.appendChild(collectorElement);
                } else if (collector instanceof DfApplication.AttributeValueCollector) {

                    DfApplication.AttributeValueCollector c = (DfApplication.AttributeValueCollector)
                        collector;
                    Element collectorElement = doc.createElement("attribute_value_of_element");
                    if (c.getPattern() == null) {
                        Element tmp = doc.createElement("this_element");
                        collectorElement.appendChild(tmp);
                    } else {
                        collectorElement.appendChild(getElementSelectionPatternAsElement(c.getPattern()));
                    }
                    Element attrnameEl = createElement("attr_name", c.getAttrName());
                    String namespace = c.getNamespace();
                    if (namespace != null && namespace.length() > 0) {
                        attrnameEl.setAttribute("namespaceURI", namespace);
                    }
                    collectorElement.appendChild(attrnameEl);
                    valElement.appendChild(collectorElement);
                } else if (collector instanceof DfApplication.ElementTagnameCollector) {

                    DfApplication.ElementTagnameCollector c = (DfApplication.ElementTagnameCollector)
                        collector;
                    Element collectorElement = doc.createElement("tagname_of_element");
                    if (c.getPattern() == null) {
                        Element tmp = doc.createElement("this_element");
                        collectorElement.appendChild(tmp);
                    } else {
                        collectorElement.appendChild(getElementSelectionPatternAsElement(c.getPattern()));
                    }
                    valElement.appendChild(collectorElement);
                }
            }
            String varDefault = val.getDefault();
            // Unlike external variables, an empty default is omitted entirely here; a non-empty
            // one is wrapped in CDATA.
            if (varDefault != null && varDefault.length() != 0) {
                Element el = doc.createElement("default");
                el.appendChild(doc.createCDATASection(varDefault));
                valElement.appendChild(el);
            }
            valsElement.appendChild(valElement);
        }
        return valsElement;
    }

    /**
     * Builds mixed content from template components: text components become text nodes, var
     * components become var elements, and XPath components recurse into a nested expression
     * element built from their code. Other component types are skipped. For example, [Text "ch_",
     * Var "num"] gives <name>ch_<var name="num"/></name>. A null array still returns the empty
     * named element, never null.
     */
    private Element getTemplateAsElement(String name,
                                         DfApplication.ITemplateComponent[] templates) {

        Element templateEl = doc.createElement(name);
        if (templates != null) {
            Element expressionEl;
            DfApplication.ITemplateComponent[] vars;
            for (DfApplication.ITemplateComponent template: templates) {

                if (template instanceof DfApplication.TextComponent) {
                    templateEl.appendChild(doc.createTextNode(((
                        DfApplication.TextComponent) template).getValue()));

                } else if (template instanceof DfApplication.VarComponent) {
                    templateEl.appendChild(getVarAsElement((
                        DfApplication.VarComponent) template));
                } else if (template instanceof DfApplication.XPathComponent) {
                    DfApplication.XPathComponent expression = (
                        DfApplication.XPathComponent) template;
                    vars = expression.getCode();
                    // An XPath component with no code adds nothing, rather than an empty
                    // expression element.
                    if (vars != null && vars.length > 0) {
                        expressionEl = getTemplateAsElement("expression", vars);
                        templateEl.appendChild(expressionEl);
                    }
                }
            }
            return templateEl;
        }
        return templateEl;
    }

    private Element getVarAsElement(DfApplication.VarComponent varComponent)
    {

        Element varEl = doc.createElement("var");
        varEl.setAttribute("name", varComponent.getName());
        return varEl;
    }

    /**
     * path is always written, possibly empty. object_type appears whenever the folder type is
     * non-null, even for an empty array, and metadata appears only when non-empty. A null location
     * returns null.
     */
    private Element getLocationAsElement(DfApplication.Location locationObj) {
        if (locationObj != null) {
            Element locationEl = doc.createElement("location");

            Element path = getTemplateAsElement("path", locationObj.getPath());
            if (path != null)
            {
                locationEl.appendChild(path);
            }
            DfApplication.ITemplateComponent[] folerType = locationObj.getFolderType();
            if (folerType != null)
            {
                Element objType = getTemplateAsElement("object_type", folerType);
                if (objType != null)
                {
                    locationEl.appendChild(objType);
                }
            }
            DfApplication.DctmAttr[] metaData = locationObj.getMetaData();
            if (metaData != null && metaData.length > 0)
            {
                Element metaDataElement = getMetaDataAsElement(metaData);
                if (metaDataElement != null)
                {
                    locationEl.appendChild(metaDataElement);
                }
            }
            return locationEl;
        }
        return null;
    }

    /**
     * Child names come from the runtime type and from repetition: a repeating TwoWayDctmAttr
     * becomes two_way_dctmattr_repeating, and a single-valued plain attribute becomes dctmattr. An
     * empty array yields an empty metadata element.
     */
    private Element getMetaDataAsElement(DfApplication.DctmAttr[] attrs) {
        Element attrElement = doc.createElement("metadata");
        for (DfApplication.DctmAttr attr: attrs) {
            if (attr instanceof DfApplication.TwoWayDctmAttr)
            {
                String nodeName = attr.isRepeating() ? "two_way_dctmattr_repeating" : "two_way_dctmattr";
                Element dctmAttr = getTwoWayDctmAttrAsElement(nodeName, (
                    DfApplication.TwoWayDctmAttr) attr);
                attrElement.appendChild(dctmAttr);
            }
            else
            {
                String nodeName = attr.isRepeating() ? "dctmattr_repeating" : "dctmattr";
                Element dctmAttr = getDctmAttrAsElement(nodeName, attr);
                attrElement.appendChild(dctmAttr);
            }
        }
        return attrElement;
    }

    /**
     * Only the first component is used, and because it is cast it must be a TextComponent; its
     * value becomes the value attribute. An empty array gives default_acl with no attribute.
     */
    private Element getDefaultAclAsElement(DfApplication.ITemplateComponent[] acls) {

        Element defaultAclElement = doc.createElement("default_acl");
        if (acls.length > 0)
        {
            defaultAclElement.setAttribute("value", ((DfApplication.TextComponent)
                                           acls[0]).getValue());
        }
        return defaultAclElement;
    }

    /**
     * Writes name, template, date_format and an encode_reserved_XML_chars marker, each only when
     * set; template is written whenever it is non-null, even if empty.
     */
    private Element getDctmAttrAsElement(String attrName,
                                         DfApplication.DctmAttr attr) {
        Element attrEl = doc.createElement(attrName);
        Element ruleElement;
        String dateFormat;
        String name = attr.getName();
        if (name != null && name.length() > 0)
        {
            ruleElement = createElement("name", name);
            attrEl.appendChild(ruleElement);
        }


        DfApplication.ITemplateComponent[] template = attr.getTemplate();
        if (template != null)
        {
            attrEl.appendChild(getTemplateAsElement("template", template));
        }

        dateFormat = attr.getDateFormat();
        if (dateFormat != null && dateFormat.length() > 0)
        {
            ruleElement = createElement("date_format", dateFormat);
            attrEl.appendChild(ruleElement);
        }


        // createElement with a null value produces an empty marker element.
        String encodeReservedXMLChars = attr.isEncodeXMLChars() ? "encode_reserved_XML_chars" : null;
        if (encodeReservedXMLChars != null)
        {
            attrEl.appendChild(createElement("encode_reserved_XML_chars", null));
        }
        return attrEl;
    }

    /**
     * Has the same shape as getDctmAttrAsElement, but with a single var reference instead of a
     * template, and the encode flag is read from the encodeXMLChars field. A null attr returns
     * null.
     */
    private Element getTwoWayDctmAttrAsElement(String attrName,
                                               DfApplication.TwoWayDctmAttr attr) {
        Element ruleElement;
        Element attrEl;
        String dateFormat;
        if (attr != null)
        {
            attrEl = doc.createElement(attrName);
            String name = attr.getName();
            if (name != null && name.length() > 0)
            {
                ruleElement = createElement("name", name);
                attrEl.appendChild(ruleElement);
            }

            DfApplication.VarComponent var = attr.getVarComponent();
            if (var != null)
            {
                attrEl.appendChild(getVarAsElement(var));
            }
            dateFormat = attr.getDateFormat();
            if (dateFormat != null && dateFormat.length() > 0)
            {
                ruleElement = createElement("date_format", dateFormat);
                attrEl.appendChild(ruleElement);
            }
            String encodeReservedXMLChars = attr.encodeXMLChars ? "encode_reserved_XML_chars" : null;
            if (encodeReservedXMLChars != null)
            {
                attrEl.appendChild(createElement("encode_reserved_XML_chars", null));
            }
            return attrEl;
        }
        return null;
    }

    /**
     * Public entry for converting one rule. If no document exists yet, it first builds the empty
     * skeleton, because every helper creates nodes from doc; the returned element belongs to doc
     * but is not attached to it. XML content rules are checked before link rules, so an object
     * implementing both is treated as XML content, and any other rule returns null.
     */
    public Element getMapRuleAsElement(IDfMapRule rule) throws Exception {

        if (doc == null)
        {
            serializeAppAsDocument(null);

        }
        Element ruleElement = null;
        if (rule instanceof IDfXMLContentRule)
        {
            ruleElement = getXMLContentRuleAsElement((IDfXMLContentRule) rule);
        } else if (rule instanceof IDfLinkRule)
        {
            ruleElement = getLinkRuleAsElement((IDfLinkRule) rule);
        } else if (rule instanceof IDfNonXMLContentRule)
        {
            ruleElement = getNonXMLContentRuleAsElement((IDfNonXMLContentRule) rule);
        }
        return ruleElement;
    }

    /**
     * export is fixed to "inline", and both the make_object attribute and the isMakeObject
     * argument come from isMakeEntity(). After the shared parts comes version_label, then either
     * the non-empty link_template or an empty make_entity marker, never both.
     */
    private Element getXMLContentRuleAsElement(IDfXMLContentRule rule)
        throws Exception	{
        Element ruleElement = doc.createElement("xml_content_rule");
        ruleElement.setAttribute("export", "inline");
        ruleElement.setAttribute("editable_virtual_doc", rule.isVDEditable() ? "true" : "false");
        ruleElement.setAttribute("make_object", rule.isMakeEntity() ? "true" : "false");
        appendRuleCommonElement(rule, ruleElement, rule.isMakeEntity());

        String versionLabel = rule.getVersionLabel();
        if (versionLabel != null && versionLabel.length() > 0)
        {
            ruleElement.appendChild(createElement("version_label", versionLabel));
        }

        DfApplication.ITemplateComponent[] linkTemplate = rule.getLinkTemplate();
        if (linkTemplate != null && linkTemplate.length != 0)
        {
            ruleElement.appendChild(getTemplateAsElement("link_template",
                                                         linkTemplate));

        } else {
            ruleElement.appendChild(createElement("make_entity", null));
        }
        return ruleElement;
    }

    /**
     * peer_or_child is "peer" for peer links and "child" otherwise. Link rules always get the
     * object-creation block, and permanent_link is an empty marker present only when the link is
     * permanent.
     */
    private Element getLinkRuleAsElement(IDfLinkRule rule) throws Exception
    {
        Element ruleElement = doc.createElement("link_rule");
        ruleElement.setAttribute("ndata", rule.isNDATAEntity() ? "true" : "false");
        ruleElement.setAttribute("peer_or_child", rule.isPeerLink() ? "peer" : "child");
        appendRuleCommonElement(rule, ruleElement, true);

        String versionLabel = rule.getVersionLabel();
        if (versionLabel != null && versionLabel.length() > 0)
        {
            ruleElement.appendChild(createElement("version_label", versionLabel));
        }

        if (rule.isPermanentLink())
        {
            ruleElement.appendChild(createElement("permanent_link", null));
        }
        return ruleElement;
    }

    /**
     * link_template is always appended, empty when the rule has none, since getTemplateAsElement
     * returns an empty element for null; format_attr follows the shared parts.
     */
    private Element getNonXMLContentRuleAsElement(IDfNonXMLContentRule rule)
        throws Exception	{
        Element ruleElement = doc.createElement("non_xml_content_rule");
        ruleElement.setAttribute("encoding", rule.getEncoding());
        appendRuleCommonElement(rule, ruleElement, true);
        ruleElement.appendChild(createElement("format_attr", rule.getFormat()));
        ruleElement.appendChild(getTemplateAsElement("link_template",
                                                     rule.getLinkTemplate()));

        return ruleElement;
    }


    /**
     * Null and empty values both give an element with no children; only a non-empty value adds a
     * text node, which is why callers pass null to make marker elements.
     */
    private Element createElement(String name, String value) {
        Element el = doc.createElement(name);
        if (value != null && value.length() > 0) {
            el.appendChild(doc.createTextNode(value));
        }
        return el;
    }

}
