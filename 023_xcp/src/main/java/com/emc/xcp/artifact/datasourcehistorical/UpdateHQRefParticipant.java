/*
 * Rewires references when a historical datasource artifact is renamed through the rename
 * processor. initialize records the datasource's URN before the rename, and createChange builds
 * one child change for each referencing artifact that holds datasource fragments. When a child
 * change runs, it finds the source's data source contract carrying the new name and points each
 * matching DataSource in the target at it. It then saves the target and posts a reload event.
 * Performing a child change returns its undo: the same change with the names swapped, matching the
 * contract URN found during the run.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.util.FragmentUtils;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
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

public class UpdateHQRefParticipant extends RenameParticipant {

	/**
	 * URN of the renamed datasource as read in initialize; each child change copies it when it is
	 * built, so it must be set before createChange runs. It stays empty until initialize accepts
	 * an element.
	 */
	private String oldHdsUrn = "";

	@Override
	protected boolean  initialize(Object element) {
		// Only files that adapt to an artifact whose data model is a HistoricalDatasource are
		// accepted; every other element returns false, so the participant takes no part in that
		// rename.
		if (element instanceof IFile) {
			IEditableArtifact srcArtifact = (IEditableArtifact) ((IFile) element).getAdapter(IArtifact.class);
			if (srcArtifact.getArtifactDataModel() instanceof HistoricalDatasource) {
				HistoricalDatasource hds = (HistoricalDatasource) srcArtifact.getArtifactDataModel();
				// Stored before any change runs so that the forward change compares against the
				// pre-rename URN.
				oldHdsUrn = NamespaceUtils.getUrn(hds);
				return true;
			}
			else
				return false;


		}
		return false;
	}



	@Override
	public String getName() {
		return null;
	}

	@Override
	public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context)
			throws OperationCanceledException {
		return null;
	}

	@Override
	public Change createChange(IProgressMonitor pm)throws CoreException, OperationCanceledException {
		CompositeChange compChange = new CompositeChange(
				"HQ Referenced Artifact Container");
		compChange.markAsSynthetic();

		RenameArtifactProcessor processor = (RenameArtifactProcessor) getProcessor();
		IEditableArtifact srcArtifact = (IEditableArtifact) processor.getArtifact();
		// Each referencing artifact is checked on its own; those with no datasource fragments get
		// no child change, so the composite can end up with no children.
		for (IArtifact targetArtifact : processor.getAllReferences()) {
			FragmentUtils fragementUtils = new FragmentUtils(srcArtifact.getArtifactLocator());
			Collection<ArtifactDataModel> dataSources = fragementUtils.getFragmentDataModelForArtifact(targetArtifact, "com.emc.xcp.artifact.dataservice.datasource");
			if (dataSources.size() > 0) {
				HQChildChange childChange = new HQChildChange(srcArtifact, (IEditableArtifact) targetArtifact, dataSources, processor.getOldName(), processor.getNewName());
				compChange.add(childChange);
			}
		}

		return compChange;
	}


	class HQChildChange extends ResourceChange {
		private IEditableArtifact srcArtifact;

		private IEditableArtifact targetArtifact;

		private String hqOldName;

		private String hqNewName;

		private Collection<ArtifactDataModel> dataSources;

		/**
		 * Copied from the outer participant when this change is constructed; an undo change
		 * overwrites it with the URN found while the forward change ran.
		 */
		private String matchUrn = oldHdsUrn;


		HQChildChange(IEditableArtifact srcArtifact, IEditableArtifact targetArtifact, Collection<ArtifactDataModel> dataSources, String hqOldName, String hqNewName) {
			this.srcArtifact = srcArtifact;
			this.targetArtifact = targetArtifact;
			this.hqOldName = hqOldName;
			this.hqNewName = hqNewName;
			this.dataSources = dataSources;
		}

		@Override
		protected IResource getModifiedResource() {
			return targetArtifact.getFile();
		}

		@Override
		public String getName() {
			return "";
		}

		@Override
		public Change perform(final IProgressMonitor monitor) throws CoreException {
			monitor.beginTask("", 1); //$NON-NLS-1$
			try {
				HQChildChangeRunnable runnable = new HQChildChangeRunnable();
				// The model edit and save run synchronously on the UI thread (here without a running
				// platform), so perform returns only after they have finished.
				if (Platform.isRunning()) {
					Display display = PlatformUI.getWorkbench().getDisplay();
					display.syncExec(runnable);
				} else {
					runnable.run();
				}
				// An error reported by the runnable is rethrown as a CoreException, so no undo
				// change is built for a failed run.
				Throwable ex = runnable.getError();
				if (ex != null) {
					throw new CoreException(new Status(IStatus.ERROR, "com.emc.xcp.artifact.datasourcehistorical", ex.getMessage(), ex));
				}
				// The undo change is the same change with the old and new names swapped, matching
				// the contract the data sources were rewired to.
				HQChildChange undoChange = new HQChildChange(srcArtifact, targetArtifact, dataSources, hqNewName, hqOldName);
				// Example: renaming from A to B first moves data sources whose contract URN equals
				// A's old URN onto contract B; the undo looks for a contract named A and matches
				// B's URN. If no contract named B was found, m_newUrn is null and the undo rewires
				// nothing.
				undoChange.matchUrn = runnable.m_newUrn;
				return undoChange;
			}
			finally {
				monitor.done();
			}
		}

		/**
		 * Wraps the model edit so it can be handed to syncExec; perform reads its outcome back
		 * through the fields below after run returns.
		 */
		class HQChildChangeRunnable implements Runnable {
			private Throwable m_error = null;

			private String m_newUrn = null;

			@Override
			public void run() {

				List<DataServiceContract> hdsDataContracts = ((HistoricalDatasource) srcArtifact.getArtifactDataModel()).getDataServiceContracts();
				DataSourceContract newHdsDSContract = null;

				// Only the first DataSourceContract whose name equals the new name is used;
				// m_newUrn stays null when none matches.
				for (DataServiceContract dsContract : hdsDataContracts) {
					if (dsContract instanceof DataSourceContract && dsContract.getName().equals(hqNewName) ) {
						newHdsDSContract = (DataSourceContract) dsContract;
						m_newUrn = NamespaceUtils.getUrn(newHdsDSContract);
						break;
					}
				}

				for (ArtifactDataModel ds : dataSources) {
					if (ds instanceof DataSource)
					{
						String urn = NamespaceUtils.getUrn(((DataSource) ds).getDataSourceContract());

						// A data source is rewired only when its contract URN equals the URN being
						// matched and a target contract was found; all others are left as they
						// are.
						if ( urn != null && urn.equals(matchUrn) && newHdsDSContract != null){
							((DataSource) ds).setContract(newHdsDSContract);
						}
					}
				}

				// The target is saved even when no data source changed, and the reload event is
				// sent on the target's topic only after the save.
				targetArtifact.getArtifactManager().saveArtifact(targetArtifact);
				ArtifactTopic topic = ArtifactTopicFactory.createTopic(targetArtifact);
				ArtifactEvent event = new ArtifactEvent(ArtifactEventType.ARTIFACT_RELOADED, targetArtifact);
				ArtifactEventBus.INSTANCE.sendEvent(topic, event);

			}

			public Throwable getError() {
				return m_error;
			}
		}
	}
}
