package com.emc.xcp.model.alert;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '
 * <em><b>Source Data Model</b></em>'. <!-- end-user-doc -->
 * 
 * 
 * @see com.emc.xcp.model.alert.AlertPackage#getAlertSourceDataModel()
 * @model
 * @generated
 */
public interface AlertSourceDataModel extends DataModel {

    /**
     * Returns the value of the '<em><b>Source Type</b></em>' attribute.
     * The literals are from the enumeration
     * {@link com.emc.xcp.model.alert.AlertSourceType}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the value of the '<em>Source Type</em>' attribute.
     * @see com.emc.xcp.model.alert.AlertSourceType
     * @model
     * @generated
     */
    AlertSourceType getSourceType();

} // AlertSourceDataModel
