package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.IndexType;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Data Leaf Node</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DataLeafNodeImpl#getDataItem <em>Data Item</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DataLeafNodeImpl#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DataLeafNodeImpl#getAttributeIndexType <em>Attribute Index Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.processmodel.process.impl.DataLeafNodeImpl#getAttributeIndex <em>Attribute Index</em>}</li>
 * </ul>
 */
public class DataLeafNodeImpl extends EObjectImpl implements DataLeafNode {
	/**
	 * The default value of the '{@link #getDataItem() <em>Data Item</em>}' attribute.
	 * @see #getDataItem()
	 */
	protected static final String DATA_ITEM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataItem() <em>Data Item</em>}' attribute.
	 * @see #getDataItem()
	 */
	protected String dataItem = DATA_ITEM_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttribute() <em>Attribute</em>}' attribute.
	 * @see #getAttribute()
	 */
	protected static final String ATTRIBUTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttribute() <em>Attribute</em>}' attribute.
	 * @see #getAttribute()
	 */
	protected String attribute = ATTRIBUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributeIndexType() <em>Attribute Index Type</em>}' attribute.
	 * @see #getAttributeIndexType()
	 */
	protected static final IndexType ATTRIBUTE_INDEX_TYPE_EDEFAULT = IndexType.NON_REPEATING;

	/**
	 * The cached value of the '{@link #getAttributeIndexType() <em>Attribute Index Type</em>}' attribute.
	 * @see #getAttributeIndexType()
	 */
	protected IndexType attributeIndexType = ATTRIBUTE_INDEX_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributeIndex() <em>Attribute Index</em>}' attribute.
	 * @see #getAttributeIndex()
	 */
	protected static final int ATTRIBUTE_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAttributeIndex() <em>Attribute Index</em>}' attribute.
	 * @see #getAttributeIndex()
	 */
	protected int attributeIndex = ATTRIBUTE_INDEX_EDEFAULT;

	/**
	 * Instances are built through the package factory, not directly, which is why the constructor
	 * is protected.
	 */
	protected DataLeafNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.DATA_LEAF_NODE;
	}

	@Override
	public String getDataItem() {
		return dataItem;
	}

	@Override
	public void setDataItem(String newDataItem) {
		String oldDataItem = dataItem;
		dataItem = newDataItem;
		// The old value is captured before the write so listeners receive both sides of the
		// change; no notification is built when nobody listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DATA_LEAF_NODE__DATA_ITEM, oldDataItem, dataItem));
	}

	@Override
	public String getAttribute() {
		return attribute;
	}

	@Override
	public void setAttribute(String newAttribute) {
		String oldAttribute = attribute;
		attribute = newAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE, oldAttribute, attribute));
	}

	@Override
	public IndexType getAttributeIndexType() {
		return attributeIndexType;
	}

	@Override
	public void setAttributeIndexType(IndexType newAttributeIndexType) {
		IndexType oldAttributeIndexType = attributeIndexType;
		// A null index type is stored as NON_REPEATING, so the field is never null and eIsSet can
		// compare by identity.
		attributeIndexType = newAttributeIndexType == null ? ATTRIBUTE_INDEX_TYPE_EDEFAULT : newAttributeIndexType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE, oldAttributeIndexType, attributeIndexType));
	}

	@Override
	public int getAttributeIndex() {
		return attributeIndex;
	}

	@Override
	public void setAttributeIndex(int newAttributeIndex) {
		int oldAttributeIndex = attributeIndex;
		attributeIndex = newAttributeIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX, oldAttributeIndex, attributeIndex));
	}

	/**
	 * Feature IDs 0 to 3 follow the order dataItem, attribute, attributeIndexType, attributeIndex
	 * and must match the IDs used in the setters' notifications.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.DATA_LEAF_NODE__DATA_ITEM:
				return getDataItem();
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE:
				return getAttribute();
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE:
				return getAttributeIndexType();
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX:
				return getAttributeIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.DATA_LEAF_NODE__DATA_ITEM:
				setDataItem((String)newValue);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE:
				setAttribute((String)newValue);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE:
				setAttributeIndexType((IndexType)newValue);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX:
				// Unboxing a null Integer here throws NullPointerException; reflective callers
				// must pass a value or use eUnset.
				setAttributeIndex((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.DATA_LEAF_NODE__DATA_ITEM:
				setDataItem(DATA_ITEM_EDEFAULT);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE:
				setAttribute(ATTRIBUTE_EDEFAULT);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE:
				setAttributeIndexType(ATTRIBUTE_INDEX_TYPE_EDEFAULT);
				return;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX:
				setAttributeIndex(ATTRIBUTE_INDEX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.DATA_LEAF_NODE__DATA_ITEM:
				// With a null default, a string counts as set whenever it is non-null, so even an
				// empty string is reported as set.
				return DATA_ITEM_EDEFAULT == null ? dataItem != null : !DATA_ITEM_EDEFAULT.equals(dataItem);
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE:
				return ATTRIBUTE_EDEFAULT == null ? attribute != null : !ATTRIBUTE_EDEFAULT.equals(attribute);
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE:
				return attributeIndexType != ATTRIBUTE_INDEX_TYPE_EDEFAULT;
			case ProcessPackage.DATA_LEAF_NODE__ATTRIBUTE_INDEX:
				// Index 0 is indistinguishable from unset, so an explicit setAttributeIndex(0)
				// reports as not set and is not serialized.
				return attributeIndex != ATTRIBUTE_INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form, so the unresolved fields are never read here.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataItem: ");
		result.append(dataItem);
		result.append(", attribute: ");
		result.append(attribute);
		result.append(", attributeIndexType: ");
		result.append(attributeIndexType);
		result.append(", attributeIndex: ");
		result.append(attributeIndex);
		result.append(')');
		return result.toString();
	}

} //DataLeafNodeImpl
