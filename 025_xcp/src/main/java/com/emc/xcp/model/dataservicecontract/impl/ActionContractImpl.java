package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import com.emc.xcp.model.types.ValueType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Action Contract</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.ActionContractImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.ActionContractImpl#getInputs <em>Inputs</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.ActionContractImpl#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservicecontract.impl.ActionContractImpl#getPrimaryElement <em>Primary Element</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ActionContractImpl extends DataModelImpl implements ActionContract {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputs()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> inputs;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputs()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> outputs;

	/**
	 * The cached value of the '{@link #getPrimaryElement() <em>Primary Element</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrimaryElement()
	 * @generated
	 * @ordered
	 */
	protected ReferenceElement primaryElement;

	/**
	 * The cached value of the '{@link #getRuntimeConfig() <em>Runtime Config</em>}' containment reference.
	 * @generated
	 */
	protected RuntimeConfiguration runtimeConfig;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ActionContractImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.ACTION_CONTRACT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ACTION_CONTRACT__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Element> getInputs() {
		if (inputs == null) {
			inputs = new EObjectContainmentEList<Element>(Element.class, this, DataservicecontractPackage.ACTION_CONTRACT__INPUTS);
		}
		return inputs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Element> getOutputs() {
		if (outputs == null) {
			outputs = new EObjectContainmentEList<Element>(Element.class, this, DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS);
		}
		return outputs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ReferenceElement getPrimaryElement() {
		return primaryElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPrimaryElement(ReferenceElement newPrimaryElement, NotificationChain msgs) {
		ReferenceElement oldPrimaryElement = primaryElement;
		primaryElement = newPrimaryElement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT, oldPrimaryElement, newPrimaryElement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPrimaryElement(ReferenceElement newPrimaryElement) {
		if (newPrimaryElement != primaryElement) {
			NotificationChain msgs = null;
			if (primaryElement != null)
				msgs = ((InternalEObject)primaryElement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT, null, msgs);
			if (newPrimaryElement != null)
				msgs = ((InternalEObject)newPrimaryElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT, null, msgs);
			msgs = basicSetPrimaryElement(newPrimaryElement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT, newPrimaryElement, newPrimaryElement));
	}

	/** @generated */
	public RuntimeConfiguration getRuntimeConfig() {
		return runtimeConfig;
	}

	/** @generated */
	public NotificationChain basicSetRuntimeConfig(RuntimeConfiguration newRuntimeConfig, NotificationChain msgs) {
		RuntimeConfiguration oldRuntimeConfig = runtimeConfig;
		runtimeConfig = newRuntimeConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG, oldRuntimeConfig, newRuntimeConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setRuntimeConfig(RuntimeConfiguration newRuntimeConfig) {
		if (newRuntimeConfig != runtimeConfig) {
			NotificationChain msgs = null;
			if (runtimeConfig != null)
				msgs = ((InternalEObject)runtimeConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG, null, msgs);
			if (newRuntimeConfig != null)
				msgs = ((InternalEObject)newRuntimeConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG, null, msgs);
			msgs = basicSetRuntimeConfig(newRuntimeConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG, newRuntimeConfig, newRuntimeConfig));
	}

	@Override
	public Element getOutputElement(String name) {
		for( Element element : getOutputs()){
			if( name.equals(element.getName()))
				return element;
		}
		return null;
	}

	@Override
	public AttributeElement addInputElement(String name, ValueType type) {
		AttributeElement input = null;
		if ("r_object_id".equals(name))
			input = DataservicecontractFactory.eINSTANCE.createIdElement();
		else 
			input = DataservicecontractFactory.eINSTANCE.createAttributeElement();
			
		input.setName(name);
		input.setAttributeType(DatasourceUtil.getAttributeDataType(type));
		getInputs().add(input);
		return input;
	}

	@Override
	public AttributeElement addOutputElement(String name, ValueType type) {
		AttributeElement output = null;
		if ("r_object_id".equals(name))
			output = DataservicecontractFactory.eINSTANCE.createIdElement();
		else 
			output = DataservicecontractFactory.eINSTANCE.createAttributeElement();
			
		output.setName(name);
		output.setAttributeType(DatasourceUtil.getAttributeDataType(type));
		getOutputs().add(output);
		return output;
	}

	@Override
	public boolean removeInputElement(String name) {
		for( Element element : getInputs()){
			if( element.getName().equals(name)){
				return getInputs().remove(element);
			}
		}
		return false;
	}

	@Override
	public boolean removeOuputElement(String name) {
		Element element = getOutputElement(name);
		if( element == null){
			return false;
		}
		return getOutputs().remove(element);
	}

	@Override
	public ArrayElement addOutputArrayElement(String name, Element item) {
		ArrayElement array = DataservicecontractFactory.eINSTANCE.createArrayElement();
		array.setItem(item);
		array.setName(name);
		getOutputs().add(array);
		return array;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataservicecontractPackage.ACTION_CONTRACT__INPUTS:
				return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
			case DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS:
				return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
			case DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT:
				return basicSetPrimaryElement(null, msgs);
			case DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG:
				return basicSetRuntimeConfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataservicecontractPackage.ACTION_CONTRACT__DESCRIPTION:
				return getDescription();
			case DataservicecontractPackage.ACTION_CONTRACT__INPUTS:
				return getInputs();
			case DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS:
				return getOutputs();
			case DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT:
				return getPrimaryElement();
			case DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG:
				return getRuntimeConfig();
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
			case DataservicecontractPackage.ACTION_CONTRACT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__INPUTS:
				getInputs().clear();
				getInputs().addAll((Collection<? extends Element>)newValue);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS:
				getOutputs().clear();
				getOutputs().addAll((Collection<? extends Element>)newValue);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT:
				setPrimaryElement((ReferenceElement)newValue);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG:
				setRuntimeConfig((RuntimeConfiguration)newValue);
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
			case DataservicecontractPackage.ACTION_CONTRACT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__INPUTS:
				getInputs().clear();
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS:
				getOutputs().clear();
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT:
				setPrimaryElement((ReferenceElement)null);
				return;
			case DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG:
				setRuntimeConfig((RuntimeConfiguration)null);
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
			case DataservicecontractPackage.ACTION_CONTRACT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DataservicecontractPackage.ACTION_CONTRACT__INPUTS:
				return inputs != null && !inputs.isEmpty();
			case DataservicecontractPackage.ACTION_CONTRACT__OUTPUTS:
				return outputs != null && !outputs.isEmpty();
			case DataservicecontractPackage.ACTION_CONTRACT__PRIMARY_ELEMENT:
				return primaryElement != null;
			case DataservicecontractPackage.ACTION_CONTRACT__RUNTIME_CONFIG:
				return runtimeConfig != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //ActionContractImpl
