/*
 * Removes outdated stateless-process data service contracts from the initiate activity task
 * contract of every synchronous process. migrateData hands the artifact manager to
 * migrateStatelessProcess. That method walks all process artifacts and saves only those whose
 * contract list migrateStatelessProcessDS changed. Any exception becomes an error status.
 */
package internal.com.emc.xcp.artifact.process.migrator;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class StatelessProcessRemoveOldDSContractMigrator extends AbstractDataMigrator {
  private static final StatusFactory statusFactory = new StatusFactory("com.emc.xcp.artifact.process.migrator"); //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * 
   * @see com.emc.xcp.builder.migration.IProjectDataMigrator#migrateData(org.eclipse.core.runtime.IProgressMonitor)
   */
  public IStatus migrateData(IProgressMonitor monitor) {
    IXCPProject project = getDataMigrationContext().getProject();
    try {
      IArtifactManager artifactManager = project.getArtifactManager();
      migrateStatelessProcess(monitor, artifactManager);
    } catch (Exception ex) {
      return statusFactory.error(ex, "Error occurred while migrating stateless process."); //$NON-NLS-1$
    } finally {
      monitor.done();
    }
    return Status.OK_STATUS;
  }

  private void migrateStatelessProcess(IProgressMonitor monitor, IArtifactManager artifactManager) throws IOException {
    Set<IArtifact> processArtifacts = artifactManager.getArtifactsByCategory("com.emc.ide.artifact.process", //$NON-NLS-1$
        false);
    // Each artifact is worth 1000 work units, advanced for every artifact, including asynchronous
    // ones that are skipped, so the task total is always reached.
    monitor.beginTask("Migrating stateless process artifacts", processArtifacts.size() * 1000);
    for (IArtifact processArtifact : processArtifacts) {
      Process process = (Process) processArtifact.getArtifactDataModel();
      if(process.isSynchronous()){  // only applicable for stateless process
        boolean isModified = migrateStatelessProcessDS(artifactManager, process);
        if (isModified) {
          artifactManager.saveArtifact(processArtifact);
        }
      }
      monitor.worked(1000);
    }
  }
  
  /**
   * Keeps only the stateless contract named after the task contract. For example, a task contract
   * named "StartTask" keeps "starttask_staless_ds" and drops every other contract with the
   * statelessProcess category id. Contracts of other categories are left in place.
   */
  private boolean migrateStatelessProcessDS(IArtifactManager artifactManager, Process process){
    boolean isModified = false;
    TaskContract taskContract = TaskContractModelUtils.getInitiateActivityTaskContract(process);
    List<DataServiceContract> dataServiceContracts = taskContract.getDataServiceContracts();
    // Matches are collected first and removed after the loop, because removing from the list
    // inside the for-each loop would risk a ConcurrentModificationException.
    List<DataServiceContract> toRemove = new ArrayList<DataServiceContract>();
    for(DataServiceContract dataServiceContract : dataServiceContracts){
      if(dataServiceContract.getImplCategoryId().equals("com.emc.xcp.artifact.process.statelessProcess") && !dataServiceContract.getName().equals(taskContract.getName().toLowerCase() + "_staless_ds") ){ //$NON-NLS-1$ //$NON-NLS-2$
        toRemove.add(dataServiceContract);
      }
    }
    // Only a non-empty removal marks the process as modified, so unchanged artifacts are not
    // saved.
    if(toRemove.size() > 0){
      taskContract.getDataServiceContracts().removeAll(toRemove);
      isModified = true;
    }
    
    return isModified;
  }

}
