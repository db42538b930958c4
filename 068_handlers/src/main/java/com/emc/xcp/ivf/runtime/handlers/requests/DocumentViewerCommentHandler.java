/*
 * Narrows comment retrieval for the document viewer. It takes the parent class's filter and
 * appends a condition so that only comments whose dmc_viewer_comment_aspect.annotation_type is
 * empty or 'note' are returned.
 */
package com.emc.xcp.ivf.runtime.handlers.requests;

import com.seldevia.fc.common.IDfId;
import com.seldevia.services.collaboration.ICommentFilter;

public class DocumentViewerCommentHandler extends CommentBasedAnnotationHandler {

	@Override
	protected ICommentFilter getCommentRetrievalFilter(String forUser, boolean retrieveOnlyTopLevelComments, IDfId topicId){
		ICommentFilter filter = super.getCommentRetrievalFilter(forUser, retrieveOnlyTopLevelComments, topicId);

		String qualification = filter.getQualification();
		if(qualification == null) qualification = "";

		StringBuilder sb = new StringBuilder(qualification);

		// AND is added only after an existing qualification; with none, the filter becomes just
		// the parenthesised condition.
		if(qualification.length() > 0){
            sb.append(" AND ");
        }

        // The parentheses keep the OR inside the new condition instead of letting it combine with
        // the clauses already present.
        sb.append("(")
          .append("dmc_viewer_comment_aspect.annotation_type")
          .append(" is nullstring OR ")
          .append("dmc_viewer_comment_aspect.annotation_type")
          .append(" = ")
          .append("'").append("note").append("'")
          .append(")");

        filter.setQualification(sb.toString());

		return filter;
	}

}
