package com.emc.xcp.services.framework.util;

import com.seldevia.fc.client.DfAttributeValueException;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.framework.rs.json.JsonProcessingExceptionWithContext;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.apache.commons.beanutils.PropertyUtils;
import org.codehaus.jackson.JsonStreamContext;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.GenericCollectionTypeResolver;
import org.springframework.core.GenericTypeResolver;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;

/**
 * Utility class for handling validation exceptions/results
 */

public class ValidationUtils {

	/**
	 * Creates an error map containing the validation errors
	 * found in the specified exception.
	 * 
	 * @param e an validation exception to parse 
	 * @param messageSource the source of the localized error messages
	 * @return a map containing any errors that were found in the exception you 
	 * passed in 
	 * */
	public static Map createErrorMap(JsonProcessingExceptionWithContext e, MessageSourceAccessor messageSource) {
		Map errorMap = new HashMap();

		// Without a parsing context or a target value type there is no field to attribute the
		// error to, so an empty map is returned rather than an exception.
		if ( e.getParsingContext() == null || e.getValueType() == null )
			return errorMap;

		String fieldPath = getFieldPath(e.getParsingContext());
		Class<?> beanClass = e.getValueType().getRawClass();
		// The JSON path is resolved against the bean's getters to find the declared type, which
		// picks the localized message; a path segment with no matching property throws
		// IllegalStateException.
		Class fieldType = getPropertyTypeFromPath(fieldPath, beanClass);

		String msg = getExceptionMessage(fieldType, (Throwable) e, messageSource);
		// The message is stored at the same nested position as the field, e.g. "items[2].qty"
		// becomes {items: [null, null, {qty: msg}]}.
		setValue(fieldPath, errorMap, msg);

		return errorMap;
	}

	private static Class getPropertyTypeFromPath(String propertyName, Class type) {
		String[] props = getProps(propertyName);
		return getPropertyTypeFromPath(props, 0, type);
	}

	// break the property path into segments by '.' and find the
	// last segment's value type.
	private static Class getPropertyTypeFromPath(String[] props, int index, Class type) {
		// Segments like "items[2]" look up the property "items"; the index itself does not change
		// the type, because getMethodReturnType already unwraps arrays and collections to their
		// element type.
		String fieldName = props[index];
		if ( isIndexed(fieldName) )
			fieldName = getIndexedName(fieldName);
		PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(type);
		for ( PropertyDescriptor descriptor : descriptors ) {
			if ( descriptor.getName().equals(fieldName) ) {
				Method readMethod = descriptor.getReadMethod();
				Class fieldType = getMethodReturnType(readMethod, type);
				if ( index + 1 < props.length )
					return getPropertyTypeFromPath(props, index + 1, fieldType);
				return fieldType;
			}
		}
		// Reaching here means the JSON path does not match the bean's properties; callers get an
		// exception instead of a partly built map.
		throw new IllegalStateException("Could not find property '" + fieldName + "' in " + type);
	}

	// parsing context will hold all the contexts back to the root that are
	// related to the invalid value. However, the order in which you receive them
	// is from child to root, so we need to reverse the list here.
	private static String getFieldPath(JsonStreamContext context) {
		ArrayList<JsonStreamContext> ctxs = new ArrayList<JsonStreamContext>();
		visitContextPath(ctxs, context);
		Collections.reverse(ctxs);

		StringBuilder fieldPath = new StringBuilder();
		for ( JsonStreamContext ctx : ctxs ) {
			// Array contexts append "[n]" directly to the preceding name, so the dot is written
			// only before object field names, giving "a.b[1].c" and not "a.b.[1].c".
			if ( fieldPath.length() > 0 && !ctx.inArray() ) {
				fieldPath.append('.');
			}

			if ( ctx.inArray() ) {
				fieldPath.append('[').append(ctx.getCurrentIndex()).append(']');
			} else {
				fieldPath.append(ctx.getCurrentName());
			}
		}

		return fieldPath.toString();
	}

	private static void visitContextPath(List<JsonStreamContext> ctxs, JsonStreamContext context) {
		// The root context carries no name or index, so recursion stops there; the collected list
		// runs from the failing child up to the top-level field.
		if ( context != null && !context.inRoot() ) {
			ctxs.add(context);
			visitContextPath(ctxs, context.getParent());
		}
	}

	private static String getExceptionMessage(Class fieldType, Throwable e, MessageSourceAccessor messageSource) {
		String code = null;
		if ( int.class.equals(fieldType) || Integer.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_INT";
		} else if ( byte.class.equals(fieldType) || Byte.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_GENERIC";

		} else if ( long.class.equals(fieldType) || Long.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_INT";

		} else if ( float.class.equals(fieldType) || Float.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_FLOAT";

		} else if ( double.class.equals(fieldType) || Double.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_FLOAT";

		} else if ( short.class.equals(fieldType) || Short.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_SHORT";

		} else if ( char.class.equals(fieldType) || Character.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_GENERIC";

		} else if ( boolean.class.equals(fieldType) || Boolean.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_BOOL";

		} else if ( Date.class.equals(fieldType) ) {
			code = "E_CORE_VALIDATION_FAILED_GENERIC";

		}
		// Types outside the listed primitives, wrappers and Date fall back to the raw exception
		// message.
		if ( code != null )
			return messageSource.getMessage(code);
		return e.getMessage();
	}

	private static Class getMethodReturnType(Method readMethod, Class beanClass) {
		Class c = GenericTypeResolver.resolveReturnType(readMethod, beanClass);
		// Arrays and collections are reduced to their element type so that indexed path segments
		// and later segments resolve against the element class.
		if ( c.isArray() ) {
			c = c.getComponentType();

		} else if ( Collection.class.isAssignableFrom(c) ) {
			c = GenericCollectionTypeResolver.getCollectionReturnType(readMethod);
		}
		return c;
	}

	/**
	 * Creates a map that contains the specified {@link DfAttributeValueException} DFC-specific validation errors.
	 * <p>
	 * Note that the attribute name in the DfAttributeValueException is a single attribute name
	 * (rather than a namespaced one.) Therefore any errors in this exception should be correlated to errors in
	 * a single service only.
	 * </p>
	 * @param e DFC attribute value exception
	 * @return a validation error map to pass to a {@link ValidationException}
	 */
	public static Map createErrorMap(DfAttributeValueException e) {
		Map errorMap = new HashMap();

		String message = e.getMessage();
		String prefix = "[" + e.getMessageId() + "]";
		// DFC messages begin with the bracketed message id; it is stripped so only readable text
		// is returned, e.g. "[ID] bad value" becomes "bad value".
		if ( message.startsWith(prefix) ) {
			message = message.substring(prefix.length()).trim();
		}

		errorMap.put(e.getAttributeName(), message);
		return errorMap;
	}

	/**
	 * Creates a validation error map from the validation errors held in the specified
	 * {@link ValidationException}.
	 * @param e the validation exception to parse
	 * @return a validation error map to pass to a {@link ValidationException}
	 */
	public static Map createErrorMap(ValidationException e) {
		Map<String, Map<String, List<String>>> validationErrors = e.getValidationErrors();
		Map errorMap = new HashMap();
		// With a single service the service level is flattened away and attributes sit at the top
		// of the map; with several, each service keeps its own sub-map so equal attribute names do
		// not collide.
		if ( validationErrors.size() == 1 ) {
			for ( Map<String, List<String>> errors : validationErrors.values() ) {
				populateWithAttrErrors(errorMap, errors);
			}
		} else {//if size is > 1, we have errors for multiple services, so keep each service error list separate
			for ( Map.Entry<String, Map<String, List<String>>> entries : validationErrors.entrySet() ) {
				Map innerErrorMap = new HashMap();
				populateWithAttrErrors(innerErrorMap, entries.getValue());
				Map<String, List<String>> errors = entries.getValue();
				errorMap.put(entries.getKey(), innerErrorMap);
			}
		}
		return errorMap;
	}

	private static void populateWithAttrErrors(Map errorMap, Map<String, List<String>> errors) {
		for ( String attrName : errors.keySet() ) {
			List<String> msgs = errors.get(attrName);
			// Attributes with a null or empty message list are left out entirely.
			if ( msgs != null && msgs.size() > 0 ) {
				if ( msgs.size() == 1 ) {//if just one error, no need for the grouping list 
					errorMap.put(attrName, msgs.get(0));
				} else {//otherwise put all the messages in an array keyed by the attr name.
					errorMap.put(attrName, msgs);
				}
			}
		}
	}

	/**
	 * Creates a standard error map for the bean validation errors aggregated in the specified
	 * {@link ConstraintViolationException}.
	 * @param e a constraint violation exception
	 * @return a standard error map to be rendered as part of error responses in the REST layer
	 */
	public static Map createErrorMap(ConstraintViolationException e) {
		@SuppressWarnings("unchecked")
		Set<ConstraintViolation<?>> violations = e.getConstraintViolations();
		Map errorMap = new HashMap();
		for ( ConstraintViolation violation : violations ) {
			String field = violation.getPropertyPath().toString();
			String msg = violation.getMessage();
			// The violation path string is split on '.' and may hold "name[index]" segments, which
			// become lists in the map.
			setValue(field, errorMap, msg);
		}
		return errorMap;
	}

	/**
	 * Creates a standard error map for the specified Spring-framework {@link BindingResult}.
	 * @param bindingResult the binding result from a Spring MVC validation
	 * @return a map containing all the field errors in the binding result
	 */
	public static Map createErrorMap(BindingResult bindingResult) {
		List<ObjectError> allErrors = bindingResult.getAllErrors();
		Map errorMap = new HashMap();
		for ( ObjectError error : allErrors ) {
			if ( error instanceof FieldError ) {
				FieldError ferror = (FieldError) error;
				String field = ferror.getField();
				String msg = ferror.getDefaultMessage();
				setValue(field, errorMap, msg);
			}
			//general object errors that are not field errors are not included
		}
		return errorMap;
	}

	private static void setValue(String propertyName, Map target, String value) {
		String[] props = getProps(propertyName);
		//object-level errors with an empty path are not included
		if ( props.length == 0 )
			return;
		setValue(props, 0, target, value);
	}

	private static String[] getProps(String propertyName) {
		StringTokenizer tok = new StringTokenizer(propertyName, ".");
		String[] toks = new String[tok.countTokens()];
		// StringTokenizer skips empty tokens, so "a..b" yields two segments; an empty path yields
		// none, and setValue then stores nothing.
		for ( int i = 0; tok.hasMoreElements(); ) {
			toks[i++] = tok.nextToken();
		}
		return toks;
	}

	@SuppressWarnings("unchecked")
	private static void setValue(String[] props, int index, Map target, String value) {
		String prop = props[index];
		if ( index < props.length - 1 ) {
			Map ntarget;
			if ( !isIndexed(prop) ) {
				// This cast assumes no earlier error stored a plain message at this key; a path
				// that is a prefix of another path would cause a ClassCastException.
				ntarget = (Map) target.get(prop);
				if ( ntarget == null ) {
					ntarget = new HashMap();
					target.put(prop, ntarget);
				}
				setValue(props, index + 1, ntarget, value);
			} else {
				List list = getIndexed(target, prop);
				ntarget = (Map) getItemAt(list, getIndexedOffset(prop));
				if ( ntarget == null ) {
					ntarget = new HashMap();
					setItemAt(list, getIndexedOffset(prop), ntarget);
				}
				setValue(props, index + 1, ntarget, value);
			}
		} else {
			if ( !isIndexed(prop) ) {
				target.put(prop, value);
			} else {
				List list = getIndexed(target, prop);
				setItemAt(list, getIndexedOffset(prop), value);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static List getIndexed(Map target, String prop) {
		List list = (List) target.get(getIndexedName(prop));
		if ( list == null ) {
			list = new ArrayList();
			target.put(getIndexedName(prop), list);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private static void setItemAt(List list, int index, Object item) {
		// The list is padded with nulls so an index can be set before lower ones, as errors arrive
		// in any order.
		while ( index >= list.size() ) {
			list.add(null);
		}
		list.set(index, item);
	}

	private static Object getItemAt(List list, int index) {
		return index >= list.size() ? null : list.get(index);
	}

	private static boolean isIndexed(String prop) {
		// Requires both brackets; the name part is checked separately in getIndexedName, and a
		// non-numeric index fails in Integer.parseInt.
		return prop.indexOf('[') > -1 && prop.indexOf(']') > 0;
	}

	private static int getIndexedOffset(String prop) {
		String num = prop.substring(prop.indexOf('[') + 1, prop.indexOf(']'));
		return Integer.parseInt(num, 10);
	}

	private static String getIndexedName(String prop) {
		String name = prop.substring(0, prop.indexOf('['));
		if ( "".equals(name.trim()) ) {
			throw new IllegalArgumentException("Indexed property must have a name: name[index]");
		}
		return name;
	}

}
