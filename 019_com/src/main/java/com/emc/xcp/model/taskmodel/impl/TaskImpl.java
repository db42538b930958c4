/*
 * EMF implementation of a task that keeps two lazily created collections, a containment list of
 * attributes and a map from action types to data-action contracts. Reflective access by feature ID
 * (get, set, unset, is-set and inverse removal) is routed to those collections for
 * TASK__ATTRIBUTES (5) and TASK__DATA_ACTION_CONTRACTS (6). Any other ID is passed to
 * DataModelImpl, which serves the inherited features.
 */
package com.emc.xcp.model.taskmodel.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.taskmodel.TaskModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class TaskImpl extends DataModelImpl implements Task {

	/**
	 * Stays null until getAttributes first runs. eIsSet reads this field and treats null as unset;
	 * adding an Attribute to the containment list makes this task its container.
	 */
	protected EList<Attribute> attributes;

	/**
	 * Also created on first access; its entries are DataActionContractsMapImpl objects keyed by
	 * ActionTypeValue.
	 */
	protected EMap<ActionTypeValue, DataActionContract> dataActionContracts;

  /**
   * Protected; instances come from TaskModelFactoryImpl.createTask.
   */
  protected TaskImpl() {
    super();
  }

  /**
   * Hands back the EClass built by TaskModelPackageImpl, against which reflective feature IDs are
   * resolved.
   */
  protected EClass eStaticClass() {
    return TaskModelPackage.Literals.TASK;
  }

	public EList<Attribute> getAttributes() {
		if (attributes == null) {
			// The feature ID given here is the one containment notifications carry for this list.
			attributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, TaskModelPackage.TASK__ATTRIBUTES);
		}
		return attributes;
	}

	public EMap<ActionTypeValue, DataActionContract> getDataActionContracts() {
		if (dataActionContracts == null) {
			// EcoreEMap needs both the entry EClass and the entry implementation class so it can
			// create an entry object on each put.
			dataActionContracts = new EcoreEMap<ActionTypeValue, DataActionContract>(TaskModelPackage.Literals.DATA_ACTION_CONTRACTS_MAP, DataActionContractsMapImpl.class, this, TaskModelPackage.TASK__DATA_ACTION_CONTRACTS);
		}
		return dataActionContracts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained object leaves this task; each case drops otherEnd from the
		// matching collection and adds any notifications to msgs.
		switch (featureID) {
			case TaskModelPackage.TASK__ATTRIBUTES:
				return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
			case TaskModelPackage.TASK__DATA_ACTION_CONTRACTS:
				return ((InternalEList<?>)getDataActionContracts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskModelPackage.TASK__ATTRIBUTES:
				return getAttributes();
			case TaskModelPackage.TASK__DATA_ACTION_CONTRACTS:
				// coreType true yields the EMap itself; false yields its plain java.util.Map view.
				if (coreType) return getDataActionContracts();
				else return getDataActionContracts().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskModelPackage.TASK__ATTRIBUTES:
				// Clearing first makes this a full replacement; newValue must be a Collection of
				// Attribute or the cast fails.
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends Attribute>)newValue);
				return;
			// The map replaces its contents from newValue through its Setting interface.
			case TaskModelPackage.TASK__DATA_ACTION_CONTRACTS:
				((EStructuralFeature.Setting)getDataActionContracts()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TaskModelPackage.TASK__ATTRIBUTES:
				// Unset empties the collection but keeps the collection object.
				getAttributes().clear();
				return;
			case TaskModelPackage.TASK__DATA_ACTION_CONTRACTS:
				getDataActionContracts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TaskModelPackage.TASK__ATTRIBUTES:
				// Reads the field, not the getter, so asking does not create the list; an empty
				// list counts as unset, matching eUnset.
				return attributes != null && !attributes.isEmpty();
			case TaskModelPackage.TASK__DATA_ACTION_CONTRACTS:
				return dataActionContracts != null && !dataActionContracts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
