/*
 * Picks the ACL for a data object from its data type's access control policy. When no policy
 * exists or the policy inherits from the parent folder, the ACL of the object's first linked
 * folder is reused. Otherwise the policy's default permission set is resolved to a docbase type
 * name, and a dm_acl with that object_name is loaded. Any failure reaches the caller as a
 * DfException.
 */
package com.emc.xcp.runtime.engine.handler;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.util.ModelLocator;

public class ACLHandler {
    public static void setACL(IDfSysObject dataObject, DataTypeRuntime dataTypeRuntime) throws DfException {
        try {
            DataType dataType = dataTypeRuntime.getEMFModel();
            AccessControlPolicy accessControlPolicy = dataType.getAccessControlPolicy();
            IDfACL acl;
            if (accessControlPolicy == null || accessControlPolicy.isInheritedFromParentFolder()) {
                // Index 0 is the object's first folder link, so an object with no folder link
                // fails here and the failure is wrapped below.
                IDfId folderId = ((ISysObjectInternal) dataObject).getFolderIdEx(0);
                IDfSession session = dataObject.getSession();
                // Gets the folder through the change tracker's thread-local lookup, using the
                // object's own session and the folder id.
                IDfSysObject folder = (IDfSysObject) ObjectChangeTracker.getChangeTracker()
                        .getObjectFromThreadLocal(session, folderId);
                acl = folder.getACL();
            } else {
                acl = getACL(dataObject.getSession(), accessControlPolicy,
                        RuntimeArtifactLocator.getNamespace(accessControlPolicy.getDefault()));
            }
            dataObject.setACL(acl);
        } catch (Exception e) {
            // A DfException thrown by getACL is also wrapped again, so the original becomes the
            // cause.
            throw new DfException(e);
        }
    }

    private static IDfACL getACL(IDfSession session, AccessControlPolicy accessControlPolicy, String namespace)
            throws DfException {
        PermissionSet permissionSet = accessControlPolicy.getDefault();
        String aclName = null;
        if (permissionSet != null) {
            // The ACL name comes from the permission set name qualified by the namespace of the
            // default permission set.
            aclName = ModelLocator.getDocbaseTypeName(namespace, permissionSet.getName());
            // Single quotes are doubled so the name stays a DQL string literal
            IDfACL acl = (IDfACL) session.getObjectByQualification(
                    "dm_acl where object_name = '" + aclName.replace("'", "''") + "'");
            // A null result means no dm_acl has that name, so the code falls through to the
            // exception.
            if (acl != null)
                return acl;
        }
        // When the policy has no default permission set, aclName is still null and the message
        // reads object_name = 'null'.
        throw new DfException("dm_acl object with object_name = '" + aclName + "' not found");
    }
}
