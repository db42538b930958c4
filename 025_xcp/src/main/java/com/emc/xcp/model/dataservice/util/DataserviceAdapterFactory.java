package com.emc.xcp.model.dataservice.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservice.DsiMappingRule;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.dataservice.DataservicePackage
 * @generated
 */
public class DataserviceAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static DataservicePackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DataserviceAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = DataservicePackage.eINSTANCE;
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
    @Override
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
    protected DataserviceSwitch<Adapter> modelSwitch =
        new DataserviceSwitch<Adapter>() {
            @Override
            public Adapter caseActionInstance(ActionInstance object) {
                return createActionInstanceAdapter();
            }
            @Override
            public Adapter caseDataService(DataService object) {
                return createDataServiceAdapter();
            }
            @Override
            public Adapter caseDataAction(DataAction object) {
                return createDataActionAdapter();
            }
            @Override
            public Adapter caseDataSource(DataSource object) {
                return createDataSourceAdapter();
            }
            @Override
            public Adapter caseDsiMappingRule(DsiMappingRule object) {
                return createDsiMappingRuleAdapter();
            }
            @Override
            public Adapter caseDataModel(DataModel object) {
                return createDataModelAdapter();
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
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservice.DataService <em>Service</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see com.emc.xcp.model.dataservice.DataService
     * @generated
     */
    public Adapter createDataServiceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservice.DataAction <em>Action</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see com.emc.xcp.model.dataservice.DataAction
     * @generated
     */
    public Adapter createDataActionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservice.DataSource <em>Source</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see com.emc.xcp.model.dataservice.DataSource
     * @generated
     */
    public Adapter createDataSourceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservice.DsiMappingRule <em>Dsi Mapping Rule</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.dataservice.DsiMappingRule
     * @generated
     */
    public Adapter createDsiMappingRuleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservice.ActionInstance <em>Action Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.dataservice.ActionInstance
     * @generated
     */
    public Adapter createActionInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.model.artifact.DataModel
     * @generated
     */
    public Adapter createDataModelAdapter() {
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

} //DataserviceAdapterFactory
