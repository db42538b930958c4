/*
 * Spring service that implements CommentsService by passing each call straight to the injected
 * CommentsDao with the same arguments, returning the DAO's result where there is one. It adds no
 * checks, caching or transactions of its own, so all behaviour, including how null or missing
 * comments are handled, is decided by the DAO.
 */
package com.emc.xcp.rest.core.comments.service.impl;

import com.emc.xcp.rest.core.comments.dao.CommentsDao;
import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.comments.service.CommentsService;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommentsServiceImpl implements CommentsService {
   /**
    * Filled by Spring field injection, and every method uses it, so the class works only as a
    * container-managed bean.
    */
   @Autowired
   private CommentsDao dao;

   public String create(CommentDO commentElement) {
      return dao.create(commentElement);
   }

   public CommentDO findById(String tokenId, String citId, CommonParams params) {
      return dao.findById(tokenId, citId, params);
   }

   public List<BaseDO> findAll(String targetId, CommonParams params, boolean paged, boolean hatEnabled) {
      return dao.findAll(targetId, params, paged, hatEnabled);
   }

   public void update(CommentDO ce) {
      dao.update(ce);
   }

   public void markRead(String id, boolean hatEnabled) {
      dao.markRead(id, hatEnabled);
   }

   @Override
   public void delete(CommentDO commentDO) {
      dao.delete(commentDO);
      
   }
}
