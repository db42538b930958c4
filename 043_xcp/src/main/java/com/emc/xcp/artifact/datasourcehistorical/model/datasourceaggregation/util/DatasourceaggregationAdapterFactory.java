package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage
 * @generated
 */
public class DatasourceaggregationAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static DatasourceaggregationPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public DatasourceaggregationAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = DatasourceaggregationPackage.eINSTANCE;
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
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DatasourceaggregationSwitch<Adapter> modelSwitch = new DatasourceaggregationSwitch<Adapter>() {
        @Override
        public Adapter caseDatasourceCalculationLevel(DatasourceCalculationLevel object) {
            return DatasourceaggregationAdapterFactory.this.createDatasourceCalculationLevelAdapter();
        }

        @Override
        public Adapter caseCalculationField(CalculationField object) {
            return DatasourceaggregationAdapterFactory.this.createCalculationFieldAdapter();
        }

        @Override
        public Adapter caseAggregationField(AggregationField object) {
            return DatasourceaggregationAdapterFactory.this.createAggregationFieldAdapter();
        }

        @Override
        public Adapter caseComputedColumnField(ComputedColumnField object) {
            return DatasourceaggregationAdapterFactory.this.createComputedColumnFieldAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return DatasourceaggregationAdapterFactory.this.createEObjectAdapter();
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
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel
     * <em>Calculation Level</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel
     * @generated
     */
    public Adapter createDatasourceCalculationLevelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField
     * <em>Calculation Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField
     * @generated
     */
    public Adapter createCalculationFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField
     * <em>Aggregation Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField
     * @generated
     */
    public Adapter createAggregationFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField
     * <em>Computed Column Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField
     * @generated
     */
    public Adapter createComputedColumnFieldAdapter() {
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

} //DatasourceaggregationAdapterFactory
