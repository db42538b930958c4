/*
 * Serves lightweight objects that hang off a shared parent in the content repository. It lists a
 * parent's children page by page, creates lightweight business and content objects, and reads,
 * updates and deletes them. It also materializes, dematerializes and reparents them. Most methods
 * either delegate to an injected manager or to PersistenceDaoUtils, or open a session through
 * getSession and release it in a finally block. Create and update calls that carry fragment
 * (aspect) attributes attach and merge them inside a transaction, which is committed only if this
 * class began it. Repository DfExceptions are logged and rethrown as DaoException with a
 * message-bundle code.
 */
package com.emc.xcp.rest.core.lw.dao.impl;

import com.seldevia.fc.client.DfAttributeValueException;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.constant.DeleteVersionPolicy;
import com.emc.documentum.rest.dfc.AspectManager;
import com.emc.documentum.rest.dfc.BasicType;
import com.emc.documentum.rest.dfc.LightweightObjectManager;
import com.emc.documentum.rest.dfc.ObjectCollectionManager;
import com.emc.documentum.rest.dfc.ObjectManager;
import com.emc.documentum.rest.dfc.SysObjectManager;
import com.emc.documentum.rest.dfc.impl.ObjectCollectionManagerImpl;
import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.model.CollectionResult;
import com.emc.documentum.rest.model.ContentDataSource;
import com.emc.documentum.rest.model.ContentfulObject;
import com.emc.documentum.rest.model.PersistentObject;
import com.emc.documentum.rest.model.SysObject;
import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.wire.InputStreamDataSource;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.ContentDO;
import com.emc.xcp.rest.core.commons.domain.LWBusinessDO;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.PersistenceDaoUtils;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a repository bean, and the managers and DAOs below are injected
 * before any method is called.
 */
@Repository
public class LWObjectsDaoImpl extends BaseDaoImpl implements LWObjectsDao {

	/**
	 * Used for generic reads, for updates of objects without fragments, for the post-merge save on
	 * create, and for the parent access check.
	 */
	@Autowired
	protected ObjectManager dfcPersistentManager;

	/**
	 * Creates objects under their sharing parent, deletes them, saves updates that carry
	 * fragments, and turns a fetched repository object back into a SysObject.
	 */
	@Autowired
	private SysObjectManager dfcSysObjectManager;

	/**
	 * Target of the materialize, dematerialize and reparent calls.
	 */
	@Autowired
	private LightweightObjectManager lightweightObjectManager;

	@Autowired
	private LightweightObjectManager dfcLightweightObjectManager;

	/**
	 * Attaches aspects by object id and name; the object must already exist when this is called.
	 */
	@Autowired
	private AspectManager aspectManager;

	/**
	 * Handles temporary content download and delete, raw repository object fetches, check-in, and
	 * type-instance listing.
	 */
	@Autowired
	PersistenceFacade persistentDao;

	/**
	 * Used here only to look up the content type by name before lightweight content is built.
	 */
	@Autowired
	private DefinitionDao dao;
	private static final Logger logger = LoggerFactory.getLogger(LWObjectsDaoImpl.class);

	/**
	 * Lists one page of lightweight children of a shared parent. The parent's lightweight type is
	 * resolved first, and an empty type yields an empty page without running any query. Otherwise
	 * a LWObjectsQueryTemplate carries the requested view, filter, sort and paging, and each
	 * returned row becomes an LWContentDO or an LWBusinessDO. Example: page 2 with 10 items and
	 * includeTotal false gives a Page whose total is null and whose hasMore comes from the query
	 * result.
	 */
	public Page<BaseDO> findLightWeightObjectsByParent(CommonParams params, String sharedParentId) {
		try {
			String lwType = getLightweightType(sharedParentId);
			Page<BaseDO> result;
			Integer totalCount = null;
			// totalCount stays null unless a total is requested, so the extra count query runs
			// only on demand.
			boolean includeTotal = params.getPagingParam().isIncludeTotal();
			if (!lwType.equals("")) {
				PagedQueryTemplate queryTemplate = new LWObjectsQueryTemplate(sharedParentId, lwType);
				queryTemplate.selectedFields(params.getAttributeView());
				queryTemplate.filter(params.getFilterQualification());
				queryTemplate.order(params.getSortSpec().get());
				queryTemplate.page(params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage());
				ObjectCollectionManager<SysObject> collectionManager = new ObjectCollectionManagerImpl<SysObject>(
						SysObject.class);
				CollectionResult<SysObject> collectionResult = collectionManager.getPagedCollection(
						queryTemplate.getQuery(), PagedQueryTemplate.hasRangeSupport(),
						params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
						params.getAttributeView());

				if (includeTotal)
					totalCount = collectionManager.count(queryTemplate.getCountQuery());
				// This page only carries the raw SysObject rows; its page and itemsPerPage values
				// are reused for the converted result.
				Page<SysObject> page = new Page<SysObject>(collectionResult.getItems(), totalCount,
						params.getPagingParam().getPage(), params.getPagingParam().getItemsPerPage(),
						collectionResult.hasMore());
				if (collectionResult.getItems().size() == 0) {
					// verify the parent id is accessible even if there is no LWSO under it
					verifyObjectAccessible(sharedParentId);
				}
				List<BaseDO> items = new LinkedList<BaseDO>();
				for (PersistentObject p : page.items()) {

					BaseDO child = null;
					// A lightweight content type maps to LWContentDO, and every other type maps to
					// LWBusinessDO.
					if (definitionDao.isLightWeightContentType(p.getType())) {
						child = new LWContentDO();
					} else {
						child = new LWBusinessDO();
					}
					PersistenceDaoUtils.convert(p, child, params.getAttributeView(), definitionDao, serverConfig,
							messages);
					items.add(child);

				}
				result = new Page<BaseDO>(items, totalCount, page.page(), page.itemsPerPage(),
						collectionResult.hasMore());
			} else {
				// With no lightweight type, a requested total is reported as 0, and hasMore is
				// false.
				if (includeTotal) {
					totalCount = 0;
				}
				result = new Page<BaseDO>(new LinkedList<BaseDO>(), totalCount, params.getPagingParam().getPage(),
						params.getPagingParam().getItemsPerPage(), false);
			}
			return result;
		} catch (DfException e) {
			logger.error("{} findLightWeightObjectsByParent", new Object[] { sharedParentId }, e);
			// Only DfExceptions from the query and the count arrive here; getLightweightType and
			// verifyObjectAccessible already throw DaoException.
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR",
							new Object[] { sharedParentId + " shared parent childrens(lwso) fetch failure" }),
					e.toString(), e);
		}
	}

	/**
	 * Loads the object with no attributes purely as an access check; any DfException becomes
	 * E_RESOURCE_NOT_FOUND.
	 */
	private void verifyObjectAccessible(String objectId) {
		try {
			dfcPersistentManager.getObjectById(objectId, AttributeView.NONE, false, new BasicType[] {});
		} catch (DfException e) {
			throw new DaoException("E_RESOURCE_NOT_FOUND",
					messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		}
	}

	/**
	 * Creates a lightweight business object under sharedParentId and returns its new id. Without
	 * fragments this is a single create call. With fragments, the object is created, the aspects
	 * named by the map keys are attached, and the object is re-read from the session. The fragment
	 * attributes are then merged into that fresh copy and saved. A transaction is begun only if
	 * none is active and is committed only by the call that began it, so an outer transaction
	 * stays under its owner's control.
	 */
	public String createLightWeightBO(BaseDO baseDO, String sharedParentId) {
		IDfSession session = null;
		try {
			session = getSession();
			SysObject newObjectToCreate = convert(baseDO);
			newObjectToCreate.setSharingParent(sharedParentId);
			PersistentObject result = null;
			if (!baseDO.getFragmentNameToFragmentAttributesMap().isEmpty()) {
				boolean txStartedHere = false;
				if (!session.isTransactionActive()) {
					txStartedHere = true;
					beginTransaction();
				}

				result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, null, true,
						AttributeView.ALL);
				logger.debug("BO is created = " + result.getId());

				// create Aspects on top of LWSO
				List<String> aspectNames = new ArrayList<String>();
				aspectNames.addAll(baseDO.getFragmentNameToFragmentAttributesMap().keySet());
				aspectManager.attachAspect(result.getId(), aspectNames.toArray(new String[0]));

				// Merge All the Aspect if any
				result = dfcSysObjectManager.toPersistentObject(session.getObject(new DfId(result.getId())),
						SysObject.class);
				mergeAllAspectAttributes(result, baseDO.getFragmentNameToFragmentAttributesMap());
				dfcPersistentManager.updateObject(result, false, true, new BasicType[] { BasicType.SYS_OBJECT });

				if (txStartedHere) {
					commitTransaction();
				}
			} else {
				result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, null, true,
						AttributeView.ALL);
			}
			return result.getId();
		} catch (DfException e) {
			// Any repository error rolls the transaction back silently. An attribute-value failure
			// is replaced by a validation cause, and the error code is derived from the original
			// exception.
			abortTransactionSilently(session);
			Throwable cause = e;
			if (e instanceof DfAttributeValueException) {
				cause = PersistenceDaoUtils.getValidationException(e);
			}
			logger.error("Object create failure type={}", new Object[] { baseDO.getTypeName() }, e);
			final String errorCode = getErrorCodeFromDfException(e);
			throw new DaoException(errorCode,
					messages.getMessage(errorCode, new Object[] { "Object create failure type=" + baseDO.getTypeName() }),
					e.toString(), cause);
		} finally {
			// The session is released on success and on failure alike.
			if (session != null) {
				DfcSessions.release(session);
			}
		}

	}

	/**
	 * Reads the object with the default view as a SYS_OBJECT and maps it into a DO chosen by
	 * category: null gives a plain BaseDO, and the lightweight business and content categories
	 * give their own DO types. If the request is non-canonical and matches the current request
	 * category, the request's type name replaces the stored type. This happens only after the two
	 * types are checked as related, and the stored type is kept as origTypeName. Attached aspects,
	 * if any, are set as the fragment map, and a missing id becomes E_RESOURCE_NOT_FOUND.
	 */
	@Override
	public BaseDO findLightWeightObjectById(String id, AttributeView attributeView,
			ResourceRuntimeCategory category) {
		BaseDO o = null;
		try {
			PersistentObject p = dfcPersistentManager.getObjectById(id, AttributeView.DEFAULT, false,
					new BasicType[] { BasicType.SYS_OBJECT });
			if (p != null) {
				if (category == null) {
					o = new BaseDO();
				} else if (category.value().equals(ResourceRuntimeCategory.LW_BUSINESS_OBJECTS.value())) {
					o = new LWBusinessDO();
				} else if (category.value().equals(ResourceRuntimeCategory.LW_CONTENTS.value())) {
					o = new LWContentDO();
				}
				if (isNonCanonicalRequest(p) && category != null
						&& Utils.getCategory().equals(category.value())) {

					PersistenceDaoUtils.verifyRelatedTypes(Utils.getTypeName(), p.getType(), definitionDao, messages);
					o.setTypeName(Utils.getTypeName());
					o.setOrigTypeName(p.getType());
				}
				// Conversion applies the caller's attributeView, while the read above used the
				// default view.
				convert(p, o, attributeView);
				Map<String, BaseDO> aspects = populatesAspectsAttached(p);
				if (!aspects.isEmpty()) {
					o.setFragmentNameToFragmentAttributesMap(aspects);
				}
			}
			return o;
		} catch (DfIdNotFoundException e) {
			logger.error("findById id={} id does not exists", id, e);
			throw new DaoException("E_RESOURCE_NOT_FOUND",
					messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		} catch (DfException e) {
			logger.error("Object find failure id={}", new Object[] { id }, e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id=" + id }),
					e.toString(), e);

		}
	}

	/**
	 * Converts the DO and saves it, and the server config decides whether unmodified attributes
	 * are ignored. With fragments, aspects are attached and their attributes merged before the
	 * save, inside a transaction begun only if none is active. Without fragments, it is a plain
	 * update through the generic manager.
	 */
	@Override
	public void updateLightWeightObject(BaseDO baseDO) {
		boolean txStartedHere = false;
		IDfSession session = null;
		try {
			session = getSession();
			PersistentObject object = convert(baseDO);
			BasicType type = BasicType.SYS_OBJECT;
			boolean ignore_unmodified_attr = serverConfig.ignoreUnmodfiedAttributes();
			if (!baseDO.getFragmentNameToFragmentAttributesMap().isEmpty()) {
				if (!session.isTransactionActive()) {
					txStartedHere = true;
					beginTransaction();
				}
				// Attach the aspects to the object
				List<String> aspectNames = new ArrayList<String>();
				aspectNames.addAll(baseDO.getFragmentNameToFragmentAttributesMap().keySet());
				aspectManager.attachAspect(object.getId(), aspectNames.toArray(new String[0]));

				// Merge All the Aspect if any
				mergeAllAspectAttributes(object, baseDO.getFragmentNameToFragmentAttributesMap());
				logger.debug("attach aspects to " + object.getId());

				dfcSysObjectManager.updateObject(object, false, ignore_unmodified_attr, new BasicType[] { type });

				if (txStartedHere) {
					commitTransaction();
				}
			} else {
				dfcPersistentManager.updateObject(object, false, ignore_unmodified_attr, new BasicType[] { type });
			}
		} catch (DfException e) {
			abortTransactionSilently(session);
			logger.error("Object update failure type={}", new Object[] { baseDO.getTypeName() }, e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR",
							new Object[] { "Object update failure type=" + baseDO.getTypeName() }),
					e.toString(), e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}
	}

	/**
	 * An object for which isMaterialized is false, including any non-lightweight object, is
	 * deleted with the SELECTED policy whatever allVersions says. Only a materialized object
	 * honours allVersions. Example: allVersions true on an unmaterialized object still deletes
	 * only the selected version.
	 */
	public void deleteLightWeightObject(String id, boolean allVersions) {
		try {
			DeleteVersionPolicy deleteVersionPolicy;
			if (!isMaterialized(id))
				deleteVersionPolicy = DeleteVersionPolicy.SELECTED;
			else
				deleteVersionPolicy = allVersions ? DeleteVersionPolicy.ALL : DeleteVersionPolicy.SELECTED;
			dfcSysObjectManager.deleteSysObject(id, true, true, deleteVersionPolicy);
		} catch (DfIdNotFoundException nf) {
			logger.error("Light Weight business object {} already deleted", new Object[] { id }, nf);
			throw new DaoException("E_RESOURCE_NOT_FOUND",
					messages.getMessage("E_RESOURCE_NOT_FOUND", new Object[0]),
					nf.getMessage(), nf);
		} catch (DfException e) {
			String exceptionCode = "E_ECM_OPERATION_ERROR";
			// Retention errors are found by a case-insensitive search of the exception text and
			// get their own code.
			if (StringUtils.containsIgnoreCase(e.toString(), "DM_SYSOBJECT_E_CANT_DELETE_UNDER_RETENTION"))
				exceptionCode = "E_ECM_CANT_DELETE_UNDER_RETENTION";
			final String detailMessage = messages.getMessage(exceptionCode,
					new Object[] { " Light Weight Business object " + id + " delete failure" });
			logger.error("Object delete failure id={}", new Object[] { id }, e);
			throw new DaoException(exceptionCode, detailMessage, e.toString(), e);
		}
	}

	/**
	 * True only when the fetched object is a lightweight object that reports itself materialized;
	 * any other object gives false.
	 */
	@Override
	public boolean isMaterialized(String id) throws DfException {
		IDfSession session = null;
		try {
			session = getSession();
			IDfPersistentObject object = session.getObject(new DfId(id));
			return object instanceof IDfLightObject && ((IDfLightObject) object).isMaterialized();
		} finally {
			DfcSessions.release(session);
		}

	}

	/**
	 * Creates lightweight content from an uploaded temporary source and returns the new id. The
	 * source must be present and must yield content; otherwise E_CONTENT_SOURCE_IS_MANDATORY is
	 * thrown before any repository work. The format comes from the DO's content type, or, when
	 * that is blank, from the shared parent's content-type attribute.
	 */
	public String createLightWeightContent(LWContentDO contentDO, String sharedParentId) {
		String source = contentDO.getSource();
		if (source == null)
			throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY",
					messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));

		// Copies the downloaded bytes, file name, file and size onto the DO, so the rest of the
		// method reads them from contentDO.
		ContentDO temp = persistentDao.downloadTemporaryContent(source);
		contentDO.setContent(temp.getContent());
		contentDO.setFileName(temp.getFileName());
		contentDO.setFile(temp.getFile());
		contentDO.setSize(temp.getSize());
		if (contentDO.getContent() == null)
			throw new ValidationException("E_CONTENT_SOURCE_IS_MANDATORY",
					messages.getMessage("E_CONTENT_SOURCE_IS_MANDATORY"));

		boolean hasFragments = false;
		IDfSession session = null;
		try {
			final String origFormat = contentDO.getContentType();
			String format = origFormat;
			// eliminate content_type as a attr param
			contentDO.getProperties().remove(contentDO.getProperty("a_content_type"));

			// Verify the type exists
			dao.locateTypeByTypeName(contentDO.getTypeName());
			// Example: a content type of "" or "  " takes the parent's content-type value as the
			// format, while origFormat stays blank and is still passed to the stream wrapper.
			if (format == null || format.trim().length() == 0) {
				final IDfPersistentObject parent = persistentDao.fetchDfcObject(sharedParentId);
				format = parent.getValue(CommonFields.CONTENT_TYPE.getName()).asString();
			}

			ContentfulObject newObjectToCreate = (ContentfulObject) convert(contentDO);
			newObjectToCreate.setSharingParent(sharedParentId);

			PersistentObject result = null;

			// Exactly one content entry is added, with the resolved format, the downloaded size
			// and a stream over the downloaded content.
			ContentDataSource cds = new ContentDataSource();
			cds.setSize(contentDO.getSize());
			cds.setFormat(format);
			InputStreamDataSource is = new InputStreamDataSource(contentDO.getContent(), origFormat);
			cds.setData(is);
			newObjectToCreate.getContents().add(cds);

			// The session is opened only here, so validation and conversion failures above leave
			// no session to release.
			session = getSession();
			result = dfcSysObjectManager.createSysObjectUnderParentFolder(newObjectToCreate, null, true,
					AttributeView.NONE);
			// Reached only after a successful create; if the create fails, the temporary content
			// is kept.
			persistentDao.deleteTemporaryContent(source);
			return result.getId();
		} catch (DfException e) {
			abortTransactionSilently(session);
			Throwable cause = e;
			if (e instanceof DfAttributeValueException) {
				cause = PersistenceDaoUtils.getValidationException(e);
			}
			e.printStackTrace();
			final String errorCode = getErrorCodeFromDfException(e);
			logger.error("Object create failure type={}", new Object[] { contentDO.getTypeName() }, e);
			throw new DaoException(errorCode,
					messages.getMessage(errorCode,
							new Object[] { "Object create failure type=" + contentDO.getTypeName() }),
					e.toString(), cause);
		} finally {
			if (!hasFragments) {
				if (session != null) {
					DfcSessions.release(session);
				}
			}
		}
	}

	/**
	 * Check-in is handled entirely by the persistence facade.
	 */
	public String checkInContent(ContentDO content, CheckinPolicy policy, boolean retainLock) {
		return persistentDao.checkInContent(content, policy, retainLock);
	}

	/**
	 * A DfSysObjectException is reported as a materialization failure for this id, and other
	 * repository errors map to E_ECM_OPERATION_ERROR.
	 */
	public void materialize(String id) {
		try {
			lightweightObjectManager.materialize(id);
		} catch (DfSysObjectException so) {
			logger.error("Light Weight object {} already materialized", new Object[] { id }, so);
			throw new DaoException("E_OBJECT_MATERIALIZATION_FAILED",
					messages.getMessage("E_OBJECT_MATERIALIZATION_FAILED", new Object[] { id }), so.toString(), so);
		} catch (DfException e) {
			final String exceptionCode = "E_ECM_OPERATION_ERROR";
			final String detailMessage = messages.getMessage(exceptionCode,
					new Object[] { " Light Weight Object " + id + " materialization failure" });
			logger.error("Object materialization failure id={}", new Object[] { id }, e);
			throw new DaoException(exceptionCode, detailMessage, e.toString(), e);
		}
	}

	/**
	 * Mirrors materialize: a DfSysObjectException becomes a dematerialization failure, and other
	 * errors become E_ECM_OPERATION_ERROR.
	 */
	public void dematerialize(String id) {
		try {
			lightweightObjectManager.dematerialize(id);
		} catch (DfSysObjectException so) {
			logger.error("Light Weight object {} not materialized", new Object[] { id }, so);
			throw new DaoException("E_OBJECT_DEMATERIALIZATION_FAILED",
					messages.getMessage("E_OBJECT_DEMATERIALIZATION_FAILED", new Object[] { id }), so.getMessage(),
					so);
		} catch (DfException e) {
			final String exceptionCode = "E_ECM_OPERATION_ERROR";
			final String detailMessage = messages.getMessage(exceptionCode,
					new Object[] { " Light Weight Object " + id + " dematerialization failure" });
			logger.error("Object dematerialization failure id={}", new Object[] { id }, e);
			throw new DaoException(exceptionCode, detailMessage, e.toString(), e);
		}
	}

	/**
	 * Moves the object under parentId through the lightweight manager; every repository failure
	 * becomes E_ECM_OPERATION_ERROR.
	 */
	public void reparent(String id, String parentId) {
		try {
			lightweightObjectManager.reparent(id, parentId);
		} catch (DfException e) {
			final String exceptionCode = "E_ECM_OPERATION_ERROR";
			final String detailMessage = messages.getMessage(exceptionCode,
					new Object[] { " Light Weight Object " + id + " reparent failure" });
			logger.error("Object reparent failure id={}", new Object[] { id }, e);
			throw new DaoException(exceptionCode, detailMessage, e.toString(), e);
		}
	}

	/**
	 * Fills base from the repository object using the shared definition DAO, server config and
	 * message bundle.
	 */
	public BaseDO convert(PersistentObject p, BaseDO base, AttributeView attributeView) {
		return PersistenceDaoUtils.convert(p, base, attributeView, definitionDao, serverConfig, messages);
	}

	/**
	 * Opens its own session for the aspect lookup and releases it even when the lookup throws, so
	 * callers need not hold a session.
	 */
	public Map<String, BaseDO> populatesAspectsAttached(PersistentObject persistentObject) throws DfException {
		Map<String, BaseDO> allAspectsAttached = new HashMap<String, BaseDO>();
		IDfSession session = null;

		session = getSession();
		try {
			allAspectsAttached = PersistenceDaoUtils.populatesAspectsAttached(persistentObject, session);
		} finally {
			DfcSessions.release(session);
		}
		return allAspectsAttached;
	}

	private boolean isNonCanonicalRequest(PersistentObject persistentObject) {
		return PersistenceDaoUtils.isNonCanonicalRequest(persistentObject);
	}

	public Page<BaseDO> findTypeInstances(String typeName, CommonParams params) {
		return persistentDao.findTypeInstances(typeName, params);
	}

	private PersistentObject mergeAllAspectAttributes(PersistentObject persistentObj,
			Map<String, BaseDO> collection) {
		return PersistenceDaoUtils.mergeAllAspectAttributes(persistentObj, collection);
	}

	/**
	 * Builds the SysObject sent to the repository; createLightWeightContent casts this result to
	 * ContentfulObject.
	 */
	private SysObject convert(BaseDO baseDO) {
		return PersistenceDaoUtils.convert(baseDO, definitionDao);
	}

	private String getErrorCodeFromDfException(DfException dfException) {
		return PersistenceDaoUtils.getErrorCodeFromDfException(dfException);
	}

	/**
	 * Returns a DO naming the shared parent of a lightweight object. The result keeps no id or
	 * type when the object is not lightweight, or when the parent type is null or dm_sysobject. A
	 * parent type with no definition is replaced by its DML base type name; for example, a parent
	 * of undefined type X is reported as getDMLBaseTypeName(X).
	 */
	@Override
	public BaseDO getSharedParentDO(BaseDO lwsoDO) {
		BaseDO parentDO = new BaseDO();
		IDfPersistentObject lwsoObject = persistentDao.fetchDfcObject(lwsoDO.getId());
		try {
			if (lwsoObject instanceof IDfLightObject) {
				IDfId dfId = ((IDfLightObject) lwsoObject).getSharingParent();
				IDfPersistentObject sharedParent = persistentDao.fetchDfcObject(dfId.getId());
				String parentType = sharedParent.getString("r_object_type");
				if (parentType != null && !parentType.equals("dm_sysobject")) {
					if (definitionDao.locateTypeByTypeName(parentType) == null)
						parentType = definitionDao.getDMLBaseTypeName(parentType);
					parentDO.setTypeName(parentType);
					parentDO.setId(dfId.getId());
				}
			}
		} catch (DfException e) {
			final String exceptionCode = "E_ECM_OPERATION_ERROR";
			final String detailMessage = messages.getMessage(exceptionCode,
					new Object[] { " getting shared parent for light weight " + lwsoDO.getId() });
			logger.error("getSharedParentType failure id={}", new Object[] { lwsoDO.getId() }, e);
			throw new DaoException(exceptionCode, detailMessage, e.toString(), e);
		}
		return parentDO;
	}

	/**
	 * Returns the name of the lightweight type bound to a shared parent. The result is an empty
	 * string when the parent's sharing type id equals the constant checked below, and the caller
	 * treats that as having no children. Lookup errors are rethrown as E_ECM_OPERATION_ERROR.
	 */
	private String getLightweightType(String sharedParentId) throws DfException {
		IDfSession session = null;
		String lwType = "";
		try {
			session = getSession();
			final String sharingTypeId = getSharingTypeId(session, sharedParentId);
			if (!sharingTypeId.equals("0000000000000000")) {
				// The sharing type id is loaded as an object, and its name attribute is the type
				// name returned.
				lwType = session.getObject(new DfId(sharingTypeId)).getString("name");
			}

		} catch (DfException e) {
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR"), e.toString(), e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}
		return lwType;
	}

	/**
	 * Accepts a parent only if it has i_sharing_type, is not itself a lightweight object, and
	 * holds either the constant or a valid object id in that attribute. Every other case throws
	 * E_NOT_A_SHAREABLE_OBJECT naming the parent id.
	 */
	private String getSharingTypeId(IDfSession session, String sharedParentId) throws DfException {
		IDfPersistentObject po = session.getObject(new DfId(sharedParentId));
		if (po.hasAttr("i_sharing_type")) {
			if (po instanceof IDfLightObject) {
				throw new DaoException("E_NOT_A_SHAREABLE_OBJECT",
						messages.getMessage("E_NOT_A_SHAREABLE_OBJECT", new Object[] { sharedParentId }));
			}
			String tid = po.getString("i_sharing_type");
			if (tid.equals("0000000000000000") || DfId.isObjectId(tid)) {
				return tid;
			} else {
				throw new DaoException("E_NOT_A_SHAREABLE_OBJECT",
						messages.getMessage("E_NOT_A_SHAREABLE_OBJECT", new Object[] { sharedParentId }));
			}
		} else {
			throw new DaoException("E_NOT_A_SHAREABLE_OBJECT",
					messages.getMessage("E_NOT_A_SHAREABLE_OBJECT", new Object[] { sharedParentId }));
		}

	}
}
