package com.emc.xcp.builder.migration;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A migrator that rewrites the files of a project on disk before the project is opened. The
 * migration run sets the context, calls migrateSchema, and once every schema migrator is done,
 * postSchemaMigration.
 */
public abstract class AbstractSchemaMigrator {

	private SchemaMigrationContext schemaMigrationContext;

	public void setSchemaMigrationContext(SchemaMigrationContext schemaMigrationContext) {
		this.schemaMigrationContext = schemaMigrationContext;
	}

	public SchemaMigrationContext getSchemaMigrationContext() {
		return schemaMigrationContext;
	}

	/**
	 * The context is set before this call, and the project is not open yet, so work on the files
	 * under its project location.
	 */
	public abstract IStatus migrateSchema(IProgressMonitor monitor);

	/**
	 * Does nothing by default. Override to act once every schema migrator of the run has finished.
	 */
	public IStatus postSchemaMigration() {
		return Status.OK_STATUS;
	}
}
