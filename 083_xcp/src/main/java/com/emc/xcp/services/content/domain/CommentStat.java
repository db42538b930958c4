/*
 * Plain holder for comment statistics: total and unread counts for annotations and for comment
 * widgets, an enabled flag, and read and comment permission flags. Every value is set and read
 * through accessors that do no checking, so a count can hold any int, including a negative one.
 */
package com.emc.xcp.services.content.domain;

public class CommentStat {
	
	private int annotationCount;
	private int annotationUnreadCount;
	private int commentWidgetCount;	
	private int commentWidgetUnreadCount;
	private boolean isEnabled;
	private boolean canRead;
	private boolean canComment;
	
	public int getCommentWidgetUnreadCount() {
		return commentWidgetUnreadCount;
	}
	public void setCommentWidgetUnreadCount(int commentWidgetUnreadCount) {
		this.commentWidgetUnreadCount = commentWidgetUnreadCount;
	}
	public int getCommentWidgetCount() {
		return commentWidgetCount;
	}
	public void setCommentWidgetCount(int commentWidgetCount) {
		this.commentWidgetCount = commentWidgetCount;
	}
	public int getAnnotationCount() {
		return annotationCount;
	}
	public void setAnnotationCount(int annotationCount) {
		this.annotationCount = annotationCount;
	}
	public int getAnnotationUnreadCount() {
		return annotationUnreadCount;
	}
	public void setAnnotationUnreadCount(int annotationUnreadCount) {
		this.annotationUnreadCount = annotationUnreadCount;
	}
	
	/**
	 * The getter is named getIsEnabled rather than isIsEnabled, so bean tooling sees a property
	 * called isEnabled, which matches setIsEnabled.
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}
	public void setIsEnabled(boolean emptyEnabled) {
		this.isEnabled = emptyEnabled;
	}
	public boolean isCanRead() {
		return canRead;
	}
	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}
	public boolean isCanComment() {
		return canComment;
	}
	public void setCanComment(boolean canComment) {
		this.canComment = canComment;
	}
}
