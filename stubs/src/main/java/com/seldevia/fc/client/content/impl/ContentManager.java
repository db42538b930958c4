// Stand-in for the repository client API: ContentManager.
package com.seldevia.fc.client.content.impl;

public class ContentManager {
    public long getContentSize(String s, int i, String s2) {
        throw new UnsupportedOperationException("ContentManager.getContentSize");
    }

    public ContentInputStream getStream(String s, int i, String s2, boolean b) {
        throw new UnsupportedOperationException("ContentManager.getStream");
    }
}
