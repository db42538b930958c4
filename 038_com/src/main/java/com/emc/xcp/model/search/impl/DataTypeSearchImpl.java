package com.emc.xcp.model.search.impl;

import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.SearchPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Type Search</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DataTypeSearchImpl<T extends Searchable> extends SearchImpl implements DataTypeSearch<T> {
   /**
    * The cached value of the '{@link #getDataType() <em>Data Type</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getDataType()
    * @generated
    * @ordered
    */
   protected T dataType;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   protected DataTypeSearchImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return SearchPackage.Literals.DATA_TYPE_SEARCH;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public T getDataType() {
      if (dataType != null && dataType.eIsProxy()) {
         InternalEObject oldDataType = (InternalEObject) dataType;
         dataType = (T) eResolveProxy(oldDataType);
         if (dataType != oldDataType) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE, oldDataType, dataType));
         }
      }
      return dataType;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   public T basicGetDataType() {
      return dataType;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void setDataType(T newDataType) {
      T oldDataType = dataType;
      dataType = newDataType;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE, oldDataType, dataType));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE:
            if (resolve)
               return getDataType();
            return basicGetDataType();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE:
            setDataType((T) newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE:
            setDataType((T) null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case SearchPackage.DATA_TYPE_SEARCH__DATA_TYPE:
            return dataType != null;
      }
      return super.eIsSet(featureID);
   }

} // DataTypeSearchImpl
