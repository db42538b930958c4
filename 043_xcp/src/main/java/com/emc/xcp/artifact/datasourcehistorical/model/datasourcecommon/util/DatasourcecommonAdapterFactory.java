package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see DatasourcecommonPackage
 * @generated
 */
public class DatasourcecommonAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static DatasourcecommonPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DatasourcecommonAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = DatasourcecommonPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DatasourcecommonSwitch<Adapter> modelSwitch = new DatasourcecommonSwitch<Adapter>() {
        @Override
        public Adapter caseDatasourceCommonField(DatasourceCommonField object) {
            return createDatasourceCommonFieldAdapter();
        }

        @Override
        public Adapter caseDatasourceField(DatasourceField object) {
            return createDatasourceFieldAdapter();
        }

        @Override
        public Adapter caseProcessField(ProcessField object) {
            return createProcessFieldAdapter();
        }

        @Override
        public Adapter caseEventField(EventField object) {
            return createEventFieldAdapter();
        }

        @Override
        public Adapter caseEventSubscription(EventSubscription object) {
            return createEventSubscriptionAdapter();
        }

        @Override
        public Adapter caseActivityEventSubscription(ActivityEventSubscription object) {
            return createActivityEventSubscriptionAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField <em>Datasource Common Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField
     * @generated
     */
    public Adapter createDatasourceCommonFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField <em>Datasource Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField
     * @generated
     */
    public Adapter createDatasourceFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField <em>Process Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField
     * @generated
     */
    public Adapter createProcessFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField <em>Event Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField
     * @generated
     */
    public Adapter createEventFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription <em>Event Subscription</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription
     * @generated
     */
    public Adapter createEventSubscriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription <em>Activity Event Subscription</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription
     * @generated
     */
    public Adapter createActivityEventSubscriptionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //DatasourcecommonAdapterFactory
