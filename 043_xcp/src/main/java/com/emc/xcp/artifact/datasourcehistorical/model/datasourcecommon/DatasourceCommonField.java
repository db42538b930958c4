package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Datasource Common Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getInstanceId <em>Instance Id</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getFieldPath <em>Field Path</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getColumnIndex <em>Column Index</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getEvent <em>Event</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getSource <em>Source</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField()
 * @model
 * @generated
 */
public interface DatasourceCommonField extends EObject {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_Name()
     * @model required="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Label</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Label</em>' attribute.
     * @see #setLabel(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_Label()
     * @model
     * @generated
     */
    String getLabel();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getLabel <em>Label</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Label</em>' attribute.
     * @see #getLabel()
     * @generated
     */
    void setLabel(String value);

    /**
     * Returns the value of the '<em><b>Instance Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Instance Id</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Instance Id</em>' attribute.
     * @see #setInstanceId(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_InstanceId()
     * @model
     * @generated
     */
    String getInstanceId();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getInstanceId <em>Instance Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Instance Id</em>' attribute.
     * @see #getInstanceId()
     * @generated
     */
    void setInstanceId(String value);

    /**
     * Returns the value of the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Field Path</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Field Path</em>' attribute.
     * @see #setFieldPath(String)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_FieldPath()
     * @model
     * @generated
     */
    String getFieldPath();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getFieldPath <em>Field Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Field Path</em>' attribute.
     * @see #getFieldPath()
     * @generated
     */
    void setFieldPath(String value);

    /**
     * Returns the value of the '<em><b>Column Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Column Index</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Column Index</em>' attribute.
     * @see #setColumnIndex(int)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_ColumnIndex()
     * @model required="true"
     * @generated
     */
    int getColumnIndex();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getColumnIndex <em>Column Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Column Index</em>' attribute.
     * @see #getColumnIndex()
     * @generated
     */
    void setColumnIndex(int value);

    /**
     * Returns the value of the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Event</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Event</em>' reference.
     * @see #setEvent(EventSubscription)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_Event()
     * @model
     * @generated
     */
    EventSubscription getEvent();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getEvent <em>Event</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Event</em>' reference.
     * @see #getEvent()
     * @generated
     */
    void setEvent(EventSubscription value);

    /**
     * Returns the value of the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source</em>' reference.
     * @see #setSource(EObject)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceCommonField_Source()
     * @model
     * @generated
     */
    EObject getSource();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField#getSource <em>Source</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source</em>' reference.
     * @see #getSource()
     * @generated
     */
    void setSource(EObject value);

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Type</em>' reference.
     * @generated
     */
    AttributeDataType getType();

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source Name</em>' attribute.
     * @generated
     */
    String getSourceName();

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source Label</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source Label</em>' attribute.
     * @generated
     */
    String getSourceLabel();

} // DatasourceCommonField
