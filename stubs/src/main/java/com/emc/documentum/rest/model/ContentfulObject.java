// Stand-in for the REST core framework: the model of a sys object with the contents to store with it.
package com.emc.documentum.rest.model;

import java.util.ArrayList;
import java.util.List;

public class ContentfulObject extends SysObject {

    private final List<ContentDataSource> contents = new ArrayList<ContentDataSource>();

    public List<ContentDataSource> getContents() {
        return contents;
    }
}
