/*
 * Answers /application/sysobject requests that carry type=folderQuery, typed on SysObject. The
 * only behaviour added to RealtimeController is getQuery returning the injected folderQuery.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.SysObject;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.realtime.rs.RealtimeController;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/application/sysobject", params = { "type=folderQuery" })
public class FolderRealtimeController extends RealtimeController<SysObject> {

    @Inject
    private Query folderQuery;

    public FolderRealtimeController() {
        super(SysObject.class);
    }

    @Override
    public Query getQuery() {
        return folderQuery;
    }

}
