// Stand-in for the repository client API: ContentManager.
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.repository.RepoBacking;
import com.seldevia.fc.common.DfException;

public class ContentManager {
    public long getContentSize(String formatName, int page, String s2) throws DfException {
        return RepoBacking.of(this).getContentSize(formatName, page, s2);
    }

    public ContentInputStream getStream(String formatName, int page, String s2, boolean b) throws DfException {
        return new ContentInputStream(RepoBacking.of(this).getStream(formatName, page, s2, b));
    }
}
