/*
 * Rebuilds the process package input elements of task contracts in every process artifact of the
 * project. migrateData gets the artifact manager and hands off to migrateProcess, turning any
 * exception into an error status. For each process, migrateProcess collects the initiate
 * activity's CREATE contract, plus its INITIATE_STATELESS_PROCESS contract when the process is
 * synchronous. It also collects the first data action contract of each manual activity task
 * contract. Each of these lists goes to addAdditionalSystemAttribute, which clears and refills the
 * package elements. Every process artifact is saved after its contracts are rebuilt, whether or
 * not anything changed.
 */
package internal.com.emc.xcp.artifact.process.migrator;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.Element;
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

/**
 * Migrator to add the additional system attributes in Process, Activity and in Data Service contracts.
 *
 */
public class ProcessAdditionalAttributesMigrator extends AbstractDataMigrator
{
  /**
   * Produces the error status returned from migrateData, tagged with this plugin identifier.
   */
  private static final StatusFactory statusFactory = new StatusFactory(
      "com.emc.xcp.artifact.process.migrator"); //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * 
   * @see com.emc.xcp.builder.migration.AbstractDataMigrator#migrateData(org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public IStatus migrateData(IProgressMonitor monitor)
  {
    IXCPProject project = getDataMigrationContext().getProject();
    try
    {
      IArtifactManager artifactManager = project.getArtifactManager();
      migrateProcess(monitor, artifactManager);
    }
    catch (Exception ex)
    {
      // Any failure, including an IOException from a save, ends the whole run; nothing here rolls
      // back artifacts already saved earlier in the loop.
      return statusFactory.error(ex, "Error occurred while migrating process."); //$NON-NLS-1$
    }
    finally
    {
      // Runs on success and on failure, so the monitor task begun in migrateProcess is closed
      // either way.
      monitor.done();
    }
    return Status.OK_STATUS;
  }

  /**
   * Rebuilds the process package inputs of the initiate and manual activity task contracts of every process.
   * 
   * @param monitor
   * @param artifactManager
   */
  private void migrateProcess(IProgressMonitor monitor, IArtifactManager artifactManager) throws IOException
  {
    Set<IArtifact> processArtifacts = artifactManager.getArtifactsByCategory("com.emc.ide.artifact.process", //$NON-NLS-1$
        false);
    // Each artifact is worth 1000 work units, matched by worked(1000) at the end of its iteration;
    // for example, 3 processes give 3000 units in total.
    monitor.beginTask("Migrating process artifacts", processArtifacts.size() * 1000); //$NON-NLS-1$

    for (IArtifact processArtifact : processArtifacts)
    {
      Process process = (Process) processArtifact.getArtifactDataModel();

      //Compose create and initiate activity process package pojos
      TaskContract initActTaskContract = TaskContractModelUtils.getInitiateActivityTaskContract(process);
      if (initActTaskContract != null)
      {
        List<DataActionContract> initDataActionContracts = new ArrayList<DataActionContract>();
        // The CREATE lookup is added without a null check; a null entry is skipped later in
        // addAdditionalSystemAttribute.
        initDataActionContracts.add(TaskContractModelUtils.getDataActionContract(initActTaskContract
            .getDataServiceContracts(), ActionTypeValue.CREATE));
        // Only synchronous processes also get the stateless initiate contract rebuilt, and the
        // same flag is passed on as isStateless so addInputPackages builds packages for that mode.
        if (process.isSynchronous()) {
          DataActionContract statelessContract = TaskContractModelUtils.getDataActionContract(initActTaskContract.
              getDataServiceContracts(), ActionTypeValue.INITIATE_STATELESS_PROCESS);
          if (statelessContract != null)
          {
            initDataActionContracts.add(statelessContract);
          }
        }
        addAdditionalSystemAttribute(initDataActionContracts, initActTaskContract, artifactManager, process.isSynchronous());
      }

      //Compose manual activity task contract pojos
      List<TaskContract> allTaskContracts = TaskContractModelUtils.getTaskContractsOfManualActivities(process);
      for (TaskContract taskContract : allTaskContracts)
      {
        if (taskContract != null)
        {
          List<DataActionContract> taskDataActionContracts = new ArrayList<DataActionContract>();
          // Manual tasks use the first DataActionContract in their list and never the stateless
          // variant, so isStateless is false here.
          taskDataActionContracts.add(getDataActionContract(taskContract.getDataServiceContracts()));
          addAdditionalSystemAttribute(taskDataActionContracts, taskContract, artifactManager, false);
        }
      }

      //Save the process artifact
      artifactManager.saveArtifact(processArtifact);
      // Progress advances only after the save returns, so a failed save leaves this artifact's
      // units unreported.
      monitor.worked(1000);
    }
    ILogger.INSTANCE.debug("ProcessAdditionalAttributesMigrator migration complete"); //$NON-NLS-1$
  }

  private void addAdditionalSystemAttribute(List<DataActionContract> dataActionContracts, TaskContract taskContract,
      IArtifactManager artifactManager, boolean isStateless)
  {
    for (DataActionContract taskDataActionContract : dataActionContracts)
    {
      // Null entries come from lookups that found no matching contract; they are skipped rather
      // than failing the whole process.
      if (taskDataActionContract == null)
      {
        continue;
      }
      List<Element> elements = TaskContractModelUtils.getProcessPackageElements(taskDataActionContract);
      // Clearing the list before addInputPackages means earlier entries in it are dropped, not
      // kept alongside the packages added back.
      elements.clear();
      TaskContractModelUtils.addInputPackages(taskContract, elements, artifactManager, isStateless);
    }

  }

  /**
   * This is applicable just only for manual activity task contracts
   * 
   * @param dataServiceContracts contracts for the activity task
   * @return the data action contract
   */
  private DataActionContract getDataActionContract(List<DataServiceContract> dataServiceContracts)
  {
    // Returns the first DataActionContract in list order, or null when the list holds none; for
    // example, a list of [plain contract, action A, action B] yields A.
    for (DataServiceContract dataServiceContract : dataServiceContracts)
    {
      // find the data action contract in the manual activity tasks
      if (dataServiceContract instanceof DataActionContract)
      {
        return (DataActionContract) dataServiceContract;
      }
    }
    return null;
  }

}
