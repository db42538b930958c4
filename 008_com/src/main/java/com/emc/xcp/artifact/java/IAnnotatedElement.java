/*
 * A named element that offers two ways to read its IAnnotation handles: declared ones and the full
 * set.
 */
package com.emc.xcp.artifact.java;

public interface IAnnotatedElement {

    String getName();

    IAnnotation[] getDeclaredAnnotations();

    IAnnotation[] getAnnotations();

}
