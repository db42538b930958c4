package com.emc.xcp.builder.deployment;

/**
 * The settings of one application deployment.
 */
public interface IAppDeploymentContext {

    DeploymentEnvironmentType getDeploymentEnvironment();

    /**
     * One of CLEAN, MAINTAIN or MINIMAL; DataPolicy says what each does with existing data.
     */
    DataPolicy getDataPolicy();
}
