/*
 * Adds alert-query updates to an artifact rename refactoring. When an ".alert" element is renamed,
 * each referencing artifact whose data model is an AlertQuery gets a change that rewrites its
 * column and predefined-input parent references to the new label and name. createChange reads the
 * old and new label and name from the RenameArtifactProcessor and wraps one
 * AlertQueryReferencesChange per matching artifact in a synthetic CompositeChange. Each change
 * does its edits through UpdateReferencesRunnable, saves the artifact and publishes a reload
 * event. Performing a change returns a mirror change with the values swapped, which serves as its
 * undo.
 */
package com.emc.xcp.artifact.alertquery;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor;
import com.emc.xcp.builder.service.event.artifact.ArtifactEvent;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventBus;
import com.emc.xcp.builder.service.event.artifact.ArtifactEventType;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopic;
import com.emc.xcp.builder.service.event.artifact.ArtifactTopicFactory;
import com.emc.xcp.model.alertquery.AlertQuery;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;
import com.emc.xcp.model.search.Column;

import java.util.Iterator;
import java.util.List;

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

/**
 * Rename Alert Participant
 * 
 * 
 */
@SuppressWarnings("restriction")
public class RenameAlertParticipant extends RenameParticipant
{
    /**
     * Suffix that initialize compares against the element's string form.
     */
    private static final String ALERT_FILE_EXTENTION = ".alert";
    private static final String PLUGIN_ID = "com.emc.xcp.artifact.alertquery";

    @Override
    protected boolean initialize(Object element)
    {
        // Only elements whose toString ends in the suffix take part. For example "Orders.alert"
        // passes, while "Orders.alerts" and "Orders.ALERT" do not, since endsWith is case
        // sensitive.
        if (element.toString().endsWith(ALERT_FILE_EXTENTION))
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
    public RefactoringStatus checkConditions(IProgressMonitor pm, CheckConditionsContext context)
            throws OperationCanceledException
    {
        return null;
    }

    @Override
    public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException
    {
        // The cast assumes this participant only runs under a RenameArtifactProcessor; any other
        // processor raises ClassCastException here.
        RenameArtifactProcessor processor = (RenameArtifactProcessor) getProcessor();

        String oldLabel = processor.getOldLabel();
        String newLabel = processor.getNewLabel();

        String oldName = processor.getOldName();
        String newName = processor.getNewName();

        IArtifact[] refArtifacts = processor.getAllReferences();
        CompositeChange compChange = new CompositeChange("Alert Rename Artifact Container");
        compChange.markAsSynthetic();
        // Artifacts backed by any other model type are skipped. With no references, or none
        // holding an AlertQuery, the returned composite is empty.
        for (IArtifact iArtifact : refArtifacts)
        {
            if (iArtifact.getArtifactDataModel() instanceof AlertQuery)
            {
                // The cast assumes every AlertQuery-backed reference is an editable artifact.
                compChange.add(new AlertQueryReferencesChange((IEditableArtifact) iArtifact, oldLabel, newLabel, oldName, newName));
            }
        }
        return compChange;
    }

    /**
     * An undoable edit to one referencing artifact. The label and name pairs give the direction of
     * the rename, and perform builds the inverse change from them.
     */
    class AlertQueryReferencesChange<E> extends ResourceChange
    {
        protected final IEditableArtifact artifact;

        protected String oldLabel;
        protected String newLabel;

        protected String oldName;
        protected String newName;

        public AlertQueryReferencesChange(IEditableArtifact artifact, String oldLabel, String newLabel, String oldName,
                String newName)
        {
            // Only the artifact and the two labels are checked; oldName and newName pass through
            // as given.
            if (artifact == null)
                throw new IllegalArgumentException("artifact must not be null");
            if (oldLabel == null)
                throw new IllegalArgumentException("oldLabel must not be null");
            if (newLabel == null)
                throw new IllegalArgumentException("newLabel must not be null");
            this.artifact = artifact;
            this.oldLabel = oldLabel;
            this.newLabel = newLabel;
            this.oldName = oldName;
            this.newName = newName;
        }

        @Override
        protected IResource getModifiedResource()
        {
            // ResourceChange uses this file for its validity checks before perform runs.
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
            // One unit of work is declared, and the finally block calls done even when the
            // runnable's error is rethrown.
            monitor.beginTask("", 1);
            try
            {
                UpdateReferencesRunnable runnable = new UpdateReferencesRunnable();
                // Perform all the updates on the UI thread; without a running platform (no UI) here
                if (Platform.isRunning())
                {
                    Display display = PlatformUI.getWorkbench().getDisplay();
                    // syncExec blocks until run completes, so reading the error straight
                    // afterwards sees its result.
                    display.syncExec(runnable);
                }
                else
                {
                    runnable.run();
                }
                // Exceptions caught inside the runnable are carried out through getError and
                // rethrown as a CoreException under this plugin's id. A failed update therefore
                // ends perform with an exception instead of returning an undo change.
                Throwable ex = runnable.getError();
                if (ex != null)
                {
                    throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, ex.getMessage(), ex));
                }
                // return an undo refactoring operation
                return new AlertQueryReferencesChange<E>(artifact, newLabel, oldLabel, newName, oldName);
            }
            finally
            {
                monitor.done();
            }
        }

        /**
         * Bundles the edit, save and event steps so they can run on whichever thread perform
         * picks. Any Exception is recorded instead of escaping the display thread.
         */
        class UpdateReferencesRunnable implements Runnable
        {
            private Throwable m_error = null;

            @Override
            public void run()
            {

                try
                {
                    // The cast relies on createChange having added only artifacts whose data model
                    // is an AlertQuery.
                    AlertQuery alertQuery = (AlertQuery) artifact.getArtifactDataModel();

                    // Both helpers write the "new" values; the undo change reaches them with label
                    // and name already swapped, so it writes the old ones back.
                    updateAlertQueryReferences(alertQuery, newLabel, newName);
                    updatePredefinedInputFilters(alertQuery, newLabel, newName);

                    // Save the artifact
                    artifact.getArtifactManager().saveArtifact(artifact);

                    // send changed event
                    ArtifactTopic topic = ArtifactTopicFactory.createTopic(artifact);
                    // The event is built and sent only after saveArtifact returns. If saving
                    // throws, the catch records the error and no event goes out.
                    ArtifactEvent event = new ArtifactEvent(ArtifactEventType.ARTIFACT_RELOADED, artifact);
                    ArtifactEventBus.INSTANCE.sendEvent(topic, event);
                }
                catch (Exception e)
                {
                    // Any Exception from the edits, the save or the event lands here. Model edits
                    // made before the failure stay in place.
                    m_error = e;
                }
            }

            /**
             * Each column's context-selection parent is overwritten with the same label and name,
             * and an empty column list leaves the model unchanged. The cast assumes every parent
             * ref is a ContextSelectionImpl.
             */
            private void updateAlertQueryReferences(AlertQuery alertQuery, String newLabelParam, String newNameParam)
            {
                List<Column> columns = alertQuery.getColumns();
                Iterator<Column> columnsIterator = columns.iterator();
                while (columnsIterator.hasNext())
                {
                    Column column = columnsIterator.next();
                    ContextSelection contextSelection = column.getContextSelection();
                    ContextSelectionImpl parentRef = (ContextSelectionImpl) contextSelection.getParentRef();
                    parentRef.setSelectionLabel(newLabelParam);
                    parentRef.setSelectionName(newNameParam);
                }
            }

            /**
             * Applies the same rewrite as for columns to each predefined input's context-selection
             * parent.
             */
            private void updatePredefinedInputFilters(AlertQuery alertQuery, String newLabelParam, String newNameParam)
            {
                List<PredefinedInput> predefinedFilters = alertQuery.getPredefinedInputs();
                Iterator<PredefinedInput> iterator = predefinedFilters.iterator();
                while (iterator.hasNext())
                {
                    PredefinedInput predefinedInputFilter = iterator.next();
                    ContextSelectionImpl parentRef = (ContextSelectionImpl) predefinedInputFilter.getContextSelection().getParentRef();
                    parentRef.setSelectionLabel(newLabelParam);
                    parentRef.setSelectionName(newNameParam);
                }
            }

            /**
             * Null after a successful run; otherwise the Exception caught in run.
             */
            public Throwable getError()
            {
                return m_error;
            }
        }
    }
}
