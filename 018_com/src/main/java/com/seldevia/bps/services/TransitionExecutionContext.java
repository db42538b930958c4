/*
 * Minimal ExecutionContext bound to one workitem and session, used for transitions. It supports
 * getSession, reading package objects, and reading single and repeating primitive variables, which
 * it delegates to the workitem. Every other operation, including save and destroy, throws
 * UnsupportedOperationException. On first use, a package lookup loads every package name and
 * component id for the workitem's workflow and activity sequence number in one query. Later
 * lookups are answered from that map.
 */
package com.seldevia.bps.services;

import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.ResourceContext;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class TransitionExecutionContext implements ExecutionContext {

	private IDfSession session;
	private IDfWorkitemEx workitem;
	/**
	 * Null until the first getPackageObject call, then filled once and never reloaded, so this
	 * instance does not see packages added afterwards.
	 */
	private Map<String, IDfId> packageNameToComponentIdMap = null;

	public TransitionExecutionContext(IDfSession session,
		IDfWorkitemEx workitem) {
		this.session = session;
		// Neither argument is checked here. A null workitem fails only when a package or variable
		// is first read.
		this.workitem = workitem;
	}

	public IDfSession getSession() {
		return session;
	}

	/**
	 * Listing package types is unsupported; only individual package lookups by name work.
	 */
	public Map<String, String> getAllPackagesType() {
		throw new UnsupportedOperationException();
	}

	public IDfPersistentObject getPackageObject(String pkgName, boolean create)
		throws DfException {
		// Creating packages is not supported; only create == false falls through to the lookup.
		if (create) {
			throw new UnsupportedOperationException();
		}
		return getPackageObject(pkgName);
	}

	public IDfPersistentObject getPackageObject(String pkgName)
		throws DfException {
		if (packageNameToComponentIdMap == null) {
			packageNameToComponentIdMap = new HashMap<String, IDfId>();
			String queryStr = "select r_package_name, r_component_id from dmi_package where r_workflow_id = '"
				+ this.workitem.getWorkflowId()
				+ "' and r_act_seqno = "
				+ workitem.getActSeqno();
			IDfQuery query = new DfQuery(queryStr);
			IDfCollection coll = null;
			try {
				// The finally block closes the collection whether iteration finishes or throws.
				coll = query.execute(session, IDfQuery.DF_EXEC_QUERY);
				while (coll.next()) {
					String packageName = coll.getString("r_package_name");
					IDfId componentId = coll.getId("r_component_id");
					// Rows are keyed by package name, so if two rows share a name the later row's
					// component id wins.
					packageNameToComponentIdMap.put(packageName, componentId);
				}
			} finally {
				if (coll != null) {
					coll.close();
				}
			}
		}

		IDfId componentId = packageNameToComponentIdMap.get(pkgName);
		// An unknown package name yields null rather than an exception. A known one is fetched
		// from the session again on each call.
		if (componentId == null) {
			return null;
		} else {
			return session.getObject(componentId);
		}
	}

	/**
	 * Attachments, execution data, transient data, resources, forms and related objects are all
	 * unavailable here.
	 */
	public Iterator<IDfPersistentObject> getAllAttachmentObjects() {
		throw new UnsupportedOperationException();
	}

	public Iterator<String> getAllAttachmentsWithType() {
		throw new UnsupportedOperationException();
	}

	public IDfPersistentObject getAttachmentObject(String attachmentIndex,
		int offset, boolean create, String type) throws DfException {
		throw new UnsupportedOperationException();
	}

	public void setAttachmentObject(String attachmentIndex,
		int offset, IDfPersistentObject attchmtObj) throws DfException {
		throw new UnsupportedOperationException();

	}

	public Object getExecutionData(String propName) {
		throw new UnsupportedOperationException();
	}

	public void setExecutionData(String propName, Object propValue)
		throws DfException {
		throw new UnsupportedOperationException();

	}

	public String getRunTimeSubstData(String substData) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Variable reads go straight to the workitem, with no caching in this class.
	 */
	public Object getPrimitiveVariableValue(String name)
		throws DfException {
		return workitem.getPrimitiveVariableValue(name);
	}

	public List<Object> getRepeatingPrimitiveVariableValue(String name)
		throws DfException {
		return workitem.getRepeatingPrimitiveVariableValues(name);
	}

	/**
	 * Writes to variables of any kind are refused, so this context is read-only for process data.
	 */
	public void setPrimitiveObjectValue(String name, Object value)
		throws DfException {
		throw new UnsupportedOperationException();
	}

	public void setRepeatingPrimitiveObjectValue(String name,
		List<Object> values) throws DfException {
		throw new UnsupportedOperationException();
	}

	public Element getStructuredDataTypeVariableValue(String name)
		throws DfException {
		throw new UnsupportedOperationException();
	}

	public void setStructuredDataTypeVariableValue(String name,
		Element newValue) throws DfException {
		throw new UnsupportedOperationException();
	}

	public Object getProcessParameterValue(String name) throws DfException {
		throw new UnsupportedOperationException();
	}

	/**
	 * destroy() and save() throw too, so a caller cannot release or persist this context through
	 * the common interface.
	 */
	public void destroy() {
		throw new UnsupportedOperationException();
	}

	public void save() throws DfException {
		throw new UnsupportedOperationException();
	}

	public ResourceContext getResourceContext() {
		throw new UnsupportedOperationException();
	}

	public Object getTransientData(String propName) {
		throw new UnsupportedOperationException();
	}

	public void setTransientData(String propName, Object propValue) {
		throw new UnsupportedOperationException();
	}

	public boolean containsTransientData(String propName) {
		throw new UnsupportedOperationException();
	}

	public void setPackageObject(String packageName, IDfPersistentObject obj)
		throws DfException {
		throw new UnsupportedOperationException();
	}

	public InputStream getFormInstanceContentAsStream(String formInstanceId,
		String formTemplateId) throws DfException {
		throw new UnsupportedOperationException();
	}

	public void setFormInstanceContent(String formInstanceId,
		String formTemplateId, File fileContent) throws Exception {
		throw new UnsupportedOperationException();

	}

	public void setAttachmentObjectType(String attachmentIndex, int offset,
		String value) {
		throw new UnsupportedOperationException();

	}

	public String getAttachmentObjectType(String attachmentIndex, int offset) {
		throw new UnsupportedOperationException();
	}

	public void setRelatedObjectIds(String path,
		List<IDfId> persistentObjectIds) {
		throw new UnsupportedOperationException();
	}

	public List<IDfId> getRelatedObjectIds(String path) {
		throw new UnsupportedOperationException();
	}

}
