package com.emc.xcp.rest.core.alerts.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public class AlertDO extends BaseDO {

    public enum AlertStatus {
        NEW, 
        ACKNOWLEDGED, 
        CLOSED
    };
    public enum AlertField {
        ALERT_STATUS("alert_status");
        
        private String name = null;
        AlertField(String name) {
            this.name = name;
        }
        
        public String getName() {
            return name;
        }
    }

    /**
     * This method sets the alert status of alert
     * 
     * @param alertStatus
     */
    public void setAlertStatus(AlertStatus alertStatus) {
        // Add the property if it is not there in AlertDO
        if(this.getProperty(AlertField.ALERT_STATUS.getName()) == null) {
            this.addProperty(AlertField.ALERT_STATUS.getName());
        }
        // alertStatus must not be null. The enum name is stored as text so that getAlertStatus can
        // read it back with valueOf.
        this.getProperty(AlertField.ALERT_STATUS.getName()).setValue(alertStatus.toString());
    }


    /**
     * This method gets the alert status of alert
     * 
     * @return the alert status, or null if it is not set
     */
    public AlertStatus getAlertStatus() {
        AlertStatus status = null;
        if (this.getProperty(AlertField.ALERT_STATUS.getName()) != null) {
            // Throws IllegalArgumentException if the stored text is not exactly a constant name,
            // for example a lowercase status.
            status =
                            AlertStatus.valueOf(this.getProperty(AlertField.ALERT_STATUS.getName())
                                            .getValue());
        }
        return status;
    }
}
