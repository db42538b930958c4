// Stand-in for the repository client API: an object id (16 hex digits, the first two naming the object's kind).
package com.seldevia.fc.common;

public interface IDfId {
    int DM_FOLDER = 0x0b;

    String getId();

    int getTypePart();

    boolean isNull();

    boolean isObjectId();
}
