/*
 * Keeps Crystal Reports in step when a data source they reference is renamed. The participant
 * joins renames of historical, realtime, alert query and process files, skipping asynchronous
 * processes. createChange walks every artifact referencing the renamed one and, for each Crystal
 * Report, adds an UpdateCrystalUrnChange when the renamed artifact is a historical data source,
 * plus a RenameDataSourceChange that regenerates data source config files. initialize and
 * createChange store the source artifact and processor in fields that the nested changes read when
 * performed.
 */
package com.emc.xcp.artifact.report.crystal;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.builder.workspace.IXCPApplicationProject;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import internal.com.emc.xcp.artifact.report.crystal.codegen.DataSourceConfigGenerator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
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

public class RenameDataSourceParticipant extends RenameParticipant {

	private static final String HQ_FILE_EXTENTION = ".historical";
	private static final String RTQ_FILE_EXTENTION = ".realtime";
	private static final String ALERTQUERY_FILE_EXTENTION = ".alertquery";
	private static final String PROCESSY_FILE_EXTENTION = ".process";
	/**
	 * Set in initialize and reported by RenameDataSourceChange as its modified resource.
	 */
	private IEditableArtifact srcArtifact;
	/**
	 * Set in createChange; UpdateCrystalUrnChangeRunnable reads the renamed artifact's model from
	 * it when performed.
	 */
	RenameArtifactProcessor processor;

	@Override
	protected boolean initialize(Object element) {
		// After the suffix test on toString, the element is cast to IFile and adapted to an
		// artifact; a process joins only when synchronous, other matching files always join.
		if (element.toString().endsWith(HQ_FILE_EXTENTION)
				|| element.toString().endsWith(RTQ_FILE_EXTENTION) || element.toString().endsWith(ALERTQUERY_FILE_EXTENTION) || element.toString().endsWith(PROCESSY_FILE_EXTENTION)) {
			srcArtifact = (IEditableArtifact) ((IFile)element).getAdapter(IArtifact.class);
			if (srcArtifact.getArtifactDataModel() instanceof com.emc.xcp.model.processmodel.process.Process) {
				com.emc.xcp.model.processmodel.process.Process theScreenArtifact = (com.emc.xcp.model.processmodel.process.Process) srcArtifact
						.getArtifactDataModel();
				if (!theScreenArtifact.isSynchronous()) {
					return false;
				}
			}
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
		// An empty status means this participant raises no problems.
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException,
			OperationCanceledException {
		processor = (RenameArtifactProcessor) getProcessor();
		IArtifact[] refArtifacts = processor.getAllReferences();

		CompositeChange compChange = new CompositeChange(
				"Crystal change affected by DS rename");
		compChange.markAsSynthetic();

		// For one target, the URN update is added before the config regeneration, so the composite
		// performs them in that order.
		for (IArtifact targetArtifact : refArtifacts) {
			if (processor.getArtifact().getArtifactDataModel() instanceof HistoricalDatasource) {
				if (targetArtifact.getArtifactDataModel() instanceof CrystalReport) {
					HistoricalDatasource oldHQModel = (HistoricalDatasource) processor
							.getArtifact().getArtifactDataModel();
					UpdateCrystalUrnChange updateCrystalUrnChange = new UpdateCrystalUrnChange(
							(IEditableArtifact) targetArtifact,
							processor.getOldName(), processor.getNewName(),
							oldHQModel);
					compChange.add(updateCrystalUrnChange);
				}

			}
			if (targetArtifact.getArtifactDataModel() instanceof CrystalReport) {
				RenameDataSourceChange renameChange = new RenameDataSourceChange(
						targetArtifact);
				compChange.add(renameChange);
			}

		}

		return compChange;
	}

	/**
	 * Replaces, in one Crystal Report, the source contract named oldName with the renamed
	 * historical data source's contract named newName, then saves and reloads the report.
	 */
	class UpdateCrystalUrnChange<E> extends ResourceChange {

		private IEditableArtifact artifact;
		private String oldName;
		private String newName;
		private HistoricalDatasource hqModel;

		UpdateCrystalUrnChange(IEditableArtifact artifact, String oldName,
				String newName, HistoricalDatasource hqModel) {
			this.artifact = artifact;
			this.oldName = oldName;
			this.newName = newName;
			this.hqModel = hqModel;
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

		@Override
		public String getName() {
			return "";
		}

		@Override
		public Change perform(IProgressMonitor pm) throws CoreException {
			// done runs in finally, so the monitor is closed even when the CoreException is
			// thrown.
			pm.beginTask("", 1);
			try {
				UpdateCrystalUrnChangeRunnable runnable = new UpdateCrystalUrnChangeRunnable();

				// on the UI thread, here without a running platform
				if (Platform.isRunning()) {
					Display display = PlatformUI.getWorkbench().getDisplay();
					display.syncExec(runnable);
				} else {
					runnable.run();
				}

				Throwable ex = runnable.getError();
				if (ex != null) {
					final String PLUGIN_ID = "com.emc.xcp.artifact.datasourcehistorical";
					Status errorStatus = new Status(Status.ERROR, PLUGIN_ID,
							ex.getMessage(), ex);
					throw new CoreException(errorStatus);
				}
				// Undo change with names swapped, so performing it swaps the contracts back by
				// name.
				return new UpdateCrystalUrnChange(artifact, newName, oldName,
						hqModel);
			} finally {
				pm.done();
			}
		}

		class UpdateCrystalUrnChangeRunnable implements Runnable {
			private Throwable m_error = null;

			public void run() {
				try {

					// The data source model is read again from the processor at perform time,
					// replacing the one passed to the constructor.
					hqModel = (HistoricalDatasource) processor.getArtifact()
							.getArtifactDataModel();

					EList<DataServiceContract> dscs = hqModel
							.getDataServiceContracts();
					CrystalReport crModel = (CrystalReport) artifact
							.getArtifactDataModel();
					EList<DataSourceContract> crDscs = crModel.getSources();
					// If no source matches the old name, index stays -1 and no source is replaced.
					int index = -1;
					// The last source named oldName wins: for sources "A", "B", "A" and oldName
					// "A", index ends at 2.
					for (int i = 0; i < crDscs.size(); i++) {
						DataSourceContract crdsc = crDscs
								.get(i);
						String name = crdsc.getName();
						if (name.equals(oldName)) {
							index = i;
						}
					}
					// replace the renamed source in the report with the contract carrying the new name
					for (int j = 0; j < dscs.size(); j++) {
						if (dscs.get(j) instanceof DataSourceContract) {
							// Only DataSourceContract entries count; each one named newName
							// replaces the slot in turn, so with several matches the last stays at
							// index.
							if (index >= 0 && dscs.get(j).getName().equals(newName)) {
								crDscs.remove(index);
								crDscs.add(index,
										(DataSourceContract) dscs.get(j));
							}
						}
					}

					// The report is saved and a reload event sent even when no source was
					// replaced.
					artifact.getArtifactManager().saveArtifact(artifact);
					ArtifactTopic topic = ArtifactTopicFactory
							.createTopic(artifact);
					ArtifactEvent event = new ArtifactEvent(
							ArtifactEventType.ARTIFACT_RELOADED, artifact);
					ArtifactEventBus.INSTANCE.sendEvent(topic, event);
				} catch (Exception e) {
					m_error = e;
				}

			}

			public Throwable getError() {
				return m_error;
			}

		}

	}

	/**
	 * Regenerates data source configuration for one referencing report; perform returns null, so
	 * no undo change is offered.
	 */
	class RenameDataSourceChange extends ResourceChange {
		private IArtifact targetArtifact;

		public RenameDataSourceChange(IArtifact targetArtifact) {
			this.targetArtifact = targetArtifact;
		}

		@Override
		public Change perform(IProgressMonitor pm) throws CoreException {

			renameXmlConnections(targetArtifact);
			return null;
		}

		@Override
		protected IResource getModifiedResource() {

			// Reports the renamed source file, not the target report, as the modified resource.
			return (IResource) srcArtifact.getFile();
		}

		@Override
		public String getName() {
			return "";
		}

	}

	/**
	 * Writes the config files for targetArtifact into the current application's
	 * "/gen/main/resources" folder, passed as a one-element array of project-relative paths.
	 */
	private void renameXmlConnections(IArtifact targetArtifact) {
		IXCPApplicationProject curentApp = ProjectUtils.getXcpApplication();
		IPath[] theResourcesFolders = new IPath[1];
		theResourcesFolders[0] = curentApp.toProject().getFolder("/gen/main/resources").getProjectRelativePath();
		DataSourceConfigGenerator.generateDSConfigFiles(
				curentApp.toProject(), theResourcesFolders, targetArtifact);

	}
}
