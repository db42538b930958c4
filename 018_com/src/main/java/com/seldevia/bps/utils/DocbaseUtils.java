/*
 * Static helpers that let process code read and write process data through an ExecutionContext and
 * a docbase session. getProcessDataValue and setProcessDataValue check the kind of
 * ProcessDataNode. They route to constants, execution data, primitive and repeating variables,
 * structured-data XML through XPath, workitem data, process parameters or application parameters.
 * Application parameters and foreign keys are looked up with DQL whose inserted values have their
 * single quotes doubled, run through executeQuery. Further helpers create session managers, create
 * modules through the client with a class-name fallback, and test ids, types and aspects.
 */
package com.seldevia.bps.utils;

import com.seldevia.bpm.utils.SchemaUtils;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.IndexNode;
import com.seldevia.bps.mapper.PersistentObjectNode;
import com.seldevia.bps.mapper.ProcessDataNode;
import com.seldevia.bps.mapper.WorkItemNode;
import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.bps.mapper.expression.ExpressionEvaluator;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfMultipleDocbaseModule;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfServiceInstantiationException;
import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.impl.IClientInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class DocbaseUtils {
    public static final String OBJECT_ID = "r_object_id";
    public static final String R_FOLDER_PATH = "r_folder_path";
    public static final String ACL = "acl";
    public static final String PARENT_ID = "parent_id";

    /**
     * Runtime-substitution tokens whose resolved text getRuntimeSubstValue parses into a Date
     * instead of returning it as a string.
     */
    private static final String WORKFLOW_STARTDATE = "workflow.start_date";
    private static final String TASK_CREATIONDATE = "task.creation_date";
    private static final String TASK_DUEDATE = "task.due_date";
    private static final String NOTE_CREATIONDATE = "note.creation_date";

    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private DocbaseUtils() {
    }

    /**
     * Instantiates module using docbase modules.
     * Falls back to instantiating the module explicitly by its class name when
     * the DfClient based instantiation fails.
     *
     * @param hostingDocbase Name of the hosting docbase for this module. Should be empty if
     *                       module is not a docbase module.
     * @throws DfException
     */
    public static Object newModule(String hostingDocbase, String moduleName, IDfSessionManager sessionManager) throws DfException {
        Object obj;
        IDfSession session = null;

        // The session here only serves newModuleEx to resolve and initialize the module, and it is
        // released in finally on both success and failure.
        try {
            session = sessionManager.newSession(hostingDocbase);
            obj = newModuleEx(session, moduleName, sessionManager);
        } catch (DfException ex) {
            // Any DfException, including one from opening the session, triggers the fallback:
            // moduleName is loaded as a plain class and built with its no-argument constructor,
            // with no init call. If the fallback fails for any reason, the original DfException is
            // rethrown, not the fallback's error.
            try {
                DfLogger.warn(
                        DocbaseUtils.class,
                        "Could not instantiate module using DfClient API",
                        new String[0],
                        ex
                );
                Class clazz = Class.forName(moduleName);
                obj = clazz.newInstance();
            } catch (Throwable t) {
                t.printStackTrace();
                throw ex;
            }
        } finally {
            // session is still null when newSession itself failed, so there is nothing to release.
            if (session != null) {
                sessionManager.release(session);
            }

        }

        return obj;
    }

    /**
     * Resolves the module class through the local client's internal lookup for this session and
     * creates it with its no-argument constructor. It then initializes the object by kind: a
     * single-docbase module gets the supplied session manager plus the session's docbase name, and
     * a multiple-docbase module gets the session's own session manager. Any other object is
     * returned without init. Reflection failures are wrapped as DfServiceInstantiationException.
     */
    public static Object newModuleEx(IDfSession session, String moduleName, IDfSessionManager sessionManager) throws DfException {
        try {

            Class clazz = ((IClientInternal) DfClient.getLocalClient()).getModuleClass(moduleName, session);
            Object moduleObject = clazz.newInstance();
            if (moduleObject instanceof DfSingleDocbaseModule) {
                ((DfSingleDocbaseModule) moduleObject).init(sessionManager, session.getDocbaseName());
            } else if (moduleObject instanceof DfMultipleDocbaseModule) {
                ((DfMultipleDocbaseModule) moduleObject).init(session.getSessionManager());
            }

            return moduleObject;
        } catch (InstantiationException e) {
            throw new DfServiceInstantiationException(e);
        } catch (IllegalAccessException e) {
            throw new DfServiceInstantiationException(e);
        }
    }

    /**
     * Instantiates module using docbase modules, with the session's own session manager.
     */
    public static Object newModule(IDfSession session, String moduleName) throws DfException {
        return newModuleEx(session, moduleName, session.getSessionManager());
    }

    /**
     * Builds a session manager from the local client and registers the user name and password as
     * its identity for docbaseName only; no session is opened here.
     */
    public static IDfSessionManager createIDfSessionManager(String docbaseName, String userName, String password) throws DfException {
        IDfSessionManager sessionMgr = DfClient.getLocalClient().newSessionManager();

        IDfLoginInfo loginInfo = new DfLoginInfo();
        loginInfo.setUser(userName);
        loginInfo.setPassword(password);

        sessionMgr.setIdentity(docbaseName, loginInfo);

        return sessionMgr;
    }

    private static final MessageFormat namespaceFinderQuery = new MessageFormat(
            "select namespace from xcp_artifact_bundle where any installedobjectid = ''{0}''"
    );

    @SuppressWarnings("unchecked")
    public static Object getProcessDataValue(ProcessDataNode pdNode, ExecutionContext context) throws DfException {
        // Checks the node's kind in a fixed order and returns from the first match, and a node
        // matching no branch raises a RuntimeException. Constants, process parameters, application
        // parameters and workitem data can only be read, because setProcessDataValue accepts just
        // a subset of these kinds.
        if (pdNode.isConstantType()) {
            return pdNode.getConstantValue();
        } else if (pdNode.isExecutionDataNodeNameType()) {
            return context.getExecutionData(pdNode.getExecDataNodeName());
        } else if (pdNode.isPersistentObjectType()) {
            return PackageUtils.getPersistentNodeValue(pdNode.getPersistentObjectNode(), context);
        } else if (pdNode.isRuntimeSubstitutionType()) {
            return getRuntimeSubstValue(context, pdNode);
        } else if (pdNode.isExecutionDataWorkitemType()) {
            return getExecutionDataWorkitemDataValue(context, pdNode.getWorkItemNode());
        } else if (pdNode.isPrimitiveRepeatingVariableType()) {
            return getRepeatingPrimitiveValue(pdNode, context);
        } else if (pdNode.isPrimitiveVariableType()) {
            String varName = pdNode.getVariableName();
            return context.getPrimitiveVariableValue(varName);
        } else if (pdNode.isVariableOfTypeSDT()) {
            // The XPath is rooted at the SDT name, so SDT order with attribute total gives
            // /order/total, because getAttrValue evaluates it against the variable's whole owner
            // document.
            String varName = pdNode.getVariableName();
            String attrName = pdNode.getVariableAttrExpr();

            Element variableValue = context.getStructuredDataTypeVariableValue(varName);
            return getAttrValue(variableValue, "/" + pdNode.getVariableSdtName() + "/" + attrName);
        } else if (pdNode.isProcessParameterType()) {
            String processParameterName = pdNode.getProcessParameterName();

            return context.getProcessParameterValue(processParameterName);
        } else if (pdNode.isApplicationParameterType()) {
            return getAppParameterValue(context.getSession(), pdNode.getAppParamNamespace(), pdNode.getAppParamName());
        }

        throw new RuntimeException("Invalid process data node" + pdNode.toString());
    }

    /**
     * In a MessageFormat pattern a doubled single quote prints one quote, so each argument lands
     * inside a quoted DQL literal; the arguments themselves are escaped separately with
     * escapeDqlLiteral.
     */
    private static final MessageFormat appParamQueryFormat = new MessageFormat(
            "select property_datatype, property_value from dmc_xcp_app_config where namespace = ''{0}'' and config_name = ''{1}''"
    );

    public static Object getAppParameterValue(IDfSession session, String namespace, String appParamName) throws DfException {
        IDfCollection coll = null;
        try {
            // Rows are scanned in result order, and the first row with a non-empty property_value
            // is converted using that row's property_datatype. Rows with empty values are skipped,
            // and if none is left a DfException is thrown after the loop.
            coll = executeQuery(session, appParamQueryFormat.format(new Object[]{escapeDqlLiteral(namespace), escapeDqlLiteral(appParamName)}), 4);
            while (coll.next()) {
                String value = coll.getString("property_value");
                if (!StringUtils.isEmpty(value)) {
                    return convertAppParamStringToObject(value, coll.getString("property_datatype"));
                }
            }
            throw new DfException("Unable to resolve parameter \"" + appParamName + "\" for namespace \"" + namespace + "\" value.");
        } finally {
            // A failure while closing is ignored so it cannot replace the value being returned or
            // the exception being thrown.
            if (coll != null) {
                try {
                    coll.close();
                } catch (DfException ignore) {
                }
            }
        }
    }

    /**
     * Type names match case-insensitively: INT with 42 gives the result of convertToInteger. An
     * unrecognized type is logged and the raw string is returned unchanged.
     */
    private static Object convertAppParamStringToObject(String value, String typeName) {
        if ("Datetime".equalsIgnoreCase(typeName)) {
            return SchemaUtils.deserializeDateTime(value);
        } else if ("string".equalsIgnoreCase(typeName) ||
                "dm_user".equalsIgnoreCase(typeName) ||
                "dm_group".equalsIgnoreCase(typeName)) {
            return value;
        } else if ("int".equalsIgnoreCase(typeName)) {
            return ClassConversionUtils.convertToInteger(value);
        } else if ("float".equalsIgnoreCase(typeName)) {
            return ClassConversionUtils.convertToDouble(value);
        } else if ("boolean".equalsIgnoreCase(typeName)) {
            return ClassConversionUtils.convertToBoolean(value);
        } else {
            DfLogger.warn(DocbaseUtils.class, "Unable to convert to type {0} for app param string value: {1} ", new String[] {typeName, value}, null);
            return value;
        }
    }

    private static Object getRuntimeSubstValue(ExecutionContext context, ProcessDataNode pdNode) throws DfException {
        String resolvedString = context.getRunTimeSubstData(pdNode.getParamSubstToken());

        String substToken = pdNode.getParamSubstToken();
        // Only the four date tokens are converted; any other token returns the resolved text as
        // is, which may be null.
        if (substToken.equals(WORKFLOW_STARTDATE)
                || substToken.equals(TASK_CREATIONDATE)
                || substToken.equals(TASK_DUEDATE)
                || substToken.equals(NOTE_CREATIONDATE)) {
            // Blank text or the marker nulldate, in any letter case, means no date and yields null
            // instead of a parse error.
            if (resolvedString == null || resolvedString.trim().length() == 0 || resolvedString.equalsIgnoreCase("nulldate")) {
                return null;
            } else {
                try {
                    // A new SimpleDateFormat is created for each call because that class is not
                    // thread-safe. Text not matching month/day/year hours:minutes:seconds becomes
                    // a RuntimeException.
                    return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(resolvedString);
                } catch (ParseException e) {
                    throw new RuntimeException("Cannot parse " + resolvedString + " using format " + "MM/dd/yyyy HH:mm:ss");
                }
            }
        } else {
            return resolvedString;
        }
    }

    private static Object getExecutionDataWorkitemDataValue(ExecutionContext context, WorkItemNode workItemNode) throws DfException {
        try {
            // Both the workitem ids and the extractor that reads their attributes come from
            // execution data under fixed keys. A missing or empty workitem array yields null
            // before the node type is looked at.
            String[] workitems = (String[]) context.getExecutionData("all_workitems");
            if (workitems != null && workitems.length != 0) {
                DataExtractor<String> dataExtractor = (DataExtractor<String>) context.getExecutionData("workitem_evaluator");
                // Expression nodes filter the workitems through ExpressionEvaluator and read the
                // attribute from the one it returns, or give null when it returns nothing.
                if (workItemNode.isExpressionType()) {
                    String filteredWorkItem = ExpressionEvaluator.evaluate(workitems, workItemNode.getExpression(), dataExtractor);
                    if (filteredWorkItem != null) {
                        return dataExtractor.getValue(filteredWorkItem, workItemNode.getAttributeName());
                    }
                    return null;
                }

                if (workItemNode.isIndexType()) {
                    if (workItemNode.isLastIndex()) {
                        return dataExtractor.getValue(workitems[workitems.length - 1], workItemNode.getAttributeName());
                    }

                    if (workItemNode.isAllIndex()) {
                        // Collects the attribute from every workitem, in array order, into a new
                        // list.
                        List<Object> data = new ArrayList<Object>();
                        for (String workitem : workitems) {
                            data.add(dataExtractor.getValue(workitem, workItemNode.getAttributeName()));
                        }

                        return data;
                    }

                    // Indices past the end are clamped to the last workitem: with 3 workitems,
                    // index 7 reads workitems[2].
                    int index = workItemNode.getIndex() >= workitems.length - 1 ? workitems.length - 1 : workItemNode.getIndex();
                    return dataExtractor.getValue(workitems[index], workItemNode.getAttributeName());
                }
            } else {
                return null;
            }
        } catch (DfException dfEx) {
            throw dfEx;
        } catch (Exception e) {
            throw new RuntimeException("Error occured while getting Workitem data value", e);
        }
        // Reached only when the workitem array is non-empty and the node is neither expression nor
        // index type.
        throw new RuntimeException("WorkItemNode is of invalid type for: " + workItemNode.getAttributeName());
    }

    private static Object getRepeatingPrimitiveValue(ProcessDataNode pdNode, ExecutionContext context) throws DfException {
        String varName = pdNode.getVariableName();
        List<Object> objects = context.getRepeatingPrimitiveVariableValue(varName);
        // With no stored values an empty list is returned instead of null, and the index is not
        // used. Otherwise MultiValueData picks the entry named by the index string.
        if (objects != null && !objects.isEmpty()) {
            IndexNode index = pdNode.getVariableIndex();
            MultiValueData<Object> multiValueData = new MultiValueData<Object>(objects);
            return multiValueData.selectValue(index.getIndexStr());
        } else {
            return new ArrayList<Object>();
        }
    }

    /**
     * Evaluates expr against the owner document of attrValue, so the path starts at that
     * document's root and not at the element. Multi-valued expressions return a List, and a result
     * holding exactly one null entry counts as no value and gives an empty list. Single-valued
     * expressions return the value itself. XPath and parser setup errors are wrapped in
     * DfException with expr as its argument.
     */
    public static Object getAttrValue(Element attrValue, String expr) throws DfException {
        try {
            XPathExpression xpathExpr = new XPathExpression(expr);
            Object retValue;
            if (xpathExpr.isMultiValued()) {
                Object[] selectedValues = XPathUtils.getValuesAsObj(attrValue.getOwnerDocument(), xpathExpr);
                if (selectedValues == null || selectedValues.length != 1 || selectedValues[0] != null) {
                    retValue = Arrays.asList(selectedValues);
                } else {
                    retValue = new ArrayList<Object>();
                }
            } else {
                retValue = XPathUtils.getValueAsObj(attrValue.getOwnerDocument(), xpathExpr);
            }

            return retValue;
        } catch (XPathExpressionException ex) {
            throw new DfException("Error in retrieving value of SDT attr {0}", new String[]{expr}, ex);
        } catch (ParserConfigurationException ex) {
            throw new DfException("Error in retrieving value of SDT attr {0}", new String[]{expr}, ex);
        }
    }


    /**
     * A null value, or an empty List, writes nothing and leaves the target unchanged, so an empty
     * list cannot clear a value. Only the persistent-object branch uses targetWriteOption. Kinds
     * with no setter, such as constants, raise a RuntimeException.
     */
    public static void setProcessDataValue(ProcessDataNode pdNode, ExecutionContext context, Object value, int targetWriteOption) throws DfException {
        if (value == null) return;

        if (value instanceof List && ((List) value).size() == 0) return;

        if (pdNode.isPersistentObjectType()) {
            PersistentObjectNode packageNode = pdNode.getPersistentObjectNode();
            PackageUtils.setPersistentNodeValue(packageNode, context, value, targetWriteOption);
        } else if (pdNode.isPrimitiveRepeatingVariableType()) {
            setRepeatingPrimitiveVariableValue(pdNode, context, value);
        } else if (pdNode.isPrimitiveVariableType()) {
            setPrimitiveVariableValue(pdNode, context, value);
        } else if (pdNode.isVariableOfTypeSDT()) {
            setSDTVariableValue(pdNode, context, value);
        } else if (pdNode.isRuntimeSubstitutionType()) {
            setRuntimeSubstValue(pdNode.getParamSubstToken(), context, value);
        } else {

            throw new RuntimeException("Invalid process data node" + pdNode.toString());
        }
    }


    /**
     * setting runtime substitution value to the current execution context.
     */
    private static void setRuntimeSubstValue(String attrName,
                                             ExecutionContext context, Object attrValue) throws DfException {
        context.setExecutionData(attrName, attrValue);
    }

    public static void setProcessDataValue(ProcessDataNode pdNode, ExecutionContext context, Object value) throws DfException {
        // Passes write option 3, which only persistent-object targets use.
        setProcessDataValue(pdNode, context, value, 3);
    }

    private static void setSDTVariableValue(ProcessDataNode pdNode, ExecutionContext context, Object value) throws DfException {
        String varName = pdNode.getVariableName();
        String sdtName = pdNode.getVariableSdtName();
        String attrName = pdNode.getVariableAttrExpr();
        // Builds the same /sdtName/attrExpr path that getProcessDataValue reads, so the same node
        // reads back what it wrote.
        String expr = "/" + sdtName + "/" + attrName;

        // The whole variable element is fetched, updated inside its document and stored again,
        // since only one attribute path changes.
        Element existingValue = context.getStructuredDataTypeVariableValue(varName);
        existingValue = updateElementValue(existingValue, expr, value);
        context.setStructuredDataTypeVariableValue(varName, existingValue);

    }

    /**
     * Writes value at expr into the existing element's document, or into a new document when
     * existingValue is null. It returns that document's root element, which callers store; that
     * root need not be the element passed in.
     */
    public static Element updateElementValue(Element existingValue, String expr, Object value) throws DfException {
        try {
            Document existingValueDoc;
            if (existingValue != null) {
                existingValueDoc = existingValue.getOwnerDocument();
            } else {
                existingValueDoc = XMLUtils.newDocument();
            }

            XPathExpression xPathExpr = new XPathExpression(expr);
            setXPathValue(existingValueDoc, xPathExpr, value);

            return existingValueDoc.getDocumentElement();
        } catch (ParserConfigurationException ex) {
            throw new DfException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static void setXPathValue(Document existingValueDoc, XPathExpression xPathExpr, Object value) {
        // Lists and object arrays are written as multiple values through setValues; any other
        // object is written as a single value.
        if (value instanceof List) {
            XPathUtils.setValues(existingValueDoc, xPathExpr.getXPathNodeDetails(), ((List) value).toArray());
        } else if (value instanceof Object[]) {
            Object[] valueList = (Object[]) value;
            XPathUtils.setValues(existingValueDoc, xPathExpr.getXPathNodeDetails(), valueList);
        } else {
            XPathUtils.setValue(existingValueDoc, xPathExpr.getXPathNodeDetails(), value);
        }
    }

    private static void setPrimitiveVariableValue(ProcessDataNode pdNode, ExecutionContext context, Object value) throws DfException {
        String varName = pdNode.getVariableName();
        context.setPrimitiveObjectValue(varName, value);
    }

    @SuppressWarnings("unchecked")
    private static void setRepeatingPrimitiveVariableValue(ProcessDataNode pdNode, ExecutionContext context, Object value) throws DfException {
        String varName = pdNode.getVariableName();
        List<Object> objects = context.getRepeatingPrimitiveVariableValue(varName);
        MultiValueData<Object> multiValueData = new MultiValueData<Object>(objects);
        IndexNode index = pdNode.getVariableIndex();
        // A list is spread element by element only when values already exist and the index is not
        // last. Each element is passed with its position i (0, 1, 2 for a three-element list)
        // alongside the index string. In every other case the value goes to setValue whole.
        if (value instanceof List && !objects.isEmpty() && !index.isLast()) {
            List valueList = (List) value;
            int i = 0;

            for (Object val : valueList) {
                multiValueData.setValue(index.getIndexStr(), i++, val);
            }

        } else {
            multiValueData.setValue(index.getIndexStr(), value);
        }

        // The updated values list is stored back under the same variable name.
        context.setRepeatingPrimitiveObjectValue(varName, multiValueData.getValuesList());
    }

    /**
     * Returns one path per folder the object is linked to, in folder-id order, taking each
     * folder's first path; an object in no folder gives an empty list.
     */
    public static List<String> getAllFolderPaths(IDfSysObject obj) throws DfException {
        List<String> folderPaths = new ArrayList<String>();
        for (int i = 0; i < obj.getFolderIdCount(); ++i) {
            folderPaths.add(PackageUtils.getDestinationFolder(obj, i).getFolderPath(0));
        }
        return folderPaths;
    }

    /**
     * Runs dqlQuery with the given query type and returns the open collection, which the caller
     * must close. A DfException is rethrown with the query text and type added to its message.
     */
    public static IDfCollection executeQuery(IDfSession session, String dqlQuery, int queryType) throws DfException {
        try {
            IDfQuery query = new DfQuery();
            query.setDQL(dqlQuery);
            return query.execute(session, queryType);
        } catch (DfException e) {
            throw new DfException("Error occurred while executing query: " + dqlQuery + " for query type: " + queryType, e);
        }
    }

    // Doubles single quotes so the value stays inside a quoted DQL literal.
    private static String escapeDqlLiteral(String value) {
        // For example a'b becomes a''b; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Checks whether the id is an object id of an existing object.
     */
    public static boolean isIdValid(IDfSession session, String objectId) throws DfException {
        // The format check comes first so a malformed id returns false without a repository
        // lookup; a null result from getObject also means false.
        IDfId id = new DfId(objectId);
        if (!id.isObjectId()) {
            return false;
        }
        if (session.getObject(id) == null) {
            return false;
        }

        return true;
    }

    /**
     * Checks if the type name is valid with database.
     */
    public static boolean isValidType(IDfSession session, String typeName) throws DfException {
        return session.getType(typeName) != null;
    }

    /**
     * Builds a query using parent and child type, then getting the foreign key
     * name from by executing a DQL Query using these parameters.
     */
    public static String getForeignKeyName(IDfSession session, String parentType, String childType) throws DfException {
        // Parent and child type are escaped before going into the quoted literals.
        StringBuilder buf = new StringBuilder();
        buf.append("select relation_name from dm_foreign_key where parent_type='");
        buf.append(escapeDqlLiteral(parentType)).append("' ");
        buf.append("and child_type='").append(escapeDqlLiteral(childType)).append("' ");
        IDfCollection collection = null;
        try {
            collection = executeQuery(session, buf.toString(), 4);
            // Only the first row is read; no row means no foreign key between the two types and
            // gives null.
            if (!collection.next()) {
                return null;
            }
            IDfTypedObject rowObject = collection.getTypedObject();
            return rowObject.getString("relation_name");
        } finally {
            // Closed in finally because the collection is still open on the early return and when
            // an exception is thrown.
            if (collection != null) {
                collection.close();
            }
        }

    }

    /**
     * Case-sensitive exact match against each attached aspect name; false when no aspect matches
     * or none is attached.
     */
    public static boolean containsAspect(String aspectName, IDfAspects aspect) throws DfException {
        IDfList aspectNames = aspect.getAspects();
        for (int i = 0; i < aspectNames.getCount(); ++i) {
            String thisAspectName = aspectNames.getString(i);
            if (thisAspectName.equals(aspectName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Attaches only when the aspect is missing, so repeated calls do not attach it twice; the
     * object must be an IDfAspects or the cast fails, and no callback is passed.
     */
    public static void addAspect(String aspectName, IDfSysObject sysobject) throws DfException {
        IDfAspects aspects = (IDfAspects) sysobject;
        if (!containsAspect(aspectName, aspects)) {
            aspects.attachAspect(aspectName, null);
        }
    }
}
