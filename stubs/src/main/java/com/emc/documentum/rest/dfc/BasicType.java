// Stand-in for the REST core framework: the basic repository types an object is checked against.
package com.emc.documentum.rest.dfc;

public enum BasicType {
    SYS_OBJECT("dm_sysobject"), FOLDER("dm_folder"), CABINET("dm_cabinet"), RELATION("dm_relation");

    private final String value;

    BasicType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
