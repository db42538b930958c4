package com.emc.xcp.model.alert;

import com.emc.xcp.model.alert.impl.AlertPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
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
 * @see com.emc.xcp.model.alert.AlertFactory
 * @model kind="package"
 * @generated
 */
public interface AlertPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "alert";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://xcp.emc.com/alert";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "nsAlert";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    AlertPackage eINSTANCE = AlertPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.BaseAlertImpl <em>Base Alert</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.BaseAlertImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getBaseAlert()
     * @generated
     */
    int BASE_ALERT = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__LABEL = 4;

    /**
     * The feature id for the '<em><b>Alert Outputs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT__ALERT_OUTPUTS = 5;

    /**
     * The number of structural features of the '<em>Base Alert</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_ALERT_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.AlertImpl <em>Alert</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.AlertImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlert()
     * @generated
     */
    int ALERT = 1;

    /**
     * The feature id for the '<em><b>Urn</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__URN = BASE_ALERT__URN;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__CATEGORY_ID = BASE_ALERT__CATEGORY_ID;

    /**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__VIEW_MODEL = BASE_ALERT__VIEW_MODEL;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__NAME = BASE_ALERT__NAME;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__LABEL = BASE_ALERT__LABEL;

    /**
     * The feature id for the '<em><b>Alert Outputs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__ALERT_OUTPUTS = BASE_ALERT__ALERT_OUTPUTS;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__DESCRIPTION = BASE_ALERT_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Alert Expression</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__ALERT_EXPRESSION = BASE_ALERT_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__SOURCE = BASE_ALERT_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>Alert Actions</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__ALERT_ACTIONS = BASE_ALERT_FEATURE_COUNT + 3;

    /**
     * The feature id for the '<em><b>Severity</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__SEVERITY = BASE_ALERT_FEATURE_COUNT + 4;

    /**
     * The feature id for the '<em><b>Trigger On Update</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT__TRIGGER_ON_UPDATE = BASE_ALERT_FEATURE_COUNT + 5;

    /**
     * The number of structural features of the '<em>Alert</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_FEATURE_COUNT = BASE_ALERT_FEATURE_COUNT + 6;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.AlertOutputColumnImpl <em>Output Column</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.AlertOutputColumnImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertOutputColumn()
     * @generated
     */
    int ALERT_OUTPUT_COLUMN = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__NAME = 0;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__LABEL = 1;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__DESCRIPTION = 2;

    /**
     * The feature id for the '<em><b>Type</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__TYPE = 3;

    /**
     * The feature id for the '<em><b>Repeating</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__REPEATING = 4;

    /**
     * The feature id for the '<em><b>Default Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__DEFAULT_VALUE = 5;

    /**
     * The feature id for the '<em><b>Validations</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__VALIDATIONS = 6;

    /**
     * The feature id for the '<em><b>Mandatory</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__MANDATORY = 7;

    /**
     * The feature id for the '<em><b>Source</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__SOURCE = 8;

    /**
     * The feature id for the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN__FIELD_PATH = 9;

    /**
     * The number of structural features of the '<em>Output Column</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_COLUMN_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.AlertActionImpl <em>Action</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.AlertActionImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertAction()
     * @generated
     */
    int ALERT_ACTION = 3;

    /**
     * The feature id for the '<em><b>Service Binding</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__SERVICE_BINDING = 0;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__NAME = 1;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__LABEL = 2;

    /**
     * The feature id for the '<em><b>Action Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__ACTION_TYPE = 3;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__DESCRIPTION = 4;

    /**
     * The feature id for the '<em><b>Action Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION__ACTION_NAME = 5;

    /**
     * The number of structural features of the '<em>Action</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_ACTION_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.HistoricalAlertImpl <em>Historical Alert</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.HistoricalAlertImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getHistoricalAlert()
     * @generated
     */
    int HISTORICAL_ALERT = 4;

    /**
     * The feature id for the '<em><b>Urn</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__URN = ALERT__URN;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__CATEGORY_ID = ALERT__CATEGORY_ID;

    /**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__VIEW_MODEL = ALERT__VIEW_MODEL;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__NAME = ALERT__NAME;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__LABEL = ALERT__LABEL;

    /**
     * The feature id for the '<em><b>Alert Outputs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__ALERT_OUTPUTS = ALERT__ALERT_OUTPUTS;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__DESCRIPTION = ALERT__DESCRIPTION;

    /**
     * The feature id for the '<em><b>Alert Expression</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__ALERT_EXPRESSION = ALERT__ALERT_EXPRESSION;

    /**
     * The feature id for the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__SOURCE = ALERT__SOURCE;

    /**
     * The feature id for the '<em><b>Alert Actions</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__ALERT_ACTIONS = ALERT__ALERT_ACTIONS;

    /**
     * The feature id for the '<em><b>Severity</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__SEVERITY = ALERT__SEVERITY;

    /**
     * The feature id for the '<em><b>Trigger On Update</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__TRIGGER_ON_UPDATE = ALERT__TRIGGER_ON_UPDATE;

    /**
     * The feature id for the '<em><b>Time Granularity</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT__TIME_GRANULARITY = ALERT_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Historical Alert</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int HISTORICAL_ALERT_FEATURE_COUNT = ALERT_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.AlertSourceDataModelImpl <em>Source Data Model</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.AlertSourceDataModelImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSourceDataModel()
     * @generated
     */
    int ALERT_SOURCE_DATA_MODEL = 5;

    /**
     * The feature id for the '<em><b>Urn</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL__LABEL = 4;

    /**
     * The number of structural features of the '<em>Source Data Model</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_SOURCE_DATA_MODEL_FEATURE_COUNT = 5;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.impl.AlertOutputSourceColumnImpl <em>Alert Output Source Column</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.impl.AlertOutputSourceColumnImpl
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertOutputSourceColumn()
     * @generated
     */
    int ALERT_OUTPUT_SOURCE_COLUMN = 6;

    /**
     * The number of structural features of the '<em>Alert Output Source Column</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ALERT_OUTPUT_SOURCE_COLUMN_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.AlertActionType <em>Action Type</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.AlertActionType
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertActionType()
     * @generated
     */
    int ALERT_ACTION_TYPE = 7;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.AlertSeverity <em>Severity</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.AlertSeverity
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSeverity()
     * @generated
     */
    int ALERT_SEVERITY = 8;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.HistoricalAlertTimeGranularity <em>Historical Alert Time Granularity</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.HistoricalAlertTimeGranularity
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getHistoricalAlertTimeGranularity()
     * @generated
     */
    int HISTORICAL_ALERT_TIME_GRANULARITY = 9;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.alert.AlertSourceType <em>Source Type</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.alert.AlertSourceType
     * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSourceType()
     * @generated
     */
    int ALERT_SOURCE_TYPE = 10;

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.BaseAlert <em>Base Alert</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Base Alert</em>'.
     * @see com.emc.xcp.model.alert.BaseAlert
     * @generated
     */
    EClass getBaseAlert();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.alert.BaseAlert#getAlertOutputs <em>Alert Outputs</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Alert Outputs</em>'.
     * @see com.emc.xcp.model.alert.BaseAlert#getAlertOutputs()
     * @see #getBaseAlert()
     * @generated
     */
    EReference getBaseAlert_AlertOutputs();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.Alert <em>Alert</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Alert</em>'.
     * @see com.emc.xcp.model.alert.Alert
     * @generated
     */
    EClass getAlert();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.Alert#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.emc.xcp.model.alert.Alert#getDescription()
     * @see #getAlert()
     * @generated
     */
    EAttribute getAlert_Description();

    /**
     * Returns the meta object for the containment reference '{@link com.emc.xcp.model.alert.Alert#getAlertExpression <em>Alert Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Alert Expression</em>'.
     * @see com.emc.xcp.model.alert.Alert#getAlertExpression()
     * @see #getAlert()
     * @generated
     */
    EReference getAlert_AlertExpression();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.alert.Alert#getSource <em>Source</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Source</em>'.
     * @see com.emc.xcp.model.alert.Alert#getSource()
     * @see #getAlert()
     * @generated
     */
    EReference getAlert_Source();

    /**
     * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.alert.Alert#getAlertActions <em>Alert Actions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Alert Actions</em>'.
     * @see com.emc.xcp.model.alert.Alert#getAlertActions()
     * @see #getAlert()
     * @generated
     */
    EReference getAlert_AlertActions();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.Alert#getSeverity <em>Severity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Severity</em>'.
     * @see com.emc.xcp.model.alert.Alert#getSeverity()
     * @see #getAlert()
     * @generated
     */
    EAttribute getAlert_Severity();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.Alert#isTriggerOnUpdate <em>Trigger On Update</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Trigger On Update</em>'.
     * @see com.emc.xcp.model.alert.Alert#isTriggerOnUpdate()
     * @see #getAlert()
     * @generated
     */
    EAttribute getAlert_TriggerOnUpdate();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.AlertOutputColumn <em>Output Column</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Output Column</em>'.
     * @see com.emc.xcp.model.alert.AlertOutputColumn
     * @generated
     */
    EClass getAlertOutputColumn();

    /**
     * Returns the meta object for the containment reference '{@link com.emc.xcp.model.alert.AlertOutputColumn#getSource <em>Source</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Source</em>'.
     * @see com.emc.xcp.model.alert.AlertOutputColumn#getSource()
     * @see #getAlertOutputColumn()
     * @generated
     */
    EReference getAlertOutputColumn_Source();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertOutputColumn#getFieldPath <em>Field Path</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Field Path</em>'.
     * @see com.emc.xcp.model.alert.AlertOutputColumn#getFieldPath()
     * @see #getAlertOutputColumn()
     * @generated
     */
    EAttribute getAlertOutputColumn_FieldPath();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.AlertAction <em>Action</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Action</em>'.
     * @see com.emc.xcp.model.alert.AlertAction
     * @generated
     */
    EClass getAlertAction();

    /**
     * Returns the meta object for the containment reference '{@link com.emc.xcp.model.alert.AlertAction#getServiceBinding <em>Service Binding</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Service Binding</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getServiceBinding()
     * @see #getAlertAction()
     * @generated
     */
    EReference getAlertAction_ServiceBinding();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertAction#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getName()
     * @see #getAlertAction()
     * @generated
     */
    EAttribute getAlertAction_Name();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertAction#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getLabel()
     * @see #getAlertAction()
     * @generated
     */
    EAttribute getAlertAction_Label();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertAction#getActionType <em>Action Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Action Type</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getActionType()
     * @see #getAlertAction()
     * @generated
     */
    EAttribute getAlertAction_ActionType();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertAction#getDescription <em>Description</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Description</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getDescription()
     * @see #getAlertAction()
     * @generated
     */
    EAttribute getAlertAction_Description();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.AlertAction#getActionName <em>Action Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Action Name</em>'.
     * @see com.emc.xcp.model.alert.AlertAction#getActionName()
     * @see #getAlertAction()
     * @generated
     */
    EAttribute getAlertAction_ActionName();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.HistoricalAlert <em>Historical Alert</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Historical Alert</em>'.
     * @see com.emc.xcp.model.alert.HistoricalAlert
     * @generated
     */
    EClass getHistoricalAlert();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.alert.HistoricalAlert#getTimeGranularity <em>Time Granularity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Time Granularity</em>'.
     * @see com.emc.xcp.model.alert.HistoricalAlert#getTimeGranularity()
     * @see #getHistoricalAlert()
     * @generated
     */
    EAttribute getHistoricalAlert_TimeGranularity();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.alert.AlertSourceDataModel <em>Source Data Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Source Data Model</em>'.
     * @see com.emc.xcp.model.alert.AlertSourceDataModel
     * @generated
     */
    EClass getAlertSourceDataModel();

    /**
     * Returns the meta object for class '
     * {@link com.emc.xcp.model.alert.AlertOutputSourceColumn <em>
     * Alert Output Source Column</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Alert Output Source Column</em>'.
     * @see com.emc.xcp.model.alert.AlertOutputSourceColumn
     * @generated
     */
    EClass getAlertOutputSourceColumn();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.alert.AlertActionType <em>Action Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Action Type</em>'.
     * @see com.emc.xcp.model.alert.AlertActionType
     * @generated
     */
    EEnum getAlertActionType();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.alert.AlertSeverity <em>Severity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Severity</em>'.
     * @see com.emc.xcp.model.alert.AlertSeverity
     * @generated
     */
    EEnum getAlertSeverity();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.alert.HistoricalAlertTimeGranularity <em>Historical Alert Time Granularity</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Historical Alert Time Granularity</em>'.
     * @see com.emc.xcp.model.alert.HistoricalAlertTimeGranularity
     * @generated
     */
    EEnum getHistoricalAlertTimeGranularity();

    /**
     * Returns the meta object for enum '{@link com.emc.xcp.model.alert.AlertSourceType <em>Source Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the meta object for enum '<em>Source Type</em>'.
     * @see com.emc.xcp.model.alert.AlertSourceType
     * @generated
     */
    EEnum getAlertSourceType();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    AlertFactory getAlertFactory();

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
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.BaseAlertImpl <em>Base Alert</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.BaseAlertImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getBaseAlert()
         * @generated
         */
        EClass BASE_ALERT = eINSTANCE.getBaseAlert();

        /**
         * The meta object literal for the '<em><b>Alert Outputs</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference BASE_ALERT__ALERT_OUTPUTS = eINSTANCE.getBaseAlert_AlertOutputs();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.AlertImpl <em>Alert</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.AlertImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlert()
         * @generated
         */
        EClass ALERT = eINSTANCE.getAlert();

        /**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT__DESCRIPTION = eINSTANCE.getAlert_Description();

        /**
         * The meta object literal for the '<em><b>Alert Expression</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ALERT__ALERT_EXPRESSION = eINSTANCE.getAlert_AlertExpression();

        /**
         * The meta object literal for the '<em><b>Source</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ALERT__SOURCE = eINSTANCE.getAlert_Source();

        /**
         * The meta object literal for the '<em><b>Alert Actions</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ALERT__ALERT_ACTIONS = eINSTANCE.getAlert_AlertActions();

        /**
         * The meta object literal for the '<em><b>Severity</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT__SEVERITY = eINSTANCE.getAlert_Severity();

        /**
         * The meta object literal for the '<em><b>Trigger On Update</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT__TRIGGER_ON_UPDATE = eINSTANCE.getAlert_TriggerOnUpdate();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.AlertOutputColumnImpl <em>Output Column</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.AlertOutputColumnImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertOutputColumn()
         * @generated
         */
        EClass ALERT_OUTPUT_COLUMN = eINSTANCE.getAlertOutputColumn();

        /**
         * The meta object literal for the '<em><b>Source</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ALERT_OUTPUT_COLUMN__SOURCE = eINSTANCE.getAlertOutputColumn_Source();

        /**
         * The meta object literal for the '<em><b>Field Path</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_OUTPUT_COLUMN__FIELD_PATH = eINSTANCE.getAlertOutputColumn_FieldPath();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.AlertActionImpl <em>Action</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.AlertActionImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertAction()
         * @generated
         */
        EClass ALERT_ACTION = eINSTANCE.getAlertAction();

        /**
         * The meta object literal for the '<em><b>Service Binding</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ALERT_ACTION__SERVICE_BINDING = eINSTANCE.getAlertAction_ServiceBinding();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_ACTION__NAME = eINSTANCE.getAlertAction_Name();

        /**
         * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_ACTION__LABEL = eINSTANCE.getAlertAction_Label();

        /**
         * The meta object literal for the '<em><b>Action Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_ACTION__ACTION_TYPE = eINSTANCE.getAlertAction_ActionType();

        /**
         * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_ACTION__DESCRIPTION = eINSTANCE.getAlertAction_Description();

        /**
         * The meta object literal for the '<em><b>Action Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ALERT_ACTION__ACTION_NAME = eINSTANCE.getAlertAction_ActionName();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.HistoricalAlertImpl <em>Historical Alert</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.HistoricalAlertImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getHistoricalAlert()
         * @generated
         */
        EClass HISTORICAL_ALERT = eINSTANCE.getHistoricalAlert();

        /**
         * The meta object literal for the '<em><b>Time Granularity</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute HISTORICAL_ALERT__TIME_GRANULARITY = eINSTANCE.getHistoricalAlert_TimeGranularity();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.impl.AlertSourceDataModelImpl <em>Source Data Model</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.AlertSourceDataModelImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSourceDataModel()
         * @generated
         */
        EClass ALERT_SOURCE_DATA_MODEL = eINSTANCE.getAlertSourceDataModel();

        /**
         * The meta object literal for the '
         * {@link com.emc.xcp.model.alert.impl.AlertOutputSourceColumnImpl
         * <em>Alert Output Source Column</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.impl.AlertOutputSourceColumnImpl
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertOutputSourceColumn()
         * @generated
         */
        EClass ALERT_OUTPUT_SOURCE_COLUMN = eINSTANCE.getAlertOutputSourceColumn();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.AlertActionType <em>Action Type</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.AlertActionType
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertActionType()
         * @generated
         */
        EEnum ALERT_ACTION_TYPE = eINSTANCE.getAlertActionType();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.AlertSeverity <em>Severity</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.AlertSeverity
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSeverity()
         * @generated
         */
        EEnum ALERT_SEVERITY = eINSTANCE.getAlertSeverity();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.HistoricalAlertTimeGranularity <em>Historical Alert Time Granularity</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.HistoricalAlertTimeGranularity
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getHistoricalAlertTimeGranularity()
         * @generated
         */
        EEnum HISTORICAL_ALERT_TIME_GRANULARITY = eINSTANCE.getHistoricalAlertTimeGranularity();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.alert.AlertSourceType <em>Source Type</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.alert.AlertSourceType
         * @see com.emc.xcp.model.alert.impl.AlertPackageImpl#getAlertSourceType()
         * @generated
         */
        EEnum ALERT_SOURCE_TYPE = eINSTANCE.getAlertSourceType();

    }

} //AlertPackage
