package com.emc.xcp.expressions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * This annotation when applied to a Java method will allow the method as an extension function for the expression engine.
 *
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface XcpFunction {
    // Name under which the function is exposed; the shown code registers and resolves methods by
    // their Java method name, never reading this value.
    public String name() default "";

    /**
     * A category to group similar functions.
     */
    public String category() default "";

    /**
     * Description of the function.
     */
    public String description() default "";
}
