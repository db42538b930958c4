/*
 * Loads one repository object's values into the data bean kept for its id. The object comes from
 * the change tracker's thread-local store when its id is on the deleted list, and from the session
 * otherwise. The loader then copies the object id, the value of each attribute child node of the
 * data tree and, for relations, the parent and child ids into the bean.
 */
package com.emc.xcp.runtime.provider;

import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;

import java.util.ArrayList;
import java.util.List;

public class FullFetchLoader implements DataLoader {

	private IDfId objectId;
	private DataTree dataTree;

	public FullFetchLoader(IDfId objectId, DataTree dataTree) {
		this.objectId = objectId;
		this.dataTree = dataTree;
	}

	@Override
	public void execute(IDfSession session) throws DfException {
		DataBean dataBean = DataBeanFactory.INSTANCE.getPersistantDataBean(session, objectId);
		IDfPersistentObject persistentObject ;
		// Objects on the tracker's deleted list are read from its thread-local store for this
		// session instead of through session.getObject.
		if(ObjectChangeTracker.getChangeTracker().isInDeletedObjectList(objectId)){
		     persistentObject = ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session,objectId);
		}else {
		    persistentObject = session.getObject(objectId);
		}

		// The id is taken from the fetched object rather than from the objectId field.
		dataBean.addData("r_object_id", persistentObject.getObjectId().getId());

		for (DataTree childNode : dataTree.getChildNodes()) {
			// Only child nodes whose context data is an Attribute are copied here; any other child
			// node is skipped.
			if (childNode.getContextNode().getData() instanceof Attribute) {
				Attribute attr = (Attribute) childNode.getContextNode().getData();
				dataBean.addData(attr.getName(), getValue(attr, persistentObject));
			}
		}
		
		if (persistentObject instanceof IDfRelation) {
			// Only parent_id and child_id are fetched for relations.
			IDfRelation relObj = (IDfRelation) persistentObject;
			dataBean.addData("parent_id", relObj.getParentId());
			dataBean.addData("child_id", relObj.getChildId());
		}
	}

	/**
	 * A repeating attribute yields a List with one entry per value in index order, for example
	 * three values give a three-element list. A single-valued attribute yields just the value at
	 * index 0.
	 */
	protected Object getValue(Attribute attribute, IDfPersistentObject obj) throws DfException {
		String attrName = attribute.getName();
		Object retObject;
		if (obj.isAttrRepeating(attrName)) {
			retObject = getRepeatingValue(obj, attrName);
		} else {
			retObject = PackageUtils.getRepeatingAttribute(obj, attrName, 0);
		}
		return retObject;
	}

	/**
	 * The count comes from getValueCount, so an attribute with no values gives an empty list
	 * rather than null.
	 */
	private static List<Object> getRepeatingValue(IDfPersistentObject obj, String attrName) throws DfException {
		List<Object> retObject = new ArrayList<Object>();
		int count = obj.getValueCount(attrName);
		for (int i = 0; i < count; i++) {
			retObject.add(PackageUtils.getRepeatingAttribute(obj, attrName, i));
		}
		return retObject;

	}
}
