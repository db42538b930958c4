/*
 * Stores and retrieves comments attached to repository objects, keeping each object's comments in
 * named topics: "topic" spans versions, "versionTopic" is tied to one version, and
 * "xcpViewerTopic" holds viewer annotations. Each public method takes a session from getSession,
 * finds the topic through getTopic, works through the comment manager service, and releases the
 * session in a finally block. Repository failures are rethrown as DaoException with an error code.
 * Listing goes through getTopiComments, which reads a filtered comment list, fills CommentDO
 * properties only for the requested view, and drops replies whose ancestors are not all in the
 * list. Top-level viewer comments get a sequence number equal to the topic's current maximum plus
 * one.
 */
package com.emc.xcp.rest.core.comments.dao.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.services.collaboration.CommentFilter;
import com.seldevia.services.collaboration.IComment;
import com.seldevia.services.collaboration.IComment2;
import com.seldevia.services.collaboration.ICommentFilter;
import com.seldevia.services.collaboration.ICommentList;
import com.seldevia.services.collaboration.ICommentManager;
import com.seldevia.services.collaboration.ICommentManager2;
import com.seldevia.services.collaboration.ITopic;
import com.seldevia.services.richtext.IRichText;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.sort.SortOrder;
import com.emc.xcp.rest.core.comments.dao.CommentsDao;
import com.emc.xcp.rest.core.comments.dao.CommentsDaoImplSupport;
import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.dao.impl.ObjectIdValidatorImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.commons.utils.HtmlAndRichTextSanitizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean; getSession and messages come from BaseDaoImpl, since neither is declared
 * here.
 */
@Repository
public class CommentsDaoImpl extends BaseDaoImpl implements CommentsDao {
	private static final Logger logger = LoggerFactory.getLogger(CommentsDaoImpl.class);
	
	/**
	 * The attribute constants below are qualified by the aspect name, for example
	 * VIEWER_COMMENT_ASPECT + ".comment_number", so they can be read and written on the comment
	 * object.
	 */
	private static final String VIEWER_COMMENT_ASPECT = "dmc_viewer_comment_aspect";
	private static final String COMMENT_NUMBER_ASPECT_ATTRIBUTE = VIEWER_COMMENT_ASPECT + ".comment_number";
	private static final String COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE = VIEWER_COMMENT_ASPECT + ".comment_color_code";
	private static final String ANNOTATION_TYPE_ASPECT_ATTRIBUTE = VIEWER_COMMENT_ASPECT + ".annotation_type";
	/**
	 * A note keeps its body as plain rich text, while other annotation types keep a JSON document
	 * whose tooltip.text is the visible comment.
	 */
	private static final String DEFAULT_ANNOTATION_TYPE = "note";

	/**
	 * A new service instance is requested on every call, bound to the given session manager; the
	 * cast assumes the returned service also implements ICommentManager2.
	 */
	private ICommentManager2 getCommentManager(final IDfSessionManager sessionManager) throws DfException {
		return (ICommentManager2) DfClient.getLocalClient().newService(ICommentManager.class.getName(),
				sessionManager);
	}

	/**
	 * If the id itself names a topic object, that object is returned and topicName is ignored.
	 * Otherwise the manager looks up the named topic on the object, and creates it only when
	 * doCreate is true. The result is null when the topic is absent and doCreate is false.
	 * bSpanVersion matters only on creation.
	 */
	private ITopic getTopic(final IDfId id, final String topicName, final boolean bSpanVersion,
			final boolean doCreate, final IDfSession session) throws DfException {
		IDfSysObject parent = (IDfSysObject) session.getObjectWithCaching(id, null, null, "check_first_access", false,
				false);
		ITopic topic = null;
		if (parent instanceof ITopic) {
			topic = (ITopic) parent;
		} else {
			topic = getCommentManager(session.getSessionManager()).getTopic(topicName, id);
			if ((topic == null) && doCreate) {
				topic = getCommentManager(session.getSessionManager()).createTopic(topicName, id, bSpanVersion);
			}
		}
		return topic;
	}

	/**
	 * Linear, case-sensitive scan of the attached aspect names; it returns false when the list is
	 * empty.
	 */
	private boolean isAspectAttached(IDfSysObject sysObject, String aspectName) throws DfException {
		boolean isAspectAttached = false;
		IDfAspects aspects = (IDfAspects) sysObject;
		// Check aspect
		IDfList attachedAspects = aspects.getAspects();
		for (int i = 0; i < attachedAspects.getCount(); i++) {
			String anAspectName = (String) attachedAspects.get(i);
			if (anAspectName.equals(aspectName)) {
				isAspectAttached = true;
				break;
			}
		}
		return isAspectAttached;
	}

	/**
	 * Selects the highest comment number among comments filed in the topic whose comment_parentid
	 * is 0, so replies never take part in numbering. The topic id comes from getObjectId in create
	 * and is inlined between quotes.
	 */
	private String getLastCommentNumberDQL(String topicId) {
		
		return new StringBuilder().append("select max(")
				.append(COMMENT_NUMBER_ASPECT_ATTRIBUTE).append(") as largest_comment_number")
				.append(" from dmc_comment where any i_folder_id='")
				.append(topicId).append("'")
				.append(" and comment_parentid = 0").toString();
	}

	/**
	 * Example: if the largest existing number is 7, this returns 8. If no row is read,
	 * commentNumber stays 0 and the first number is 1. The method locks on this instance.
	 */
	private synchronized int generateCommentNumber(String topicId, IDfSession session) throws DfException {
		IDfClientX clientx = new DfClientX();
		IDfQuery query = clientx.getQuery();
		int commentNumber = 0;
		query.setDQL(getLastCommentNumberDQL(topicId));
		IDfCollection coll = null;
		try {
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			// The aggregate query yields a single row, so the loop simply keeps its value.
			while (coll != null && coll.next()) {
				commentNumber = coll.getInt("largest_comment_number");
			}
		} finally {
			if (coll != null) {
				// Errors on close are swallowed so they cannot replace the query's own outcome or
				// exception.
				try {
					coll.close();
				} catch (DfException ignore) {

				}
			}

		}

		return commentNumber + 1;
	}

	private IDfSysObject setCommentNumber(String topicId, IDfSysObject commentSysObj, IDfSession session)
			throws DfException {
		// check to see if the comment has viewer_comment_aspect
		// If not attach the aspect
		if (!isAspectAttached(commentSysObj, VIEWER_COMMENT_ASPECT)) {
			IDfAspects aspects = (IDfAspects) commentSysObj;
			aspects.attachAspect(VIEWER_COMMENT_ASPECT, null);
			commentSysObj.save();
			commentSysObj = (IDfSysObject) commentSysObj.getSession().getObject(commentSysObj.getObjectId());
		}

		// Generate the next comment number; the caller only passes top level comments
		int commentNumber = generateCommentNumber(topicId, session);
		commentSysObj.setInt(COMMENT_NUMBER_ASPECT_ATTRIBUTE, commentNumber);
		return commentSysObj;
	}

	@Override
	public String create(CommentDO input) {
		IDfSession session = null;
		try {
			session = this.getSession();
			ITopic topic;
			boolean versionSpan = true;
			String topicName = CommentsDaoImplSupport.getTopicFromInput(input); 
			// Only the exact name "versionTopic" turns off version spanning; every other topic
			// name is created spanning versions.
			if ("versionTopic".equals(topicName))
				versionSpan = false;
			topic = getTopic(DfId.valueOf(input.getObjectId()), topicName, versionSpan, true,
					session);
			// The topic id feeds the numbering query for viewer comments.
			String topicId = ((IDfSysObject) topic).getObjectId().getId();
			IDfId commentParentId = null;
			boolean isInReplyTo = CommentsDaoImplSupport.isInReplyTo(input);
			if (isInReplyTo) {
				// A reply whose parent id fails the validator is reported as not found, naming the
				// bad parent id.
				if (!CommentsDaoImplSupport.isValidInReplyToProperty(input, new ObjectIdValidatorImpl()))
					throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage(
							"E_RESOURCE_NOT_FOUND", new Object[] { CommentsDaoImplSupport.getParentId(input) }));
				commentParentId = new DfId(CommentsDaoImplSupport.getParentId(input));
			}
			IComment comment;
			// A null parent id creates a top-level comment.
			comment = topic.createComment(commentParentId);
			// A blank or missing title or content is skipped, leaving whatever the new comment
			// holds by default.
			if (input.getProperty("title") != null && StringUtils.isNotBlank(input.getProperty("title").getValue())) {
				comment.setTitle(input.getProperty("title").getValue());
			}
			if (input.getProperty("content") != null && StringUtils.isNotBlank(input.getProperty("content").getValue())) {
				String commentContent = input.getProperty("content").getValue();
				comment.getBody().setContent(HtmlAndRichTextSanitizer.sanitizeRichText(commentContent), null);
			}
			IDfSysObject commentSysObj = (IDfSysObject) comment;
			// Only top-level comments in the viewer topic (name compared case-insensitively) are
			// numbered. Reading the maximum and saving happen under one lock on this instance, so
			// two creates through this bean cannot take the same number.
			if ("xcpViewerTopic".equalsIgnoreCase(topicName) && !isInReplyTo) { //Set the Comment number if it on viewer
				synchronized (this) {
					commentSysObj = setCommentNumber(topicId, commentSysObj, session);
					// Saving inside the lock makes the new number visible to the next numbering
					// query.
					commentSysObj.save();
				}
			}

			// Creator and date are saved on every comment. comment_creator later decides edit and
			// delete rights and the unread flag in getTopiComments.
			commentSysObj.setTime("comment_creation_date", new DfTime(new Date()));
			commentSysObj.setString("comment_creator", RepositoryContextHolder.getLoginName());
			commentSysObj.save();
			return commentSysObj.getObjectId().toString();
		} catch (DfException e) {
			logger.error("Object create failure type=comments", e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object create failure type=comments" }),
					e.getMessage(), e);
		} finally {
			if (session != null)
				DfcSessions.release(session);
		}
	}

	/**
	 * Returns the topic's comments in the filter's order, one CommentDO each. Replies whose
	 * ancestor chain is not fully present are removed afterwards.
	 */
	private List<BaseDO> getTopiComments(ITopic topic, CommonParams params, IDfSession session) throws DfException {
		List<BaseDO> result = new LinkedList<>();
		IDfId topicId = ((IDfSysObject) topic).getObjectId();
		ICommentFilter filter = new CommentFilter();

		filter.setContainer(topicId);
		// These attributes are fetched into each row's comment data, so the loop below can read
		// number, color, annotation type and creator user name.
		filter.addAttributes(new String[] { CommonFields.ID.getName(), COMMENT_NUMBER_ASPECT_ATTRIBUTE,
				COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE, ANNOTATION_TYPE_ASPECT_ATTRIBUTE, "r_creator_name" });
		// Request sort names are mapped to stored attributes: content to content_value,
		// creator_name to comment_creator, creation_date to comment_creation_date, and any other
		// name passes through verbatim. in_reply_to, unread and color add no attribute. Example:
		// [creation_date desc, title] gives "comment_creation_date desc, title".
		if (CollectionUtils.isNotEmpty(params.getSortSpec().get())) {
			StringBuilder b = new StringBuilder();
			for (final SortOrder e : params.getSortSpec().get()) {
				if (StringUtils.equalsIgnoreCase("content", e.getAttribute())) {
					b.append("content_value");
				} else if (StringUtils.equalsIgnoreCase("in_reply_to", e.getAttribute())
						|| StringUtils.equalsIgnoreCase("unread", e.getAttribute())
						|| StringUtils.equalsIgnoreCase("color", e.getAttribute())) {	
					// not supported
				} else if (StringUtils.equalsIgnoreCase("creator_name", e.getAttribute())) {
					b.append("comment_creator");
				} else if (StringUtils.equalsIgnoreCase("creation_date", e.getAttribute())) {
					b.append("comment_creation_date");
				} else {
					b.append(e.getAttribute());
				}
				if (!e.isAscending()) {
					b.append(" desc");
				}
				b.append(", ");
			}
			// Drops the trailing ", " left by the last sort entry.
			filter.setOrderBy(b.substring(0, b.length() - 2));
		} else {
			filter.setOrderBy("r_creation_date, comment_creation_date, comment_parentid, comment_id");
		}
		final IDfSession sharedSession = session.getSessionManager().getSession(session.getDocbaseName());
		try {
			final ICommentList list = getCommentManager(session.getSessionManager()).getComments(filter,
					session.getDocbaseName());

			// The login name is quote-escaped before it is inlined into the qualification.
			final String userName = DfUtil.escapeQuotedString(RepositoryContextHolder.getLoginName());
			// The user's read marker for this topic. When it is null the viewed modtag counts as
			// 0, so any comment by someone else with a positive modtag is unread.
			final IDfPersistentObject objectByQualification = session
					.getObjectByQualification(String.format("dmc_readcomment where topic_id='%s' and user_name='%s'",
							topicId.getId(), userName));
			// All maps are keyed by the integer comment id within the topic, not by the object id.
			// A parent id of 0 means top-level.
			Map<Integer, String> parentIdToObjectIdMap = new HashMap<Integer, String>();
			final List<Integer> commentIds = new ArrayList<>();
			final Map<Integer, Integer> commentParentIds = new HashMap<>();
			final Map<Integer, CommentDO> commentsById = new HashMap<>();
			CommentDO e = null;
			String creatorName = "";
			int commentNumber = 0;
			String annotationType = null;
			// Only properties named in this view are filled. The id, creator_user_name and
			// edit/delete rights are set regardless.
			final Set<String> view = getView(Utils.getTypeKey(ResourceRuntimeCategory.COMMENTS_CATEGORY.value(), BuiltInType.COMMENTS.value()), params.getAttributeView());
			while (list.next()) {
				int pCommentId = list.getCommentParentId();
				commentIds.add(list.getCommentId());
				commentParentIds.put(list.getCommentId(), pCommentId);
				parentIdToObjectIdMap.put(list.getCommentId(),
						list.getCommentData().getString(CommonFields.ID.getName()));
				e = new CommentDO();
				result.add(e);
				commentsById.put(list.getCommentId(), e);
				e.setTypeName(BuiltInType.COMMENTS.value());
				e.setId(list.getCommentData().getString(CommonFields.ID.getName()));
				
				
				
				// The number is read even when not shown, because it decides the default
				// annotation type.
				commentNumber = list.getCommentData().getInt(COMMENT_NUMBER_ASPECT_ATTRIBUTE);
				if (view.contains("number")) {
					e.addProperty("number").setValue(String.valueOf(commentNumber));
				}
				if (view.contains("title")) {
					e.addProperty("title").setValue(list.getTitle());
				}
				//Parse the annotation type and content
				annotationType = list.getCommentData().getString(ANNOTATION_TYPE_ASPECT_ATTRIBUTE);
				// Example: number 3 with an empty type becomes "note"; number 0 with an empty type
				// stays empty. Both cases are read as plain content.
				if (StringUtils.isEmpty(annotationType) && commentNumber > 0)
					annotationType = DEFAULT_ANNOTATION_TYPE;
				if (view.contains("annotation_type")) {
					e.addProperty("annotation_type").setValue(annotationType);
				}
				
				if (view.contains("content")) {
					String commentContent = getCommentContent(list.getBody(), annotationType);
					e.addProperty("content").setValue(commentContent);
				}
				


				creatorName = list.getCommentData().getString("comment_creator");
				if (view.contains("unread")) {
					// The user's own comments are never unread (name compared case-insensitively).
					// Example: comment modtag 5 against viewed modtag 4 gives unread true.
					if (StringUtils.equalsIgnoreCase(creatorName, RepositoryContextHolder.getLoginName())) {
						e.addProperty("unread").setValue(Boolean.toString(false));
					} else {
						final int commentModTag = list.getCommentData().getInt("comment_modtag");
						final int unreadModTag = objectByQualification != null
								? ((IDfTypedObject) objectByQualification).getInt("topic_viewed_modtag") : 0;
						e.addProperty("unread").setValue(Boolean.toString(commentModTag > unreadModTag));
					}
				}

				if (view.contains("color")) {
					e.addProperty("color").setValue(CommentsDaoImplSupport
							.getCommentColor(list.getCommentData().getInt(COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE)));
				}
				
				if (view.contains("creator_name")) {
					e.addProperty("creator_name").setValue(list.getCommentData().getString("comment_creator"));
				}
				if (view.contains("creation_date")) {
					e.addProperty("creation_date").setValue(Utils.dateToString(list.getCreationDate().getDate()));
				}
				
				e.addProperty("creator_user_name").setValue(list.getCommentData().getString("r_creator_name"));
				
				//Only the creator of the comment may edit or delete it
				e.setCanEdit(StringUtils.equals(creatorName, RepositoryContextHolder.getLoginName()));
				e.setCanDelete(StringUtils.equals(creatorName, RepositoryContextHolder.getLoginName()));
				
				
			}
			// Runs after every row is collected, so each parent lookup sees the whole list. A
			// comment with an unlisted ancestor is dropped; a kept reply gets its parent's object
			// id as in_reply_to.
			for (Map.Entry<Integer, CommentDO> entry : commentsById.entrySet()) {
				int parentId = commentParentIds.get(entry.getKey());
				if (!hasListedAncestors(entry.getKey(), commentParentIds)) {
					result.remove(entry.getValue());
				} else if (parentId != 0 && view.contains("in_reply_to")) {
					entry.getValue().addProperty("in_reply_to").setValue(parentIdToObjectIdMap.get(parentId));
				}
			}
			list.close();
		} finally {
			session.getSessionManager().release(sharedSession);
		}
		return result;
	}

	/**
	 * Returns true when every ancestor of the comment is present in the given map.
	 */
	private boolean hasListedAncestors(int commentId, Map<Integer, Integer> commentParentIds) {
		// Walks up the parent chain until it reaches 0. Example: 7→3→0 with 3 listed gives true;
		// 7→4 with 4 unlisted gives false. commentId must be a key in the map, or unboxing the
		// null parent throws.
		int parentId = commentParentIds.get(commentId);
		while (parentId != 0) {
			if (!commentParentIds.containsKey(parentId))
				return false;
			parentId = commentParentIds.get(parentId);
		}
		return true;
	}

	/**
	 * Returns the comment text; for annotations other than notes it is the tooltip text of the annotation JSON.
	 * 
	 * @param body
	 * @param annotationType
	 * @return
	 * @throws DfException
	 */
	private String getCommentContent(IRichText body, String annotationType) throws DfException {
		String commentContent = null;
		// Note or empty types return the body as is. Other types parse the body as a JSON object.
		// Example: {"tooltip":{"text":"Check"}} gives "Check". A missing or non-map tooltip gives
		// null.
		if (StringUtils.isEmpty(annotationType) || annotationType.equals(DEFAULT_ANNOTATION_TYPE)) {
			commentContent = body.getContent(null);
		} else {
			String annotationJSON = body.getContent(null);
			ObjectMapper mapper = new ObjectMapper();
			try {
				Map<String, Object> annotationShape = mapper.readValue(annotationJSON,
						new TypeReference<Map<String, Object>>() {
				});
				Object tooltipObj = annotationShape.get("tooltip");
				if (tooltipObj != null && tooltipObj instanceof Map) {
					Map<String, Object> tooltip = (Map<String, Object>) tooltipObj;
					commentContent = (String) (tooltip.get("text"));
				}

			} catch (IOException e) {
				throw new DaoException("E_ECM_OPERATION_ERROR",
						messages.getMessage("E_ECM_OPERATION_ERROR",
								new Object[] { "Error while parsing annotation JSON", e.getMessage(), e }));
			}
		}
		return commentContent;
	}

	/**
	 * Reads the general topic (version-specific or spanning, per the flag), then the viewer topic
	 * unless annotations are excluded, and concatenates them in that order. Topics are never
	 * created here, and a missing topic adds nothing.
	 */
	public List<BaseDO> findAll(String id, CommonParams params, boolean versionSpecific, boolean excludeAnnotations) {
		List<BaseDO> result = new LinkedList<>();
		IDfSession session = null;
		try {
			session = this.getSession();
			ITopic topic = null;
			topic = getTopic(DfId.valueOf(id), versionSpecific ? "versionTopic" : "topic", !versionSpecific, false,
					session);
			if (topic != null) {
				result.addAll(getTopiComments(topic, params, session));
			}
			if (!excludeAnnotations) {
				topic = getTopic(DfId.valueOf(id), "xcpViewerTopic", true, false, session);
				if (topic != null) {
					result.addAll(getTopiComments(topic, params, session));
				}
			}
		} catch (DfIdNotFoundException e) {
			logger.error("findById id={} id does not exists", id, e);
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), e);
		} catch (DfException e) {
			logger.error("Object find failure id={}", id, e);
			throw new DaoException("E_ECM_OPERATION_ERROR", messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Object find failure id=" + id }),
					e.getMessage(), e);
		} finally {
			if (session != null)
				DfcSessions.release(session);
		}

		return result;
	}

	/**
	 * Searches the spanning topic plus viewer comments first, then the version topic plus viewer
	 * comments. Each pass reloads everything, and a comment found in neither raises not found.
	 */
	public CommentDO findById(String id, String commentId, CommonParams params) {
		List<BaseDO> allResults = findAll(id, params, false, false);
		CommentDO result = findCommentById(commentId, allResults);
		if (result == null) {
			allResults = findAll(id, params, true, false);
			result = findCommentById(commentId, allResults);
		}
		if (result == null) {
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), null);
		}
		return result;
	}

	/**
	 * Returns the first entry whose object id equals commentId, or null.
	 */
	private CommentDO findCommentById(String commentId, List<BaseDO> allResults) {
		CommentDO result = null;
		for (final BaseDO e : allResults) {
			if (StringUtils.equals(e.getId(), commentId)) {
				result = (CommentDO) e;
				break;
			}
		}
		return result;
	}

	public void update(CommentDO input) {
		IDfSession session = null;
		try {
			session = this.getSession();
			// input.getId must be a comment's object id; the cast assumes the loaded object is an
			// IComment2.
			IComment2 comment = (IComment2) session.getObject(new DfId(input.getId()));
			// Blank fields are left unchanged, and a single save at the end persists both changes.
			if (input.getProperty("title") != null && StringUtils.isNotBlank(input.getProperty("title").getValue())) {
				comment.setTitle(input.getProperty("title").getValue());
			}
			if (input.getProperty("content") != null && StringUtils.isNotBlank(input.getProperty("content").getValue())) {
				String commentContent = input.getProperty("content").getValue();
				updateCommentContent(comment, commentContent);
			}
			((IDfSysObject) comment).save();
		} catch (DfException e) {
			logger.error("Object update failure type={}", input.getTypeName(), e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR",
							new Object[] { "Object update failure type=" + input.getTypeName() }),
					e.getMessage(), e);
		} finally {
			if (session != null)
				DfcSessions.release(session);
		}

	}

	/**
	 * Update content of the comment or annotation
	 * 
	 * @param comment
	 * @param commentContent
	 * @throws DfException
	 */
	private void updateCommentContent(IComment2 comment, String commentContent) throws DfException {
		// Content is sanitized first. Comments without the viewer aspect get their body replaced
		// outright.
		commentContent = HtmlAndRichTextSanitizer.sanitizeRichText(commentContent);
		//If this is plain old comment
		if (!isAspectAttached((IDfSysObject) comment, VIEWER_COMMENT_ASPECT)) {
			comment.getBody().setContent(commentContent, null);
			return;
		}
		//this is annotation
		String annotationType = ((IDfSysObject) comment).getString(ANNOTATION_TYPE_ASPECT_ATTRIBUTE);
		// On annotations, an empty type is treated as a note, so its body is replaced directly.
		if (StringUtils.isEmpty(annotationType))
			annotationType = DEFAULT_ANNOTATION_TYPE;

		if (StringUtils.isEmpty(annotationType) || annotationType.equals(DEFAULT_ANNOTATION_TYPE)) {
			comment.getBody().setContent(HtmlAndRichTextSanitizer.sanitizeRichText(commentContent), null);
		} else {
			// For other types, only tooltip.text in the stored JSON is rewritten and all other
			// keys are kept. Example: {"shape":{},"tooltip":{"text":"old"}} with "new" keeps shape
			// and sets tooltip.text to "new".
			String annotationJSON = comment.getBody().getContent(null);
			ObjectMapper mapper = new ObjectMapper();
			try {
				Map<String, Object> annotationShape = mapper.readValue(annotationJSON,
						new TypeReference<Map<String, Object>>() {
				});
				Object tooltipObj = annotationShape.get("tooltip");
				if (tooltipObj != null && tooltipObj instanceof Map) {
					Map<String, Object> tooltip = (Map<String, Object>) tooltipObj;
					tooltip.put("text", commentContent);
				} else {
					Map<String, String> textMap = new HashMap<>();
					textMap.put("text", commentContent);
					annotationShape.put("tooltip", textMap);
				}
				String updatedContent = mapper.writeValueAsString(annotationShape);
				comment.getBody().setContent(updatedContent, null);
			} catch (IOException e) {
				throw new DaoException("E_ECM_OPERATION_ERROR",
						messages.getMessage("E_ECM_OPERATION_ERROR",
								new Object[] { "Error while parsing annotation JSON", e.getMessage(), e }));
			}
		}
	}

	/**
	 * Marks the general topic (chosen by the flag) and the viewer topic read. Topics that do not
	 * exist are skipped, not created.
	 */
	public void markRead(String id, boolean versionSpecific) {
		IDfSession session = null;
		try {
			session = this.getSession();
			boolean versionSpan = true;
			String topicName = "topic";
			if (versionSpecific) {
				 topicName = "versionTopic";
				versionSpan = false;
			} 
			ITopic topic = getTopic(DfId.valueOf(id), topicName, versionSpan, false, session);
			if (topic != null) {
				topic.markTopicRead();
			}
			topic = getTopic(DfId.valueOf(id), "xcpViewerTopic", true, false, session);
			if (topic != null) {
				topic.markTopicRead();
			}

		} catch (DfException e) {
			logger.error("Mark read failure id={}", id, e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] { "Mark read failure id={}e=" + id }),
					e.getMessage(), e);
		} finally {
			if (session != null)
				DfcSessions.release(session);
		}
	}

	public void delete(CommentDO input) {
		IDfSession session = null;
		try {
			session = this.getSession();
			// input.getObjectId names the owning object and input.getId names the comment. The
			// topics are tried in order: spanning, then version, then viewer.
			ITopic topic = getTopic(DfId.valueOf(input.getObjectId()), "topic", true, false, session);
			DfId dfInputId = DfId.valueOf(input.getId());
			if (topic == null || topic.getComment(dfInputId) == null) {
				topic = getTopic(DfId.valueOf(input.getObjectId()), "versionTopic", false, false, session);
				if (topic == null || topic.getComment(dfInputId) == null) {
					topic = getTopic(DfId.valueOf(input.getObjectId()), "xcpViewerTopic", true, false, session);
					// Not found is raised only when the viewer topic itself is absent. The viewer
					// topic is not checked for the comment before deleting.
					if (topic == null) {
						throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), null);
					}
					topic.deleteComment(dfInputId);
				} else {
					topic.deleteComment(dfInputId);
				}

			} else {
				topic.deleteComment(dfInputId);
			}
		} catch (DfIdNotFoundException excp) {
			// A nonexistent object or comment id maps to E_RESOURCE_NOT_FOUND.
			logger.error("delete id={} id does not exists", input.getId(), excp);
			throw new DaoException("E_RESOURCE_NOT_FOUND", messages.getMessage("E_RESOURCE_NOT_FOUND"), excp);
		} catch (DfException e) {
			this.logger.error("Object update failure type={}", input.getTypeName(), e);
			throw new DaoException("E_ECM_OPERATION_ERROR",
					messages.getMessage("E_ECM_OPERATION_ERROR",
							new Object[] { "Object update failure type=" + input.getTypeName() }),
					e.getMessage(), e);
		} finally {
			if (session != null)
				DfcSessions.release(session);
		}

	}

}
