/*
 * Answers whether a repository type name belongs to one of the categories ObjectTypeCache
 * distinguishes. The workflow and queue item tests match the exact name only. The document, folder
 * and business object tests also accept any subtype, and they ask the session for the type's
 * ancestry through isTypeOf only when the name itself does not match.
 */
package com.emc.xcp.persistence.documentum.objecttype;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;

public class TypeUtils {

    private TypeUtils() {

    }

    public static boolean isWorkflowType(IDfSession session, String documentumType) {
        return "dm_workflow".equals(documentumType);
	}

	public static boolean isQueueItemType(IDfSession session, String documentumType) throws DfException {
		return "dmi_queue_item".equals(documentumType);
	}

	public static boolean isFolderType(IDfSession session, String documentumType) throws DfException {
        return "dm_folder".equals(documentumType) || isTypeOf(session, documentumType, "dm_folder");
    }

    public static boolean isDocumentType(IDfSession session, String documentumType) throws DfException {
        return "dm_document".equals(documentumType) || isTypeOf(session, documentumType, "dm_document");
    }

    public static boolean isBusinessObjectType(IDfSession session, String documentumType) throws DfException {
        return "dm_sysobject".equals(documentumType) || isTypeOf(session, documentumType, "dm_sysobject");
    }


    public static boolean isTypeOf(IDfSession session, String sourceType, String targetType) throws DfException {
        IDfType type = session.getType(sourceType);
        // A name the session does not know yields null here and is reported as not a subtype
        // rather than raised as an error.
        if (type == null) {
            return false;
        }
        return type.isTypeOf(targetType);
    }

}
