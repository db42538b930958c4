package com.emc.xcp.rest.core.commons.dao.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.dfc.ContextSessionManager;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.BaseDao;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.PersistenceDaoUtils;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;

/**
 * Base implementation for DAOs containing the common tasks.
 *
 */
public class BaseDaoImpl implements BaseDao {

    private static final Logger logger = LoggerFactory.getLogger(BaseDaoImpl.class);


    @Autowired
    private RepositorySession dfcSessionRepository;

    @Autowired
    private ContextSessionManager contextSessionManager;

    @Autowired
    protected MessageSourceAccessor messages;

    @Autowired
    protected DefinitionDao definitionDao;

    @Autowired
    protected ServerConfigurationService serverConfig;

    public static final String CONTENT_SOURCE = "source";

    /**
     * Shares the session source with beginTransaction, so once a context session is enabled the
     * same session is returned. A DfException is logged and rethrown as an unchecked DaoException
     * carrying the operation error code.
     */
    public IDfSession getSession() {
        try {
            return dfcSessionRepository.getSession();
        } catch (DfException e) {
            logger.error("get session failure", e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] {"get session failure"}),
                    e.getMessage(), e);
        }
    }

    /**
     * Same as getSession() but lets the caller ask for a private session; failures map to the same
     * DaoException.
     */
    @Override
    public IDfSession getSession(boolean usePrivate) {
        try {
            return dfcSessionRepository.getSession(usePrivate);
        } catch (DfException e) {
            logger.error("get session failure", e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] {"get session failure"}),
                    e.getMessage(), e);
        }
    }

    /**
     * Every session obtained here should be handed back through this method, normally in a finally
     * block, as the callers in this package do.
     */
    @Override
    public void release(IDfSession session) {
        DfcSessions.release(session);
    }

    @Override
    public IDfSession beginTransaction() {
        // enable context session
        contextSessionManager.enableContextSession(true);
        // Called only for its side effect of opening the context session; its return value is
        // discarded in favour of the context session itself.
        getSession();
        return contextSessionManager.getContextSession();
    }

    /**
     * Completes the context session opened by beginTransaction; a DfException becomes a
     * DaoException, so callers must still abort on failure.
     */
    @Override
    public void commitTransaction() {
        try {
            contextSessionManager.completeContextSession();
        } catch (DfException e) {
            logger.error("commit transaction failure", e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] {"commit transaction failure"}),
                    e.getMessage(), e);
        }
    }

    /**
     * Aborts only when the session reports an active transaction, and logs rather than rethrows a
     * DfException, so it can run inside catch or finally blocks without masking the first error.
     */
    protected void abortTransactionSilently(IDfSession session) {
        try {
            if (session.isTransactionActive()) {
                abortTransaction();
            }
        } catch (DfException ingored) {
            logger.error("Error while aborting transaction", ingored);
        }
    }

    @Override
    public void abortTransaction() {
        contextSessionManager.abortContextSession();
    }

    /**
     * Returns the view of attributes requested by the caller
     *
     * @param modelName The model name e.g. ModelNames.PROPERTIES
     * @param attributeView The attribute view that indicate what level of metadata is required
     * @return Collection of attributes that will be included in the result set
     */
    @Override
    public Set<String> getView(String modelName, AttributeView attributeView) {
        return PersistenceDaoUtils.getView(modelName, attributeView, definitionDao, serverConfig, messages);
    }

    /**
     * Lookup the dmltype, if still not found default to the typeName
     *
     * @param typeName the name of the type of this type definition
     * @param rObjectId object id of the object being looked up
     * @return DMLType Name
     */
    public String getDMLTypeName(String typeName, String rObjectId) {

        // When the type is known, or no object id is given, the result is the defined type name or
        // else the requested name; otherwise the id decides a built-in type.
        String dmlTypeName;
        BaseTypeDefinitionDO type = definitionDao.find(typeName);
        if((type != null) || StringUtils.isEmpty(rObjectId)){
            dmlTypeName = type != null ? type.getName() : typeName;
        } else {
            /*
             * type is not defined in current resource definition, but actually parent dml type may exist in a resource
             * extension, and it is a subtype of this dml type
             */
            if(Utils.isContentType(rObjectId)){
                dmlTypeName = BuiltInType.DOCUMENT.value();
            } else if(Utils.isFolderType(rObjectId)){
                dmlTypeName = BuiltInType.FOLDER.value();
            } else if(Utils.isCabinetType(rObjectId)){
                dmlTypeName = BuiltInType.CABINET.value();
            } else {
                // Any id that is not content, folder or cabinet falls back to the base type.
                dmlTypeName = BuiltInType.BASE_TYPE.value();
            }
        }
         return dmlTypeName;
    }

    /**
     * Builds the metadata type key
     *
     * @param typeName The type whose type key need be constructed
     * @return the type key
     */
    public String getTypeKey(String typeName) {
        // Only the four built-in type names get a category prefix; any other name is returned
        // unchanged as its own key. A null typeName throws a NullPointerException here.
        String category = null;
        String key = null;

        if (typeName.equals(BuiltInType.DOCUMENT.value())){
            category = ResourceRuntimeCategory.CONTENTS_CATEGORY.value();
        } else if (typeName.equals(BuiltInType.FOLDER.value())){
            category = ResourceRuntimeCategory.FOLDERS_CATEGORY.value();
        } else if (typeName.equals(BuiltInType.CABINET.value())){
            category = ResourceRuntimeCategory.CABINETS_CATEGORY.value();
        } else if (typeName.equals(BuiltInType.BASE_TYPE.value())){
            category = ResourceRuntimeCategory.BASETYPE_CATEGORY.value();
        }
        key = typeName;
        if (category != null){
            key = Utils.getTypeKey(category, typeName);
        }
        return key;
    }
}
