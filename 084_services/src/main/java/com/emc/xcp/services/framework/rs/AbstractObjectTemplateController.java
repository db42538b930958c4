/*
 * GET endpoint that returns a template instance of the controller's type: the persist defaults the
 * Documentum entity manager holds for the type, or a new instance built with the no-argument
 * constructor when none are available.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.DocumentumEntityManager;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractObjectTemplateController<T> extends AbstractTypedController<T> {
	private static final Log logger = LogFactory.getLog(AbstractObjectTemplateController.class);
	
  @PersistenceContext
  private EntityManager entityMgr;
  
  public AbstractObjectTemplateController(Class<T> type){
    super(type);
  }
  
  @RequestMapping(method=RequestMethod.GET)
  @ResponseBody
  @Transactional(readOnly = true)
  public T get(){  
    DocumentumEntityManager dctmEntityMgr = entityMgr.unwrap(DocumentumEntityManager.class);
    T bean = null;
    try {
			// A PersistenceException from the defaults lookup is logged at info level and treated
			// like absent defaults, so the request still succeeds with a blank instance.
			bean = (T)dctmEntityMgr.getPersistDefaults(getType());
		} catch (PersistenceException e) {
			logger.info(e.getMessage(), e);
		}
    // no persisted defaults: fall back to a fresh instance
    if(bean == null){
    	// Reflective failures are wrapped in a plain RuntimeException with no error code, unlike
    	// the other controllers, which go through ExceptionUtil.
    	try {
				bean = getType().newInstance();
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			}
    }
    return bean;
  }
}
