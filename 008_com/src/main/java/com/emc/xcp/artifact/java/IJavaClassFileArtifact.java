package com.emc.xcp.artifact.java;

/**
 * Artifact ids for class files must use JAVA_LOCATION as their location.
 */
public interface IJavaClassFileArtifact {

    /**
     * The location id that must be used in the artifact id
     */
    public static final String JAVA_LOCATION = "Java";

    /**
     * The category id for java class file artifacts
     */
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.java.classfile";

    /**
     * The class read from this artifact's class file.
     */
    IClass getClassFromArtifact();

}
