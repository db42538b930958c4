/*
 * Marker annotation with no members for fields, kept at runtime so reflection can detect it.
 */
package com.emc.xcp.services.process.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WorkflowAttachments {

}
