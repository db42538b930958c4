/*
 * Provides handler hooks that do nothing, for types that ObjectTypeCache classes as UNKNOWN.
 * ObjectTypeHandlerFactory builds it from that enum entry, so saves and refreshes of such objects
 * run with no extra relation work.
 */
package com.emc.xcp.persistence.documentum.objecttype.handlers;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import javax.persistence.EntityManager;

public class DefaultHandler implements ObjectTypeHandler {

    @Override
    public void postSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        //NO OP
    }

    @Override
    public void preSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        //NO OP
    }

    @Override
    public void refreshObject(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
            throws DfException {
        //NO OP
    }
}
