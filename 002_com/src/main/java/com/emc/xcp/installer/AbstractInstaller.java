package com.emc.xcp.installer;

/**
 * Base of the installers.
 */
public abstract class AbstractInstaller implements Installer {
}
