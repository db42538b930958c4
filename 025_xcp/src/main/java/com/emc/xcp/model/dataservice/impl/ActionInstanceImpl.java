package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.Element;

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
 * Declares properties of an instance of Action.
 *
 */
public class ActionInstanceImpl extends DataModelImpl implements ActionInstance {
	/**
	 * The cached value of the '{@link #getInputMappings() <em>Input Mappings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<DsiMappingRule> inputMappings;

	/**
	 * The cached value of the '{@link #getContract() <em>Contract</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContract()
	 * @generated
	 * @ordered
	 */
	protected ActionContract contract;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ActionInstanceImpl() {
		super();
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicePackage.Literals.ACTION_INSTANCE;
	}
	
	/**
	 * Returns the value of the '<em><b>Input Mappings</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.dataservice.DsiMappingRule}.
	 * <!-- begin-user-doc -->
	 * Rules for accessing data in the resource model data items consumed by the action of this <em>Action Instance</em>.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Mappings</em>' containment reference list.
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getActionInstance_InputMappings()
	 * @model containment="true"
	 * @generated
	 */
	@Override
	public EList<DsiMappingRule> getInputMappings() {
		if (inputMappings == null) {
			inputMappings = new EObjectContainmentEList<DsiMappingRule>(
					DsiMappingRule.class, this,
					5);
		}
		return inputMappings;
	}
	
	/**
	 * Returns the value of the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Actions/Data Service employed by the <em>Action Instance</em>.
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Contract</em>' reference.
	 * @see #setContract(ActionContract)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getActionInstance_Contract()
	 * @model required="true"
	 * @generated
	 */
	@Override
	public ActionContract getContract() {
		if (contract != null && contract.eIsProxy()) {
			InternalEObject oldContract = (InternalEObject)contract;
			contract = (ActionContract)eResolveProxy(oldContract);
			if (contract != oldContract) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							6, oldContract, contract));
			}
		}
		return contract;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ActionContract basicGetContract() {
		return contract;
	}
	
	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.ActionInstance#getContract <em>Contract</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newContract the new value of the '<em>Contract</em>' reference.
	 * @see #getContract()
	 * @generated
	 */
	@Override
	public void setContract(ActionContract newContract) {
		ActionContract oldContract = contract;
		contract = newContract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicePackage.ACTION_INSTANCE__CONTRACT, oldContract, contract));
	}

	@Override
	public DsiMappingRule addInputMappingRule(Element element) {
		DsiMappingRule mappingRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
		mappingRule.setName(element.getName());
		getInputMappings().add(mappingRule);
		return mappingRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	@Override
	public boolean removeInputMappingRule(String name) {
		List<DsiMappingRule> mappingRules = getInputMappings();
		for (int i=0; i < mappingRules.size(); i++) {
			DsiMappingRule rule = mappingRules.get(i);
			if (name.equals(rule.getName())) {
				/*
				 * The "almost-key" in a mapping rule is the data item name. Maybe the real key should be a fragment URI.
				 * Until then, consider one input mapping rule per data item.
				 */
				return mappingRules.remove(rule);
			}
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataservicePackage.ACTION_INSTANCE__INPUT_MAPPINGS:
				return ((InternalEList<?>)getInputMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataservicePackage.ACTION_INSTANCE__INPUT_MAPPINGS:
				return getInputMappings();
			case DataservicePackage.ACTION_INSTANCE__CONTRACT:
				if (resolve) return getContract();
				return basicGetContract();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataservicePackage.ACTION_INSTANCE__INPUT_MAPPINGS:
				getInputMappings().clear();
				getInputMappings().addAll((Collection<? extends DsiMappingRule>)newValue);
				return;
			case DataservicePackage.ACTION_INSTANCE__CONTRACT:
				setContract((ActionContract)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataservicePackage.ACTION_INSTANCE__INPUT_MAPPINGS:
				getInputMappings().clear();
				return;
			case DataservicePackage.ACTION_INSTANCE__CONTRACT:
				setContract((ActionContract)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataservicePackage.ACTION_INSTANCE__INPUT_MAPPINGS:
				return inputMappings != null && !inputMappings.isEmpty();
			case DataservicePackage.ACTION_INSTANCE__CONTRACT:
				return contract != null;
		}
		return super.eIsSet(featureID);
	}
}
