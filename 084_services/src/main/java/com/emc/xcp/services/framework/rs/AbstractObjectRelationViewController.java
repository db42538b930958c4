/*
 * GET endpoint that loads an entity of the controller's type by id and returns the value of one of
 * its relationship fields, chosen at construction by its referred name. The field name is found in
 * the type's relationship configuration from EntityClassConfigMgr, which maps field names to
 * relationship configs carrying referred names. The related object, or each element when the field
 * holds a Collection, is detached before returning, and an empty relation yields a 404 error.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;

import java.util.Collection;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.http.HttpStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public class AbstractObjectRelationViewController<T> extends AbstractTypedController<T> {

  @PersistenceContext
  private EntityManager entityMgr;
  
  /**
   * Referred name as recorded in the relationship configuration, not the Java field name; it is
   * resolved to the field on each request.
   */
  private String referredName;

  /**
   * Throws IllegalArgumentException for a null or empty referred name, and IllegalStateException
   * from the lookup when the type has no relationship with that referred name.
   */
  public AbstractObjectRelationViewController(Class<T> type, String referredName) {
    super(type);
    if(referredName == null || referredName.length() == 0){
      throw new IllegalArgumentException("referred name argument cannot be empty");
    }
    this.referredName = referredName;
    // fails fast if the referred name is not a relationship of the type
    getRelationFieldName();
    
  }

  @Transactional(readOnly = true)
  @RequestMapping(method = RequestMethod.GET)
  @ResponseBody
  public Object get(@PathVariable("id") String id) {
      T sourceObject = (T) entityMgr.find(getType(), id);
      Object relationObject = BeanUtils.getFieldValue(getRelationFieldName(), sourceObject);
      // A null relation is reported as E_CORE_GET_OBJECT_FAILED with 404 NOT_FOUND, naming the
      // referred name rather than the type.
      if(relationObject == null) {
        throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED",
            new Object[] { referredName }, null, HttpStatus.NOT_FOUND);
      }
      // For a collection each element is detached on its own, and the collection itself is
      // returned as loaded.
      if (relationObject instanceof Collection) {
        Collection<Object> coll = (Collection<Object>) relationObject;
        for (Object relation : coll) {
          entityMgr.detach(relation);
        }
      } else {
        entityMgr.detach(relationObject);
      }
      return relationObject;
  }
  
  /**
   * Scans the relationship map and returns the key, the field name, of the first entry whose
   * referred name matches; the map is read again on every call.
   */
  private String getRelationFieldName(){
    EntityClassConfig classConfig = EntityClassConfigMgr.getInstance().getEntityClassConfig(getType());
    Map<String, EntityClassRelationshipConfig> map = classConfig.getRelationshipFieldNameToConfigObjectMap();
    for(Map.Entry<String, EntityClassRelationshipConfig> entry: map.entrySet()){
      EntityClassRelationshipConfig relConfig = entry.getValue();
      if(referredName.equals(relConfig.getReferredName())){
        return entry.getKey();
      }
    }
    throw new IllegalStateException("referred name '" + referredName +  "' not present in class definition " + getType());
  }
}
