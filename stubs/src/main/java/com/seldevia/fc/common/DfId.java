// Stand-in for the repository client API: an object id held as its id string.
package com.seldevia.fc.common;

public class DfId implements IDfId {
    public static final String DF_NULLID_STR = "0000000000000000";
    public static final IDfId DF_NULLID = new DfId(DF_NULLID_STR);

    private final String id;

    public DfId(String id) {
        this.id = id == null ? DF_NULLID_STR : id;
    }

    public static DfId valueOf(String id) {
        return new DfId(id);
    }

    public static boolean isObjectId(String id) {
        return id != null && id.length() == 16 && id.matches("[0-9a-fA-F]{16}") && !DF_NULLID_STR.equals(id);
    }

    public String getId() {
        return id;
    }

    public int getTypePart() {
        return isObjectId() ? Integer.parseInt(id.substring(0, 2), 16) : 0;
    }

    public boolean isNull() {
        return !isObjectId();
    }

    public boolean isObjectId() {
        return isObjectId(id);
    }

    public boolean equals(Object o) {
        return o instanceof IDfId && id.equals(((IDfId) o).getId());
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}
