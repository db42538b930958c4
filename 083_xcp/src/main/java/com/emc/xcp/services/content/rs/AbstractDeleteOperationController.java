/*
 * Exposes a delete endpoint, for DELETE or POST, that removes the one repository object named by
 * the id path variable by handing it to the content service.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.framework.rs.AbstractTypedController;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for the delete operation.
 *
 */
public class AbstractDeleteOperationController<T> extends AbstractTypedController {

	@Inject
	private ContentService contentService;
	
	@SuppressWarnings("unchecked")
	public AbstractDeleteOperationController(Class type) {
		super(type);
	}
	
	/**
	 * Delete a SysObject.
	 * 
	 * @param id		input object id
	 */
    @RequestMapping(method = {RequestMethod.DELETE, RequestMethod.POST})
	public @ResponseBody void delete(@PathVariable("id") String id) {
    	
    	// The service takes a list of ids, so the single id is wrapped in a one-element list, and
    	// null is passed as the second argument.
    	contentService.delete(Arrays.asList(id), null);
    }
    
}
