/*
 * Maps the REST layer's domain objects (BaseDO and its subclasses) to and from repository objects.
 * It hands the work to injected object, sysobject, content, relation, user, group, folder-link and
 * aspect managers, and converts results through PersistenceDaoUtils. Most write paths convert the
 * domain object and create or update it. When fragments are present they open a transaction only
 * if none is active, attach the named aspects, merge their attributes, save again and commit. A
 * DfException aborts any active transaction quietly. Temporary uploads are kept in the staging
 * directory as a UUID-named data file plus a .properties sidecar, and its uploader entry gates
 * later reads, replaces and deletes.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.seldevia.IMDMOMessageAspect;
import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfPathNotFoundException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfValidationException;
import com.seldevia.fc.common.IDfId;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.constant.DeleteVersionPolicy;
import com.emc.documentum.rest.dfc.AspectManager;
import com.emc.documentum.rest.dfc.BasicType;
import com.emc.documentum.rest.dfc.ContentManager;
import com.emc.documentum.rest.dfc.ContentMetaDataManager;
import com.emc.documentum.rest.dfc.FolderLinksManager;
import com.emc.documentum.rest.dfc.GroupManager;
import com.emc.documentum.rest.dfc.ObjectCollectionManager;
import com.emc.documentum.rest.dfc.ObjectManager;
import com.emc.documentum.rest.dfc.RelationManager;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.documentum.rest.dfc.SysObjectManager;
import com.emc.documentum.rest.dfc.UserManager;
import com.emc.documentum.rest.dfc.conversion.AttributesCopier;
import com.emc.documentum.rest.dfc.conversion.TypedObjectConverter;
import com.emc.documentum.rest.dfc.impl.ObjectCollectionManagerImpl;
import com.emc.documentum.rest.dfc.impl.query.FormatsQueryTemplate;
import com.emc.documentum.rest.dfc.impl.query.NetworkLocationsQueryTemplate;
import com.emc.documentum.rest.dfc.impl.query.VersionSeriesQueryTemplate;
import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.model.Attribute;
import com.emc.documentum.rest.model.CollectionResult;
import com.emc.documentum.rest.model.ContentDataSource;
import com.emc.documentum.rest.model.ContentMetaData;
import com.emc.documentum.rest.model.ContentfulObject;
import com.emc.documentum.rest.model.FolderObject;
import com.emc.documentum.rest.model.Format;
import com.emc.documentum.rest.model.NetworkLocation;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.model.RelationObject;
import com.emc.documentum.rest.model.SysObject;
import com.emc.documentum.rest.model.UserObject;
import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.wire.InputStreamDataSource;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.ContentPersistence;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.Permissions;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RelationTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.PersistenceDaoUtils;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;
import com.emc.xcp.rest.core.viewer.dao.impl.DctmRepositorySession;
import com.emc.xcp.rest.core.viewer.dao.impl.DctmRestViewerRuntimeContext;
import com.emc.xcp.runtime.engine.modelInfo.ModelInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

/**
 * Final Spring repository bean. It uses definitionDao, serverConfig, messages, getView and the
 * session and transaction helpers (getSession, beginTransaction, commitTransaction,
 * abortTransactionSilently, release) from its superclass. It reads the caller's login, groups and
 * privileges statically from RepositoryContextHolder, and the requested type and category from
 * Utils.
 */
@Repository
public final class PersistenceFacadeImpl extends BaseDaoImpl implements PersistenceFacade {

    private static final Logger logger = LoggerFactory.getLogger(PersistenceFacadeImpl.class);

    /**
     * Attribute name removed from incoming content properties before conversion. createContent
     * keeps its first value as a symbolic label to mark after creation. checkInContent splits its
     * values into a CURRENT flag and a comma-separated string of the other labels.
     */
    private static final String R_VERSION_LABEL = "r_version_label";

    /**
     * General object manager, used for create, update and lookup by id, folder path or
     * qualification, and for folder ancestors. Each lookup or update passes a BasicType array
     * naming SYS_OBJECT, FOLDER, CABINET or RELATION, an empty array, or null.
     */
    @Autowired
    protected ObjectManager dfcPersistentManager;

    /**
     * Manager for objects that live in folders: creation under a parent folder, lookup, deletion
     * with a version policy, check-out, cancel, check-in and copy.
     */
    @Autowired
    protected SysObjectManager dfcSysObjectManager;

    /**
     * Streams primary content out in downloadContent and writes primary content in for the stored
     * user preferences.
     */
    @Autowired
    private ContentManager dfcContentManager;

    /**
     * Supplies the content descriptor that downloadContent needs before fetching the stream: full
     * size, current page, format, page modifier, name, DOS extension and mime type.
     */
    @Autowired
    private ContentMetaDataManager dfcContentMetaDataManager;

    /**
     * Relation lookups by id, by parent or by child, and deletion by id.
     */
    @Autowired
    private RelationManager dfcRelationManager;

    /**
     * Looks up the current user, mainly for its default_folder and user_name, and other users by
     * name.
     */
    @Autowired
    private UserManager dfcUserManager;

    /**
     * Adds and removes group members for the role methods.
     */
    @Autowired
    private GroupManager dfcGroupManager;

    /**
     * Package-private; used only by move to relink an object from one folder to another.
     */
    @Autowired
    FolderLinksManager folderLinksManager;

    /**
     * Attaches named aspects to an object before their attributes are merged and saved.
     */
    @Autowired
    private AspectManager aspectManager;

    /**
     * Source of raw sessions where this class drives the client API directly: relation creation,
     * replacement and orientation checks. The viewer contexts also wrap it. Each session taken
     * directly in this class is released through DfcSessions in a finally block.
     */
    @Autowired
    private RepositorySession dfcSessionRepository;

    /**
     * Content persistence helper; only calculateFormatName is called here, to derive the
     * repository format from the incoming content and, on check-in, from the current object as
     * well.
     */
    @Autowired
    private ContentPersistence contentManager;
    
    /**
     * Adds discovered metadata to the ContentDO that findContentById returns.
     */
    @Autowired
    private DiscoveredMetadata discoveredMetadata;

    /**
     * Keys of the .properties sidecar next to each staged upload. The three keys hold the original
     * file name, the mime type, and the uploader's login name. Every later read, replace and
     * delete compares the stored login name, ignoring case, with the caller's login.
     */
    private static final String TEMPROARY_CONTENT_ORIGINAL_FILE_NAME = "file.original.name";
    private static final String TEMPROARY_CONTENT_MIME_TYPE = "file.mime.type";
    private static final String TEMPROARY_CONTENT_FILE_UPLOADED_BY = "file.uploaded.by";

    private static final String SOURCE = "source";

    /**
     * Preference keys that are not kept in the stored preferences content. They mirror the
     * repository user's workflow-disabled flag and delegate user, and are read and written on the
     * user object directly.
     */
    private static final String DELEGATE_TASK = "delegate_task";
    private static final String DELEGATE_TO_USER = "delegatetouser";
    /**
     * Fragment name that triggers email metadata extraction when the computed content format is
     * msg; for any other format getEligibleAspects removes it from the request's fragment map.
     */
    private static final String MDMO_MESSAGE_ASPECT = "mdmo_message_aspect";

    private final IDfClientX s_clientX = new DfClientX();

    /**
     * Selects PARAMETER configurations for a namespace. The first branch takes configs of every
     * namespace whose bundle id appears as a bundlelibrary of the given namespace's bundle, and it
     * is empty when the namespace equals the single literal it excludes. The union then adds the
     * namespace's own configs. Both %s placeholders receive the same SQL-escaped namespace.
     */
    private static final String DQL_APPLICATION_CONFIGS_BY_NAMESPACE = "select r_object_id, namespace, config_type, config_name, config_description, config_label, property_name, property_value, property_datatype, r_object_type, i_folder_id, r_modify_date, r_creator_name, r_modifier, r_creation_date, acl_domain, acl_name, owner_name, owner_permit  from dmc_xcp_app_config where namespace in ( select namespace from xcp_artifact_bundle (all) where r_object_id in (select bundlelibrary from xcp_artifact_bundle where namespace = '%s' and namespace != 'xcp') ) and config_type='PARAMETER' union select r_object_id, namespace,config_type,config_name,config_description,config_label, property_name,property_value,property_datatype, r_object_type, i_folder_id, r_modify_date, r_creator_name, r_modifier, r_creation_date, acl_domain, acl_name, owner_name, owner_permit  from dmc_xcp_app_config where namespace = '%s' and config_type='PARAMETER'";

    /**
     * Finds one member by id among users (r_is_group=0) and groups, projecting both into the same
     * columns so getMembers can convert either. A user's member_type is the literal 'user', a
     * group's is its group_class, and groups get an empty login_name. Both %s placeholders receive
     * the same id, which getMember validates with Utils.isValidObjectId first.
     */
    public static String GET_SINGLE_MEMBER = "SELECT r_object_id, user_name as name, user_name as label, 'user' as member_type, description, user_address as member_email, user_login_name as login_name FROM dm_user  WHERE r_is_group=0 AND r_object_id = '%s' UNION  SELECT r_object_id, group_name as name, group_name as label, group_class as member_type, description, group_address as member_email, '' as login_name  FROM dm_group WHERE r_object_id = '%s'";

    /**
     * Conversion shared by every read path: passes the definition DAO, server config and messages
     * so PersistenceDaoUtils can resolve the type definition and fill the given BaseDO; most
     * callers rely on the filled argument and ignore the return value, while copy uses the return
     * value.
     */
    public BaseDO convert(PersistentObject p, BaseDO base, AttributeView attributeView) {
        return PersistenceDaoUtils.convert(p, base, attributeView, definitionDao, serverConfig, messages);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Page<BaseDO> findTypeInstances(String typeName, CommonParams params) {

        Page<BaseDO> result = null;
        try {
        	// A blank type name or one the definition DAO cannot locate is rejected before any
        	// query runs, so an unknown type surfaces as an E_RESOURCE_NOT_FOUND validation error
        	// rather than as a query failure.
        	if (typeName == null || typeName.equals("") || definitionDao.locateTypeByTypeName(typeName) == null) {
        		throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), typeName,
        				null);
        	}
        	
        	// The relation check here and the shareable check below read the current request's
        	// type key from Utils; they do not derive it from the typeName argument.
        	boolean isRelationType = definitionDao.isRelationshipType(Utils.getTypeKey());
            // Maps the model type name to the repository type name that the query selects from.
            String docbaseType = definitionDao.getDocBaseTypeName(typeName);
            // For cabinet types with no client filter, this writes a visibility filter into params
            // before getFilterQualification is read below.
            setCabinetFilter(docbaseType, params);
            PagedQueryTemplate query = null;

            // Picks the query template. Relation types list relation instances. Shareable types
            // use the lightweight-parent template, which also receives the type name and params.
            // All other types list plain type instances.
            if (isRelationType) {
                query = new RelationInstancesQueryTemplate(docbaseType);
            } else {
            	if(definitionDao.find(Utils.getTypeKey()).isShareable()){
            		query = new LWParentInstancesQueryTemplate(typeName,params);
            	} else {
            		query = new TypeInstancesQueryTemplate(docbaseType);
            	}
            }

            // Projection, filter, sort and page are all set on the template before getQuery is
            // read, so the generated query text reflects every one of them.
            query.selectedFields(params.getAttributeView());
            query.filter(params.getFilterQualification());
            query.order(params.getSortSpec().get());
            query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());

            // Rows come back untyped as PersistentObject and only become domain objects in the
            // conversion loop below.
            ObjectCollectionManager<PersistentObject> collectionManager = new ObjectCollectionManagerImpl<PersistentObject>(
                    PersistentObject.class);

            boolean includeTotal = params.getPagingParam().isIncludeTotal();

            // Fetches one page. hasRangeSupport tells the manager whether the query limits the
            // rows itself, and hasMore reports whether a further page exists.
            CollectionResult<PersistentObject> collectionResult = collectionManager.getPagedCollection(
                    query.getQuery(), PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params
                            .getPagingParam().getItemsPerPage(), params.getAttributeView());

            // The total needs a second count query and is only run when the client asks for it;
            // otherwise it stays null and the page carries no total.
            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }

            Page<PersistentObject> temp = new Page<PersistentObject>(collectionResult.getItems(), totalCount,
                    params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
                    collectionResult.hasMore());

            if (temp != null) {
                List<BaseDO> items = new LinkedList<BaseDO>();
                for (PersistentObject p : temp.items()) {
                	// Inline mode re-reads each row as a full object: relation ids through
                	// findRelationById, all others through findBOById with aspects. That costs one
                	// extra fetch per row. Otherwise the row is converted directly from the query
                	// result.
                	if(params.isInline()){
                	    // type part 55 marks relation object ids
                	    switch(new DfId(p.getId()).getTypePart()) {
                	    case 55:
                	            // Relation rows are re-read through the relation lookup, which
                	            // also copies ACL and owner fields from the relation's parent.
                	            items.add(findRelationById(p.getId(), params.getAttributeView()));
                	            break;
                	    default:
                	            items.add(findBOById(p.getId(), params.getAttributeView()));
                		}
                	} else {
                		// In the direct path only relation rows are labelled with the requested
                		// typeName before conversion; other rows keep whatever type the conversion
                		// derives.
                		BaseDO b = new BaseDO();
                		switch(new DfId(p.getId()).getTypePart()) {
                		case 55:
                			b.setTypeName(typeName);
                			break;
                		}
                    items.add(convert(p, b, params.getAttributeView()));

                	}
                }
                // The result carries the converted items with the original page number, size,
                // total and hasMore of the fetched page.
                result = new Page<BaseDO>(items, temp.total(), temp.page(), temp.itemsPerPage(), collectionResult.hasMore());
            }
            return result;

        } catch (DfException e) {
            // Query errors are classified by their text. A missing table or the "Incorrect syntax
            // near the keyword 'from'" message becomes E_RESOURCE_NOT_FOUND. An unknown attribute
            // becomes an E_INVALID_ATTR_NAME validation error. Anything else becomes a generic
            // operation error.
            if (StringUtils.containsIgnoreCase(e.toString(), "DM_QUERY2_E_TABLE_NOT_FOUND")
                    || StringUtils.containsIgnoreCase(e.toString(), "Incorrect syntax near the keyword 'from'")) {
                logger.error("findTypeInstances id={} id does not exists", typeName, e);
                throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND",
                        new Object[] { typeName }), e);
            } else if (StringUtils.containsIgnoreCase(e.toString(), "DM_QUERY_E_NOT_ATTRIBUTE")
                    || StringUtils.containsIgnoreCase(e.toString(), "invalid attribute name")) {
                throw new ValidationException("E_INVALID_ATTR_NAME", messages.getMessage("E_INVALID_ATTR_NAME"),
                        e.getMessage(), null);
            } else {
                logger.error("{} type instances fetch failure", new Object[] { typeName }, e);
                throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                        new Object[] { typeName + " type instances fetch failure" }), e.getMessage(), e);
            }
        }

    }

    /**
     * For cabinet types with no client filter, limits results to public cabinets and cabinets the
     * current user owns. A client-supplied filter replaces this restriction entirely, and
     * non-cabinet types are left untouched. The user name is SQL-escaped before being embedded;
     * for example O'Neil yields is_private=false or owner_name='O''Neil'.
     */
    private void setCabinetFilter(String docbaseType, CommonParams params) throws DfException {
        if (definitionDao.isCabinetType(docbaseType)) {
            if (StringUtils.isBlank(params.getFilter())) {
                UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
                String userName = String.valueOf(user.getAttributeByName("user_name"));
                userName = StringEscapeUtils.escapeSql(userName);
                params.setFilter("is_private=false or owner_name='" + userName + "'");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String createBO(BaseDO object) {
        // The session is taken up front so the catch can abort any transaction on it and the
        // finally block can release it.
        IDfSession session = null;
        try {
            session = getSession();
            PersistentObject newObjectToCreate = convert(object);
            PersistentObject result = null;
            // With fragments, the object is created with an empty view, the aspects are attached,
            // their attributes merged in and the object saved again, all inside one transaction.
            // Without fragments a single create with the default view is enough.
            if (!object.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                // A transaction already active on the session belongs to the caller and is neither
                // reopened nor committed here; only a transaction begun here is committed here.
                boolean txStartedHere = false;
                if (!session.isTransactionActive()) {
                    txStartedHere = true;
                    beginTransaction();
                }

                result = dfcPersistentManager.createObject(newObjectToCreate, false, AttributeView.NONE);
                logger.debug("BO is created = " + result.getId());
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(object.getFragmentNameToFragmentAttributesMap().keySet());
                // The aspect names are exactly the keys of the request's fragment map.
                aspectManager.attachAspects(result, aspectNames);
                mergeAllAspectAttributes(result, object.getFragmentNameToFragmentAttributesMap());
                // The second save passes true for the flag that updateBO fills from the
                // ignore-unmodified server setting, with the SYS_OBJECT base type.
                dfcPersistentManager.updateObject(result, false, true, new BasicType[] { BasicType.SYS_OBJECT });
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                result = dfcPersistentManager.createObject(newObjectToCreate, false, AttributeView.DEFAULT);
            }
            return result.getId();
        } catch (DfException e) {
            // Rolls back whatever transaction is active and stays quiet, so the original
            // DfException is the one reported.
            abortTransactionSilently(session);
            Throwable cause = e;
            // Attribute value errors are wrapped into a validation exception used as the cause,
            // while the error code is still derived from the original exception.
            if (e instanceof DfAttributeValueException) {
                cause = getValidationException(e);
            }
            logger.error("Object create failure type={}", new Object[] { object.getTypeName() }, e);
            String errorCode = getErrorCodeFromDfException(e);
            throw new DaoException(errorCode, messages.getMessage(errorCode, new Object[] { "Object create failure type="
                    + object.getTypeName() }), e.getMessage(), cause);
        } finally {
            if (session != null) {
                DfcSessions.release(session);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BaseDO findBOById(String id, AttributeView attributeView) {
        BaseDO result = null;
        try {
            // Loaded with the default view whatever view the caller asked for; the caller's view
            // is applied afterwards by convert.
            PersistentObject p = dfcPersistentManager.getObjectById(id, AttributeView.DEFAULT, false,
                    new BasicType[] { BasicType.SYS_OBJECT });

            if (p != null) {
                result = new BaseDO();
                // The result is relabelled only when the request addresses the object through a
                // type other than its own and the request category is one of the five from
                // getCategoriesForCannonical. In that case the requested type becomes the type
                // name and the real type is kept as origTypeName.
                if (isNonCanonicalRequest(p) && getCategoriesForCannonical().contains(Utils.getCategory())) {
                    result.setTypeName(Utils.getTypeName());
                    result.setOrigTypeName(p.getType());
                }
                convert(p, result, attributeView);
                // Attached aspects are read in a separate session and set only when there is at
                // least one, so an object without aspects keeps the fragment map that BaseDO
                // starts with.
                Map<String, BaseDO> aspects = populateAspectsAttached(p);
                if (!aspects.isEmpty()) {
                    result.setFragmentNameToFragmentAttributesMap(aspects);
                }
            }
            return result;
        } catch (DfIdNotFoundException e) {
            // A missing id maps to E_RESOURCE_NOT_FOUND; any other repository error maps to a
            // generic operation error.
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Object find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * Delegates to PersistenceDaoUtils, which compares the object with the current request to
     * decide whether the request addressed it through a type other than its own.
     */
    private boolean isNonCanonicalRequest(PersistentObject persistentObject) {
        return PersistenceDaoUtils.isNonCanonicalRequest(persistentObject);
    }

    /**
     * Delegates to PersistenceDaoUtils the check, done through the definition DAO, that the
     * requested type and the object's actual type are related; the finders call it before
     * relabelling a result.
     */
    private void verifyRelatedTypes(String parent, String child) {
        PersistenceDaoUtils.verifyRelatedTypes(parent, child, definitionDao, messages);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateBO(BaseDO baseDO) {
        boolean txStartedHere = false;
        IDfSession session = null;
        try {
            session = getSession();
            PersistentObject object = convert(baseDO);
            // A RelationDO, as passed in by updateRelation, is saved with the RELATION base type;
            // every other object is saved with SYS_OBJECT.
            BasicType type = BasicType.SYS_OBJECT;
            if (baseDO instanceof RelationDO) {
                type = BasicType.RELATION;
            }

            // Server setting forwarded to updateObject as its ignore-unmodified flag in both
            // branches below.
            boolean ignore_unmodified_attr = serverConfig.ignoreUnmodfiedAttributes();

            // Same transaction rule as createBO: open one only if none is active, and commit only
            // what was opened here.
            if (!baseDO.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                if (!session.isTransactionActive()) {
                    txStartedHere = true;
                    beginTransaction();
                }
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(baseDO.getFragmentNameToFragmentAttributesMap().keySet());
                // Here the fragment attributes are merged before the aspects are attached, the
                // reverse of createBO; a single updateObject afterwards saves both.
                mergeAllAspectAttributes(object, baseDO.getFragmentNameToFragmentAttributesMap());
                logger.debug("attach aspects to " + object.getId());
                aspectManager.attachAspects(object, aspectNames);
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr, new BasicType[] { type });
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr, new BasicType[] { type });
            }
        } catch (DfException e) {
            abortTransactionSilently(session);
            logger.error("Object update failure type={}", new Object[] { baseDO.getTypeName() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object update failure type=" + baseDO.getTypeName() }), e.getMessage(), e);
        } finally {
            if (session != null)
                DfcSessions.release(session);
        }

    }

    /**
     * {@inheritDoc}
     */
    public void deleteBO(String id, boolean allVersions) {
        // allVersions selects DeleteVersionPolicy.ALL; otherwise only the SELECTED version is
        // deleted. The two true flags go to deleteSysObject unchanged.
        DeleteVersionPolicy deleteVersionPolicy = null;
        deleteVersionPolicy = allVersions ? DeleteVersionPolicy.ALL : DeleteVersionPolicy.SELECTED;
        try {
            dfcSysObjectManager.deleteSysObject(id, true, true, deleteVersionPolicy);
            return;
        } catch (DfIdNotFoundException nf) {
            // An id that no longer exists maps to E_RESOURCE_NOT_FOUND rather than to a generic
            // failure.
            logger.error("Object {} already deleted", new Object[] { id }, nf);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND",
                    new Object[] { " Object " + id + " delete failure" }), nf.getMessage(), nf);
        } catch (DfException e) {
            String exceptionCode = "E_ECM_OPERATION_ERROR";
            // A retention block is recognised by its message id inside the exception text and gets
            // its own error code, so callers can tell it apart from other delete failures.
            if (StringUtils.containsIgnoreCase(e.toString(), "DM_SYSOBJECT_E_CANT_DELETE_UNDER_RETENTION")) {
                exceptionCode = "E_ECM_CANT_DELETE_UNDER_RETENTION";
            }
            String detailMessage = messages.getMessage(exceptionCode, new Object[] { " Object " + id + " delete failure" });
            logger.error("Object delete failure id={}", new Object[] { id }, e);
            throw new DaoException(exceptionCode, detailMessage, e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String createRelation(RelationDO relation) {
        try {
        	// Prefers the type key built from the relation's own type definition; if that type
        	// name cannot be located, it falls back to the current request's type key.
        	BaseTypeDefinitionDO businessDataTypeDO = definitionDao.locateTypeByTypeName(relation.getTypeName());
        	String typeKey = "";
        	if(businessDataTypeDO != null){
        		typeKey = Utils.getTypeKey(businessDataTypeDO.getCategory(), businessDataTypeDO.getName());
        	}else{
        		typeKey = Utils.getTypeKey();
        	}
            
            // The definition must be a relation type definition; its first listed source and first
            // listed target relatives decide the orientation below.
            RelationTypeDefinitionDO def = (RelationTypeDefinitionDO) definitionDao.find(typeKey);
            String sourceId;
            String targetId;
            // Keeps the given orientation when the object passed as source is of, or derives from,
            // the first source type, or when the first source and target types are the same.
            // Otherwise source and target are swapped. For a definition invoice→customer, a
            // request with source set to a customer id is swapped so the invoice becomes the
            // parent.
            if (isSourceAsDefined(relation, def) || StringUtils.equals(def.getTargetRelatives().get(0), def.getSourceRelatives().get(0))) {
                sourceId = relation.getSource();
                targetId = relation.getTarget();
            } else {
                targetId = relation.getSource();
                sourceId = relation.getTarget();
            }

            // Converted once; the same converted attributes feed the first attempt and, if needed,
            // the replacement.
            PersistentObject newObjectToCreate = convert(relation);
            PersistentObject result;
            try{
                result = createRelation(relation.getTypeName(), sourceId, targetId, new RelationObject(newObjectToCreate));
            } catch (DfException e) {
                // A duplicate (message id starting RELATION_ALREADY_EXIST) is handled by deleting
                // the relations the cardinalities rule out and creating again. A wrong parent or
                // child type becomes a validation error. Any other failure is rethrown to the
                // outer handlers.
                if (e.getMessageId() != null
                        && e.getMessageId().startsWith("RELATION_ALREADY_EXIST")) {
                    result = replaceRelation(relation.getTypeName(), sourceId, targetId, new RelationObject(newObjectToCreate), def);
                } else if (e.getMessageId() != null
                        && e.getMessageId().startsWith("INVALID_PARENT_CHILD_TYPE")) {
                    throw new ValidationException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] { e.getMessage() }), e.getMessage(), e);
                } else {
                    throw e;
                }
            }
            return result.getId();
        } catch (DfValidationException e) {
            logger.error("Object create failure type={}", new Object[] { relation.getTypeName() }, e);
            throw new ValidationException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object create failure type=" + relation.getTypeName() }), e.getMessage(), e);
        } catch (DfException e) {
            logger.error("Object create failure type={}", new Object[] { relation.getTypeName() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object create failure type=" + relation.getTypeName() }), e.getMessage(), e);
        }
    }

    /**
     * Creates the relation from the parent side with addChildRelative, copies the converted
     * attributes onto it and saves it. A transaction is opened only when none is active on the
     * session. Returns the saved relation converted with the full attribute view.
     */
    public RelationObject createRelation(String relationType, String sourceId, String targetId,
            RelationObject relationObject) throws DfException {
        IDfSession session = dfcSessionRepository.getSession();
        try {
            // The source id is the parent; the target id becomes the child relative.
            IDfPersistentObject parent = session.getObject(new DfId(sourceId));
            IDfRelation dfRelation;
            boolean transactionStarted = false;
            try {
                if (!session.isTransactionActive()) {
                    transactionStarted = true;
                    session.beginTrans();
                }
                
                dfRelation = parent.addChildRelative(relationType, new DfId(targetId),
                		null, true, null);
                // Attributes are copied after the relation object is created and before the save,
                // so a single save stores them.
                AttributesCopier.copy(relationObject, dfRelation);
                dfRelation.save();

                if (transactionStarted) {
                    session.commitTrans();
                }
            } finally {
                // Runs on success and on failure. After a successful commit no transaction is
                // active, so nothing is aborted. A failure before commit rolls back a transaction
                // begun here, and a caller's transaction is never aborted here.
                if (session.isTransactionActive() && transactionStarted) {
                    session.abortTrans();
                }
            }
            
            // Conversion reads the in-memory relation after the transaction block but before the
            // session is released.
            PersistentObject createdObject = new TypedObjectConverter(dfRelation, AttributeView.ALL)
            .convert(RelationObject.class);

            return new RelationObject(createdObject);
        } finally {
            DfcSessions.release(session);
        }
    }

    /**
     * Deletes existing relations of this type according to the definition's cardinalities, then
     * creates the new relation. A side whose maxOccurs is 'unbounded' causes no deletions on its
     * own account. When both sides are unbounded nothing is deleted and the create is simply tried
     * again.
     */
    private RelationObject replaceRelation(String relationType, String sourceId, String targetId,
            RelationObject relationObject, RelationTypeDefinitionDO def) throws DfException {

        // Base query selecting the ids of every relation of this type; the type name becomes the
        // queried table.
        String queryTplt = "select r_object_id from " + relationType;
        final String UNBOUNDED = "unbounded";
        // Both ids are SQL-escaped before being placed inside the quoted where clauses below.
        String escapedSourceId = StringEscapeUtils.escapeSql(sourceId);
        String escapedTargetId = StringEscapeUtils.escapeSql(targetId);
        
        IDfSession session = dfcSessionRepository.getSession();
        try {
            if (!UNBOUNDED.equals(def.getSourceCardinality().getMaxOccurs()) &&
                !UNBOUNDED.equals(def.getTargetCardinality().getMaxOccurs())) {
                
                // both sides bounded: drop relations of the source and of the target
                String query = String.format(queryTplt + " where parent_id='%s' or child_id='%s'", escapedSourceId, escapedTargetId);
                deleteFromQuery(session, query);

            } else if (!UNBOUNDED.equals(def.getSourceCardinality().getMaxOccurs())) {

                // source side bounded: drop relations of the target
                String query = String.format(queryTplt + " where child_id='%s'", escapedTargetId);
                deleteFromQuery(session, query);

            } else if (!UNBOUNDED.equals(def.getTargetCardinality().getMaxOccurs())) {
            
                // target side bounded: drop relations of the source
                String query = String.format(queryTplt + " where parent_id='%s'", escapedSourceId);
                deleteFromQuery(session, query);
            }
        } finally {
            DfcSessions.release(session);
        }        

        return createRelation(relationType, sourceId, targetId, relationObject);
    }
    
    /**
     * Runs a read query and destroys each returned object, looked up by r_object_id, one at a time
     * while iterating the collection. The collection is closed in every case, including when a
     * destroy throws.
     */
    private static void deleteFromQuery(IDfSession session, String query) throws DfException {
        IDfCollection coll = null;
        try {
            IDfQuery query1 = new DfQuery();
            query1.setDQL(query);

            coll = query1.execute(session, IDfQuery.DF_READ_QUERY);

            while (coll.next()) {
                IDfPersistentObject relation = session.getObject(coll.getId("r_object_id"));
                relation.destroy();
            }
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
    }

    /**
     * Loads the object passed as source and reports whether its repository type is, or derives
     * from, the definition's first source type; only that first listed source relative is
     * consulted. Repository errors become a DaoException whose code comes from the exception.
     */
    private boolean isSourceAsDefined(RelationDO relation, RelationTypeDefinitionDO def) {
        try {
            IDfSession session = dfcSessionRepository.getSession();
            try {
                IDfPersistentObject srcObj = session.getObject(new DfId(relation.getSource()));
                IDfType srcObjType = srcObj.getType();
                return srcObjType.isTypeOf(def.getSourceRelatives().get(0));
            } finally {
                DfcSessions.release(session);
            }
        } catch (DfException e) {
            String errorCode = getErrorCodeFromDfException(e);
            String msg = "Failed to check relation source type";
            logger.error(msg);
            throw new DaoException(errorCode, messages.getMessage(errorCode, new Object[] { msg }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public RelationDO findRelationById(String id, AttributeView attributeView) {
        RelationDO result = null;
        try {
            // Loaded with the default view; the caller's view is applied afterwards by convert.
            RelationObject p = dfcRelationManager.getRelationById(id, AttributeView.DEFAULT);
            if (p != null) {

                result = new RelationDO();
                // Relabels only for relationship-category requests that address another type, and
                // only after verifying that the requested and actual types are related.
                if (isNonCanonicalRequest(p)
                        && Utils.getCategory().equals(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY.value())) {
                    verifyRelatedTypes(Utils.getTypeName(), p.getType());
                    result.setTypeName(Utils.getTypeName());
                    result.setOrigTypeName(p.getType());
                }
                convert(p, result, attributeView);
              //copy permissions, owners etc from parent
                BaseDO parentObject = findBOById(p.getParentId(),attributeView);
                result.setAclName(parentObject.getAclName());
                result.setAclDomain(parentObject.getAclDomain());
                result.setOwnerName(parentObject.getOwnerName());
                result.setOwnerPermit(parentObject.getOwnerPermit());
                // Source and target are reported as stored, parent then child, with no
                // reorientation.
                result.setSource(p.getParentId());
                result.setTarget(p.getChildId());
            }
            return result;
        } catch (DfIdNotFoundException e) {
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Object find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * Lists relations of the given name where parentId is the parent. Each relation is re-read
     * with the full view, one fetch per relation, labelled with relationName and converted with
     * the caller's view. A null list from the manager yields null, not an empty list.
     */
    public List<BaseDO> findParentRelatives(String parentId, String relationName, AttributeView attributeView) {
        List<BaseDO> result = null;
        try {
            List<RelationObject> temp = dfcRelationManager.getParentRelatives(parentId, relationName,
                    AttributeView.DEFAULT);

            if (temp != null) {
                result = new LinkedList<BaseDO>();
                for (RelationObject p : temp) {

                    PersistentObject objectById = dfcPersistentManager.getObjectById(p.getId(), AttributeView.ALL, false,
                            new BasicType[] {});
                    RelationDO t = new RelationDO();
                    t.setTypeName(relationName);
                    convert(objectById, t, attributeView);
                    t.setSource(p.getParentId());
                    t.setTarget(p.getChildId());
                    result.add(t);
                }
            }
            return result;
        } catch (DfException e) {
            logger.error("Object findParentRelatives failure id={}", new Object[] { parentId }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + parentId }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<BaseDO> findChildRelatives(String childId, String relationName, AttributeView attributeView) {
        // Mirror of findParentRelatives for relations where childId is the child, with the same
        // per-relation re-read, labelling and null pass-through.
        List<BaseDO> result = null;
        try {
            List<RelationObject> temp = dfcRelationManager.getChildRelatives(childId, relationName,
                    AttributeView.DEFAULT);

            if (temp != null) {
                result = new LinkedList<BaseDO>();
                for (RelationObject p : temp) {

                    PersistentObject objectById = dfcPersistentManager.getObjectById(p.getId(), AttributeView.ALL, false,
                            new BasicType[] {});
                    RelationDO t = new RelationDO();
                    t.setTypeName(relationName);
                    convert(objectById, t, attributeView);
                    t.setSource(p.getParentId());
                    t.setTarget(p.getChildId());
                    result.add(t);
                }
            }
            return result;
        } catch (DfException e) {
            logger.error("Object findChildRelatives failure id={}", new Object[] { childId }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + childId }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateRelation(RelationDO relation) {
        // Relations are updated through updateBO, which chooses the RELATION base type because the
        // argument is a RelationDO.
        updateBO(relation);
    }

    /**
     * {@inheritDoc}
     */
    public void deleteRelation(String id) {
        // Deletes by relation id. A missing relation maps to E_RESOURCE_NOT_FOUND and any other
        // failure to a generic operation error.
        try {
            dfcRelationManager.deleteRelationById(id);
            return;
        } catch (DfIdNotFoundException nf) {
            logger.error("relationship {} already deleted", new Object[] { id }, nf);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND",
                    new Object[] { " relationship " + id + " delete failure" }), nf.getMessage(), nf);
        } catch (DfException e) {
            logger.error("Object delete failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object delete failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String createTemporaryContent(ContentDO content) {
        // The random UUID is both the staging file name and the id returned to the client, and it
        // is the only handle for later lookups of the upload.
        String uuid = UUID.randomUUID().toString();
        FileOutputStream os = null;
        FileOutputStream propertiesFileStream = null;
        try {
            // For resumable uploads the data file is not written here; only the sidecar is.
            if (!Utils.isResumableFileUploadRequest()) {
                // The path is the staging location string with the UUID appended; the other
                // temporary-content methods rebuild it from the id the same way.
                os = new FileOutputStream(new File(serverConfig.getContentStagingLocation() + uuid));
                IOUtils.copy(content.getContent(), os);
                // Closed explicitly so the data is flushed before the sidecar is written; the
                // finally block then closes it again quietly.
                os.close();
            }
            Properties props = new Properties();
            // The file name and mime type properties are read unconditionally, so if either is
            // absent the call ends in the generic DaoException below. Values are trimmed, and
            // blank or null values are stored as empty strings.
            props.put(TEMPROARY_CONTENT_ORIGINAL_FILE_NAME, StringUtils.trimToEmpty(content.getProperty(
                    TEMPROARY_CONTENT_ORIGINAL_FILE_NAME).getValue()));
            props.put(TEMPROARY_CONTENT_MIME_TYPE,
                    StringUtils.trimToEmpty(content.getProperty(TEMPROARY_CONTENT_MIME_TYPE).getValue()));
            // The uploader's login name is stored so later reads, replaces and deletes can be
            // limited to that same login.
            props.put(TEMPROARY_CONTENT_FILE_UPLOADED_BY, StringUtils.trimToEmpty(RepositoryContextHolder.getLoginName()));
            propertiesFileStream = new FileOutputStream(new File(serverConfig.getContentStagingLocation() + uuid
                    + ".properties"));
            props.store(propertiesFileStream, "");
        } catch (Exception e) {
            logger.error("Temproary content creation failure type={}", new Object[] { content.getTypeName() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Temproary content creation failure " + " type=" + content.getTypeName() }), e
                    .getMessage(), e);
        } finally {
            IOUtils.closeQuietly(os);
            IOUtils.closeQuietly(propertiesFileStream);
        }
        return uuid;
    }

    /**
     * Returns only metadata for a staged upload (id, file name and mime type) after checking that
     * both files exist and that the caller is the uploader. No content stream is opened.
     */
    public ContentDO findTemporaryContent(String id) {
        ContentDO result = null;
        FileInputStream fis = null;
        try {
            File temp = new File(serverConfig.getContentStagingLocation() + id);
            // Either file missing raises a ValidationException with an empty code and
            // E_RESOURCE_NOT_FOUND as its text.
            if (!temp.exists()) {
                throw new ValidationException("", "E_RESOURCE_NOT_FOUND");
            }
            temp = new File(serverConfig.getContentStagingLocation() + id + ".properties");

            if (!temp.exists()) {
                throw new ValidationException("", "E_RESOURCE_NOT_FOUND");
            }
            result = new ContentDO();
            result.setId(id);
            fis = new FileInputStream(temp);
            Properties props = new Properties();
            props.load(fis);
            result.setFileName(props.getProperty(TEMPROARY_CONTENT_ORIGINAL_FILE_NAME));
            result.setContentType(props.getProperty(TEMPROARY_CONTENT_MIME_TYPE));
            // The uploader check ignores case, so JDoe and jdoe count as the same login. A
            // mismatch throws E_ILLEGAL_ACCESS and the filled ContentDO is never returned.
            if (!StringUtils.equalsIgnoreCase(props.getProperty(TEMPROARY_CONTENT_FILE_UPLOADED_BY), RepositoryContextHolder.getLoginName())) {
                throw new DaoException("E_ILLEGAL_ACCESS", messages.getMessage("E_ILLEGAL_ACCESS", new Object[] { id }));
            }
        } catch (IOException e) {
            logger.error("Temproary content file fetch failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Temproary content file fetch failure id=" + id }), e.getMessage(), e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentDO downloadTemporaryContent(String id) {
        // Like findTemporaryContent, but also opens a stream on the data file and reports its
        // absolute path and its length in bytes. createContent and checkInContent use it to take
        // over a staged upload.
        ContentDO result = null;
        FileInputStream fis = null;
        try {
            File temp = new File(serverConfig.getContentStagingLocation() + id);
            if (!temp.exists()) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
            }
            File tempProp = new File(serverConfig.getContentStagingLocation() + id + ".properties");
            if (!tempProp.exists()) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
            }
            result = new ContentDO();
            result.setId(id);
            // The data stream is handed on in the result and not closed here; only the sidecar
            // stream is closed in finally.
            result.setContent(new FileInputStream(temp));
            result.setFile(temp.getAbsolutePath());
            result.setSize(temp.length());
            fis = new FileInputStream(tempProp);
            Properties props = new Properties();
            props.load(fis);
            result.setFileName(props.getProperty(TEMPROARY_CONTENT_ORIGINAL_FILE_NAME));
            result.setContentType(props.getProperty(TEMPROARY_CONTENT_MIME_TYPE));
            if (!StringUtils.equalsIgnoreCase(props.getProperty(TEMPROARY_CONTENT_FILE_UPLOADED_BY), RepositoryContextHolder.getLoginName())) {
                throw new DaoException("E_ILLEGAL_ACCESS", messages.getMessage("E_ILLEGAL_ACCESS", new Object[] { id }));
            }
        } catch (IOException e) {
            logger.error("Temproary content file fetch failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Temproary content file fetch failure id=" + id }), e.getMessage(), e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public void updateTemporaryContent(ContentDO content) {
        // Replaces a staged upload under the same id. It checks that both files exist and that the
        // caller is the uploader, removes both files, then writes new data and a new sidecar with
        // the caller recorded as uploader.
        FileOutputStream os = null;
        FileInputStream fis = null;
        try {
            File temp = new File(serverConfig.getContentStagingLocation() + content.getId());
            if (!temp.exists()) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
            }
            temp = new File(serverConfig.getContentStagingLocation() + content.getId() + ".properties");
            if (!temp.exists()) {
                throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
            }
            fis = new FileInputStream(temp);
            Properties props = new Properties();
            props.load(fis);

            if (!StringUtils.equalsIgnoreCase(props.getProperty(TEMPROARY_CONTENT_FILE_UPLOADED_BY), RepositoryContextHolder.getLoginName())) {
                throw new DaoException("E_ILLEGAL_ACCESS", messages.getMessage("E_ILLEGAL_ACCESS", new Object[] { content.getId() }));
            }

            // deleteTemporaryContent repeats the existence and uploader checks and removes both
            // old files before the new ones are written under the same id.
            deleteTemporaryContent(content.getId());
            os = new FileOutputStream(new File(serverConfig.getContentStagingLocation() + content.getId()));
            IOUtils.copy(content.getContent(), os);
            os.close();
            props = new Properties();
            // As in createTemporaryContent, both properties are read unconditionally, and a
            // missing one ends in the generic DaoException below.
            props.put(TEMPROARY_CONTENT_ORIGINAL_FILE_NAME, StringUtils.trimToEmpty(content.getProperty(
                    TEMPROARY_CONTENT_ORIGINAL_FILE_NAME).getValue()));
            props.put(TEMPROARY_CONTENT_MIME_TYPE,
                    StringUtils.trimToEmpty(content.getProperty(TEMPROARY_CONTENT_MIME_TYPE).getValue()));
            props.put(TEMPROARY_CONTENT_FILE_UPLOADED_BY, StringUtils.trimToEmpty(RepositoryContextHolder.getLoginName()));
            // The os variable is reused for the sidecar; the data stream was already closed just
            // above, so finally closes only the sidecar stream.
            os = new FileOutputStream(new File(serverConfig.getContentStagingLocation() + content.getId() + ".properties"));
            props.store(os, "");
        } catch (Exception e) {
            logger.error("Temproary content file update failure id={}", new Object[] { content.getId() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Temproary content file update failure id=" + content.getId() }), e.getMessage(), e);
        } finally {
            IOUtils.closeQuietly(fis);
            IOUtils.closeQuietly(os);
        }
    }

    @Override
    public void deleteTemporaryContent(String id) {
        // Nothing is removed unless both files exist and the caller is the uploader. Failures of
        // the deletes themselves are logged, not thrown.
        File temp = new File(serverConfig.getContentStagingLocation() + id);
        if (!temp.exists()) {
            throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
        }
        temp = new File(serverConfig.getContentStagingLocation() + id + ".properties");
        if (!temp.exists()) {
            throw new ValidationException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(temp);
            Properties props = new Properties();
            props.load(fis);

            if (!StringUtils.equalsIgnoreCase(props.getProperty(TEMPROARY_CONTENT_FILE_UPLOADED_BY), RepositoryContextHolder.getLoginName())) {
                throw new DaoException("E_ILLEGAL_ACCESS", messages.getMessage("E_ILLEGAL_ACCESS", new Object[] { id }));
            }

        } catch (IOException e) {
            logger.error("Temproary content file deletion failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Temproary content file deletion failure id=" + id }), e.getMessage(), e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        try {
            // Each file is force-deleted in its own try, so a failure on the data file still lets
            // the sidecar be removed; this path puts a '/' between the location and the id.
            FileUtils.forceDelete(new File(serverConfig.getContentStagingLocation() + "/" + id));
        } catch (IOException e) {
            logger.error("Temproary content file deletion failure id={}", new Object[] { id }, e);
        }
        try {
            FileUtils.forceDelete(new File(serverConfig.getContentStagingLocation() + "/" + id + ".properties"));
        } catch (IOException e) {
            logger.error("Temproary content file deletion failure id={}", new Object[] { id }, e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String createContent(ContentDO content) {
        // A source pointing at a staged upload takes precedence over any content in the request.
        // Only the text after the last '/' is used as the temporary id, so both a full link and a
        // bare id work; for example a/b/abc-123 yields abc-123.
        String source = content.getSource();
        if (!StringUtils.isEmpty(source)) {
            if (source.lastIndexOf("/") != -1) {
                source = source.substring(source.lastIndexOf("/") + 1);
            }
            // The download also enforces that the caller uploaded it. The staged mime type is used
            // only when the request gave none, while the stream, file name, path and size always
            // come from the upload.
            ContentDO temp = downloadTemporaryContent(source);
            content.setContent(temp.getContent());
            content.setFileName(temp.getFileName());
            if (content.getContentType() == null) {
                content.setContentType(temp.getContentType());
            }
            content.setFile(temp.getFile());
            content.setSize(temp.getSize());

        } else {
            // Without a source, the request must carry the content stream itself.
            if (content.getContent() == null) {
                throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY", messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));
            }
        }

        IDfSession session = null;
        boolean hasFragments = false;
        try {
            String parentFolderId = content.getLocationId();

            // No target folder given means the current user's default folder.
            if (StringUtils.isBlank(parentFolderId)) {
                UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
                parentFolderId = (String) user.getAttributeByName("default_folder");
            }
            String mimeType = content.getContentType();
            // The format is computed while a_content_type is still among the properties; the
            // property is then dropped so convert does not copy it as an attribute.
            String format = contentManager.calculateFormatName(null, content);
            content.getProperties().remove(content.getProperty("a_content_type"));
            String symbolicLabel = null;
            // Only the first r_version_label value is kept, as a symbolic label marked after
            // creation; the property is removed before convert.
            if (content.getProperty(R_VERSION_LABEL) != null) {
                if (content.getProperty(R_VERSION_LABEL).getValues() != null && content.getProperty(R_VERSION_LABEL).getValues().size() > 0)
                    symbolicLabel = content.getProperty(R_VERSION_LABEL).getValues().get(0);
                content.getProperties().remove(content.getProperty(R_VERSION_LABEL));
            }
            // object_name defaults to the file name when the request did not set it.
            PropertyDO p = content.getProperty(CommonFields.OBJECT_NAME.getName());
            if (p == null) {
                p = content.addProperty(CommonFields.OBJECT_NAME.getName());
                p.setValue(content.getFileName());
            }

            ContentfulObject newObjectToCreate = (ContentfulObject) convert(content);
            PersistentObject result = null;

            // A single content entry built from the declared size, the computed format and the
            // stream tagged with the request's mime type.
            ContentDataSource cds = new ContentDataSource();
            cds.setSize(content.getSize());
            cds.setFormat(format);
            InputStreamDataSource is = new InputStreamDataSource(content.getContent(), mimeType);

            cds.setData(is);

            newObjectToCreate.getContents().add(cds);

            // In the fragment path beginTransaction supplies the session, and hasFragments keeps
            // the finally block from releasing it. The other path uses an ordinary session, which
            // finally releases.
            if (!content.getFragmentNameToFragmentAttributesMap().isEmpty()) {

                session = beginTransaction();
                hasFragments = true;

                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, true,
                        AttributeView.NONE);
                List<String> aspectNames = new ArrayList<String>();
                // getEligibleAspects may first remove the email aspect from the request's fragment
                // map, so the merge that follows skips it too for non-msg formats.
                aspectNames.addAll(getEligibleAspects(content, format));
                aspectManager.attachAspects(result, aspectNames);
                logger.debug("Added type fragments");
                mergeAllAspectAttributes(result, content.getFragmentNameToFragmentAttributesMap());
                dfcPersistentManager.updateObject(result, false, true, null);
                logger.debug("updated aspects attributes");

                // For msg content carrying the email aspect, the saved object is reloaded through
                // the session and cast to the aspect interface. It is then asked to extract email
                // metadata from the file at content.getFile and saved again.
                if (format.equalsIgnoreCase("msg") && content.getFragmentNameToFragmentAttributesMap().containsKey(MDMO_MESSAGE_ASPECT)) {
                    logger.debug("Filepath is " + content.getFile());
                    IDfPersistentObject nodePersObj = session.getObject(new DfId(result.getId()));
                    ((IMDMOMessageAspect) nodePersObj).populateEmailMetadata(session, content.getFile());
                    logger.debug("Save after populating email metadata");
                    nodePersObj.save();
                }

                // To take a symbolic label the object is checked out if it is not already, then
                // marked and saved; the same steps appear in the non-fragment branch.
                if (StringUtils.isNotBlank(symbolicLabel)) {
                    IDfSysObject sysObjRes = (IDfSysObject) session.getObject(new DfId(result.getId()));
                    if (!sysObjRes.isCheckedOut()) {
                        sysObjRes.checkout();
                    }
                    sysObjRes.mark(symbolicLabel);
                    sysObjRes.save();
                }
                logger.debug("Before Committing Tx");
                commitTransaction();
            } else {
                session = getSession();
                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, true,
                        AttributeView.NONE);
                if (StringUtils.isNotBlank(symbolicLabel)) {
                    IDfSysObject sysObjRes = (IDfSysObject) session.getObject(new DfId(result.getId()));
                    if (!sysObjRes.isCheckedOut()) {
                        sysObjRes.checkout();
                    }
                    sysObjRes.mark(symbolicLabel);
                    sysObjRes.save();
                }
            }
            // The staged upload is deleted only after the object exists, so a failed create leaves
            // it in place for another attempt.
            if (!StringUtils.isEmpty(source)) {
                deleteTemporaryContent(source);
            }
            return result.getId();
        } catch (DfException e) {
            abortTransactionSilently(session);
            Throwable cause = e;
            if (e instanceof DfAttributeValueException) {
                cause = getValidationException(e);
            }
            e.printStackTrace();
            String errorCode = getErrorCodeFromDfException(e);
            logger.error("Object create failure type={}", new Object[] { content.getTypeName() }, e);
            throw new DaoException(errorCode, messages.getMessage(errorCode, new Object[] { "Object create failure type="
                    + content.getTypeName() }), e.getMessage(), cause);
        } finally {
            // Sessions opened through beginTransaction are not released here; only the
            // non-fragment path releases its session in this block.
            if (!hasFragments) {
                if (session != null) {
                    DfcSessions.release(session);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentDO findContentById(String id, CommonParams params) {
        ContentDO result = null;
        try {
            PersistentObject p = dfcSysObjectManager.getObjectById(id, AttributeView.DEFAULT, false, false,
                    null);
            if (p != null) {
                result = new ContentDO();
                // Relabels only for content-category requests that address another type, after
                // verifying that the requested and actual types are related.
                if (isNonCanonicalRequest(p)
                        && Utils.getCategory().equals(ResourceRuntimeCategory.CONTENTS_CATEGORY.value())) {
                    verifyRelatedTypes(Utils.getTypeName(), p.getType());
                    result.setTypeName(Utils.getTypeName());
                    result.setOrigTypeName(p.getType());
                }
                convert(p, result, params.getAttributeView());
                // Same aspect handling as findBOById: the fragment map is set only when at least
                // one aspect is attached.
                Map<String, BaseDO> aspects = populateAspectsAttached(p);
                if (!aspects.isEmpty()) {
                    result.setFragmentNameToFragmentAttributesMap(aspects);
                }
                // Discovered metadata is added last, after the result is converted and its aspects
                // are set.
                discoveredMetadata.addDiscoveredMetadata(result);
            }
            return result;
        } catch (DfIdNotFoundException e) {
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Object find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ContentDO updateContent(ContentDO content) {
        // Same update flow as updateBO but with null base types and with the error code taken from
        // the exception. The input object is returned as given and is not re-read after the save.
        IDfSession session = null;
        try {
            session = getSession();
            PersistentObject object = convert(content);
            boolean ignore_unmodified_attr = serverConfig.ignoreUnmodfiedAttributes();
            if (!content.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                boolean txStartedHere = false;
                if (!session.isTransactionActive()) {
                    txStartedHere = true;
                    beginTransaction();
                }
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(content.getFragmentNameToFragmentAttributesMap().keySet());
                mergeAllAspectAttributes(object, content.getFragmentNameToFragmentAttributesMap());
                logger.debug("attach aspects to " + object.getId());
                aspectManager.attachAspects(object, aspectNames);
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr, null);
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr, null);
            }
        } catch (DfException e) {
            abortTransactionSilently(session);
            String errorCode = getErrorCodeFromDfException(e);
            logger.error("Object update failure type={}", new Object[] { content.getTypeName() }, e);
            throw new DaoException(errorCode, messages.getMessage(errorCode, new Object[] { "Object update failure type="
                    + content.getTypeName() }), e.getMessage(), e);
        } finally {
            if (session != null)
                DfcSessions.release(session);
        }
        return content;
    }

    /**
     * {@inheritDoc}
     */
    public void checkOutContent(String id) {
        try {
            // Check-out errors become a generic operation error carrying the repository message as
            // detail.
            dfcSysObjectManager.checkOut(id);
            return;
        } catch (DfException e) {
            logger.error("Object checkout failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object checkout failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void cancelContentCheckOut(String id) {
        try {
            // Same error mapping as checkOutContent.
            dfcSysObjectManager.cancelCheckOut(id);
            return;
        } catch (DfException e) {
            logger.error("Object checkout failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object checkout failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String checkInContent(ContentDO object, CheckinPolicy policy, boolean retainLock) {
        InputStreamDataSource cdsis = null;
        IDfSession session = null;
        try {
            String source = object.getSource();
            // Same staged-source handling as createContent, except the staged mime type always
            // replaces the request's.
            if (!StringUtils.isEmpty(source)) {
                if (source.lastIndexOf("/") != -1) {
                    source = source.substring(source.lastIndexOf("/") + 1);
                }
                ContentDO temp = downloadTemporaryContent(source);
                object.setFileName(temp.getFileName());
                object.setContentType(temp.getContentType());
                object.setContent(temp.getContent());
                object.setFile(temp.getFile());
                object.setSize(temp.getSize());
            } else {
                if (object.getContent() == null) {
                    throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY", messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));
                }
            }
            // check out before checkin.
            PersistentObject p = dfcSysObjectManager.getObjectById(object.getId(), AttributeView.DEFAULT, false, false,
                    null);
            // Only an object whose r_lock_owner is empty is checked out here; an existing lock is
            // left as it is.
            if (p != null && StringUtils.isEmpty((String) p.getAttributeByName("r_lock_owner"))) {
                dfcSysObjectManager.checkOut(object.getId());
            }
            CommonParams params = new CommonParams();
            params.setAttributeView(AttributeView.DEFAULT);
            // The current object is re-read to give calculateFormatName the existing content
            // alongside the incoming one, and to supply the i_chronicle_id that the check-in is
            // addressed by.
            ContentDO temp = findContentById(object.getId(), params);
            String format = contentManager.calculateFormatName(temp, object);
            // The content-type property is removed after the format is computed, so convert does
            // not copy it as an attribute.
            object.getProperties().remove(object.getProperty(CommonFields.CONTENT_TYPE.getName()));

            PropertyDO versionLabelProp = object.getProperty(R_VERSION_LABEL);
            boolean makeCurrent = false;
            // CURRENT among the labels becomes the makeCurrent flag and the remaining labels
            // become one comma-separated string; for example [CURRENT, draft, v2] gives
            // makeCurrent=true and "draft,v2".
            if (isCurrentLableExists(versionLabelProp)) {
                makeCurrent = true;
            }
            String customLabels = getCustomVersionLabels(versionLabelProp);
            object.getProperties().remove(object.getProperty(R_VERSION_LABEL));

            ContentfulObject checkin = (ContentfulObject) convert(object);
            ContentDataSource cds = new ContentDataSource();
            cds.setSize(object.getSize());
            cdsis = new InputStreamDataSource(object.getContent(), object.getContentType());
            cds.setData(cdsis);
            checkin.getContents().add(cds);
            String id = null;
            if (!object.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                session = beginTransaction();
                // Check-in targets the version tree through its chronicle id; the returned object
                // is the new version, and its id is what this method returns.
                PersistentObject persistentObject = dfcSysObjectManager.checkIn(
                        temp.getProperty("i_chronicle_id").getValue(), checkin, customLabels, policy,
                        makeCurrent, 0, format, retainLock, null);
                id = persistentObject.getId();
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(getEligibleAspects(object, format));
                aspectManager.attachAspects(persistentObject, aspectNames);
                logger.debug("Added type fragments");
                mergeAllAspectAttributes(persistentObject, object.getFragmentNameToFragmentAttributesMap());
                logger.debug("attach aspects to " + persistentObject.getId());
                // r_aspect_name is stripped from the checked-in object so updateObject does not
                // send it back as an ordinary attribute.
                persistentObject.removeAttributeIfExisted("r_aspect_name");
                dfcPersistentManager.updateObject(persistentObject, false, true, null);
                logger.debug("updated aspects attributes");

                if (format.equalsIgnoreCase("msg") && object.getFragmentNameToFragmentAttributesMap().containsKey(MDMO_MESSAGE_ASPECT)) {
                    logger.debug("Filepath is " + object.getFile());
                    IDfPersistentObject nodePersObj = session.getObject(new DfId(persistentObject.getId()));
                    ((IMDMOMessageAspect) nodePersObj).populateEmailMetadata(session, object.getFile());
                    logger.debug("Save after populating email metadata");
                    nodePersObj.save();
                }
                commitTransaction();

            } else {
                id = dfcSysObjectManager
                        .checkIn(temp.getProperty("i_chronicle_id").getValue(), checkin, customLabels, policy,
                                makeCurrent, 0, format, retainLock, null).getId();
            }
            // As in createContent, the staged upload is deleted only after the check-in succeeded.
            if (!StringUtils.isEmpty(source)) {
                deleteTemporaryContent(source);
            }
            return id;
        } catch (DfException e) {
            // Only the fragment path holds a session, so there is nothing to abort otherwise.
            if (session != null) {
                abortTransactionSilently(session);
            }
            String errorCode = getErrorCodeFromDfException(e);
            logger.error("Object checkin failure id={}", new Object[] { object.getId() }, e);
            throw new DaoException(errorCode, messages.getMessage(errorCode, messages.getMessage(
                    "E_ECM_CHECKIN_OPERATION_ERROR", new Object[]{object.getId()})), e.getMessage(), e);
        } catch (IllegalArgumentException are) {
            logger.error("Object checkin failure id={}", new Object[] { object.getId() }, are);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_CHECKIN_INVALID_VERSION_LABEL"),
                    messages.getMessage("E_ECM_CHECKIN_INVALID_VERSION_LABEL"), are);
        } finally {
            // The content stream, from the request or from a staged file, is closed here on every
            // outcome; a failure to close is ignored.
            if (cdsis != null) {
                try {
                    cdsis.getInputStream().close();
                } catch (IOException e) {
                  // not care
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public ContentDO downloadContent(String id) {
        // Public variant that requires content, so an object without content raises an operation
        // error instead of returning null.
        return downloadContent(id, true);
    }

    
    /**
     * Mutates the request's fragment map: the email aspect is removed unless the format is msg,
     * ignoring case. The returned key set is a live view of that same map.
     */
    private Set<String> getEligibleAspects(ContentDO content, String format) {

        @SuppressWarnings("unchecked")
        Map<String, BaseDO> contentFragmentMap = content.getFragmentNameToFragmentAttributesMap();
        if (contentFragmentMap.containsKey(MDMO_MESSAGE_ASPECT) && !format.equalsIgnoreCase("msg")) {
            contentFragmentMap.remove(MDMO_MESSAGE_ASPECT);
        }
        return contentFragmentMap.keySet();
    }

    /**
     * Reads the content descriptor first and fetches the content resource only when one exists.
     * With no descriptor it returns null, or throws when enforceContent is true.
     */
    private ContentDO downloadContent(String id, boolean enforceContent) {
        ContentDO result = null;
        try {
            // Called with 0 and two nulls; the descriptor it returns then supplies the full size,
            // page, format and page modifier for the actual content fetch.
            ContentMetaData co = dfcContentMetaDataManager.getDetailContentObject(id, 0, null, null);
            if (co != null) {
                Resource r = dfcContentManager.getContent(id, co.getFullContentSize(), co.getCurrentPage(),
                        co.getFullFormat(), co.getCurrentPageModifier());
                String fileName = co.getName();
                String ext = co.getDosExtension();
                // Appends the DOS extension unless the name already ends with it, ignoring case.
                // 'report' with 'pdf' becomes 'report.pdf', and 'report.PDF' stays as it is. A
                // name without a dot is compared whole, so 'pdf' with extension 'pdf' is left
                // alone.
                if (fileName != null && ext != null && !ext.equals("")
                        && !fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).equalsIgnoreCase(ext)) {
                    fileName = fileName + "." + ext;
                }
                result = new ContentDO();
                // The resource stream is opened here and handed to the caller, which must close
                // it.
                result.setContent(r.getInputStream());
                result.setFileName(fileName);
                result.setContentType(co.getMimeType());
            } else if (enforceContent) {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                        new Object[]{"Object does not have content: " + id}));
            }
            return result;

        } catch (IOException e) {
            logger.error("Object content fetch failure id={}", id);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[]{"Object content fetch failure id={}" + id}), e);
        } catch (DfException e) {
            logger.error("Object content fetch failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object content fetch failure id=" + id }), e.getMessage(), e);
        }
    }

    /**
     * Creates a folder under the given parent or under the user's default folder. It follows the
     * createBO aspect and transaction flow but saves with the FOLDER base type. A path-exists
     * error keeps its own code but is given the generic operation message.
     */
    public String createFolder(FolderDO folder) {
        IDfSession session = null;
        try {
            session = getSession();
            String parentFolderId = folder.getLocationId();
            if (StringUtils.isBlank(parentFolderId)) {
                UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
                parentFolderId = (String) user.getAttributeByName("default_folder");
            }
            SysObject newObjectToCreate = convert(folder);
            SysObject result = null;
            if (!folder.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                boolean txStartedHere = false;
                if (!session.isTransactionActive()) {
                    txStartedHere = true;
                    beginTransaction();
                }
                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, false,
                        AttributeView.NONE);
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(folder.getFragmentNameToFragmentAttributesMap().keySet());
                mergeAllAspectAttributes(result, folder.getFragmentNameToFragmentAttributesMap());
                aspectManager.attachAspects(result, aspectNames);
                dfcPersistentManager.updateObject(result, false, true, new BasicType[] { BasicType.FOLDER });
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, false,
                        AttributeView.DEFAULT);
            }
            return result.getId();
        } catch (DfException e) {
            abortTransactionSilently(session);
            Throwable cause = e;
            if (e instanceof DfAttributeValueException) {
                cause = getValidationException(e);
            }
            String errorCode = getErrorCodeFromDfException(e);
            String errorMsg = null;
            logger.error("Folder create failure type={}", new Object[] { folder.getTypeName() }, e);
            if (errorCode.equals("E_ECM_FOLDER_E_PATH_EXISTS")) {
                errorMsg = messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Folder create failure type="
                        + folder.getTypeName() });
            } else {
                errorMsg = messages.getMessage(errorCode, new Object[] { "Folder create failure type="
                        + folder.getTypeName() });
            }
            throw new DaoException(errorCode, errorMsg, e.getMessage(), cause);
        } finally {
            if (session != null) {
                DfcSessions.release(session);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FolderDO findFolderById(String id, AttributeView attributeView) {
        FolderDO result = null;
        try {
            // Loaded with the full view and the FOLDER base type; the caller's view is applied in
            // convert.
            PersistentObject p = dfcPersistentManager.getObjectById(id, AttributeView.ALL, false,
                    new BasicType[] { BasicType.FOLDER });
            if (p != null) {
                result = new FolderDO();
                // Relabels only for folder-category requests that address another type, after
                // verifying that the two types are related.
                if (isNonCanonicalRequest(p) && Utils.getCategory().equals(ResourceRuntimeCategory.FOLDERS_CATEGORY.value())) {
                    verifyRelatedTypes(Utils.getTypeName(), p.getType());
                    result.setTypeName(Utils.getTypeName());
                    result.setOrigTypeName(p.getType());
                }
                convert(p, result, attributeView);
                Map<String, BaseDO> aspects = populateAspectsAttached(p);
                if (!aspects.isEmpty()) {
                    result.setFragmentNameToFragmentAttributesMap(aspects);
                }
            }
            return result;
        } catch (DfIdNotFoundException e) {
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Folder find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * Resolves a folder by path into a plain BaseDO with its aspects and no type relabelling. An
     * unknown path raises DfPathNotFoundException, which maps to E_RESOURCE_NOT_FOUND.
     */
    public BaseDO findFolderByPath(String path, AttributeView attributeView) {
        BaseDO result = null;
        try {
            PersistentObject p = dfcPersistentManager.getFolderByPath(path, AttributeView.ALL, true);
            if (p != null) {
                result = new BaseDO();
                convert(p, result, attributeView);
                Map<String, BaseDO> aspects = populateAspectsAttached(p);
                if (!aspects.isEmpty()) {
                    result.setFragmentNameToFragmentAttributesMap(aspects);
                }
            }
            return result;
        } catch (DfPathNotFoundException pe) {
            logger.error("folder by path {} fetch failure", path, pe);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), pe);
        } catch (DfException e) {
            logger.error("folder by path {} fetch failure", new Object[] { path }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { " folder by path " + path
                    + " fetch failure" }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Page<BaseDO> findFolderChildrens(String folderId, CommonParams params) {
        try {

            // Queries the folder's members with the default view; the caller's view is applied
            // only when each child is converted.
            PagedQueryTemplate query = new FolderContentQueryTemplate(folderId, null, false);

            query.selectedFields(AttributeView.DEFAULT);
            query.filter(params.getFilterQualification());
            query.order(params.getSortSpec().get());
            query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());

            ObjectCollectionManager<SysObject> collectionManager = new ObjectCollectionManagerImpl<SysObject>(
                    SysObject.class);

            boolean includeTotal = params.getPagingParam().isIncludeTotal();

            CollectionResult<SysObject> collectionResult = collectionManager.getPagedCollection(query.getQuery(),
                    PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params.getPagingParam()
                            .getItemsPerPage(), AttributeView.DEFAULT);

            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }

            Page<SysObject> temp = new Page<SysObject>(collectionResult.getItems(), totalCount, params.getPagingParam()
                    .getPage(), params.getPagingParam().getItemsPerPage(), collectionResult.hasMore());

            // An empty page can mean an empty folder or a folder that is missing or unreadable;
            // verifyObjectAccessible distinguishes them by loading the folder itself.
            if (collectionResult.getItems().size() == 0) {
                verifyObjectAccessible(folderId);
            }
            List<BaseDO> items = new LinkedList<BaseDO>();
            for (PersistentObject p : temp.items()) {
                // Each child becomes a ContentDO, CabinetDO, FolderDO or plain BaseDO before
                // conversion, chosen by getCorrectBaseDoSubtype.
                BaseDO child = getCorrectBaseDoSubtype(p);
                convert(p, child, params.getAttributeView());
                items.add(child);
            }
            Page<BaseDO> result = new Page<BaseDO>(items, totalCount, temp.page(), temp.itemsPerPage(),
                    collectionResult.hasMore());

            return result;

        } catch (DfException e) {
            logger.error("{} folder childrens fetch failure", new Object[] { folderId }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { folderId
                    + " folder childrens fetch failure" }), e.getMessage(), e);
        }
    }

    /**
     * Loads the object with no attributes purely to see whether the load fails; any DfException,
     * not only a missing id, becomes E_RESOURCE_NOT_FOUND.
     */
    private void verifyObjectAccessible(String objectId) {
        try {
            dfcPersistentManager.getObjectById(objectId, AttributeView.NONE, false, new BasicType[] {});
        } catch (DfException e) {
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<BaseDO> findFolderAncestors(String folderId, AttributeView attributeView) {
        // Converts each ancestor folder into a plain BaseDO with the caller's view; a null list
        // from the manager yields null.
        List<BaseDO> result = null;
        try {
            List<FolderObject> temp = dfcPersistentManager.getFolderAncestorsById(folderId, AttributeView.ALL, false);
            if (temp != null) {
                result = new LinkedList<BaseDO>();
                for (PersistentObject p : temp) {
                    BaseDO t = new BaseDO();
                    convert(p, t, attributeView);
                    result.add(t);
                }
            }
            return result;
        } catch (DfException e) {
            logger.error("{} folder ancestors fetch failure", new Object[] { folderId }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { folderId
                    + " folder ancestors fetch failure" }), e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void updateFolder(FolderDO folder) {
        // Same flow as updateBO but always with the FOLDER base type.
        IDfSession session = null;
        try {
            session = getSession();
            PersistentObject object = convert(folder);
            boolean ignore_unmodified_attr = serverConfig.ignoreUnmodfiedAttributes();
            if (!folder.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                boolean txStartedHere = false;
                if (!session.isTransactionActive()) {
                    txStartedHere = true;
                    beginTransaction();
                }
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(folder.getFragmentNameToFragmentAttributesMap().keySet());
                mergeAllAspectAttributes(object, folder.getFragmentNameToFragmentAttributesMap());
                logger.debug("attach aspects to " + object.getId());
                aspectManager.attachAspects(object, aspectNames);
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr,
                        new BasicType[] { BasicType.FOLDER });
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr,
                        new BasicType[] { BasicType.FOLDER });
            }
        } catch (DfException e) {
            abortTransactionSilently(session);
            logger.error("Object update failure type={}", new Object[] { folder.getTypeName() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object update failure type=" + folder.getTypeName() }), e.getMessage(), e);
        } finally {
            if (session != null)
                DfcSessions.release(session);
        }

    }

    /**
     * {@inheritDoc}
     */
    public void deleteFolder(String id) {
        try {
            // Folders are always deleted with DeleteVersionPolicy.ALL and the same two true flags
            // that deleteBO passes.
            dfcSysObjectManager.deleteSysObject(id, true, true, DeleteVersionPolicy.ALL);
            return;
        } catch (DfIdNotFoundException e1) {
            logger.error("folder {} already deleted", new Object[] { id }, e1);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND",
                    new Object[] { " folder " + id + " delete failure" }), e1.getMessage(), e1);
        } catch (DfException e) {
            logger.error("folder {} delete failure", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { " folder " + id
                    + " delete failure" }), e.getMessage(), e);
        }
    }

    @Override
    public CabinetDO findCabinetById(String id, AttributeView attributeView) {

        CabinetDO result = null;
        try {
            // Loaded with the default view and the CABINET base type; the caller's view is applied
            // in convert.
            PersistentObject p = dfcPersistentManager.getObjectById(id, AttributeView.DEFAULT, false,
                    new BasicType[] { BasicType.CABINET });
            if (p != null) {
                result = new CabinetDO();
                // Relabels only for cabinet-category requests that address another type, after
                // verifying that the two types are related.
                if (isNonCanonicalRequest(p) && Utils.getCategory().equals(ResourceRuntimeCategory.CABINETS_CATEGORY.value())) {
                    verifyRelatedTypes(Utils.getTypeName(), p.getType());
                    result.setTypeName(Utils.getTypeName());
                    result.setOrigTypeName(p.getType());
                }
                convert(p, result, attributeView);
                Map<String, BaseDO> aspects = populateAspectsAttached(p);
                if (!aspects.isEmpty()) {
                    result.setFragmentNameToFragmentAttributesMap(aspects);
                }
            }
            return result;
        } catch (DfIdNotFoundException e) {
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Cabinet find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    /**
     * Follows the createBO flow but returns a converted CabinetDO typed with the created object's
     * actual type. In the fragment path, the object returned by updateObject is the one converted.
     */
    public CabinetDO createCabinet(CabinetDO object) {
        IDfSession session = null;
        try {
            session = getSession();
            PersistentObject newCabinetToCreate = convert(object);
            PersistentObject result = null;
            if (!object.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                boolean txStartedHere = false;

                if (!session.isTransactionActive()) {
                    // Begin Tx since it is not started yet
                    txStartedHere = true;
                    beginTransaction();
                }

                result = dfcPersistentManager.createObject(newCabinetToCreate, false, AttributeView.NONE);
                logger.debug("Cabinet is created = " + result.getId());
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(object.getFragmentNameToFragmentAttributesMap().keySet());
                aspectManager.attachAspects(result, aspectNames);
                mergeAllAspectAttributes(result, object.getFragmentNameToFragmentAttributesMap());
                result = dfcPersistentManager.updateObject(result, false, true, new BasicType[] { BasicType.CABINET });

                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                result = dfcPersistentManager.createObject(newCabinetToCreate, false, AttributeView.DEFAULT);
            }
            CabinetDO newCabinet = new CabinetDO();
            newCabinet.setTypeName(result.getType());
            convert(result, newCabinet, AttributeView.DEFAULT);
            return newCabinet;
        } catch (DfException e) {
            abortTransactionSilently(session);
            Throwable cause = e;
            if (e instanceof DfAttributeValueException) {
                cause = getValidationException(e);
            }
            String errorCode = getErrorCodeFromDfException(e);
            String errorMsg = null;
            logger.error("Cabinet create failure type={}", new Object[] { object.getTypeName() }, e);
            if (errorCode.equals("E_ECM_FOLDER_E_PATH_EXISTS")) {
                errorMsg = messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Cabinet create failure type="
                        + object.getTypeName() });
            } else {
                errorMsg = messages.getMessage(errorCode, new Object[] { "Cabinet create failure type="
                        + object.getTypeName() });
            }
            throw new DaoException(errorCode, errorMsg, e.getMessage(), cause);
        } finally {
            if (session != null) {
                DfcSessions.release(session);
            }
        }
    }

    /**
     * Runs a caller-built member query and converts each row into a member. Only the row whose id
     * matches the current user also gets that user's groups, superuser flag and privileges from
     * the context.
     */
    public List<RoleMemberDO> getMembers(final String query, AttributeView attributeView) {

        List<RoleMemberDO> rolesList = new LinkedList<RoleMemberDO>();
        ObjectCollectionManager<PersistentObject> collectionManager = new ObjectCollectionManagerImpl<PersistentObject>(
                PersistentObject.class);
        // The current user is resolved before the query runs, so a failure to load that user fails
        // the whole call even when no row would match.
        RoleMemberDO currentUser = getUser();

        try {
            logger.debug("Fetching {}", query);
            List<PersistentObject> list = collectionManager.get(query, AttributeView.DEFAULT);
            logger.debug("retrieved {}", list.size());
            if (list != null && list.size() > 0) {
                for (PersistentObject p : list) {
                    RoleMemberDO roleMemberDO = new RoleMemberDO();
                    roleMemberDO.setTypeName(BuiltInType.MEMBER.value());
                    convert(p, roleMemberDO, attributeView);
                    if (roleMemberDO.getId().equals(currentUser.getId())) {
                        roleMemberDO.setUserGroups(currentUser.getUserGroups());
                        roleMemberDO.setIsSuperUser(currentUser.isSuperUser());
                        roleMemberDO.setUserPrivileges(RepositoryContextHolder.getUserPrivileges());
                    }
                    rolesList.add(roleMemberDO);
                }
            }
        } catch (DfException e) {
            logger.error("error fetching {}", query);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "error fetching {}", query }), e.getMessage(), e);
        }
        return rolesList;
    }

    public RoleMemberDO getRole(String roleName, AttributeView attributeView) {
        RoleMemberDO roleMemberDO = null;
        IDfSession session = null;
        IDfCollection collection = null;
        try {
            // Looks the group up by exact name, SQL-escaped before it is embedded.
            String groupQuery = String.format("SELECT r_object_id,group_name FROM dm_group where group_name='%s'", StringEscapeUtils
                    .escapeSql(roleName));
            IDfQuery dfQuery = new DfClientX().getQuery();
            dfQuery.setDQL(groupQuery);
            session = getSession();
            collection = dfQuery.execute(session, IDfQuery.DF_READ_QUERY);
            IDfTypedObject group;
            // Only the id is copied; if several rows came back, the last one would win, and no
            // rows leave the result null.
            while (collection.next()) {
                group = collection.getTypedObject();
                roleMemberDO = new RoleMemberDO();
                roleMemberDO.setId(group.getString("r_object_id"));
            }
        } catch (DfException e) {
            logger.error("error fetching role {}", roleName);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "error fetching {}", roleName }), e.getMessage(), e);
        } finally {
            if (collection != null) {
                try {
                    collection.close();
                } catch (DfException ignore) {
                    // not care
                }
            }
            // The collection is closed before the session is released, and errors while closing
            // are ignored.
            if (session != null)
                release(session);
        }
        return roleMemberDO;
    }

    public String addRoleMember(String roleName, String memberName) {
        String id = null;
        try {
            // After the member is added, memberName is looked up through the user manager, and
            // that user's id is returned.
            dfcGroupManager.addMember(roleName, memberName);
            UserObject userObject = dfcUserManager.get(memberName, AttributeView.DEFAULT);
            id = userObject.getId();
            return id;
        } catch (DfException e) {
            logger.error("error adding member {} to group {}", memberName, roleName);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "error adding member {} to group {}", memberName, roleName }), e.getMessage(), e);
        }
    }

    public void removeRoleMember(String roleName, String memberName) {
        try {
            // Group manager errors become a generic operation error carrying the repository
            // message as detail.
            dfcGroupManager.removeMember(roleName, memberName);
            return;
        } catch (DfException e) {
            logger.error("error removing member {} from group {}", memberName, roleName);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "error removing member {} from group {}", memberName, roleName }), e.getMessage(), e);
        }
    }

    public List<BaseDO> findApplicationConfigsByNamespace(String namespace, CommonParams params) {
        List<BaseDO> result = null;
        try {
            ObjectCollectionManager<PersistentObject> collectionManager = new ObjectCollectionManagerImpl<PersistentObject>(
                    PersistentObject.class);

            String escapedNamespace = StringEscapeUtils.escapeSql(namespace);
            // The same escaped namespace fills both placeholders. Each row becomes an
            // application-configuration BaseDO converted with the caller's view, and a null list
            // from the manager yields null.
            List<PersistentObject> temp = collectionManager.get(String.format(DQL_APPLICATION_CONFIGS_BY_NAMESPACE,
                    escapedNamespace, escapedNamespace), AttributeView.DEFAULT);

            if (temp != null) {
                result = new LinkedList<BaseDO>();
                for (PersistentObject p : temp) {
                    BaseDO t = new BaseDO();
                    t.setTypeName(BuiltInType.APPLICATION_CONFIGURATION.value());
                    convert(p, t, params.getAttributeView());
                    result.add(t);
                }
            }
            return result;
        } catch (DfException e) {
            logger.error("findApplicationConfigsByNamespace failure namespace={}", new Object[] { namespace }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "findApplicationConfigsByNamespace failure namespace={}", namespace }), e.getMessage(), e);
        }
    }

    /*For Alerts*/
    public AlertDO findAlertById(String id, AttributeView attributeView) {
        AlertDO result = null;
        try {
            // Unlike the other finders, this loads with the caller's view directly.
            PersistentObject p = dfcPersistentManager.getObjectById(id, attributeView, false,
                    new BasicType[] { BasicType.SYS_OBJECT });
            if (p != null) {
                result = new AlertDO();
                convert(p, result, attributeView);
                String alertStatus = (String)p.getAttributeByName(AlertDO.AlertField.ALERT_STATUS.getName());
                // The status attribute must hold one of the AlertStatus constant names exactly,
                // since valueOf throws for any other value.
                result.setAlertStatus(AlertDO.AlertStatus.valueOf(alertStatus));
            }
            return result;
        } catch (DfIdNotFoundException e) {
            logger.error("findById id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Object find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
    }

    public void updateAlert(AlertDO alertDO) {
        try {
            // Sends a bare object carrying the id, the type and only the status attribute, with
            // true for the ignore-unmodified flag and the SYS_OBJECT base type.
            PersistentObject object = new PersistentObject();
            object.setId(alertDO.getId());
            object.setType(alertDO.getTypeName());
            object.addAttribute(new Attribute(AlertDO.AlertField.ALERT_STATUS.getName(), alertDO.getAlertStatus().toString()));
            dfcPersistentManager.updateObject(object, false, true, new BasicType[] { BasicType.SYS_OBJECT });
        } catch (DfException e) {
            logger.error("Object update failure type={}", new Object[] { alertDO.getTypeName() }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
                    new Object[] { "Object update failure type=" + alertDO.getTypeName() }), e.getMessage(), e);
        }
    }

    public BaseDO getTypeDefaults(String type) {
        IDfSession session = null;
        BaseDO result = null;

        try {
            result = new BaseDO();
            result.setTypeName(type);
            result.setProperties(new HashSet<PropertyDO>());
            // The three built-in types get an empty property set and no fragment map; every other
            // type is read through ModelInfo.
            if (type.equals("dm_document") || type.equals("dm_folder") || type.equals("dm_cabinet")) {
                // Not Implemented
            } else {

                session = getSession();
                Map<String, Object> defaultValues = ModelInfo.getDefaultValues(session, type);

                if (!CollectionUtils.isEmpty(defaultValues)) {
                    for (String k : defaultValues.keySet()) {
                        // Date defaults become formatted strings or string lists through
                        // getDatePropertyValue; other values go through their string form.
                        if (isDateProperty(defaultValues.get(k))) {
                            Object propValue = getDatePropertyValue(defaultValues.get(k));
                            if(propValue instanceof String){
                                result.addProperty(k).setValue((String)propValue);
                            } else {
                                result.addProperty(k).setValues((List<String>)propValue);
                            }
                        } else {
                            String defaultValue = String.valueOf(defaultValues.get(k));
                            // A bracketed string form is split into repeating values: '[a, b]'
                            // becomes a and b, and '[]' becomes a single empty value. Anything
                            // else is stored as one value.
                            if (defaultValue.startsWith("[") && defaultValue.endsWith("]")) {
                                List<String> values = new ArrayList<String>();
                                String[] split = String.valueOf(defaultValues.get(k)).replaceAll("\\[|\\]", "").split(", ");
                                values.addAll(Arrays.asList(split));
                                result.addProperty(k).setValues(values);
                            } else {
                                result.addProperty(k).setValue(String.valueOf(defaultValues.get(k)));
                            }
                        }
                    }
                }
                BaseTypeDefinitionDO baseTypeDefinitionDO = definitionDao.locateTypeByTypeName(type);
                if (baseTypeDefinitionDO != null) {
                    // Each fragment of the type, as listed by Utils.getAllFragments, gets an empty
                    // BaseDO under its name.
                    Set<String> fragmentList = Utils.getAllFragments(baseTypeDefinitionDO);
                    Map<String, BaseDO> fragmentMap = new HashMap<String, BaseDO>();
                    for (String fragmentName : fragmentList) {
                        fragmentMap.put(fragmentName, new BaseDO());
                    }
                    result.setFragmentNameToFragmentAttributesMap(fragmentMap);
                }
            }
        } catch (DfException e) {
            logger.error("getTypeDefaults type={} faiure", new Object[] { type }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[]{"getTypeDefaults type="
                    + type}), e.getMessage(), e);
        } catch (Exception e) {
            logger.error("getTypeDefaults type={} faiure", new Object[] { type }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[]{"getTypeDefaults type="
                    + type}), e);
        } finally {
            if (session != null) {
                DfcSessions.release(session);
            }
        }

        return result;
    }

    /**
     * True for a Date, or for an ArrayList whose first element is a Date; only that first element
     * is inspected, and empty lists and other list classes give false.
     */
    boolean isDateProperty(Object obj) {
        boolean res = false;
        if (obj != null) {
            if (obj instanceof Date) {
                res = true;
            }
            if (obj instanceof ArrayList<?>) {
                ArrayList<?> arrObj = (ArrayList<?>) obj;
                if (arrObj.size() > 0 && arrObj.get(0) instanceof Date) {
                    res = true;
                }
            }
        }
        return res;
    }

    /**
     * Returns a String for a single Date and a list of strings for a date list, each formatted by
     * Utils.dateToString; it returns null for anything isDateProperty would reject.
     */
    Object getDatePropertyValue(Object obj) {
        Object res = null;
        if (obj != null) {
            if (obj instanceof Date) {
                res = Utils.dateToString((Date) obj);
            }
            if (obj instanceof ArrayList<?>) {
                ArrayList<?> arrObj = (ArrayList<?>) obj;
                if (arrObj.size() > 0 && arrObj.get(0) instanceof Date) {
                    List<String> values = new ArrayList<String>();
                    for (Object currDate : arrObj) {
                        String currDateStr = Utils.dateToString((Date) currDate);
                        values.add(currDateStr);
                    }
                    res = values;
                }
            }
        }
        return res;
    }

    @Override
    public RoleMemberDO getUser() {
        // Builds the current user's member record from the context (login, groups and privileges)
        // plus the user object looked up by user name.
        RoleMemberDO userDO = null;
        String loggedInUser = null;
        try {
            loggedInUser = RepositoryContextHolder.getLoginName();
            Set<String> userGroups = RepositoryContextHolder.getUserGroups();
            userDO = new RoleMemberDO();
            userDO.setTypeName(BuiltInType.MEMBER.value());
            UserObject user = dfcUserManager.get(RepositoryContextHolder.getUserName(), AttributeView.DEFAULT);

            userDO.setId(user.getId());

            userDO.setUserGroups(CollectionUtils.arrayToList(userGroups.toArray()));
            // toString is called on user_address, so a user without an address ends in the generic
            // DaoException below.
            userDO.setUserAddress(user.getAttributeByName("user_address").toString());
            // The superuser flag is set only when the privilege value is exactly 16.
            userDO.setIsSuperUser(RepositoryContextHolder.getUserPrivileges() == 16 ? true : false);
            userDO.setUserPrivileges(RepositoryContextHolder.getUserPrivileges());
            return userDO;
        } catch (DfException e) {
            logger.error("getUser() for currentUser={} failed", new Object[] { loggedInUser }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages
                    .getMessage("E_ECM_OPERATION_ERROR", new Object[]{"getUser() currentUser=" + loggedInUser}));
        } catch (Exception e) {
            logger.error("getUser() for currentUser={} failed", new Object[] { loggedInUser }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages
                    .getMessage("E_ECM_OPERATION_ERROR", new Object[]{"getUser() currentUser=" + loggedInUser}));
        }
    }

    public Page<BaseDO> getFormats(CommonParams params) {
        PagedQueryTemplate query = null;
        // With no filter the default formats query is used; otherwise qualification() is
        // overridden to return the filter with a leading space.
        if(StringUtils.isEmpty(params.getFilterQualification())){
            query = new FormatsQueryTemplate();
        } else {
            query = new FormatsQueryTemplate() {
                @Override
                protected String qualification() {
                    return " "+params.getFilterQualification();
                }
            };
        }
        return getFormats(query, params);
    }
    
    /**
     * Looks one format up by its escaped r_object_id through the paged path and returns the first
     * item, or null when none matches.
     */
    public BaseDO getFormat(String id, CommonParams params){
        BaseDO baseDO = null;
        PagedQueryTemplate query = new FormatsQueryTemplate() {
            @Override
                protected String qualification() {
                    return " r_object_id='"+StringEscapeUtils.escapeSql(id)+"'";
                }
        };
        Page<BaseDO> formats = getFormats(query, params);
        if(formats != null && formats.items() != null && formats.items().size() > 0){
            baseDO = formats.items().get(0);
        }
       return baseDO;
    }
    
    private Page<BaseDO> getFormats(PagedQueryTemplate query, CommonParams params){

        Page<BaseDO> pageToReturn = null;
        ObjectCollectionManager<Format> collectionManager = new ObjectCollectionManagerImpl<Format>(
                Format.class);
        try{
            boolean includeTotal = params.getPagingParam().isIncludeTotal();

            // Only paging is set here; the selection and qualification come from the template the
            // caller built.
            query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());

            CollectionResult<Format> collectionResult = collectionManager.getPagedCollection(query.getQuery(),
                    PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params.getPagingParam()
                            .getItemsPerPage(), params.getAttributeView());

            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }
            Page<Format> page = new Page<Format>(collectionResult.getItems(), totalCount,
                    params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
                    collectionResult.hasMore());

            List<BaseDO> list = new LinkedList<BaseDO>();
            List<Format> formatLists = page.items();
            BaseDO bd = null;
            
            // Each Format becomes a BaseDO carrying only name (also used as its object name),
            // description and dos_extension, each added when present.
            for (Format f : formatLists) {
                bd = new BaseDO();
                bd.setTypeName(BuiltInType.FORMAT.value());
                bd.setId(f.getId());
                if(f.getAttributeByName("name") != null) {
                bd.setObjectName(f.getAttributeByName("name").toString());
                bd.addProperty(new PropertyDO("name", f.getAttributeByName("name").toString()));
                }
                if(f.getAttributeByName("description") != null) {
                bd.addProperty(new PropertyDO("description", f.getAttributeByName("description").toString()));
                }
                if(f.getAttributeByName("dos_extension") != null) {
                bd.addProperty(new PropertyDO("dos_extension", f.getAttributeByName("dos_extension").toString()));
                }
                
                list.add(bd);
            }
            pageToReturn = new Page<BaseDO>(list, page.total(), page.page(), page.itemsPerPage(), collectionResult.hasMore());

            return pageToReturn;
        } catch (DfException e) {
            logger.error("error fetching formats", e);
            // An unknown attribute maps to NOT_FOUND with the invalid-attribute message; every
            // other error maps to a generic operation error.
            if(e.getMessageId().equals("DM_QUERY_E_NOT_ATTRIBUTE")){
                logger.error("error fetching formats", e);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_INVALID_ATTR_NAME"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
            
        }
    }
    
    public TemplateDO getTemplate(String id, AttributeView attributeView){

        TemplateDO templateDO = null;
        PagedQueryTemplate query = new TemplatesQueryTemplate();
        // The templates query filtered on the escaped id serves as a check that the id names a
        // template.
        String filters = "r_object_id ='"+StringEscapeUtils.escapeSql(id)+"'";
        query.filter(filters);
        
        String dql = query.getQuery();

        ObjectCollectionManager<PersistentObject> collectionManager = new ObjectCollectionManagerImpl<PersistentObject>(
                PersistentObject.class);

        try {
            logger.debug("Fetching {}", query);
            List<PersistentObject> list = collectionManager.get(dql, AttributeView.DEFAULT);
            logger.debug("retrieved {}", list.size());
            if (list != null && list.size() > 0) {
                PersistentObject p = list.get(0);
                templateDO = new TemplateDO();
                templateDO.setTypeName(BuiltInType.TEMPLATE.value());
                convert(p, templateDO, attributeView);
                // The properties converted from the query row are then replaced by those of the
                // full content lookup for the same id.
                ContentDO contentDO = this.findContentById(id, Utils.getCommonParams());
                templateDO.setProperties(contentDO.getProperties());
            }
            return templateDO;
        } catch (DfIdNotFoundException e) {
            logger.error("getTemplate id={} id does not exists", id, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        } catch (DfException e) {
            logger.error("Object find failure id={}", new Object[] { id }, e);
            throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id="
                    + id }), e.getMessage(), e);
        }
        
    }
    
    public Page<TemplateDO> findTemplates(String typeName, CommonParams params) {
        
        PagedQueryTemplate query = new TemplatesQueryTemplate();  
        Page<TemplateDO> pageToReturn = null;
        ObjectCollectionManager<Template> collectionManager = new ObjectCollectionManagerImpl<Template>(
                Template.class);
        try{
            // A client filter is applied only when non-empty; the rest matches getFormats, except
            // that each row is converted as a template.
            String filters = params.getFilterQualification();
            if(!StringUtils.isEmpty(filters))
            {
                query.filter(filters);
            }    
      
            query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());

            CollectionResult<Template> collectionResult = collectionManager.getPagedCollection(query.getQuery(),
                    PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params.getPagingParam()
                            .getItemsPerPage(), params.getAttributeView());
            
            boolean includeTotal = params.getPagingParam().isIncludeTotal();
            
            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }
            Page<Template> page = new Page<Template>(collectionResult.getItems(), totalCount,
                    params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
                    collectionResult.hasMore());

            List<TemplateDO> list = new LinkedList<TemplateDO>();
            List<Template> templateLists = page.items();
            TemplateDO templateDO = null;
            for (Template template : templateLists) {
                templateDO = new TemplateDO();
                templateDO.setTypeName(BuiltInType.TEMPLATE.value());
                convert(template, templateDO, params.getAttributeView());
                list.add(templateDO);
            }
            pageToReturn = new Page<TemplateDO>(list, page.total(), page.page(), page.itemsPerPage(), collectionResult.hasMore());

            return pageToReturn;
        } catch (DfException e) {
            logger.error("error fetching templates", e);
            if(e.getMessageId().equals("DM_QUERY_E_NOT_ATTRIBUTE")){
                logger.error("error fetching templates", e);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_INVALID_ATTR_NAME"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
            
        }
    }

    /**
     * Synthetic record for the current repository. Its id and type are both the REPOSITORY
     * built-in name and its name comes from the context; no repository call is made.
     */
    public BaseDO getRepository() {
        BaseDO repository = new BaseDO();
        repository.setTypeName(BuiltInType.REPOSITORY.value());
        repository.setId(BuiltInType.REPOSITORY.value());
        repository.setObjectName(RepositoryContextHolder.getRepositoryName());
        repository.addProperty(new PropertyDO("name", RepositoryContextHolder.getRepositoryName()));
        return repository;
    }

    public RoleMemberDO getMember(String memberId, AttributeView attributeView) {
        RoleMemberDO member = null;
        // Ids that fail Utils.isValidObjectId are rejected before being formatted into the member
        // query; the first match is returned, or null when none.
        if (!Utils.isValidObjectId(memberId)) {
            String msg = messages.getMessage("E_MEMBER_ID_INVALID");
            throw new ValidationException("E_MEMBER_ID_INVALID", msg);
        }
        String memberQuery = String.format(GET_SINGLE_MEMBER, memberId, memberId);
        logger.debug("Single member", memberQuery);

        List<RoleMemberDO> members = getMembers(memberQuery, attributeView);
        if (members != null && members.size() > 0) {
            member = members.get(0);
        }

        return member;
    }

    public BaseDO copy(FolderDO folderDO) {
            PersistentObject persistentObject;
            try {
                    // Copies the child object into the folder whose id folderDO carries; the two
                    // true flags go to the manager unchanged.
                    persistentObject = dfcSysObjectManager.copy(folderDO.getChildObjId(), folderDO.getId(), true, true);
            } catch (DfException e) {
                // The detail defaults to the copy-failed message, and the top-level message nests
                // the copy error text inside the generic operation message.
                String exceptionCode = "E_ECM_OPERATION_ERROR";
                String detailMessage = messages.getMessage("E_ECM_COPY_FAILED");
                // 1037: no write permission on the target folder
                if (StringUtils.containsIgnoreCase(e.toString(), Integer.toString(1037).toString())) {
                    exceptionCode = "E_ECM_NO_WRITE_PERMISSION_ON_FOLDER";
                    detailMessage = messages.getMessage(exceptionCode);
                }
                logger.error("Object copy failure type={}", new Object[] { folderDO.getChildObjTypeName() }, e);
                throw new DaoException(exceptionCode, getMessage("E_ECM_OPERATION_ERROR", getMessage("E_ECM_COPY_OPERATION_ERROR", folderDO
                                .getChildObjTypeName())), detailMessage, e);

            }
            BaseDO baseDO = new BaseDO();
            baseDO.setTypeName(folderDO.getChildObjTypeName());
            baseDO = convert(persistentObject, baseDO, AttributeView.DEFAULT);
            return baseDO;
    }

    public void move(FolderDO folderDO) {
            try {
                    // Moves the child from the source folder to the folder whose id folderDO
                    // carries; true is passed through unchanged.
                    folderLinksManager.move(folderDO.getChildObjId(), true, folderDO.getSourceFolderId(), folderDO.getId());
            } catch (DfException e) {
                String exceptionCode = "E_ECM_OPERATION_ERROR";
                String detailMessage = messages.getMessage("E_ECM_MOVE_FAILED");
                // A path conflict gets its own code and uses the repository message as detail.
                if (StringUtils.containsIgnoreCase(e.toString(), "DM_FOLDER_E_PATH_EXISTS")) {
                    exceptionCode = "E_ECM_FOLDER_E_PATH_EXISTS";
                    detailMessage = e.getMessage();
                }
                logger.error("Object move failure type={}", new Object[] { folderDO.getChildObjTypeName() }, e);
                throw new DaoException(exceptionCode, getMessage("E_ECM_OPERATION_ERROR", getMessage("E_ECM_MOVE_OPERATION_ERROR", folderDO
                                .getChildObjTypeName())), detailMessage, e);
            }
    }

    public BaseDO findFragmentByBOId(String id, String typeName, String fragmentName, AttributeView attributeView) {
    	BaseDO result = null;
    	try {
	    	// Loads only the fragment's qualified attributes with the SYS_OBJECT base type. They
	    	// are exposed under their bare names in a BaseDO typed as the fragment.
	    	PersistentObject p = dfcPersistentManager.getObjectById(id, getfragmentAttributesView(fragmentName), false,
	    			new BasicType[] { BasicType.SYS_OBJECT });
	
	    	if (p != null) {
	    		result = new BaseDO();
	    		result.setTypeName(fragmentName);
	    		convertFragmentAttributes(p, result, attributeView);
	    	}   	
    	return result;
    	
		} catch (DfIdNotFoundException e) {
			logger.error("findById id={} id does not exists", id, e);
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		} catch (DfException e) {
			logger.error("Object find failure id={}", new Object[] { id }, e);
			throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
					new Object[] { "Object find failure id=" + id }), e.getMessage(), e);
		}
    }
	
	/**
	 * Builds a view of 'fragment.property' names from the fragment's definition, and an unknown
	 * fragment gives AttributeView.NONE. A fragment addr with properties city and zip gives
	 * addr.city and addr.zip.
	 */
	private AttributeView getfragmentAttributesView(String fragmentName){
			BaseTypeDefinitionDO businessDataTypeDO = definitionDao.locateTypeByTypeName(fragmentName);
			AttributeView attributeView = AttributeView.NONE;
			if (businessDataTypeDO != null) {
				List<String> attributeList = new ArrayList<String>();
				Set<PropertyDefinitionDO> fragmentProperties = businessDataTypeDO.getProperties();
				for (PropertyDefinitionDO propertyDefnDO : fragmentProperties) {
					logger.debug("fragment attribute : " + fragmentName + "." + propertyDefnDO.getName());
					attributeList.add(fragmentName + "." + propertyDefnDO.getName());
				}
				attributeView = new AttributeView(attributeList);
			}
			return attributeView;
	}
	
	/**
	 * For each name in the view for the fragment's type key, looks up 'fragment.name' on the
	 * object, ignoring case. Non-null values are copied under the bare name. Repeating values are
	 * copied element by element, and null elements are kept.
	 */
	private void convertFragmentAttributes(PersistentObject p, BaseDO result, AttributeView attributeView) {
    	if (p != null) {
    		String typeKey = null;
    		BaseTypeDefinitionDO businessDataTypeDO = definitionDao.locateTypeByTypeName(result.getTypeName());
    		if (businessDataTypeDO != null) {
    			typeKey = Utils.getTypeKey(businessDataTypeDO.getCategory(), businessDataTypeDO.getName());
    		}
    		logger.debug("typekey = " + typeKey);

    		PropertyDO prop = null;
    		List<String> values = null;
    		// The type key stays null when the fragment's definition cannot be located, and that
    		// null is passed to getView as is.
    		Set<String> view = getView(typeKey, attributeView);
    		
    		Attribute<?> a = null;
    		for (String e : view) {
    			String fragmentAttributeName = result.getTypeName() + "." + e;
    			logger.debug("new name of attribute = " + fragmentAttributeName);
	    		// hasAttribute guards the linear scan that finds the matching attribute by
	    		// case-insensitive name; both use the trimmed qualified name.
	    		if (p.hasAttribute(StringUtils.trimToEmpty(fragmentAttributeName))) {
	    			a = null;
					for (Attribute<?> t : p.getAttributes()) {
						if (StringUtils.equalsIgnoreCase(t.getName(), StringUtils.trimToEmpty(fragmentAttributeName))) {
							a = t;
							break;
						}
					}
					
					if (a.getValue() != null) {
						logger.debug("original name of attribute = " + e);
						prop = result.addProperty(e);
						if (a.isRepeating()) {
							values = new LinkedList<String>();
							List<?> l = (List<?>) a.getValue();
							for (Object o : l) {
								values.add(o != null ? o.toString() : null);
							}
							prop.setValues(values);
						} else {
							prop.setValue(a.getValue().toString());
						}
					}
	    		}
				
			}

    	}
    }
		
	/**
	 * Reads the aspects attached to the object through PersistenceDaoUtils, keyed by aspect name,
	 * using a session released afterwards.
	 */
	private Map<String, BaseDO> populateAspectsAttached(PersistentObject persistentObject) throws DfException {

		Map<String, BaseDO> allAspectsAttached = new HashMap<String, BaseDO>();
		IDfSession session = null;
		session = getSession();
	
		try {
		allAspectsAttached = PersistenceDaoUtils.populatesAspectsAttached(persistentObject, session);
			return allAspectsAttached;
		} finally {
			DfcSessions.release(session);
		}
	}
		
	/**
	 * A content object is recognised by its type through the definition DAO, while cabinets and
	 * folders are recognised by Utils from the id, cabinet first. Objects without an id, or
	 * matching none of these, stay plain BaseDO.
	 */
	private BaseDO getCorrectBaseDoSubtype(PersistentObject persistentObject) {
    	BaseDO baseDO = new BaseDO();
    	if (persistentObject != null && persistentObject.getId() != null) {
			if (definitionDao.isContentType(persistentObject.getType())) {
				baseDO = new ContentDO();
			} else if (Utils.isCabinetType(persistentObject.getId())) {
				baseDO = new CabinetDO();									
			} else if (Utils.isFolderType(persistentObject.getId())) {
				baseDO = new FolderDO();									
			}
		}
    	return baseDO;
	}

	public BaseDO findFragmentByFolderId(String id, String typeName, String fragmentName, AttributeView attributeView) {
		BaseDO result = null;
    	try {
	    	// Same as findFragmentByBOId but loads with the FOLDER base type.
	    	PersistentObject p = dfcPersistentManager.getObjectById(id, getfragmentAttributesView(fragmentName), false,
	    			new BasicType[] { BasicType.FOLDER });
	
	    	if (p != null) {
	    		result = new BaseDO();
	    		result.setTypeName(fragmentName);
	    		convertFragmentAttributes(p, result, attributeView);
	    	}   	
    	return result;
    	
		} catch (DfIdNotFoundException e) {
			logger.error("findById id={} id does not exists", id, e);
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		} catch (DfException e) {
			logger.error("Object find failure id={}", new Object[] { id }, e);
			throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
					new Object[] { "Object find failure id=" + id }), e.getMessage(), e);
		}
	}

	public BaseDO findFragmentByContentId(String id, String typeName, String fragmentName, AttributeView attributeView) {
		BaseDO result = null;
    	try {
	    	// Same as findFragmentByBOId but passes null base types, as the content paths do.
	    	PersistentObject p = dfcPersistentManager.getObjectById(id, getfragmentAttributesView(fragmentName), false,
	    			null);
	
	    	if (p != null) {
	    		result = new BaseDO();
	    		result.setTypeName(fragmentName);
	    		convertFragmentAttributes(p, result, attributeView);
	    	}   	
    	return result;
    	
		} catch (DfIdNotFoundException e) {
			logger.error("findById id={} id does not exists", id, e);
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		} catch (DfException e) {
			logger.error("Object find failure id={}", new Object[] { id }, e);
			throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR",
					new Object[] { "Object find failure id=" + id }), e.getMessage(), e);
		}
	}

    public Page<BaseDO> getNetworkLocations(CommonParams params){
         
        // Paged network location query. A client filter is applied only when non-empty, rows are
        // loaded with the full view, and each row is converted with the caller's view.
        PagedQueryTemplate query = new NetworkLocationsQueryTemplate();  
        Page<BaseDO> pageToReturn = null;
        ObjectCollectionManager<NetworkLocation> collectionManager = new ObjectCollectionManagerImpl<NetworkLocation>(
                NetworkLocation.class);
        try{
            String filters = params.getFilterQualification();
            if(!StringUtils.isEmpty(filters))
            {
                query.filter(filters);
            }    
      
            query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());

            CollectionResult<NetworkLocation> collectionResult = collectionManager.getPagedCollection(query.getQuery(),
                    PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params.getPagingParam()
                            .getItemsPerPage(), AttributeView.ALL);
            
            boolean includeTotal = params.getPagingParam().isIncludeTotal();
            
            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }
            
            
            Page<NetworkLocation> page = new Page<NetworkLocation>(collectionResult.getItems(), totalCount,
                    params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
                    collectionResult.hasMore());

            List<BaseDO> list = new LinkedList<BaseDO>();
            List<NetworkLocation> networkLocations = page.items();
            BaseDO baseD0 = null;
            for (NetworkLocation networkLocation : networkLocations) {
                baseD0 = new BaseDO();
                baseD0.setTypeName(BuiltInType.NETWORK_LOCATION.value());
                convert(networkLocation, baseD0, params.getAttributeView());
                list.add(baseD0);
            }
            pageToReturn = new Page<BaseDO>(list, page.total(), page.page(), page.itemsPerPage(), collectionResult.hasMore());

            return pageToReturn;
        } catch (DfException e) {
            logger.error("error fetching network locations", e);
            if(e.getMessageId().equals("DM_QUERY_E_NOT_ATTRIBUTE")){
                logger.error("error fetching networklocations", e);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_INVALID_ATTR_NAME"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
            
        }
    }
    
    public BaseDO getNetworkLocationById(String objectId,CommonParams params){
        try{
            // Returns null when the manager returns no object; an error whose message id is
            // E_RESOURCE_NOT_FOUND maps to NOT_FOUND.
            PersistentObject networkLocation = dfcPersistentManager.getObjectById(objectId, params.getAttributeView(), false,
                    new BasicType[] { BasicType.SYS_OBJECT });
            if (networkLocation == null) {
                return null;
            }
            BaseDO baseD0 = new BaseDO();
            baseD0.setTypeName(BuiltInType.NETWORK_LOCATION.value());
            convert(networkLocation, baseD0, params.getAttributeView());
            return baseD0;
        } catch (DfException e) {
            logger.error("error fetching network locations", e);
            if(e.getMessageId().equals("E_RESOURCE_NOT_FOUND")){
                logger.error("error fetching networklocations", e);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
            
        }
    }
 
    public Page<BaseDO> getVersionHistory(String objectId, CommonParams params){
        // Resolved before the try, so its errors are already DaoExceptions from getChronicleId.
        String chronicleId = getChronicleId(objectId); 
        // Lists the whole version series of the object's chronicle; the template receives an empty
        // label list and false as given.
        PagedQueryTemplate query = new VersionSeriesQueryTemplate(chronicleId, Collections.<String>emptyList(), false);          
        String filters = params.getFilterQualification();
        if(!StringUtils.isEmpty(filters))
        {
            query.filter(filters);
        } 
       
        query.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());
        Page<BaseDO> pageToReturn = null;
        ObjectCollectionManager<SysObject> collectionManager = new ObjectCollectionManagerImpl<SysObject>(
        		SysObject.class);
        try{
            CollectionResult<SysObject> collectionResult = collectionManager.getPagedCollection(query.getQuery(),
                    PagedQueryTemplate.hasRangeSupport(), params.getPagingParam().getPage(), params.getPagingParam()
                            .getItemsPerPage(), AttributeView.ALL);
            
            boolean includeTotal = params.getPagingParam().isIncludeTotal();
            
            Integer totalCount = 0;
            if (includeTotal) {
                totalCount = collectionManager.count(query.getCountQuery());
            } else {
                totalCount = null;
            }
            
            
            Page<SysObject> page = new Page<SysObject>(collectionResult.getItems(), totalCount,
                    params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
                    collectionResult.hasMore());

            List<BaseDO> list = new LinkedList<BaseDO>();
            List<SysObject> objectsList = page.items();
            BaseDO baseD0 = null;
            // Versions are converted into plain BaseDOs with the caller's view and no type
            // labelling.
            for (SysObject sysObject : objectsList) {
                baseD0 = new BaseDO();
                convert(sysObject, baseD0, params.getAttributeView());
                list.add(baseD0);
            }
            pageToReturn = new Page<BaseDO>(list, page.total(), page.page(), page.itemsPerPage(), collectionResult.hasMore());
            return pageToReturn;
            
        } catch (DfException e) {
            logger.error("Error while fetching version history ", e + " for object :"+objectId);
            if(e.getMessageId().equals("DM_QUERY_E_NOT_ATTRIBUTE")){
                logger.error("error fetching version history", e + " for object :"+objectId);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_INVALID_ATTR_NAME"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
        }  
    }

    /**
     * Reads i_chronicle_id with the default view, and returns null when the manager returns no
     * object.
     */
    private String getChronicleId(String objectId) {
        try{
            
            PersistentObject persistentObject = dfcPersistentManager.getObjectById(objectId, AttributeView.DEFAULT, false,
                    new BasicType[] { BasicType.SYS_OBJECT });    
            if (persistentObject == null) {
                return null;
            } else {
                return (String)persistentObject.getAttributeByName("i_chronicle_id");
            }
        } catch (DfException e) {
            logger.error("error fetching version ", e);            
            if(e.getMessageId().equals("DM_QUERY_E_NOT_ATTRIBUTE")){
                logger.error("error fetching networklocations", e);
                throw new DaoException("NOT_FOUND", messages.getMessage("E_INVALID_ATTR_NAME"), e
                        .getMessage(), e);
            } else {
                throw new DaoException("E_ECM_OPERATION_ERROR", messages
                        .getMessage("E_ECM_OPERATION_ERROR"), e);
            }
            
        }
    }    
    
    public UserPreferencesDO retrieveUserPreferences(String applicationName) {
        Properties userPreferences = new Properties();
        UserPreferencesDO userPreferencesDO = new UserPreferencesDO();
        userPreferencesDO.setTypeName(BuiltInType.PREFERENCES.value());
        // The delegation settings come from the repository user object and are present even when
        // no preferences object is stored.
        loadTaskDelegateOptions(userPreferencesDO);
        PersistentObject persistentObject = getUserPreferences(applicationName);

        if (persistentObject != null) {
            // With enforceContent false, an object without content returns null instead of
            // throwing.
            ContentDO content = downloadContent(persistentObject.getId(), false);
            try {
                if (content != null) {

                    userPreferences.load(content.getContent());
                    userPreferencesDO.setId(persistentObject.getId());

                    String typeKey = Utils.getTypeKey(ResourceRuntimeCategory.PREFERENCES_CATEGORY.value(), BuiltInType.PREFERENCES.value());
                    BaseTypeDefinitionDO definition = definitionDao.find(typeKey);
                    // Only properties declared in the preferences type definition are copied.
                    // Booleans pass through parseBoolean, strings are copied as is, and other
                    // property types are skipped.
                    for (PropertyDefinitionDO prop : definition.getProperties()) {
                        String propertyName = prop.getName();

                        if (userPreferences.getProperty(propertyName) != null) {
                            switch (prop.getType()) {
                            case BOOLEAN:
                                // Normalised through parseBoolean: a stored 'TRUE' becomes 'true',
                                // and 'yes' becomes 'false'.
                                userPreferencesDO.addProperty(propertyName).setValue(
                                        String.valueOf(Boolean.parseBoolean(userPreferences.getProperty(propertyName))));
                                break;
                            case STRING:
                                userPreferencesDO.addProperty(propertyName).setValue(userPreferences.getProperty(propertyName));
                                break;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            } finally {
                // The content stream is closed whether loading succeeded or failed; a load failure
                // is only logged.
                if (content != null && content.getContent() != null) {
                    IOUtils.closeQuietly(content.getContent());
                }
            }

        }
        return userPreferencesDO;
    }

    /**
     * Reads the workflow-disabled flag and delegate user from the session's current user
     * (getUser(null)); failures are only logged.
     */
    private void loadTaskDelegateOptions(UserPreferencesDO userPreferencesDO) {
        IDfSession session = getSession();

        try {
            IDfUser dfUser = session.getUser(null);
            userPreferencesDO.addProperty(DELEGATE_TASK).setValue(String.valueOf(dfUser.isWorkflowDisabled()));
            userPreferencesDO.addProperty(DELEGATE_TO_USER).setValue((dfUser.getUserDelegation()));
        } catch (DfException e) {
            logger.error(e.getMessage(), e);
        } finally {
            release(session);
        }
    }

    /**
     * Keeps only declared preference properties, pushes the delegation pair to the user object,
     * then stores all kept properties as text content. A new sysobject is created in the user's
     * default folder when none exists; otherwise the existing object's primary content is
     * replaced.
     */
    public UserPreferencesDO updateUserPreferences(String applicationName, UserPreferencesDO preferences) {
        Properties userPreferences = new Properties();
        String typeKey = Utils.getTypeKey(ResourceRuntimeCategory.PREFERENCES_CATEGORY.value(), BuiltInType.PREFERENCES.value());
        BaseTypeDefinitionDO definition = definitionDao.find(typeKey);
        for (PropertyDefinitionDO d : definition.getProperties()) {
            String propertyName = d.getName();
            PropertyDO property = preferences.getProperty(propertyName);
            if (property != null) {
                userPreferences.put(propertyName, property.getValue());
            }
        }
        try {
            saveTaskDelagateOptions(userPreferences);

            PersistentObject persistentObject = getUserPreferences(applicationName);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The properties are serialised in memory and written as 'crtext' primary content with
            // CheckinPolicy.SAME_VERSION.
            userPreferences.store(output, null);
            ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
            if (persistentObject == null) {
                UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
                String parentFolderId = (String) user.getMandatoryAttribute("default_folder");
                String userLoginName = RepositoryContextHolder.getLoginName();
                String objName = UserPreferencesQueryBuilder.getUserPreferencesObjectName(applicationName, userLoginName);
                SysObject newObjectToCreate = new SysObject();
                newObjectToCreate.setType(BasicType.SYS_OBJECT.value());
                newObjectToCreate.addAttribute(new Attribute(CommonFields.OBJECT_NAME.getName(), objName));

                SysObject result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, true,
                        AttributeView.NONE);
                dfcContentManager.setPrimaryContent(result.getId(), input, null, "crtext", 0, true, CheckinPolicy.SAME_VERSION, null);
            } else {
                dfcContentManager.setPrimaryContent(persistentObject.getId(), input, null, "crtext", 0, true, CheckinPolicy.SAME_VERSION,
                        null);
            }
        } catch (Exception e) {
            // Save errors are only logged; the method still returns a fresh read of whatever is
            // stored.
            logger.error(e.getMessage(), e);
        }

        return retrieveUserPreferences(applicationName);
    }

    private void saveTaskDelagateOptions(Properties userPreferences) {
        IDfSession session = getSession();
        try {
            IDfUser dfUser = session.getUser(null);
            String isWorkFlowDisabled = userPreferences.getProperty(DELEGATE_TASK);
            String userDelegation = userPreferences.getProperty(DELEGATE_TO_USER);
            // Both delegation keys must be present, or the user object is left unchanged.
            if (isWorkFlowDisabled != null && userDelegation != null) {
                dfUser.setWorkflowDisabled(Boolean.parseBoolean(isWorkFlowDisabled));
                dfUser.setUserDelegation(userDelegation);
                dfUser.save();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            release(session);
        }
    }

    /**
     * Finds the stored preferences object by a qualification built from the application, login
     * name and default folder. Any error is logged and yields null, which callers treat as no
     * stored preferences.
     */
    private PersistentObject getUserPreferences(String applicationName) {
        PersistentObject persistentObject = null;
        try {
            UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
            String parentFolder = (String) user.getMandatoryAttribute("default_folder");
            String userLoginName = RepositoryContextHolder.getLoginName();
            String qualStr = UserPreferencesQueryBuilder.getUserPreferencesQualification(applicationName, userLoginName, parentFolder);
            persistentObject = dfcPersistentManager.getObjectByQualification(qualStr, AttributeView.DEFAULT, PersistentObject.class);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return persistentObject;
    }

    public ViewerRuntimeContext getRuntimeContext(String objectId, String contentType, long contentSize, String renditionFormat,
            int pageNum, String pageModifier, String networkLocationId) {
        logger.debug(
                "Creating ViewerRuntimeContext instance with object id: {} contentType: {} contentSize: {} renditionFormat: {} pageNum: {} pageModifier: {} netowrkLocation: {}",
                objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier, networkLocationId);
        // Every viewer context built from an object id first checks that the object can be loaded;
        // each context wraps the same session source in a new DctmRepositorySession and passes the
        // current login name.
        validateViewerIdAndType(objectId);
        return new DctmRestViewerRuntimeContext(new DctmRepositorySession(dfcSessionRepository), objectId, contentType, contentSize,
                renditionFormat, pageNum, pageModifier, RepositoryContextHolder.getLoginName(), networkLocationId);
    }

    public ViewerRuntimeContext getRuntimeContext(String objectId) {
        logger.debug("Creating ViewerRuntimeContext instance with object id: {}", objectId);
        validateViewerIdAndType(objectId);
        return new DctmRestViewerRuntimeContext(new DctmRepositorySession(dfcSessionRepository), objectId, RepositoryContextHolder.getLoginName());
    }

    public ViewerRuntimeContext getRuntimeContext(String localFilepath, String contentType) {
        logger
                .debug("Creating ViewerRuntimeContext instance with local file: {} contentType: {}", localFilepath, contentType);
        // The local-file variant skips the repository existence check because no object id is
        // involved.
        return new DctmRestViewerRuntimeContext(new DctmRepositorySession(dfcSessionRepository), localFilepath, contentType,
                RepositoryContextHolder.getLoginName());
    }

    public ViewerRuntimeContext getRuntimeContext(String objectUri, String objectId, String objectType, String contentType,
            long contentSize, String renditionFormat, int pageNum, String pageModifier, String networkLocationId) {
        validateViewerIdAndType(objectId);
        return new DctmRestViewerRuntimeContext(new DctmRepositorySession(dfcSessionRepository), objectUri, objectId, contentType,
                contentSize, renditionFormat, pageNum, pageModifier, RepositoryContextHolder.getLoginName(), networkLocationId);
    }

    public ViewerRuntimeContext getRuntimeContext(String objectUri, String objectId, String objectType) {
        validateViewerIdAndType(objectId);
        return new DctmRestViewerRuntimeContext(new DctmRepositorySession(dfcSessionRepository), objectUri, objectId, objectType,
                RepositoryContextHolder.getLoginName());
    }

    /**
     * Only existence is checked; a null lookup and any repository error both become
     * E_RESOURCE_NOT_FOUND.
     */
    private void validateViewerIdAndType(String objectId) {
        try {
            PersistentObject p = dfcSysObjectManager.getObjectById(objectId, AttributeView.DEFAULT, false, false,
                    null);
            if (p == null) {
                logger.error("findById id={} id does not exists", objectId);
                throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"));
            }
        } catch (DfException e) {
            logger.error("findById id={} id does not exists", objectId, e);
            throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
        }
    }

    /**
     * Joins every label except CURRENT with commas and strips the leading comma. [CURRENT, draft]
     * gives 'draft', [CURRENT] alone gives an empty string, and no labels gives null.
     */
    private String getCustomVersionLabels(PropertyDO propertyDO) {
        String result = null;
        if (null != propertyDO && propertyDO.getValues() != null && propertyDO.getValues().size() > 0) {
            List<String> versionLablesList = propertyDO.getValues();
            result = "";
            for (String currLabel : versionLablesList) {
                if (!currLabel.equals("CURRENT")) {
                    result += "," + currLabel;
                }
            }
            result = result.replaceFirst(",", "");
        }
        return result;
    }

    /**
     * The match is exact and case-sensitive, so 'current' does not set makeCurrent.
     */
    private boolean isCurrentLableExists(PropertyDO propertyDO) {
        boolean result = false;
        if (null != propertyDO && propertyDO.getValues() != null && propertyDO.getValues().size() > 0) {
            List<String> versionLablesList = propertyDO.getValues();

            for (String currLabel : versionLablesList) {
                if (currLabel.equals("CURRENT")) {
                    result = true;
                }
            }
        }
        return result;
    }

    private String getMessage(String errorCode, String arg) {
        return messages.getMessage(errorCode, new Object[] { arg });
    }
    
    /**
     * Package-private wrapper returning the runtime engine's ValidationException built from the
     * given exception; used as the cause of attribute value failures.
     */
    com.emc.xcp.runtime.engine.handler.ValidationException getValidationException(Exception e) {
        return PersistenceDaoUtils.getValidationException(e);
    }

    /**
     * Dispatches on what Utils reads from the id: content ids go to findContentById, folder ids to
     * findFolderById, and all others to findBOById, each with the default view.
     */
    public BaseDO findObjectById(String id) {
        if (Utils.isContentType(id)) {
            CommonParams commonParams = new CommonParams();
            commonParams.setAttributeView(AttributeView.DEFAULT);
            return this.findContentById(id, commonParams);
        } else if (Utils.isFolderType(id)) {
            return this.findFolderById(id, AttributeView.DEFAULT);
        }
        return this.findBOById(id, AttributeView.DEFAULT);

    }

	/**
	 * Returns the basic permit and the upper-cased extended permit names for sysobjects, and null
	 * for other objects or malformed ids. Extended names 'execute_proc,change_location' become
	 * [EXECUTE_PROC, CHANGE_LOCATION].
	 */
	public Permissions getPermissions(String objectId) {
		Permissions permissions = null;
		try {
			IDfPersistentObject persistentObj = fetchDfcObject(objectId);
			if (persistentObj instanceof IDfSysObject) {
				int basic = ((IDfSysObject) persistentObj).getPermit();
				String extended = ((IDfSysObject) persistentObj).getXPermitNames(null);
				if (extended != null) {
					extended = extended.toUpperCase();
				}
				String[] extendedPermissions = StringUtils.split(extended, ",");
				List<String> extendedPerm = Arrays.asList(extendedPermissions);
				permissions = new Permissions(basic, extendedPerm);
			}
		} catch (DfException dfException) {
			throw new DaoException("E_ECM_SERVICE_ERROR", messages.getMessage("E_ECM_SERVICE_ERROR"),
					dfException.getMessage(), dfException);
		}
		return permissions;
	}
	
    @Override	    
    public IDfPersistentObject fetchDfcObject(String objectId){
        IDfId dfId = new DfId(objectId);
        IDfPersistentObject persistentObj = null;
        if(dfId.isObjectId()) {    
            IDfSession dfcSesion = getSession(false);
            try {
                persistentObj = dfcSesion.getObject(dfId);
            }catch(DfException dfException) {
                throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND", new Object[]{dfId}),
                    dfException.getMessage(), dfException);
            }finally {
                release(dfcSesion);
            }
        }
       return persistentObj;
    }

    /**
     * Creates a content-type object with no content stream, under the given or default folder. It
     * follows the createFolder flow, including the optional aspect transaction and the path-exists
     * message handling.
     */
    public String createContentlessObject(ContentDO content) {
        IDfSession session = null;
        try {
            session = getSession();
            String parentFolderId = content.getLocationId();           
            if (StringUtils.isBlank(parentFolderId)) {
                UserObject user = dfcUserManager.currentUser(AttributeView.DEFAULT);
                parentFolderId = (String) user.getAttributeByName("default_folder");
            }
            SysObject newObjectToCreate = convert(content);
            SysObject result = null;
            if (!content.getFragmentNameToFragmentAttributesMap().isEmpty()) {
                boolean txStartedHere = false;
                if (!session.isTransactionActive()) {
                    // Begin Tx since it is not started yet
                    txStartedHere = true;
                    beginTransaction();
                }
                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, false,
                        AttributeView.NONE);
                List<String> aspectNames = new ArrayList<String>();
                aspectNames.addAll(content.getFragmentNameToFragmentAttributesMap().keySet());
                mergeAllAspectAttributes(result, content.getFragmentNameToFragmentAttributesMap());
                aspectManager.attachAspects(result, aspectNames);
                dfcPersistentManager.updateObject(result, false, true, new BasicType[] { BasicType.SYS_OBJECT });
                if (txStartedHere) {
                    commitTransaction();
                }
            } else {
                result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, parentFolderId, false,
                        AttributeView.DEFAULT);
            }
            return result.getId();
        } catch (DfException e) {
            abortTransactionSilently(session);
            Throwable cause = e;
            if (e instanceof DfAttributeValueException) {
                cause = getValidationException(e);
            }
            String errorCode = getErrorCodeFromDfException(e);
            String errorMsg = null;
            logger.error("Contentless content create failure type={}", new Object[] { content.getTypeName() }, e);
            if (errorCode.equals("E_ECM_FOLDER_E_PATH_EXISTS")) {
                errorMsg = messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Contentless content create failure type="
                        + content.getTypeName() });
            } else {
                errorMsg = messages.getMessage(errorCode, new Object[] { "Folder create failure type=" + content.getTypeName() });
            }
            throw new DaoException(errorCode, errorMsg, e.getMessage(), cause);
        } finally {
            if (session != null) {
                DfcSessions.release(session);
            }
        }
    }    

    /**
     * Builds the repository-side object from a domain object using the type definitions; callers
     * cast the result to ContentfulObject when they attach content.
     */
    private SysObject convert(BaseDO baseDO) {
        return PersistenceDaoUtils.convert(baseDO, definitionDao);
    }

    /**
     * Merges the attribute values of each fragment in the map into the given object before it is
     * saved.
     */
    private PersistentObject mergeAllAspectAttributes(PersistentObject persistentObj, Map<String, BaseDO> collection) {
        return PersistenceDaoUtils.mergeAllAspectAttributes(persistentObj, collection);
    }

    /**
     * Maps a repository exception to the error key placed on the resulting DaoException.
     */
    private String getErrorCodeFromDfException(DfException dfException) {
        return PersistenceDaoUtils.getErrorCodeFromDfException(dfException);
    }
    
    /**
     * Categories in which findBOById relabels a request that addresses an object through another
     * type; the list is rebuilt on every call.
     */
    private List<String> getCategoriesForCannonical(){
        List<String> categories = new ArrayList<String>();
        categories.add(ResourceRuntimeCategory.BUSINESS_OBJECTS_CATEGORY.value());
        categories.add(ResourceRuntimeCategory.CONTENTS_CATEGORY.value());
        categories.add(ResourceRuntimeCategory.FOLDERS_CATEGORY.value());
        categories.add(ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value());
        categories.add(ResourceRuntimeCategory.LW_CONTENTS.value());
        return categories;
    }
}
