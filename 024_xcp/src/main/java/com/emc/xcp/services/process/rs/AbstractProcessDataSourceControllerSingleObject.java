/*
 * Exposes a stateless process data source as a GET endpoint that returns one object. It uses the
 * first element of the list from executeSWE.
 */
package com.emc.xcp.services.process.rs;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class AbstractProcessDataSourceControllerSingleObject<I,O> extends AbstractProcessDataSourceController<I, O> 
{    
    public AbstractProcessDataSourceControllerSingleObject(String processURN, Class<I> input,  Class<O> output)
    {
        super(processURN, input, output);

    }
    
    @RequestMapping(method = RequestMethod.GET)
	@ResponseBody
    public O get(HttpServletRequest request)
    {
        // Relies on executeSWE returning a list; an empty one gives null below.
        List<O> outputObjectList = executeSWE(request);		
 		if(outputObjectList.size()>0) 
 		{
 			// Any further elements are ignored; for a three-item result only item 0 is returned.
 			return outputObjectList.get(0);
 		} 
 		// Returned when the data source produced no items.
 		return null;	
 	}
}
