/*
 * Copies one source object into the folder named by the path id when a POST to that folder carries
 * a sourceObjectId parameter, and returns the first id the content service reports.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.framework.rs.AbstractObjectListController;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for copying an object into a folder.
 * 
 */
@Controller
public class CopyController extends AbstractObjectListController<SysObject> {
		
	@Inject
	private ContentService contentService;
	
	public CopyController() {
		super(SysObject.class);
	}
	
	@RequestMapping(value = "/application/folders/{id}", 		
			params = "sourceObjectId", 
			method = RequestMethod.POST)
    public @ResponseBody String copy(
    		@PathVariable("id") String id, 
    		@RequestParam(value = "sourceObjectId") String sourceId) {
		
		// The single source is wrapped in a list, and null is passed as the third argument. A null
		// result becomes a null body; otherwise element 0 is returned, which requires the list to
		// be non-empty.
		List<String> res = contentService.copy(id, Arrays.asList(sourceId), null);
		
		if (res == null) return null;		
		
		return res.get(0);
	}
}
