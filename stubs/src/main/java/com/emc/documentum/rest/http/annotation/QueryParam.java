// Stand-in for the REST core framework: binds a field to the request query parameter it names.
package com.emc.documentum.rest.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {
    String name();
}
