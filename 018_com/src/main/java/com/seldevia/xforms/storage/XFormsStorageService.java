/*
 * Moves values between XML form instance documents and repository persistent objects, following
 * the content rules of an XML application configuration. The write direction parses an instance,
 * loads the application, and for each rule picks the first object whose type matches. It then
 * evaluates each attribute's XPath with JXPath and stores the matched text as typed repeating
 * values. The read direction builds or loads an instance and writes each rule's two-way attributes
 * into the matching elements as CDATA, cloning or removing elements so their count follows a
 * repeating attribute's values. The query direction collects the matched text per attribute name
 * without touching any object.
 */
package com.seldevia.xforms.storage;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfReadOnlyException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.tools.datamodel.DataException;
import com.seldevia.tools.datamodel.IDataControl;
import com.seldevia.tools.datamodel.IDataModel;
import com.seldevia.tools.datamodel.impl.DataModelImpl;
import com.seldevia.tools.datamodel.util.DataUtility;
import com.seldevia.tools.datamodel.util.SchemaUtility;
import com.seldevia.xerces_2_8_0.xerces.parsers.DOMParser;
import com.seldevia.xml.common.DfAppLoader;
import com.seldevia.xml.common.DfAppUtility;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.xml.common.IDfXMLContentRule;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SchemaException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Has no instance fields and only one static constant, so calls on the same instance share no
 * state.
 */
public class XFormsStorageService implements IXFormsStorageService
{
    // Resolves every external entity to empty content
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
    {
        // Every DOCTYPE or external entity reference resolves to empty content, so parsing never
        // reads a referenced external file or URL.
        public InputSource resolveEntity(String publicId, String systemId)
        {
            return new InputSource(new StringReader(""));
        }
    };

    /**
     * Set values of IDfPersistentObjects from a XFORMS document.
     * 
     * @param xmlInstance
     * @param app
     * @param persistentObjects
     * @param ignoredAttsPerType object type names mapped to the attribute names to ignore
     * @throws DfException
     */
    public void setXMLDocument(Document xmlInstance, IDfXMLApp app,
            List<IDfPersistentObject> persistentObjects,
            Map<String, List<String>> ignoredAttsPerType) throws DfException
    {
        // Holds the object chosen for the current rule; it is reset for each rule.
        IDfPersistentObject persistentObject = null;

        List<IDfXMLContentRule> rules = DfAppUtility.getXMLContentRules(app);

        // Rules are handled independently and in the order DfAppUtility returns them, so the same
        // object can receive values from several rules.
        for (IDfXMLContentRule rule : rules)
        {
            // Clearing the previous match is needed, or a rule with no matching object would write
            // into the object chosen for an earlier rule.
            persistentObject = null;

            // Only the first object type component is read; the rule must have at least one, and
            // it must be a TextComponent, or the index or the cast fails.
            String typeName = ((DfApplication.TextComponent) rule
                    .getObjectType()[0]).getValue();

            if (null == typeName || 0 == typeName.length())
            {
                // Fall back to the object type of the entity rule
                typeName = ((DfApplication.TextComponent) app.getEntityRule()
                        .getObjectType()[0]).getValue();
            }

            // The resolved type name, including the fallback, selects the ignore list;
            // ignoredAttsPerType must not be null, and a type with no entry ignores nothing.
            List<String> ignoredAttrs = ignoredAttsPerType.get(typeName);

            if (ignoredAttrs == null)
                ignoredAttrs = new LinkedList<String>();

            // The first object in list order wins, matched by exact type name or by being a
            // subtype. For example, with rule type A and a list holding an object of subtype B
            // before one of type A, the B object is chosen.
            for (IDfPersistentObject persistentObj : persistentObjects)
                if (typeName.equals(persistentObj.getType().getName())
                        || persistentObj.getType().isSubTypeOf(typeName))
                {
                    persistentObject = persistentObj;
                    break;
                }

            // A rule whose type matches no object is skipped without an error.
            if (persistentObject != null)
                setXMLDocument(xmlInstance, rule, persistentObject,
                        ignoredAttrs);
        }
    }

    /**
     * Set values of IDfPersistentObjects from a XFORMS document.
     * 
     * @param xmlInstance
     * @param app
     * @param persistentObjects
     * @throws DfException
     */
    public void setXMLDocument(Document xmlInstance, IDfXMLApp app,
            List<IDfPersistentObject> persistentObjects) throws DfException
    {
        // An empty map means no attribute is ignored for any type.
        setXMLDocument(xmlInstance, app, persistentObjects,
                new Hashtable<String, List<String>>());
    }

    /**
     * Set values of an IDfPersistentObject from a XFORMS document.
     * 
     * @param xmlInstance
     * @param rule
     * @param persistentObject
     * @throws DfException
     */
    public void setXMLDocument(Document xmlInstance, IDfXMLContentRule rule,
            IDfPersistentObject persistentObject) throws DfException
    {
        // An empty list means every attribute of the rule is written.
        setXMLDocument(xmlInstance, rule, persistentObject,
                new ArrayList<String>());
    }

    /**
     * Set values of an IDfPersistentObject from a XFORMS document.
     * 
     * @param xmlInstance
     * @param rule
     * @param persistentObject
     * @param ignoredAttrs
     * @throws DfException
     */
    public void setXMLDocument(Document xmlInstance, IDfXMLContentRule rule,
            IDfPersistentObject persistentObject, List<String> ignoredAttrs)
            throws DfException
    {
        // The object must also implement IDfAspects, or this cast throws; the attached aspect
        // names are copied into a list so each aspect attribute can be checked with contains.
        IDfList aspectList = ((IDfAspects) persistentObject).getAspects();
        List<String> attachedAspects = new ArrayList<String>();

        for (int i = 0; i < aspectList.getCount(); i++)
        {
            String name = aspectList.getString(i);
            attachedAspects.add(name);
        }

        // Two-way attributes are placed before one-way ones; a name present in both is processed
        // twice, and the later one-way pass overwrites the values set by the first.
        DfApplication.DctmAttr[] twoWayDctmAttrs = rule.getTwoWayMetadata();
        DfApplication.DctmAttr[] oneWayDctmAttrs = rule.getMetaData();

        int size = twoWayDctmAttrs.length + oneWayDctmAttrs.length;
        DfApplication.DctmAttr[] dctmAttrs = new DfApplication.DctmAttr[size];
        System.arraycopy(twoWayDctmAttrs, 0, dctmAttrs, 0,
                twoWayDctmAttrs.length);
        System.arraycopy(oneWayDctmAttrs, 0, dctmAttrs, twoWayDctmAttrs.length,
                oneWayDctmAttrs.length);

        // Maps each aspect attribute name to its XPath when its aspect is not on the object; these
        // are reported together only after every other attribute has been written.
        Map<String, String> notAttachedAspectAttrMap = new HashMap<String, String>();

        // Cache of the aspect attribute types
        Map<String, Map<String, Integer>> aspectAttrTypeMap = new HashMap<String, Map<String, Integer>>();

        // The rule's own XPath is used only to detect and strip a doubled rule prefix below.
        String ruleXPath = XFormsStorageConfigUtil.getXPath(rule);

        // This method only reads the instance, so one JXPath context serves all attributes.
        JXPathContext context = JXPathContext.newContext(xmlInstance);
        for (DfApplication.DctmAttr dctmAttr : dctmAttrs)
        {
            String xPath = XFormsStorageConfigUtil.getXPath(rule, dctmAttr);
            String attributeName = dctmAttr.getName();

            // -1 marks an unknown type; an attribute whose type stays -1 is skipped before any
            // value is written.
            int dataType = -1;

            // Aspect attributes are recognised by name and split into an aspect name and an
            // attribute name within that aspect.
            if (XFormsStorageAspectUtil.isAspectAttr(attributeName))
            {
                // Handle aspect Attr
                String aspectName = XFormsStorageAspectUtil
                        .getAspectName(attributeName);

                // An unattached aspect does not stop the loop: the attribute is recorded and
                // skipped, and the remaining attributes are still written before the exception at
                // the end.
                if (!attachedAspects.contains(aspectName))
                {
                    // Aspect not attached!
                    notAttachedAspectAttrMap.put(attributeName, xPath);

                    continue;
                }
                else
                {
                    // Aspect was attached!
                    String aspectAttrName = XFormsStorageAspectUtil
                            .getAspectAttrName(attributeName);
                    // The aspect attribute's type is looked up through the object's original
                    // session, with the local map passed along on each call.
                    dataType = XFormsStorageAspectUtil.getAttrTypeOfAspect(
                            aspectName, aspectAttrName,
                            persistentObject.getOriginalSession(),
                            aspectAttrTypeMap);

                    // An aspect attribute whose type cannot be determined is skipped silently.
                    if (dataType == -1)
                        continue;
                }
            }
            else
            {
                // Attributes the object lacks are logged and skipped, not treated as errors.
                if (!persistentObject.hasAttr(attributeName))
                {
                    DfLogger.error(this,
                            "The attribute '{0}' doesn't exist for the object.",
                            new String[] { attributeName }, null);
                    continue;
                }
                else if (ignoredAttrs != null && ignoredAttrs.contains(attributeName))
                {
                    DfLogger.info(
                            this,
                            "The attribute '{0}' is included in the ignore attributes, "
                                    + "the value won't be commited to the repository.",
                            new String[] { attributeName }, null);
                    continue;
                }

                dataType = persistentObject.getAttrDataType(attributeName);
            }

            // Repeating attributes are emptied first so the XML values replace the stored list
            // instead of merging with it. If the XPath then matches nothing, a repeating attribute
            // ends up empty, while a single-valued one keeps its old value.
            if (dctmAttr.isRepeating())
            {
                persistentObject.removeAll(attributeName);
            }

            // The index advances for every pointer, null ones included, so value positions follow
            // the XPath match order.
            int index = 0;
            Iterator pointerIterator = context.iteratePointers(xPath);
            // Retry without the duplicated rule XPath prefix
            if (!pointerIterator.hasNext())
            {
                // Example: with ruleXPath "/form/data" and xPath "/form/data/form/data/title", the
                // remainder after the doubled prefix is "/title". Its last slash is at 0, so
                // "/form/data/title" is retried. A remainder such as "/group/title" has its last
                // slash at 6, so no retry happens.
                String prefixXPath = ruleXPath + ruleXPath;
                if (xPath.startsWith(prefixXPath)
                        && xPath.substring(prefixXPath.length()).lastIndexOf(
                                ("/")) == 0)
                {
                    pointerIterator = context.iteratePointers(xPath
                            .substring(ruleXPath.length()));
                }
            }

            while (pointerIterator.hasNext())
            {
                Pointer pointer = (Pointer) pointerIterator.next();

                if (pointer != null)
                {
                    try
                    {
                        // The matched value must be a String; any other type throws
                        // ClassCastException, which the catch below turns into a DfException.
                        String val = (String) pointer.getValue();
                        boolean isEmptyValue = (val == null || val.length() == 0);
                        // Empty input becomes the type's default (false, 0.0, 0, null id). A
                        // string keeps an empty value and turns null into "". A time value is
                        // passed to the parser unchanged. Any other data type sets nothing, but
                        // the index still advances.
                        switch (dataType)
                        {
                        case IDfValue.DF_BOOLEAN:
                            // Boolean.valueOf yields true only for "true", in any letter case;
                            // text such as "yes" or "1" stores false.
                            if (isEmptyValue)
                                val = "false";
                            persistentObject.setRepeatingBoolean(
                                    attributeName,
                                    index,
                                    Boolean.valueOf(val));
                            break;
                        case IDfValue.DF_DOUBLE:
                            // Non-numeric text makes parseDouble or parseInt throw
                            // NumberFormatException, which is rethrown below as a DfException.
                            if (isEmptyValue)
                                val = "0.0";
                            persistentObject.setRepeatingDouble(attributeName,
                                    index, Double.parseDouble(val));
                            break;
                        case IDfValue.DF_INTEGER:
                            if (isEmptyValue)
                                val = "0";
                            persistentObject.setRepeatingInt(attributeName,
                                    index, Integer.parseInt(val));
                            break;
                        case IDfValue.DF_STRING:
                            if (null == val)
                                val = "";
                            persistentObject.setRepeatingString(attributeName,
                                    index, val);
                            break;
                        case IDfValue.DF_ID:
                            // An empty ID field is stored as the null ID string rather than
                            // rejected.
                            if (isEmptyValue)
                                val = DfId.DF_NULLID_STR;
                            persistentObject.setRepeatingId(attributeName,
                                    index, new DfId(val));
                            break;
                        case IDfValue.DF_TIME:
                            // The date format configured on the attribute rule drives parsing, so
                            // the form must send time text in that format.
                            persistentObject.setRepeatingTime(attributeName,
                                    index, DataUtility.parseDfTime(val,
                                            dctmAttr.getDateFormat()));
                            break;
                        }
                    }
                    catch (Exception e)
                    {
                        // Read-only attributes are skipped silently and the loop goes on. Any
                        // other failure aborts the whole method with only the message kept, and
                        // values already set on the object stay set.
                        if (!(e instanceof DfReadOnlyException))
                        {
                            throw new DfException(e.getMessage());
                        }
                    }

                }
                index++;
            }
        }

        // The exception carries the attribute-to-XPath map, so the caller can see every aspect
        // attribute that was left unwritten.
        if (notAttachedAspectAttrMap.size() > 0)
        {
            FormAspectException exception = new FormAspectException(
                    "[FORM_E_ASPECT_NOT_ATTACHED] Aspect not attached.");
            exception.setAspectAttrMap(notAttachedAspectAttrMap);

            throw exception;
        }
    }

    /**
     * Set values of IDfPersistentObjects from a XFORMS document.
     * 
     * @param xmlStream
     * @param configStream
     * @param persistentObjects
     * @param ignoredAttrsPerType
     * @throws DfException
     */
    public void setXMLDocument(InputStream xmlStream, InputStream configStream,
            List<IDfPersistentObject> persistentObjects,
            Map<String, List<String>> ignoredAttrsPerType) throws DfException
    {
        try
        {
            // The parser gets an error handler and the empty-entity resolver before parsing the
            // instance stream.
            DocumentBuilder builder = DfParserFactory
                    .newDOMParser(false, false);
            builder.setErrorHandler(new DfErrorHandler());
            builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document xmlDoc = builder.parse(new InputSource(xmlStream));

            // Reading the doctype consumes the config stream through a reader using the platform
            // default charset. reset must then rewind the stream to its start, or parseApp would
            // see no content.
            IDfXMLDocType docType = DfXMLUtils
                    .getXMLDoctype(new InputStreamReader(configStream));

            configStream.reset();

            // The DTD named by the config's system ID is fetched through the session of the first
            // object. The list must not be empty, and the returned stream must be a
            // ByteArrayInputStream for this cast.
            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) DfXMLUtils
                    .getConfigurationDTDAsStream(persistentObjects.get(0)
                            .getSession(), docType.getDTDSystemId());

            DfAppLoader appLoader = new DfAppLoader();
            // The DTD must be set on the loader before parseApp reads the configuration.
            appLoader.setDTD(dtdBytes);

            IDfXMLApp app = appLoader.parseApp(configStream, false);

            // The parsed instance and application go to the rule-matching overload, which selects
            // an object per rule.
            setXMLDocument(xmlDoc, app, persistentObjects, ignoredAttrsPerType);
        }
        catch (IOException e)
        {
            // IO and SAX failures are rewrapped with their message only; DfExceptions from the
            // inner calls pass through unchanged.
            throw new DfException(e.getMessage());
        }
        catch (SAXException e)
        {
            throw new DfException(e.getMessage());
        }
    }

    /**
     * Set values of IDfPersistentObjects from a XFORMS document.
     * 
     * @param xmlStream
     * @param configStream
     * @param persistentObjects
     * @throws DfException
     */
    public void setXMLDocument(InputStream xmlStream, InputStream configStream,
            List<IDfPersistentObject> persistentObjects) throws DfException
    {
        // An empty map means no attribute is ignored for any type.
        setXMLDocument(xmlStream, configStream, persistentObjects,
                new HashMap<String, List<String>>());
    }

    /**
     * Fill a XFORMS document with values from IDfPersistentObject.
     * 
     * @param schemaStream
     * @param configStream
     * @param persistentObject
     * @return
     * @throws DfException
     */
    public Document getXMLDocument(InputStream schemaStream,
            InputStream configStream, IDfPersistentObject persistentObject)
            throws DfException
    {
        Document doc = null;

        try
        {
            // The schema is loaded first and defines the blank instance that is filled below.
            Schema schema = SchemaUtility.loadSchema(schemaStream);

            IDfXMLDocType docType = DfXMLUtils
                    .getXMLDoctype(new InputStreamReader(configStream));

            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) DfXMLUtils
                    .getConfigurationDTDAsStream(persistentObject.getSession(),
                            docType.getDTDSystemId());

            // The config stream is read twice: once for the doctype and once by parseApp. reset
            // must return it to its start; here this happens after the DTD fetch, which does not
            // read this stream.
            configStream.reset();

            DfAppLoader appLoader = new DfAppLoader();
            appLoader.setDTD(dtdBytes);

            IDfXMLApp app = appLoader.parseApp(configStream, false);

            // Passing null for the document makes the application-level overload build a fresh
            // instance from the schema.
            doc = getXMLDocument(schema, null, app, persistentObject);

            return doc;
        }
        catch (SchemaException e)
        {
            throw new DfException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new DfException(e.getMessage());
        }
        catch (SAXException e)
        {
            throw new DfException(e.getMessage());
        }
    }

    /**
     * With a null document, a blank instance is built from the schema. Each rule's result is fed
     * into the next rule, so all rules fill one shared document, and a later rule can overwrite
     * nodes an earlier one set.
     */
    public Document getXMLDocument(Schema schema, Document doc, IDfXMLApp app,
            IDfPersistentObject persistentObject) throws DfException
    {
        try
        {
            if (doc == null)
            {
                IDataModel dataModel = new DataModelImpl(schema);
                doc = dataModel.getInstanceDocument();
            }

            List<IDfXMLContentRule> rules = DfAppUtility.getXMLContentRules(app);

            for (IDfXMLContentRule rule : rules)
            {
                doc = getXMLDocument(schema, doc, rule, persistentObject);
            }

            return doc;
        }
        catch (DataException e)
        {
            // Unlike the other wrappers here, this one keeps the DataException as the cause.
            throw new DfException(e.getMessage(), e);
        }
    }

    /**
     * Returns the schema's blank instance without any repository values.
     */
    public Document getXMLDocument(Schema schema) throws DfException
    {
        try
        {
            IDataModel dataModel = new DataModelImpl(schema);
            return dataModel.getInstanceDocument();
        }
        catch (DataException e)
        {
            throw new DfException(e.getMessage());
        }
    }

    /**
     * Fill the two-way attributes of a rule from IDfPersistentObject into
     * the XML instance.
     * 
     * @param schema
     * @param xmlInstance
     * @param rule
     * @param persistentObject
     * @return
     * @throws DfException
     */
    public Document getXMLDocument(Schema schema, Document xmlInstance,
            IDfXMLContentRule rule, IDfPersistentObject persistentObject)
            throws DfException
    {
        // Only two-way attributes are written back; one-way metadata is never copied into the
        // form. Attributes the object lacks, and attributes with no data control in the schema,
        // are skipped.
        try
        {
            DfApplication.DctmAttr[] twoWayDctmAttrs = rule.getTwoWayMetadata();
            DfApplication.Variable[] variables = rule.getVariables();

            // The data model built from the schema is used to look up data controls by XPath, so a
            // control's repeat flags come from the schema, not from the instance.
            IDataModel dataModel = new DataModelImpl(schema);

            if (xmlInstance == null)
                xmlInstance = dataModel.getInstanceDocument();

            String ruleXPath = XFormsStorageConfigUtil.getXPath(rule);

            for (DfApplication.DctmAttr dctmAttr : twoWayDctmAttrs)
            {
                String attrName = dctmAttr.getName();

                if (!persistentObject.hasAttr(attrName))
                    continue;

                String dateFormat = dctmAttr.getDateFormat();
                boolean isRepeating = dctmAttr.isRepeating();

                int dataType = persistentObject.getAttrDataType(attrName);
                // The XPath here comes from the template variable that findVariable returns for
                // the attribute, not from the attribute itself as in the write direction.
                DfApplication.Variable variable = XFormsStorageConfigUtil
                        .findVariable(variables, dctmAttr);
                String xPath = XFormsStorageConfigUtil.getXPath(rule, variable);
                JXPathContext context = JXPathContext.newContext(xmlInstance);

                IDataControl dataControl = dataModel
                        .findDataControlByXPath(xPath);

                // The same doubled-prefix retry as in the write direction applies, but here xPath
                // itself is replaced, so all later node queries use the shortened path.
                if (null == dataControl)
                {
                    String prefixXPath = ruleXPath + ruleXPath;
                    if (xPath.startsWith(prefixXPath)
                            && xPath.substring(prefixXPath.length())
                                    .lastIndexOf(("/")) == 0)
                    {
                        // Retry without the duplicated rule XPath prefix
                        xPath = xPath.substring(ruleXPath.length());
                        dataControl = dataModel.findDataControlByXPath(xPath);
                    }
                }

                if (dataControl == null)
                    continue;

                // Three layouts are handled: the element itself repeats, so there is one element
                // per value; an ancestor group repeats, so there is one group entry per value; or
                // a single element takes one value.
                boolean isInRepeatingGroup = DataUtility
                        .hasRepeatAncestorDataGroup(dataControl);
                boolean isRepeatingDataItem = dataControl.isRepeating();

                if (isRepeatingDataItem)
                {
                    // Matching pointers are collected first, since surplus nodes are removed while
                    // walking them.
                    List<Pointer> pointerList = new ArrayList<Pointer>();
                    Iterator matchIterator = context.iteratePointers(xPath);
                    while (matchIterator.hasNext())
                        pointerList.add((Pointer) matchIterator.next());
                    Iterator pointers = pointerList.iterator();
                    // pntCount walks the elements already in the instance, and attrCount is the
                    // number of stored values.
                    int pntCount = 0;
                    int attrCount = persistentObject.getValueCount(attrName);
                    Node node = null;

                    while (pointers.hasNext())
                    {
                        node = (Node) ((Pointer) pointers.next()).getNode();
                        // Example: with two elements and three values, both elements are filled
                        // and the loop below clones a third. With three elements and one value,
                        // the first is filled and the other two are removed. With two elements and
                        // no values, the first is kept but emptied and the second is removed.
                        if (pntCount < attrCount)
                        {
                            String value;

                            if (IDfValue.DF_TIME == dataType)
                            {
                                value = DataUtility.formatDfTime(
                                        persistentObject.getRepeatingTime(
                                                attrName, pntCount), dateFormat);
                            }
                            else
                            {
                                value = persistentObject.getRepeatingString(
                                        attrName, pntCount);
                            }

                            setCDATAContent(node, getValue(persistentObject,
                                    attrName, value));
                        }
                        else if (pntCount == 0)
                        {
                            // Only the first child is removed, leaving an empty placeholder
                            // element that the form can still bind to.
                            NodeList nodeList = node.getChildNodes();
                            if (nodeList.item(0) != null)
                                node.removeChild(nodeList.item(0));
                        }
                        else if (pntCount > 0)
                        {
                            // Surplus elements after the first are detached from their parent; the
                            // clone loop below does not run in that case, because pntCount already
                            // exceeds attrCount.
                            node.getParentNode().removeChild(node);
                        }

                        pntCount++;
                    }

                    if (node == null)
                        node = (Node) context.getPointer(xPath).getNode();

                    for (int i = pntCount; i < attrCount; i++)
                    {
                        String value;

                        if (IDfValue.DF_TIME == dataType)
                        {
                            value = DataUtility.formatDfTime(persistentObject
                                    .getRepeatingTime(attrName, i), dateFormat);
                        }
                        else
                        {
                            value = persistentObject.getRepeatingString(
                                    attrName, i);
                        }

                        // Each clone is a deep copy of the last element placed, and its content is
                        // then overwritten with value i.
                        Node clonedNode = node.cloneNode(true);
                        setCDATAContent(clonedNode, getValue(persistentObject,
                                attrName, value));

                        // Each clone goes right after the current element, and the current element
                        // then advances to it, so values stay in order. When there is no next
                        // sibling, insertBefore with null appends at the end of the parent.
                        node.getParentNode().insertBefore(clonedNode,
                                node.getNextSibling());
                        node = clonedNode;
                    }
                }
                else
                {
                    if (isInRepeatingGroup)
                    {
                        IDataControl repeatingDataControl = DataUtility
                                .getRepeatAncestorDataGroup(dataControl);
                        String repeatingElementName = repeatingDataControl
                                .getName();

                        // Example: xPath "/form/items/item/name" with group "item" gives the root
                        // "/form/items/item" and the relative path "/name". The last occurrence of
                        // "/item/" is used, so a nested element with the same name is matched at
                        // the innermost level.
                        String repeatingElementRootXPath = xPath.substring(0,
                                xPath.lastIndexOf("/" + repeatingElementName
                                        + "/"));

                        repeatingElementRootXPath = repeatingElementRootXPath
                                + "/" + repeatingElementName;

                        String repeatingElementXPath = xPath.replaceFirst(
                                repeatingElementRootXPath, "");

                        // The first matching group entry serves as the initial clone template, and
                        // the sibling after it as the initial insertion point.
                        Pointer repeatingRootPointer = context
                                .getPointer(repeatingElementRootXPath);
                        Node repeatingRootNodeTemplate = (Node) repeatingRootPointer
                                .getNode();
                        // The next sibling of the last existing entry is the insertion point, so
                        // clones line up in order before it.
                        Node repeatingRootNodeTemplateNextSibling = repeatingRootNodeTemplate
                                .getNextSibling();
                        Node repeatingRootNodeParent = repeatingRootNodeTemplate
                                .getParentNode();

                        // With no values, the existing group entries are left as they are. Entries
                        // beyond count are not removed here, unlike the repeating-element case.
                        int count = persistentObject.getValueCount(attrName);

                        if (count > 0)
                        {
                            for (int k = 0; k < count; k++)
                            {
                                String value;

                                if (IDfValue.DF_TIME == dataType)
                                {
                                    value = DataUtility.formatDfTime(
                                            persistentObject.getRepeatingTime(
                                                    attrName, k), dateFormat);

                                }
                                else
                                {
                                    value = persistentObject.getRepeatingString(
                                            attrName, k);
                                }

                                // The k-th existing entry is reused when findNthNode returns one.
                                // Its next sibling becomes the insertion point, so the next clone
                                // lands after the last existing entry.
                                Node repeatingRootNode = XFormsStorageConfigUtil
                                        .findNthNode(xmlInstance,
                                                repeatingElementRootXPath, k);

                                if (null != repeatingRootNode)
                                {
                                    repeatingRootNodeTemplateNextSibling = repeatingRootNode
                                            .getNextSibling();
                                    Node entryNode = XFormsStorageConfigUtil
                                            .findNode(repeatingRootNode,
                                                    repeatingElementXPath);
                                    setCDATAContent(entryNode, getValue(
                                            persistentObject, attrName, value));
                                }
                                else
                                {
                                    // The clone is a deep copy, so its other child fields carry
                                    // the template's content; only the entry at the relative path
                                    // is overwritten.
                                    Node clonedNode = repeatingRootNodeTemplate
                                            .cloneNode(true);
                                    repeatingRootNodeParent.insertBefore(
                                            clonedNode,
                                            repeatingRootNodeTemplateNextSibling);

                                    Node entryNode = XFormsStorageConfigUtil
                                            .findNode(clonedNode,
                                                    repeatingElementXPath);
                                    setCDATAContent(entryNode, getValue(
                                            persistentObject, attrName, value));

                                    // The newest clone becomes the template, while the insertion
                                    // point stays where it was. Later clones are therefore
                                    // inserted before that same sibling, after the earlier clones,
                                    // keeping the values in order.
                                    repeatingRootNodeTemplate = clonedNode;
                                }
                            }
                        }
                    }
                    else
                    {
                        String value;

                        // A repeating attribute bound to a single element shows only its first
                        // value, index 0.
                        if (isRepeating)
                        {
                            if (IDfValue.DF_TIME == dataType)
                            {
                                value = DataUtility.formatDfTime(
                                        persistentObject.getRepeatingTime(
                                                attrName, 0), dateFormat);
                            }
                            else
                            {
                                value = persistentObject.getRepeatingString(
                                        attrName, 0);
                            }
                        }
                        else
                        {
                            if (IDfValue.DF_TIME == dataType)
                            {
                                value = DataUtility.formatDfTime(
                                        persistentObject.getTime(attrName),
                                        dateFormat);
                            }
                            else
                            {
                                value = persistentObject.getString(attrName);
                            }
                        }

                        // The element at the XPath must already exist in the instance; this branch
                        // never creates it.
                        Pointer pointer = context.getPointer(xPath);
                        Node node = (Node) pointer.getNode();

                        setCDATAContent(node, getValue(persistentObject,
                                attrName, value));
                    }
                }
            }

            return xmlInstance;
        }
        catch (DataException e)
        {
            throw new DfException(e.getMessage());
        }
    }

    /**
     * Converts a repository value into its form representation.
     * 
     * @param object
     * @param attrName
     * @param value
     * @return
     * @throws DfException
     */
    private String getValue(IDfPersistentObject object, String attrName,
            String value) throws DfException
    {
        // The data type is looked up again for every call, and values of other types are returned
        // unchanged.
        String retval = value;

        int dataType = object.getAttrDataType(attrName);

        if (dataType == IDfValue.DF_BOOLEAN)
        {
            // Only a stored text equal to "T" becomes "true"; any other non-null text becomes
            // "false".
            if (value != null && !"T".equals(value))
                retval = "false";
            else
                retval = "true";
        }
        else if (dataType == IDfValue.DF_ID)
        {
            // The null ID string becomes empty, so an unset reference shows as a blank field.
            if (value == null || value.equals(DfId.DF_NULLID_STR))
                retval = "";
        }
        else if (dataType == IDfValue.DF_TIME)
        {
            if (value == null)
                retval = "";
            else if (value.equals("nulldate"))
                retval = "";
        }

        return retval;
    }

    /**
     * Removes every child first, so old text, CDATA or child elements never mix with the new
     * value. A null or empty value leaves the element with no children, and any other value
     * becomes a single CDATA section, so markup characters in it are not parsed as XML.
     */
    private static void setCDATAContent(Node node, String content)
    {
        Node child;

        while ((child = node.getFirstChild()) != null)
        {
            node.removeChild(child);
        }

        if (!(content == null || content.length() == 0))
        {
            node.appendChild(node.getOwnerDocument().createCDATASection(
                    content));
        }
    }

    /**
     * Fill a XFORMS document with values from IDfPersistentObject.
     * 
     * @param schemaStream
     * @param instanceStream
     * @param configStream
     * @param persistentObject
     * @return
     * @throws DfException
     */
    public Document getXMLDocument(InputStream schemaStream,
            InputStream instanceStream, InputStream configStream,
            IDfPersistentObject persistentObject) throws DfException
    {
        Document doc = null;

        try
        {
            // Here the supplied instance is kept and filled in place, so content that no rule
            // touches survives. The schema stream is consumed first, and the config stream must
            // rewind on reset.
            Schema schema = SchemaUtility.loadSchema(schemaStream);

            IDfXMLDocType docType = DfXMLUtils
                    .getXMLDoctype(new InputStreamReader(configStream));

            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) DfXMLUtils
                    .getConfigurationDTDAsStream(persistentObject.getSession(),
                            docType.getDTDSystemId());

            configStream.reset();

            DfAppLoader appLoader = new DfAppLoader();
            appLoader.setDTD(dtdBytes);

            IDfXMLApp app = appLoader.parseApp(configStream, false);

            // The instance is parsed only after the application loads, so a bad configuration
            // fails before the instance stream is read.
            doc = loadDocument(instanceStream);
            doc = getXMLDocument(schema, doc, app, persistentObject);

            return doc;
        }
        catch (SchemaException e)
        {
            throw new DfException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new DfException(e.getMessage());
        }
        catch (SAXException e)
        {
            throw new DfException(e.getMessage());
        }
    }

    /**
     * Parses with namespace support while external general and parameter entities and external DTD
     * loading are off, so the instance is read without fetching referenced files.
     */
    private Document loadDocument(InputStream stream) throws IOException,
            SAXException
    {
        DOMParser parser = new DOMParser();

        parser.setFeature("http://xml.org/sax/features/namespaces", true);
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        parser.parse(new InputSource(stream));

        return parser.getDocument();
    }

    /**
     * Reads the text at each non-ignored attribute's XPath into a list per attribute name, two-way
     * attributes first. Empty text is stored as a null entry so positions still line up.
     * Attributes with no match are left out, and a name present in both arrays keeps the later
     * list.
     */
    private Map<String, List<String>> queryAttributeValuesMap(
            Document xmlInstance, IDfXMLContentRule rule,
            List<String> ignoredAttrs) throws Exception
    {
        // A null ignore list is treated as ignoring nothing.
        if (ignoredAttrs == null)
            ignoredAttrs = new ArrayList<String>();

        DfApplication.DctmAttr[] twoWayDctmAttrs = rule.getTwoWayMetadata();
        DfApplication.DctmAttr[] oneWayDctmAttrs = rule.getMetaData();

        int size = twoWayDctmAttrs.length + oneWayDctmAttrs.length;
        DfApplication.DctmAttr[] dctmAttrs = new DfApplication.DctmAttr[size];
        System.arraycopy(twoWayDctmAttrs, 0, dctmAttrs, 0,
                twoWayDctmAttrs.length);
        System.arraycopy(oneWayDctmAttrs, 0, dctmAttrs, twoWayDctmAttrs.length,
                oneWayDctmAttrs.length);

        DfApplication.Variable[] variables = rule.getVariables();

        JXPathContext context = JXPathContext.newContext(xmlInstance);

        Map<String, List<String>> ret = new HashMap<String, List<String>>();

        for (DfApplication.DctmAttr dctmAttr : dctmAttrs)
        {
            String attributeName = dctmAttr.getName();

            if (!ignoredAttrs.contains(attributeName))
            {
                // The variable is named by the attribute's first template component, which must
                // exist and be a VarComponent, or the index or the cast fails.
                String variableName = ((DfApplication.VarComponent) dctmAttr
                        .getTemplate()[0]).getName();

                List<String> values = new Vector<String>();

                // Every variable with that name contributes its matches in variable order, all
                // into one list; this path has no doubled-prefix retry.
                for (DfApplication.Variable variable : variables)
                {
                    if (variableName != null
                            && variableName.equals(variable.getName()))
                    {
                        String xPath = XFormsStorageConfigUtil.getXPath(rule,
                                variable);

                        Iterator pointerIterator = context
                                .iteratePointers(xPath);

                        while (pointerIterator.hasNext())
                        {
                            Pointer pointer = (Pointer) pointerIterator.next();

                            if (pointer != null)
                            {
                                // The matched value must be a String; any other type throws here
                                // and the public caller wraps it in a DfException.
                                String val = (String) pointer.getValue();
                                if (val == null || val.length() == 0)
                                    values.add(null);
                                else
                                    values.add(val);
                            }
                        }
                    }
                }

                if (values.size() > 0)
                {
                    ret.put(attributeName, values);
                }
            }
        }

        return ret;
    }

    /**
     * Merges the per-rule maps; when two rules yield the same attribute name, the later rule's
     * list replaces the earlier one. The type name only chooses the ignore list, and no object is
     * matched.
     */
    private Map<String, List<String>> queryAttributeValuesMap(
            Document xmlInstance, IDfXMLApp app,
            Map<String, List<String>> ignoredAttsPerType) throws DfException,
            Exception
    {
        List<IDfXMLContentRule> rules = DfAppUtility.getXMLContentRules(app);
        Map<String, List<String>> ret = new HashMap<String, List<String>>();

        for (IDfXMLContentRule rule : rules)
        {
            String typeName = ((DfApplication.TextComponent) rule
                    .getObjectType()[0]).getValue();

            if (null == typeName || 0 == typeName.length())
            {
                // Fall back to the object type of the entity rule
                typeName = ((DfApplication.TextComponent) app.getEntityRule()
                        .getObjectType()[0]).getValue();
            }

            // ignoredAttsPerType must not be null; a type with no entry ignores nothing.
            List<String> ignoredAttrs = ignoredAttsPerType.get(typeName);

            if (ignoredAttrs == null)
                ignoredAttrs = new LinkedList<String>();

            Map<String, List<String>> item = queryAttributeValuesMap(
                    xmlInstance, rule, ignoredAttrs);

            for (String attributeName : item.keySet())
                ret.put(attributeName, item.get(attributeName));
        }

        return ret;
    }

    /**
     * Parses the instance and loads the application as the write direction does, but only reads
     * values; the session is used just to fetch the configuration DTD.
     */
    public Map<String, List<String>> queryAttributeValuesMap(
            InputStream xmlStream, InputStream configStream,
            Map<String, List<String>> ignoredAttrsPerType, IDfSession session)
            throws DfException
    {
        try
        {
            DocumentBuilder builder = DfParserFactory
                    .newDOMParser(false, false);
            builder.setErrorHandler(new DfErrorHandler());
            builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document xmlDoc = builder.parse(new InputSource(xmlStream));

            IDfXMLDocType docType = DfXMLUtils
                    .getXMLDoctype(new InputStreamReader(configStream));

            // reset must rewind the config stream, because the doctype read has consumed it and
            // parseApp reads it again.
            configStream.reset();

            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) DfXMLUtils
                    .getConfigurationDTDAsStream(session, docType
                            .getDTDSystemId());

            DfAppLoader appLoader = new DfAppLoader();
            appLoader.setDTD(dtdBytes);

            IDfXMLApp app = appLoader.parseApp(configStream, false);

            return queryAttributeValuesMap(xmlDoc, app, ignoredAttrsPerType);
        }
        catch (Exception e)
        {
            // Every exception, runtime ones included, becomes a DfException carrying only the
            // original message.
            throw new DfException(e.getMessage());
        }
    }
}
