/*
 * Exposes a process's data through a ProcessComposite and also keeps one PersistenceDataProvider
 * per package, keyed by the package node name. The constructor builds the composite first and then
 * scans the root's children by name, ignoring case. Each child of a "packages" node gets a
 * provider built on that package's existing composite, and that provider loads its data
 * immediately. Reads, writes, the data map and saveChanges go through the process composite.
 * Package providers are looked up by name.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.Composite;
import com.emc.xcp.runtime.composite.ProcessComposite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is data provider to process.
 */
public class ProcessDataProvider implements DataProvider, Saveable {

	private ProcessComposite thisDataComposite;

	private ContextNode rootContextNode;

	// <Context Node Name, Data Provider>
	private Map<String, DataProvider> packageNameToDataProviderMap;

	private DataProvider attachmentDataProvider;

	private DataProvider primitiveVarsDataProvider;

	private DataTree dataTree;

	// Initialize the package data providers and the attachment data provider
	public ProcessDataProvider(ExecutionContext executionContext, DataTree dataTree) throws DfException {

		this.dataTree = dataTree;
		this.rootContextNode = dataTree.getContextNode();
		this.packageNameToDataProviderMap = new HashMap<String, DataProvider>();

		// The composite must exist before the loop, because populatePackageDataProvider reads the
		// "packages" composite from it.
		this.thisDataComposite = new ProcessComposite(executionContext, dataTree);

		for (DataTree childDataTree : dataTree.getChildNodes()) {
			// Matching ignores case, so a node named "Packages" also qualifies. Both name checks
			// run for every child.
			if ("packages".equalsIgnoreCase(childDataTree.getContextNode().getName())) {
				populatePackageDataProvider(executionContext.getSession(), childDataTree.getChildNodes());
			}

			if ("attachments".equalsIgnoreCase(childDataTree.getContextNode().getName())) {
				createAttachmentDataProvider(executionContext.getSession(), childDataTree.getChildNodes());
			}
		}

	}

	private void populatePackageDataProvider(IDfSession session, List<DataTree> packages) throws DfException {

		// Requires the process composite to hold a "packages" composite, with a child composite
		// for each package node name.
		Composite packagesComposite = thisDataComposite.getComposite("packages");

		for (DataTree pkg : packages) {

			Composite packageComposite = packagesComposite.getComposite(pkg.getContextNode().getName());

			IDfId packageComponentId = packageComposite.getObjectId();

			// Create the package data provider with the package context node as
			// root
			DataProvider packageDataProvider = new PersistenceDataProvider(session, pkg, packageComponentId, packageComposite);
			// A later package with the same node name replaces the earlier provider.
			packageNameToDataProviderMap.put(pkg.getContextNode().getName(), packageDataProvider);
		}

	}

	private void createAttachmentDataProvider(IDfSession session, List<DataTree> childNodes) {

	}

	@Override
	public Object getData(String node) {

		return thisDataComposite.getData(node);
	}

	@Override
	public boolean isAttributeNode(String node) {
		return thisDataComposite.isAttributeNode(node);
	}

	@Override
	public void setData(String node, Object data) {
		thisDataComposite.setData(node, data);
	}

	@Override
	public Map<String, Object> getData() {

		if (this.dataTree == null) {
			throw new IllegalStateException("Cannot get data map when data tree is null");
		}

		Map<String, Object> processMap = new HashMap<>();
		// The result has one entry keyed by the root node name, which maps to the process
		// composite's data map.
		processMap.put(this.dataTree.getContextNode().getName(), thisDataComposite.getDataMap(dataTree));
		return processMap;
	}

	@Override
	public ContextNode getContextNode() {
		return this.rootContextNode;
	}

	@Override
	public Composite getComposite() {
		return this.thisDataComposite;
	}

	public DataProvider getPackageDataProvider(String packageName) {

		// Returns null for an unknown name. The lookup is case-sensitive, unlike the "packages"
		// match.
		return packageNameToDataProviderMap.get(packageName);
	}

	public DataProvider getPrimitiveVariablesDataProvider() {
		return primitiveVarsDataProvider;
	}

	public DataProvider getAttachmentDataProvider() {
		return attachmentDataProvider;
	}

	/**
	 * Delegates only to the process composite.
	 */
	public void saveChanges() {
		thisDataComposite.saveChanges();

	}


}
