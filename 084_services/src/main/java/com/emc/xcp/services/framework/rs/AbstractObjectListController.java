/*
 * GET endpoint that pages through all entities of the controller's type using
 * PersistentObjectFinder, then copies the page's items and the total count into a PagedCollection
 * response.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.PagedResult;
import com.emc.xcp.persistence.documentum.PersistentObjectFinder;
import com.emc.xcp.services.framework.domain.PagedCollection;

import javax.inject.Inject;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractObjectListController<T> extends AbstractTypedController<T> {

  @Inject
  private PersistentObjectFinder persistentObjectFinder;

  public AbstractObjectListController(Class<T> type) {
    super(type);
  }

  /**
   * start defaults to 0 and limit to 100, so a request with neither returns the first 100 items;
   * both are passed to the finder as received.
   */
  @RequestMapping(method = RequestMethod.GET)
  @ResponseBody
  public com.emc.xcp.services.framework.domain.PagedCollection<T> listAll(
    @RequestParam(value = "start", defaultValue = "0") Integer start,
    @RequestParam(value = "limit", defaultValue = "100") Integer limit) {
    try {
      PagedResult<T> results = persistentObjectFinder.find(getType(), start,
        limit);
      PagedCollection<T> collection = new PagedCollection<T>();
      collection.setItems(results.getItems());
      collection.setTotal(results.getTotal());
      return collection;
    } catch (DataRetrievalFailureException e) {
      throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED",
          new String[] { getType().getSimpleName() }, e);
    }
  }
}
