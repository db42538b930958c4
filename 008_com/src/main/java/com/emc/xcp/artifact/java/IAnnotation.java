/*
 * A named annotation whose attribute values are looked up by name; the lookup may throw.
 */
package com.emc.xcp.artifact.java;

public interface IAnnotation {

    String getName();

    Object getValue(String attribute) throws Exception;

}
