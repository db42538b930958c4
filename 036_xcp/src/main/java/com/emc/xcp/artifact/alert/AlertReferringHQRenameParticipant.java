package com.emc.xcp.artifact.alert;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertOutputColumn;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RenameParticipant;
import org.eclipse.ltk.core.refactoring.resource.ResourceChange;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Rename participant that, when a historical query file is renamed, rewrites the output column
 * field paths of every referring alert so they follow the new name.
 */
public class AlertReferringHQRenameParticipant extends RenameParticipant
{
	private final static String HQ_FILE_EXTENTION = ".historical";
	
	@Override
	protected boolean initialize(Object element) 
	{
		// Only elements whose string form ends in ".historical" are taken on; any other element
		// makes the participant inactive for this rename.
		if (element.toString().endsWith(HQ_FILE_EXTENTION)) 
		{
			return true;
		}
        return false;
	}
	
	@Override
	public String getName() 
	{				
		return null;
	}
	
	@Override
	public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context) throws OperationCanceledException 
	{
		return null;
	}
	
	@Override
	public Change createChange(IProgressMonitor pm)throws CoreException, OperationCanceledException
	{
		// The cast assumes this participant is only contributed to rename refactorings run by
		// RenameArtifactProcessor; any other processor fails here with ClassCastException.
		RenameArtifactProcessor processor = (RenameArtifactProcessor) getProcessor();
		IArtifact[] refArtifacts = processor.getAllReferences();
		
		String oldName = processor.getOldName();
		String newName = processor.getNewName();
		
		CompositeChange compChange = new CompositeChange("Update Alert Reference Container");
		// Marked synthetic so the composite stays out of the preview tree and only its child
		// changes carry meaning.
		compChange.markAsSynthetic();		
		for(IArtifact iArtifact : refArtifacts)
		{
			/*Only referring alerts get their field paths updated*/
			if(iArtifact.getArtifactDataModel() instanceof Alert)
			{
				// The cast to IEditableArtifact relies on every referring alert artifact being
				// editable.
				compChange.add(new AlertReferencesChange<RenameArtifactProcessor>((IEditableArtifact) iArtifact, oldName, newName));		

			}
		}		
		return compChange;
	}
	
	/**
	 * Updates the output column field paths of a referring alert and saves it.
	 */
	class AlertReferencesChange<E> extends ResourceChange
	{	
		protected final IEditableArtifact artifact;

		protected String oldName;
		protected String newName;
			
		/**
		 * Constructs an alert reference change that replaces 'oldLabel' with 'newLabel'
		 * in the output column field paths of the given alert artifact.
		 * 
		 * @param artifact Alert artifact whose field paths are changed
		 * @param oldLabel old name to be changed
		 * @param newLabel new name to change to
		 */
		public AlertReferencesChange(IEditableArtifact artifact, 
										  String oldLabel, String newLabel) 
		{
			super();
			
			if (artifact == null){
				throw new IllegalArgumentException("artifact must not be null");
			}
			if (oldLabel == null) {
				throw new IllegalArgumentException("oldLabel must not be null");
			}
			if (newLabel == null) {
				throw new IllegalArgumentException("newLabel must not be null");
			}
		
			this.artifact = artifact;
			this.oldName = oldLabel;
			this.newName = newLabel;
		}
		
		public String getOldName()
		{
			return oldName;
		}
		
		public String getNewName()
		{
			return newName;
		}
		
		@Override
		protected IResource getModifiedResource() 
		{
			return artifact.getFile();
		}
		
		@Override
		public String getName() 
		{		
			 return "";
		}

		@Override
		public Change perform(IProgressMonitor monitor) throws CoreException 
		{		
			// A single unit of work is reported, and done() in the finally block closes the task
			// whether or not the update fails.
			monitor.beginTask("", 1);
			try 
			{
                Throwable ex;
				UpdateReferencesRunnable runnable = new UpdateReferencesRunnable();
	           	// The model update, save and reload event run synchronously on the UI thread; any
	           	// exception is captured by the runnable rather than thrown across threads, then
	           	// rethrown here as a CoreException. Without a running platform (no UI) it runs here.
	           	if (Platform.isRunning()) {
	           		Display display = PlatformUI.getWorkbench().getDisplay();
	           		display.syncExec(runnable);
	           	} else {
	           		runnable.run();
	           	}
	           	ex = runnable.getError();
                if (ex != null){
                    throw new CoreException(new Status(IStatus.ERROR, "com.emc.xcp.artifact.alert", ex.getMessage(), ex));
                }
                // The undo change swaps the names, so undoing replaces the new name with the old
                // one in the same alert's field paths.
                return new AlertReferencesChange<E>(artifact, getNewName(), getOldName());
			}
			finally {
				monitor.done();
			}			
		}
		
		/**
		 * Captures any exception from run() in m_error, because syncExec gives no return value and
		 * perform() must see the failure.
		 */
		class UpdateReferencesRunnable implements Runnable
		{
		    private Throwable m_error = null;

		    public void run()
		    {
		        try{
		        	Alert alert =(Alert)artifact.getArtifactDataModel();
		        	updateFieldPath(alert,getOldName(),getNewName());
		        	// Saving comes before the reload event so listeners that react to
		        	// ARTIFACT_RELOADED read the updated content.
		        	artifact.getArtifactManager().saveArtifact(artifact);
		        	ArtifactTopic topic = ArtifactTopicFactory.createTopic(artifact);
	        		ArtifactEvent event = new ArtifactEvent(ArtifactEventType.ARTIFACT_RELOADED, artifact);
	        		ArtifactEventBus.INSTANCE.sendEvent(topic, event);
		        }
		        catch (Exception e){
		            m_error = e;
		        }
		    }
		    
		    public Throwable getError(){
		        return m_error;
		    }
		    
		    private void updateFieldPath(Alert alert, String oldNameParam, String newNameParam)
		    {
		    	EList<AlertOutputColumn> alertOutputColumns = alert.getAlertOutputs();
				Iterator<AlertOutputColumn> alertOutputColumnsIterator =alertOutputColumns.iterator();
				Pattern namePattern = Pattern.compile("(?<!\\w)" + Pattern.quote(oldNameParam) + "(?!\\w)");
				while (alertOutputColumnsIterator.hasNext()) 
				{
					AlertOutputColumn alertOutputColumn = alertOutputColumnsIterator.next();
					// Only whole-name occurrences of oldName are matched; a name that is merely
					// part of a longer name is left alone.
					Matcher nameMatcher = namePattern.matcher(alertOutputColumn.getFieldPath());
					if(nameMatcher.find())
					{
						// Every whole-name occurrence is replaced, e.g. old "q1", new "q2" turns
						// "q1.q1x" into "q2.q1x".
						alertOutputColumn.setFieldPath(nameMatcher.replaceAll(Matcher.quoteReplacement(newNameParam)));
					}
				}
		    }
		}
	}
}
