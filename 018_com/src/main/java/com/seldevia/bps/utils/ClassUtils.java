package com.seldevia.bps.utils;

import com.seldevia.fc.common.IDfId;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

/**
 * Reflection helpers keyed on class-name strings, plus the mapping between Java types and BPM type
 * ids.
 */
public final class ClassUtils {

	public static final String STRING_TYPE = String.class.getName();
	public static final String INT_TYPE = int.class.getName();
	public static final String INTEGER_TYPE = Integer.class.getName();
	public static final String LONG_TYPE = long.class.getName();
	public static final String SHORT_TYPE = short.class.getName();
	public static final String SHORT_JAVA_LANG_TYPE = Short.class.getName();
	public static final String LONG_JAVA_LANG_TYPE = Long.class.getName();
	public static final String BIG_INT_TYPE = BigInteger.class.getName();
	public static final String DOUBLE_TYPE = double.class.getName();
	public static final String DOUBLE_JAVA_LANG_TYPE = Double.class.getName();
	public static final String FLOAT_TYPE = float.class.getName();
	public static final String FLOAT_JAVA_LANG_TYPE = Float.class.getName();
	public static final String BIG_DECIMAL_TYPE = BigDecimal.class.getName();
	public static final String BOOLEAN_TYPE = boolean.class.getName();
	public static final String BOOLEAN_JAVA_LANG_TYPE = Boolean.class.getName();
	public static final String BYTE_PRIMITIVE_TYPE = byte.class.getName();
	public static final String BYTE_TYPE = Byte.class.getName();
	public static final String DATE_TYPE = Date.class.getName();
	public static final String IDF_ID_TYPE = IDfId.class.getName();

	private ClassUtils() {
		super();
	}

	/**
	 * Creates an instance of the fully qualified class name.
	 * Does not assume parentClassLoader contains the class. If it doesn't,
	 * falls back to the thread context class loader.
	 * 
	 * @param parentClassLoader
	 * @param className
	 * @return
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static Object createInstance(ClassLoader parentClassLoader,
			String className) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		return loadClass(parentClassLoader, className).newInstance();
	}

	/**
	 * Loads a class using the parent class loader.  
	 * Exception: If that fails, 
	 * tries the thread context class loader.
	 * @param parentClassLoader
	 * @param className
	 * @return
	 * @throws ClassNotFoundException
	 */
	public static Class loadClass(ClassLoader parentClassLoader,
			String className) throws ClassNotFoundException {
		// A trailing "[]" is removed first so the primitive checks below see the bare name. For
		// example, "int[]" becomes "int" with isArray set, and the result is int[].class.
		boolean isArray = false;
		if (className.endsWith("[]")) {
			className = className.substring(0, className.length() - 2);
			isArray = true;
		}
		if (className.equals(DOUBLE_TYPE)) {
			if (!isArray) {
				return double.class;
			} else {
				return Array.newInstance(double.class, 0).getClass();
			}
		} else if (className.equals(INT_TYPE)) {
			if (!isArray) {
				return int.class;
			} else {
				return Array.newInstance(int.class, 0).getClass();
			}
		} else if (className.equals(BOOLEAN_TYPE)) {
			if (!isArray) {
				return boolean.class;
			} else {
				return Array.newInstance(boolean.class, 0).getClass();
			}
		} else if (className.equals(LONG_TYPE)) {
			if (!isArray) {
				return long.class;
			} else {
				return Array.newInstance(long.class, 0).getClass();
			}
		} else if (className.equals(FLOAT_TYPE)) {
			if (!isArray) {
				return float.class;
			} else {
				return Array.newInstance(float.class, 0).getClass();
			}
		} else if (className.equals(SHORT_TYPE)) {
			if (!isArray) {
				return short.class;
			} else {
				return Array.newInstance(short.class, 0).getClass();
			}
		} else if (className.equals(BYTE_PRIMITIVE_TYPE) && isArray) {
			return byte[].class;
		}

		Class clazz;
		// Classes are loaded without running their initializers. Any failure from the given
		// loader, including a null loader, falls back to the thread context loader, and an error
		// from that second attempt propagates.
		try {
			clazz = Class.forName(className, false, parentClassLoader);
		} catch (Throwable ignore) {
			ClassLoader classLoader = Thread.currentThread()
					.getContextClassLoader();
			clazz = Class.forName(className, false, classLoader);
		}
		if (isArray) {
			return Array.newInstance(clazz, 0).getClass();
		}
		return clazz;
	}

	/**
	 * 
	 * @param obj
	 *            The object to set the bean property on.
	 * @param propertyName
	 *            The name of the bean property.
	 * @param value
	 *            The value of the bean property.
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public static void setBeanProperty(Object obj, String propertyName,
			Object value) throws IllegalAccessException,
			InvocationTargetException {
		Method method = getSetMethod(propertyName, obj);
		method.invoke(obj, value);
	}

	public static Method getSetMethod(String propertyName, Object obj) {
		Class clazz = obj.getClass();
		return getSetMethod(propertyName, clazz);
	}

	/**
	 * Returns the first public one-argument setter with the matching name; which overload wins is
	 * not defined, and null means none was found.
	 */
	public static Method getSetMethod(String propertyName, Class clazz) {
		String methodName = ClassUtils.getMethodName("set", propertyName);
		Method[] methods = clazz.getMethods();
		for (Method method : methods) {
			if (methodName.equals(method.getName())) {
				Class[] methodParams = method.getParameterTypes();
				if (methodParams != null && methodParams.length == 1) {
					return method;
				}
			}
		}
		return null;
	}

	public static Method getGetMethod(String propertyName, Class clazz) {
		String methodName = ClassUtils.getMethodName("get", propertyName);
		try {
			return clazz.getMethod(methodName);
		} catch (NoSuchMethodException e) {
		}
		return null;
	}

	/**
	 * A qualified name is first reduced to its last segment, then capitalised. For example,
	 * ("set", "a.b.name") gives "setName". An empty propertyName throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getMethodName(String prefix, String propertyName) {
		StringBuffer buf = new StringBuffer();
		buf.append(prefix);
		propertyName = ClassUtils.getPropertyNameFromClass(propertyName);
		buf.append(Character.toUpperCase(propertyName.charAt(0)));
		if (propertyName.length() > 1) {
			buf.append(propertyName.substring(1));
		}
		return buf.toString();
	}

	/**
	 * Gets the BPM type for the bean property.
	 * 
	 * @param obj
	 * @param propertyName
	 *            The property that we are requesting the type for.
	 * @return BPM type.
	 * @throws NoSuchMethodException
	 */
	public static int getBeanPropertyType(Object obj, String propertyName)
			throws NoSuchMethodException {
		Method method = getSetMethod(propertyName, obj);
		if (method == null) {
			throw new NoSuchMethodException(
					"Could not find set method for bean property "
							+ propertyName + " for class: "
							+ obj.getClass().getName());
		}
		// getSetMethod only returns one-parameter methods, so index 0 always exists.
		Class paramType = method.getParameterTypes()[0];
		return ClassUtils.getTypeForClass(paramType);
	}

	public static Class getBeanPropertyClass(Object obj, String propertyName)
			throws NoSuchMethodException {
		Method method = getSetMethod(propertyName, obj);
		if (method == null) {
			throw new NoSuchMethodException(
					"Could not find set method for bean property "
							+ propertyName);
		}
		return method.getParameterTypes()[0];
	}

	/**
	 * Invokes the get bean property method signature.
	 * 
	 * @param obj
	 *            Object to get bean property from
	 * @param propertyName
	 *            Name of the bean property
	 * @return Return value of the get bean property method
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static Object getBeanProperty(Object obj, String propertyName)
			throws IllegalAccessException, InvocationTargetException,
			NoSuchMethodException {
		String methodName = ClassUtils.getMethodName("get", propertyName);
		Class clazz = obj.getClass();
		Method method = clazz.getMethod(methodName);
		return method.invoke(obj);
	}

	/**
	 * Removes the package name from the fully qualified class name.
	 * 
	 * @param className
	 *            The fully qualified class name.
	 * @return The class name without the package.
	 */
	public static String getPropertyNameFromClass(String className) {
		// Despite the name, this keeps only the text after the last '.'. For example,
		// "java.util.Date" gives "Date".
		int index = className.lastIndexOf(".");
		if (index < 0 ) {
			return className;
		}
		return className.substring(index + 1);
	}

	/**
	 * Extracts the parameter name from the class. This is the fully qualified name unless the class is an array, in which case it is the fully qualified name
	 * appended with "[]"
	 * @param clazz
	 * @return
	 */
	public static String getParamNameFromClass(Class clazz) {
		// Only one level of array is unwrapped: int[][] gives "[I[]".
		if (clazz.isArray()) {
			return clazz.getComponentType().getName()+"[]";
		}
		return clazz.getName();
	}
	/**
	 * Extracts the property name from the class.
	 * @param clazz
	 * @return
	 */
	public static String getPropertyNameFromClass(Class clazz){
		return getPropertyNameFromClass(getParamNameFromClass(clazz));
	}
	/**
	 * Determine whether it is a simple type. Byte arrays are also considered
	 * a simple type.
	 * 
	 * @param clazz
	 * @return Result
	 */
	public static boolean isSimpleType(Class clazz) {
		if (clazz != null) {
			if ((ClassUtils.isDateType(clazz))
					|| (ClassUtils.isIDfIdType(clazz))
					|| (ClassUtils.isStringType(clazz))) {
				return true;
			}
			if (ClassUtils.isIntegerType(clazz)
					|| ClassUtils.isShortType(clazz)
					|| ClassUtils.isLongtype(clazz) || isBigIntegerType(clazz)) {
				return true;
			}
			if (ClassUtils.isDoubleType(clazz) || ClassUtils.isFloaType(clazz)
					|| ClassUtils.isBigDecimal(clazz)) {
				return true;
			}
			if (ClassUtils.isBooleanType(clazz)) {
				return true;
			}
			if (isByteArray(clazz)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isFloaType(Class clazz) {
		return clazz.getName().equals(ClassUtils.FLOAT_TYPE)
				|| clazz.getName().equals(ClassUtils.FLOAT_JAVA_LANG_TYPE);
	}

	public static boolean isBigDecimal(Class clazz) {
		return clazz.getName().equals(ClassUtils.BIG_DECIMAL_TYPE);
	}

	public static boolean isBigIntegerType(Class clazz) {
		return clazz.getName().equals(ClassUtils.BIG_INT_TYPE);
	}

	public static boolean isStringType(Class clazz) {
		return clazz.getName().equals(ClassUtils.STRING_TYPE);
	}

	public static boolean isIntegerType(Class clazz) {
		return clazz.getName().equals(ClassUtils.INT_TYPE)
				|| clazz.getName().equals(ClassUtils.INTEGER_TYPE);
	}

	public static boolean isLongtype(Class clazz) {
		return clazz.getName().equals(ClassUtils.LONG_TYPE)
				|| clazz.getName().equals(ClassUtils.LONG_JAVA_LANG_TYPE);
	}

	public static boolean isDateType(Class clazz) {
		return clazz.getName().equals(ClassUtils.DATE_TYPE);
	}

	public static boolean isDoubleType(Class clazz) {
		return clazz.getName().equals(ClassUtils.DOUBLE_TYPE)
				|| clazz.getName().equals(ClassUtils.DOUBLE_JAVA_LANG_TYPE);
	}

	public static boolean isBooleanType(Class clazz) {
		return clazz.getName().equals(ClassUtils.BOOLEAN_TYPE)
				|| clazz.getName().equals(ClassUtils.BOOLEAN_JAVA_LANG_TYPE);
	}

	public static boolean isIDfIdType(Class clazz) {
		return clazz.getName().equals(ClassUtils.IDF_ID_TYPE);
	}

	public static boolean isShortType(Class clazz) {
		return clazz.getName().equals(ClassUtils.SHORT_TYPE)
				|| clazz.getName().equals(ClassUtils.SHORT_JAVA_LANG_TYPE);
	}

	/**
	 * Indicates whether the clazz is a primitive type. The following types are
	 * considered to be primitive types: <br>
	 * int <br>
	 * short <br>
	 * long <br>
	 * double <br>
	 * float <br>
	 * boolean <br>
	 * byte[]
	 * <p>
	 * @param clazz
	 * @return
	 */
	public static boolean isPrimitiveType(Class clazz) {
		if (clazz != null) {
			String className = clazz.getName();
			if (className.equals(ClassUtils.INT_TYPE)
					|| className.equals(ClassUtils.SHORT_TYPE)
					|| className.equals(ClassUtils.LONG_TYPE)) {
				return true;
			}
			if (className.equals(ClassUtils.DOUBLE_TYPE)
					|| className.equals(ClassUtils.FLOAT_TYPE)) {
				return true;
			}
			if (className.equals(ClassUtils.BOOLEAN_TYPE)) {
				return true;
			}
			// byte[] counts as primitive here, although plain byte does not.
			if (clazz.getComponentType() != null
					&& clazz.getComponentType().getName().equals(
							ClassUtils.BYTE_PRIMITIVE_TYPE)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isSimpleTypeArray(Class clazz) {
		if ((clazz != null) && (clazz.isArray())) {
			return isSimpleType(clazz.getComponentType());
		}
		return false;
	}
	
	/**
	 * Unlike isPrimitiveType, this accepts Byte[] as well as byte[].
	 */
	public static boolean isByteArray(Class clazz){
		if(clazz.getComponentType()!=null&&
				(clazz.getComponentType().getName().equals(ClassUtils.BYTE_PRIMITIVE_TYPE)
				||clazz.getComponentType().getName().equals(ClassUtils.BYTE_TYPE))){
			return true;
		}
		return false;
	}

	public static boolean isPrimitiveTypeArray(Class clazz) {
		if ((clazz != null) && (clazz.isArray())) {
			return isPrimitiveType(clazz.getComponentType());
		}
		return false;
	}

	/**
	 * Determine the BPM type for this class. For arrays, return the type of the
	 * component class.
	 * 
	 * @param clazz
	 * @return The BPM type id, or -1 if the class has no matching type.
	 */
	public static int getTypeForClass(Class clazz) {
		if (clazz != null) {
			String className = clazz.getName();
			if (clazz.isArray()) {
				className = clazz.getComponentType().getName();
			}
			if (className.equals(ClassUtils.STRING_TYPE)) {
				return 2;
			}
			if (className.equals(ClassUtils.BOOLEAN_TYPE)
					|| className.equals(ClassUtils.BOOLEAN_JAVA_LANG_TYPE)) {
				return 0;
			}
			if (className.equals(ClassUtils.DOUBLE_TYPE)
					|| className.equals(ClassUtils.DOUBLE_JAVA_LANG_TYPE)
					|| className.equals(ClassUtils.FLOAT_TYPE)
					|| className.equals(ClassUtils.FLOAT_JAVA_LANG_TYPE)
					|| className.equals(ClassUtils.BIG_DECIMAL_TYPE)) {
				return 5;
			}
			if (className.equals(ClassUtils.INT_TYPE)
					|| className.equals(ClassUtils.INTEGER_TYPE)
					|| className.equals(ClassUtils.SHORT_TYPE)
					|| className.equals(ClassUtils.SHORT_JAVA_LANG_TYPE)
					|| className.equals(ClassUtils.LONG_TYPE)
					|| className.equals(ClassUtils.LONG_JAVA_LANG_TYPE)
					|| className.equals(ClassUtils.BIG_INT_TYPE)) {
				return 1;
			}
			if (className.equals(ClassUtils.DATE_TYPE)) {
				return 4;
			}
			if (className.equals(ClassUtils.IDF_ID_TYPE)) {
				return 3;
			}
			if (isByteArray(clazz)){
				return 6;
			}
		}
		return -1;
	}

	/**
	 * Get the wrapper class for the primitive class.
	 * 
	 * @param clazz
	 *            The primitive class
	 * @return The wrapper object.
	 */
	public static Class getWrapperClassFor(Class clazz) {
		if (clazz != null) {
			String className = clazz.getName();
			if (clazz.isArray()) {
				className = clazz.getComponentType().getName();
			}
			if (className.equals(ClassUtils.BOOLEAN_TYPE)) {
				return Boolean.class;
			}
			if (className.equals(ClassUtils.DOUBLE_TYPE)) {
				return java.lang.Double.class;
			}
			if (className.equals(ClassUtils.FLOAT_TYPE)) {
				return java.lang.Float.class;
			}
			if (className.equals(ClassUtils.INT_TYPE)) {
				return java.lang.Integer.class;
			}
			if (className.equals(ClassUtils.SHORT_TYPE)) {
				return java.lang.Short.class;
			}
			if (className.equals(ClassUtils.LONG_TYPE)) {
				return java.lang.Long.class;
			}
			// Primitive arrays also map to their component's wrapper, so int[] gives
			// Integer.class. Non-primitive classes give null.
			if (className.equals(byte.class.getName())) {
				return Byte.class;
			}
		}
		return null;

	}

	/**
	 * Determines whether this class has a constructor that takes no arguments
	 * and has public access
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean hasZeroArgumentPublicConstructor(Class clazz) {
		Constructor[] constructors = clazz.getConstructors();
		for (int i = 0; i < constructors.length; i++) {
			if (constructors[i].getParameterTypes().length == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method is used to find the class used within a Collection.
	 * 
	 * @param invokableMethod
	 *            The method to find the generic argument class type on.
	 * @return The collection class type. These collection class must use
	 *         generics.
	 */
	public static Class findGenericArgType(Method invokableMethod) {
		// Uses the first parameterized parameter and its first type argument. The cast throws
		// ClassCastException when that argument is a wildcard or type variable.
		for (Type genericParameterType : invokableMethod
				.getGenericParameterTypes()) {
			if (genericParameterType instanceof ParameterizedType) {
				ParameterizedType aType = (ParameterizedType) genericParameterType;
				Type[] parameterArgTypes = aType.getActualTypeArguments();
				if ((parameterArgTypes.length > 0)) {
					return (Class) parameterArgTypes[0];
				}
			}
		}
		throw new RuntimeException(
				"Collection does not use genric type: "
						+ invokableMethod.toString());

	}

	/**
	 * This method is used to find the class used within a Collection.
	 * 
	 * @param invokableMethod
	 *            The method to find the generic return class type on.
	 * @return The collection class type. These collection class must use
	 *         generics.
	 */
	public static Class findGenericReturnType(Method invokableMethod) {
		Type genericParameterType = invokableMethod.getGenericReturnType();
		if (genericParameterType instanceof ParameterizedType) {
			ParameterizedType aType = (ParameterizedType) genericParameterType;
			Type[] parameterArgTypes = aType.getActualTypeArguments();
			if ((parameterArgTypes.length > 0)) {
				return (Class) parameterArgTypes[0];
			}
		}
		throw new RuntimeException("Collection does not use generic type: "
				+ invokableMethod.toString());

	}

	/**
	 * This method is used to find the BPM type of the class used within a
	 * Collection.
	 * 
	 * @param invokableMethod
	 *            The method to find the generic argument class type on.
	 * @return The BPM type of the collection class, or the string type if no
	 *         generic argument is found.
	 */
	public static int findGenericTypeInt(Method invokableMethod) {
		for (Type genericParameterType : invokableMethod
				.getGenericParameterTypes()) {
			if (genericParameterType instanceof ParameterizedType) {
				ParameterizedType aType = (ParameterizedType) genericParameterType;
				Type[] parameterArgTypes = aType.getActualTypeArguments();
				if ((parameterArgTypes.length > 0)) {
					return getTypeForClass((Class) parameterArgTypes[0]);
				}
			}
		}
		// When no parameterized parameter exists, this falls back to 2, the String type id.
		return 2;

	}

	/**
	 * Does a deep search to see if the clazz implements findableInterface interface.
	 * @param clazz
	 * @param findableInterface
	 * @return
	 */
	public static boolean implementsInterface(Class clazz, Class findableInterface) {
		if (clazz == findableInterface)
			return true;
		// This checks an always-empty list, so the condition is never true.
		if (Arrays.asList(new Object[0]).contains(findableInterface))
			return true;
		// Walks superinterfaces and then the superclass chain recursively, so indirect
		// implementations are found.
		for (Class interfaceClazz : clazz.getInterfaces()) {
			if (implementsInterface(interfaceClazz, findableInterface))
				return true;
		}
		if (clazz.getSuperclass() != null && implementsInterface(clazz.getSuperclass(), findableInterface))
			return true;
		return false;
	}
}
