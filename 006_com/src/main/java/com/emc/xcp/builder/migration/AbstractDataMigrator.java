package com.emc.xcp.builder.migration;

import com.emc.xcp.builder.workspace.IXCPProject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A migrator that rewrites the artifacts of an opened project through its artifact manager. The
 * migration run sets the context before it calls migrateData.
 */
public abstract class AbstractDataMigrator {

	private DataMigrationContext dataMigrationContext;

	public void setDataMigrationContext(DataMigrationContext dataMigrationContext) {
		this.dataMigrationContext = dataMigrationContext;
	}

	public DataMigrationContext getDataMigrationContext() {
		return dataMigrationContext;
	}

	/**
	 * Throws NullPointerException if called before the context is set.
	 */
	public IXCPProject getProject() {
		return dataMigrationContext.getProject();
	}

	/**
	 * Called only after setDataMigrationContext, so getProject and the shared map are available
	 * here.
	 */
	public abstract IStatus migrateData(IProgressMonitor monitor);
}
