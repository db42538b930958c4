/*
 * Base for REST endpoints that answer a GET with a paged search. A subclass supplies the result
 * bean class through the constructor and the query template through getQuery, and the injected
 * DataService does the rest. All request parameters are forwarded untouched, so paging, sorting
 * and debug mode are controlled by the parameter names DataService reads (start, limit, sort, dir,
 * debug).
 */
package com.emc.xcp.services.datasource.realtime.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Locale;

import javax.inject.Inject;

import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class RealtimeController<T> extends AbstractController {

    /**
     * Bean class the search results are mapped into; it is also used to translate the sort
     * parameter into an attribute name.
     */
    private Class<T> type;

    /**
     * Declared with the raw DataService type, so the injected bean is accepted whatever its query,
     * result and mapper type parameters are.
     */
    @Inject
    private DataService   realtimeService;

    protected RealtimeController(Class<T> type) {
        this.type = type;
    }

    @RequestMapping(method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<T> search(@RequestParam MultiValueMap<String, String> params, Locale locale) {
        return realtimeService.search(getType(), getQuery(), params, locale);
    }

    /**
     * Supplies the query template; placeholders in it are filled from context variables and
     * request parameters for each request.
     */
    public abstract Query getQuery();

    public Class<T> getType() {
        return type;
    }

    public void setType(Class<T> type) {
        this.type = type;
    }

    public DataService getRealtimeService() {
        return realtimeService;
    }

    public void setRealtimeService(DataService realtimeService) {
        this.realtimeService = realtimeService;
    }
}
