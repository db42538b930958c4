/*
 * Declares a marker annotation for fields that is retained at runtime. It has no members, so any
 * meaning it has comes from code that reads it by reflection.
 */
package com.emc.xcp.rest.search.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MatchingTerms {
}
