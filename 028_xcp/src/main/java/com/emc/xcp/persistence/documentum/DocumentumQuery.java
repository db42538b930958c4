/*
 * Runs one fixed query string against the repository and turns each result row into an instance of
 * the given entity class. getResultList borrows a session from the session manager, executes the
 * query in read mode and passes the collection to mapResultsToEntity. That method loads each row's
 * object by its r_object_id and copies its values into a new bean, following the mapping config
 * for the class. getSingleResult is built on getResultList, and setMaxResults is the only setter
 * whose value changes later results.
 */
package com.emc.xcp.persistence.documentum;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.FlushModeType;
import javax.persistence.LockModeType;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Parameter;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentumQuery implements Query {
    private IDfSessionManager sessionManager;
    private String docbaseName;
    private String dql;
    private Class entityClass;
    private int maxResults;
    /**
     * Taken from the shared instance when the query is constructed; it supplies the mapping config
     * for entityClass.
     */
    private EntityClassConfigMgr entityClassConfigMgr = EntityClassConfigMgr.getInstance();

    private static final Log logger = LogFactory.getLog(DocumentumQuery.class);

    /**
     * Only stores its arguments; nothing runs until getResultList, and maxResults starts at 0,
     * which means no limit.
     */
    public DocumentumQuery(IDfSessionManager sessionManager, String docbaseName, String dql, Class entityClass) {
        this.sessionManager = sessionManager;
        this.docbaseName = docbaseName;
        this.dql = dql;
        this.entityClass = entityClass;
    }

    /**
     * Unlike the regularly defined JPA, this does not throw any exceptions.
     */
    public int executeUpdate() {
        // Nothing is executed and zero is always returned; the stored query text runs only through
        // getResultList.
        return 0;
    }

    public int getFirstResult() {
        return 0;
    }

    public FlushModeType getFlushMode() {
        return null;
    }

    public Map<String, Object> getHints() {
        return null;
    }

    public LockModeType getLockMode() {
        return null;
    }

    public int getMaxResults() {
        // Echoes setMaxResults; getResultList stops mapping rows once this many are collected.
        return maxResults;
    }

    /**
     * Parameters are not supported: every lookup returns null and every setParameter is ignored,
     * so the query text must already hold its literal values.
     */
    public Parameter<?> getParameter(String name) {
        return null;
    }

    public Parameter<?> getParameter(int position) {
        return null;
    }

    public <T> Parameter<T> getParameter(String name, Class<T> type) {
        return null;
    }

    public <T> Parameter<T> getParameter(int position, Class<T> type) {
        return null;
    }

    public <T> T getParameterValue(Parameter<T> param) {
        return null;
    }

    public Object getParameterValue(String name) {
        return null;
    }

    public Object getParameterValue(int position) {
        return null;
    }

    public Set<Parameter<?>> getParameters() {
        return null;
    }

    /**
     * Each call runs the query anew with its own session, so repeated calls read the repository
     * again rather than reuse earlier results.
     */
    public List getResultList() {
        IDfCollection rs = null;
        IDfQuery query = null;
        IDfSession session = null;

        List results = null;

        try {
            // The session is looked up by repository name and must be handed back to the same
            // manager in the finally block.
            session = sessionManager.getSession(docbaseName);

            query = new DfQuery();
            logger.debug("Executing Query " + dql);
            query.setDQL(dql);
            
            rs = query.execute(session, IDfQuery.DF_READ_QUERY);
            results = mapResultsToEntity(rs);
        } catch (DfException e) {
            logger.error("Exception while executing query.", e);
            // Checked repository errors and the reflection errors from bean creation are both
            // rethrown unchecked, with the cause attached.
            throw new RuntimeException("Exception while executing query. ", e);
        } catch (Exception e) {
            logger.error("Exception while executing query.", e);
            throw new RuntimeException("Exception while executing query. ", e);
        } finally {
            // The collection is closed before its session is released, since mapResultsToEntity
            // reads objects through that session.
            try {
                if (rs != null) {
                    rs.close();
                }

                if (null != session) {
                    sessionManager.release(session);
                }
            } catch (DfException e) {
                // Close failures are only logged, so they neither replace the returned list nor
                // hide an exception already in flight.
                logger.error("Exception while closing the resultset and session. ", e);
            }
        }

        return results;
    }

    /** 
     * {@inheritDoc}
     */
    public Object getSingleResult() {
        // Runs the full query: 2 rows throw NonUniqueResultException, 0 rows throw
        // NoResultException, and 1 row returns that entity. With setMaxResults(1) and 3 matching
        // rows, only one is mapped and it is returned without error.
        List results = getResultList();
        if (results.size() > 1) {
            throw new NonUniqueResultException("More than element found matching the criteria. Dql : " + dql);
        } else if (0 == results.size()) {
            throw new NoResultException("No entity found for the given query : " + dql);
        }

        return results.get(0);
    }

    /**
     * Copies all the attributes retrieved from the resultset to the entity bean.
     * 
     * @param rs - the resultset from the query.
     * @return a list of entities.
     * @throws DfException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private List mapResultsToEntity(IDfCollection rs) throws DfException, IllegalAccessException, InstantiationException {
        IDfId id = null;
        // Objects are fetched through the collection's own session, one getObject call per row.
        IDfSession session = rs.getSession();
        IDfPersistentObject persistentObj = null;
        // Looked up once per call and reused for every row.
        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(entityClass);

        List entityList = new ArrayList();
        // The limit is tested before rs.next(), so no row beyond it is consumed: with maxResults 2
        // and 5 rows, two entities are mapped and the loop stops. A limit of 0 or less maps every
        // row.
        while ((maxResults <= 0 || entityList.size() < maxResults) && rs.next()) {
            id = rs.getId(Constants.R_OBJECT_ID);
            persistentObj = session.getObject(id);
            // A fresh bean is created for each row, then filled from the loaded object.
            entityList.add(DFCUtils.copyPersistentObjValuesToBeanProperties(persistentObj, BeanUtils.createObjectInstance(entityClass),
                entityClassConfig));
        }

        return entityList;
    }

    public boolean isBound(Parameter<?> param) {
        return false;
    }

    /**
     * Ignored: the offset is not stored and null is returned, so results always start at the first
     * row.
     */
    public Query setFirstResult(int firstResult) {
        return null;
    }

    public Query setFlushMode(FlushModeType flushMode) {
        return null;
    }

    public Query setHint(String hintName, Object value) {
        return null;
    }

    public Query setLockMode(LockModeType lockMode) {
        return null;
    }

    /**
     * Sets the max results to be fetched from this query. A value of zero or less means no limit.
     */
    public Query setMaxResults(int limit) {
        maxResults = limit;
        // Returns this so calls can be chained; the limit applies to the next getResultList or
        // getSingleResult.
        return this;
    }

    public <T> Query setParameter(Parameter<T> param, T value) {
        return null;
    }

    public Query setParameter(String name, Object value) {
        return null;
    }

    public Query setParameter(int position, Object value) {
        return null;
    }

    public Query setParameter(Parameter<Calendar> param, Calendar value, TemporalType temporalType) {
        return null;
    }

    public Query setParameter(Parameter<Date> param, Date value, TemporalType temporalType) {
        return null;
    }

    public Query setParameter(String name, Calendar value, TemporalType temporalType) {
        return null;
    }

    public Query setParameter(String name, Date value, TemporalType temporalType) {
        return null;
    }

    public Query setParameter(int position, Calendar value, TemporalType temporalType) {
        return null;
    }

    public Query setParameter(int position, Date value, TemporalType temporalType) {
        return null;
    }

    /** 
     * {@inheritDoc}
     */
    public <T> T unwrap(Class<T> cls) {
        // Returns null for any requested class.
        return null;
    }
}
