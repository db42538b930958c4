package com.emc.xcp.model.alert;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '
 * <em><b>Historical Alert</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.alert.HistoricalAlert#getTimeGranularity
 * <em>Time Granularity</em>}</li>
 * </ul>
 * 
 * @see com.emc.xcp.model.alert.AlertPackage#getHistoricalAlert()
 * @model
 * @generated
 */
public interface HistoricalAlert extends Alert {
    /**
     * Returns the value of the '<em><b>Time Granularity</b></em>'
     * attribute. The literals
     * are from the enumeration
     * {@link com.emc.xcp.model.alert.HistoricalAlertTimeGranularity}.
     * <!-- begin-user-doc --> <p>If the meaning of the '
     * <em>Time Granularity</em>' attribute isn't clear, there really
     * should be more of a description here... </p> <!-- end-user-doc -->
     * @return the value of the '<em>Time Granularity</em>' attribute.
     * @see com.emc.xcp.model.alert.HistoricalAlertTimeGranularity
     * @see #setTimeGranularity(HistoricalAlertTimeGranularity)
     * @see com.emc.xcp.model.alert.AlertPackage#getHistoricalAlert_TimeGranularity()
     * @model
     * @generated
     */
    HistoricalAlertTimeGranularity getTimeGranularity();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.HistoricalAlert#getTimeGranularity <em>Time Granularity</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Time Granularity</em>' attribute.
     * @see com.emc.xcp.model.alert.HistoricalAlertTimeGranularity
     * @see #getTimeGranularity()
     * @generated
     */
    void setTimeGranularity(HistoricalAlertTimeGranularity value);

} // HistoricalAlert
