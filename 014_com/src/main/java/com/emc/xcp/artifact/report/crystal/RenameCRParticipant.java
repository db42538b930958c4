/*
 * Adds a change to renaming a Crystal Report artifact that carries its rpt file over to a name
 * built from the new report name. createChange wraps one RenameCRChange in a synthetic
 * CompositeChange. When performed, the change runs RenameCRRunnable, which moves the rpt file,
 * saves the artifact and posts a reload event; any exception the runnable records is rethrown as a
 * CoreException, and the returned change holds the names swapped so that performing it reverses
 * the move.
 */
package com.emc.xcp.artifact.report.crystal;

import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.crystal.util.CrystalReportUtil;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.XCPProjectManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RenameParticipant;
import org.eclipse.ltk.core.refactoring.resource.ResourceChange;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Rename participant for Crystal Report artifacts; moves the report's rpt
 * file so that its name follows the new report name.
 */
public class RenameCRParticipant extends RenameParticipant {
	private static final String CR_FILE_EXTENTION = ".crystal";
	private static final String RPT_FILE       = "_rptFile"; 

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ltk.core.refactoring.participants.RenameParticipant#initialize
	 * (java.lang.Object)
	 */
	@Override
	protected boolean initialize(Object element) {
		// Only the element's string form is checked, so any element ending in ".crystal" is
		// accepted.
		if (element.toString().endsWith(CR_FILE_EXTENTION)) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public RefactoringStatus checkConditions(IProgressMonitor pm,
			CheckConditionsContext context) throws OperationCanceledException {
		return null;
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		// Expects to be run by a RenameArtifactProcessor; the artifact and both names are read
		// from it when the change is created, not when it is performed.
		RenameArtifactProcessor processor = (RenameArtifactProcessor) getProcessor();
		IEditableArtifact artifact = (IEditableArtifact) processor
				.getArtifact();
		String newName = processor.getNewName();
		String oldName = processor.getOldName();
		CompositeChange compChange = new CompositeChange(
				"CR Rename Artifact Container");
		compChange.markAsSynthetic();
		compChange.add(new RenameCRChange(artifact,oldName, newName));
		return compChange;
	}

	/**
	 * Holds the artifact and both names; the constructor rejects only a null artifact.
	 */
	class RenameCRChange<E> extends ResourceChange {

		private IEditableArtifact artifact;
		private String            oldName;
		private String newName;

		public RenameCRChange(IEditableArtifact artifact, String oldName ,String newName) {
			if (artifact == null)
				throw new IllegalArgumentException("artifact must not be null");

			this.artifact = artifact;
			this.newName = newName;
			this.oldName = oldName;
		}

		@Override
		public String getName() {
			return null;
		}

		@Override
		public Change perform(IProgressMonitor pm) throws CoreException {
			RenameCRRunnable m_runnable = new RenameCRRunnable();

			// The work runs synchronously on the UI thread (here without a running platform); any
			// error it records is rethrown below as a CoreException.
			if (Platform.isRunning()) {
				Display display = PlatformUI.getWorkbench().getDisplay();
				display.syncExec(m_runnable);
			} else {
				m_runnable.run();
			}

			Throwable ex = m_runnable.getError();
			if (ex != null) {
				Status errorStatus = new Status(Status.ERROR,
						CRConstants.CATEGORY_ID, ex.getMessage(), ex);
				throw new CoreException(errorStatus);
			}
			// Swapping the names gives the undo change: after a rename from "A" to "B", performing
			// it targets "A_rptFile" again.
			return new RenameCRChange(artifact,newName, oldName);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.ltk.core.refactoring.resource.ResourceChange#getModifiedResource
		 * ()
		 */
		@Override
		protected IResource getModifiedResource() {

			return (IResource) artifact.getFile();
		}

		/**
		 * Captures any exception in error instead of throwing, so perform can inspect it after
		 * syncExec or the direct run returns.
		 */
		class RenameCRRunnable implements Runnable {

			private Throwable error = null;

			public void run() {
				try {
					IEditableArtifact refactoredArtifact = artifact;
					// Captured before the move and save; the event topic below is built from this
					// value rather than from the URN after saving.
					String oldUrn = artifact.getUrn();
					CrystalReport crModel =(CrystalReport)artifact.getArtifactDataModel();
					IArtifactLocator artifactLocaltor =artifact.getArtifactLocator();
					IXCPProject project = XCPProjectManager.INSTANCE.getProject(artifact);
					IFolder rptFolder = CrystalReportRptManager.getRPTFolder(project.toProject());
					// For newName "Sales" the target is "Sales_rptFile.rpt" in the project's rpt
					// folder, matching the name used when the report's rpt file was first created.
					String newRptFileName = newName + RPT_FILE;
					CrystalReportUtil.moveRptFile(crModel, artifactLocaltor, rptFolder, newRptFileName);
					// The save follows the move, which is given the report model.
					artifact.getArtifactManager().saveArtifact(
							refactoredArtifact);

					ArtifactTopic topic = ArtifactTopicFactory.createTopic(
							refactoredArtifact.getCategoryId(), oldUrn);

					ArtifactEvent event = new ArtifactEvent(
							ArtifactEventType.ARTIFACT_RELOADED,
							refactoredArtifact);
					ArtifactEventBus.INSTANCE.sendEvent(topic, event);
				} catch (Exception e) {
					// An exception at any step skips the remaining steps, including the event, and
					// is kept for perform to rethrow.
					error = e;
				}

			}

			public Throwable getError() {
				return error;
			}

		}

	}

}
