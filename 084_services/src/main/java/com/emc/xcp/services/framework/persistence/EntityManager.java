/*
 * Entity manager that merges request-body entities by loading the stored object with the same id
 * and type, copying the incoming changes onto it, and merging that stored object. Every other
 * entity is merged as given, as is any request-body entity with no stored match.
 */
package com.emc.xcp.services.framework.persistence;

import com.emc.xcp.persistence.documentum.EntityManagerImpl;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.framework.domain.PropertyChange;
import com.emc.xcp.services.framework.domain.RequestBodyEntity;

public class EntityManager extends EntityManagerImpl {

  public EntityManager(ISessionManagerProvider sessionManagerProvider,
    String repository, EntityManagerFactory entityManagerFactory) {
    super(sessionManagerProvider, repository, entityManagerFactory);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T merge(T entity) {
    if (entity instanceof RequestBodyEntity) {
      String id = EntityUtils.getEntityId(entity);
      Class type = EntityUtils.getObjectClass(entity);
      // A null result, such as for an id that is not stored yet, skips the copy and falls through
      // to merging the incoming entity itself.
      T current = (T) find(type, id);
      if (current != null) {
        PropertyChange.apply(entity, current); 
        return super.merge(current); // the changes have already been applied to current.
      }
    }
    return super.merge(entity);
  }

}
