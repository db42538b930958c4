package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Relation;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Relation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getFrom <em>From</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getTargetRoleName <em>Target Role Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getTargetRoleLabel <em>Target Role Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getFromCardinality <em>From Cardinality</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getTo <em>To</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getSubjectRoleName <em>Subject Role Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getSubjectRoleLabel <em>Subject Role Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getToCardinality <em>To Cardinality</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getQualifyingAttributes <em>Qualifying Attributes</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#isBidirectional <em>Bidirectional</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.RelationImpl#getDataActionContracts <em>Data Action Contracts</em>}</li>
 * </ul>
 */
public class RelationImpl extends DataModelImpl implements Relation {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFrom() <em>From</em>}' reference.
	 * @see #getFrom()
	 */
	protected DataType from;

	/**
	 * The default value of the '{@link #getTargetRoleName() <em>Target Role Name</em>}' attribute.
	 * @see #getTargetRoleName()
	 */
	protected static final String TARGET_ROLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetRoleName() <em>Target Role Name</em>}' attribute.
	 * @see #getTargetRoleName()
	 */
	protected String targetRoleName = TARGET_ROLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetRoleLabel() <em>Target Role Label</em>}' attribute.
	 * @see #getTargetRoleLabel()
	 */
	protected static final String TARGET_ROLE_LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetRoleLabel() <em>Target Role Label</em>}' attribute.
	 * @see #getTargetRoleLabel()
	 */
	protected String targetRoleLabel = TARGET_ROLE_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFromCardinality() <em>From Cardinality</em>}' attribute.
	 * @see #getFromCardinality()
	 */
	protected static final int FROM_CARDINALITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFromCardinality() <em>From Cardinality</em>}' attribute.
	 * @see #getFromCardinality()
	 */
	protected int fromCardinality = FROM_CARDINALITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' reference.
	 * @see #getTo()
	 */
	protected DataType to;

	/**
	 * The default value of the '{@link #getSubjectRoleName() <em>Subject Role Name</em>}' attribute.
	 * @see #getSubjectRoleName()
	 */
	protected static final String SUBJECT_ROLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubjectRoleName() <em>Subject Role Name</em>}' attribute.
	 * @see #getSubjectRoleName()
	 */
	protected String subjectRoleName = SUBJECT_ROLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubjectRoleLabel() <em>Subject Role Label</em>}' attribute.
	 * @see #getSubjectRoleLabel()
	 */
	protected static final String SUBJECT_ROLE_LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubjectRoleLabel() <em>Subject Role Label</em>}' attribute.
	 * @see #getSubjectRoleLabel()
	 */
	protected String subjectRoleLabel = SUBJECT_ROLE_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getToCardinality() <em>To Cardinality</em>}' attribute.
	 * @see #getToCardinality()
	 */
	protected static final int TO_CARDINALITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getToCardinality() <em>To Cardinality</em>}' attribute.
	 * @see #getToCardinality()
	 */
	protected int toCardinality = TO_CARDINALITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getQualifyingAttributes() <em>Qualifying Attributes</em>}' containment reference list.
	 * @see #getQualifyingAttributes()
	 */
	protected EList<Attribute> qualifyingAttributes;

	/**
	 * The default value of the '{@link #isBidirectional() <em>Bidirectional</em>}' attribute.
	 * @see #isBidirectional()
	 */
	protected static final boolean BIDIRECTIONAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBidirectional() <em>Bidirectional</em>}' attribute.
	 * @see #isBidirectional()
	 */
	protected boolean bidirectional = BIDIRECTIONAL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataActionContracts() <em>Data Action Contracts</em>}' containment reference list.
	 * @see #getDataActionContracts()
	 */
	protected EList<DataActionContract> dataActionContracts;

	/**
	 * The cached value of the '{@link #getDataSourceContracts() <em>Data Source Contracts</em>}' containment reference list.
	 * @see #getDataSourceContracts()
	 */
	protected EList<DataServiceContract> dataSourceContracts;

	protected RelationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.RELATION;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		// Notification is built only when adapters are listening, so a change on an object with no
		// observers costs just the assignment. The old value is captured first so listeners
		// receive both values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
	}

	@Override
	public DataType getFrom() {
		// A proxy is replaced by its resolved object on first access, so the field may change
		// inside a getter; a RESOLVE notification goes out only when resolution produced a
		// different object.
		if (from != null && from.eIsProxy()) {
			InternalEObject oldFrom = (InternalEObject)from;
			from = (DataType)eResolveProxy(oldFrom);
			if (from != oldFrom) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldFrom, from));
			}
		}
		return from;
	}

	/**
	 * Returns the stored value without resolving a proxy, so it may still be an unresolved
	 * placeholder; eGet uses it when resolve is false.
	 */
	public DataType basicGetFrom() {
		return from;
	}

	@Override
	public void setFrom(DataType newFrom) {
		DataType oldFrom = from;
		from = newFrom;
		// Sets the raw reference with no proxy resolution and no inverse update; the referenced
		// type is not owned by this relation.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFrom, from));
	}

	@Override
	public String getTargetRoleName() {
		return targetRoleName;
	}

	@Override
	public void setTargetRoleName(String newTargetRoleName) {
		String oldTargetRoleName = targetRoleName;
		targetRoleName = newTargetRoleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTargetRoleName, targetRoleName));
	}

	@Override
	public String getTargetRoleLabel() {
		return targetRoleLabel;
	}

	@Override
	public void setTargetRoleLabel(String newTargetRoleLabel) {
		String oldTargetRoleLabel = targetRoleLabel;
		targetRoleLabel = newTargetRoleLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTargetRoleLabel, targetRoleLabel));
	}

	@Override
	public int getFromCardinality() {
		return fromCardinality;
	}

	@Override
	public void setFromCardinality(int newFromCardinality) {
		int oldFromCardinality = fromCardinality;
		fromCardinality = newFromCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFromCardinality, fromCardinality));
	}

	@Override
	public DataType getTo() {
		// Same lazy proxy resolution as getFrom, reported under feature id 10 instead of 6.
		if (to != null && to.eIsProxy()) {
			InternalEObject oldTo = (InternalEObject)to;
			to = (DataType)eResolveProxy(oldTo);
			if (to != oldTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldTo, to));
			}
		}
		return to;
	}

	/**
	 * Returns the raw reference with no proxy resolution, which keeps the target from being
	 * loaded.
	 */
	public DataType basicGetTo() {
		return to;
	}

	@Override
	public void setTo(DataType newTo) {
		DataType oldTo = to;
		to = newTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTo, to));
	}

	@Override
	public String getSubjectRoleName() {
		return subjectRoleName;
	}

	@Override
	public void setSubjectRoleName(String newSubjectRoleName) {
		String oldSubjectRoleName = subjectRoleName;
		subjectRoleName = newSubjectRoleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSubjectRoleName, subjectRoleName));
	}

	@Override
	public String getSubjectRoleLabel() {
		return subjectRoleLabel;
	}

	@Override
	public void setSubjectRoleLabel(String newSubjectRoleLabel) {
		String oldSubjectRoleLabel = subjectRoleLabel;
		subjectRoleLabel = newSubjectRoleLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSubjectRoleLabel, subjectRoleLabel));
	}

	@Override
	public int getToCardinality() {
		return toCardinality;
	}

	@Override
	public void setToCardinality(int newToCardinality) {
		int oldToCardinality = toCardinality;
		toCardinality = newToCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldToCardinality, toCardinality));
	}

	@Override
	public List<Attribute> getQualifyingAttributes() {
		if (qualifyingAttributes == null) {
			// Created lazily on first access, so a relation that never touches this list keeps the
			// field null and eIsSet can report it unset without allocating. Feature id 14 must
			// match the case in eInverseRemove, or removing a contained attribute would not reach
			// this list.
			qualifyingAttributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, 14);
		}
		return qualifyingAttributes;
	}

	@Override
	public boolean isBidirectional() {
		return bidirectional;
	}

	@Override
	public void setBidirectional(boolean newBidirectional) {
		boolean oldBidirectional = bidirectional;
		bidirectional = newBidirectional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldBidirectional, bidirectional));
	}

	@Override
	public List<DataActionContract> getDataActionContracts() {
		if (dataActionContracts == null) {
			// Lazily created like qualifyingAttributes; the id 16 given here is the one
			// eInverseRemove dispatches on.
			dataActionContracts = new EObjectContainmentEList<DataActionContract>(DataActionContract.class, this, 16);
		}
		return dataActionContracts;
	}

	@Override
	public List<DataServiceContract> getDataSourceContracts() {
		if (dataSourceContracts == null) {
			dataSourceContracts = new EObjectContainmentEList<DataServiceContract>(DataServiceContract.class, this, 17);
		}
		return dataSourceContracts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the two containment lists need inverse handling here; plain attributes and the from
		// and to references are non-containment, so every other id falls through to the
		// superclass.
		switch (featureID) {
			case 14:
				return ((InternalEList<?>)getQualifyingAttributes()).basicRemove(otherEnd, msgs);
			case 16:
				return ((InternalEList<?>)getDataActionContracts()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList<?>)getDataSourceContracts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature ids 5 to 16 belong to this class; lower or unknown ids are passed to the
		// superclass, so the numbers here must stay in step with the setters' notifications.
		switch (featureID) {
			case 5:
				return getDescription();
			case 6:
				// With resolve false the stored proxy is returned as is, avoiding loading of the
				// referenced type.
				if (resolve) return getFrom();
				return basicGetFrom();
			case 7:
				return getTargetRoleName();
			case 8:
				return getTargetRoleLabel();
			case 9:
				// The int is autoboxed to Integer for the generic Object result.
				return getFromCardinality();
			case 10:
				if (resolve) return getTo();
				return basicGetTo();
			case 11:
				return getSubjectRoleName();
			case 12:
				return getSubjectRoleLabel();
			case 13:
				return getToCardinality();
			case 14:
				return getQualifyingAttributes();
			case 15:
				return isBidirectional();
			case 16:
				return getDataActionContracts();
			case 17:
				return getDataSourceContracts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setDescription((String)newValue);
				return;
			case 6:
				setFrom((DataType)newValue);
				return;
			case 7:
				setTargetRoleName((String)newValue);
				return;
			case 8:
				setTargetRoleLabel((String)newValue);
				return;
			case 9:
				// Unboxing throws NullPointerException when newValue is null, so a null
				// cardinality cannot be set through eSet.
				setFromCardinality((Integer)newValue);
				return;
			case 10:
				setTo((DataType)newValue);
				return;
			case 11:
				setSubjectRoleName((String)newValue);
				return;
			case 12:
				setSubjectRoleLabel((String)newValue);
				return;
			case 13:
				setToCardinality((Integer)newValue);
				return;
			case 14:
				// The list is replaced in place rather than reassigned, keeping the containment
				// list that owns these attributes; clearing first means a value with duplicates or
				// an empty collection leaves exactly what was given.
				getQualifyingAttributes().clear();
				getQualifyingAttributes().addAll((Collection<? extends Attribute>)newValue);
				return;
			case 15:
				// As with the cardinalities, a null Boolean fails on unboxing.
				setBidirectional((Boolean)newValue);
				return;
			case 16:
				getDataActionContracts().clear();
				getDataActionContracts().addAll((Collection<? extends DataActionContract>)newValue);
				return;
			case 17:
				getDataSourceContracts().clear();
				getDataSourceContracts().addAll((Collection<? extends DataServiceContract>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 6:
				// The cast picks the setFrom overload for a null argument; the reference is left
				// null, which eIsSet counts as unset.
				setFrom((DataType)null);
				return;
			case 7:
				setTargetRoleName(TARGET_ROLE_NAME_EDEFAULT);
				return;
			case 8:
				setTargetRoleLabel(TARGET_ROLE_LABEL_EDEFAULT);
				return;
			case 9:
				setFromCardinality(FROM_CARDINALITY_EDEFAULT);
				return;
			case 10:
				setTo((DataType)null);
				return;
			case 11:
				setSubjectRoleName(SUBJECT_ROLE_NAME_EDEFAULT);
				return;
			case 12:
				setSubjectRoleLabel(SUBJECT_ROLE_LABEL_EDEFAULT);
				return;
			case 13:
				setToCardinality(TO_CARDINALITY_EDEFAULT);
				return;
			case 14:
				// Unsetting a containment list empties it but keeps the list object, so eIsSet
				// still sees it as unset because it is empty.
				getQualifyingAttributes().clear();
				return;
			case 15:
				setBidirectional(BIDIRECTIONAL_EDEFAULT);
				return;
			case 16:
				getDataActionContracts().clear();
				return;
			case 17:
				getDataSourceContracts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Each case reports set only when the value differs from its default; for the null
		// defaults this means any non-null string, even an empty one, counts as set.
		switch (featureID) {
			case 5:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 6:
				// Tests the raw field, so an unresolved proxy still counts as set and is not
				// loaded.
				return from != null;
			case 7:
				return TARGET_ROLE_NAME_EDEFAULT == null ? targetRoleName != null : !TARGET_ROLE_NAME_EDEFAULT.equals(targetRoleName);
			case 8:
				return TARGET_ROLE_LABEL_EDEFAULT == null ? targetRoleLabel != null : !TARGET_ROLE_LABEL_EDEFAULT.equals(targetRoleLabel);
			case 9:
				// A cardinality explicitly set to 0 reads as unset, since 0 is the default.
				return fromCardinality != FROM_CARDINALITY_EDEFAULT;
			case 10:
				return to != null;
			case 11:
				return SUBJECT_ROLE_NAME_EDEFAULT == null ? subjectRoleName != null : !SUBJECT_ROLE_NAME_EDEFAULT.equals(subjectRoleName);
			case 12:
				return SUBJECT_ROLE_LABEL_EDEFAULT == null ? subjectRoleLabel != null : !SUBJECT_ROLE_LABEL_EDEFAULT.equals(subjectRoleLabel);
			case 13:
				return toCardinality != TO_CARDINALITY_EDEFAULT;
			case 14:
				// A list never created and a list created but empty are both treated as unset.
				return qualifyingAttributes != null && !qualifyingAttributes.isEmpty();
			case 15:
				// Only true counts as set, because false is the default.
				return bidirectional != BIDIRECTIONAL_EDEFAULT;
			case 16:
				return dataActionContracts != null && !dataActionContracts.isEmpty();
			case 17:
				return dataSourceContracts != null && !dataSourceContracts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, so its unloaded field values are not shown.
		if (eIsProxy()) return super.toString();

		// The from and to references and both lists are left out of this text; only plain
		// attribute values are listed, in declaration order.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", targetRoleName: ");
		result.append(targetRoleName);
		result.append(", targetRoleLabel: ");
		result.append(targetRoleLabel);
		result.append(", fromCardinality: ");
		result.append(fromCardinality);
		result.append(", subjectRoleName: ");
		result.append(subjectRoleName);
		result.append(", subjectRoleLabel: ");
		result.append(subjectRoleLabel);
		result.append(", toCardinality: ");
		result.append(toCardinality);
		result.append(", bidirectional: ");
		result.append(bidirectional);
		result.append(')');
		return result.toString();
	}

} //RelationImpl
