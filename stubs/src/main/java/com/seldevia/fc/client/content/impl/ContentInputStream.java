// Stand-in for the repository client API: a stream over an object's content.
package com.seldevia.fc.client.content.impl;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ContentInputStream extends FilterInputStream {
    public ContentInputStream(InputStream in) {
        super(in);
    }
}
