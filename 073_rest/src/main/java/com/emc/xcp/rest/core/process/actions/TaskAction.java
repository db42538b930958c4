/*
 * Same shape as ProcessAction: a class-level annotation, visible at runtime, carrying one action
 * id.
 */
package com.emc.xcp.rest.core.process.actions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( {ElementType.TYPE} )
@Retention( RetentionPolicy.RUNTIME )
public @interface TaskAction {

    String actionId();

}
