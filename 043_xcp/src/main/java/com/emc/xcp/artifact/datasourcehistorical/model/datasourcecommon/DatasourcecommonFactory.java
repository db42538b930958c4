package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage
 * @generated
 */
public interface DatasourcecommonFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    DatasourcecommonFactory eINSTANCE = DatasourcecommonFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Datasource Common Field</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Datasource Common Field</em>'.
     * @generated
     */
    DatasourceCommonField createDatasourceCommonField();

    /**
     * Returns a new object of class '<em>Datasource Field</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Datasource Field</em>'.
     * @generated
     */
    DatasourceField createDatasourceField();

    /**
     * Returns a new object of class '<em>Process Field</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Process Field</em>'.
     * @generated
     */
    ProcessField createProcessField();

    /**
     * Returns a new object of class '<em>Event Field</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Event Field</em>'.
     * @generated
     */
    EventField createEventField();

    /**
     * Returns a new object of class '<em>Event Subscription</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Event Subscription</em>'.
     * @generated
     */
    EventSubscription createEventSubscription();

    /**
     * Returns a new object of class '<em>Activity Event Subscription</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Activity Event Subscription</em>'.
     * @generated
     */
    ActivityEventSubscription createActivityEventSubscription();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    DatasourcecommonPackage getDatasourcecommonPackage();

} //DatasourcecommonFactory
