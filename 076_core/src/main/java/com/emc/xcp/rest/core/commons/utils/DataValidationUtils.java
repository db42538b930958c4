/*
 * Checks and normalizes incoming property values against their definitions, and throws
 * ValidationException with an error code when a check fails. validate is the entry point. It turns
 * empty datetime values into null and returns blank values untouched. It type-checks DATETIME,
 * BOOLEAN, FLOAT and INT values through the get*Str helpers without replacing them. STRING values
 * go through a rich-text or plain-text sanitizer, chosen by whether the property is a comment's
 * content. The validateObjectId overloads run a bean Validator over an ObjectId.
 */
package com.emc.xcp.rest.core.commons.utils;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.support.MessageSourceAccessor;

public class DataValidationUtils {

    /**
     * checks that the value parses as an integer and returns its normalized
     * string form
     * 
     * @param input
     * @return
     * @throws ValidationException
     * 
     */
    public static String getIntegerStr(String input) throws ValidationException {
        String temp = null;
        try {
            // Leading zeros are dropped in the returned form, so "007" yields "7". Values outside
            // the int range, such as "2147483648", and null fail parsing and become a
            // ValidationException.
            int integerTemp = Integer.parseInt(input);
            temp = String.valueOf(integerTemp);
        }
        catch (NumberFormatException ex) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_INT", null);
        }
        return temp;
    }

    /**
     * 
     * @param input
     * @return
     * @throws ValidationException
     */
    public static String getFloatStr(String input) throws ValidationException {
        String temp = null;
        try {
            // The returned text is Float's own rendering, so "1" becomes "1.0" and "1e2" becomes
            // "100.0"; digits beyond float precision are rounded.
            float floatTemp = Float.parseFloat(input);
            temp = String.valueOf(floatTemp);
        }
        catch (NumberFormatException ex) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_FLOAT", null);
        }
        return temp;
    }

    /**
     * 
     * @param input
     * @return
     * @throws ValidationException
     */
    public static String getBooleanStr(String input) throws ValidationException {
        String temp = null;
        // Only "true" or "false" pass, in any letter case, so "TRUE" returns "true" while "yes" or
        // "1" fail. The explicit check is needed because Boolean.parseBoolean would turn any other
        // text into false instead of rejecting it.
        if (!input.equalsIgnoreCase("true") && !input.equalsIgnoreCase("false")) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_BOOLEAN", null);
        }
        try {
            boolean boolTemp = Boolean.parseBoolean(input);
            temp = String.valueOf(boolTemp);
        }
        catch (NumberFormatException ex) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_BOOLEAN", null);
        }
        return temp;
    }

    /**
     * 
     * @param input
     * @return
     * @throws ValidationException
     */
    public static String getDateTimeStr(String input) throws ValidationException {
        String date = null;
        try {
            // A value is accepted only if Utils can parse it and format it back; an exception from
            // either step is reported under the same datetime error code.
            date = Utils.dateToString(Utils.stringToDate(input));
        }
        catch (Exception ex) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_DATETIME", null);
        }
        return date;
    }

    /**
     * validate the object ID with the given validator
     * 
     * @param objectId
     * @param validator
     * @param messages
     * 
     */
    public static void validateObjectId(ObjectId objectId, Validator validator, MessageSourceAccessor messages) {
        // Any number of constraint violations yields a single exception; its message is looked up
        // under the same code with the object's id as argument.
        Set<ConstraintViolation<ObjectId>> constraintViolations = validator.validate(objectId);
        if (constraintViolations.size() > 0) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_OBJECTID", messages.getMessage("E_ECM_VALIDATION_FAILED_OBJECTID", new Object[] { objectId.getId() }));
        }
    }

    /**
     * use java validation api to validate the object id
     * 
     * @param objectId
     * @param validator
     */
    public static void validateObjectId(ObjectId objectId, Validator validator) {
        // Same check as the overload above, but the exception carries no localized message.
        Set<ConstraintViolation<ObjectId>> constraintViolations = validator.validate(objectId);
        if (constraintViolations.size() > 0) {
            throw new ValidationException("E_ECM_VALIDATION_FAILED_OBJECTID", null);
        }
    }

    /**
     * validate the submitted value with the propertyDefinition
     * 
     * @param propertyDef
     * @param currValue
     * @return
     */
    public static String validate(PropertyDefinitionDO propertyDef, String currValue) {
        // Passing no type definition means a STRING property is always sanitized as plain text.
        return validate(propertyDef, currValue, null);
    }
    
    /**
     * validate the submitted value with the propertyDefinition
     * 
     * @param propertyDef
     * @param unTrustedValue
     * @param baseTypeDefinitionDO
     * @return
     */
    public static String validate(PropertyDefinitionDO propertyDef, String unTrustedValue, BaseTypeDefinitionDO baseTypeDefinitionDO) {
        // Runs before the blank check so that null, empty text and the literal text "null" for a
        // datetime all come back as null instead of failing the date parse.
        if (propertyDef.getType().equals(DataType.DATETIME)) {
        	unTrustedValue = getDateStr(unTrustedValue);
        }

        // Blank values, including whitespace-only ones, skip type checks and sanitizing and are
        // returned as given.
        if (StringUtils.isBlank(unTrustedValue)) {
            return unTrustedValue;
        }

        switch (propertyDef.getType()) {
        // The helpers' normalized results are discarded: for these types the method only rejects
        // bad input and returns the caller's text, so "007" for an INT stays "007".
        case DATETIME:
        	getDateTimeStr(unTrustedValue);
            break;
        case BOOLEAN:
        	getBooleanStr(unTrustedValue);
            break;
        case FLOAT:
        	getFloatStr(unTrustedValue);
            break;
        case INT:
        	getIntegerStr(unTrustedValue);
            break;
        case STRING:
        	// STRING is the only type whose value validate rewrites; the sanitized text replaces
        	// the input.
        	if (isCommentRichTextProperty(propertyDef, baseTypeDefinitionDO)) {
        		unTrustedValue = HtmlAndRichTextSanitizer.sanitizeRichText(unTrustedValue);
        	} else {
        		unTrustedValue = HtmlAndRichTextSanitizer.sanitizeText(unTrustedValue);
        	}
            break;
        // Other data types pass through without any check.
        default:
            break;
        }

        return unTrustedValue;
    }

    private static boolean isCommentRichTextProperty(PropertyDefinitionDO propertyDef, BaseTypeDefinitionDO baseTypeDefinitionDO) {
    	if (baseTypeDefinitionDO == null || propertyDef == null) {
    		return false;
    	}
    	
		// True only when both definitions are given, the type's category equals the comments
		// category value and the property is named "content".
		if (baseTypeDefinitionDO.getCategory().equals(ResourceRuntimeCategory.COMMENTS_CATEGORY.value())
				&& propertyDef.getName().equals("content")) {
			return true;
		} 
		
		return false;
	}

	/**
     * processing date field value
     * 
     * @param date
     * @return
     */
    private static String getDateStr(String date) {
        String res = date;
        if (isNullDateStr(res)) {
            res = null;
        }
        return res;
    }

    /**
     * treats null, the string "null" and the empty string as a missing date
     * 
     * @param date
     * @return
     */
    private static boolean isNullDateStr(String date) {
        boolean isNull = false;
        if (date == null || date.equals("null") || date.equals("")) {
            isNull = true;
        }
        return isNull;
    }

}
