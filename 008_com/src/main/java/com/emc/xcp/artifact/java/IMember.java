package com.emc.xcp.artifact.java;

public interface IMember extends IAnnotatedElement {

    /**
     * The class that declares this member.
     */
    IClass getDeclaringClass();

    int getModifiers();

    /**
     * True for members the compiler generated.
     */
    boolean isSynthetic();

    /**
     * Returns a signature that is unique across all members in this hierarchy.
     * This signature includes the declaring class name and all parameter types.
     */
    String getSignature();

}
