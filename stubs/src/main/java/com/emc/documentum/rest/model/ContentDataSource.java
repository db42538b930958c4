// Stand-in for the REST core framework: one content to store, its format, size and data.
package com.emc.documentum.rest.model;

import com.emc.documentum.rest.wire.InputStreamDataSource;

public class ContentDataSource {

    private String format;
    private long size;
    private InputStreamDataSource data;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public InputStreamDataSource getData() {
        return data;
    }

    public void setData(InputStreamDataSource data) {
        this.data = data;
    }
}
