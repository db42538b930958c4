/*
 * Endpoint, reachable by DELETE or POST, that removes the entity of the controller's type with the
 * id from the path, inside a transaction.
 */
package com.emc.xcp.services.framework.rs;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractObjectDeleteController<T> extends AbstractTypedController<T> {

  @PersistenceContext
  private EntityManager entityMgr;

  public AbstractObjectDeleteController(Class<T> type) {
    super(type);
  }

  @Transactional
  @RequestMapping(method = {RequestMethod.DELETE, RequestMethod.POST})
  @ResponseBody
  public void delete(@PathVariable("id") String id) {
    T object = null;
    try{
      object = (T) entityMgr.find(getType(), id);
      if (object != null) {
        entityMgr.remove(object);
      }
    } catch (RuntimeException e) {
      throw exceptionUtil.buildException("E_CORE_DELETE_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    }
    // The not-found error is raised after the try block so the catch does not rewrap it as
    // E_CORE_DELETE_OBJECT_FAILED; only runtime failures from find or remove take that code.
    if (object == null) {
      throw exceptionUtil.buildException("E_CORE_DELETE_FAILED_OBJECT_NOT_FOUND",
        new String[]{getType().getSimpleName()}, null);
    }
  }
}
