/*
 * Classifies a repository type name into an ObjectType and remembers the answer, so
 * ObjectTypeHandlerFactory can pick a handler without repeating the type tests. One lazily created
 * instance holds a synchronized map from type name to ObjectType. getObjectType reads that map
 * first and runs the TypeUtils checks through the given session only on a miss.
 */
package com.emc.xcp.persistence.documentum.objecttype;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.objecttype.ObjectTypeHandlerFactory.ObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ObjectTypeCache {
    private Map<String, ObjectType> documentumTypeToObjectTypeMap;
    private static ObjectTypeCache objectTypeCache;

    private ObjectTypeCache() {
        documentumTypeToObjectTypeMap = Collections.synchronizedMap(new HashMap<String, ObjectType>());
    }

    /**
     * Locking on the class object means concurrent first calls still create only one instance.
     */
    public static ObjectTypeCache getInstance() {
        synchronized (ObjectTypeCache.class) {
            if (objectTypeCache == null) {
                objectTypeCache = new ObjectTypeCache();
            }
        }
        return objectTypeCache;
    }

    /**
     * The first test that passes wins, so a type that passes both the dm_document and dm_sysobject
     * tests maps to DOCUMENT, never BUSINESS_OBJECT. The key is the name alone, so the answer
     * found through the first session is reused for every later session.
     */
    public ObjectType getObjectType(IDfSession session, String documentumType) throws DfException {
        ObjectType type = documentumTypeToObjectTypeMap.get(documentumType);
        if (type == null) {
            if(TypeUtils.isWorkflowType(session, documentumType)) {
            	type = ObjectType.WORKFLOW;
            } else if(TypeUtils.isQueueItemType(session, documentumType)) {
            	type = ObjectType.QUEUE_ITEM;
            } else if (TypeUtils.isDocumentType(session, documentumType)) {
                type = ObjectType.DOCUMENT;
            } else if (TypeUtils.isFolderType(session, documentumType)) {
                type = ObjectType.FOLDER;
            } else if (TypeUtils.isBusinessObjectType(session, documentumType)) {
                type = ObjectType.BUSINESS_OBJECT;
            } else {
                type = ObjectType.UNKNOWN;
            }
            // UNKNOWN is stored too, so an unrecognised name is not tested against the repository
            // again.
            documentumTypeToObjectTypeMap.put(documentumType, type);
        }
        return type;
    }
    
}
