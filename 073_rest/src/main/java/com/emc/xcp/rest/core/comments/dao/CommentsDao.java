/*
 * Data-access contract for comments on a parent object: create returns the new comment's id as a
 * string, and the other methods find, list, update, mark read or delete comments.
 */
package com.emc.xcp.rest.core.comments.dao;

import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import java.util.List;

public interface CommentsDao {
	public String create(CommentDO comment);

	public CommentDO findById(String commentId, String parentId,
			CommonParams commonParams);

	/**
	 * The two flags narrow the listing to one version of the parent and drop annotations; results
	 * come back as generic BaseDO entries.
	 */
	public List<BaseDO> findAll(String parentId, CommonParams commonParams, boolean versionSpecific, boolean excludeAnnotations);

	public void update(CommentDO comment);

	public void markRead(String commentId, boolean versionSpecific);

	public void delete(CommentDO comment);
}
