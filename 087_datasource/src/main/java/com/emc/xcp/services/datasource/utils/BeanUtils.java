package com.emc.xcp.services.datasource.utils;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.datasource.domain.mapping.MappingAttribute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.util.Assert;

/**
 * Static reflection helpers for mapping persistence-annotated classes; not instantiable.
 */
public class BeanUtils {

	/**
	 * The logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(BeanUtils.class);

	private BeanUtils() {
	}

	/**
	 * Creates a new instance of the specified type
	 *
	 * @param <T>  type of the instance
	 * @param type type of the instance
	 * @return the instance
	 */
	public static <T> T createBean(final Class<T> type) {
		try {
			// The type needs an accessible no-argument constructor; reflection failures become a
			// DataRetrievalFailureException.
			return type.newInstance();
		} catch (InstantiationException e) {
			throw new DataRetrievalFailureException("results transformation failure", e);
		} catch (IllegalAccessException e) {
			throw new DataRetrievalFailureException("results transformation failure", e);
		}
	}

	/**
	 * sets a bean property value according to the underlaying type.
	 *
	 * @param wrapper   a {@link BeanWrapper} type
	 * @param fieldName the name of the field to be set
	 * @param value     the value to be set
	 */
	public static void setBeanProperty(final BeanWrapper wrapper, final String fieldName, final Object value) {
		try {
			// Property binding errors, such as an unknown property or type mismatch, are rethrown
			// as DataRetrievalFailureException.
			wrapper.setPropertyValue(fieldName, value);
		} catch (BeansException be) {
			throw new DataRetrievalFailureException("setBeanProperty failure", be);
		}
	}

	/**
	 * Gets the persistent attribute name of a field.
	 *
	 * @param property the POJO field name
	 * @param type     the POJO type
	 * @return the {@link PersistentAttribute} name of the field, or null if not
	 *         annotated
	 * @throws DataRetrievalFailureException if a matching field is not found.
	 */
	public static String getPersistentAttributeName(final String property, final Class type) {
		try {
			// getDeclaredField sees only fields declared on this class, not inherited ones, so a
			// superclass field counts as missing.
			Field field = type.getDeclaredField(property);
			return getNameFromPersistentAnnotation(field);
		} catch (NoSuchFieldException e) {
			throw new DataRetrievalFailureException(property + " does not belong to " + type.getName() + " object.", e);
		}
	}

	/**
	 * Returns the field name from a given {@link java.lang.reflect.Field}
	 * annotated by {@link PersistentAttribute} annotation.
	 *
	 * @param field {@link java.lang.reflect.Field} from where to retrieve the
	 *              name, the field has to be annotated with
	 *              {@link PersistentAttribute}
	 * @return the {@code name} attribute of the {@link PersistentAttribute}.
	 */
	public static String getNameFromPersistentAnnotation(final java.lang.reflect.Field field) {
		if (field.isAnnotationPresent(PersistentAttribute.class)) {
			PersistentAttribute annotation = field.getAnnotation(PersistentAttribute.class);
			String name = annotation.name();
			// An annotated field must carry a non-empty name, otherwise Assert throws
			// IllegalArgumentException; an unannotated field yields null.
			Assert.hasLength(name);
			return name;
		}
		return null;
	}

	/**
	 * Gets the persistent type name of a type.
	 *
	 * @param <T>  generic type
	 * @param type the type annotated with {@link PersistentObject}
	 * @return the {@code type} attribute of the {@link PersistentObject}
	 */
	public static <T> String getPersistentTypeName(final Class<T> type) {
		// The type must carry PersistentObject with a non-empty type, otherwise this throws
		// NullPointerException or IllegalArgumentException.
		PersistentObject annotation = type.getAnnotation(PersistentObject.class);
		String name = annotation.type();
		Assert.hasLength(name);
		return name;
	}

	/**
	 * Builds and returns a mapping of class attribute names against "@
	 * PersistentAttribute" annotation name.
	 *
	 * @param type the type
	 * @return {@link HashMap} persistent Attributes Attributes and their
	 * corresponding name in Database as key value pairs.
	 */
	public static Map<String, String> getPersistentAttributes(final Class type) {
		// Order of the elements does not matter
		Map<String, String> persistentAttributes = new java.util.HashMap<>();
		if (type != null) {
			// Only declared fields are scanned. Keys are POJO field names and values are database
			// names, for example field title with name object_name.
			for (Field field : type.getDeclaredFields()) {
				String databaseAttrName = getNameFromPersistentAnnotation(field);
				if (databaseAttrName != null) {
					persistentAttributes.put(field.getName(), databaseAttrName);
				}
			}
		}

		return persistentAttributes;
	}

	/**
	 * Builds and returns mapped attributes from a given type.
	 * Attributes are taken from {@link PersistentAttribute} when exists else from
	 * {@link MappingAttribute} or the field name.
	 *
	 * @param type the type
	 * @return {@link List} of mapped attribute names.
	 */
	public static List<String> getMappedAttributes(final Class type) {
		List<String> mappedAttributes = new ArrayList<>();
		if (type != null) {
			for (Field field : type.getDeclaredFields()) {
				// Persistent names take priority over mapping names for each field.
				String databaseAttrName = getNameFromPersistentAnnotation(field);
				if (databaseAttrName != null) {
					mappedAttributes.add(databaseAttrName);
				} else {
					// This never returns null, so every declared field without a persistent name
					// adds its mapping name or plain field name.
					String abstractName = getAbstractNameFromMappingAnnotation(field);
					if (abstractName != null) {
						mappedAttributes.add(abstractName);
					}
				}
			}
		}

		return mappedAttributes;
	}

	/**
	 * Returns named id attribute from a given type. Attribute is
	 * retrieved from its {@link PersistentId}.
	 *
	 * @param type the type
	 * @return String name of the field annotated with {@link PersistentId}, or null.
	 */
	public static String getIdAttribute(final Class type) {
		String attributeId = null;
		if (type != null) {
			for (Field field : type.getDeclaredFields()) {
				if (field.isAnnotationPresent(PersistentId.class)) {
					// Returns the first PersistentId field found; order among several is not
					// defined by reflection.
					return field.getName();
				}
			}
		}

		return attributeId;
	}

	/**
	 * Gets the @{link java.lang.reflect.Field} abstract name as described in the
	 * {@link MappingAttribute}.
	 *
	 * @param field the {@link java.lang.reflect.Field} to retrieve mapping name
	 *              from
	 * @return the {@code name} attribute of the {@link MappingAttribute}, or the
	 *         field name if not annotated
	 */
	public static String getAbstractNameFromMappingAnnotation(final java.lang.reflect.Field field) {
		String abstractName = field.getName();
		if (field.getAnnotation(MappingAttribute.class) != null) {
			// An annotated field uses the annotation name even when it differs from the Java field
			// name.
			abstractName = field.getAnnotation(MappingAttribute.class).name();
		}
		return abstractName;
	}

	/**
	 * This will return a field name of the type as described in its
	 * {@link MappingAttribute}.
	 *
	 * @param <T>       the generic type
	 * @param type      the type
	 * @param fieldName the POJO field name
	 * @return String value of the mapped field name
	 * @throws NoSuchFieldException if no field found for the given {@code fieldName}
	 */
	public static <T> String getAbstractNameFromType(Class<T> type, String fieldName) throws NoSuchFieldException {
		Field field = type.getDeclaredField(fieldName);
		return getAbstractNameFromMappingAnnotation(field);
	}

	/**
	 * Returns null instead of throwing when the field is not declared on the type.
	 */
	public static Field getField(Class type, String name) {
		Field field = null;
		try {
			field = type.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			LOGGER.debug("Unknown field: " + name + " in type: " + type.getSimpleName());
		}
		return field;

	}
}
