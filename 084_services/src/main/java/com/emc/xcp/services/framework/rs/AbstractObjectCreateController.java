/*
 * POST endpoint that persists the request body as a new entity, then answers 201 Created with the
 * new id in a CreateActionOutput body and a Location header pointing at the entity. The location
 * path comes from the entity class's Linked template with /{id} appended, expanded with the id and
 * made absolute against the current request. Any runtime failure, whether during persist or while
 * building the link, becomes E_CORE_CREATE_OBJECT_FAILED.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.CreateActionOutput;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

public abstract class AbstractObjectCreateController<T> extends AbstractTypedController<T> {

  @PersistenceContext
  private EntityManager entityMgr;

  public AbstractObjectCreateController(Class<T> type) {
    super(type);
  }
  
  @Transactional
  @RequestMapping(method=RequestMethod.POST)
  public ResponseEntity<CreateActionOutput> create(@RequestBody T input){
    try{
      entityMgr.persist(input);
      // The id is read only after persist has run, so the path uses the id the entity holds once
      // persisted.
      String id = EntityUtils.getEntityId(input);
      // The template is taken from the runtime class of the body, which may be a subclass of T
      // with its own Linked annotation.
      UriTemplate uriTemplate = new UriTemplate(getObjectPathTemplate(input.getClass()));
      String path = uriTemplate.expand(id).toString();
      // Request attributes come from the thread-bound request context, which holds the servlet
      // request while this handler runs.
      ServletRequestAttributes servletReqAttr = (ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
      String location =LinkUtils.buildAbsoluteUri(servletReqAttr.getRequest(), path);      
      HttpHeaders responseHeaders = new HttpHeaders();
      responseHeaders.set("Location", location);
      CreateActionOutput output = new CreateActionOutput();
      output.setId(id);
      return new ResponseEntity<CreateActionOutput>(output, responseHeaders, HttpStatus.CREATED);
    }catch(RuntimeException e){      
      throw exceptionUtil.buildException("E_CORE_CREATE_OBJECT_FAILED", 
        new String[]{getType().getSimpleName()}, e);
    }
  }
  
  /**
   * Builds the path template from the class's Linked annotation. Example: a template of /orders
   * gives /orders/{id}, which expands with id abc to /orders/abc; with no annotation the result is
   * just /{id}.
   */
  private String getObjectPathTemplate(Class<?> type){
    Linked classLinkAnnotation = type.getAnnotation(Linked.class);
    StringBuffer objectTemplate;
    if (classLinkAnnotation == null) {
      objectTemplate = new StringBuffer();
    } else {
      objectTemplate = new StringBuffer(classLinkAnnotation.template());
    }
    objectTemplate.append("/{id}");
    return objectTemplate.toString();
  }

}
