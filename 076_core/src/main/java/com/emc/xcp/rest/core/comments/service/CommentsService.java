/*
 * Declares the comment operations: create returning a String, lookup by two ids with common
 * parameters, listing for a target with paging and a flag, update, marking read and delete.
 */
package com.emc.xcp.rest.core.comments.service;

import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import java.util.List;

public interface CommentsService {
   String create(CommentDO commentElement);

   CommentDO findById(String tokenId, String citId, CommonParams params);

   List<BaseDO> findAll(String targetId, CommonParams params, boolean paged, boolean hatEnabled);

   void update(CommentDO ce);

   void markRead(String id, boolean hatEnabled);

   void delete(CommentDO commentDO);
   
   
}
