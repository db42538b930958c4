package com.emc.xcp.model.alert.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.datatypes.Attribute;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.alert.AlertPackage
 * @generated
 */
public class AlertAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static AlertPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public AlertAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = AlertPackage.eINSTANCE;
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
    protected AlertSwitch<Adapter> modelSwitch =
        new AlertSwitch<Adapter>() {
            @Override
            public Adapter caseBaseAlert(BaseAlert object) {
                return createBaseAlertAdapter();
            }
            @Override
            public Adapter caseAlert(Alert object) {
                return createAlertAdapter();
            }
            @Override
            public Adapter caseAlertOutputColumn(AlertOutputColumn object) {
                return createAlertOutputColumnAdapter();
            }
            @Override
            public Adapter caseAlertAction(AlertAction object) {
                return createAlertActionAdapter();
            }
            @Override
            public Adapter caseHistoricalAlert(HistoricalAlert object) {
                return createHistoricalAlertAdapter();
            }
            @Override
            public Adapter caseAlertSourceDataModel(AlertSourceDataModel object) {
                return createAlertSourceDataModelAdapter();
            }
            @Override
            public Adapter caseAlertOutputSourceColumn(AlertOutputSourceColumn object) {
                return createAlertOutputSourceColumnAdapter();
            }
            @Override
            public Adapter caseDataModel(DataModel object) {
                return createDataModelAdapter();
            }
            @Override
            public Adapter caseSearchable(Searchable object) {
                return createSearchableAdapter();
            }
            @Override
            public Adapter caseAttribute(Attribute object) {
                return createAttributeAdapter();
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
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.BaseAlert <em>Base Alert</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.BaseAlert
     * @generated
     */
    public Adapter createBaseAlertAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.Alert <em>Alert</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.Alert
     * @generated
     */
    public Adapter createAlertAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.AlertOutputColumn <em>Alert Output Column</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.AlertOutputColumn
     * @generated
     */
    public Adapter createAlertOutputColumnAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.AlertAction <em>Alert Action</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.AlertAction
     * @generated
     */
    public Adapter createAlertActionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.HistoricalAlert <em>Historical Alert</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.HistoricalAlert
     * @generated
     */
    public Adapter createHistoricalAlertAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.AlertSourceDataModel <em>Source Data Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.AlertSourceDataModel
     * @generated
     */
    public Adapter createAlertSourceDataModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.alert.AlertOutputSourceColumn <em>Output Source Column</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.alert.AlertOutputSourceColumn
     * @generated
     */
    public Adapter createAlertOutputSourceColumnAdapter() {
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
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.datatypes.Attribute <em>Attribute</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.datatypes.Attribute
     * @generated
     */
    public Adapter createAttributeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.model.common.Searchable <em>Searchable</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.model.common.Searchable
     * @generated
     */
    public Adapter createSearchableAdapter() {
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

} //AlertAdapterFactory
