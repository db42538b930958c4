package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonFactory
 * @model kind="package"
 * @generated
 */
public interface DatasourcecommonPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "datasourcecommon";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://documentum.emc.com/artifact/datasourcecommon";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "datasourcecommon";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    DatasourcecommonPackage eINSTANCE = DatasourcecommonPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceCommonFieldImpl <em>Datasource Common Field</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceCommonFieldImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getDatasourceCommonField()
     * @generated
     */
    int DATASOURCE_COMMON_FIELD = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__NAME = 0;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__LABEL = 1;

    /**
     * The feature id for the '<em><b>Instance Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__INSTANCE_ID = 2;

    /**
     * The feature id for the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__FIELD_PATH = 3;

    /**
     * The feature id for the '<em><b>Column Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__COLUMN_INDEX = 4;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__EVENT = 5;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD__SOURCE = 6;

    /**
     * The number of structural features of the '<em>Datasource Common Field</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_COMMON_FIELD_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceFieldImpl <em>Datasource Field</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceFieldImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getDatasourceField()
     * @generated
     */
    int DATASOURCE_FIELD = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__NAME = DATASOURCE_COMMON_FIELD__NAME;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__LABEL = DATASOURCE_COMMON_FIELD__LABEL;

    /**
     * The feature id for the '<em><b>Instance Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__INSTANCE_ID = DATASOURCE_COMMON_FIELD__INSTANCE_ID;

    /**
     * The feature id for the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__FIELD_PATH = DATASOURCE_COMMON_FIELD__FIELD_PATH;

    /**
     * The feature id for the '<em><b>Column Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__COLUMN_INDEX = DATASOURCE_COMMON_FIELD__COLUMN_INDEX;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__EVENT = DATASOURCE_COMMON_FIELD__EVENT;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD__SOURCE = DATASOURCE_COMMON_FIELD__SOURCE;

    /**
     * The number of structural features of the '<em>Datasource Field</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATASOURCE_FIELD_FEATURE_COUNT = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 0;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ProcessFieldImpl <em>Process Field</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ProcessFieldImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getProcessField()
     * @generated
     */
    int PROCESS_FIELD = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__NAME = DATASOURCE_COMMON_FIELD__NAME;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__LABEL = DATASOURCE_COMMON_FIELD__LABEL;

    /**
     * The feature id for the '<em><b>Instance Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__INSTANCE_ID = DATASOURCE_COMMON_FIELD__INSTANCE_ID;

    /**
     * The feature id for the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__FIELD_PATH = DATASOURCE_COMMON_FIELD__FIELD_PATH;

    /**
     * The feature id for the '<em><b>Column Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__COLUMN_INDEX = DATASOURCE_COMMON_FIELD__COLUMN_INDEX;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__EVENT = DATASOURCE_COMMON_FIELD__EVENT;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__SOURCE = DATASOURCE_COMMON_FIELD__SOURCE;

    /**
     * The feature id for the '<em><b>Activity</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__ACTIVITY = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Type</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD__TYPE = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>Process Field</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROCESS_FIELD_FEATURE_COUNT = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventFieldImpl <em>Event Field</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventFieldImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getEventField()
     * @generated
     */
    int EVENT_FIELD = 3;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__NAME = DATASOURCE_COMMON_FIELD__NAME;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__LABEL = DATASOURCE_COMMON_FIELD__LABEL;

    /**
     * The feature id for the '<em><b>Instance Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__INSTANCE_ID = DATASOURCE_COMMON_FIELD__INSTANCE_ID;

    /**
     * The feature id for the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__FIELD_PATH = DATASOURCE_COMMON_FIELD__FIELD_PATH;

    /**
     * The feature id for the '<em><b>Column Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__COLUMN_INDEX = DATASOURCE_COMMON_FIELD__COLUMN_INDEX;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__EVENT = DATASOURCE_COMMON_FIELD__EVENT;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__SOURCE = DATASOURCE_COMMON_FIELD__SOURCE;

    /**
     * The feature id for the '<em><b>Type</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD__TYPE = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Event Field</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_FIELD_FEATURE_COUNT = DATASOURCE_COMMON_FIELD_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl <em>Event Subscription</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getEventSubscription()
     * @generated
     */
    int EVENT_SUBSCRIPTION = 4;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_SUBSCRIPTION__EVENT = 0;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_SUBSCRIPTION__SOURCE = 1;

    /**
     * The number of structural features of the '<em>Event Subscription</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EVENT_SUBSCRIPTION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ActivityEventSubscriptionImpl <em>Activity Event Subscription</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ActivityEventSubscriptionImpl
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getActivityEventSubscription()
     * @generated
     */
    int ACTIVITY_EVENT_SUBSCRIPTION = 5;

    /**
     * The feature id for the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ACTIVITY_EVENT_SUBSCRIPTION__EVENT = EVENT_SUBSCRIPTION__EVENT;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ACTIVITY_EVENT_SUBSCRIPTION__SOURCE = EVENT_SUBSCRIPTION__SOURCE;

    /**
     * The feature id for the '<em><b>Activity</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY = EVENT_SUBSCRIPTION_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Activity Event Subscription</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ACTIVITY_EVENT_SUBSCRIPTION_FEATURE_COUNT = EVENT_SUBSCRIPTION_FEATURE_COUNT + 1;

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField <em>Datasource Common Field</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Datasource Common Field</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField
     * @generated
     */
    EClass getDatasourceCommonField();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getName()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EAttribute getDatasourceCommonField_Name();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getLabel()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EAttribute getDatasourceCommonField_Label();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getInstanceId <em>Instance Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Instance Id</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getInstanceId()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EAttribute getDatasourceCommonField_InstanceId();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getFieldPath <em>Field Path</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Field Path</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getFieldPath()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EAttribute getDatasourceCommonField_FieldPath();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getColumnIndex <em>Column Index</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Column Index</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getColumnIndex()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EAttribute getDatasourceCommonField_ColumnIndex();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getEvent <em>Event</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Event</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getEvent()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EReference getDatasourceCommonField_Event();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getSource <em>Source</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Source</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getSource()
     * @see #getDatasourceCommonField()
     * @generated
     */
    EReference getDatasourceCommonField_Source();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField <em>Datasource Field</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Datasource Field</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField
     * @generated
     */
    EClass getDatasourceField();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField <em>Process Field</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Process Field</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField
     * @generated
     */
    EClass getProcessField();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getActivity <em>Activity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Activity</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getActivity()
     * @see #getProcessField()
     * @generated
     */
    EReference getProcessField_Activity();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Type</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getType()
     * @see #getProcessField()
     * @generated
     */
    EReference getProcessField_Type();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField <em>Event Field</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Event Field</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField
     * @generated
     */
    EClass getEventField();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Type</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField#getType()
     * @see #getEventField()
     * @generated
     */
    EReference getEventField_Type();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription <em>Event Subscription</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Event Subscription</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription
     * @generated
     */
    EClass getEventSubscription();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getEvent <em>Event</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Event</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getEvent()
     * @see #getEventSubscription()
     * @generated
     */
    EReference getEventSubscription_Event();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getSource <em>Source</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Source</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getSource()
     * @see #getEventSubscription()
     * @generated
     */
    EReference getEventSubscription_Source();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription <em>Activity Event Subscription</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Activity Event Subscription</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription
     * @generated
     */
    EClass getActivityEventSubscription();

    /**
     * Returns the meta object for the containment reference '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription#getActivity <em>Activity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Activity</em>'.
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription#getActivity()
     * @see #getActivityEventSubscription()
     * @generated
     */
    EReference getActivityEventSubscription_Activity();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    DatasourcecommonFactory getDatasourcecommonFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceCommonFieldImpl <em>Datasource Common Field</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceCommonFieldImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getDatasourceCommonField()
         * @generated
         */
        EClass DATASOURCE_COMMON_FIELD = eINSTANCE.getDatasourceCommonField();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATASOURCE_COMMON_FIELD__NAME = eINSTANCE.getDatasourceCommonField_Name();

        /**
         * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATASOURCE_COMMON_FIELD__LABEL = eINSTANCE.getDatasourceCommonField_Label();

        /**
         * The meta object literal for the '<em><b>Instance Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATASOURCE_COMMON_FIELD__INSTANCE_ID = eINSTANCE.getDatasourceCommonField_InstanceId();

        /**
         * The meta object literal for the '<em><b>Field Path</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATASOURCE_COMMON_FIELD__FIELD_PATH = eINSTANCE.getDatasourceCommonField_FieldPath();

        /**
         * The meta object literal for the '<em><b>Column Index</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATASOURCE_COMMON_FIELD__COLUMN_INDEX = eINSTANCE.getDatasourceCommonField_ColumnIndex();

        /**
         * The meta object literal for the '<em><b>Event</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATASOURCE_COMMON_FIELD__EVENT = eINSTANCE.getDatasourceCommonField_Event();

        /**
         * The meta object literal for the '<em><b>Source</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATASOURCE_COMMON_FIELD__SOURCE = eINSTANCE.getDatasourceCommonField_Source();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceFieldImpl <em>Datasource Field</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourceFieldImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getDatasourceField()
         * @generated
         */
        EClass DATASOURCE_FIELD = eINSTANCE.getDatasourceField();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ProcessFieldImpl <em>Process Field</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ProcessFieldImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getProcessField()
         * @generated
         */
        EClass PROCESS_FIELD = eINSTANCE.getProcessField();

        /**
         * The meta object literal for the '<em><b>Activity</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference PROCESS_FIELD__ACTIVITY = eINSTANCE.getProcessField_Activity();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference PROCESS_FIELD__TYPE = eINSTANCE.getProcessField_Type();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventFieldImpl <em>Event Field</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventFieldImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getEventField()
         * @generated
         */
        EClass EVENT_FIELD = eINSTANCE.getEventField();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference EVENT_FIELD__TYPE = eINSTANCE.getEventField_Type();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl <em>Event Subscription</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.EventSubscriptionImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getEventSubscription()
         * @generated
         */
        EClass EVENT_SUBSCRIPTION = eINSTANCE.getEventSubscription();

        /**
         * The meta object literal for the '<em><b>Event</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference EVENT_SUBSCRIPTION__EVENT = eINSTANCE.getEventSubscription_Event();

        /**
         * The meta object literal for the '<em><b>Source</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference EVENT_SUBSCRIPTION__SOURCE = eINSTANCE.getEventSubscription_Source();

        /**
         * The meta object literal for the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ActivityEventSubscriptionImpl <em>Activity Event Subscription</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.ActivityEventSubscriptionImpl
         * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl.DatasourcecommonPackageImpl#getActivityEventSubscription()
         * @generated
         */
        EClass ACTIVITY_EVENT_SUBSCRIPTION = eINSTANCE.getActivityEventSubscription();

        /**
         * The meta object literal for the '<em><b>Activity</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY = eINSTANCE.getActivityEventSubscription_Activity();

    }

} //DatasourcecommonPackage
