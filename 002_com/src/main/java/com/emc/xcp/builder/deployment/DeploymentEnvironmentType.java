package com.emc.xcp.builder.deployment;

/**
 * The kind of environment an application is deployed to. In production installed data is kept.
 */
public enum DeploymentEnvironmentType {
    /**
     * Installers may also get null from AbstractInstaller's plain create, meaning no environment
     * is named.
     */
    DEV, TEST, PROD
}
