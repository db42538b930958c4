/*
 * Computes the hypermedia links (a relation name plus an href) returned with a repository
 * resource, and decides for each relation declared on the resource's type definition whether the
 * caller may see it. getLinks first resolves a type definition for the object and reads the
 * caller's basic and extended permission from it. It then derives edit, content and message-aspect
 * flags and walks the definition's link relations through one switch, which calls a small builder
 * for each relation. Every builder prefixes the context path that init copies from the server
 * configuration into a field, so init must run before any builder. Some decisions reach the
 * repository through a DFC session, the persistence facade or the lightweight-object DAO, and a
 * DfException there is logged and rethrown as a DaoException.
 */
package com.emc.xcp.rest.core.security.service.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionPolicy;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.model.VersionPolicy;
import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.domain.Permissions;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.ProcessTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RelationTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.TaskTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.LWMaterializationBehavior;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;
import com.emc.xcp.rest.core.process.domain.ActionDO;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.security.domain.Link;
import com.emc.xcp.rest.core.security.service.LinkRelation;
import com.emc.xcp.rest.core.security.service.LinkRelationService;
import com.emc.xcp.rest.search.model.SearchResultRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

/**
 * Link relation has all the system level business rules.
 */
@Service
public class LinkRelationServiceImpl implements LinkRelationService
{

  /**
   * Resolves type definitions by type key or by type name. getLinks and the self, edit, delete,
   * canonical, related-source, related-target and shared-parent builders all depend on it.
   */
  @Autowired private DefinitionDao definitionDao;

  /**
   * Supplies the localized text for the DaoException messages raised on unsupported relations and
   * on repository failures.
   */
  @Autowired private MessageSourceAccessor messages;

  /**
   * Gives access to repository sessions, the current user's superuser flag and raw DFC object
   * fetches, used by the version-policy, aspect and private-parent checks.
   */
  @Autowired PersistenceFacade dao;

  /**
   * Answers lightweight-object questions: which object is the shared parent of a given object, and
   * whether an object is materialized.
   */
  @Autowired
  LWObjectsDao lwDao;

  /**
   * Source of the context path that init copies into contextPath.
   */
  @Autowired
  private ServerConfigurationService configuration;

  private static final Logger logger = LoggerFactory.getLogger(LinkRelationServiceImpl.class);
  /**
   * Prefix for every href built here. It starts empty and is overwritten by init on each call to
   * getLinks or getSelfLink. Builders append segments straight after it without adding a
   * separator, so the configured path has to end with one for the hrefs to be well formed.
   */
  private String contextPath = "";

  // relative path for link relation
  private static final String TYPES = "types";
  /**
   * Fixed resource paths appended directly after contextPath. PROCESSES and TASKS end in a slash
   * because a name is concatenated straight onto them, and the version entries carry their own
   * query string.
   */
  private static final String PRODUCT_INFO = "products/xcp_product_info";
  private static final String APPLICATION_CONFIGURATION = "application-configurations/xcp_application_configuration";
  private static final String PROCESSES = "processes/";
  private static final String APPLICATION_PROJECTS = "projects/xcp_project";
  private static final String APPLICATION = "application";
  private static final String DEFAULTS = "defaults";
  private static final String RELATIONSHIPS = "relationships";
  private static final String TASKS = "tasks/";
  private static final String BUSINESS_OBJECTS = "business-objects";
  private static final String MEMBERS = "members/xcp_member";
  private static final String MEDIA = "media";
  /**
   * The check-in targets differ only in the version-policy query value, so all four check-in
   * builders share one path shape: category/name/id/ followed by one of these.
   */
  private static final String CURRENT_VERSION = "versions?version-policy=current-version";
  private static final String NEXT_MINOR_VERSION = "versions?version-policy=next-minor";
  private static final String NEXT_MAJOR_VERSION = "versions?version-policy=next-major";
  private static final String BRANCH_VERSION = "versions?version-policy=branch-version";
  private static final String VERSIONS = "versions";
  private static final String LOCK = "lock";
  private static final String STATUS = "status";
  private static final String PREFERENCES = "preferences/xcp_preference";
  private static final String CURRENTUSER = "currentuser";
  private static final String FORMATS = "formats/xcp_format";
  private static final String REPOSITORY = "repositories/xcp_repository";
  private static final String QUEUES = "queues/xcp_queue";
  /**
   * Declared as Object rather than String. StringBuffer.append(Object) writes the string form of
   * its argument, so getTemplateLink still produces the same text.
   */
  private static final Object TEMPLATES = "templates/xcp_template";
  private static final String CABINETS = "cabinets/dm_cabinet";
  private static final String NETWORK_LOCATIONS = "network-locations/xcp_network_location";
  private static final String VIEWERS = "viewers";
  private static final String VIEW = "view";

  // for relation search result rows
  private static final String PARENT_ID = "parent_id";
  /**
   * Target-side counterpart of PARENT_ID: a relation search row that lacks this property gets no
   * relatedTarget link.
   */
  private static final String CHILD_ID = "child_id";

  /**
   * The aspect that isMDMOAspectAttached looks for, both among the definition's fragments and
   * among the aspects actually attached to the repository object.
   */
  private static final String MDMO_MESSAGE_ASPECT = "mdmo_message_aspect";
  /**
   * Content type value that triggers the repository aspect lookup, just as a missing content type
   * does.
   */
  private static final String MSG = "msg";
  private static final String CONTENT_TYPE = "a_content_type";



  /**
   * Refreshes contextPath from configuration. The public entry points call it first because the
   * private builders read the field and never call it themselves.
   */
  private void init()
  {
    contextPath = configuration.getContextPath();
  }


  /**
   * Builds a VersionPolicy from the repository object's own DFC version policy, but only for
   * ContentDO and SearchResultRow inputs. Any other input yields null, which makes every check-in
   * case in getLinks skip its link. The four canVersion codes 0 to 3 are copied one-to-one into
   * allow, so VersionPolicy receives the same code numbers that DFC reports. A session is opened
   * for the lookup and released in finally, whether or not the fetch succeeds.
   */
  private VersionPolicy getVersionPolicy(BaseDO baseDO)
  {
    VersionPolicy versionPolicy = null;
    if(baseDO instanceof ContentDO || baseDO instanceof SearchResultRow) {
        IDfSession session = null;
        try {
            session = dao.getSession();
            IDfSysObject dfcObject = (IDfSysObject)session.getObject(new DfId(baseDO.getId()));
            versionPolicy = new VersionPolicy();
            IDfVersionPolicy dfcPolicy = dfcObject.getVersionPolicy();
            if(dfcPolicy.canVersion( 0 ))
                versionPolicy.allow(0);
            if(dfcPolicy.canVersion( 1 ))
                versionPolicy.allow(1);
            if(dfcPolicy.canVersion( 2 ))
                versionPolicy.allow(2);
            if(dfcPolicy.canVersion( 3 ))
                versionPolicy.allow(3);
        } catch (DfException e) {
            // A DfException is logged and rethrown as an unchecked DaoException carrying
            // E_ECM_OPERATION_ERROR, so the checked exception does not escape the link methods.
            logger.error("findContentById id={} version policy fetch faiure", new Object[]{baseDO.getId()},e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] { String.format("findContentById id=%s version policy fetch faiure",baseDO.getId()) }),
                    e.getMessage(), e);
        } finally {
            // The session is released only when one was obtained, so a failure inside getSession
            // itself leaves nothing to release.
            if(session!=null)
                DfcSessions.release(session);
        }

    }
    return versionPolicy;
  }


  /**
   * True only when the definition is shareable, the object has a non-blank id, and its
   * i_sharing_type property is present with a value other than the fixed constant. A missing
   * property or a blank id gives false. When it is true, getLinks withholds checkout and all
   * check-in links. This check reads the property from the BaseDO without contacting the
   * repository.
   */
  private boolean isSharedParent(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    boolean isShared =false;
      if(definition.isShareable()){
          if (StringUtils.isNotBlank(baseDO.getId())) {
              PropertyDO p = baseDO.getProperty("i_sharing_type");
              if(p!=null){
                  if(p.getValue().equals("0000000000000000")==false){isShared =true;}
              }
          }
      }
    return isShared;
 }

  /**
   * True when a shareable definition in the contents category describes an object whose
   * i_chronicle_id differs from its own id. For example, id A with chronicle id B gives true,
   * while chronicle id A gives false. A missing property, a blank id or another category also
   * gives false. Only the addLightWeightObjects case consults it.
   */
  private boolean isSharedParentVersioned(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    boolean isVersioned =false;
      if(definition.isShareable()&&definition.getCategory().equals(ResourceRuntimeCategory.CONTENTS_CATEGORY.value())){
          if (StringUtils.isNotBlank(baseDO.getId())) {
              PropertyDO p = baseDO.getProperty("i_chronicle_id");
              if(p!=null){
                  if(p.getValue().equals(baseDO.getId())==false){isVersioned =true;}
              }
          }
      }
    return isVersioned;
 }


  /**
   * Returns an empty collection when no definition is found or the definition declares no link
   * relations. Otherwise the type link comes first, followed by links for the declared relations
   * in declaration order. With showPermissions false, permission stays at -1 and every permission
   * threshold fails. Only links that depend on object state alone can then appear, such as comment
   * rights, applicable process or task actions, or superuser status.
   */
  @Override
  public Collection<Link> getLinks(BaseDO baseDO, boolean showPermissions)
  {
    init();
    Collection<Link> result = new ArrayList();

    // Definition lookup falls through three steps. A task is first looked up under the tasks
    // category with its type key. Then any object is looked up by its type name, and as a last
    // resort the default key from Utils.getTypeKey() is used.
    BaseTypeDefinitionDO definition = null;

    if (baseDO instanceof TaskDO){
      definition = definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.TASKS_CATEGORY.value(), baseDO.getTypeKey()));
    }

    if (definition == null) {
      definition = definitionDao.locateTypeByTypeName(baseDO.getTypeName());
    }

    if (definition == null) {
      definition = definitionDao.find(Utils.getTypeKey());
    }

    if (definition != null && CollectionUtils.isEmpty(definition.getLinkRelations()) == false) {
      result.add(getTypeLink(definition));

        // The value -1 means no permission information. It stays at -1 when showPermissions is
        // false or the object carries no Permissions object.
        int permission = -1;
        List<String> extendedPerm = new ArrayList();
        // Set only when the basic level is below 7 but the extended list grants DELETE_OBJECT, and
        // the delete case then lets the object through as if the basic level allowed deletion. For
        // example, basic level 6 with DELETE_OBJECT sets it to true. Basic level 7 leaves it false
        // because the basic level already qualifies.
        boolean xDeletePermission = false;

        /*
        showPermissions : controls whether permissions are evaluated.
             */
        Permissions permissionObject = null;
        permissionObject = baseDO.getPermissions();
        if (showPermissions && permissionObject != null) {
            permission = permissionObject.getBasic();
            extendedPerm = permissionObject.getExtend();
        /*
         * If Basic permission is below DELETE then
         * delete Object permission may be given by extended permission
         */
            if (permission<7&&CollectionUtils.isNotEmpty(extendedPerm) && extendedPerm.contains("DELETE_OBJECT")) {
                xDeletePermission = true;
            }

        }
      // Defaults are no content file, editable and no message aspect. These flags are recalculated
      // only when showPermissions is true, because the aspect check can open a repository session.
      // With showPermissions false, the permission gates that read them fail anyway.
      boolean hasContentFile = false;
      boolean canEdit = true;
      boolean isMDMOAttached = false;
        if(showPermissions){
            hasContentFile = hasContent(baseDO, definition);

            // A lightweight object loses the links that depend on canEdit (checkout, check-in and
            // add comment) when its materialization behavior is DISALLOW. It also loses them when
            // materialization happens only ON_REQUEST and this object is not yet materialized.
            if(definition.isLightWeight()){
                LWMaterializationBehavior behavior = definition.getMaterializationBehavior();
                if(behavior.equals(LWMaterializationBehavior.DISALLOW)){
                    canEdit = false;
                } else if(behavior.equals(LWMaterializationBehavior.ON_REQUEST)&&!baseDO.isMaterialized()){
                    canEdit = false;
                }
            }

            isMDMOAttached =isMDMOAspectAttached(baseDO,definition);

        }

      //Lazy init.
      VersionPolicy versionPolicy = null;

      LinkRelation rel = null;
      // Each declared relation string is parsed to a LinkRelation. An unparsable string, or a
      // parsed relation with no case below, raises E_ECM_UNSUPPORTED_LINK_RELATION_TYPE, so one
      // bad entry aborts the whole call instead of being skipped.
      for (String t : definition.getLinkRelations()) {
        rel = LinkRelation.parse(t);
        if (rel == null) {
          throw new DaoException("E_ECM_UNSUPPORTED_LINK_RELATION_TYPE", messages.getMessage("E_ECM_UNSUPPORTED_LINK_RELATION_TYPE", new Object[] { t }));
        }
        else {
          switch (rel) {
            // The type and defaults relations add nothing here because the type link was already
            // added before the loop. markread and collection further down are likewise accepted
            // without output.
            case type:
              break;
            case defaults:
              break;
            case self:
              // The application configuration object gets no self link.
              if (baseDO.getTypeName().equals(BuiltInType.APPLICATION_CONFIGURATION.value()) == false) {
                result.add(getSelfLink(definition, baseDO));
              }

              break;
            case about:

              result.add(getAboutLink(definition, baseDO));
              break;
            case edit:
              boolean showEditLink = false;
              // Edit needs level 6, and on a shareable definition it is further limited to objects
              // that isPrivateParent confirms in the repository. Below level 6, a comment decides
              // through its own canEdit. A task gets a task edit link, which points at its status
              // resource, when taskEdit is among its applicable actions.
              if (permission >= 6) {
                //If the object is not shareable
                //then user with write permission can edit.
                if (definition.isShareable() == false) {
                    showEditLink = true;
                }else{
                    //for shared object only the private parent can be edited.
                    if(isPrivateParent(baseDO))showEditLink=true;
                 }
              } else if (baseDO instanceof CommentDO && ((CommentDO) baseDO).canEdit()) {
                showEditLink = true;
              } else if (baseDO instanceof TaskDO) {
                //Edit Task depends on the applicable actions.
                if(isApplicableAction(LinkRelation.taskEdit, baseDO)){
                    result.add(getTaskEditLink(definition, baseDO));
                }
              }
              if (showEditLink == true) {
                result.add(getEditLink(definition, baseDO));
              }
              break;
            case canonical:
              // A canonical link appears only for an object that carries an original type name.
              if(baseDO.getOrigTypeName()!=null){
                result.add(getCanonicalLink(definition, baseDO));
              }
              break;

            case delete:
              boolean canDelete = false;
              // Delete has two routes. Below level 7 without the extended DELETE_OBJECT grant,
              // only a comment that allows deletion, or a relation object at level 4 or more,
              // qualifies. Otherwise the object qualifies, unless its definition is shareable and
              // it is not a private parent. For example, permission -1 on a deletable comment
              // still yields a delete link.
              if (permission < 7 && xDeletePermission == false) {
                if (baseDO instanceof CommentDO && ((CommentDO) baseDO).canDelete()) {
                  canDelete = true;
                }else if (definition instanceof RelationTypeDefinitionDO && permission >= 4) {
                  //If user has RELATE permission, then user can delete relation
                  canDelete = true;
                }
              }else{
                //for shared object check with delete permission.
                 if(definition.isShareable() == true){
                    if(isPrivateParent(baseDO)){
                       canDelete = true;
                    }
                  }else{
                      canDelete = true;
                  }
              }
              if (canDelete == true) {
                result.add(getDeleteLink(definition, baseDO));
              }
              break;
            case relations:
              // Needs level 4. It adds one relations link for each target relative and then one
              // for each source relative, each filtered to this object's id.
              if (permission >= 4) {
                if (CollectionUtils.isNotEmpty(definition.getTargetRelatives())) {
                  for (String relationName : definition.getTargetRelatives()) {
                    result.add(getRelationsLink(definition, baseDO, relationName, "target"));
                  }
                }
                if (CollectionUtils.isNotEmpty(definition.getSourceRelatives())) {
                  for (String relationName : definition.getSourceRelatives()) {
                    result.add(getRelationsLink(definition, baseDO, relationName, "source"));
                  }
                }
              }
              break;

            case relatedSource:
              // A RelationDO supplies the source id directly. A search row needs a parent_id
              // property, and a row without it gets no link.
              if (baseDO instanceof RelationDO) {
                result.add(getRelatedSourceLink(definition, baseDO));
              } else if (baseDO instanceof SearchResultRow && baseDO.getProperty(PARENT_ID) != null) {
                result.add(getSearchResultRowRelTypeSourceLink(definition, baseDO));
              }
              break;
            case relatedTarget:
              if (baseDO instanceof RelationDO) {
                result.add(getRelatedTargetLink(definition, baseDO));
              } else if (baseDO instanceof SearchResultRow && baseDO.getProperty(CHILD_ID) != null) {
                result.add(getSearchResultRowRelTypeTargetLink(definition, baseDO));
              }
              break;
            case editMedia:
              // Edit media needs level 6 and an object that is either unlocked or locked by the
              // current user, with the user names compared ignoring case.
              if (permission >= 6) {
                  if(StringUtils.isEmpty(baseDO.getLockOwner()))
                    result.add(getEditMediaLink(definition, baseDO));
                  else if(StringUtils.equalsIgnoreCase(baseDO.getLockOwner(),RepositoryContextHolder.getUserName()))
                  {
                    result.add(getEditMediaLink(definition, baseDO));
                  }
              }
              break;


            case checkout:
              // Checkout needs level 5, an editable object, no message aspect and no shared
              // parent. It is offered only while nobody holds the lock.
              if (permission >= 5 && canEdit==true && isMDMOAttached==false && isSharedParent(definition, baseDO) == false) {
                if (StringUtils.isEmpty(baseDO.getLockOwner()))
                  //checkout needs permission level 5 and no shared parent.
                  result.add(getCheckoutLink(definition, baseDO))
                  ;
              }
              break;

            case cancelCheckout:
              // Operator precedence groups this condition as (level 5 and the lock owned by the
              // current user) or superuser. A superuser therefore sees cancel checkout on any
              // locked object, whatever its permission value.
              if (StringUtils.isNotEmpty(baseDO.getLockOwner())) {
                //Lock owner with permission or a superuser can cancel checkout.
                if (permission >= 5 && StringUtils.equalsIgnoreCase(baseDO.getLockOwner(), RepositoryContextHolder.getUserName())
                        || dao.getUser().isSuperUser() )
                  result.add(getCancelCheckoutLink(definition, baseDO))
                  ;
              }
              break;
            case checkInCurrentVersion:
              // All four check-in cases share the gate of an editable object, no message aspect
              // and no shared parent. Current, minor and major need level 6, and branch needs
              // level 5. The lock must be held by the current user unless the common request
              // parameters are recursive, in which case the lock test is bypassed.
              if (permission >= 6 && canEdit==true
                  && isMDMOAttached==false
                  && isSharedParent(definition, baseDO) == false) {
                if (StringUtils.isNotEmpty(baseDO.getLockOwner())
                    && StringUtils.equalsIgnoreCase(baseDO.getLockOwner(), RepositoryContextHolder.getUserName())
                    || Utils.getCommonParams().isRecursive()) {
                  // The policy is fetched by the first check-in case that reaches this point and
                  // is reused by the later ones. For content objects this means at most one
                  // repository session per call. A null policy, returned for objects that are
                  // neither ContentDO nor SearchResultRow, suppresses the link.
                  if(versionPolicy == null)
                    versionPolicy = getVersionPolicy(baseDO);
                  if(versionPolicy!=null &&versionPolicy.allowedSameVersion())
                      result.add(getCheckInCurrentVersionLink(definition, baseDO));
                  }
              }
              break;
            case checkInNextMinor:
              if (permission >= 6 && canEdit==true
                  && isMDMOAttached==false
                  && isSharedParent(definition, baseDO) == false) {
                if((StringUtils.isNotEmpty(baseDO.getLockOwner()) && StringUtils
                                .equalsIgnoreCase(baseDO.getLockOwner(), RepositoryContextHolder.getUserName()))
                                || Utils.getCommonParams().isRecursive()) {
                  if(versionPolicy == null)
                    versionPolicy = getVersionPolicy(baseDO);
                  if(versionPolicy!=null &&versionPolicy.allowedNextMinor())
                      result.add(getCheckInNextMinorVersionLink(definition, baseDO));
                  }
              }
              break;
            case checkInNextMajor:
              if (permission >= 6 && canEdit==true
                  && isMDMOAttached==false
                  && isSharedParent(definition, baseDO) == false) {
                if((StringUtils.isNotEmpty(baseDO.getLockOwner()) && StringUtils
                                .equalsIgnoreCase(baseDO.getLockOwner(), RepositoryContextHolder.getUserName()))
                                || Utils.getCommonParams().isRecursive()) {
                  if(versionPolicy == null)
                    versionPolicy = getVersionPolicy(baseDO);
                  if(versionPolicy!=null &&versionPolicy.allowedNextMajor())
                      result.add(getCheckInNextMajorVersionLink(definition, baseDO));
                  }
              }
              break;
            case checkInBranchVersion:
              if (permission >= 5 && canEdit==true
                  && isMDMOAttached==false
                  && isSharedParent(definition, baseDO) == false) {
                if((StringUtils.isNotEmpty(baseDO.getLockOwner()) && StringUtils
                    .equalsIgnoreCase(baseDO.getLockOwner(), RepositoryContextHolder.getUserName()))
                    || Utils.getCommonParams().isRecursive()) {
                  if(versionPolicy == null)
                      versionPolicy = getVersionPolicy(baseDO);
                  if(versionPolicy!=null && versionPolicy.allowedBranchVersion())
                      result.add(getCheckInBranchVersionLink(definition, baseDO));
                  }
              }
              break;
            case versionHistory:
              // Version history needs level 3.
              if (permission >= 3) {
                result.add(getVersionHistoryLink(definition, baseDO));
              }
              break;
            case downloadMedia:
              // Download needs level 3 and a content file as reported by hasContent.
              if (permission >= 3 && hasContentFile) {
                result.add(getDownloadMediaLink(definition, baseDO));
              }
              break;

            case objects:
              // Level 6, or the extended CHANGE_FOLDER_LINKS right, gives both the add-objects and
              // the list-objects links, which share one href. Level 2 alone gives only the list
              // link.
              if (permission >= 6 ||(extendedPerm!=null && extendedPerm.contains("CHANGE_FOLDER_LINKS"))) {
                result.add(getAddObjectsLink(definition, baseDO));
                result.add(getObjectsLink(definition, baseDO));
              } else if (permission >= 2) {
                result.add(getObjectsLink(definition, baseDO));
              }
              break;
            case userPreferences:
                // Offered on objects whose member_type is user, except the preferences object
                // itself.
                if(!baseDO.getTypeName().equals(BuiltInType.PREFERENCES.value()) && baseDO.getProperty("member_type").getValue().equals("user"))
                    result.add(getUserPreferencesLink());
                break;
            case networkLocations:
                if(!baseDO.getTypeName().equals(BuiltInType.NETWORK_LOCATION.value()))
                    result.add(getNetworkLocations());
                break;
            case viewers:
                if(!baseDO.getTypeName().equals("xcp_viewers"))
                    result.add(getViewerProfiles());
                break;

            case currentUser:
              if (!baseDO.getTypeName().equals("xcp_user"))
                  result.add(getCurrentUserLink());
              break;

            case members:
                // Non-user members, meaning objects where member_type is present and not user, get
                // a member link filtered to their own membership. The repository object, when it
                // reaches this branch, gets the unfiltered member listing instead.
                if(baseDO.getProperty("member_type")!=null && !baseDO.getProperty("member_type").getValue().equals("user"))
                  result.add(getMembersLink(definition, baseDO));
                else if(baseDO.getTypeName().equals(BuiltInType.REPOSITORY.value()))
                    result.add(getRawMembersLink(definition, baseDO));
                break;
            case potentialMembers:
                // Potential members are listed for any object whose member_type is not user.
                if(!baseDO.getProperty("member_type").getValue().equals("user"))
                    result.add(getPotentialMembersLink(definition, baseDO));
                break;

            case instances:
                // Instances are offered for any type except projects, repositories and tasks.
                // Among those excluded types, a project whose type property is project still gets
                // an instance link.
                if (!((baseDO.getTypeName().equals(BuiltInType.PROJECT.value()) ||
                        baseDO.getTypeName().equals(BuiltInType.REPOSITORY.value())) || baseDO instanceof TaskDO))
                        result.add(getInstanceLink(definition,baseDO));
                else if(baseDO.getTypeName().equals(BuiltInType.PROJECT.value()) && baseDO.getProperty("type").getValue().equals("project"))
                    result.add(getInstanceLink(definition,baseDO));
                break;

            case projects:
                // The projects link, like the applicationConfigurations link below, is offered
                // only when the object's type property equals application.
                if(baseDO.getProperty("type").getValue().equals("application"))
                    result.add(getProjectsLink(definition,baseDO));
                break;
            case applicationConfigurations:
                if(baseDO.getProperty("type").getValue().equals("application"))
                    result.add(getApplicationConfigurationLink(definition,baseDO));
                break;

            case roles:
                // An application shows the roles link only to callers that
                // Utils.hasAdminPrivileges accepts. A member object shows the user roles link only
                // when it carries at least one application role.
                if(baseDO.getProperty("type") != null && baseDO.getProperty("type").getValue().equals("application"))
                {
                    if(Utils.hasAdminPrivileges())
                        result.add(getRolesLink(definition,baseDO));
                }
                else if (baseDO.getTypeName().equals(BuiltInType.MEMBER.value()))
                {
                    // An object whose type name is the member type is cast to RoleMemberDO so that
                    // its application roles can be read.
                    RoleMemberDO member = (RoleMemberDO)baseDO;
                    if (member.getUserApplicationRoles() != null && member.getUserApplicationRoles().size() > 0)
                    result.add(getUserRolesLink(definition, baseDO));
                }
                break;
            case processInstances:
                result.add(getProcessInstancesLink(definition, baseDO));
                break;

            case processTasks:
                result.add(getProcessTasksLink(definition, baseDO));
                break;

              case processAttachments:
                  result.add(getProcessAttachmentsLink(definition, baseDO));
                  break;


            case processHalt:
              // Every process and task action case below follows one rule: the link appears only
              // if isApplicableAction finds the action among the object's applicable actions, so
              // permissions play no part.
              if(isApplicableAction(LinkRelation.processHalt, baseDO))
                result.add(getHaltLink(definition, baseDO));
              break;
            case processResume:
              if(isApplicableAction(LinkRelation.processResume, baseDO))
                result.add(getResumeLink(definition, baseDO));
              break;
            case processTerminate:
              if (isApplicableAction(LinkRelation.processTerminate, baseDO))
                result.add(getProcessTerminateLink(definition, baseDO));
              break;
            case up:
              // The up link points at the owning process instance and casts the object to TaskDO.
              result.add(getTaskUpLink(definition, baseDO));
              break;
            case taskAcquire:
              if(isApplicableAction(LinkRelation.taskAcquire, baseDO))
                result.add(getTaskAcquireLink(definition, baseDO));
              break;

            case taskComplete:
              if(isApplicableAction(LinkRelation.taskComplete, baseDO))
                result.add(getTaskCompleteLink(definition, baseDO));
              break;
            case taskReject:
              if (isApplicableAction(LinkRelation.taskReject, baseDO))
                result.add(getTaskRejectLink(definition, baseDO));
              break;

            case taskRepeat:
              if (isApplicableAction(LinkRelation.taskRepeat, baseDO))
                result.add(getTaskRepeatLink(definition, baseDO));
              break;

            case taskDelegate:
              if (isApplicableAction(LinkRelation.taskDelegate, baseDO))
                result.add(getTaskDelegateLink(definition, baseDO));
              break;

            case taskHalt:
              if (isApplicableAction(LinkRelation.taskHalt, baseDO))
                result.add(getHaltLink(definition, baseDO));
              break;

            case taskResume:
              if (isApplicableAction(LinkRelation.taskResume, baseDO))
                result.add(getResumeLink(definition, baseDO));
              break;

            case taskHold:
              if (isApplicableAction(LinkRelation.taskHold, baseDO))
                result.add(getTaskHoldLink(definition, baseDO));
              break;

            case taskUnhold:
              if (isApplicableAction(LinkRelation.taskUnhold, baseDO))
                result.add(getTaskUnholdLink(definition, baseDO));
              break;

            case taskAssign:
              if (isApplicableAction(LinkRelation.taskAssign, baseDO))
                result.add(getTaskAssignLink(definition, baseDO));
              break;

            case taskReassign:
              if (isApplicableAction(LinkRelation.taskReassign, baseDO))
                result.add(getTaskReassignLink(definition, baseDO));
              break;

            case taskUnassign:
              if (isApplicableAction(LinkRelation.taskUnassign, baseDO))
                result.add(getTaskUnassignLink(definition, baseDO));
              break;

            case taskChangeworkqueue:
              if (isApplicableAction(LinkRelation.taskChangeworkqueue, baseDO))
                result.add(getTaskChangeworkqueueLink(definition, baseDO));
              break;

            case comments:
              // Level 4 on an editable object gives both the add-comment and list-comments links,
              // which share one href. Level 3 gives only the list link.
              if (permission >= 4 && canEdit==true){
                result.add(getAddCommentLink(definition, baseDO));
                result.add(getCommentsLink(definition, baseDO));
              }else if (permission >= 3){
                result.add(getCommentsLink(definition, baseDO));
              }
              break;
            case formats:
                result.add(getFormatsLink(definition, baseDO));
                break;
            case status:
                result.add(getStatusLink(definition, baseDO));
                break;
            case queues:
                result.add(getQueuesLink(definition, baseDO));
                break;
            case templates:
                result.add(getTemplateLink(definition, baseDO));
                break;
            case cabinets:
                result.add(getCabinetLink(definition, baseDO));
                break;
            case view:
                 // A template gets a view link under the fixed template type name. Content and
                 // lightweight content categories use the object's own type name. Other categories
                 // get no view link.
                 if(baseDO.getTypeName().equals(BuiltInType.TEMPLATE.value()))
                    result.add(getViewLink(definition,baseDO, true));
                 else if(definition.getCategory().equals(ResourceRuntimeCategory.CONTENTS_CATEGORY.value())||
                 definition.getCategory().equals(ResourceRuntimeCategory.LW_CONTENTS.value()))
                    result.add(getViewLink(definition,baseDO, false));
                break;
            case lightWeightObjects:
              // Listing lightweight children needs level 2. Adding one also requires that the
              // object not be a versioned shared parent.
              if (permission >= 2) {
                result.add(getLightWeightObjectsLink(definition, baseDO));
              }
              break;
            case addLightWeightObjects:
              if (permission >= 2 && isSharedParentVersioned(definition, baseDO) == false) {
                result.add(getAddLightWeightObjectsLink(definition, baseDO));
              }
              break;
            case sharedParent:
              // Added unconditionally, and the shared parent is resolved through lwDao.
              result.add(getSharedParentLink(definition, baseDO));
              break;

              case materialize:
                  if (permission >= 6) {
                      // These builders may return null when the materialized state does not fit
                      // the action, so only non-null links are added. All three cases need level
                      // 6.
                      Link lk = getMaterializationLink(definition,baseDO);
                      if(lk!=null)result.add(lk);
                  }
                  break;

              case dematerialize:
                  if (permission >= 6) {
                      Link lk = getDematerializationLink(definition,baseDO);
                      if(lk!=null)result.add(lk);
                  }
                  break;

              case reparent:
                  if (permission >= 6) {
                      Link lk = getReparentLink(definition,baseDO);
                      if(lk!=null)result.add(lk);
                  }
                  break;

              case markread:
                  break;
              case collection:
                  break;

          default:
              // Reached for any parsed relation without a case above, and such a relation fails
              // the whole call.
              throw new DaoException("E_ECM_UNSUPPORTED_LINK_RELATION_TYPE", messages.getMessage("E_ECM_UNSUPPORTED_LINK_RELATION_TYPE", new Object[] { t }));
          }
        }
      }
    }
    else {
      return result;
    }
    return result;
  }

    /**
     * The template, queue and cabinet links ignore both arguments and point at fixed collections
     * under the context path.
     */
    private Link getTemplateLink(BaseTypeDefinitionDO definition, BaseDO baseDO) {
        Link lk = new Link();
        lk.setRel(LinkRelation.templates.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(TEMPLATES);
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getQueuesLink(BaseTypeDefinitionDO definition, BaseDO baseDO) {
      Link lk = new Link();
      lk.setRel(LinkRelation.queues.getName());
      StringBuffer buffer = new StringBuffer(contextPath);
      buffer.append(QUEUES);
      lk.setHref(buffer.toString());
       return lk;
    }

    private Link getCabinetLink(BaseTypeDefinitionDO definition, BaseDO baseDO) {
        Link lk = new Link();
        lk.setRel(LinkRelation.cabinets.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(CABINETS);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * A search-type definition lives under data-services/<category>, while other definitions use
     * their category directly. In either case the definition name is appended, so category folders
     * with name my_folder gives contextPath + folders/my_folder.
     */
    private Link getInstanceLink(BaseTypeDefinitionDO definition, BaseDO baseDO) {
        Link lk = new Link();
        lk.setRel(LinkRelation.instances.getName());

        StringBuffer buffer = new StringBuffer(contextPath);
        if (StringUtils.isNotBlank(definition.getType()) && definition.getType().equals("search-type")) {
            buffer.append("data-services");
            buffer.append("/").append(definition.getCategory());
        } else {
            buffer.append(definition.getCategory());
        }
        buffer.append("/");
        buffer.append(definition.getName());
        lk.setHref(buffer.toString());

        return lk;
    }

    /**
     * Builds the types/ path for a definition. A search type inserts data-services before its
     * category. A task type nests under the processes category, its process type and the tasks
     * category, and it is cast to TaskTypeDefinitionDO to read that process type. Every other
     * definition uses types/<category>. The definition name always ends the path, so a task type
     * t1 of process type p1 gives types/, the processes category, /p1/, the tasks category, then
     * /t1.
     */
    private Link getTypeLink(BaseTypeDefinitionDO definition)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.type.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(TYPES);
    if (StringUtils.isNotBlank(definition.getType()) && definition.getType().equals("search-type")) {
      buffer.append("/").append("data-services");
      buffer.append("/").append(definition.getCategory());
    }
    else if(StringUtils.isNotBlank(definition.getType()) && definition.getType().equals(ResourceDefinitionType.TASK_TYPE.value())) {
      TaskTypeDefinitionDO taskTypeDefinitionDO = (TaskTypeDefinitionDO)definition;
      buffer.append("/").append(ResourceRuntimeCategory.PROCESSES_CATEGORY.value());
      buffer.append("/").append(taskTypeDefinitionDO.getProcessType());
      buffer.append("/").append(ResourceRuntimeCategory.TASKS_CATEGORY.value());
    }
    else {
      buffer.append("/").append(definition.getCategory());
    }
    buffer.append("/").append(definition.getName());

    lk.setHref(buffer.toString());
    return lk;
  }


  /**
   * Public and calls init itself, so it can be used outside getLinks. A blank id selects paths
   * that involve no object id: application, a named project, product info, preferences, or
   * types/<category>/<name>/defaults. Otherwise the definition type chooses the instance path.
   */
  @Override
  public Link getSelfLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    init();
    Link lk = new Link();
    lk.setRel(LinkRelation.self.getName());
    StringBuffer buffer = new StringBuffer(contextPath);

    if (StringUtils.isBlank(baseDO.getId()))
    {
    if (StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.PROJECT_TYPE.value())){
      // A project type reads the object's type property: application maps to the application path,
      // and anything else maps to the project collection followed by the namespace property.
      if(StringUtils.equalsIgnoreCase( baseDO.getProperty("type").getValue(), APPLICATION))
        buffer.append(APPLICATION);
      else {
        buffer.append(APPLICATION_PROJECTS).append("/");
        buffer.append(baseDO.getProperty("namespace").getValue());
      }
    } else if (StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.PRODUCT_TYPE.value())) {
      buffer.append(PRODUCT_INFO);
    }
    else if(StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.PREFERENCE_TYPE.value())){
      buffer.append(PREFERENCES);
    }
      else{
      buffer.append(TYPES)
          .append("/").append(definition.getCategory());
      buffer.append("/").append(definition.getName())
          .append("/").append(DEFAULTS);
      }
    }
    else
    {
      // With an id present, the preference type and the user type ignore that id and point at
      // fixed resources.
      if (StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.PREFERENCE_TYPE.value())){
        buffer.append(PREFERENCES);
      } else if(StringUtils.equalsIgnoreCase(definition.getType(), "user-type"))
      {
        buffer.append(CURRENTUSER);
      } else if (StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.COMMENT_TYPE.value())) {
      // A comment is addressed under the object it belongs to. The owner's type definition is
      // looked up from the comment's object type, which gives <owner category>/<owner type>/<owner
      // id>/<comments category>/<comment id>.
      CommentDO d = (CommentDO)baseDO;
      BaseTypeDefinitionDO temp = definitionDao.find(Utils.getTypeKey(Utils.getCategory(), d.getObjectType()));
      buffer.append(temp.getCategory());
      buffer.append("/").append(temp.getName())
              .append("/").append(d.getObjectId())
              .append("/").append(definition.getCategory());
        buffer.append("/").append(baseDO.getId());
    } else if (StringUtils.equalsIgnoreCase(definition.getType(), "search-type")){
      // Only real-time search rows with a searchRootType property get an instance path, built from
      // the text after /types/ in that root type followed by the row id. Other search rows keep
      // the bare context path as their href.
      if (StringUtils.equalsIgnoreCase("real-time", definition.getCategory()) && baseDO.getProperty("searchRootType")!=null) {
        String t = StringUtils.trimToEmpty(baseDO.getProperty("searchRootType").getValue());
        if (t.indexOf("types/")!=-1 && t.indexOf("types/")+7 < t.length()) {
          buffer.append(t.substring(t.indexOf("/types/")+7));
          buffer.append("/").append(baseDO.getId());
        }
      }
    } else if (StringUtils.equalsIgnoreCase(definition.getType(), "repository-type")){
        buffer.append(REPOSITORY);
    } else if (StringUtils.equalsIgnoreCase(definition.getType(), ResourceDefinitionType.TASK_TYPE.value())){
      // A task's self path nests under its process: processes/<process name>/<process instance
      // id>/tasks/<task type name>/<task id>.
      TaskDO taskDO = (TaskDO) baseDO;
        buffer.append(ResourceRuntimeCategory.PROCESSES_CATEGORY.value());
        buffer.append("/").append(taskDO.getProcessName());
        buffer.append("/").append(taskDO.getProcessInstanceId());
        buffer.append("/").append(ResourceRuntimeCategory.TASKS_CATEGORY.value());
        buffer.append("/").append(taskDO.getTypeName());
        buffer.append("/").append(baseDO.getId());
      } else if(StringUtils.equalsIgnoreCase(definition.getType(),ResourceDefinitionType.FRAGMENT_TYPE.value())) {
            // A fragment is addressed under the object that carries it. The category comes from
            // the definition found for the object's own type name, not from the fragment
            // definition, and the fragment's definition name comes last.
            buffer.append(definitionDao.locateTypeByTypeName(baseDO.getTypeName()).getCategory());
            buffer.append("/").append(baseDO.getTypeName());
            buffer.append("/").append(baseDO.getId());
            buffer.append("/").append("fragments");
            buffer.append("/").append(definition.getName());
      }
      else {
      buffer.append(definition.getCategory());
      buffer.append("/").append(definition.getName())
      .append("/").append(baseDO.getId());
      }
    }
    lk.setHref(buffer.toString());
    return lk;
  }


  /**
   * Builds category/name/id. A comment instead gets the owner-relative path, built the same way as
   * in getSelfLink after the buffer is cleared with setLength(0). Alert objects add /status, so
   * their edit target is the status sub-resource.
   */
  private Link getEditLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.edit.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory());

    buffer.append("/").append(definition.getName())
        .append("/").append(baseDO.getId());

    if (baseDO instanceof CommentDO) {
      CommentDO d = (CommentDO)baseDO;
      BaseTypeDefinitionDO temp = definitionDao.find(Utils.getTypeKey(Utils.getCategory(), d.getObjectType()));
      buffer.setLength(0);
      buffer.append(contextPath);
      buffer.append(temp.getCategory());
      buffer.append("/").append(temp.getName())
          .append("/").append(d.getObjectId())
          .append("/").append(definition.getCategory())
          .append("/").append(baseDO.getId());
    }

    if (definition.getCategory().equals(ResourceRuntimeCategory.ALERTS_CATEGORY.value()))
    {
      buffer.append("/").append("status");
    }
    lk.setHref(buffer.toString());
    return lk;
  }

  /**
   * The list-comments and add-comment links share the href <category>/<name>/<id>/comments and
   * differ only in their relation name.
   */
  private Link getCommentsLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
      Link lk = new Link();
      lk.setRel(LinkRelation.comments.getName());
      StringBuffer buffer = new StringBuffer(contextPath);
      buffer.append(definition.getCategory())
              .append("/").append(definition.getName())
              .append("/").append(baseDO.getId())
              .append("/comments");

      lk.setHref(buffer.toString());
      return lk;
  }

  private Link getAddCommentLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
      Link lk = new Link();
      lk.setRel(LinkRelation.addComment.getName());
      StringBuffer buffer = new StringBuffer(contextPath);
      buffer.append(definition.getCategory())
              .append("/").append(definition.getName())
              .append("/").append(baseDO.getId())
              .append("/comments");

      lk.setHref(buffer.toString());
      return lk;
  }

  /**
   * Same shape as getEditLink: category/name/id, with a comment readdressed under its owning
   * object, but without the alert status suffix.
   */
  private Link getDeleteLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.delete.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId());

    if (baseDO instanceof CommentDO)
    {
      CommentDO d = (CommentDO) baseDO;
      BaseTypeDefinitionDO temp =
          definitionDao.find(
              Utils.getTypeKey(
                  Utils.getCategory(),
                  d.getObjectType()));
      buffer.setLength(0);
      buffer.append(contextPath);
      buffer.append(temp.getCategory());
      buffer.append("/").append(temp.getName())
          .append("/").append(d.getObjectId())
          .append("/").append(definition.getCategory())
          .append("/").append(baseDO.getId());
    }
    lk.setHref(buffer.toString());
    return lk;
  }


  /**
   * editMedia and downloadMedia share the /media href and differ only in their relation name.
   */
  private Link getEditMediaLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.editMedia.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(MEDIA);
    lk.setHref(buffer.toString());
    return lk;
  }

  /**
   * Each of the four check-in builders appends its version-policy query to the object path. For
   * example, checkInNextMinor ends in /<id>/versions?version-policy=next-minor.
   */
  private Link getCheckInCurrentVersionLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.checkInCurrentVersion.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(CURRENT_VERSION);
    lk.setHref(buffer.toString());
    return lk;
  }

  private Link getCheckInNextMinorVersionLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.checkInNextMinor.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(NEXT_MINOR_VERSION);
    lk.setHref(buffer.toString());
    return lk;

  }

  private Link getCheckInNextMajorVersionLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.checkInNextMajor.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(NEXT_MAJOR_VERSION);
    lk.setHref(buffer.toString());    return lk;
  }

  private Link getCheckInBranchVersionLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.checkInBranchVersion.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(BRANCH_VERSION);
    lk.setHref(buffer.toString());
    return lk;  }

  private Link getDownloadMediaLink(BaseTypeDefinitionDO definition, BaseDO baseDO)
  {
    Link lk = new Link();
    lk.setRel(LinkRelation.downloadMedia.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(MEDIA);
    lk.setHref(buffer.toString());
    return lk;
  }

  /**
   * checkout and cancelCheckout share the /lock href, and the relation name tells the client which
   * operation applies.
   */
  private Link getCheckoutLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.checkout.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(LOCK);
    lk.setHref(buffer.toString());
    return lk;  }

  private Link getCancelCheckoutLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.cancelCheckout.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(LOCK);
    lk.setHref(buffer.toString());
    return lk;  }

  /**
   * Version history points at the versions sub-resource without a policy query.
   */
  private Link getVersionHistoryLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.versionHistory.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/").append(VERSIONS);
    lk.setHref(buffer.toString());
    return lk;
  }

  /**
   * objects and addObjects produce the same href and differ only in their relation name.
   */
  private Link getObjectsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.objects.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/objects");
    lk.setHref(buffer.toString());
    return lk;
  }

  private Link getAddObjectsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.addObjects.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(definition.getCategory())
        .append("/").append(definition.getName())
        .append("/").append(baseDO.getId())
        .append("/objects");
    lk.setHref(buffer.toString());
    return lk;
  }

  /**
   * Fills two values from one buffer. The link type is the relationship type path
   * types/relationships/<relation>. The buffer is then cleared and refilled for the href
   * relationships/<relation>?filter=<side>%3D<id>. %3D is the percent-encoded equals sign, so side
   * source with id 42 gives a filter that reads source=42.
   */
  private Link getRelationsLink(BaseTypeDefinitionDO definition, BaseDO baseDO, String relationName, String sourceTarget){
    Link lk = new Link();
    lk.setRel(LinkRelation.relations.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(TYPES)
        .append("/").append(RELATIONSHIPS)
        .append("/").append(relationName);
    lk.setType(buffer.toString());
    buffer.setLength(0);
    buffer.append(contextPath);
    buffer.append(RELATIONSHIPS)
        .append("/").append(relationName)
        .append("?").append("filter=")
        .append(sourceTarget)
        .append("%3D").append(baseDO.getId());
    lk.setHref(buffer.toString());
    return lk;
  }

    /**
     * Unfiltered member listing, used for the repository object. setLength(0) followed by
     * contextPath leaves the same prefix that the constructor set.
     */
    private Link getRawMembersLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.members.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.setLength(0);
        buffer.append(contextPath);
        buffer.append(MEMBERS);
        lk.setHref(buffer.toString());
        return lk;
    }


    /**
     * Members filtered by member-of=<id>. The potential-members builder below differs only in its
     * query name and relation name.
     */
    private Link getMembersLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.members.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.setLength(0);
        buffer.append(contextPath);
        buffer.append(MEMBERS);
        buffer.append("?").append("member-of="+baseDO.getId());
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getPotentialMembersLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.potentialMembers.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.setLength(0);
        buffer.append(contextPath);
        buffer.append(MEMBERS);
        buffer.append("?").append("potential-member-of="+baseDO.getId());
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * The source side of a relation is addressed with the first source relative's type name and
     * that type's category. The definition therefore has to list at least one source relative, and
     * definitionDao has to find that type.
     */
    private Link getRelatedSourceLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.relatedSource.getName());
    BaseTypeDefinitionDO sourceTypeDefinition = definitionDao.locateTypeByTypeName(definition.getSourceRelatives().get(0));
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(sourceTypeDefinition.getCategory())
        .append("/").append(definition.getSourceRelatives().get(0))
        .append("/").append(((RelationDO)baseDO).getSource());
    lk.setHref(buffer.toString());
    return lk;
    }

    /**
     * Search-row variant of the related source link: the id comes from the row's parent_id
     * property instead of RelationDO.getSource.
     */
    private Link getSearchResultRowRelTypeSourceLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.relatedSource.getName());
    BaseTypeDefinitionDO sourceTypeDefinition = definitionDao.locateTypeByTypeName(definition.getSourceRelatives().get(0));
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(sourceTypeDefinition.getCategory())
        .append("/").append(definition.getSourceRelatives().get(0))
        .append("/").append(baseDO.getProperty(PARENT_ID).getValue());
    lk.setHref(buffer.toString());
    return lk;
    }

    /**
     * Search-row variant for the target side. It takes the id from child_id and the type from the
     * first target relative.
     */
    private Link getSearchResultRowRelTypeTargetLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.relatedTarget.getName());
    BaseTypeDefinitionDO targetTypeDefinition = definitionDao.locateTypeByTypeName(definition.getTargetRelatives().get(0));
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(targetTypeDefinition.getCategory())
        .append("/").append(definition.getTargetRelatives().get(0))
        .append("/").append(baseDO.getProperty(CHILD_ID).getValue());
    lk.setHref(buffer.toString());
    return lk;
    }

    private Link getRelatedTargetLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
    Link lk = new Link();
    lk.setRel(LinkRelation.relatedTarget.getName());
    BaseTypeDefinitionDO targetTypeDefinition = definitionDao.locateTypeByTypeName(definition.getTargetRelatives().get(0));
    StringBuffer buffer = new StringBuffer(contextPath);
    buffer.append(targetTypeDefinition.getCategory())
        .append("/").append(definition.getTargetRelatives().get(0))
        .append("/").append(((RelationDO)baseDO).getTarget());
    lk.setHref(buffer.toString());
    return lk;
    }

    /**
     * The projects link and the application configuration link point at fixed paths and ignore
     * their arguments.
     */
    private Link getProjectsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.projects.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(APPLICATION_PROJECTS);
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getApplicationConfigurationLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.applicationConfigurations.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(APPLICATION_CONFIGURATION);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * The roles link ends with an empty current-application= parameter, and the user roles variant
     * below ends with an empty user-roles= parameter. Both use the members path and the roles
     * relation name.
     */
    private Link getRolesLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.roles.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(MEMBERS).append("?").append("current-application=");
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getFormatsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.formats.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(FORMATS);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * The status link uses the object's own type name rather than the definition name.
     */
    private Link getStatusLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.status.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(definition.getCategory()).append("/").append(baseDO.getTypeName()).append("/").append(baseDO.getId()).append("/").append(STATUS);
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getUserRolesLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.roles.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(MEMBERS).append("?").append("user-roles=");
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * The process instances link lists instances under processes/<process type>. The process tasks
     * link below lists tasks under processes/<process type>/<instance id>/tasks.
     */
    private Link getProcessInstancesLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.processInstances.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES+definition.getName());
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getProcessTasksLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.processTasks.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES+definition.getName()+"/"+baseDO.getId()+"/tasks");
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * A task's attachments belong to its process instance, so for a TaskDO the process name and
     * instance id replace the definition name and the task id.
     */
    private Link getProcessAttachmentsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.processAttachments.getName());
        String typeName = definition.getName();
        String instanceId = baseDO.getId();
        if(baseDO instanceof TaskDO) {
          typeName = ((TaskDO) baseDO).getProcessName();
          instanceId = ((TaskDO) baseDO).getProcessInstanceId();
        }
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES+typeName+"/"+instanceId+"/attachments");
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * Non-process definitions assume a TaskDO and build the task status path with the process
     * instance id, like getTaskStatusLink.
     */
    private Link getResumeLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        // Both branches carry the processResume relation name, including the task case that
        // getLinks reaches through taskResume.
        Link lk = new Link();
        lk.setRel(LinkRelation.processResume.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        if(definition instanceof ProcessTypeDefinitionDO)
            buffer.append(PROCESSES+definition.getName()+"/"+baseDO.getId()+"/"+STATUS);
        else
            buffer.append(PROCESSES+((TaskDO) baseDO).getProcessName()+"/"+((TaskDO) baseDO).getProcessInstanceId()+"/"+TASKS+baseDO.getTypeName()+
                "/"+baseDO.getId()+"/"+STATUS);
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getProcessTerminateLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.processTerminate.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES+definition.getName()+"/"+baseDO.getId()+"/"+STATUS);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * A task type definition gets the task status path through getTaskHaltLink. Any other
     * definition is treated as a process and gets processes/<name>/<id>/status. Both branches
     * carry the taskHalt relation name.
     */
    private Link getHaltLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        //If instance of TaskTypeDefinitionDO then it is TASKHALT
        Link lk = new Link();
        if(definition instanceof TaskTypeDefinitionDO)
        {
            lk = getTaskHaltLink(definition, baseDO);
        } else {
            lk.setRel(LinkRelation.taskHalt.getName());
            StringBuffer buffer = new StringBuffer(contextPath);
            buffer.append(PROCESSES + definition.getName() + "/" + baseDO.getId() + "/" + STATUS);
            lk.setHref(buffer.toString());
        }
        return lk;
    }

    /**
     * All task action links are produced by getTaskStatusLink and differ only in relation name.
     * Each builder below only chooses that name and casts the object to TaskDO.
     */
    private Link getTaskHaltLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskHalt.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskUpLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        TaskDO taskDO = (TaskDO)baseDO;
        Link lk = new Link();
        lk.setRel(LinkRelation.up.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES+taskDO.getProcessName()+"/"+taskDO.getProcessInstanceId());
        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getTaskAcquireLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskAcquire.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskEditLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskEdit.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskCompleteLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskComplete.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskRejectLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskReject.getName(), (TaskDO)baseDO);
        lk.setRel(LinkRelation.taskReject.getName());
        return lk;
    }

    private Link getTaskRepeatLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskRepeat.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskDelegateLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskDelegate.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskHoldLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskHold.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskUnholdLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = getTaskStatusLink(LinkRelation.taskUnhold.getName(), (TaskDO)baseDO);
        return lk;
    }

    private Link getTaskAssignLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
      Link lk = getTaskStatusLink(LinkRelation.taskAssign.getName(), (TaskDO)baseDO);
      return lk;
    }

    private Link getTaskReassignLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
      Link lk = getTaskStatusLink(LinkRelation.taskReassign.getName(), (TaskDO)baseDO);
      return lk;
    }

    private Link getTaskUnassignLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
      Link lk = getTaskStatusLink(LinkRelation.taskUnassign.getName(), (TaskDO)baseDO);
      return lk;
    }

    private Link getTaskChangeworkqueueLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
      Link lk = getTaskStatusLink(LinkRelation.taskChangeworkqueue.getName(), (TaskDO)baseDO);
      return lk;
    }


    /**
     * Common target for every task action: processes/<process name>/<instance id>/tasks/<task type
     * name>/<task id>/status. For example, process p, instance i, type t and id x give contextPath
     * + processes/p/i/tasks/t/x/status.
     */
    private Link getTaskStatusLink(String relName, TaskDO taskDO){
        Link lk = new Link();
        lk.setRel(relName);
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PROCESSES + taskDO.getProcessName() + "/" + taskDO.getProcessInstanceId() + "/" + TASKS +taskDO.getTypeName()
            +"/"+taskDO.getId()+"/"+STATUS);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * The about link points at product info, whatever the object.
     */
    private Link getAboutLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.about.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(PRODUCT_INFO);
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * These parameterless builders produce fixed collection links. getLinks withholds each one
     * when the object is itself of the linked type.
     */
    private Link getCurrentUserLink(){
      Link lk = new Link();
      lk.setRel(LinkRelation.currentUser.getName());
      StringBuffer sb = new StringBuffer(contextPath);
      sb.append(CURRENTUSER);
      lk.setHref(sb.toString());
      return lk;
    }

    private Link getUserPreferencesLink(){
        Link lk = new Link();
        lk.setRel(LinkRelation.userPreferences.getName());
        StringBuffer sb = new StringBuffer(contextPath);
        sb.append(PREFERENCES);
        lk.setHref(sb.toString());
        return lk;
    }

    private Link getNetworkLocations(){
        Link lk = new Link();
        lk.setRel(LinkRelation.networkLocations.getName());
        StringBuffer sb = new StringBuffer(contextPath);
        sb.append(NETWORK_LOCATIONS);
        lk.setHref(sb.toString());
        return lk;
    }

    private Link getViewerProfiles(){
        Link lk = new Link();
        lk.setRel(LinkRelation.viewers.getName());
        StringBuffer sb = new StringBuffer(contextPath);
        sb.append(VIEWERS);
        lk.setHref(sb.toString());
        return lk;
    }

    /**
     * bTemplate selects the fixed template type name. Otherwise the object's own type name is used
     * under the definition's category, and the path ends in /view.
     */
    private Link getViewLink(BaseTypeDefinitionDO definition, BaseDO baseDO,boolean bTemplate) {
        Link lk = new Link();
        lk.setRel(LinkRelation.view.getName());

        String typeName = bTemplate?"xcp_template":baseDO.getTypeName();

        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(definition.getCategory())
                .append("/").append(typeName)
                .append("/").append(baseDO.getId())
                .append("/").append(VIEW);
        lk.setHref(buffer.toString());
        return lk;
    }

  /**
   * Compares the last /-separated segment of the relation name with the action property of each
   * applicable action on a ProcessDO or a TaskDO. A name without a slash is compared whole. Any
   * other object type, or a null or empty action list, gives false. The loop keeps scanning after
   * a match, but the result stays true.
   */
  private boolean isApplicableAction(LinkRelation linkRelation, BaseDO baseDO){
    boolean isApplicable = false;

    String linkParts[] = linkRelation.getName().split("/");
    String linkName = linkParts[linkParts.length-1];

    List<ActionDO> applicableActions = null;
    if(baseDO instanceof ProcessDO){
      ProcessDO processDO = (ProcessDO)baseDO;
      applicableActions = processDO.getApplicableActions();
    }else if (baseDO instanceof TaskDO){
      TaskDO taskDO = (TaskDO)baseDO;
      applicableActions = taskDO.getApplicableActions();
    }

    if(applicableActions!=null && applicableActions.size()>0){
      Iterator<ActionDO> iterator = applicableActions.iterator();
      while (iterator.hasNext()){
        ActionDO currAction = iterator.next();
        if(currAction.getProperty("action").getValue().equals(linkName)){
          isApplicable = true;
        }
      }
    }
    return isApplicable;
  }


  /**
   * If definitionDao does not know the original type name, the DML base type name is looked up
   * instead, and that base name is the one written into the href. The second lookup has to succeed
   * for the category read that follows.
   */
  private Link getCanonicalLink(BaseTypeDefinitionDO definition, BaseDO baseDO) {
    Link lk = new Link();
    lk.setRel(LinkRelation.canonical.getName());
    StringBuffer buffer = new StringBuffer(contextPath);
    String type = baseDO.getOrigTypeName();
    BaseTypeDefinitionDO businessDataTypeDO = definitionDao.locateTypeByTypeName(type);
    if(businessDataTypeDO==null && baseDO.getOrigTypeName()!=null){
          //Type is not available, check again with the base type.
          type = definitionDao.getDMLBaseTypeName(type);
          businessDataTypeDO = definitionDao.locateTypeByTypeName(type);
    }
    buffer.append(businessDataTypeDO.getCategory());
    buffer.append("/").append(type);
    buffer.append("/").append(baseDO.getId());
    lk.setHref(buffer.toString());
    return lk;
  }

    /**
     * Decides whether content carries the message aspect. Only a ContentDO, an LWContentDO, or a
     * search row whose definition is content or lightweight content qualifies, and only when the
     * definition lists the aspect among its fragments. The repository is consulted only when the
     * a_content_type property is absent or equals msg. Other content types return false without
     * opening a session.
     */
    private boolean isMDMOAspectAttached(BaseDO baseDO,BaseTypeDefinitionDO definition){
        boolean isAttached =false;
        if(baseDO instanceof ContentDO ||baseDO instanceof LWContentDO||
                (baseDO instanceof SearchResultRow&&
                   (definition.getType().equals(ResourceDefinitionType.CONTENT_TYPE.value())||definition.getType().equals(ResourceDefinitionType.LW_CONTENT_TYPE.value())))){
            if(definition.getFragments().contains(MDMO_MESSAGE_ASPECT)){
                String contentType = null;
                PropertyDO prop = baseDO.getProperty(CONTENT_TYPE);
                if(prop!=null){
                    contentType = prop.getValue();
                }
                if(contentType == null||contentType.equals(MSG)){
                    IDfSession session = null;
                    try {
                        session = dao.getSession();
                        // The aspect list is read from the repository object itself, because a
                        // definition that lists the fragment does not mean this particular object
                        // has it attached.
                        IDfSysObject dfcObject = (IDfSysObject)session.getObject(new DfId(baseDO.getId()));
                        IDfAspects dfcAspects = (IDfAspects)dfcObject;
                        IDfList attachedAspects = dfcAspects.getAspects();
                        //Content is treated as mdmo content when the mdmo message aspect is attached.
                        for(int i=0; i<attachedAspects.getCount(); i++) {
                            String anAspectName = (String)attachedAspects.get(i);
                            if(anAspectName.equals(MDMO_MESSAGE_ASPECT)){
                                isAttached = true;
                                break;
                            }
                        }
                    } catch (DfException e) {
                        logger.error("isMDMOAspectAttached id={} aspect fetch faiure", new Object[]{baseDO.getId()},e);
                        throw new DaoException("E_ECM_OPERATION_ERROR",
                                messages.getMessage("E_ECM_OPERATION_ERROR",
                                        new Object[] { String.format("isMDMOAspectAttached id=%s aspect fetch failure",baseDO.getId()) }),
                                e.getMessage(), e);
                    } finally {
                        if(session!=null)
                            DfcSessions.release(session);
                    }
                }
            }
        }
        return isAttached;
    }

    /**
     * A ContentDO reports its own content flag. A search row typed as content is treated as having
     * content without any check, and every other object counts as having none.
     */
    private boolean hasContent(BaseDO baseDO,BaseTypeDefinitionDO definition){
        if(baseDO instanceof ContentDO){
            return ((ContentDO)baseDO).hasContent();
        }else if (baseDO instanceof SearchResultRow &&  definition.getType().equals(ResourceDefinitionType.CONTENT_TYPE.value())){
            return true;
        }
        return false;
    }


    /**
     * Resolves the shared parent through lwDao, then addresses it by the category of its own type,
     * its type name and its id.
     */
    private Link getSharedParentLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.sharedParent.getName());

        BaseDO parentDO = lwDao.getSharedParentDO(baseDO);
        StringBuffer buffer = new StringBuffer(contextPath);

        buffer.append(definitionDao.locateTypeByTypeName(parentDO.getTypeName()).getCategory());
        buffer.append("/").append(parentDO.getTypeName());
        buffer.append("/").append(parentDO.getId());
        lk.setHref(buffer.toString());

        return lk;
    }

    /**
     * lightWeightObjects and addLightWeightObjects share the lw-objects href and differ only in
     * their relation name.
     */
    private Link getLightWeightObjectsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.lightWeightObjects.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(definition.getCategory())
                .append("/").append(definition.getName())
                .append("/").append(baseDO.getId())
                .append("/").append("lw-objects");

        lk.setHref(buffer.toString());
        return lk;
    }

    private Link getAddLightWeightObjectsLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = new Link();
        lk.setRel(LinkRelation.addLightWeightObjects.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(definition.getCategory())
                .append("/").append(definition.getName())
                .append("/").append(baseDO.getId())
                .append("/").append("lw-objects");
        lk.setHref(buffer.toString());
        return lk;
    }

    /**
     * Returns a materialization link only when lwDao reports the object as not yet materialized,
     * and null otherwise. getDematerializationLink below mirrors it for materialized objects and
     * uses the same /materialization href.
     */
    private Link getMaterializationLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = null;

        try{
            if(lwDao.isMaterialized(baseDO.getId())==false){
                lk = new Link();
                lk.setRel(LinkRelation.materialize.getName());
                StringBuffer buffer = new StringBuffer(contextPath);
                buffer.append(definition.getCategory())
                        .append("/").append(definition.getName())
                        .append("/").append(baseDO.getId())
                        .append("/").append("materialization");
                lk.setHref(buffer.toString());
            }

        }catch(DfException e){
            logger.error("getMaterializationLink failure", new Object[]{baseDO.getId()},e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] { String.format("getMaterializationLink failure on id=%s",baseDO.getId()) }),
                    e.getMessage(), e);
        }
        return lk;
    }

    private Link getDematerializationLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = null;
        try{
            if(lwDao.isMaterialized(baseDO.getId())==true){
                lk = new Link();
                lk.setRel(LinkRelation.dematerialize.getName());
                StringBuffer buffer = new StringBuffer(contextPath);
                buffer.append(definition.getCategory())
                        .append("/").append(definition.getName())
                        .append("/").append(baseDO.getId())
                        .append("/").append("materialization");
                lk.setHref(buffer.toString());
            }
        }catch(DfException e){
            logger.error("getDematerializationLink failure", new Object[]{baseDO.getId()},e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] { String.format("getDematerializationLink failure on id=%s",baseDO.getId()) }),
                    e.getMessage(), e);
        }

        return lk;
    }

    /**
     * Unlike the materialization builders, this one never returns null; it points at the /parent
     * sub-resource.
     */
    private Link getReparentLink(BaseTypeDefinitionDO definition, BaseDO baseDO){
        Link lk = null;

        lk = new Link();
        lk.setRel(LinkRelation.reparent.getName());
        StringBuffer buffer = new StringBuffer(contextPath);
        buffer.append(definition.getCategory())
                .append("/").append(definition.getName())
                .append("/").append(baseDO.getId())
                .append("/").append("parent");
        lk.setHref(buffer.toString());

        return lk;
    }

    /**
     * True only when the repository object is fetched, has an i_sharing_type attribute, and holds
     * a value equal to the fixed constant. A missing object or attribute gives false, which
     * withholds edit and delete on shareable definitions. It is the repository-side counterpart of
     * isSharedParent, which reads the property from the BaseDO instead.
     */
    private  boolean isPrivateParent(BaseDO baseDO) {
        boolean isPrivate = false;
        String id = baseDO.getId();
        try {

            IDfPersistentObject dfcObject = dao.fetchDfcObject(baseDO.getId());

            if(dfcObject !=null && dfcObject.hasAttr("i_sharing_type")){
                String tid =  dfcObject.getString("i_sharing_type");
                if(tid.equals("0000000000000000")){
                    isPrivate = true;
                }
            }
        } catch (DfException e) {
            logger.error("isPrivateParent id={} faiure", new Object[]{id}, e);
            throw new DaoException("E_ECM_OPERATION_ERROR",
                    messages.getMessage("E_ECM_OPERATION_ERROR",
                            new Object[] {String.format("getting delete link for  id=%s ",id) }),
                    e.getMessage(), e);
        }

        return isPrivate;
    }

}
