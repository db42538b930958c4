package com.emc.xcp.model.datatypes.util;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfOperationError;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.UnsupportedObjectDeleteException;

import java.util.ArrayList;
import java.util.List;

public class TypeInstallUtil {

	/**
	 * Executes the data policy for this install. 
	 * 
	 * Outside the production environment, a data policy of CLEAN deletes
	 * all existing instances of the type "namespace_typeName".
	 */
	public static void executeDataPolicy(IDfSession session, IArtifactRepositoryDeploymentContext deploymentContext, 
			IArtifactLocator locator, String typeName) {
		// In production, existing instances are always kept, whatever the data policy says.
		if (deploymentContext.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD) {
			// leave...no data processing takes place
			return;
		}

		DataPolicy dataPolicy = deploymentContext.getDataPolicy();
		if (dataPolicy == DataPolicy.CLEAN) {
			// repository name of the type
			String objectTypeName = locator.getNamespace().concat("_").concat(typeName);
			try {
				deleteInstances(session, objectTypeName);
			} catch (DfException e) {
				// The checked DfException is wrapped so that callers only see
				// ArtifactInstallException.
				throw new ArtifactInstallException("Error installing type " + objectTypeName, e);
			}
		}

	}
	
	/**
	 * Deletes the repository type represented by the given id, after deleting
	 * all of its instances. Calling this method for objects other than types
	 * is illegal.
	 * 
	 * @param id
	 *            the id of the object that needs to be deleted, cannot be null
	 * @throws ArtifactInstallException
	 *             If no object was found for the given id, or there was a
	 *             repository exception while trying to delete the type
	 * @throws UnsupportedObjectDeleteException
	 *             If the object found is not of type 'dm_type'
	 */
	public static void delete(IDfSession repositorySession, String id) {
		if (repositorySession == null) {
			throw new IllegalArgumentException("Repository session must not be null");
		}
		if (id == null) {
			throw new IllegalArgumentException("objectid must not be null");
		}

		// The instances must be deleted first, because the type is dropped only after they are
		// gone.
		try {
			IDfPersistentObject objectToDelete = repositorySession.getObject(new DfId(id));
			if (objectToDelete == null) {
				throw new ArtifactInstallException("No target object found to delete for object id '" + id + "'");
			} else if (!(objectToDelete instanceof IDfType)) {
				throw new UnsupportedObjectDeleteException("object id '" + id
					+ "' is not a dm_type object. Its type is '" + objectToDelete.getType().getName() + "'");
			}
			IDfType type = (IDfType) objectToDelete;
			deleteInstances(repositorySession, type.getName());

			String dropQueryStr = "drop type \"" + type.getName() + "\"";
			IDfQuery dropQuery = new DfQuery(dropQueryStr);
			dropQuery.execute(repositorySession, IDfQuery.DF_EXEC_QUERY);
		} catch (DfException ex) {
			ex.printStackTrace();
			throw new ArtifactInstallException("Failed to delete object with id '" + id + "'", ex);
		}
	}

	// Deletes all instances of the given type; can also be used
	// before running an update script on the type.
	public static void deleteInstances(IDfSession repositorySession, String typeName) throws DfException {
		// Mark the current thread as deploying while the instances are deleted
		DeploymentContextThreadLocal.getInstance().set(true);
		// The finally block always resets the flag to false, even when a deletion throws. A nested
		// call would therefore clear the flag set by an outer call.
		try {
			// instances of 'dm_folder' or its subtypes are deleted together with their contents
			if (isFolderType(repositorySession, typeName)) {
				// queries to get instance of type
				List<String> ids = getObjectList(repositorySession, typeName);
				// if list is not empty, delete folder recursively
				if (ids.size() > 0) {
					// Each folder is fetched and deleted on its own. An id that is no longer
					// found, for example because it was removed with a parent folder, is logged
					// and skipped.
					for (String objectId : ids) {
						try {
							IDfFolder folderObject = (IDfFolder) repositorySession.getObject(new DfId(objectId));
							deleteFolderRecursively(folderObject);
						} catch (DfIdNotFoundException dfe) {
							DfLogger.debug(TypeInstallUtil.class,
								"objectId {0} may have been already deleted. So ignoring this", new String[] { objectId }, dfe);
						}

					}
				}

			} else {
				// For types that are not folders, a single DQL statement deletes every instance of
				// the type and its subtypes.
				String dropQueryStr = "delete \"" + typeName + "\" objects";
				IDfQuery dropQuery = new DfQuery(dropQueryStr);
				dropQuery.execute(repositorySession, IDfQuery.DF_EXEC_QUERY);
			}
		} finally {
			DeploymentContextThreadLocal.getInstance().set(false);
		}
	}

	private static boolean isFolderType(IDfSession repositorySession, String typeName) throws DfException {
		IDfType type = repositorySession.getType(typeName);
		// This check also returns true for subtypes of dm_folder.
		return type.isTypeOf("dm_folder");
	}

	private static List<String> getObjectList(IDfSession repositorySession, String typeName) throws DfException {
		IDfCollection collection = null;
		List<String> objectIds = new ArrayList<String>();
		try {
			// The type name is placed into the DQL text without quoting or escaping.
			String dqlQueryStr = "select r_object_id from " + typeName;
			IDfQuery query = new DfQuery();
			query.setDQL(dqlQueryStr);
			collection = query.execute(repositorySession, IDfQuery.DF_EXEC_QUERY);

			// All ids are collected before any deletion starts. The collection is closed in the
			// finally block even if reading fails.
			while (collection.next()) {
				objectIds.add(collection.getString("r_object_id"));
			}
		} finally {
			// Cleanup
			if (collection != null) {
				collection.close();
			}
		}
		return objectIds;

	}

	private static void deleteFolderRecursively(IDfFolder folderObject) throws DfException {
		try {
			IDfClientX client = new DfClientX();
			IDfDeleteOperation deleteOperation = client.getDeleteOperation();
			// All versions are deleted, and the deletion goes down through nested folders and
			// their children.
			deleteOperation.setVersionDeletionPolicy(IDfDeleteOperation.ALL_VERSIONS);
			deleteOperation.setDeepFolders(true);
			deleteOperation.enableDeepDeleteFolderChildren(true);
			deleteOperation.add(folderObject);
			// A false result does not throw on its own. The first reported error message is taken
			// and added to the exception that is thrown.
			boolean success = deleteOperation.execute();
			if (!success) {

				// construct error message
				StringBuilder error = new StringBuilder();
				IDfList list = deleteOperation.getErrors();
				if (list.getCount() > 0) {
					IDfOperationError opErr = (IDfOperationError) list.get(0);
					error.append(opErr.getMessage());
					for (IDfException ex = opErr.getException(); ex != null; ex = ex.getNextException()) {

					}
				}

				throw new DfException("Could not destroy objects for the folder of type : '"
					+ folderObject.getTypeName() + "'" + " with errors " + error.toString());
			}
		} catch (DfException dfe) {
			throw new DfException("Could not destroy objects for the folder of type : '" + folderObject.getTypeName(),
				dfe);
		}
	}
}
