/*
 * PUT endpoint that applies the request body to the entity of the controller's type named by the
 * path id, through the entity manager's merge within a transaction; any runtime failure becomes
 * E_CORE_UPDATE_OBJECT_FAILED.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractObjectUpdateController<T> extends AbstractTypedController<T>{

  @PersistenceContext
  private EntityManager entityMgr;
  
  public AbstractObjectUpdateController(Class<T> type){
    super(type);
   }
  
  @Transactional
  @RequestMapping(method = RequestMethod.PUT)
  @ResponseBody
  public void update(@PathVariable("id") String id, @RequestBody T input){
    try {
      // The path id is written into the body before merging, so it overrides any id the client
      // sent and the merge targets the entity in the URL.
      EntityUtils.setEntityId(id, input);
      entityMgr.merge(input);
      return;
    } catch (RuntimeException e) {
      throw exceptionUtil.buildException("E_CORE_UPDATE_OBJECT_FAILED", new String[]{getType().getSimpleName()}, e);          
    }
  }
}
