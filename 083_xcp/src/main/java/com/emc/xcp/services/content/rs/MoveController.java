/*
 * Moves one repository object into a target folder through the injected ContentService, for PUT
 * requests on /application/{type}/{id} that carry a targetId parameter.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.framework.rs.AbstractObjectListController;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class MoveController extends AbstractObjectListController<SysObject> {

    @Inject
    private ContentService contentService;

    public MoveController() {
        super(SysObject.class);
    }

    /**
     * The {type} segment is matched but not bound. sourceFolderId defaults to an empty string, and
     * moveAllVersions defaults to "True", which Spring converts to Boolean true.
     */
    @RequestMapping(value = "/application/{type}/{id}", params = "targetId", method = RequestMethod.PUT)
    @ResponseBody
    public void move(@PathVariable("id") String id, @RequestParam(value = "sourceFolderId", defaultValue = "") String sourceFolderId,
            @RequestParam("targetId") String targetId, @RequestParam(value = "moveAllVersions", defaultValue = "True") Boolean moveAllVersions) {
        // The single id is wrapped in a one-element list for the service, which also takes the
        // target and source folders, the version flag and null as its last argument.
        contentService.move(targetId, sourceFolderId, Arrays.asList(id), moveAllVersions, null); 
    }
}
