/*
 * Answers /application/foldersonly requests that carry type=folderOnlyQuery, typed on
 * FolderOnlyChild. The only behaviour added to RealtimeController is getQuery returning the
 * injected folderOnlyQuery.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.FolderOnlyChild;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.realtime.rs.RealtimeController;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/application/foldersonly", params = { "type=folderOnlyQuery" })
public class FolderOnlyRealtimeController extends RealtimeController<FolderOnlyChild> {

    @Inject
    private Query folderOnlyQuery;

    public FolderOnlyRealtimeController() {
        super(FolderOnlyChild.class);
    }

    @Override
    public Query getQuery() {
        return folderOnlyQuery;
    }
}
