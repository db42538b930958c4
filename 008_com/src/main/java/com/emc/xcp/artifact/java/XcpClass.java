package com.emc.xcp.artifact.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at run time so the class can be read reflectively.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface XcpClass {

    /**
     * An optional label to facilitate end-user selection of this class.
     */
    public String label() default "";

    /**
     * An optional description which can be used for documentation or tool tips.
     */
    public String description() default "";

}
