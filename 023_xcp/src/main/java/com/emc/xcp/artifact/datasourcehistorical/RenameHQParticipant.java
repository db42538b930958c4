/*
 * Adds to the rename of a Business Object artifact by updating every historical datasource that
 * refers to it. When the rename builds its changes, the participant asks the rename processor for
 * all referencing artifacts and wraps each historical datasource among them in a change that
 * carries the old and new label and name. Performing that change edits the datasource model on the
 * UI thread, rewriting field paths, entity paths and predefined filter parent selections, then
 * saves the artifact and sends a reload event. Each performed change returns the same change with
 * old and new values swapped, which the refactoring framework uses as its undo.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;
import com.emc.xcp.model.datatypes.BusinessObject;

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

public class RenameHQParticipant extends RenameParticipant {

	/**
	 * File suffix that marks a Business Object artifact; it is matched against the element's
	 * string form.
	 */
	private static final String BO_FILE_EXTENTION = ".businessobj";

	/**
	 * Only elements whose string form ends with the Business Object suffix are accepted; for
	 * anything else the participant takes no part.
	 */
	@Override
	protected boolean initialize(Object element) {
		// Only handles Business Object type of artifacts, i.e. *.businessobj
		// files.
		if (element.toString().endsWith(BO_FILE_EXTENTION)) {
			return true;
		}

		return false;
	}

	/**
	 * Required, but unused by us.
	 */
	@Override
	public String getName() {
		return null;
	}

	/**
	 * Required, but unused by us.
	 */
	@Override
	public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context) throws OperationCanceledException {
		return null;
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {

		// All datasource updates are gathered under one composite so they run and undo together
		// with the rename.
		CompositeChange compChange = new CompositeChange("HQ Rename Artifact Container");
		// A synthetic change is not shown as a separate entry in the refactoring preview.
		compChange.markAsSynthetic();

		// The cast assumes this participant only runs under the artifact rename processor, which
		// supplies the artifact and the old and new names.
		RenameArtifactProcessor processor = (RenameArtifactProcessor) getProcessor();
		IEditableArtifact artifact = processor.getArtifact();
		Object data = artifact.getArtifactDataModel();

		//The rename dialog is invoked from EDIT BO. Now, lets detect if there 
		// are HQ objects referencing this BO. Record all of them for change.
		if (data instanceof BusinessObject) {
			// Data models other than Business Objects add nothing, so the returned composite is
			// empty.
			handleHQReferences(processor, compChange);
		}

		return compChange;
	}

	private void handleHQReferences(RenameArtifactProcessor renameProcessor, CompositeChange compChange) {
		// The processor already knows every referencing artifact; only the historical datasources
		// among them are updated here.
		IArtifact[] refArtifacts = renameProcessor.getAllReferences();
		String oldLabel = renameProcessor.getOldLabel();
		String newLabel = renameProcessor.getNewLabel();
		String oldName = renameProcessor.getOldName();
		String newName = renameProcessor.getNewName();
		for (IArtifact iArtifact : refArtifacts) {
			//Check if the refArtifact is an instance of HistoricalDatasource
			if (iArtifact.getArtifactDataModel() instanceof HistoricalDatasource) {
				// One change per datasource, each holding the same old and new labels and names.
				compChange.add(new HQReferencesChange<HistoricalDatasource>((IEditableArtifact) iArtifact, oldLabel, newLabel, oldName, newName));

			}
		}
	}

	/**
	 * A resource change for one datasource artifact; it holds the labels and names needed both to
	 * apply the rename and to build its undo.
	 */
	class HQReferencesChange<E> extends ResourceChange {
		private IEditableArtifact artifact;
		private String oldLabel;
		private String newLabel;
		private String newName;
		private String oldName;

		public HQReferencesChange(IEditableArtifact artifact, String oldLabel, String newLabel, String oldName, String newName) {
			// Some validations
			if (artifact == null) {
				// Labels are checked for null here, but names are stored without a check.
				throw new IllegalArgumentException("artifact must not be null");
			}

			if (oldLabel == null) {
				throw new IllegalArgumentException("oldLabel must not be null");
			}

			if (newLabel == null) {
				throw new IllegalArgumentException("newLabel must not be null");
			}

			this.artifact = artifact;
			this.oldLabel = oldLabel;
			this.newLabel = newLabel;
			this.oldName = oldName;
			this.newName = newName;
		}

		public String getOldLabel() {
			return oldLabel;
		}

		public String getNewLabel() {
			return newLabel;
		}

		@Override
		protected IResource getModifiedResource() {
			// The artifact's file is the resource the refactoring framework tracks for this
			// change.
			return artifact.getFile();
		}

		@Override
		public String getName() {
			return "";
		}

		@Override
		public Change perform(final IProgressMonitor monitor) throws CoreException {

			// A single unit of work, marked done in the finally block even when the edit fails.
			monitor.beginTask("",1);
			try {
				HQReferencesChangeRunnable runnable = new HQReferencesChangeRunnable();
				// The model is edited on the UI thread and this call waits for it to finish.
				// Errors from the runnable are captured and rethrown here, because syncExec does
				// not pass them back. Without a running platform (no UI) it runs here.
				if (Platform.isRunning()) {
					final Display display = PlatformUI.getWorkbench().getDisplay();
					display.syncExec(runnable);
				} else {
					runnable.run();
				}

				// Any exception from the runnable, whether run on the UI thread or here, is turned
				// into a CoreException so the refactoring reports it.
				Throwable ex = runnable.getError();
				if (ex != null) {

					throw new CoreException(new Status(
							IStatus.ERROR,
							"com.emc.xcp.artifact.datasourcehistorical",
							ex.getMessage(), ex)
					);
				}

				/*
				 * The undo change is simply the same type but with the parameters
				 * inverted.
				 */
				Change undoChange = new HQReferencesChange<E>(artifact, newLabel, oldLabel, newName, oldName);
				// Performing the returned change renames from the new values back to the old ones.
				return undoChange;
			} finally {
				monitor.done();
			}
		}

		/**
		 * Runs the model edit and records any exception so the caller can inspect it after
		 * syncExec returns.
		 */
		class HQReferencesChangeRunnable implements Runnable {

			/**
			 * Stays null when the edit, save and reload event all finish without an exception.
			 */
			private Throwable m_error = null;

			@Override
			public void run() {

				try {
					
					// The three updates run on the loaded model before the single save, so the
					// saved file holds all of them.
					HistoricalDatasource hqDataModel = (HistoricalDatasource) artifact.getArtifactDataModel();
					updateFieldPath(hqDataModel, oldName, newName);
					updateDataSourceEntityPath(hqDataModel, oldName, newName);
					// Filters get the new label as well as the new name, because their parent
					// selection shows the label.
					updatePredefinedInputFilters(hqDataModel,getNewLabel(), newName);

					// Saving after the edits writes the renamed references to disk; the event then
					// tells listeners to reload the artifact.
					artifact.getArtifactManager().saveArtifact(artifact); 
					//reload the HQArtifact
					ArtifactTopic topic = ArtifactTopicFactory.createTopic(artifact);
					ArtifactEvent event1 = new ArtifactEvent(ArtifactEventType.ARTIFACT_RELOADED, artifact);
					ArtifactEventBus.INSTANCE.sendEvent(topic, event1);
					
				} catch (Exception e) {
					// Any failure in the edits, the save or the event is kept instead of thrown,
					// because the caller reads it afterwards.
					m_error = e;
				}

			}
			
			private void updateFieldPath(HistoricalDatasource hqDatamodel, String oldNameParam, String newNameParam ) {
				EList<DatasourceCommonField> fields = hqDatamodel.getFields();
				Iterator<DatasourceCommonField> fieldsIterator = fields.iterator();
				while(fieldsIterator.hasNext()) {
					DatasourceCommonField field = fieldsIterator.next();
					// Every whole occurrence of the old name in the path changes. Occurrences inside
					// longer names are kept: renaming "Order" to "Sale" leaves "OrderLine" as is.
					if(field.getFieldPath().contains(oldNameParam)) {
						// Pattern.quote treats characters in the old name literally, and
						// Matcher.quoteReplacement keeps "$" or "\" in the new name from being
						// read as group references.
						field.setFieldPath(field.getFieldPath().replaceAll("(?<![A-Za-z0-9_])" + Pattern.quote(oldNameParam) + "(?![A-Za-z0-9_])", Matcher.quoteReplacement(newNameParam)));
					}
						
				}
			}
			
			private void updateDataSourceEntityPath(HistoricalDatasource hqDatamodel, String oldNameParam, String newNameParam ) {
				EList<DatasourceObject> datasourceEntities = hqDatamodel.getDatasourceEntities();
				Iterator<DatasourceObject> dataSourceEntitiesIterator = datasourceEntities.iterator();
				while(dataSourceEntitiesIterator.hasNext()) {
					DatasourceObject dsEntity = dataSourceEntitiesIterator.next();
					// Only entities whose whole path equals the old name are changed; paths that
					// merely contain it stay as they are.
					if(dsEntity.getPath().equals(oldNameParam))
						dsEntity.setPath(newNameParam);
						
				}
			}
			
			private void updatePredefinedInputFilters(HistoricalDatasource hqDatamodel, String newLabelParam, String newNameParam) {
				EList<PredefinedInput> predefinedFilters = hqDatamodel.getPredefinedFilters();
				Iterator<PredefinedInput> iterator = predefinedFilters.iterator();
				while(iterator.hasNext()) {
					PredefinedInput predefinedInputFilter = iterator.next();
					// Only parent selections that pointed at the renamed Business Object are relabelled.
					ContextSelectionImpl parentRef = (ContextSelectionImpl)predefinedInputFilter.getContextSelection().getParentRef();
					// The outer change's old name is compared, and the comparison is called on it,
					// so a null parent selection name simply does not match.
					if (oldName.equals(parentRef.getSelectionName())) {
						parentRef.setSelectionLabel(newLabelParam);
						parentRef.setSelectionName(newNameParam);
					}
					
				}
			}
			
			/**
			 * Read by perform after the run to decide whether to throw.
			 */
			public Throwable getError() {
				return m_error;
			}
		}

	}

}
