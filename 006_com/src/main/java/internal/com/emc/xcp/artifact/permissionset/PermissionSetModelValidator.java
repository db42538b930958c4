package internal.com.emc.xcp.artifact.permissionset;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * Model Validator for permission set
 */
public class PermissionSetModelValidator extends BaseModelValidator {
	/**
	 * The package for the model.
	 */
	private static final PermissionsetPackage MODEL_PACKAGE = PermissionsetPackage.eINSTANCE;

	/**
	 * Constructor.
	 */
	public PermissionSetModelValidator() {
		// The bundle is looked up by base name on the classpath; a missing bundle makes
		// construction throw MissingResourceException.
		setMessagesBundle(ResourceBundle.getBundle("PermissionSetMessageBundle"));
	}

	/**
	 * Validates permission set model.
	 * 
	 * @param model
	 *            Expected to be a of type {@link PermissionSet}.
	 * @param diagnostics
	 *            problems container
	 * @param context
	 *            the validation context
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The cast assumes the caller passes a PermissionSet; any other model fails here with
		// ClassCastException.
		final PermissionSet permissionSet = (PermissionSet) model;
		final IArtifactLocator locator = getArtifactLocator(context);
		validatePermissions(permissionSet, diagnostics, locator);
	}

	/**
	 * Validates permissions for reachability.
	 * 
	 * @param permissionSet
	 *            the permission set data model.
	 * @param diagnostics
	 *            To be filled with error message.
	 * @param locator
	 *            the mechanism to resolve reference.
	 * @return true if valid, false otherwise.
	 */
	public boolean validatePermissions(PermissionSet permissionSet, DiagnosticChain diagnostics, IArtifactLocator locator) {
		// Every unreachable permission gets its own error, so the loop does not stop at the first
		// failure.
		boolean valid = true;
		for (Permission aPermission : permissionSet.getPermissions()) {
			if (!isPermissionReachable(aPermission, locator)) {
				valid = false;
				// The message shows the member's display name and the permission set label.
				Object messageArgs[] = { ArtifactUtils.getArtifactDisplayName(aPermission.getMember(), "{0}"),
						permissionSet.getLabel() };
				addError(diagnostics, aPermission, MODEL_PACKAGE.getPermission_Member(), "INVALID_MEMBER_MISSING", messageArgs); //$NON-NLS-1$
			}
		}
		return valid;
	}

	/**
	 * Checks if permission is reachable.
	 * 
	 * @param permission
	 *            the permission data definition.
	 * @param locator
	 *            the mechanism to resolve reference.
	 * @return if permission object is reachable.
	 */
	public boolean isPermissionReachable(Permission permission, IArtifactLocator locator) {
		/* get urn of accessor */
		Identity member = permission.getMember();
		// An internal accessor (dm_world, dm_owner) is held by the permission set itself.
		if (member instanceof InternalAccessor) {
			return true;
		}
		// Any other member that is not an ArtifactDataModel, or has no urn, leaves both values null
		// and counts as unreachable.
		String urn = null;
		IArtifact artifact = null;

		/* only artifact data models carry a urn */
		if (member instanceof ArtifactDataModel) {
			urn = ((ArtifactDataModel) member).getUrn();
		}

		if (urn != null) {
			// The permission is reachable only when the locator resolves the urn to an artifact.
			artifact = locator.getArtifact(urn);
		}

		if (artifact == null) {
			return false;
		}
		return true;
	}
}
