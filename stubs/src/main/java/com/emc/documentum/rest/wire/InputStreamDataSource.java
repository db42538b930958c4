// Stand-in for the REST core framework: a content stream with its content type.
package com.emc.documentum.rest.wire;

import java.io.InputStream;

public class InputStreamDataSource {

    private final InputStream inputStream;
    private final String contentType;

    public InputStreamDataSource(InputStream inputStream, String contentType) {
        this.inputStream = inputStream;
        this.contentType = contentType;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getContentType() {
        return contentType;
    }
}
