/*
 * Exposes a stateless process data source as a GET endpoint that returns all result objects. The
 * list from executeSWE is wrapped in a PagedCollection.
 */
package com.emc.xcp.services.process.rs;

import com.emc.xcp.services.framework.domain.PagedCollection;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractProcessDataSourceControllerMultiObjects<I,O> extends AbstractProcessDataSourceController<I, O>  
{    
    public AbstractProcessDataSourceControllerMultiObjects(String processURN, Class<I> input,  Class<O> output)
    {
    	super(processURN, input, output);

    }

    @RequestMapping(method = RequestMethod.GET)
	@ResponseBody
    public PagedCollection<O> get(HttpServletRequest request)
    {
        PagedCollection<O> pageCol = new PagedCollection<O>();
        // Only the items are set; no other PagedCollection fields are filled here, so the whole
        // result list is returned in one collection.
        pageCol.setItems(executeSWE(request));
        return pageCol;
    }




}
