/*
 * Maps entity beans onto repository persistent objects and offers them through the JPA
 * EntityManager interface, with per-class mapping rules taken from EntityClassConfigMgr. Each bean
 * it manages is held in an id-keyed cache next to its persistent object, and that cache is what
 * makes a bean count as managed. persist, merge and remove do not write anything themselves: they
 * classify the bean through getEntityType as new, managed, detached or removed and record its id
 * in the dirty or removed set. flush then calls save, which copies dirty beans onto their
 * persistent objects, saves them, runs type handlers for relations and destroys removed objects. A
 * session is opened lazily by getSession and released after reads done outside a transaction,
 * while writes need an open manager, an opened session and an active transaction.
 */
package com.emc.xcp.persistence.documentum;

import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.objecttype.ObjectTypeCache;
import com.emc.xcp.persistence.documentum.objecttype.ObjectTypeHandlerFactory;
import com.emc.xcp.persistence.documentum.objecttype.handlers.ObjectTypeHandler;
import com.emc.xcp.persistence.documentum.proxy.EntityState;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyFactoryUtil;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyUtils;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.CustomAttributeUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.runtime.engine.modelInfo.ModelInfo;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.persistence.EntityExistsException;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.EntityTransaction;
import javax.persistence.FlushModeType;
import javax.persistence.LockModeType;
import javax.persistence.OptimisticLockException;
import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.TransactionRequiredException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.metamodel.Metamodel;
import javax.validation.Validator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Each instance owns its own session, cache and dirty and removed id sets, so an entity is managed
 * only by the instance that loaded or persisted it; close releases the session and empties all
 * three collections.
 */
public class EntityManagerImpl implements DocumentumEntityManager {

    /**
     * May stay null when the provider constructor is used; getSession then fills it from
     * sessionManagerProvider on first use.
     */
    @Inject
    private IDfSessionManager manager;

    /**
     * Repository name handed to newSession each time getSession opens a session.
     */
    @Inject
    private String docbaseName;
    private Validator validator;

    // Identifier based cache
    private Map<String, EntityCacheEntry> idToEntityCache;

    // Dirty entities
    private Set<String> dirtyObjsId;

    // removed entities
    private Set<String> removedObjsId;

    /**
     * Shared source of per-class mapping data: id field, version field, repository type name and
     * relationship fields.
     */
    private EntityClassConfigMgr entityClassConfigMgr;
    /**
     * Current repository session, null until getSession runs and again after releaseSession;
     * checkForTransaction treats a null value as "no transaction", so writes fail until a session
     * has been opened.
     */
    private IDfSession m_session;
    private FlushModeType flushModeType;

    /**
     * One transaction object per manager, built with a reference back to this manager;
     * isTransactionInProgress and checkForTransaction both depend on its isActive result.
     */
    private EntityTransaction tx = new EntityTransactionImpl(this);

    private static final Log logger = LogFactory.getLog(EntityManagerImpl.class);
    /**
     * Set only by close; every public operation goes through checkIfEntityManagerStateIsOpen,
     * which throws once this is true.
     */
    private boolean isClosed;
    private EntityManagerFactory entityManagerFactory;

    /**
     * Consulted only by getSession, and only while manager is still null.
     */
    private ISessionManagerProvider sessionManagerProvider;

    /**
     * Caches save handlers by object type category name, filled lazily by getHandler so each
     * category builds its handler once per manager.
     */
    private Map<String, ObjectTypeHandler> objectTypeToHandlerMap;

    /**
     * The no-argument constructor is the one that builds the collections, so every other
     * constructor chains to it through this(...).
     */
    public EntityManagerImpl() {
        init();
    }

    /**
     * Calls this() first so init has created the caches before the session manager and repository
     * name are stored.
     */
    public EntityManagerImpl(IDfSessionManager manager, String docbaseName) {
        this();
        this.manager = manager;
        this.docbaseName = docbaseName;
    }

    public EntityManagerImpl(IDfSessionManager manager, String docbaseName, EntityManagerFactory entityManagerFactory) {
        this(manager, docbaseName);
        this.entityManagerFactory = entityManagerFactory;
    }

    /**
     * Passes a null manager on purpose: the first getSession call then obtains the manager from
     * the provider instead of taking it here.
     */
    public EntityManagerImpl(ISessionManagerProvider sessionManagerProvider, String docbaseName, EntityManagerFactory entityManagerFactory) {
        this(null, docbaseName);
        this.entityManagerFactory = entityManagerFactory;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Package-private so the collections can be rebuilt in place; it also resets isClosed to
     * false, which is the only way the shown code clears the closed flag.
     */
    void init() {
        if (logger.isDebugEnabled())
            logger.debug("EntityManagerImpl : init() " + this);

        // initialize EntityCache
        idToEntityCache = new Hashtable<String, EntityCacheEntry>();

        // initialize DirtyEntityCache
        dirtyObjsId = new HashSet<String>();

        // initialize RemovedEntities
        removedObjsId = new HashSet<String>();

        // Starts empty; getHandler adds an entry the first time each object type category is
        // saved.
        objectTypeToHandlerMap = new HashMap<String, ObjectTypeHandler>();

        // initialize Entity Class Config Mgr
        entityClassConfigMgr = EntityClassConfigMgr.getInstance();

        isClosed = false;
    }

  
    /**
     * Null is rejected before anything else, then the class is validated and an open manager with
     * an active transaction and an opened session is required. The object is then removed either
     * as a relation or as an ordinary entity.
     */
    public void remove(Object obj) {
        if (obj == null)
             throw new NullPointerException("Can not remove null object");
  
        Class clazz = EntityUtils.getObjectClass(obj);
        EntityUtils.validateEntity(clazz);
        validateExecutionState();
        
        // A relation class is not marked for removal itself; it is unlinked from the object it
        // points to, and that object is merged so its changed relationship is written on the next
        // flush.
        if(EntityUtils.isRelationType(clazz))
        {
        	removeRelation(obj, clazz);
        }
        else
        {
        	removeEntity(obj, clazz);
        }
    }
    
    /**
     * Unlinking works from the other side of the relation. For example, for a relation bean
     * linking an order to its customer, the related customer is found, its config maps the
     * relation name to an attribute, and that attribute is either set to null (one-to-one,
     * many-to-one) or has this relation bean removed from its list. Merging the related object
     * then marks it dirty if it is managed, or copies it into a managed instance if it is
     * detached.
     */
    private void removeRelation(Object relation, Class relationClass)
    {
         String relationName = getRelationName(relationClass);
         Object relatedObj = getRelatedObjectFromRelationByType(relation, relationClass);
         EntityClassConfig relatedEntityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils.getObjectClass(relatedObj));
         String relationAttributeName = relatedEntityClassConfig.getAttributeNameForRelationName(relationName);
         EntityRelationshipType relationType = getRelationType(relatedEntityClassConfig, relationAttributeName);

          // Single-valued sides simply lose their reference; collection sides keep their other
          // members and drop only this relation bean.
          if(EntityRelationshipType.ONE_TO_ONE == relationType  || EntityRelationshipType.MANY_TO_ONE == relationType)
            {
            	BeanUtils.setFieldValue(relatedObj, relationAttributeName, null);
            }
            else
            {
                // The list is edited in place, so it must be the modifiable list held by the bean;
                // remove relies on the relation bean's equals to find the element.
                List<Object> listObject = (List<Object>) BeanUtils.getFieldValue(relationAttributeName, relatedObj);
                listObject.remove(relation);
            }      
          // The return value of merge is ignored, so for a detached related object only the
          // managed copy created inside merge carries the change.
          merge(relatedObj);  
  }
    
    /**
     * Takes the relationship name of whichever relationship field the relation class's map yields
     * first; it returns null when the class has no relationship fields.
     */
    private String getRelationName(Class relationClass)
    {
       String relationName =null;
       EntityClassConfig classConfig = entityClassConfigMgr.getEntityClassConfig(relationClass);
       Iterator iterator = classConfig.getRelationshipFieldNameToConfigObjectMap().keySet().iterator();
       if(iterator.hasNext())
       {
    	   String fieldName = (String)iterator.next();
    	   EntityClassRelationshipConfig relationConfig = classConfig.getRelationshipFieldNameToConfigObjectMap().get(fieldName); 
    	   relationName = relationConfig.getRelationshipName();
       }
          
     return relationName;
    }
   
    /**
     * For each relationship field of the relation bean, looks at the class that field points to
     * and checks whether any of that class's relationship fields point at relatedClass. The first
     * match decides which field of the relation bean is read and returned, and null is returned
     * when nothing matches. removeRelation passes the relation's own class as relatedClass, so
     * this finds the field whose target points back at the relation type.
     */
    private Object getRelatedObjectFromRelationByType( Object relation, Class relatedClass)
    {
    	
    	EntityClassConfigMgr configMgr = null;
    	configMgr = entityClassConfigMgr;
    
        EntityClassConfig relationClassConfig = configMgr.getEntityClassConfig(EntityUtils.getObjectClass(relation));
    	
    	Map<String, EntityClassRelationshipConfig> relationConfigMap = relationClassConfig.getRelationshipFieldNameToConfigObjectMap();
    	for(String fieldName : relationConfigMap.keySet())
    	{
    		EntityClassConfig relatedClazzConfig = configMgr.getEntityClassConfig((relationConfigMap.get(fieldName)).getClazz());
    		Map<String,EntityClassRelationshipConfig> relatedConfig = relatedClazzConfig.getRelationshipFieldNameToConfigObjectMap();
    	    for(String relatedField : relatedConfig.keySet())
    	    {
    	       if(((relatedConfig.get(relatedField)).getClazz()).equals(relatedClass))
    	    	   return BeanUtils.getFieldValue(fieldName, relation);
    	    }
    	}
    	
        return null;
    }
    
/**
 * Looks up the relationship config for one attribute of the class and returns its cardinality; an
 * attribute without a config would fail on the second line.
 */
private EntityRelationshipType getRelationType(EntityClassConfig entityClassConfig, String relationAttributeName)
{
 EntityClassRelationshipConfig relationConfig = entityClassConfig.getEntityClassRelationshipConfig(relationAttributeName);
 return relationConfig.getEntityRelationshipType();
}
    	
    private void removeEntity(Object obj, Class clazz)
    {
        // A managed entity is moved from the dirty records to the removed records,
        // a detached entity is rejected, anything else is ignored.
        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils.getObjectClass(obj));
        // A null or blank id makes getEntityType report NEW, which is how unsaved beans end up
        // ignored here.
        String id = EntityUtils.getEntityId(obj);
        EntityType entityType = getEntityType(entityClassConfig, obj, id);

        switch (entityType)
        {
        case NEW:
            // do nothing, the object not persisted in persistent store yet.
            break;
        case MANAGED:
            // move it from dirty records to removed records
            dirtyObjsId.remove(id);
            // The id stays in idToEntityCache on purpose: save reads the cached persistent object
            // for each removed id in order to destroy it, then drops the cache entry.
            removedObjsId.add(id);
            break;
        case DETACHED:
            // throw exception.
            throw new IllegalArgumentException("Entity not managed");
        // Calling remove twice on the same entity is therefore harmless; the id is already in
        // removedObjsId.
        case REMOVED:
            // object is under removal, ignore
            break;
        }
    }
    
   /**
    * Classifies the bean by its id and the manager's records. A bean without an id gets a new
    * repository object, whose generated id is written back into the bean; the bean is then cached
    * and marked dirty, and the object is first saved on flush. A managed bean is only marked
    * dirty. A removed bean is taken back out of the removed set. A bean with an id this manager
    * does not know is refused.
    */
   public void persist(Object obj) {

        if (obj == null)
         throw new NullPointerException("Can not persist null object");

        try {
            EntityUtils.validateEntity(EntityUtils.getObjectClass(obj));
            // Besides an open manager, this requires an active transaction and an opened session,
            // which the NEW branch relies on when it passes m_session to createPersistenObject.
            validateExecutionState();

            EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils
                .getObjectClass(obj));

            String id = EntityUtils.getEntityId(obj);
            EntityType entityType = getEntityType(entityClassConfig, obj, id);

            switch (entityType) {
            case NEW:
                // create new sys object
                IDfPersistentObject persistentObj = DFCUtils.createPersistenObject(m_session, entityClassConfig);
                if (logger.isDebugEnabled())
                    logger.debug("sysobj id " + persistentObj.getObjectId().getId() + " of type "
                        + entityClassConfig.getDocumentumTypeName());

                // set id on provided object obj
                BeanUtils.setFieldValue(obj, entityClassConfig.getIdFieldName(), persistentObj.getObjectId().getId());
                // Checked only when assertions are enabled; it confirms the generated id survived
                // the write into the bean's id field.
                assert BeanUtils.getFieldValue(entityClassConfig.getIdFieldName(), obj).equals(
                    persistentObj.getObjectId().getId());

                // add it to the entity cache
                EntityCacheEntry entityCacheEntry = new EntityCacheEntry(persistentObj, obj);
                // The cache key is the repository object id as a string, the same form getEntityId
                // returns later, so the bean counts as MANAGED from now on.
                idToEntityCache.put(persistentObj.getObjectId().getId(), entityCacheEntry);
                // add it to dirty records
                dirtyObjsId.add(persistentObj.getObjectId().getId());
                break;
            case MANAGED:
                // it is managed , by this em, so add it to dirty list
                dirtyObjsId.add(id);
                break;
            // A non-blank id that is neither cached nor pending removal means the bean came from
            // outside this manager or was detached, and persisting it would create a duplicate.
            case DETACHED:
                // object is not managed. throw EntityExistsException
                throw new EntityExistsException("Cannot persist detached object. Object id is " + id
                        + ". A new object should have id field set to null, id is auto-generated by docbase.");
            // The cache entry kept by removeEntity is still present, so moving the id back to the
            // dirty set is enough to undo the pending removal.
            case REMOVED:
                // remove it from removed records and add it to dirty list
                removedObjsId.remove(id);
                dirtyObjsId.add(id);
            }
        }
        catch (DfException ex) {
            // Repository errors from creating the object or reading its id are turned into
            // PersistenceException; the JPA exceptions thrown above pass through unchanged.
            throw persistenceException("Exception while persisting object", ex);
        }
    }
    
    /**
     * Builds a bean filled with the model's default values rather than loading any stored object.
     * The repository type name is split at its first underscore, so a type name of "abc_invoice"
     * gives namespace "abc" and model name "invoice", and "abc_my_invoice" gives "abc" and
     * "my_invoice". Only an open manager is needed, not a transaction.
     */
    @Override
    public <T> T getPersistDefaults(Class<T> clazz) {
        EntityUtils.validateEntity(clazz);
        checkIfEntityManagerStateIsOpen();
        
        try {

            IDfSession session = getSession();
           
            EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(clazz);
            String typeName = entityClassConfig.getDocumentumTypeName();
            
            // type name is <namespace>_<model name>
            String namespace = typeName.substring(0, typeName.indexOf('_')) ;
            String modelName = typeName.substring(namespace.length()+1, typeName.length());
            
            Map<String, Object> defaultValues = ModelInfo.getDefaultValues(session, modelName, namespace);
            // No defaults means no bean: callers get null rather than an empty instance.
            if(defaultValues == null || defaultValues.isEmpty()) 
            	return null;
            
            T bean = BeanUtils.createObjectInstance(clazz);
            DFCUtils.copyPersistentObjValuesToBeanProperties(defaultValues, bean, entityClassConfig);
            return bean;
        } catch (DfException e) {
            throw persistenceException("Exception while searching for  " + clazz, e);

        } catch (Exception e) {
            throw persistenceException("Exception while accessing model for  " + clazz, e);
        } finally {
            // Inside a transaction the session must stay open for later writes, so it is released
            // only when no transaction is running.
            if (!isTransactionInProgress()) {
                releaseSession();
            }
        }
        
    }
    
    /**
     * Plain lookups go through the qualification query path rather than fetching an exact object
     * version.
     */
    @Override
    public <T> T find(Class<T> clazz, Object primaryKey) {
        return find(clazz, primaryKey, false);
    }

    /**
     * Loads one entity by key. A key already in the cache returns the managed instance itself, so
     * repeated finds inside a transaction return the same bean. Otherwise the repository object is
     * fetched, a proxy or plain bean is filled from it and, only inside a transaction, cached as
     * managed; outside a transaction the session is released and the bean is effectively detached.
     */
    @Override
    public <T> T find(Class<T> clazz, Object primaryKey, boolean version) {
        if (primaryKey == null)
             throw new NullPointerException("PrimaryKey can not be null");
        if (clazz == null)
             throw new NullPointerException("Entity class can not be null");

        EntityUtils.validateEntity(clazz);
        checkIfEntityManagerStateIsOpen();

        try {
            // The session is opened before the cache check; on a cache hit the method returns
            // without releasing it.
            getSession();
            // The key is matched by its string form, so a key given as an IDfId or a String finds
            // the same entry.
            if (idToEntityCache.containsKey(primaryKey.toString())) {
                if (logger.isDebugEnabled())
                    logger.debug("Found object from the cache. Id = " + primaryKey);
                return (T) idToEntityCache.get(primaryKey.toString()).getEntity();
            }

            EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(clazz);

            IDfPersistentObject persistentObj = getPersistentObject(entityClassConfig, primaryKey, version);
            // A key that matches no object yields null rather than EntityNotFoundException, as JPA
            // find expects.
            if (persistentObj == null) {
                return null;
            }

            T bean = null;
            // Classes with relationship fields get a proxy built with the key and this manager;
            // classes without them get an ordinary instance.
            if (EntityUtils.hasRelationships(entityClassConfig)) {
                if (logger.isDebugEnabled())
                    logger.debug("In find() :: Creating proxy with primary key " + primaryKey.toString());
                bean = ProxyFactoryUtil.createProxy(clazz, primaryKey.toString(), this);
            }
            else {
                logger.debug("In find() :: Creating normal object ");
                bean = BeanUtils.createObjectInstance(clazz);
            }

            // Interception is off while the stored attribute values and custom attributes are
            // copied in and switched back on afterwards, the same bracket used in refreshEntity
            // and getRelationBean.
            ProxyUtils.setInterceptStateOnBean(bean, false);

            if (logger.isDebugEnabled())
                logger.debug("In find() :: Setting Persistent Object values to the Bean. Id =  "
                    + persistentObj.getObjectId().getId());
            DFCUtils.copyPersistentObjValuesToBeanProperties(persistentObj, bean, entityClassConfig);
            CustomAttributeUtils.setCustomAttributesOnBean(persistentObj, bean);

            // enable relationship interception now
            ProxyUtils.setInterceptStateOnBean(bean, true);
            // Caching is what makes the bean MANAGED; outside a transaction there is nothing to
            // flush, so the bean stays uncached and the session is handed back.
            if (isTransactionInProgress()) {
                // add retrived sysobject and bean to the cache.
                idToEntityCache.put(persistentObj.getObjectId().getId(), new EntityCacheEntry(persistentObj, bean));
            }
            else {
                releaseSession();
            }
            return bean;
        } catch (DfIdNotFoundException e) {
            logger.warn("Object not found for id " + primaryKey.toString(), e);
            return null;
        } catch (DfException e) {
            throw persistenceException("Exception while trying to search sysobject with id " + primaryKey.toString(), e);
        } catch (InstantiationException e) {
            throw persistenceException("Exception while trying to create object instance for class " + clazz, e);
        } catch (IllegalAccessException e) {
            throw persistenceException("Access denied for creating object of type " + clazz, e);
        }catch(InvocationTargetException e){
            throw persistenceException("exception while invoking a method", e);
        }
        catch (Exception ex) {
            // Anything not caught above, such as a failure in the proxy factory or bean utilities,
            // is still reported as a PersistenceException naming the class.
            throw persistenceException("Exception while searching for  " + clazz, ex);
        }
    }

    /**
     * Finds the current object for a key using the open session, which the caller must already
     * have opened. User entities are looked up by user name. Other types are queried by their
     * configured id attribute; for example, type "abc_invoice" with id attribute "r_object_id" and
     * key K gives the qualification abc_invoice where r_object_id = 'K'. If nothing matches and
     * the key has object id form, the object is fetched directly, and when it is not the latest
     * version the current version of its chronicle is used instead.
     */
    public IDfPersistentObject getPersistentObject(EntityClassConfig entityClassConfig, Object primaryKey)
        throws DfException {

        Object persistentObj = null;
        if ("dm_user".equals(entityClassConfig.getDocumentumTypeName())) {
            persistentObj = m_session.getUser(primaryKey.toString());
        }
        else {
            String dqlQualifier = entityClassConfig.getDocumentumTypeName() + " where "
                + entityClassConfig.getIdAttrName() + " = " + DfUtil.toQuotedString(primaryKey.toString());
            if (logger.isDebugEnabled())
                logger.debug("dqlQualifier = " + dqlQualifier);
            persistentObj = m_session.getObjectByQualification(dqlQualifier);

        }

        // fall back to the latest version of the object's chronicle
        if (persistentObj == null) {
            DfId id = new DfId(primaryKey.toString());
            // Keys without object id form, such as user names or custom business keys, get no
            // fallback and end with null.
            if (id.isObjectId()) {
                IDfSysObject sysObj = (IDfSysObject) m_session.getObjectWithCaching(id, null, null,
                    "check_first_access", false, false);
                // When the fetched object is itself the latest version, persistentObj stays null;
                // the caller then treats the key as not found.
                if (!sysObj.getLatestFlag()) {
                    persistentObj = m_session.getObjectByQualification("dm_document where i_chronicle_id='"
                        + sysObj.getChronicleId() + "'");
                }
            }
        }

        return (IDfPersistentObject) persistentObj;
    }

    /**
     * With version true the exact object for that id is fetched, whatever version it is, and the
     * id attribute query and latest-version fallback are skipped; a key without object id form
     * then gives null. With version false the qualification lookup above is used.
     */
    public IDfPersistentObject getPersistentObject(EntityClassConfig entityClassConfig, Object primaryKey,
        boolean version) throws DfException {
        IDfPersistentObject persistentObj = null;

        if (version) {
            DfId id = new DfId(primaryKey.toString());
            if (id.isObjectId()) {
                persistentObj = m_session.getObjectWithCaching(id, null, null, "check_first_access", false, false);
            }
        }
        else {
            persistentObj = getPersistentObject(entityClassConfig, primaryKey);
        }

        return persistentObj;

    }

    /**
     * Returns the managed IDfPersistentObject cached for the given object id.
     * */
    public IDfPersistentObject getPersistentObject(String objectId) {
        // The id must already be cached: for an unknown id get returns null and the call on it
        // throws a NullPointerException.
        return idToEntityCache.get(objectId).getPersistentObj();
    }

    public <T> T find(Class<T> entityClass, Object primaryKey, Map<String, Object> properties) {
        return null;
    }

    public <T> T find(Class<T> entityClass, Object primaryKey, LockModeType lockMode) {
        return null;
    }

    public <T> T find(Class<T> entityClass, Object primaryKey, LockModeType lockMode, Map<String, Object> properties) {
        return null;
    }

    public <T> T getReference(Class<T> entityClass, Object primaryKey) {
        return null;
    }

    /**
     * Merges a bean into this manager according to its state. A new bean is copied into a fresh
     * instance, which is persisted and returned. A managed bean is marked dirty and returned as
     * is. A detached bean is checked against the stored version, and a managed copy is built from
     * it, cached and returned, so callers must continue with the returned object. A removed bean
     * is refused.
     */
    public <T> T merge(T t) {
        if (t == null)
             throw new NullPointerException("Can not merge null object");
        String id = null;

        // Runs before the try block, so a closed manager or a missing transaction surfaces as
        // IllegalStateException or TransactionRequiredException rather than being wrapped.
        validateExecutionState();
        if (logger.isDebugEnabled())
            logger.debug("In merge() :: object " + t.getClass().getName());
        try {

            Class clazz = EntityUtils.getObjectClass(t);
            EntityUtils.validateEntity(clazz);
            checkIfEntityManagerStateIsOpen();

            EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(clazz);

            id = EntityUtils.getEntityId(t);
            EntityType entityType = getEntityType(entityClassConfig, t, id);
            if (logger.isDebugEnabled())
                logger.debug("merging object with id = " + id + " and EntityType " + entityType);

            switch (entityType) {
            // The caller's bean is left untouched and keeps its null id; only the returned copy
            // receives the generated id and becomes managed.
            case NEW:
                // create a non proxy bean and persist it.
                return mergeNewEntity(t);

            case MANAGED:
                // mark it dirty, change will be merged at the time of flush.
                if (!dirtyObjsId.contains(id)) {
                    dirtyObjsId.add(id);
                }
                break;
            case DETACHED:
                // Interception is switched on for the caller's bean before its values are copied
                // into the managed instance.
                ProxyUtils.setInterceptStateOnBean(t, true);
                return mergeEntity(t, id, entityClassConfig);

            case REMOVED:
                // Thrown inside the try block, so callers actually receive it wrapped in a
                // PersistenceException by the generic catch.
                throw new IllegalArgumentException("Entity removed.");
            }
        } catch (OptimisticLockException e) {
            logger.error("Exception while merging object " + t.getClass().getName() + " with id = " + id, e);
            throw e;
        } catch (Exception e) {
            throw persistenceException("Exception while merging object " + t.getClass().getName() + " with id = "
                + id, e) ;
        }
        // Only the MANAGED case reaches this line, and it returns the caller's own instance.
        return t;
    }

    // copies a new object into a fresh instance and persists it
    private <T> T mergeNewEntity(T t) throws InstantiationException, IllegalAccessException {
        T entity = (T) BeanUtils.createObjectInstance(t.getClass());
        BeanUtils.copyBeanValues(t, entity);
        persist(entity);
        return entity;

    }

    // detached entities are copied into a new managed instance.
    private <T> T mergeEntity(T t, String id, EntityClassConfig entityClassConfig) throws DfException,
        InstantiationException, IllegalAccessException {
        // m_session is used directly because merge has already required an opened session through
        // validateExecutionState.
        IDfPersistentObject persistentObj = m_session.getObject(new DfId(id));

        // check version and throw OptimisticLockException if the versions are not same.
        checkVersion(t, entityClassConfig, persistentObj);

        T entity = (T) BeanUtils.createObjectInstance(t.getClass());
        logger.debug("In mergeDetachedEntity() :: copying bean values ");
        BeanUtils.copyBeanValues(t, entity);
        if (idToEntityCache.containsKey(id)) {
            idToEntityCache.remove(id);
        }

        // Pairing the new instance with the freshly fetched object means save will copy the merged
        // values onto the current repository state.
        idToEntityCache.put(id, new EntityCacheEntry(persistentObj, entity));

        // add it to dirty cache,
        if (!dirtyObjsId.contains(id)) {
            dirtyObjsId.add(id);
        }
        logger.debug("In mergeDetachedEntity() :: exiting ");

        return entity;

    }
    
   
    /**
     * Pending changes are written only inside a transaction; save itself performs no state checks.
     */
    public void flush() {
        logger.debug("In flush()");
        validateExecutionState();
        save();
    }

    public void setFlushMode(javax.persistence.FlushModeType flushModeType) {
        flushModeType = FlushModeType.AUTO;
    }

    public javax.persistence.FlushModeType getFlushMode() {
        return this.flushModeType;
    }

    public void lock(Object entity, LockModeType lockModeType) {
        throw new UnsupportedOperationException("lock(Object o, LockModeType lockModeType) not supported");

    }

    public void lock(Object entity, LockModeType lockMode, Map<String, Object> properties) {
        throw new UnsupportedOperationException(
            "lock(Object entity, LockModeType lockMode, Map<String, Object> properties) not supported");
    }

    /**
     * Reloads a managed bean from the repository and replaces its cache entry. New and removed
     * beans are left untouched and detached beans are rejected, and the call requires an active
     * transaction like the write operations.
     */
    public void refresh(Object entity) {
        EntityUtils.validateEntity(EntityUtils.getObjectClass(entity));
        validateExecutionState();

        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils
            .getObjectClass(entity));

        String id = EntityUtils.getEntityId(entity);
        EntityType entityType = getEntityType(entityClassConfig, entity, id);

        IDfPersistentObject persistentObj = null;
        switch (entityType) {
        case NEW:
            break;

        case MANAGED:
            // Attribute values are always reloaded; relationship fields are reloaded only when the
            // bean's entity state shows a changed relationship, which plain beans without state
            // never do.
            persistentObj = refreshEntity(entity, id, entityClassConfig);
            // reload relationships when any of them was modified
            if (EntityUtils.hasRelationships(entityClassConfig) && ProxyUtils.getEntityState(entity) != null
                && ProxyUtils.getEntityState(entity).isAnyRelationshipModified()) {
                refreshRelationship(persistentObj, entity, id, entityClassConfig);
            }
            // Re-caches the bean with the newly fetched persistent object, so a later save writes
            // onto the current repository object rather than the old one.
            cacheSysObjectAndEntity(persistentObj, entity);
            break;
        case DETACHED:
            throw new IllegalArgumentException("Entity is not managed");

        case REMOVED:
            break;
        }

    }

    /**
     * Fetches the object with a fresh call through getSession and copies its attributes into the
     * existing bean with interception off. An id that no longer exists is reported as
     * EntityNotFoundException, which is what JPA refresh specifies for a deleted entity.
     */
    private IDfPersistentObject refreshEntity(Object entity, String id, EntityClassConfig entityClassConfig) {
        IDfPersistentObject persistentObj = null;
        try {

            persistentObj = getSession().getObject(new DfId(id));
        }
        catch (DfIdNotFoundException notFoundException) {
            // Entity not found in the store - may be removed
            throw new EntityNotFoundException("Entity with object Id: " + id + " not found");
        } catch (DfException e) {
            throw persistenceException("Error while retrieving the object from repository with Id: " + id, e);
        }

        // If entity found, refresh the entity
        ProxyUtils.setInterceptStateOnBean(entity, false);
        DFCUtils.copyPersistentObjValuesToBeanProperties(persistentObj, entity, entityClassConfig);
        ProxyUtils.setInterceptStateOnBean(entity, true);
        return persistentObj;
    }

    /**
     * Walks every relationship field of the class and rebuilds it from the ids stored in the
     * repository. No ids sets the field to null, single-valued fields are set from the refreshed
     * related bean and collection fields receive a new list. Each value in the id map may be one
     * IDfId or a collection of them, so it is wrapped in a list when single. When a single-valued
     * field receives several ids, each assignment overwrites the previous one and the last one
     * stays.
     */
    private void refreshRelationship(IDfPersistentObject persistentObj, Object entity, String id,
        EntityClassConfig entityClassConfig) {

        Map<String, EntityClassRelationshipConfig> relationshipFieldNameToConfigObjectMap = entityClassConfig
            .getRelationshipFieldNameToConfigObjectMap();

        Set<Map.Entry<String, EntityClassRelationshipConfig>> entityClassRelationshipConfigSet = relationshipFieldNameToConfigObjectMap
            .entrySet();

        for (Map.Entry<String, EntityClassRelationshipConfig> entry : entityClassRelationshipConfigSet) {
            if (logger.isDebugEnabled())
                logger.debug("Relationship details for " + entry.getKey());
            EntityClassRelationshipConfig relationshipConfig = entry.getValue();

            Map<IDfId, Object> relatedObjIdMap;
            Set<IDfId> relatedObjIdList;
            try {

                relatedObjIdMap = DFCUtils.getRelativeIds(persistentObj, relationshipConfig);
                relatedObjIdList = relatedObjIdMap.keySet();

            }
            catch (DfException e) {
                throw persistenceException("Error while retrieving the relation objects for the entity with Id " + id,
                    e);
            }
            EntityRelationshipType type = relationshipConfig.getEntityRelationshipType();
            // More than one related entry for a one-to-one or many-to-one field means the stored
            // data contradicts the mapping, so the refresh stops with a PersistenceException.
            if (relatedObjIdList.size() > 1
                && (type.equals(EntityRelationshipType.ONE_TO_ONE) || type.equals(EntityRelationshipType.MANY_TO_ONE))) {
                throw persistenceException(
                    "Entity has marked to have " + type.toString() + " Relationship " + "but found more one relation");
            }

            if (relatedObjIdList.size() == 0) {
                // No relations found, set field to null.
                BeanUtils.setFieldValue(entity, relationshipConfig.getFieldName(), null);
                // Called inside the loop, so the cache entry is also rewritten for each empty
                // relationship; refresh re-caches the bean afterwards as well.
                cacheSysObjectAndEntity(persistentObj, entity);
                continue;
            }
            switch (type) {
            case ONE_TO_ONE:
            case MANY_TO_ONE:
                for (IDfId relativeid : relatedObjIdList) {
                    Object relatedBean;

                    try {
                        Object value = relatedObjIdMap.get(relativeid);
                        Collection<IDfId> ids = (Collection<IDfId>) ((value instanceof Collection) ? value : Arrays
                            .asList(value));
                        for (IDfId relationID : ids) {
                            // Loads the related bean and resolves its own changed relationships
                            // from the relation object's parent and child ids.
                            relatedBean = refreshRelationObject(relationID.getId(), relationshipConfig);
                            BeanUtils.setFieldValue(entity, relationshipConfig.getFieldName(), relatedBean);
                        }
                    } catch (DfException e) {
                        throw persistenceException("Error while retrieving the object from repository with Id: " + id, e);
                    }
                }
                break;
            case ONE_TO_MANY:
            case MANY_TO_MANY:
                // A new list replaces the field instead of editing the old one, so entries removed
                // in the repository disappear from the bean.
                List<Object> relationBeanList = new ArrayList<Object>();
                for (IDfId relativeid : relatedObjIdList) {
                    Object relatedBean;

                    try {
                        Object value = relatedObjIdMap.get(relativeid);
                        Collection<IDfId> ids = (Collection<IDfId>) ((value instanceof Collection) ? value : Arrays
                            .asList(value));
                        for (IDfId relationID : ids) {
                            relatedBean = refreshRelationObject(relationID.getId(), relationshipConfig);

                            relationBeanList.add(relatedBean);
                        }
                    } catch (DfException e) {
                        throw persistenceException("Error while retrieving the object from repository with Id: " + id, e);
                    }

                }
                BeanUtils.setFieldValue(entity, relationshipConfig.getFieldName(), relationBeanList);
                break;
            }

        }

    }

    /**
     * Optimistic check for detached merges: the bean's version field is compared with the
     * repository object's version stamp. For example, a bean read at version 3 while the stored
     * object is at 4 gives an OptimisticLockException naming both numbers. Classes without a
     * configured version field skip the check entirely.
     */
    private void checkVersion(Object entity, EntityClassConfig entityClassConfig, IDfPersistentObject persistentObject) {
        String id = null;
        try {
            String versionFieldName = entityClassConfig.getVersionFieldName();
            if (null != versionFieldName) {

                id = persistentObject.getObjectId().getId();
                // The version field is read as an Integer and unboxed, so it must hold a value
                // when a version field is configured.
                int objectVersion = (Integer) BeanUtils.getFieldValue(versionFieldName, entity);
                int currentVersion = persistentObject.getVStamp();
                if (objectVersion != currentVersion) {
                    throw new OptimisticLockException("Version mis-match occured for " + id + ". Object version is "
                        + objectVersion + " and current version is " + currentVersion);
                }

            }
        } catch (DfException e) {
            throw persistenceException("Exception while checking for version for object " + id, e);
        }
    }

    public void refresh(Object entity, Map<String, Object> properties) {
        throw new UnsupportedOperationException("refresh(Object entity, Map<String, Object> properties) not supported");
    }

    public void refresh(Object entity, LockModeType lockMode) {
        throw new UnsupportedOperationException("refresh(Object entity, LockModeType lockMode) not supported");
    }

    public void refresh(Object entity, LockModeType lockMode, Map<String, Object> properties) {
        throw new UnsupportedOperationException(
            "refresh(Object entity, LockModeType lockMode, Map<String, Object> properties) not supported");

    }

    /**
     * Clears the entity cache and the dirty and removed records.
     */
    public void clear() {

        // Beans already handed out keep their values, but because their ids are no longer cached,
        // getEntityType will treat them as detached from now on.
        idToEntityCache.clear();
        dirtyObjsId.clear();
        removedObjsId.clear();

    }

   /**
    * Public detach is deep: the entity and the entities directly related to it are unmanaged.
    */
   public void detach(Object entity) {
        detachInternal(entity, true);
    }

    /**
     * With deep set, every bean property that ProxyUtils reports as a relationship is read,
     * collections are flattened into one list, the entity is unmanaged, and each related entity is
     * then detached with deep set to false. Detaching therefore goes one level only; entities
     * related to the related entities stay managed. New, detached and removed entities are left as
     * they are.
     */
    private void detachInternal(Object entity, boolean deep) {
        Class entityClass = EntityUtils.getObjectClass(entity);
        EntityUtils.validateEntity(entityClass);
        checkIfEntityManagerStateIsOpen();

        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(entityClass);
        String id = EntityUtils.getEntityId(entity);
        EntityType entityType = getEntityType(entityClassConfig, entity, id);

        switch (entityType) {
        case NEW:
            // ignore.
            break;
        case MANAGED:
            if (!deep) {
                unmanage(id, entity);
            }
            else {
                BeanWrapper wrapper = new BeanWrapperImpl(entity);
                LinkedList<Object> linkedEntities = null;
                for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
                    String propertyName = pd.getName();
                    if (ProxyUtils.isRelationship(entityClass, propertyName)) {
                        // The related values are read before unmanage, while the entity is still
                        // cached and its interception is on.
                        Object otherEntity = wrapper.getPropertyValue(propertyName);
                        if (linkedEntities == null) {
                            linkedEntities = new LinkedList<Object>();
                        }
                        if (otherEntity instanceof Collection) {
                            linkedEntities.addAll((Collection<?>) otherEntity);
                        }
                        else {
                            linkedEntities.add(otherEntity);
                        }
                    }
                }
                unmanage(id, entity);
                if (linkedEntities != null) {
                    for (Object otherEntity : linkedEntities) {
                        // Empty single-valued relationships and null list entries are skipped,
                        // since detachInternal cannot classify null.
                        if (otherEntity == null) {
                            continue;
                        }
                        // Related entities that are new or not managed by this manager fall into
                        // the ignore branches of the switch.
                        detachInternal(otherEntity, false);
                    }
                }
            }
            break;

        case DETACHED:
            // ignore
            break;
        case REMOVED:
            // ignore
            break;
        }

    }

    /**
     * Interception off, cache entry and dirty mark gone. The removed set is not touched, but
     * removed entities never reach this method because detachInternal ignores them.
     */
    private void unmanage(String id, Object entity) {
        ProxyUtils.setInterceptStateOnBean(entity, false);
        idToEntityCache.remove(id);
        dirtyObjsId.remove(id);
    }

    /**
     * An entity counts as contained when its id field value, in string form, is a key of the
     * cache; getEntityType uses this to tell MANAGED from DETACHED. Null returns false before any
     * validation.
     */
    @Override
    public boolean contains(Object obj) {
        if (obj == null)
            return false;
        Class clazz = EntityUtils.getObjectClass(obj);
        EntityUtils.validateEntity(clazz);
        checkIfEntityManagerStateIsOpen();

        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(clazz);
        Object objId = BeanUtils.getFieldValue(entityClassConfig.getIdFieldName(), obj);
        String id = (objId == null) ? null : objId.toString();

        return idToEntityCache.containsKey(id);
    }

    public LockModeType getLockMode(Object entity) {
        return null;
    }

    public void setProperty(String propertyName, Object value) {

    }

    public Map<String, Object> getProperties() {
        return null;
    }

    /**
     * Returns the session manager rather than a session; with the provider constructor it is still
     * null until the first getSession call.
     */
    public Object getDelegate() {
        return this.manager;
    }

    /**
     * The session is released first, then the manager is marked closed and its records cleared, so
     * dirty and removed ids that were never flushed are dropped without being written.
     */
    public void close() {

        releaseSession();

        isClosed = true;
        clear();
    }

    public boolean isOpen() {
        return !isClosed;
    }

    @Override
    public EntityTransaction getTransaction() {

        return tx;
    }

    /**
     * Opens a session only when none is held: the manager is taken from the provider if needed,
     * then newSession is called for the repository name. Later calls return the same session until
     * releaseSession clears it, which is what lets one transaction's reads and writes share a
     * session.
     */
    IDfSession getSession() throws DfException {

        synchronized (this) {

            if (null == m_session) {
                if (null == manager) {
                    manager = sessionManagerProvider.getSessionManager();
                    if (logger.isDebugEnabled())
                        logger.debug("EntityManagerImpl : getSession() : Initialised Session Manager " + manager);
                }
                m_session = manager.newSession(docbaseName);
                if (logger.isDebugEnabled())
                    logger.debug("EntityManagerImpl : getSession() : Initialised session " + m_session);
            }
        }
        return m_session;
    }

    public boolean isTransactionInProgress() {
        // Guards against a null transaction object, though the field is always assigned at
        // construction.
        return (null != tx && tx.isActive());
    }

    /**
     * Hands the session back to its manager and clears the field, so the next getSession opens a
     * new one; calling it with no session held only sets the field to null again.
     */
    void releaseSession() {
        if (null != m_session) {

            if (logger.isDebugEnabled())
                logger.debug("EntityManagerImpl : releaseSession() : Releasing session " + m_session);
            manager.release(m_session);
        }
        m_session = null;
    }

    private EntityType getEntityType(Object obj) {
        EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(obj.getClass());
        String id = BeanUtils.getFieldValue(entityClassConfig.getIdFieldName(), obj).toString();

        return getEntityType(entityClassConfig, obj, id);
    }

    /**
     * Order matters: removed ids are checked before the cache because removeEntity leaves removed
     * beans cached, and testing contains first would report them as MANAGED. For example, an id of
     * "   " gives NEW, an id pending removal gives REMOVED, a cached id gives MANAGED and any
     * other id gives DETACHED. The config argument is not read here.
     */
    private EntityType getEntityType(EntityClassConfig entityClassConfig, Object obj, String id) {
        EntityType type;
        if (null == id || id.trim().equals("")) {
            type = EntityType.NEW;
        }
        else if (removedObjsId.contains(id)) {
            type = EntityType.REMOVED;
        }
        else if (contains(obj)) {
            type = EntityType.MANAGED;
        }
        else {
            type = EntityType.DETACHED;
        }
        return type;
    }

    /**
     * Shared guard for write operations: the manager must be open, then a session must exist and
     * the transaction must be active.
     */
    private void validateExecutionState() {
        checkIfEntityManagerStateIsOpen();
        checkForTransaction();

    }

    private void checkIfEntityManagerStateIsOpen() {
        if (isClosed) {
            throw new IllegalStateException("EntityManager is closed");
        }
    }

    /**
     * when no transaction, you cant save.
     */
    private void checkForTransaction() {
        // Both parts are required, so an active transaction is rejected while the session is null,
        // for example before anything has opened one.
        if (null != m_session && tx.isActive()) {
            // do nothing.
        }
        else {
            throw new TransactionRequiredException("Transaction required.");
        }

    }

    /**
     * Writes pending work in three passes over the records. First each dirty bean is copied onto
     * its persistent object, its type handler's preSave runs, and the object is saved if that left
     * it dirty; sysobjects are saved with saveLock. Second, postSave runs for every dirty id,
     * after all objects have been saved in the first pass. Third, each removed object is destroyed
     * and its cache entry dropped. Any failure is logged with context from the last object handled
     * and rethrown as a PersistenceException.
     */
    void save() {
        logger.debug("com.xcp.persistence.documentum.EntityManagerImpl : save()");
        IDfPersistentObject persistentObj = null;
        try {
            // For each dirty entry in local cache
            for (String beanId : dirtyObjsId) {
                EntityCacheEntry cacheEntry = idToEntityCache.get(beanId);
                Object bean = cacheEntry.getEntity();
                persistentObj = cacheEntry.getPersistentObj();
                EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils
                    .getObjectClass(bean));

                EntityState entityState = ProxyUtils.getEntityState(bean);
                // Beans with entity state that reports no change are skipped; plain beans without
                // state are always copied and offered for saving.
                if (null != entityState && !entityState.isDirty()) {
                    continue;
                }
                DFCUtils.copyBeanValuetoPersistentObjectAttributes(persistentObj, bean, entityClassConfig);
                // Invoke Type specific save handler
                ObjectTypeHandler handler = getHandler(entityClassConfig.getDocumentumTypeName());
                handler.preSave(getSession(), persistentObj, bean, this);

                // Objects whose attributes did not actually change are not written back to the
                // repository.
                if (persistentObj.isDirty()) {
                    if (persistentObj instanceof IDfSysObject) {
                        IDfSysObject sysObj = (IDfSysObject) persistentObj;
                        logger.debug("com.xcp.persistence.documentum.EntityManagerImpl : before calling saveLock()");
                        sysObj.saveLock();
                        logger.debug("com.xcp.persistence.documentum.EntityManagerImpl : after calling saveLock()");

                    }
                    else {
                        persistentObj.save();
                    }

                }

            }

            // now update relations.
            logger.debug("In save() : updating relations");
            // This pass covers every dirty id, including beans skipped in the first pass, because
            // postSave is given each one regardless of its entity state.
            for (String beanId : dirtyObjsId) {
                EntityCacheEntry cacheEntry = idToEntityCache.get(beanId);
                Object bean = cacheEntry.getEntity();
                if (logger.isDebugEnabled())
                    logger.debug("bean= " + bean.getClass().getName());
                persistentObj = cacheEntry.getPersistentObj();
                EntityClassConfig entityClassConfig = entityClassConfigMgr.getEntityClassConfig(EntityUtils
                    .getObjectClass(bean));
                // Invoke Type specific save handler
                ObjectTypeHandler handler =
                    ObjectTypeHandlerFactory.getHandler(getSession(), entityClassConfig.getDocumentumTypeName());
                handler.postSave(m_session, persistentObj, bean, this);

            }

            logger.debug("In save() : removing objects");
            // now remove the objects marked for removal
            for (String beanId : removedObjsId) {
                EntityCacheEntry cacheEntry = idToEntityCache.get(beanId);
                Object bean = cacheEntry.getEntity();
                persistentObj = cacheEntry.getPersistentObj();
                // Sysobjects lose their whole version tree; other persistent objects are destroyed
                // individually.
                if (DFCUtils.isSysobject(persistentObj))
                    ((IDfSysObject) persistentObj).destroyAllVersions();
                else
                    persistentObj.destroy();
                // Only the cache entry is removed per object; the removed set is emptied once
                // after the loop so the set is not changed while it is being iterated.
                idToEntityCache.remove(beanId);
            }
            removedObjsId.clear();

        }

        catch (Throwable e) {
            // persistentObj holds the object being processed when the failure happened, so the
            // logged context names that object.
            logger.error(buildErrorMessageWithContext(persistentObj));
            throw persistenceException(errorMessage(persistentObj, e), e);
        }
    }

    /**
     * Handlers are cached by object type category rather than by repository type name, so all
     * types in one category share the handler created for the first of them. Both the category
     * lookup and handler creation use the current session.
     */
    private ObjectTypeHandler getHandler(String documentumType) throws DfException {

        ObjectTypeHandlerFactory.ObjectType objectType = ObjectTypeCache.getInstance().getObjectType(getSession(), documentumType);
        ObjectTypeHandler handler = objectTypeToHandlerMap.get(objectType.name());
        if (handler == null) {
            handler = ObjectTypeHandlerFactory.getHandler(getSession(), documentumType);
            objectTypeToHandlerMap.put(objectType.name(), handler);

        }
        return handler;
    }

    
    public Query createQuery(String qlString) {
        throw new UnsupportedOperationException("createQuery(String s) not supported");
    }

    public <T> TypedQuery<T> createQuery(CriteriaQuery<T> criteriaQuery) {
        throw new UnsupportedOperationException("createQuery(CriteriaQuery<T> criteriaQuery) not supported");
    }

    public <T> TypedQuery<T> createQuery(String qlString, Class<T> resultClass) {
        throw new UnsupportedOperationException("createQuery(String qlString, Class<T> resultClass) not supported");
    }

    public Query createNamedQuery(String name) {
        throw new UnsupportedOperationException("createNamedQuery(String s) not supported");

    }

    public <T> TypedQuery<T> createNamedQuery(String name, Class<T> resultClass) {
        throw new UnsupportedOperationException("createQuery(String name, Class<T> resultClass) not supported");
    }

    public Query createNativeQuery(String sqlString) {
        throw new UnsupportedOperationException("createNativeQuery(String s) not supported");
    }

    /**
     * getSession is called first so that, with the provider constructor, manager has been filled
     * in before getManager passes it to the query; the query itself receives the manager and
     * repository name, not this session.
     */
    public Query createNativeQuery(String sqlString, Class entityClass) {

        try {
            getSession();
        } catch (DfException e) {
            throw persistenceException("EntityManagerImpl : createNativeQuery(String s, Class entityClass) : Error while getting docbase session", e);
        }
        return new DocumentumQuery(getManager(), getDocbaseName(), sqlString, entityClass);

    }

    public Query createNativeQuery(String sqlString, String resultSetMapping) {
        throw new UnsupportedOperationException("createNativeQuery(String s, String s1) not supported");

    }

    public void joinTransaction() {
        throw new UnsupportedOperationException("joinTransaction() not supported");

    }

    public IDfSessionManager getManager() {
        return manager;
    }

    public void setManager(IDfSessionManager manager) {
        this.manager = manager;
    }

    public String getDocbaseName() {
        return docbaseName;
    }

    public Metamodel getMetamodel() {

        throw new UnsupportedOperationException("getMetamodel() not supported");
    }

    public CriteriaBuilder getCriteriaBuilder() {
        throw new UnsupportedOperationException("getCriteriaBuilder() not supported");
    }
    
    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }
    
   
    /**
     * Always returns this manager, whatever class is asked for; an incompatible class shows up as
     * a ClassCastException at the caller's assignment.
     */
    public <T> T unwrap(Class<T> cls) {
        return (T) this;
    }

    /**
     * Stores the pair under the persistent object's id, replacing any earlier entry; a repository
     * error while reading the id becomes an unchecked RuntimeException.
     */
    private void cacheSysObjectAndEntity(IDfPersistentObject persistentObj, Object bean) {
        String id = null;
        try {
            id = persistentObj.getObjectId().getId();
            idToEntityCache.put(id, new EntityCacheEntry(persistentObj, bean));
        } catch (DfException e) {
            throw new RuntimeException("Error in caching the entity with object id: " + id, e);
        }
    }

    /**
     * Loads the beans on one side of a relationship of the parent with id parentId. The parent is
     * loaded with find, which caches it inside a transaction. Its persistent object is then read
     * from the cache, or fetched directly when no transaction is running. Related ids come from
     * the relation object itself when the parent's type is or derives from dm_relation, and
     * otherwise from the parent's relations. Relation-type configs yield relation beans that point
     * back at the parent; other configs yield the related entities, reused from the cache when
     * present. Every failure, including the cardinality error below, is wrapped in a
     * PersistenceException.
     */
    public <T> List<T> getRelatedObject(Class<T> callingClassObject, EntityClassRelationshipConfig relationConfig,
        String parentId, String relationName, EntityClassConfig relatedObjectClassConfig) {
        
        checkIfEntityManagerStateIsOpen();
        if (logger.isDebugEnabled()) {
            logger.debug("Parent object id " + parentId);
            logger.debug("Relationship Name " + relationName);
        }
        // Get Entity Class Config of Calling entity class
        EntityClassConfig callingClassConfig = entityClassConfigMgr.getEntityClassConfig(callingClassObject);
        IDfPersistentObject callingPersistentObj;
        Map<IDfId, Object> relatedObjIdMap;

        try {
            Object callingBeanObject = find(callingClassObject, parentId);

            // within a transaction the calling object is taken from the cache
            if (isTransactionInProgress()) {
                // Inside a transaction, find above has cached the parent, so its entry is expected
                // to be present here.
                callingPersistentObj = idToEntityCache.get(parentId).getPersistentObj();
            }
            else {
                getSession();
                // find released the session when no transaction is running, so getSession opens it
                // again before the direct fetch.
                callingPersistentObj = getPersistentObject(callingClassConfig, parentId);
            }

            if (callingClassConfig.getDocumentumTypeName().equals("dm_relation")
                || callingClassConfig.getDocumentumSuperTypeName().equals("dm_relation")) {
                relatedObjIdMap =
                    DFCUtils.getRelativeIdsFromRelationObject(callingClassObject, callingPersistentObj, relationConfig);
            }
            else {
               relatedObjIdMap = DFCUtils.getRelativeIds(callingPersistentObj, relationConfig);
            }

            EntityRelationshipType type = relationConfig.getEntityRelationshipType();

            // Here the map size counts related entries, so two or more for a single-valued
            // relationship break the mapping and are rejected.
            if (relatedObjIdMap.size() > 1
                && (type.equals(EntityRelationshipType.ONE_TO_ONE) || type.equals(EntityRelationshipType.MANY_TO_ONE))) {
                throw persistenceException(
                    "Entity has marked to have " + type.toString() + " Relationship " + "but found more one relation");
            }
            List<T> relatedBeanList = new ArrayList<T>();
            
            for (IDfId relatedId : relatedObjIdMap.keySet()) {
                if (relationConfig.isRelationType()) {
                    
                    Object value = relatedObjIdMap.get(relatedId);
                    Collection<IDfId> ids = (Collection<IDfId>) ((value instanceof Collection) ? value : Arrays
                        .asList(value));
                    for (IDfId relationID : ids) {
                       // Each relation bean gets its owner field set to the parent bean, marked as
                       // already loaded.
                       T relatedBean = (T) getRelationBean(relationID.getId(), relationConfig,callingBeanObject);
                        relatedBeanList.add(relatedBean);
                       
                    }
                }
                else {
                    T relatedBean;
                    IDfPersistentObject relateSysObject = null;
                    
                    if (idToEntityCache.containsKey(relatedId.toString())) {
                        EntityCacheEntry entry = idToEntityCache.get(relatedId.getId());
                        relatedBean = (T) entry.getEntity();
                        relateSysObject = entry.getPersistentObj();
                    }
                    else {
                        relatedBean = (T) find(relationConfig.getClazz(), relatedId.getId());             
                        // find cached the related bean only inside a transaction; outside one
                        // relateSysObject stays null and nothing is cached.
                        if (isTransactionInProgress()) {
                            relateSysObject = idToEntityCache.get(relatedId.getId()).getPersistentObj();
                        }
                        // Only one-to-one relationships get the reverse reference set on a freshly
                        // loaded bean; beans taken from the cache keep whatever they already hold.
                        if (type.equals(EntityRelationshipType.ONE_TO_ONE)) {
                        setRelatedObject(relationConfig,relatedObjectClassConfig, callingBeanObject,relatedBean);
                        }
                    }
                    if (isTransactionInProgress()) {
                        idToEntityCache.put(relatedId.toString(),new EntityCacheEntry(relateSysObject, relatedBean));
                    }
                    relatedBeanList.add(relatedBean);
                        
                   
                }
            }
            return relatedBeanList;
            
        } 
        catch (Exception e) {
            throw persistenceException("Error while getting related object ",e);
        }
        
        
    }
    /**
     * Sets the reverse side of a relationship on relatedBean. Each relationship field of the
     * related class that has the same relationship name, where either side is the owner, receives
     * callingObject: added to the list if it is not already there, or assigned directly otherwise.
     * The field is then marked loaded, which requires relatedBean to be a proxy with entity state.
     * Nothing happens when callingObject is null or the related class has no relationships.
     */
    private void setRelatedObject(EntityClassRelationshipConfig relationConfig, EntityClassConfig relatedObjectClassConfig, Object callingObject, Object relatedBean)
    {
           if (callingObject != null && EntityUtils.hasRelationships(relatedObjectClassConfig)) {

               Set<Map.Entry<String, EntityClassRelationshipConfig>> fieldNameToRelationConfigSet = relatedObjectClassConfig
                   .getRelationshipFieldNameToConfigObjectMap().entrySet();

               // Set the field on Related Object
               for (Map.Entry<String, EntityClassRelationshipConfig> entry : fieldNameToRelationConfigSet) {
                   EntityClassRelationshipConfig relationshipConfig = entry.getValue();

                   if (relationConfig.getRelationshipName().equals(relationshipConfig.getRelationshipName())
                       && (relationshipConfig.isOwner() || relationConfig.isOwner())) {
                       // one to many or many to many relation
                       Object obj = BeanUtils.getFieldValue(relationshipConfig.getFieldName(), relatedBean);
                       if (obj instanceof List) {
                           List related = (List) obj;
                           // The contains test keeps repeated loads from adding the same parent to
                           // the list twice.
                           if(!related.contains(callingObject))
                               related.add(callingObject);
                       }
                       else {
                           BeanUtils.setFieldValue(relatedBean, relationshipConfig.getFieldName(), callingObject);
                       }

                       ProxyUtils.getEntityState(relatedBean).setRelationshipLoaded(relationshipConfig.getFieldName());

                   }
               }

           }
       
    }
        
    /**
     * Loads a relation bean and sets its owner field to the parent bean with interception off. The
     * field is then marked loaded so reading it does not trigger another load; the bean's class
     * must produce a proxy, or getEntityState would give nothing to mark.
     */
    private Object getRelationBean(String relationObjectId, EntityClassRelationshipConfig relationConfig,
        Object relatedParentBean) throws DfException {
        Object relatedBean = find(relationConfig.getClazz(), relationObjectId);

        ProxyUtils.setInterceptStateOnBean(relatedBean, false);
        BeanUtils.setFieldValue(relatedBean, relationConfig.getRelationshipOwnerFieldName(), relatedParentBean);
        ProxyUtils.setInterceptStateOnBean(relatedBean, true);
        ProxyUtils.getEntityState(relatedBean).setRelationshipLoaded(relationConfig.getRelationshipOwnerFieldName());

        return relatedBean;
    }

    /**
     * Loads a relation bean and reloads the relationship fields its entity state reports as
     * modified. The relation's id must already be cached after find, which holds inside the
     * transaction that refresh requires. Custom relation types also get their attributes copied
     * in. A modified field is resolved by its class: the relation object's parent_id when the
     * field is the parent property, child_id otherwise.
     */
    private Object refreshRelationObject(String relationObjID,
        EntityClassRelationshipConfig entityClassRelationshipConfig) throws DfException {
        Object relationBean = find(entityClassRelationshipConfig.getClazz(),relationObjID);
        IDfPersistentObject relationPerObject = idToEntityCache.get(relationObjID).getPersistentObj();
        
        EntityState entityState = ProxyUtils.getEntityState(relationBean);
        EntityClassConfig relatedClassConfig =
            entityClassConfigMgr.getEntityClassConfig(entityClassRelationshipConfig.getClazz());
        
        if (entityClassRelationshipConfig.isCustomRelationType()) {
            DFCUtils.copyPersistentObjValuesToBeanProperties(relationPerObject, relationBean, relatedClassConfig);
        }
            
        for (String relationshipFieldName : relatedClassConfig.getRelationshipFieldNameToConfigObjectMap().keySet()) {
            Object relatedObject = BeanUtils.getFieldValue(relationshipFieldName, relationBean);

            if (entityState != null && entityState.isRelationshipModified(relationshipFieldName, relatedObject)) {
                Object relatedBean;
                Class fieldClass = relatedClassConfig.getRelationshipFieldNameToConfigObjectMap()
                    .get(relationshipFieldName).getClazz();
                if (EntityUtils.isParentProperty(entityClassRelationshipConfig.getClazz(), relationshipFieldName)) {
                    relatedBean = find(fieldClass, relationPerObject.getString("parent_id"));
                }
                else {
                    relatedBean = find(fieldClass, relationPerObject.getString("child_id"));
                }
                BeanUtils.setFieldValue(relationBean, relationshipFieldName, relatedBean);
            }

        }

        return relationBean;
    }
    
    /**
     * Logs the message and returns the exception rather than throwing it, so callers write throw
     * persistenceException(...) and the compiler sees the branch end.
     */
    private PersistenceException persistenceException(String msg){
        logger.error(msg);
        return new PersistenceException(msg);
    }
    
    /**
     * Same as the single-argument form but keeps the original exception as the cause.
     */
    private PersistenceException persistenceException(String msg, Throwable t){
        logger.error(msg);
        return new PersistenceException(msg, t);
    }
    
    /**
     * Produces text such as "Error occurred while creating/updating object Report[ID] of type T",
     * leaving out the name or type when the object lacks those attributes. If reading an attribute
     * fails, the text built so far is returned and a warning is logged.
     */
    private String buildErrorMessageWithContext(IDfPersistentObject persistentObject){
        StringBuilder builder = new StringBuilder();
        builder.append("Error occurred while creating/updating object ");
        try{
            if(persistentObject.hasAttr("object_name")){
                builder.append(persistentObject.getString("object_name"));
            }
            builder.append("[");
            builder.append(persistentObject.getObjectId().getId());
            builder.append("]");
            if(persistentObject.hasAttr("r_object_type")){
                builder.append(" of type ");
                builder.append(persistentObject.getString("r_object_type"));
            }
        } catch (DfException e) {
            logger.warn("Error occurred in constructing the error message", e);
        }
        return builder.toString();
    }
    
    /**
     * The exception's own localized message is preferred; only when it is empty is the object
     * context used, so the thrown PersistenceException always carries some text.
     */
    private String errorMessage(IDfPersistentObject persistentObject, Throwable throwable){
        return StringUtils.isEmpty(throwable.getLocalizedMessage()) ? buildErrorMessageWithContext(persistentObject) : throwable.getLocalizedMessage();
    }
}
