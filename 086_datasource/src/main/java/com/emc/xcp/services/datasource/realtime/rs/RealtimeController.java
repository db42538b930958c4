package com.emc.xcp.services.datasource.realtime.rs;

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

/**
 * Controller for realtime search operations. Merges any user provided
 * request parameter values into the query supplied by the subclass.
 */
public abstract class RealtimeController<T> extends AbstractController {

    private Class<T> type;

    @Inject
    private DataService realtimeService;

    /**
     * The type is the result bean class handed to the data service, which uses it to map results
     * and resolve sort properties.
     */
    protected RealtimeController(Class<T> type) {
        this.type = type;
    }

    /**
     * Default GET request handling for searching the UI datasource.
     * Implementation defers to the underlying data service to execute a
     * query. Currently sort (single column), limit and start parameters are
     * supported.
     * 
     * @param params
     *            GET request parameters - contain standard UI ds params (start,
     *            limit,etc) but also user/datasource provided parameters for
     *            query execution
     * @return a @PagedCollection of result items for the resulted query
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @RequestMapping(method = RequestMethod.GET)
    public @ResponseBody
    PagedCollection<T> search(@RequestParam Map<String, String> params, Locale locale) {

        // Subclasses supply only the template query. The service works on a copy, so request
        // parameters never change the template. Returns null only if the service does.
        return this.realtimeService.search(getType(), getQuery(), params, locale);
    }

    /**
     * Creates a query source (template) for the search. Query is later added
     * constraints using request parameters.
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
