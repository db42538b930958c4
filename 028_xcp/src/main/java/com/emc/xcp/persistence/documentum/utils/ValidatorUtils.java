/*
 * Checks any object against its Bean Validation constraints through one Validator, built once by
 * the static initializer and shared by all calls. validate joins each violation into a "path :
 * message" line, always prints the result, and throws a RuntimeException carrying those lines if
 * there were any.
 */
package com.emc.xcp.persistence.documentum.utils;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

public final class ValidatorUtils {

    private static Validator validator;

    static {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        validator = factory.getValidator();
    }

    private ValidatorUtils() {
    }

    public static void validate(final Object object) {
        Set<ConstraintViolation<Object>> violations = validator.validate(object);
        StringBuffer message = new StringBuffer();
        for (ConstraintViolation<Object> violation : violations) {
            message.append(violation.getPropertyPath().toString()
                    + " : " + violation.getMessage() + "\n");
        }
        System.out.println(message);
        // An empty message means no violations, and validate returns normally.
        if (message.length() > 0) {
            throw new RuntimeException("Exception while validating customer. \n" + message);
        }
    }

}
