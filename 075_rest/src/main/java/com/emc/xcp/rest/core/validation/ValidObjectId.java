package com.emc.xcp.rest.core.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Constraint on an ObjectId: its id must be a repository object id, of a folder or a content when
 * the ObjectId says so. Checked by DctmObjectIdValidator.
 */
@Documented
@Constraint(validatedBy = DctmObjectIdValidator.class)
@Target({ ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidObjectId {

    String message() default "Invalid object id";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
