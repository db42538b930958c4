package com.emc.xcp.ivf.runtime.handlers.requests;

import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.services.collaboration.CommentFilter;
import com.seldevia.services.collaboration.ICommentFilter;
import com.emc.xcp.ivf.util.IvfUtils;

/**
 * Annotation handler for viewers whose annotations are kept as comments of the document's topic.
 * Subclasses narrow the comments read through getCommentRetrievalFilter.
 */
public class CommentBasedAnnotationHandler extends DefaultAnnotationHandler {

	/**
	 * Comments of the given topic, of the given creator when one is named, only top level comments
	 * when asked, in the order they were added.
	 */
	protected ICommentFilter getCommentRetrievalFilter(String forUser, boolean retrieveOnlyTopLevelComments, IDfId topicId) {
		ICommentFilter filter = new CommentFilter();
		filter.setContainer(topicId);
		filter.addAttributes(new String[] { "r_object_id" });
		StringBuilder qualification = new StringBuilder();
		if (!IvfUtils.isEmptyString(forUser)) {
			// The user name is quoted before it goes into the qualification text.
			qualification.append("comment_creator=").append(DfUtil.toQuotedString(forUser));
		}
		if (retrieveOnlyTopLevelComments) {
			// AND is added only when the creator condition is already there, giving
			// comment_creator=<quoted user> AND comment_parentid=0.
			if (qualification.length() > 0) {
				qualification.append(" AND ");
			}
			qualification.append("comment_parentid=0");
		}
		// With neither condition no qualification is set, so every comment of the topic is
		// returned.
		if (qualification.length() > 0) {
			filter.setQualification(qualification.toString());
		}
		// Creation dates come first to keep the order the comments were added; parent and comment
		// id break ties.
		filter.setOrderBy("r_creation_date, comment_creation_date, comment_parentid, comment_id");
		return filter;
	}
}
