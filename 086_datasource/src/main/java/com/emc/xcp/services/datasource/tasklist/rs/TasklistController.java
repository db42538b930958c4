/*
 * Exposes a GET endpoint that hands the request parameters, locale, a query supplied by the
 * subclass and the configured result type to an injected data service, and returns its paged
 * collection unchanged. The type comes from the constructor but can be replaced through setType,
 * and the service can be swapped through setTasklistService.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class TasklistController<T> extends AbstractController {

    private Class<T> type;

    @Inject private DataService tasklistService;


    protected TasklistController(Class<T> type) {
        this.type =  type;
    }


    @RequestMapping(method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<T> search(@RequestParam Map<String,String> params, Locale locale) {
        // getQuery and getType are read on every request, so a change made through setType affects
        // later searches.
        return tasklistService.search(getType(),getQuery(),params,locale);
    }

    public abstract Query getQuery();

    public Class<T> getType() {
        return type;
    }

    public void setType(Class<T> type) {
        this.type = type;
    }

    public DataService getTasklistService() {
        return tasklistService;
    }

    public void setTasklistService(DataService tasklistService) {
        this.tasklistService = tasklistService;
    }
}
