package com.emc.xcp.artifact.appparameter.model.appparameter.util;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.model.types.StringType;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage
 * @generated
 */
public class AppParameterAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static AppParameterPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public AppParameterAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = AppParameterPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation returns <code>true</code> if the
     * object is either the model's package or is an instance object of the model. <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected AppParameterSwitch<Adapter> modelSwitch = new AppParameterSwitch<Adapter>() {
        @Override
        public Adapter caseAppParameter(AppParameter object) {
            return createAppParameterAdapter();
        }

        @Override
        public Adapter caseUserAppParameterType(UserAppParameterType object) {
            return createUserAppParameterTypeAdapter();
        }

        @Override
        public Adapter caseGroupAppParameterType(GroupAppParameterType object) {
            return createGroupAppParameterTypeAdapter();
        }

        @Override
        public Adapter caseFolderPathAppParameterType(FolderPathAppParameterType object) {
            return createFolderPathAppParameterTypeAdapter();
        }

        @Override
        public Adapter caseWorkQueueAppParameterType(WorkQueueAppParameterType object) {
            return createWorkQueueAppParameterTypeAdapter();
        }

        @Override
        public Adapter caseBusinessCalendarNameAppParameterType(BusinessCalendarNameAppParameterType object) {
            return createBusinessCalendarNameAppParameterTypeAdapter();
        }

        @Override
        public Adapter caseDataModel(DataModel object) {
            return createDataModelAdapter();
        }

        @Override
        public Adapter caseIdentity(Identity object) {
            return createIdentityAdapter();
        }

        @Override
        public Adapter caseAttributeDataType(AttributeDataType object) {
            return createAttributeDataTypeAdapter();
        }

        @Override
        public Adapter casePrimitiveAttributeDataType(PrimitiveAttributeDataType object) {
            return createPrimitiveAttributeDataTypeAdapter();
        }

        @Override
        public Adapter caseStringType(StringType object) {
            return createStringTypeAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter <em>App Parameter</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
     * catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter
     * @generated
     */
    public Adapter createAppParameterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType
     * <em>User App Parameter Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
     * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType
     * @generated
     */
    public Adapter createUserAppParameterTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType
     * <em>Group App Parameter Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
     * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType
     * @generated
     */
    public Adapter createGroupAppParameterTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType
     * <em>Folder Path App Parameter Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType
     * @generated
     */
    public Adapter createFolderPathAppParameterTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType
     * <em>Work Queue App Parameter Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType
     * @generated
     */
    public Adapter createWorkQueueAppParameterTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType
     * <em>Business Calendar Name App Parameter Type</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType
     * @generated
     */
    public Adapter createBusinessCalendarNameAppParameterTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'. <!-- begin-user-doc
     * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
     * cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.model.artifact.DataModel
     * @generated
     */
    public Adapter createDataModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.types.AttributeDataType
     * @generated
     */
    public Adapter createAttributeDataTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.types.PrimitiveAttributeDataType <em>Primitive Attribute Data Type</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
     * all the cases anyway. <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.types.PrimitiveAttributeDataType
     * @generated
     */
    public Adapter createPrimitiveAttributeDataTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.types.StringType <em>String Type</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.types.StringType
     * @generated
     */
    public Adapter createStringTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Identity <em>Identity</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Identity
     * @generated
     */
    public Adapter createIdentityAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
