package com.emc.xcp.builder.deployment;

/**
 * The outcome of a pre-install check: a severity (0 passed, 2 failed) and a message.
 */
public class DeploymentValidationStatus {

    /**
     * Both fields are final, so a status never changes after construction.
     */
    private final int severity;
    private final String message;

    public DeploymentValidationStatus(int severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }
}
