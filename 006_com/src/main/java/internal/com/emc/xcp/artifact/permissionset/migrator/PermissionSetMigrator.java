/*
 * Migrates permission set artifacts from named permission levels to explicit permits. The
 * constructor loads a map from level names to ACLPermission; migrateData then walks every
 * permissionset artifact, replaces each non-empty level with the mapped base and extended permits,
 * sets the permission type from the member and clears the level. It then adds dm_world and
 * dm_owner accessors when absent, marks the set PUBLIC if any level was found, and saves it. The
 * first exception stops the loop and turns into an error status.
 */
package internal.com.emc.xcp.artifact.permissionset.migrator;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.permissionset.util.PermissionSetUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionSetClass;
import com.emc.xcp.model.permissionset.PermissionType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.xml.sax.SAXException;

public class PermissionSetMigrator extends AbstractDataMigrator {

	private HashMap<String, ACLPermission> permissionLevelMap = new HashMap<String, ACLPermission>();

	private static final StatusFactory statusFactory = new StatusFactory("com.emc.xcp.artifact.permissionset");


	/**
	 * Gets the permission set XML content and creates permission map for every permission
	 *
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public PermissionSetMigrator() throws IOException, SAXException, ParserConfigurationException {
		// Parse errors propagate out of the constructor, so a migrator never exists without its
		// level map.
		permissionLevelMap = PermissionSetMigrationUtils.getPermissionLevelMap();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.emc.xcp.builder.migration.AbstractDataMigrator#migrateData(org.eclipse
	 * .core.runtime.IProgressMonitor)
	 */
	@Override
	public IStatus migrateData(IProgressMonitor monitor) {
		ILogger.INSTANCE.debug("PermissionSet migration started");
		IXCPProject project = getProject();
		IArtifactManager artifactManager = project.getArtifactManager();
		Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.permissionset", false);
		// Each artifact counts 1000 units, matched by worked(1000) after its save; three artifacts
		// give a total of 3000.
		monitor.beginTask("Migrating permissionset artifacts", artifacts.size() * 1000);
		try {
			for (IArtifact artifact : artifacts) {
				ILogger.INSTANCE.debug("PermissionSet migration for " + artifact.getLabel());
				PermissionSet permSet = (PermissionSet) artifact.getArtifactDataModel();
				boolean permSetMigrated = false;
				for (Permission permission : permSet.getPermissions()) {
					String permissionLevel = permission.getPermissionLevel();
					// A null or empty level means there is nothing to map, and such a permission
					// does not mark the set as migrated.
					if (permissionLevel != null && permissionLevel.length() > 0) {
						permSetMigrated = true;
						ACLPermission aclPermission = permissionLevelMap.get(permission.getPermissionLevel());
						// A level missing from the map leaves the permits untouched, yet the level
						// is still cleared below and the set still counts as migrated.
						if (aclPermission != null) {
							permission.setAccessorPermit(aclPermission.getBasePermission());
							// Appends to any extended permits already present; duplicates are not
							// removed.
							permission.getAccessorXPermit().addAll(aclPermission.getExtendedPermissions());
							setPermissionType(permission);
						}
						permission.setPermissionLevel(null);
					}
				}
				// Runs for every artifact, even one with no level to migrate, so each artifact is
				// saved.
				addDefaultAccessors(permSet);
				if (permSetMigrated) {
					permSet.setPermissionSetClass(PermissionSetClass.PUBLIC);
				}
				// Saving per artifact means that on an exception the earlier artifacts stay saved
				// and the later ones are left unchanged.
				artifactManager.saveArtifact(artifact);
				monitor.worked(1000);
			}
		}
		catch (Exception ex) {
			// Any exception, from the model or from the save, ends up here; monitor.done still
			// runs in the finally block.
			ILogger.INSTANCE.debug("Error in PermissionSet Migration " + ex.getMessage());
			return statusFactory.error(ex, "Error in PermissionSet Migration");
		}
		finally {
			monitor.done();
		}
		ILogger.INSTANCE.debug("PermissionSet migration completed successfully");
		return Status.OK_STATUS;
	}

	/**
	 * Adds the default internal accessor - dm_world and dm_owner to permission list
	 *
	 * @param permSet the permission set
	 */
	private void addDefaultAccessors(PermissionSet permSet) {
		// dm_world gets base NONE and dm_owner gets DELETE; both get EXECUTEPROC and
		// CHANGELOCATION as extended permits.
		if (!containsInternalAccessor(permSet, "dm_world")) {
			PermissionSetUtil.createDefaultAccessor(permSet, "dm_world", AccessorPermit.NONE, AccessorXPermit.EXECUTEPROC, AccessorXPermit.CHANGELOCATION);
		}
		if (!containsInternalAccessor(permSet, "dm_owner")) {
			PermissionSetUtil.createDefaultAccessor(permSet, "dm_owner", AccessorPermit.DELETE, AccessorXPermit.EXECUTEPROC, AccessorXPermit.CHANGELOCATION);
		}
	}

	/**
	 * Returns true if the permission list in permission set contains the
	 * internal accessor passed.
	 *
	 * @param permSet the permission set
	 * @param acessorName name of the internal accessor
	 * @return true if permission set contains internal accessor
	 */
	private boolean containsInternalAccessor(PermissionSet permSet, String acessorName) {

		boolean found = false;
		EList<Permission> permissions = permSet.getPermissions();
		for (Permission permission : permissions) {
			// Only InternalAccessor members are compared, by exact name; the first match ends the
			// scan.
			if (!(permission.getMember() instanceof InternalAccessor)) {
				continue;
			}
			InternalAccessor iAccessor = (InternalAccessor) permission.getMember();
			if (iAccessor.getName().equals(acessorName)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Sets the permission type based on the permission member.
	 *
	 * @param permission the permission
	 */
	private void setPermissionType(Permission permission) {
		// AppRole members become GROUP, and AppParameter members follow their parameter type; any
		// other member or parameter type keeps its current type.
		if (permission.getMember() instanceof AppRole) {
			permission.setType(PermissionType.GROUP);
		}
		else if (permission.getMember() instanceof AppParameter) {

			AppParameter appParam = (AppParameter) permission.getMember();
			if (appParam.getType() instanceof UserAppParameterType) {
				permission.setType(PermissionType.USER);
			}
			else if (appParam.getType() instanceof GroupAppParameterType) {
				permission.setType(PermissionType.GROUP);
			}
		}
	}
}
