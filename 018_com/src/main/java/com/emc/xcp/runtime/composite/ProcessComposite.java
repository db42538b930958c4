package com.emc.xcp.runtime.composite;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.ProcessDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Composite for the data in the enture process (data accessible by the ProcessDataBean).
 */
public class ProcessComposite implements Composite {

    /**
     * The context node of the root data element.
     */
    private ContextNode rootContextNode;

    /**
     * The data bean that allows access to data of the process.
     */
    private ProcessDataBean dataBean;

    /**
     * List of attachment composite objects.
     */
    private List<Composite> attachmentComposites;

    /**
     * Map of the child element name to the composite of the data under the element
     */
    private Map<String, Composite> processComposite;

    /**
     * Id of the object that the process is for. if none exists, the value defaults to DfId.DF_NULLID value.
     */
    private IDfId id;

    /**
     * Constructor for building the process composite.
     * Based on the type of designtime data, one of the composite
     * types is created.
     * @param executionContext the execution context that provides access to the process
     * @param processTree the data tree of the root element
     */
    public ProcessComposite(final ExecutionContext executionContext, final DataTree processTree)
            throws DfException {
        // The workitem id is preferred; the workflow id is used only when no workitem id exists,
        // and DF_NULLID when neither does.
        String execId = getWorkItemOrWorkflowId(executionContext);
        this.id = (execId != null) ? new DfId(execId) : DfId.DF_NULLID;
        this.processComposite = new HashMap<String, Composite>();
        this.rootContextNode = processTree.getContextNode();
        this.dataBean = new ProcessDataBean(executionContext);
        this.attachmentComposites = new ArrayList<>();
        /* inspect child objects to create their composite objects */
        for (DataTree childTree : processTree.getChildNodes()) {
            // Child element names are matched case-insensitively but stored under lower-case keys,
            // which getComposite and getData rely on by lower-casing their lookup.
            if (childTree.getContextNode().getName().equalsIgnoreCase("packages")) {
                this.processComposite.put("packages", new PackageComposite(id, childTree, this.dataBean));
            } else if (childTree.getContextNode().getName().equalsIgnoreCase("variables")) {
                this.processComposite.put("variables", new ProcessVariableComposite(this.id, childTree, this.dataBean));
            } else if (childTree.getContextNode().getName().equalsIgnoreCase("attachments")) {
                // Attachments are kept in a separate list, one composite per attachment object,
                // not in the name map.
                createAttachmentComposite(processTree, executionContext, childTree.getChildNodes());
            } else if (childTree.getContextNode().getName().equalsIgnoreCase("process_instance")) {
                // process_instance and task share the same composite type and differ only in their
                // key.
                this.processComposite.put("process_instance", new ExecutionDataComposite(this.id, childTree, dataBean));
            } else if (childTree.getContextNode().getName().equalsIgnoreCase("task")) {
                this.processComposite.put("task", new ExecutionDataComposite(this.id, childTree, dataBean));
            } else if (childTree.getContextNode().getName().equalsIgnoreCase("parameters")) {
                this.processComposite.put("parameters", new AppParameterComposite(executionContext.getSession(),
                        (CompositeNode) childTree.getContextNode()));
            }
        }
    }
    
    /**
     * Gets the workflow or workitem id for the current process.
     * @param executionContext execution context that provides access to information on the process
     * @return the value of the workitem or workflow id for the given process, if none exists the value is null
     */
    private String getWorkItemOrWorkflowId(final ExecutionContext executionContext) {
        String execId = (String) executionContext.getExecutionData("WORKITEM_ID");
        if (execId == null) {
            execId = (String) executionContext.getExecutionData("WORKFLOW_ID");
        }
        return execId;
    }
    
    /**
     * Gets the attachment composite objects for this process. An attachment is an extra document that can be associated to a process instance, but
     * not be part of a package.
     * @param processTree
     * @param executionContext
     * @param list
     * @throws DfException
     */
    private void createAttachmentComposite(final DataTree processTree, final ExecutionContext executionContext,
            List<DataTree> list) throws DfException {
        // The list argument is not used; the composites come from all attachment objects of the
        // execution context, each built against the whole process tree.
        Iterator<IDfPersistentObject> iter = executionContext.getAllAttachmentObjects();
        while (iter.hasNext()) {
            IDfPersistentObject attachmentObj = iter.next();
            this.attachmentComposites.add(new DataTypeRelationComposite(executionContext.getSession(), processTree,
                    attachmentObj));
        }
    }
    
    /**
     * Gets the attachment composite objects for this process. An attachment is an extra document that can be associated to a process instance, but
     * not be part of a package.
     * @param processTree
     * @param executionContext
     * @param list
     * @throws DfException
     */
    private void createAttachmentComposite(final CompositeNode processTree, final ExecutionContext executionContext,
            List<ContextNode> list) throws DfException {
        // Same as the DataTree variant, but composites are built from the context node with no
        // session.
        Iterator<IDfPersistentObject> iter = executionContext.getAllAttachmentObjects();
        while (iter.hasNext()) {
            IDfPersistentObject attachmentObj = iter.next();
            this.attachmentComposites.add(new DataTypeRelationComposite(processTree, attachmentObj));
        }
    }

    @Override
    public Object getData(final String node) {
        /* the node will be in the format type.data (note: type can be process_instance,
         * parameters etc. (these are strings, not enums, since composite is independent
         * of process builder */
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = null;
        // A node must have at least one dot, or it is rejected before path[1] is read.
        if (node.contains(".")) {
            path = node.split("\\.");
        } else {
            throw new IllegalArgumentException("Unsupported node: " + node);
        }
        // path[1] is the data type; a node with a single trailing element after the dot still has
        // path[1], but "root." would fail here.
        String type = path[1];
        // A "parameters" type is read through the application parameter composite that the
        // constructor stored for it.
        if (!isExecutionData(type) && !isProcessVariable(type) && !isProcessPackage(type) && !isApplicationParameter(type)) {
            if (isAttachment(type)) {
                List<Object> values = new ArrayList<Object>();
                // Strips "root.attachments." so every attachment composite receives the same
                // relative node; the result is one value per attachment in list order.
                String prefixPath = path[0] + "." + path[1] + ".";
                String attachmentNode = node.substring(prefixPath.length());
                for (Composite attachmentComposite : this.attachmentComposites) {
                    values.add(attachmentComposite.getData(attachmentNode));
                }
                return values;
            } else {
                throw new IllegalArgumentException("Unsupported node: " + node);
            }
        } else {
            // The lookup key is lower-cased to match how the constructor stored it.
            return this.processComposite.get(type.toLowerCase()).getData(thisPathElement);
        }
    }

    @Override
    public boolean isAttributeNode(final String node) {
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = node.split("\\.");
        if (!path[0].equals(rootContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        if (path.length > 1) {
            if (isExecutionData(path[1]) || isProcessVariable(path[1]) || isProcessPackage(path[1])
                    || isApplicationParameter(path[1])) {
                if (path.length > 2) {
                    // Unlike getData and setData, path[1] is not lower-cased here, so a mixed-case
                    // type finds no composite.
                    return this.processComposite.get(path[1]).isAttributeNode(thisPathElement);
                }
            } else if (isAttachment(path[1])) {
                String prefixPath = path[0] + "." + path[1] + ".";
                String attachmentNode = node.substring(prefixPath.length());
                // Attachments share a type definition, so the first composite answers for all;
                // with no attachments the node is reported as an attribute.
                if (this.attachmentComposites.size() > 0) {
                    return this.attachmentComposites.get(0).isAttributeNode(attachmentNode);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setData(final String node, final Object data) {
        /* the node will be in the format type.data */
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = null;
        if (node.contains(".")) {
            path = node.split("\\.");
        } else {
            throw new IllegalArgumentException("Unsupported node: " + node);
        }
        // The type is lower-cased here, so both the isParameter check and the map lookup see lower
        // case.
        String type = path[1].toLowerCase();
        if (!isExecutionData(type) && !isProcessVariable(type) && !isProcessPackage(type) && !isApplicationParameter(type)) {
            if (isAttachment(type)) {
                throw new UnsupportedOperationException("Attachment setter is not yet supported");
            } else {
                throw new IllegalArgumentException("Unsupported node: " + node);
            }
        } else {
            this.processComposite.get(type).setData(thisPathElement, data);
        }
    }

    @Override
    public ContextNode getContextNode() {
        return this.rootContextNode;
    }

    @Override
    public Map<String, Object> getDataMap(final DataTree dataTree) {
        return getProcessMap(dataTree.getChildNodes());
    }

    /**
     * Gets the data of the list of process nodes.
     * @param childNodes the child nodes of the process
     * @return the map with the process attribute name and value
     */
    private Map<String, Object> getProcessMap(final List<DataTree> childNodes) {
        Map<String, Object> processDataMap = new HashMap<>();
        for (DataTree childDataTree : childNodes) {
            Object value;
            // Repeating children collect one data map per composite; only attachments return a
            // non-empty list from getComposites.
            if (childDataTree.getContextNode().isRepeating()) {
                List<Object> valueList = new ArrayList<>();
                List<Composite> childComposites = getComposites(childDataTree.getContextNode().getName());
                for (Composite childComposite : childComposites) {
                    valueList.add(childComposite.getDataMap(childDataTree));
                }
                value = valueList;
            } else {
                /* getting a single composite */
                Composite childComposite = getComposite(childDataTree.getContextNode().getName());
                // No null check: a non-repeating child with no stored composite throws
                // NullPointerException.
                value = childComposite.getDataMap(childDataTree);
            }
            processDataMap.put(childDataTree.getContextNode().getName(), value);
        }
        return processDataMap;
    }

    @Override
    public IDfId getObjectId() {
        return this.id;
    }

    @Override
    public Composite getComposite(final String contextNodeName) {
        return this.processComposite.get(contextNodeName.toLowerCase());
    }

    @Override
    public List<Composite> getComposites(String contextNodeName) {
        if (isAttachment(contextNodeName)) {
            return this.attachmentComposites;
        } else {
            return Collections.emptyList();
        }
    }

    private static boolean isExecutionData(final String type) {
        return "process_instance".equalsIgnoreCase(type) || "task".equalsIgnoreCase(type);
    }

    private boolean isApplicationParameter(final String type) {
        // Unlike the other type checks this comparison is case-sensitive.
        return "parameters".equals(type);
    }

    private boolean isProcessPackage(final String type) {
        return "packages".equalsIgnoreCase(type);
    }

    private boolean isProcessVariable(final String type) {
        return "variables".equalsIgnoreCase(type);
    }

    private boolean isAttachment(final String type) {
        return "attachments".equalsIgnoreCase(type);
    }

    @Override
    public void saveChanges() {
        // The process bean is saved first; package objects are saved separately because they hold
        // their own data.
        this.dataBean.save();
        // we also need to save package data changes as well
        Composite packageComposite = this.processComposite.get("packages");
        if (packageComposite != null) {
            packageComposite.saveChanges();
        }
    }   
}
