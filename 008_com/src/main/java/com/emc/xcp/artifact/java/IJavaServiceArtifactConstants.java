/*
 * String keys for Java service artifacts: a category id, two attribute names and a library folder
 * name.
 */
package com.emc.xcp.artifact.java;

public interface IJavaServiceArtifactConstants {

    public static final String CATEGORY_ID = "com.emc.xcp.artifact.javaservice";

    /**
     * Same spelling as the attribute name registered for the JavaService model in
     * JavaServicePackageImpl.
     */
    public static final String PRIMARY_CLASS_NAME = "primaryClassName";

    public static final String DESCRIPTION = "description";

    public static final String LIBRARY_FOLDER_NAME = "lib";

}
