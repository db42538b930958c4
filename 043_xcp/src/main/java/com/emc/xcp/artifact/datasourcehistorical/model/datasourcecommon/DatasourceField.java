package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Datasource Field</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getDatasourceField()
 * @model
 * @generated
 */
public interface DatasourceField extends DatasourceCommonField {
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
    @Override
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
    @Override
    String getSourceName();

    Attribute getAttribute();

    @Override
    public String getSourceLabel();

} // DatasourceField
