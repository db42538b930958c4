/*
 * Carries one comment as a plain bean filled by setters and read by getters. Its only behaviour is
 * its natural order by creation date, so a list of comments can be put in posting order with
 * Collections.sort or a sorted collection.
 */
package com.emc.xcp.services.content.domain;

import java.util.Date;

/**
 * A comment or annotation on an object as the comment services answer it: text, author, the
 * comment it replies to, and what the current user may do with it.
 */
public class Comment implements Comparable<Comment> {
	private String replyTo;
	private String commentId;
	private String commentTitle;
	private String commentContent;
	private Date creationDate;
	private String creatorName;
	private String creatorLoginName;
	/**
	 * A plain int, so it reads 0 until set.
	 */
	private int commentNumber;
	private String commentColor;
	private boolean canEdit;
	private boolean canDelete;
	private boolean unread;

	public String getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getCommentTitle() {
		return commentTitle;
	}

	public void setCommentTitle(String commentTitle) {
		this.commentTitle = commentTitle;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getCreatorLoginName() {
		return creatorLoginName;
	}

	public void setCreatorLoginName(String creatorLoginName) {
		this.creatorLoginName = creatorLoginName;
	}

	public int getCommentNumber() {
		return commentNumber;
	}

	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	public String getCommentColor() {
		return commentColor;
	}

	public void setCommentColor(String commentColor) {
		this.commentColor = commentColor;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	/** Orders comments by creation date, oldest first. */
	public int compareTo(Comment other) {
		// Date.compareTo gives a negative value when this comment is older, so an ascending sort
		// puts it first. Both comments must carry a creation date, because a null on either side
		// throws NullPointerException. Two comments created at the same instant compare as 0, and
		// a stable sort such as Collections.sort then keeps their existing order.
		return creationDate.compareTo(other.creationDate);
	}
}
