// Stand-in for the REST core framework: reads and writes the contents of repository objects.
package com.emc.documentum.rest.dfc;

import java.io.InputStream;

import org.springframework.core.io.Resource;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.seldevia.fc.common.DfException;

public interface ContentManager {

    Resource getContent(String id, long size, int page, String format, String pageModifier) throws DfException;

    void setPrimaryContent(String id, InputStream content, String mimeType, String format, int page,
            boolean keepLock, CheckinPolicy policy, String versionLabels) throws DfException;
}
