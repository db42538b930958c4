package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Work Queue</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getPolicy <em>Policy</em>}</li>
 *   <li>{@link com.emc.xcp.model.workqueue.impl.WorkQueueImpl#getSkillSets <em>Skill Sets</em>}</li>
 * </ul>
 */
public class WorkQueueImpl extends DataModelImpl implements WorkQueue {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected static final String OWNER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected String owner = OWNER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected static final String CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected String category = CATEGORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPolicy() <em>Policy</em>}' reference.
	 * @see #getPolicy()
	 */
	protected WorkQueuePolicy policy;

	/**
	 * The cached value of the '{@link #getSkillSets() <em>Skill Sets</em>}' reference list.
	 * @see #getSkillSets()
	 */
	protected EList<WorkQueueSkillInfo> skillSets;

	/**
	 * Feature IDs 0 to 4 belong to the DataModelImpl superclass, which is why this class's
	 * features start at 5. Every switch below falls through to super for those lower IDs.
	 */
	protected WorkQueueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.WORK_QUEUE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	/**
	 * The default description is the empty string, not null. Unlike the other string attributes, a
	 * freshly created queue returns a non-null description.
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Null is stored as given. Because the default is not null, storing null makes eIsSet report
	 * the description as set.
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDescription, description));
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String newOwner) {
		String oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldOwner, owner));
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCategory, category));
	}

	/**
	 * The policy reference resolves lazily, like other cross-document references. The resolved
	 * object replaces the cached proxy, and RESOLVE is sent only if it changed.
	 */
	@Override
	public WorkQueuePolicy getPolicy() {
		if (policy != null && policy.eIsProxy()) {
			InternalEObject oldPolicy = (InternalEObject)policy;
			policy = (WorkQueuePolicy)eResolveProxy(oldPolicy);
			if (policy != oldPolicy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldPolicy, policy));
			}
		}
		return policy;
	}

	/**
	 * Skips proxy resolution. eGet uses it when resolve is false.
	 */
	public WorkQueuePolicy basicGetPolicy() {
		return policy;
	}

	@Override
	public void setPolicy(WorkQueuePolicy newPolicy) {
		WorkQueuePolicy oldPolicy = policy;
		policy = newPolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPolicy, policy));
	}

	/**
	 * The list is created on first access, so a queue that never touches skill sets holds null
	 * here. It resolves proxies as elements are read. It holds plain references, so adding an
	 * element does not change that element's container.
	 */
	@Override
	public EList<WorkQueueSkillInfo> getSkillSets() {
		if (skillSets == null) {
			skillSets = new EObjectResolvingEList<WorkQueueSkillInfo>(WorkQueueSkillInfo.class, this, 10);
		}
		return skillSets;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getName();
			case 6:
				return getDescription();
			case 7:
				return getOwner();
			case 8:
				return getCategory();
			case 9:
				if (resolve) return getPolicy();
				return basicGetPolicy();
			case 10:
				return getSkillSets();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setDescription((String)newValue);
				return;
			case 7:
				setOwner((String)newValue);
				return;
			case 8:
				setCategory((String)newValue);
				return;
			case 9:
				setPolicy((WorkQueuePolicy)newValue);
				return;
			// Replacing the whole list clears it first, then adds every element of the new
			// collection. The value must be a Collection of WorkQueueSkillInfo.
			case 10:
				getSkillSets().clear();
				getSkillSets().addAll((Collection<? extends WorkQueueSkillInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 7:
				setOwner(OWNER_EDEFAULT);
				return;
			case 8:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 9:
				setPolicy((WorkQueuePolicy)null);
				return;
			// Unsetting empties the list but keeps the list object, so a held reference to it
			// stays valid.
			case 10:
				getSkillSets().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Each string attribute is compared with its own default. For example, a name of null is
	 * unset, while a description of null is set because its default is empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 7:
				return OWNER_EDEFAULT == null ? owner != null : !OWNER_EDEFAULT.equals(owner);
			case 8:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case 9:
				return policy != null;
			// An empty list and a list never created both count as unset. Calling eIsSet does not
			// create the list.
			case 10:
				return skillSets != null && !skillSets.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the four string attributes are printed. The policy and skill sets are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", owner: ");
		result.append(owner);
		result.append(", category: ");
		result.append(category);
		result.append(')');
		return result.toString();
	}

} //WorkQueueImpl
