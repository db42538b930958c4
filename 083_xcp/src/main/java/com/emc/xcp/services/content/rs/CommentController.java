package com.emc.xcp.services.content.rs;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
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
import com.seldevia.services.richtext.RichTextFilter;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.content.domain.Comment;
import com.emc.xcp.services.content.domain.CommentStat;
import com.emc.xcp.services.content.util.UserInfoUtil;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.framework.util.ServiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
@RequestMapping(value = "/application/comments")
public class CommentController extends AbstractTypedController<Comment> {

	public CommentController() {
		super(Comment.class);
	}

	@Inject
	private SessionManagerProvider  sessionMgrProvider;

	private static final Log logger = LogFactory.getLog(CommentController.class);

	// Viewer Comment Aspect and attributes
	private static final String VIEWER_COMMENT_ASPECT = "dmc_viewer_comment_aspect";

    //Aspect that must be attached to an object before users can comment on it
    private static final String TOPIC_ASPECT = "dmc_topic_aspect";

	private static final String COMMENT_NUMBER_ASPECT_ATTRIBUTE = VIEWER_COMMENT_ASPECT + "." + "comment_number";
	private static final String COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE = VIEWER_COMMENT_ASPECT + "." + "comment_color_code";

	// Types of topics.
	private static final String VIEWER_TOPIC = "xcpViewerTopic";
	private static final String COMMENT_WIDGET_TOPIC = "topic";
	
	private static final String OBJECT_ID = "r_object_id";

	private static final String TOP_LEVEL_COMMENTS = "comment_parentid=0";
	private static final String AND = " AND ";
	private static final String TOPIC_ID_PREFIX = "0b";

	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public  @ResponseBody
	PagedCollection<Comment> getComments(@PathVariable("id") String id) {
		PagedCollection<Comment> collection = new PagedCollection();
		List<Comment> comments = new ArrayList<Comment>();
		IDfSessionManager dfSessionManager = this.sessionMgrProvider.get();
		String repository =this.sessionMgrProvider.getRepository();
		if (isEmptyString(id)) 
			throw exceptionUtil.buildException("E_ECM_EMPTY_ID", new String[] { getType().getSimpleName() }, null);
		IDfSession session = null;
        try
        {
        	session = dfSessionManager.getSession(repository);
            IDfSysObject parent = (IDfSysObject) session.getObjectWithCaching(DfId.valueOf(id), null, null, "check_first_access",
                    false, false);
            
            int permit = parent.getPermit();
            if (permit <= IDfACL.DF_PERMIT_BROWSE)
            {
            	// user can not get the comments of this object	
            	collection.setTotal(0L);
            	return collection;
            }
            String userDisplayName = session.getLoginUserName();
            
            //  Get the Comment widget topic
            ITopic topic  = getTopic(DfId.valueOf(id), dfSessionManager, repository, COMMENT_WIDGET_TOPIC, true, false);// we do not create the topic if it does not exist
        	if(topic != null)
        	{
        		// get the comments
        		IDfId topicId = ((IDfSysObject)topic).getObjectId();            	
            	comments.addAll(getTopicComment(dfSessionManager, repository, topicId, userDisplayName));
            	topic.markTopicRead();
        	}
        	
        	// Get the Viewer Topic comments
        	topic = null;
        	topic = getTopic(DfId.valueOf(id), dfSessionManager, repository, VIEWER_TOPIC, true, false);// we do not create the topic if it does not exist
    		if(topic != null)
    		{
    			// get the comments
    			IDfId topicId = ((IDfSysObject)topic).getObjectId();            	
            	List<Comment> annotations = getTopicComment(dfSessionManager, repository, topicId, userDisplayName);
            	comments.addAll(annotations);
    		}
        	Collections.sort(comments);
        	collection.setItems(comments);
            collection.setTotal((long) comments.size());
        }
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_RETRIEVE_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
        }
        finally
        {
        	releaseResources(dfSessionManager, session, null);
        }
		return collection;
	}
	
	/*
	 * Gets the statistics of comment widget and annotations 
	 */
	@RequestMapping(value = "/{id}/stat", method = RequestMethod.GET)
	public  @ResponseBody
	CommentStat getCommentStat(@PathVariable("id") String id) {
		if (isEmptyString(id)) 
			throw exceptionUtil.buildException("E_ECM_EMPTY_ID", new String[] { getType().getSimpleName() }, null);
		IDfSessionManager dfSessionManager = this.sessionMgrProvider.get();
		String repository =this.sessionMgrProvider.getRepository();
		CommentStat commentStat = new CommentStat();
		IDfSession session = null;
        try
        {
        	session = dfSessionManager.getSession(repository);
            IDfSysObject parent = (IDfSysObject) session.getObjectWithCaching(DfId.valueOf(id), null, null, "check_first_access",
                    false, false);
            
            int permit = parent.getPermit();
            logger.debug("The user " + session.getLoginUserName() + " has permit value " +  permit + " on object " + id);
            boolean bCanRead = permit>=IDfACL.DF_PERMIT_READ?true:false;
            commentStat.setCanRead(bCanRead);
            // user need to have at least relate permission to comment on the object
            // also the aspect need to be attached
            commentStat.setCanComment(permit>=IDfACL.DF_PERMIT_RELATE && isAspectAttached(parent, TOPIC_ASPECT));
            if(!bCanRead)// user can not read the comment, just return here
            	return commentStat;
            
                        
            //  Get the Comment widget topic
            ITopic topic  = getTopic(DfId.valueOf(id), dfSessionManager, repository, COMMENT_WIDGET_TOPIC, true, false);// we do not create the topic if it does not exist
        	if(topic != null)
        	{
            	IDfId topicId = ((IDfSysObject)topic).getObjectId();
            	commentCount count = getCommentCount(dfSessionManager, repository, topic, topicId.getId());
            	commentStat.setCommentWidgetCount(count.getTotalCount());
            	commentStat.setCommentWidgetUnreadCount(Math.min(count.getUnreadCount(), count.getTotalCount()));
                commentStat.setIsEnabled(count.getEnabled());
        	}
        	// Get the Viewer Topic comments
        	topic = getTopic(DfId.valueOf(id), dfSessionManager, repository, VIEWER_TOPIC, true, false);// we do not create the topic if it does not exist
    		if(topic != null)
    		{
    			// get the comments
    			IDfId topicId = ((IDfSysObject)topic).getObjectId();
    			commentCount count = getCommentCount(dfSessionManager, repository, topic, topicId.getId());
    			commentStat.setAnnotationCount(count.getTotalCount());
    			commentStat.setAnnotationUnreadCount(Math.min(count.getUnreadCount(), count.getTotalCount()));
    		}
        	
        }
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_RETRIEVE_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
        }
        finally
        {
        	releaseResources(dfSessionManager, session, null);
        }
		return commentStat;
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.POST)
	public  @ResponseBody
	Comment addComment(@PathVariable("id") String id,@RequestBody Comment commentData) {
		return privAddComment(id, commentData, COMMENT_WIDGET_TOPIC);

	}
	
	public  Comment addViewerComment(String parentId,Comment commentData) {
		return privAddComment(parentId, commentData, VIEWER_TOPIC);

	}

	// Mark all the comments as unread.
	@RequestMapping(value = "/{id}/markUnread", method = RequestMethod.PUT)
	public  @ResponseBody void markUnRead(@PathVariable("id") String id) {
		
		String documentId = id;
		IDfSessionManager sessionManager = sessionMgrProvider.get();
		String docbase = sessionMgrProvider.getRepository ();
		try
        {
			// Mark the unread for comment widget topic
			ITopic topic = getTopic(DfId.valueOf(id), sessionManager, docbase, COMMENT_WIDGET_TOPIC, false, false);
			if(topic!=null)
				topic.markTopicUnRead();
			
			// Mark the unread for viewer topic
			topic = getTopic(DfId.valueOf(id), sessionManager, docbase, VIEWER_TOPIC, false, false);
			if(topic!=null)
				topic.markTopicUnRead();
        } catch (DfIdNotFoundException e) {
            throw exceptionUtil.buildException("E_CORE_ACCESS_DENIED",
                    new String[] { getType().getSimpleName() }, e);
		}
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_DELETE_COMMENT_FAILED", new String[] { getType().getSimpleName() }, e);
        }
        finally
        {
        	releaseResources(sessionManager, null, null);
        }
		
	}
	
	// Mark all the comments as read
	@RequestMapping(value = "/{id}/markRead", method = RequestMethod.PUT)
	public  @ResponseBody void markRead(@PathVariable("id") String id) {
		
		String documentId = id;
		IDfSessionManager sessionManager = sessionMgrProvider.get();
		String docbase = sessionMgrProvider.getRepository ();
		try
        {
			// Mark the read for comment widget topic
			ITopic topic = getTopic(DfId.valueOf(id), sessionManager, docbase, COMMENT_WIDGET_TOPIC, false, false);
			if(topic!=null)
				topic.markTopicRead();			
        } catch (DfIdNotFoundException e) {
            throw exceptionUtil.buildException("E_CORE_ACCESS_DENIED",
                    new String[] { getType().getSimpleName() }, e);
		}
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_DELETE_COMMENT_FAILED", new String[] { getType().getSimpleName() }, e);
        }
        finally
        {
        	releaseResources(sessionManager, null, null);
        }
		
	}	
	
	
	
	@RequestMapping(value = "/{id}/{commentid}/{commentnumber}", method = RequestMethod.DELETE)
	@ResponseStatus(HttpStatus.OK)
	public void delete(@PathVariable("id") String id,@PathVariable("commentid") String commentId,@PathVariable("commentnumber") int commentNumber) {
		IDfSessionManager sessionManager = sessionMgrProvider.get();
		String docbase = sessionMgrProvider.getRepository();
		
        IDfSession session = null;
        String topicName = null;
        if(commentNumber<=0)
        	topicName = COMMENT_WIDGET_TOPIC;
        else
        	topicName = VIEWER_TOPIC;
        try
        {
        	session = sessionManager.getSession(docbase);
        	String commentCreator = session.getObject(DfId.valueOf(commentId)).getString("comment_creator");
        	if(!commentCreator.equals(session.getLoginUserName()))
        	{
        		throw exceptionUtil.buildException("E_CORE_ACCESS_DENIED",
                        new String[] { getType().getSimpleName() }, null);
        	}
        	ITopic topic = getTopic(DfId.valueOf(id), sessionManager, docbase, topicName, true, false);
            topic.deleteComment(DfId.valueOf(commentId));

        } catch (DfIdNotFoundException e) {
            throw exceptionUtil.buildException("E_CORE_ACCESS_DENIED",
                    new String[] { getType().getSimpleName() }, e);
        }
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_DELETE_COMMENT_FAILED", new String[] { getType().getSimpleName() }, e);
        }
        finally
        {
            releaseResources(sessionManager, session, null);
        }

	}

	/**
	 * Updates the content of a comment on the given object; the comment object id is taken from the comment data.
	 * 
	 * @param id the id of the commented object
	 * @param commentData the new comment data
	 * @return the updated comment
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public  @ResponseBody
	Comment update(@PathVariable("id") String id, @RequestBody Comment commentData) {

		IDfSessionManager sessionManager = sessionMgrProvider.get();
		String docbase = sessionMgrProvider.getRepository();
		
		IDfSession session = null;
		String topicName = null;
		// Get the topic that contains the comment.
		int commentNumber = commentData.getCommentNumber();
        if(commentNumber<=0)
        	topicName = COMMENT_WIDGET_TOPIC;
        else
        	topicName = VIEWER_TOPIC;

		try {
			session = sessionManager.getSession(docbase);

			ITopic topic = getTopic(DfId.valueOf(id), sessionManager, docbase, topicName, true, false);
			String topicId = ((IDfSysObject)topic).getObjectId().getId();
			IComment2 comment = (IComment2) session.getObject(new DfId(commentData.getCommentId()));

			RichTextFilter richTextFilter = new RichTextFilter();
			comment.getBody().setContent(commentData.getCommentContent(), richTextFilter);
			comment.setTitle("");
			((IDfSysObject) comment).save();

			Comment commentBean = createCommentBean(comment, topicId, sessionManager, sessionMgrProvider.getRepository (),session.getLoginUserName());
			return commentBean;
		}  catch (DfException e) {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_UPDAET_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
        }   
            catch (Exception e) {
            throw exceptionUtil.buildException("E_ECM_UPDATE_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
		} finally {
            releaseResources(sessionManager, session, null);
   		}
	}

	private  Comment privAddComment(String id, Comment commentData, String topicName ) {
		IDfSessionManager dfSessionManager = this.sessionMgrProvider.get();
		IDfSession session = null;
		
        // Get the topic to which the comment has to be added.
        int commentNumber = commentData.getCommentNumber();
        if(COMMENT_WIDGET_TOPIC.equalsIgnoreCase(topicName))
        {
            if(commentNumber<=0)
	        	topicName = COMMENT_WIDGET_TOPIC;
	        else
	        	topicName = VIEWER_TOPIC;
        }
        try {
			session =  dfSessionManager.getSession(sessionMgrProvider.getRepository ());
			ITopic topic = getTopic(DfId.valueOf(id), dfSessionManager, sessionMgrProvider.getRepository (), topicName, true, true);
			String topicId = ((IDfSysObject) topic).getObjectId().getId();
			// Resolve the parent comment if this is a reply.
			IDfId commentParentId = null;
			boolean isReplyComment = false;
			if (!isEmptyString(commentData.getReplyTo())) {
				commentParentId = new DfId(commentData.getReplyTo());
				if (commentParentId.isNull())
					commentParentId = null;
				else if (!commentParentId.isObjectId())
					throw exceptionUtil.buildException("E_ECM_EMPTY_ID",
							new String[] { getType().getSimpleName() }, null);
				isReplyComment = true;
			}

			// Create the comment. Pass comment parent id while creating the comment in the topic.
			IComment comment = topic.createComment(commentParentId);
			
			if(!isEmptyString(commentData.getCommentTitle()))
			{
				comment.setTitle(commentData.getCommentTitle());
			}
			// Set the comment content. (The comment text)
			RichTextFilter richTextFilter = new RichTextFilter();
			comment.getBody().setContent(commentData.getCommentContent(), richTextFilter);

			IDfSysObject commentSysObj = (IDfSysObject) comment;

			// Attach the aspect only if it is Viewer topic and its not a reply comment. 
			// Generate a new comment number.
			if(VIEWER_TOPIC.equalsIgnoreCase(topicName) && !isReplyComment)
					commentSysObj = setCommentNumber(topicId, commentSysObj);

			commentSysObj.setTime("comment_creation_date", new DfTime(new Date()));
			commentSysObj.setString("comment_creator",session.getLoginUserName());
			commentSysObj.save();	
			
			// Prepare the comment bean.
			Comment commentBean = createCommentBean(comment, topicId, dfSessionManager, sessionMgrProvider.getRepository (),session.getLoginUserName());
			
			return commentBean;
		} catch (DfException e) {
            DfLogger.error(this, e.getMessage(), null, null);
            throw exceptionUtil.buildException("E_ECM_ADD_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
        }   
            catch (Exception e) {
            throw exceptionUtil.buildException("E_ECM_ADD_COMMENTS_FAILED", new String[] { getType().getSimpleName() }, e);
		} finally {
            releaseResources(dfSessionManager, session, null);
		}
	}
	
	private List<Comment> getTopicComment(IDfSessionManager sessionManager, String repo, IDfId topicId, String userDisplayName)
	{
		List<Comment> comments = new ArrayList<Comment>();
        ICommentFilter filter;
        IDfSession session = null;
        
        try
        {
        	session = sessionManager.getSession(repo);
        	
        	// Filter the type of comment widget we retrieve from the container
            filter = getCommentRetrievalFilter(null, false, topicId);
            
            ICommentList commentList = getCommentManager(sessionManager).getComments(filter, repo);
            try
            {            	
	        	Map<Integer, String> parentIdToObjectIdMap = new HashMap<Integer, String>();
	        	List<Integer> commentIds = new ArrayList<Integer>();
	        	IDfTypedObject topicUnread = getTopicUnread(topicId, session);
	        	while (commentList.next())
                {
	        		// Comment hierarchy is maintained only to one level.So any comment that is not a top level comment is ignored.
	        		int pCommentId = commentList.getCommentParentId();
	        		if(pCommentId!=0 && !commentIds.contains(pCommentId))
	        			continue;
	        		commentIds.add(commentList.getCommentId());
	        		parentIdToObjectIdMap.put(commentList.getCommentId(), commentList.getCommentData().getString(OBJECT_ID));
	        		Comment comment = createCommentBean(topicUnread, commentList, userDisplayName);

                    if (commentList.getCommentParentId() != 0)
                    	// Replies point to the object id of their parent comment, top level comments to the topic.
                        comment.setReplyTo(parentIdToObjectIdMap.get(commentList.getCommentParentId()));
                    else
                        comment.setReplyTo(topicId.toString());
                    comments.add(comment);
                }
	        	populateUserLoginName(comments, sessionManager, repo);
            }
            finally
            {
            	commentList.close();
            }
        }
        catch(DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
			throw exceptionUtil.buildException("E_ECM_RETRIEVE_COMMENTS_FAILED",
					new String[] { getType().getSimpleName() }, e);
        }
        finally {
        	if(session != null)
        		sessionManager.release(session);
        }
        return comments;
	}
	
	private IDfTypedObject getTopicUnread(IDfId topicId, IDfSession session) throws DfException
	{
		return session.getObjectByQualification(String.format("dmc_readcomment where topic_id='%s' and user_name=USER", topicId.getId()));
	}
	
	private ITopic getTopic(IDfId parentId , IDfSessionManager sessionManager, String docBase, String topicName, boolean bSpanVersion, boolean doCreate) throws  DfException
	{
        IDfSession session = null;
        try
        {
        	session = sessionManager.getSession(docBase);
            IDfSysObject parent = (IDfSysObject) session.getObjectWithCaching(parentId, null, null, "check_first_access", false, false);

            ITopic topic;
            if (parent instanceof ITopic)// the object itself is a topic
            {
                topic = (ITopic) parent;
            }
            else
            {
                topic = getCommentManager(session.getSessionManager()).getTopic(topicName, parentId);
                
                if (topic == null && doCreate)
                {
                	// if span version, the comment can be seen from all versions of the same object,
                	// otherwise, comments are visible on the one version of the object which they are added from.
                	topic = getCommentManager(session.getSessionManager()).createTopic(topicName, parentId, bSpanVersion);
                }
            }
            
            return topic;
        }
		finally
        {
			releaseResources(sessionManager, session, null);
        }
	}
	
	private ICommentManager2 getCommentManager(IDfSessionManager sessionManager) throws DfException
	{
		return (ICommentManager2) DfClient.getLocalClient().newService(ICommentManager.class.getName(), sessionManager);
	}
	
	/**
	 * Releases Documentum resources - session, collection.
	 * @param sessionManager
	 * @param session
	 * @param collection
	 */
	private void releaseResources(IDfSessionManager sessionManager, IDfSession session, IDfCollection collection)
	{
		try
		{
			if(collection != null)
				collection.close();
		}
		catch(DfException dfe)
		{
			DfLogger.error(this, dfe.getMessage(), null, null);
		}
		finally
		{
			if(session != null)
				sessionManager.release(session);
		}
	}

	/**
	 * Prepares the comment bean for a single comment object, including the creator's login name.
	 * 
	 * @param comment
	 * @param topicId
	 * @param sessionManager
	 * @param repository
	 * @param userDisplayName
	 * @throws DfException
	 */
	private Comment createCommentBean(IComment comment, String topicId, IDfSessionManager sessionManager,String repository, String userDisplayName) throws DfException {
		Comment commentBean = new Comment();
		RichTextFilter richTextFilter = new RichTextFilter();
		if (comment.getParentId() != null)
			commentBean.setReplyTo(comment.getParentId().getId());
		IDfSysObject commentSysObj = (IDfSysObject) comment;
		String creatorName = commentSysObj.getString("comment_creator");
		commentBean.setCommentContent(comment.getBody().getContent(richTextFilter));
		commentBean.setCommentTitle(comment.getTitle());
		commentBean.setCreationDate(commentSysObj.getTime("comment_creation_date").getDate());
		commentBean.setCreatorName(creatorName);
		commentBean.setCommentId(commentSysObj.getObjectId().toString());
		commentBean.setCanDelete(creatorName.equals(userDisplayName));
		commentBean.setCanEdit(creatorName.equals(userDisplayName));
		populateUserLoginName(commentBean, sessionManager, repository);
		return commentBean;
	}

	private ICommentFilter getCommentRetrievalFilter(String forUser, boolean retrieveOnlyTopLevelComments, IDfId topicId) {
    	ICommentFilter filter = new CommentFilter();
        filter.setContainer(topicId);
        filter.addAttributes(new String[] { OBJECT_ID, COMMENT_NUMBER_ASPECT_ATTRIBUTE, COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE });
    	StringBuilder qualification = new StringBuilder();
        if(!isEmptyString(forUser))
        	qualification.append("comment_creator=").append(DfUtil.toQuotedString(forUser));
        
        if(retrieveOnlyTopLevelComments)
        {
            if(qualification.length() > 0)
             	qualification.append(AND);
             qualification.append(TOP_LEVEL_COMMENTS);
        }
        
        if(qualification.length()>0)
            filter.setQualification(qualification.toString());
       // order by created date so as to send back comment replies in the order in which they were added.
        filter.setOrderBy("r_creation_date, comment_creation_date, comment_parentid, comment_id");
        return filter;
    }
	
	/**
	 * Populates the creator login name of a single comment
	 * @param comment
	 * @param sessionManager
	 * @param docbase
	 */
    private void populateUserLoginName(Comment comment, IDfSessionManager sessionManager, String docbase)
    {
    	List<Comment> comments = new ArrayList<Comment>();
    	comments.add(comment);
    	populateUserLoginName(comments, sessionManager, docbase);
    }

    /**
     * Populates the creator login names of the comments
     * @param comments
     * @param sessionManager
     * @param docbase
     */
    private void populateUserLoginName(List<Comment> comments, IDfSessionManager sessionManager, String docbase)
	{
		Set<String> userNames = new HashSet<String>();
		for (Comment comment : comments)
		{
			userNames.add(comment.getCreatorName());
		}
		UserInfoUtil userInfoUtil = new UserInfoUtil();
		Map<String, String> usersInfoMap = userInfoUtil.getUserLoginNames(userNames, sessionManager, docbase);
		for (Comment comment : comments)
		{
			String creatorLoginName = usersInfoMap.get(comment.getCreatorName());
			comment.setCreatorLoginName(creatorLoginName);
		}
	}

	private Comment createCommentBean(IDfTypedObject topicUnread, ICommentList comment, String userDisplayName) throws DfException {
		Comment commentBean = new Comment();
		RichTextFilter richTextFilter = new RichTextFilter();
		String creatorName = comment.getCommentData().getString("comment_creator");
		commentBean.setCommentContent(comment.getBody().getContent(richTextFilter));
		commentBean.setCommentTitle(comment.getTitle());
		commentBean.setCreationDate(comment.getCreationDate().getDate());
		commentBean.setCreatorName(creatorName);
		commentBean.setCommentId(comment.getCommentData().getString(OBJECT_ID));
		commentBean.setCanDelete(creatorName.equals(userDisplayName));
		commentBean.setCanEdit(creatorName.equals(userDisplayName));
		if (!creatorName.equals(userDisplayName))
		{
			commentBean.setUnread(isUnread(topicUnread, comment));
		}
		else
			commentBean.setUnread(false);
		commentBean.setCommentNumber(comment.getCommentData().getInt(COMMENT_NUMBER_ASPECT_ATTRIBUTE));
		String commentColor = getCommentColor(comment.getCommentData().getInt(COMMENT_COLOR_CODE_ASPECT_ATTRIBUTE));
		commentBean.setCommentColor(commentColor);
		return commentBean;
	}
	
	/**
	 * Determines if the comment is unread for the user
	 * @param topicUnread
	 * @param comment
	 * @return
	 * @throws DfException
	 */
	private boolean isUnread(IDfTypedObject topicUnread, ICommentList comment) throws DfException
	{
    	 // Get the last recorded modtag and comment modtag and compare.
        int commentModTag = comment.getCommentData().getInt("comment_modtag");
        int unreadModTag = topicUnread != null ? topicUnread.getInt("topic_viewed_modtag") : 0;
        return (commentModTag > unreadModTag);
	}

	private boolean isEmptyString(String value) {
		if (value == null || value.length() <= 0)
			return true;
		return false;
	}
	
	private IDfSysObject setCommentNumber(String topicId, IDfSysObject commentSysObj) throws DfException
	{
		// attach the aspect to the comment object
	    if(!isAspectAttached(commentSysObj, VIEWER_COMMENT_ASPECT))
	    { 
	          IDfAspects aspects = (IDfAspects) commentSysObj;
              aspects.attachAspect(VIEWER_COMMENT_ASPECT, null);
              commentSysObj.save();
              commentSysObj = (IDfSysObject)commentSysObj.getSession().getObject(commentSysObj.getObjectId());
        }  
	        
        //Assign comment number to the comment with comment aspect only.
       int commentNumber = this.generateCommentNumber(topicId);
       commentSysObj.setInt(COMMENT_NUMBER_ASPECT_ATTRIBUTE , commentNumber);
       return commentSysObj;
	}
	
	private boolean isAspectAttached(IDfSysObject sysObject, String aspectName) throws DfException
	{
		boolean isAspectAttached = false;
	    IDfList attachedAspects = ((IDfAspects) sysObject).getAspects();
	    for(int i=0;i<attachedAspects.getCount();i++)
	    {	
	    	String anAspectName = (String)attachedAspects.get(i);
	    	if(anAspectName.equals(aspectName))
	    	{
	    		isAspectAttached = true;
	    		break;
	    	}
	    }
		return isAspectAttached;	
	}
	
	/**
	 * Gets the new comment number, based on the aspect attributes
	 * @param topicId
	 * @return
	 * @throws DfException
	 */
	private synchronized int generateCommentNumber(String topicId) throws DfException
	{
	    IDfClientX clientx = new DfClientX();
        IDfQuery query = clientx.getQuery();
        int commentNumber = 0;
        query.setDQL(getLastCommentNumberDQL(topicId));
        IDfSession session = null;
        IDfCollection coll = null;
        IDfSessionManager dfSessionManager = sessionMgrProvider.get();
        try
        {
            session = dfSessionManager.getSession(sessionMgrProvider.getRepository());
            coll = query.execute(session, IDfQuery.DF_READ_QUERY);
            while (coll != null && coll.next())
            {
                commentNumber = coll.getInt("largest_comment_number");
            }
        }
        catch (DfServiceException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw e;
        }
        catch (DfException e)
        {
            DfLogger.error(this, e.getMessage(), null, null);
            throw e;
        }
        finally
        {
            releaseResources(dfSessionManager, session, coll);
        }
        return commentNumber+1;        
        }

	private String getLastCommentNumberDQL(String topicId) {
		return new StringBuilder().append("select max(").append(COMMENT_NUMBER_ASPECT_ATTRIBUTE).append(") as largest_comment_number").append(" from dmc_comment where any i_folder_id='").append(topicId).append("' and comment_parentid = 0").toString();
	}

	/**
	 * Checks if the comment is a reply comment, based on the comment parent id
	 * @param commentParentId
	 * @return
	 */
    private boolean isReplyComment(String commentParentId)
    {
       if(isEmptyString(commentParentId) || commentParentId.startsWith(TOPIC_ID_PREFIX))//0b before topic id is prepended make sure we identify top level comments properly
            return false;
        return true;
    }
    
    class commentCount{
    	private int totalCount ;
    	private int unreadCount ;
        private boolean enabled;
    	public commentCount(int ttotalCount, int unreadCount){
    		totalCount = totalCount;
    		this.unreadCount = unreadCount;
    	}
    	public int getTotalCount()
    	{
    		return totalCount;
    	}
    	public int getUnreadCount()
    	{ 
    		return unreadCount;
    	}
    	public void setTotalCount(int count)
    	{
    		totalCount = count;
    	}
    	public void setUnreadCount(int count)
    	{
    		unreadCount = count;
    	}
    	public boolean getEnabled()
        {
            return enabled;
        }
        public void setEnabled(boolean enabled)
        {
            this.enabled = enabled;
        }
    }
    

    
    
	private int getUnreadCommentCount(IDfSessionManager sessionManager, String docbase, String topicId)
	{
        IDfClientX clientx = new DfClientX();
        IDfQuery query = clientx.getQuery();
        int viewedModtag = 0;
        IDfSession session = null;
        IDfCollection coll = null;
        try
        {
        	session = sessionManager.getSession(docbase);
        	StringBuilder dql = new StringBuilder();
        	dql.append("select topic_viewed_modtag from dmc_readcomment where topic_id=");
        	dql.append("'");
        	dql.append(topicId);
        	dql.append("'");
        	dql.append(" and user_name=USER");
        	query.setDQL(dql.toString());
        	coll = query.execute(session, IDfQuery.DF_READ_QUERY);
	        while (coll != null && coll.next())
	        {
	        	viewedModtag = coll.getInt("topic_viewed_modtag");
	        }
        }
        catch (DfServiceException e)
        {
            DfLogger.error(UserInfoUtil.class, e.getMessage(), null, null);
            // Return the modtag read so far instead of failing.
            return viewedModtag;
        }
        catch (DfException e)
        {
            DfLogger.error(UserInfoUtil.class, e.getMessage(), null, null);
            // Return the modtag read so far instead of failing.
            return viewedModtag;
        }
        finally
        {
        	releaseResources(sessionManager, session, coll);
        }
        return viewedModtag;
	}
	
	private commentCount getCommentCount(IDfSessionManager sessionManager, String repo, ITopic topic, String topicId)
			throws ServiceException, DfException
	{
		IDfCollection coll = null;
		IDfSession session = null;
		commentCount counts = new commentCount(0,0);
		try
		{
			if (topic.getIsDisabled())
			{
				counts.setEnabled(false);
				counts.setTotalCount(0);
				counts.setUnreadCount(0);
				return counts;
			}
			counts.setEnabled(true);
			int totalCount = 0;
			IDfClientX clientx = new DfClientX();
			IDfQuery query = clientx.getQuery();
			StringBuilder dql = new StringBuilder();
			dql.append("select count(*) as total_count from dmc_comment where folder(id('" + topicId
					+ "'))");
			query.setDQL(dql.toString());
			session = sessionManager.getSession(repo);
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			while (coll != null && coll.next())
			{
				totalCount = coll.getInt("total_count");
			}
			counts.setTotalCount(totalCount);
			int topicModtag = ((IDfSysObject) topic).getInt("last_update_modtag");
			int readCommentModtag = getUnreadCommentCount(sessionManager, repo, topicId);
			counts.setUnreadCount(topicModtag - readCommentModtag);
		}
		catch (ServiceException e)
		{
			// Show no unread comments instead of throwing exceptions.
			counts.setUnreadCount(0);
			return counts;
		}
		finally 
		{
			releaseResources(sessionManager, session, coll);
		}
		return counts;
	}
	
	private static final String [] COLORS = {"#FFFF00","#00FF00","#00FFFF","#6666FF","#FF00FF","#FF6600","#CCFF00",
                                                  "#00FF99","#0099FF","#CC00FF","#FF3399","#FFCC00","#99FF99",
                                                  "#99FFFF","#9999FF","#FF99FF","#FF9966","#CCFF99","#99FFCC",
                                                  "#99CCFF","#CC99FF","#FF9999","#FFCC99","#FFFF80"};
	
	private String getCommentColor(int commentColorCode)
	{
	    if(commentColorCode == 0)
	        return null;
	    
	    if(commentColorCode > COLORS.length)
	    {
	        commentColorCode = commentColorCode % COLORS.length;
	        if(commentColorCode==0)
	        	commentColorCode = COLORS.length;
	     }
	    return COLORS[commentColorCode-1];
	}
	
}
