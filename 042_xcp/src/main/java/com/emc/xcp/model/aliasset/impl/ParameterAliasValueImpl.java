package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.aliasset.AliasSetPackage;
import com.emc.xcp.model.aliasset.ParameterAliasValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Parameter Alias Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.emc.xcp.model.aliasset.impl.ParameterAliasValueImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ParameterAliasValueImpl extends MinimalEObjectImpl.Container implements ParameterAliasValue {
   /**
    * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getValue()
    * @generated
    * @ordered
    */
	protected AppParameter value;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	protected ParameterAliasValueImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	@Override
	protected EClass eStaticClass() {
      return AliasSetPackage.Literals.PARAMETER_ALIAS_VALUE;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	@Override
	public AppParameter getValue() {
      if (value != null && value.eIsProxy()) {
         InternalEObject oldValue = (InternalEObject)value;
         value = (AppParameter)eResolveProxy(oldValue);
         if (value != oldValue) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE, oldValue, value));
         }
      }
      return value;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	public AppParameter basicGetValue() {
      return value;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	@Override
	public void setValue(AppParameter newValue) {
      AppParameter oldValue = value;
      value = newValue;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE, oldValue, value));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE:
            if (resolve) return getValue();
            return basicGetValue();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
	@Override
	public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE:
            setValue((AppParameter)newValue);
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
         case AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE:
            setValue((AppParameter)null);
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
         case AliasSetPackage.PARAMETER_ALIAS_VALUE__VALUE:
            return value != null;
      }
      return super.eIsSet(featureID);
   }

} //ParameterAliasValueImpl
