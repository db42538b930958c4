package com.emc.xcp.persistence.documentum.objecttype.handlers;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import javax.persistence.EntityManager;

/**
 * A ObjectTypeHandler is a class to run additional logic
 * before or after a persistence operation
 *
 */
public interface ObjectTypeHandler {

    /**
     * Perform the work before the actual store operations
     * @param session
     * @param persistentObj
     * @param bean
     * @param em
     * @throws DfException
     */
    void preSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException;

    /**
     * Perform the work after the actual store operations
     * @param session
     * @param persistentObj
     * @param bean
     * @param em
     * @throws DfException
     */
    void postSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException;

    /**
     * Perform the work to refresh the content of the object
     * @param session
     * @param persistentObj
     * @param bean
     * @param em
     * @throws DfException
     */
    void refreshObject(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException;

}
