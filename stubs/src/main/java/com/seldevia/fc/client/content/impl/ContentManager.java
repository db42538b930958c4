// Stand-in for the repository client API: ContentManager.
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.repository.RepoBacking;
import com.seldevia.fc.common.DfException;

public class ContentManager {
    public long getContentSize(String s, int i, String s2) throws DfException {
        return RepoBacking.of(this).getContentSize(s, i, s2);
    }

    public ContentInputStream getStream(String s, int i, String s2, boolean b) throws DfException {
        return new ContentInputStream(RepoBacking.of(this).getStream(s, i, s2, b));
    }
}
