/*
 * Holds the settings that the data type model objects share: an access control policy, a default
 * folder path expression, three lists of contained contracts and part references, a super type
 * link and two flags. Every change is reported to EMF listeners. Typed getters and setters hold
 * the values. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove map feature IDs
 * 8 to 15 onto those same members and pass any other ID to the superclass. Contained values and
 * lists keep the contained object's container pointer in step. The super type is a plain reference
 * that is resolved from a proxy on a typed read.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.PartReference;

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
 * An implementation of the model object '<em><b>Data Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getAccessControlPolicy <em>Access Control Policy</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#isCommentable <em>Commentable</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDefaultFolderPath <em>Default Folder Path</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDataActionContracts <em>Data Action Contracts</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getDataSourceContracts <em>Data Source Contracts</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getSuperType <em>Super Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#getPartReferences <em>Part References</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.DataTypeImpl#isShareable <em>Shareable</em>}</li>
 * </ul>
 */
public abstract class DataTypeImpl extends CommonDataModelImpl implements DataType {
	/**
	 * The cached value of the '{@link #getAccessControlPolicy() <em>Access Control Policy</em>}' containment reference.
	 * @see #getAccessControlPolicy()
	 */
	protected AccessControlPolicy accessControlPolicy;

	/**
	 * The default value of the '{@link #isCommentable() <em>Commentable</em>}' attribute.
	 * @see #isCommentable()
	 */
	protected static final boolean COMMENTABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCommentable() <em>Commentable</em>}' attribute.
	 * @see #isCommentable()
	 */
	protected boolean commentable = COMMENTABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefaultFolderPath() <em>Default Folder Path</em>}' containment reference.
	 * @see #getDefaultFolderPath()
	 */
	protected Expression defaultFolderPath;

	/**
	 * The cached value of the '{@link #getDataActionContracts() <em>Data Action Contracts</em>}' containment reference list.
	 * @see #getDataActionContracts()
	 */
	protected EList<DataActionContract> dataActionContracts;

	/**
	 * The cached value of the '{@link #getDataSourceContracts() <em>Data Source Contracts</em>}' containment reference list.
	 * @see #getDataSourceContracts()
	 */
	protected EList<DataSourceContract> dataSourceContracts;

	/**
	 * The cached value of the '{@link #getSuperType() <em>Super Type</em>}' reference.
	 * @see #getSuperType()
	 */
	protected DataType superType;

	/**
	 * The cached value of the '{@link #getPartReferences() <em>Part References</em>}' containment reference list.
	 * @see #getPartReferences()
	 */
	protected EList<PartReference> partReferences;

	/**
	 * The default value of the '{@link #isShareable() <em>Shareable</em>}' attribute.
	 * @see #isShareable()
	 */
	protected static final boolean SHAREABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isShareable() <em>Shareable</em>}' attribute.
	 * @see #isShareable()
	 */
	protected boolean shareable = SHAREABLE_EDEFAULT;

	protected DataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Subclasses override this to report their own EClass, which reflective access and
		// serialization use to find the features of an instance.
		return DatatypesPackage.Literals.DATA_TYPE;
	}

	@Override
	public AccessControlPolicy getAccessControlPolicy() {
		return accessControlPolicy;
	}

	/**
	 * Sets the field without touching the contained object's container pointer, because the
	 * calling setter or inverse removal handles that side. It queues a SET notification for
	 * feature 8 onto msgs, or starts a chain when msgs is null, and returns the chain for the
	 * caller to dispatch.
	 */
	public NotificationChain basicSetAccessControlPolicy(AccessControlPolicy newAccessControlPolicy, NotificationChain msgs) {
		AccessControlPolicy oldAccessControlPolicy = accessControlPolicy;
		accessControlPolicy = newAccessControlPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldAccessControlPolicy, newAccessControlPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAccessControlPolicy(AccessControlPolicy newAccessControlPolicy) {
		// Only a different object triggers container updates. Passing the current value again
		// skips them but still sends a SET notification whose old and new values are the same
		// object, as long as listeners exist.
		if (newAccessControlPolicy != accessControlPolicy) {
			NotificationChain msgs = null;
			// The code -9 names feature 8 from the container side, as EMF's opposite-feature base
			// of -1 minus 8. The old policy is told it no longer has this object as its container.
			if (accessControlPolicy != null)
				msgs = ((InternalEObject)accessControlPolicy).eInverseRemove(this, -9, null, msgs);
			// eInverseAdd records this object as the new policy's container and detaches the
			// policy from any earlier container, before the field itself changes.
			if (newAccessControlPolicy != null)
				msgs = ((InternalEObject)newAccessControlPolicy).eInverseAdd(this, -9, null, msgs);
			msgs = basicSetAccessControlPolicy(newAccessControlPolicy, msgs);
			// Notifications gathered from the removal, the addition and the field change are
			// dispatched together after every step has run, so listeners only see the finished
			// state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newAccessControlPolicy, newAccessControlPolicy));
	}

	@Override
	public boolean isCommentable() {
		return commentable;
	}

	@Override
	public void setCommentable(boolean newCommentable) {
		// Unlike the containment setters, there is no identity check here, so setting the same
		// flag still notifies listeners with equal old and new values.
		boolean oldCommentable = commentable;
		commentable = newCommentable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCommentable, commentable));
	}

	@Override
	public Expression getDefaultFolderPath() {
		return defaultFolderPath;
	}

	/**
	 * Same contract as basicSetAccessControlPolicy, here for feature 10.
	 */
	public NotificationChain basicSetDefaultFolderPath(Expression newDefaultFolderPath, NotificationChain msgs) {
		Expression oldDefaultFolderPath = defaultFolderPath;
		defaultFolderPath = newDefaultFolderPath;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDefaultFolderPath, newDefaultFolderPath);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefaultFolderPath(Expression newDefaultFolderPath) {
		// Mirrors setAccessControlPolicy for feature 10, so the container-side code is -1 minus
		// 10, which gives -11.
		if (newDefaultFolderPath != defaultFolderPath) {
			NotificationChain msgs = null;
			if (defaultFolderPath != null)
				msgs = ((InternalEObject)defaultFolderPath).eInverseRemove(this, -11, null, msgs);
			if (newDefaultFolderPath != null)
				msgs = ((InternalEObject)newDefaultFolderPath).eInverseAdd(this, -11, null, msgs);
			msgs = basicSetDefaultFolderPath(newDefaultFolderPath, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDefaultFolderPath, newDefaultFolderPath));
	}

	@Override
	public List<DataActionContract> getDataActionContracts() {
		// The list is created on first read and then reused. It is a containment list bound to
		// feature 11, so adding an object makes this object its container and removing it clears
		// that link. eIsSet reads the field directly, so asking whether the feature is set does
		// not create the list.
		if (dataActionContracts == null) {
			dataActionContracts = new EObjectContainmentEList<DataActionContract>(DataActionContract.class, this, 11);
		}
		return dataActionContracts;
	}

	@Override
	public List<DataSourceContract> getDataSourceContracts() {
		// Same lazily created containment list, bound to feature 12.
		if (dataSourceContracts == null) {
			dataSourceContracts = new EObjectContainmentEList<DataSourceContract>(DataSourceContract.class, this, 12);
		}
		return dataSourceContracts;
	}

	@Override
	public DataType getSuperType() {
		// When the stored value is an unresolved proxy, it is resolved through eResolveProxy and
		// the cached field is replaced, so later reads skip the resolution. A RESOLVE notification
		// for feature 13 goes out only when resolution yields a different object. A proxy that
		// cannot be resolved stays in the field.
		if (superType != null && superType.eIsProxy()) {
			InternalEObject oldSuperType = (InternalEObject)superType;
			superType = (DataType)eResolveProxy(oldSuperType);
			if (superType != oldSuperType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldSuperType, superType));
			}
		}
		return superType;
	}

	/**
	 * Returns the stored value as it is, possibly still a proxy. eGet uses it when the caller asks
	 * not to resolve.
	 */
	public DataType basicGetSuperType() {
		return superType;
	}

	@Override
	public void setSuperType(DataType newSuperType) {
		// The super type is a plain reference, not a containment, so no inverse calls are made and
		// the referenced type keeps its own container.
		DataType oldSuperType = superType;
		superType = newSuperType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSuperType, superType));
	}

	@Override
	public List<PartReference> getPartReferences() {
		if (partReferences == null) {
			// Lazily created containment list bound to feature 14, with the same rules as the
			// contract lists.
			partReferences = new EObjectContainmentEList<PartReference>(PartReference.class, this, 14);
		}
		return partReferences;
	}

	@Override
	public boolean isShareable() {
		return shareable;
	}

	@Override
	public void setShareable(boolean newShareable) {
		boolean oldShareable = shareable;
		shareable = newShareable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldShareable, shareable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return basicSetAccessControlPolicy(null, msgs);
			case 10:
				return basicSetDefaultFolderPath(null, msgs);
			case 11:
				return ((InternalEList<?>)getDataActionContracts()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>)getDataSourceContracts()).basicRemove(otherEnd, msgs);
			case 14:
				return ((InternalEList<?>)getPartReferences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getAccessControlPolicy();
			case 9:
				return isCommentable();
			case 10:
				return getDefaultFolderPath();
			case 11:
				return getDataActionContracts();
			case 12:
				return getDataSourceContracts();
			case 13:
				if (resolve) return getSuperType();
				return basicGetSuperType();
			case 14:
				return getPartReferences();
			case 15:
				return isShareable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case goes through the typed setter, so the same notifications and container updates
		// happen as for a direct call. For list features the value must be a Collection, and the
		// list is cleared and refilled, so passing a two-item collection leaves exactly those two
		// items. For features 9 and 15, a null value fails on unboxing.
		switch (featureID) {
			case 8:
				setAccessControlPolicy((AccessControlPolicy)newValue);
				return;
			case 9:
				setCommentable((Boolean)newValue);
				return;
			case 10:
				setDefaultFolderPath((Expression)newValue);
				return;
			case 11:
				getDataActionContracts().clear();
				getDataActionContracts().addAll((Collection<? extends DataActionContract>)newValue);
				return;
			case 12:
				getDataSourceContracts().clear();
				getDataSourceContracts().addAll((Collection<? extends DataSourceContract>)newValue);
				return;
			case 13:
				setSuperType((DataType)newValue);
				return;
			case 14:
				getPartReferences().clear();
				getPartReferences().addAll((Collection<? extends PartReference>)newValue);
				return;
			case 15:
				setShareable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Returns each feature to its default: null for the single references, an empty list for
		// the three lists, and false for both flags.
		switch (featureID) {
			case 8:
				setAccessControlPolicy((AccessControlPolicy)null);
				return;
			case 9:
				setCommentable(COMMENTABLE_EDEFAULT);
				return;
			case 10:
				setDefaultFolderPath((Expression)null);
				return;
			case 11:
				getDataActionContracts().clear();
				return;
			case 12:
				getDataSourceContracts().clear();
				return;
			case 13:
				setSuperType((DataType)null);
				return;
			case 14:
				getPartReferences().clear();
				return;
			case 15:
				setShareable(SHAREABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when it differs from its default, so an explicit
		// setCommentable(false) still reads as unset. A list counts only once it has been created
		// and is non-empty.
		switch (featureID) {
			case 8:
				return accessControlPolicy != null;
			case 9:
				return commentable != COMMENTABLE_EDEFAULT;
			case 10:
				return defaultFolderPath != null;
			case 11:
				return dataActionContracts != null && !dataActionContracts.isEmpty();
			case 12:
				return dataSourceContracts != null && !dataSourceContracts.isEmpty();
			case 13:
				return superType != null;
			case 14:
				return partReferences != null && !partReferences.isEmpty();
			case 15:
				return shareable != SHAREABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned. Otherwise both flags are appended,
		// giving text such as "... (commentable: true, shareable: false)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (commentable: ");
		result.append(commentable);
		result.append(", shareable: ");
		result.append(shareable);
		result.append(')');
		return result.toString();
	}

} //DataTypeImpl
