package com.emc.xcp.model.alert;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Searchable;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Alert</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.BaseAlert#getAlertOutputs <em>Alert Outputs</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.alert.AlertPackage#getBaseAlert()
 * @model
 * @generated
 */
public interface BaseAlert extends DataModel, Searchable {
    /**
     * Returns the value of the '<em><b>Alert Outputs</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.alert.AlertOutputColumn}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Alert Outputs</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Alert Outputs</em>' containment reference list.
     * @see com.emc.xcp.model.alert.AlertPackage#getBaseAlert_AlertOutputs()
     * @model containment="true"
     * @generated
     */
    EList<AlertOutputColumn> getAlertOutputs();

} // BaseAlert
