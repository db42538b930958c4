/*
 * Deletes leftover .metadata files inside the project's /Artifacts/Processes folder when the
 * project's source version sorts before 2.2.0. migrateSchema builds the folder path from the
 * schema migration context and calls deleteOrphanMetaDataFiles. It then returns OK status in every
 * case, because deletion errors are only logged.
 */
package internal.com.emc.xcp.artifact.process.migrator;

import com.emc.xcp.builder.migration.AbstractSchemaMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FilenameFilter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Schema Migrator for Process 
 * 
 */
public class ProcessSchemaMigrator extends AbstractSchemaMigrator
{
  private static final String PROCESSES_LOCATION = "/Artifacts/Processes"; //$NON-NLS-1$
  private static final StatusFactory statusFactory = new StatusFactory(
      "com.emc.xcp.artifact.process.migrator"); //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * 
   * @see com.emc.xcp.builder.migration.AbstractSchemaMigrator#migrateSchema(org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public IStatus migrateSchema(IProgressMonitor monitor)
  {
    ILogger.INSTANCE.debug("Started process schema migrator"); //$NON-NLS-1$
   String projectRoot = getSchemaMigrationContext().getProjectLocation();
   // The version check below is a plain String.compareTo, so versions are ordered character by
   // character; for example, "2.1.5" compares below "2.2.0" and triggers the cleanup.
   String srcVersion = getSchemaMigrationContext().getSourceVersion();

   // This migrator is applicable if the project version is less than 2.2.0
   if (srcVersion.compareTo("2.2.0") < 0) //$NON-NLS-1$
   {
     //Remove left over .metadata files from Process folder
     deleteOrphanMetaDataFiles(monitor, new StringBuilder(String.valueOf(projectRoot)).append(PROCESSES_LOCATION).toString());
   }
   return Status.OK_STATUS;
  }

  private void deleteOrphanMetaDataFiles(IProgressMonitor monitor, String processFolderPath)
  {
    File processFolder = new File(processFolderPath);
    // A missing folder means there is nothing to clean, so the method returns without beginning a
    // monitor task.
    if(!processFolder.exists())
      return;
    
    File[] metaDataFiles = processFolder.listFiles(new FilenameFilter()
    {
      @Override
      public boolean accept(File dir, String name)
      {
        // Matches by name suffix only, and only the direct children of the processes folder are
        // listed, so subfolders are not searched.
        return name.endsWith(".metadata"); //$NON-NLS-1$
      }
    });
    
    // With no matches the monitor task is never begun, and done is not called either.
    if(metaDataFiles.length > 0)
    {
      ILogger.INSTANCE.debug("Started deleting orphan .metadata files in " + PROCESSES_LOCATION); //$NON-NLS-1$
      try
      {
        monitor.beginTask("Process Schema Migrator: Deleting orphan metaData files", metaDataFiles.length * 1000); //$NON-NLS-1$ 
        for(File file : metaDataFiles)
        {
          file.delete();
          monitor.worked(1000);
        }
      }
      catch(Throwable t)
      {
        // A Throwable during the loop stops the remaining deletions; it is logged, and
        // migrateSchema still returns OK.
        ILogger.INSTANCE.error("Error deleting orphan metadata files in " + PROCESSES_LOCATION, t); //$NON-NLS-1$
        statusFactory.error(t, "Error deleting orphan metadata files in " + PROCESSES_LOCATION); //$NON-NLS-1$
      }
      finally
      {
        monitor.done();
        ILogger.INSTANCE.debug("Completed deleting orphan metadata files"); //$NON-NLS-1$
      }
    }
  }
}
