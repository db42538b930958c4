/*
 * Walks every tasklist artifact in the project and saves each one. For any artifact whose
 * assignment is not WORKQUEUE and that has a workqueues data source, it clears that data source
 * and empties the workqueue list. migrateData gets the artifact manager from the migration
 * context's project and delegates to migrateTasklist. It turns any exception into an error status
 * and marks the monitor done on every path.
 */
package com.emc.xcp.artifact.search.migrator;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Custom migrator used to migrate a TasklistDataModel's workqueuesDatasource if
 * the assignment type is not Workqueue.
 * 
 */
public class TasklistDataSourceMigrator extends AbstractDataMigrator {
	private static final StatusFactory statusFactory = new StatusFactory(
			"com.emc.xcp.artifact.search.migrator");

	public IStatus migrateData(IProgressMonitor monitor) {

		IXCPProject project = getDataMigrationContext().getProject();
		IArtifactManager artifactManager;
		try {
			artifactManager = project.getArtifactManager();
			migrateTasklist(monitor, artifactManager);
		} catch (Exception ex) {
			// Any exception, including an IOException from a save, stops the loop; artifacts saved
			// before the failure stay migrated.
			return statusFactory.error(ex,
					"Error occurred while migrating tasklist.");

		} finally {
			monitor.done();
		}
		return Status.OK_STATUS;
	}

	private void migrateTasklist(IProgressMonitor monitor,
			IArtifactManager artifactManager) throws IOException {
		// collect the data
		Set<IArtifact> tlqArtifacts = artifactManager.getArtifactsByCategory(
				"com.emc.xcp.artifact.search.tasklist", false);

		// Each artifact counts as 1000 work units, so 3 artifacts give a total of 3000, advanced
		// by 1000 after each save.
		monitor.beginTask("Migrating Tasklist artifacts",
				tlqArtifacts.size() * 1000);

		for (IArtifact tlqArtifact : tlqArtifacts) {
			// If an artifact in this category holds a different model type, the cast throws, and
			// migrateData reports it as an error.
			TaskListSearch tlSearch = (TaskListSearch) tlqArtifact
					.getArtifactDataModel();
			// if the assignment is not Workqueue, then enforce null on
			// workqueuesDatasource
			if (tlSearch.getAssignment() != Assignment.WORKQUEUE) {
				DataSourceContract wqDataSourceContract = tlSearch
						.getWorkqueuesDatasource();
				// The workqueue list is cleared only when a data source was set; a non-WORKQUEUE
				// tasklist without one keeps its list unchanged.
				if (wqDataSourceContract != null) {
					tlSearch.setWorkqueuesDatasource(null);
					List<DataModel> wqlist = tlSearch.getWorkqueues();
					if (wqlist != null) {
						wqlist.clear();
					}
				}
			}
			// save the artifact
			artifactManager.saveArtifact(tlqArtifact);
			monitor.worked(1000);
		}
		ILogger.INSTANCE.debug("TasklistDataSourceMigrator migration complete");
	}

}
