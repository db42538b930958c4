package com.emc.xcp.installer;

/**
 * An installer whose repository changes cannot run inside a transaction (type changes), so it is
 * run outside the install transaction.
 */
public interface NonTransactionalInstaller extends Installer {
}
