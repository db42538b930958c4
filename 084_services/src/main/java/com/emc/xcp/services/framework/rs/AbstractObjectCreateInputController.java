/*
 * Deprecated GET endpoint that returns a new, unsaved instance of the controller's type, created
 * through its no-argument constructor.
 */
package com.emc.xcp.services.framework.rs;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Deprecated
public abstract class AbstractObjectCreateInputController<T> extends AbstractTypedController<T> {
  
  public AbstractObjectCreateInputController(Class<T> type){
    super(type);
  }
  
  @RequestMapping(method=RequestMethod.GET)
  @ResponseBody
  public T get(){
    return getCreateInput();
  }
  
  /**
   * Both reflective failures, such as an abstract type or one without an accessible no-argument
   * constructor, are reported as E_CORE_GET_OBJECT_FAILED with the type's simple name.
   */
  private T getCreateInput() {
    try {
      T object = (T)getType().newInstance();
      return object;
    } catch (IllegalAccessException e) {
      throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    } catch (InstantiationException e) {
      throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    }
  }
  
}
