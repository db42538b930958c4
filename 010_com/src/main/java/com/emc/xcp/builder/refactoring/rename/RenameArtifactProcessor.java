package com.emc.xcp.builder.refactoring.rename;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.refactoring.ModelReplaceReferencesProvider;

import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.ParticipantManager;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RenameArguments;
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

/**
 * Renames an artifact: gives its model the new name and label and has its artifact manager move
 * it under the new name. The rename participants registered for artifacts read the old and new
 * names and the artifacts that refer to the renamed one from here, and add their own changes.
 */
public class RenameArtifactProcessor extends RenameProcessor {

	private static final String IDENTIFIER = "com.emc.xcp.builder.refactoring.rename.RenameArtifactProcessor";

	private final IEditableArtifact artifact;
	private final String oldName;
	private final String oldLabel;
	private final String newName;
	private final String newLabel;
	private final IArtifact[] allReferences;

	public RenameArtifactProcessor(IEditableArtifact artifact, String newName, String newLabel) {
		this.artifact = artifact;
		// Read at construction, so these keep the pre-rename values after perform has changed the
		// model.
		this.oldName = artifact.getArtifactDataModel().getName();
		this.oldLabel = artifact.getLabel();
		this.newName = newName;
		this.newLabel = newLabel;
		// Taken before the rename, while the references still point at the old urn.
		Set<IArtifact> references = artifact.getArtifactManager().getAllReferences(artifact);
		// Copied to an array, so later changes to the manager's set do not change which artifacts
		// perform rewrites.
		this.allReferences = references.toArray(new IArtifact[references.size()]);
	}

	public IEditableArtifact getArtifact() {
		return artifact;
	}

	public String getOldName() {
		return oldName;
	}

	public String getOldLabel() {
		return oldLabel;
	}

	public String getNewName() {
		return newName;
	}

	public String getNewLabel() {
		return newLabel;
	}

	/** The artifacts that referred to the artifact before it was renamed. */
	public IArtifact[] getAllReferences() {
		// This is the same array perform iterates, so changing an element changes what perform
		// rewrites.
		return allReferences;
	}

	@Override
	public Object[] getElements() {
		return new Object[] {artifact};
	}

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	@Override
	public String getProcessorName() {
		return "Rename " + oldLabel;
	}

	@Override
	public boolean isApplicable() {
		// Only DataModel artifacts qualify, because perform casts the model to DataModel to set
		// its name and label.
		return artifact.getArtifactDataModel() instanceof DataModel;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) {
		// Nothing is checked before the new name is known.
		return new RefactoringStatus();
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) {
		// Only a null or empty name is refused. A name equal to the old one or already in use
		// passes here.
		if (newName == null || newName.length() == 0) {
			return RefactoringStatus.createFatalErrorStatus("The new name of " + oldLabel + " is empty");
		}
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) {
		return new Change() {
			@Override
			public String getName() {
				return "Rename " + oldLabel + " to " + newLabel;
			}

			@Override
			public void initializeValidationData(IProgressMonitor monitor) {
			}

			@Override
			public RefactoringStatus isValid(IProgressMonitor monitor) {
				// Always valid: nothing is rechecked between creating and performing the change.
				return new RefactoringStatus();
			}

			@Override
			public Change perform(IProgressMonitor monitor) throws CoreException {
				// Read before renameArtifact, which gives the artifact the urn of its new name.
				String oldUrn = artifact.getUrn();
				DataModel model = (DataModel) artifact.getArtifactDataModel();
				// Name and label are set before renameArtifact, so the manager moves the artifact
				// under the new name.
				model.setName(newName);
				model.setLabel(newLabel);
				artifact.getArtifactManager().renameArtifact(artifact);
				// The referring artifacts name the renamed one by its urn, which follows its name: an
				// unresolved reference is pointed at the new urn, a resolved one is saved with it.
				for (IArtifact reference : allReferences) {
					// artifact.getUrn() is now the new urn.
					replaceReferences((EObject) reference.getArtifactDataModel(), oldUrn, artifact.getUrn());
					((IEditableArtifact) reference).getArtifactManager().saveArtifact(reference);
				}
				// No undo change is returned, so this rename cannot be undone through the
				// refactoring.
				return null;
			}

			@Override
			public Object getModifiedElement() {
				return artifact;
			}
		};
	}

	/** Points the model's references to the old urn (unresolved, as loaded) at the new urn. */
	private static void replaceReferences(EObject dataModel, String oldUrn, String newUrn) {
		for (InternalEObject proxy : ModelReplaceReferencesProvider.getProxies(dataModel)) {
			// Only the urn part is compared. The fragment, which names an element inside the
			// artifact, is carried over, e.g. old#x becomes new#x.
			if (proxy.eProxyURI().trimFragment().toString().equals(oldUrn)) {
				proxy.eSetProxyURI(URI.createURI(newUrn).appendFragment(proxy.eProxyURI().fragment()));
			}
		}
	}

	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants) {
		// Participants are handed the artifact's file (its path outside a workspace) and pick up
		// the renames whose element ends with their file extension.
		Object element = artifact.getFile() != null ? artifact.getFile() : artifact.getPath();
		// The true flag asks participants to update references. No affected natures are given.
		return ParticipantManager.loadRenameParticipants(status, this, element, new RenameArguments(newName, true),
				new String[0], sharedParticipants);
	}
}
