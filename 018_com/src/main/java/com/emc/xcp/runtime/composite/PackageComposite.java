package com.emc.xcp.runtime.composite;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.XCPRuntimeException;
import com.emc.xcp.runtime.bean.ProcessDataBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite for package data.
 * These can included composite for packaged objects (document objects) and document objects in the workflow.
 * This will act somewhat as a wrapper for the composites of the packages, since we can have many packages types.
 */
public class PackageComposite implements Composite {

    /**
     * Map of the package name to the composite for that package.
     */
    private Map<String, Composite> packageNameToCompositeMap;

    /**
     * Id of the workitem whose packages are represented by this composite.
     */
    private IDfId id;

    /**
     * The contextnode for the packages xml element.
     */
    private CompositeNode rootContextNode;

    /**
     * The ProcessDataBean that is used to get data on the process.
     */
    private ProcessDataBean processDataBean;

    /**
     * Constructs the composite that allows getting the data of the packages.
     * @param id the id of the workitem whose data this composite represents.
     * @param packagesTree the root of the tree of packages.
     * @param dataBean the data bean that allows getting package data from documentum
     */
    public PackageComposite(final IDfId id, final DataTree packagesTree, final ProcessDataBean dataBean) throws DfException {
        // The DataTree constructor keeps the ProcessDataBean, which getData and setData use to
        // check package names and create missing packages.
        this.id = id;                 
        this.processDataBean = dataBean;
        this.rootContextNode = (CompositeNode) packagesTree.getContextNode();
        this.packageNameToCompositeMap = new HashMap<String, Composite>();        
        createPackageCompositeForDataTrees(dataBean.getExecutionContext(), packagesTree.getChildNodes());
    }

    /**
     * Constructs the composite that allows getting the data of the packages.
     * @param id the id of the workitem whose data this composite represents.
     * @param packagesTree the root of the tree of packages.
     * @param dataBean the data bean that allows getting package data from documentum
     */
    public PackageComposite(final IDfId id, final CompositeNode packagesTree, final ProcessDataBean dataBean) throws DfException {
        // This constructor also keeps the data bean, which getData and setData use for
        // packages absent from the map.
        this.id = id;                 
        this.processDataBean = dataBean;
        this.rootContextNode = packagesTree;
        this.packageNameToCompositeMap = new HashMap<String, Composite>();        
        createPackageCompositeForContextNodes(dataBean.getExecutionContext(), packagesTree.getChildNodes(new ContextNodeFilter[0]));
    }

    /**
     * For the given list of packages, creates a composite for the actual type of the package object.
     * @param executionContext the execution context for Documentum which provides access to Documentum.
     * @param childNodes the list of packages child contexnt nodes in the package xml element.
     * @throws DfException 
     */        
    private void createPackageCompositeForContextNodes(final ExecutionContext executionContext, final List<ContextNode> childNodes) throws DfException {
        for (ContextNode ctxNode : childNodes) {                
            String packageName = ctxNode.getName();
            // The package object is fetched without the creation flag used by the DataTree path.
            this.packageNameToCompositeMap.put(packageName, new DataTypeRelationComposite((CompositeNode)ctxNode, executionContext.getPackageObject(packageName)));
        }
    }
    
    /**
     * For the given list of packages, creates a composite for the actual type of the package object.
     * @param executionContext the execution context for Documentum which provides access to Documentum.
     * @param childNodes the list of packages child contexnt nodes in the package xml element.
     * @throws DfException 
     */        
    private void createPackageCompositeForDataTrees(final ExecutionContext executionContext, final List<DataTree> childNodes) throws DfException {
        for (DataTree dataTree : childNodes) {                
            String packageName = dataTree.getContextNode().getName();
            // The true flag is passed to getPackageObject here, while the ContextNode path calls
            // it without it.
            this.packageNameToCompositeMap.put(packageName, new DataTypeRelationComposite(executionContext.getSession(), dataTree, executionContext.getPackageObject(packageName, true)));
        }
    }

    @Override
    public Object getData(final String node) {
        /* the node will be in the format package.packagename.data */
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        // The path is expected as "packages.packagename.attr": path[0] must be the root name and
        // path[1] the package name, so a node without a second element throws
        // ArrayIndexOutOfBoundsException.
        String[] path = node.split("\\.");
        if (!path[0].equals(rootContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        String packageName = path[1];
        if (!this.packageNameToCompositeMap.containsKey(packageName)) {
            // A package declared on the workitem but missing from the map reads as null instead of
            // failing; only names unknown to the workitem raise an error.
            if (this.processDataBean.getExecutionContext().getAllPackagesType().containsKey(packageName)) {
                // packages exists, but no entry in the composite map exists
                return null;
            }
            // the package name is not a package of the workitem
            throw new IllegalArgumentException("Invalid node on package provided: " + node);
        }
        // The package composite receives the node with the root element removed, that is
        // "packagename.attr".
        return this.packageNameToCompositeMap.get(packageName).getData(thisPathElement);
    }

    @Override
    public boolean isAttributeNode(final String node) {
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = node.split("\\.");
        if (!path[0].equals(rootContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        if (path.length > 1) {
            // No null check here: an unknown package name throws NullPointerException instead of
            // IllegalArgumentException.
            return this.packageNameToCompositeMap.get(path[1]).isAttributeNode(thisPathElement);
        }
        return false;
    }

    @Override
    public void setData(final String node, final Object data) {
        /* the node will be in the format package.packagename.data */
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = node.split("\\.");
        if (!path[0].equals(rootContextNode.getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        String packageName = path[1];
        if (!this.packageNameToCompositeMap.containsKey(packageName)) {
            // Writing to a declared package that has no composite yet creates one on demand, so
            // later reads and saveChanges include it.
            if (this.processDataBean.getExecutionContext().getAllPackagesType().containsKey(packageName)) {
                // create the composite for the given package
                IDfPersistentObject pkgObj = null;
                try {
                    pkgObj = this.processDataBean.getExecutionContext().getPackageObject(packageName, true);
                } catch (DfException e) {
                    // DfException is checked, but setData declares none, so it is wrapped in the
                    // unchecked runtime exception.
                    throw new XCPRuntimeException("Error occurred while creating package: " + packageName, e);
                }
                this.packageNameToCompositeMap.put(packageName, new DataTypeRelationComposite((CompositeNode)rootContextNode.getChildNode(packageName), pkgObj));
            } else {
                throw new IllegalArgumentException("Invalid node on package provided: " + node);
            }
        }
        this.packageNameToCompositeMap.get(packageName).setData(thisPathElement, data);
    }

    @Override
    public Map<String, Object> getDataMap(final DataTree dataTree) {
        return getPackagesMap(dataTree.getChildNodes());
    }

    /**
     * Gets the data of the list of package nodes.
     * @param childNodes the child nodes of the process
     * @return the map with the process attribute name and value
     */
    private Map<String, Object> getPackagesMap(final List<DataTree> childNodes) {
        Map<String, Object> packageMap = new HashMap<>();
        for (DataTree childDataTree : childNodes) {
            // for each package, get the composite and its map
            Composite childComposite = getComposite(childDataTree.getContextNode().getName());
            // Packages without a composite map to a null value, which keeps every child name
            // present as a key.
            if (childComposite != null) {
                packageMap.put(childDataTree.getContextNode().getName(), childComposite.getDataMap(childDataTree));
            } else {
                packageMap.put(childDataTree.getContextNode().getName(), null);
            }
        }
        return packageMap;
    }

    @Override
    public ContextNode getContextNode() {
        return this.rootContextNode;
    }

    @Override
    public IDfId getObjectId() {
        return this.id;
    }

    @Override
    public Composite getComposite(final String packageName) {
        return this.packageNameToCompositeMap.get(packageName);
    }
    
    @Override
    public List<Composite> getComposites(String contextNodeName) {
        return Collections.emptyList();
    }
    /**
     * saves the data of the package composites to documentum
     */
    @Override
    public void saveChanges() {
        // Saving is delegated to each package composite, including those created lazily by
        // setData.
        for (Composite composite : this.packageNameToCompositeMap.values()) {
            composite.saveChanges();
        }
    }

}
