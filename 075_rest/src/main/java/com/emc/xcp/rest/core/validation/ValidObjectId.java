package com.emc.xcp.rest.core.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Constraint on an ObjectId: a repository object id of the kind its flags ask for, checked by
 * DctmObjectIdValidator.
 */
@Documented
@Constraint(validatedBy = DctmObjectIdValidator.class)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidObjectId {
    /**
     * The default message is the code E_ECM_VALIDATION_FAILED_OBJECTID, not readable text. The
     * annotation applies to types only and is kept at runtime for the validator.
     */
    String message() default "E_ECM_VALIDATION_FAILED_OBJECTID";

    /**
     * Bean Validation requires groups and payload on every constraint annotation.
     */
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
