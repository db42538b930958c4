/*
 * Serves a paged list of repository objects for one or more ids given as a comma-separated path
 * segment. The ids are split into a list and handed, with start, limit, the type and the current
 * session manager and repository, to a new AttachmentListService built for each request. Its
 * search result is returned. Any exception during this is rewrapped as E_CORE_SERVICE_ERROR.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.content.operations.AttachmentListService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractTypedController;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class AttachmentListController extends AbstractTypedController<SysObject> {
			
	private static final Logger LOGGER = Logger.getLogger(AttachmentListController.class);

	@Inject
	private SessionManagerProvider sessionMgrProvider;
	
	public AttachmentListController() {
		super(SysObject.class);
	}
	
	@RequestMapping(value="/application/content/attachments/{id}",
			method=RequestMethod.GET)
	public @ResponseBody PagedCollection<SysObject> getSysObjectList(				
		@PathVariable("id") String id,
		@RequestParam(value="start", defaultValue="0") Integer start,
		@RequestParam(value="limit", defaultValue="100") Integer limit) {
		
		PagedCollection pagedCollection  = new PagedCollection();		
		
		try {			
			// An empty id returns the empty collection without running any search.
			if (id == null || id.length() <= 0) return pagedCollection;
			
			List<Object> ids = getObjectIds(id);
				
			AttachmentListService attachmentListService = new AttachmentListService(
					ids, start, limit, getType(), 
					sessionMgrProvider.getSessionManager(), 
					sessionMgrProvider.getRepository());
			
			pagedCollection = attachmentListService.executeSearch();
				
		} catch (Exception e) {			
			throw exceptionUtil.buildException(
					"E_CORE_SERVICE_ERROR", 
					new String[]{getType().getSimpleName()}, e);
		}
		
		return pagedCollection;
	}
	
	/**
	 * StringTokenizer drops empty tokens, so "a,,b" yields [a, b] and ",," yields an empty list.
	 */
	private List<Object> getObjectIds(String id) {
		List<Object> idList = new ArrayList<Object>(); 
		StringTokenizer st = new StringTokenizer(id, ",");
		while (st.hasMoreTokens()) {			
			idList.add(st.nextToken());
		}
		
		return idList;
	}
}
