/*
 * Read-only GET endpoints that load one entity of the controller's type by the id path variable,
 * optionally through the Documentum entity manager's versioned find, and detach it before
 * returning it as the response body. A missing entity or any runtime failure is reported through
 * ExceptionUtil with code E_CORE_GET_OBJECT_FAILED and the type's simple name.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.DocumentumEntityManager;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractObjectController<T> extends AbstractTypedController<T> {
  
  @PersistenceContext
  private EntityManager entityMgr;

  public AbstractObjectController(Class<T> type){
    super(type);
  }

  @Transactional(readOnly = true)
  @RequestMapping(method=RequestMethod.GET)
  @ResponseBody
  public T get(@PathVariable("id") String id){
    try{
      T object = (T)entityMgr.find(getType(), id);
      if (object != null) {
        // Detaching takes the object out of the persistence context, so changes made to it
        // afterwards are not tracked there.
        entityMgr.detach(object);
      } else {
        throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED",
          new String[]{getType().getSimpleName()}, null);
      }
      return object;
    }catch(RuntimeException e){
      throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    }
  }

  /**
   * Spring selects this mapping over the one above whenever a version query parameter is present;
   * its value is converted to boolean and passed to the Documentum-specific find.
   */
  @Transactional(readOnly = true)
  @RequestMapping(method=RequestMethod.GET, params="version")
  @ResponseBody
  public T get(@PathVariable("id") String id, @RequestParam("version") boolean version){
    try{
      // unwrap exposes the Documentum entity manager behind the injected JPA one, because the
      // three-argument find is not part of the standard interface.
      DocumentumEntityManager dctmEntityMgr = entityMgr.unwrap(DocumentumEntityManager.class);
      T object = (T)dctmEntityMgr.find(getType(), id, version);
      if (object != null) {
        entityMgr.detach(object);
      } else {
        throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED",
          new String[]{getType().getSimpleName()}, null);
      }
      return object;
    }catch(RuntimeException e){
      throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    }
  }
}
