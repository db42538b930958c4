package internal.com.emc.xcp.artifact.process.migrator;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.process.Process;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Migrator to update all the Java Extension artifact references with URN in the following schemas.
 * 1) Process Activities with Business Object Function service action.
 * 2) Process Activities with manual performer with WorkQueue Task Priority.
 *
 */
public class ProcessJavaExtensionReferenceMigrator extends AbstractDataMigrator
{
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
      // All exceptions are reported as an error status, and the monitor is closed in every case.
      migrateProcess(monitor, artifactManager);
    }
    catch (Exception ex)
    {
      return statusFactory.error(ex, "Error occurred while migrating process."); //$NON-NLS-1$
    }
    finally
    {
      monitor.done();
    }
    return Status.OK_STATUS;
  }

  /**
   * Replaces Java Extension references in every process with the URNs found in the global migration context.
   * @param monitor
   * @param artifactManager
   * @throws Exception 
   */
  private void migrateProcess(IProgressMonitor monitor, IArtifactManager artifactManager) throws Exception
  {
    Set<IArtifact> processArtifacts = artifactManager.getArtifactsByCategory("com.emc.ide.artifact.process", //$NON-NLS-1$
        false);
    // Each process counts for 1000 units of work.
    monitor.beginTask("Migrating process artifacts", processArtifacts.size() * 1000); //$NON-NLS-1$

    for (IArtifact processArtifact : processArtifacts)
    {
      // A process is saved only if at least one reference in it was replaced.
      boolean bSavedArtifact = false;
      Process process = (Process) processArtifact.getArtifactDataModel();
      List<Activity> allActivities = process.getActivities();

      for(Activity activity : allActivities)
      {
        PerformerConfiguration config = activity.getPerformerConfig();
        if(config instanceof SvcDefBasedOutboundPerformerConfiguration)
        {
          SvcDefBasedOutboundPerformerConfiguration svcDefPerformerConfig = 
              (SvcDefBasedOutboundPerformerConfiguration)config;
          Map<String, String> configParams = svcDefPerformerConfig.getServiceDefinition().getConfigParams();
          // The parameter holds the old Java Extension reference, and the global migration context
          // maps it to the new URN.
          String configParam = configParams.get("BOF_MODULE_NAME_CONFIG_PARAM"); //$NON-NLS-1$
          if(configParam == null)
            continue;  //Java Extension reference not found in this config param
          else
          {  //find the Java Extension URN based on the href
            String javaExtensionURN = (String)
                getDataMigrationContext().getGlobalContext().get(configParam);
            // When no mapping exists, the old reference is kept unchanged.
            if(javaExtensionURN != null)  //We found the href -> URN mapping
            {
              configParams.put("BOF_MODULE_NAME_CONFIG_PARAM", javaExtensionURN); //$NON-NLS-1$
              bSavedArtifact = true;       //We need to save the modified artifact
              ILogger.INSTANCE.debug("Process : " + processArtifact.getUrn() +  //$NON-NLS-1$
                  " : Java extension artifact reference updated from " + configParam + " to " + javaExtensionURN); //$NON-NLS-1$ //$NON-NLS-2$
            }
          }
        }
        else if(config instanceof ManualPerformerConfiguration)
        {
          ManualPerformerConfiguration manualPerformerConfiguration = (ManualPerformerConfiguration)config;
          PerformerList performertList = manualPerformerConfiguration.getPerformerList();
          List <Performer> performers = performertList.getPerformers();
          for(Performer performer : performers)
          {
            if(performer instanceof WorkQueue)
            {
              WorkQueue workQueue = (WorkQueue) performer;
              // The URN field is checked first; the proxy href is used only when no URN is set.
              String taskPriorityModuleUrn = workQueue.getTaskPriorityModuleUrn();
              String taskPriorityModuleHref = getTaskPriorityModuleHref(workQueue); 
              if(taskPriorityModuleUrn != null)
              {
                String javaModuleURN = (String)getDataMigrationContext().getGlobalContext().get(taskPriorityModuleUrn);
                if(javaModuleURN != null)  //We found the href -> URN mapping
                {
                  workQueue.setTaskPriorityModuleUrn(javaModuleURN);
                  // The direct module reference is cleared once the URN holds the new value, so
                  // only the URN remains.
                  workQueue.setTaskPriorityModule(null);
                  bSavedArtifact = true;  //We need to save the modified artifact
                  ILogger.INSTANCE.debug("Process : " + processArtifact.getUrn() +  //$NON-NLS-1$
                  " : Java Module artifact reference updated from " + taskPriorityModuleUrn + " to " + javaModuleURN); //$NON-NLS-1$ //$NON-NLS-2$

                }
              }
              else if(taskPriorityModuleHref != null)
              {
                String javaModuleURN = (String)getDataMigrationContext().getGlobalContext().get(taskPriorityModuleHref);
                if(javaModuleURN != null)  //We found the href -> URN mapping
                {
                  workQueue.setTaskPriorityModuleUrn(javaModuleURN);
                  workQueue.setTaskPriorityModule(null);
                  bSavedArtifact = true;  //We need to save the modified artifact
                  ILogger.INSTANCE.debug("Process : " + processArtifact.getUrn() +  //$NON-NLS-1$
                  " : Java Module artifact reference updated from " + taskPriorityModuleHref + " to " + javaModuleURN); //$NON-NLS-1$ //$NON-NLS-2$
                }
              }
              
            }
          }
        }
      } 

      //Save the process artifact
      if(bSavedArtifact)                          //At least one of the Java Extension artifact references was modified
        artifactManager.saveArtifact(processArtifact);
      monitor.worked(1000);
    }
    ILogger.INSTANCE.debug("ProcessJavaExtensionReferenceMigrator migration complete"); //$NON-NLS-1$
  }

  
  /**
   * Returns the proxy URI of an unresolved task priority module with any "#/" fragment removed, or
   * null when the module is absent or not a proxy.
   */
  private String getTaskPriorityModuleHref(WorkQueue workQueue)
  {
    String javaModuleHref = null;
	JavaModule taskPriorityModule =  workQueue.getTaskPriorityModule(); 
	if (taskPriorityModule != null && taskPriorityModule.eIsProxy()) {
	  // Only a proxy carries the href; a resolved module gives null here.
	  javaModuleHref = ((EObjectImpl)taskPriorityModule).eProxyURI().toString();
	}
	// Keeps only the part before "#/", so "a/b.javamodule#/x" becomes "a/b.javamodule".
	if (javaModuleHref != null && javaModuleHref.contains("#/"))
		javaModuleHref = javaModuleHref.substring(0, javaModuleHref.indexOf("#/"));
	
    return javaModuleHref;
  }
  
  
  

}
