package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.types.AttributeDataType;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Process Field</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getActivity <em>Activity</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getProcessField()
 * @model
 * @generated
 */
public interface ProcessField extends DatasourceCommonField {
    /**
     * Returns the value of the '<em><b>Activity</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Activity</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Activity</em>' reference.
     * @see #setActivity(Activity)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getProcessField_Activity()
     * @model required="true"
     * @generated
     */
    Activity getActivity();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getActivity <em>Activity</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Activity</em>' reference.
     * @see #getActivity()
     * @generated
     */
    void setActivity(Activity value);

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Type</em>' reference.
     * @see #setType(AttributeDataType)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getProcessField_Type()
     * @generated
     */
    @Override
    AttributeDataType getType();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField#getType <em>Type</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Type</em>' reference.
     * @see #getType()
     * @generated
     */
    void setType(AttributeDataType value);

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
    @Override
    String getSourceName();

    com.emc.xcp.model.processmodel.process.Process getProcess();

    @Override
    public String getSourceLabel();

} // ProcessField
