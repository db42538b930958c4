package com.seldevia.bps.utils;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfModuleDescriptor;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for listing docbase modules, the interfaces they list, and the methods and
 * argument types used to call them by reflection.
 */
public class BOFUtils {
	private BOFUtils() {
	};

	/**
	 * Maps a BPM type id to the Java class name used for it; ids 0 to 6 are the inverse of
	 * ClassUtils.getTypeForClass, and any other id throws.
	 */
	public static String getTypeString(int type) {
		switch (type) {
		case 0:
			return Boolean.class.getName();
		case 1:
			return Integer.class.getName();
		case 2:
			return String.class.getName();
		case 3:
			return IDfId.class.getName();
		case 4:
			return Date.class.getName();
		case 5:
			return Double.class.getName();		
		case 6:
			// Yields "java.lang.Byte[]", the same form that ClassUtils.loadClass strips of "[]"
			// before loading the component class.
			return Byte[].class.getComponentType().getName()+"[]";	
		default:
			throw new IllegalArgumentException("Unsupported type id: " + type);
		}
	}

	/**
	 * Get all the module names that are registered with the docbase.
	 * 
	 * @param session
	 * @return Array of module name strings
	 * @throws DfException
	 * @throws DfIdentityException
	 * @throws DfAuthenticationException
	 */
	public static String[] getModuleNames(IDfSession session) throws DfException,
			DfIdentityException, DfAuthenticationException {
		IDfLocalModuleRegistry registry = session
				.getModuleRegistry();
		IDfEnumeration enumeration = registry.getModuleDescriptors();
		// enumerating modules...
		Vector moduleNamesVec = new Vector();
		// The result keeps the order in which the registry enumerates descriptors; an empty
		// registry gives an empty array, not null.
		while (enumeration.hasMoreElements()) {
			IDfModuleDescriptor metaData = (IDfModuleDescriptor) enumeration
					.nextElement();
			moduleNamesVec.add(metaData.getObjectName());
		}

		String[] moduleNames = new String[moduleNamesVec.size()];
		moduleNames = (String[]) moduleNamesVec.toArray(moduleNames);
		return moduleNames;
	}

	/**
	 * Get a subset of the module names that are registered with the docbase.
	 * The subset contains the modules whose descriptors list the
	 * specified interface.
	 * 
	 * @param session
	 * @param interfaceName
	 *            The interface to refine the module search on.
	 * @return Array of module name strings
	 * @throws DfException
	 */
	public static String[] getModuleNames(IDfSession session, String interfaceName)
			throws DfException {
		IDfLocalModuleRegistry registry = session.getModuleRegistry();
		IDfEnumeration enumeration = registry.getModuleDescriptors();
		// enumerating modules...
		Vector moduleNamesVec = new Vector();
		while (enumeration.hasMoreElements()) {
			IDfModuleDescriptor metaData = (IDfModuleDescriptor) enumeration
					.nextElement();
			// Descriptors that cannot be read are skipped rather than failing the whole listing,
			// because isImplementsInterface swallows every error.
			if (isImplementsInterface(metaData, interfaceName)) {
				moduleNamesVec.add(metaData.getObjectName());
			}
		}

		String[] moduleNames = new String[moduleNamesVec.size()];
		moduleNames = (String[]) moduleNamesVec.toArray(moduleNames);
		return moduleNames;
	}

	private static boolean isImplementsInterface(IDfModuleDescriptor metaData,
			String interfaceName) {
		// Returns true on the first exact, case-sensitive match; a null interfaceName ends up in
		// the catch block and so returns false.
		try {
			IDfEnumeration interfaceNamesEnum = metaData.getInterfaceNames();
			String interfaceNameFromEnum;
			while (true) {
				if (interfaceNamesEnum.hasMoreElements() == false) {
					return false;
				}
				interfaceNameFromEnum = (String) interfaceNamesEnum
						.nextElement();
				if (interfaceName.equals(interfaceNameFromEnum))
					return true;
			}
		}
		// Any failure while reading the descriptor means the interface is not matched
		catch (Throwable t) {/* don't care just keep rolling */
		}
		return false;
	}

	/**
	 * Find all the interfaces that are listed for the specified module name
	 * and load their classes.
	 * 
	 * @param moduleName
	 *            The module name to load at runtime and reflect on.
	 * @return An array of interface classes
	 * @throws Exception
	 */
	public static Class[] getInterfaces(String moduleName,
			IDfSessionManager sessionMgr, String docbase) throws Exception {
		IDfModuleDescriptor moduleMetaData = getModuleDescription(sessionMgr,
				docbase, moduleName);
		// The module instance is created only so its class loader can resolve the interface names,
		// which may not be visible to this class's loader.
		Object module = DocbaseUtils.newModule(docbase, moduleName, sessionMgr);
		IDfEnumeration interfaceNamesEnum = moduleMetaData.getInterfaceNames();
		String interfaceName;

		Vector interfaceClassVec = new Vector();

		while (interfaceNamesEnum.hasMoreElements()) {
			interfaceName = (String) interfaceNamesEnum.nextElement();
			Class interfaceClass = ClassUtils.loadClass(module.getClass().getClassLoader(),
					interfaceName);
			// IDfModule is left out because every module lists it and it adds no callable methods.
			if (!interfaceClass.getName().equals(IDfModule.class.getName())) {
				interfaceClassVec.add(interfaceClass);
			}
		}
		Class[] interfaceClasses = new Class[interfaceClassVec.size()];
		interfaceClasses = (Class[]) interfaceClassVec
				.toArray(interfaceClasses);
		return interfaceClasses;
	}

	private static IDfModuleDescriptor getModuleDescription(
			IDfSessionManager sessionMgr, String docbase, String moduleName)
			throws DfException {
		// The session is released in finally, so it is returned even if the descriptor lookup
		// throws; the descriptor is used after release.
		IDfSession session = sessionMgr.getSession(docbase);
		try {
			IDfLocalModuleRegistry registry = session
					.getModuleRegistry();
			return registry.getModuleDescriptor(moduleName);
		} finally {
			sessionMgr.release(session);
		}
	}

	public static String[] getInterfaceNames(String moduleName,
			IDfSessionManager sessionMgr, String docbase) throws Exception {
		Class[] interfaces = getInterfaces(moduleName, sessionMgr, docbase);
		String[] retValue = new String[interfaces.length];
		for (int i = 0; i < interfaces.length; i++)
			retValue[i] = interfaces[i].getName();
		return retValue;
	}

	/**
	 * Get the methods that we support given the interface that is implemented
	 * by DFC.
	 * 
	 * @param interfaceName
	 *            Interface class to reflect on its methods to create a list of
	 *            supported methods.
	 * @return The list of supported methods for that interface.
	 */
	public static Method[] getSupportedMethods(Class interfaceName) {
		// process methods
		Method[] methods = interfaceName.getMethods();
		Vector supportedMethods = new Vector();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if (isSupported(method)) {
				supportedMethods.add(method);
			}
		}
		// Because isSupported always returns true, this currently returns every public method of
		// the interface, inherited ones included.
		return (Method[]) supportedMethods.toArray(new Method[] {});
	}

	public static String[] getMethodNames(Class interfaceName) {
		Method[] methods = getSupportedMethods(interfaceName);
		String[] methodNames = new String[methods.length];

		for (int i = 0; i < methods.length; i++) {
			methodNames[i] = methods[i].getName();
		}

		return methodNames;
	}

	public static Class[] getMethodParams(Method method) {
		return method.getParameterTypes();
	}

	public static Class getMethodReturnType(Method method) {
		return method.getReturnType();
	}

	/**
	 * Not used by this class. Because of how the condition is grouped, a class that is not an
	 * array reaches getComponentType() and then throws NullPointerException.
	 */
	private static boolean isByteArray(Class type) {
		if (( type.isArray() && type.getComponentType().getName().equals(
				byte.class.getName()) )|| type.getComponentType().getName()
				.equals(Byte.class.getName())) {
			return true;
		}
		return false;
	}

	// Every method is currently treated as supported
	private static boolean isSupported(Method method) {
		Class[] parameterTypes = method.getParameterTypes();
		for (Class parameterType : parameterTypes) {
		}
		return true;
	}

	/**
	 * Captures whatever lies between "arg" and "Type"; for "arg0Type" this gives group 1 = "0".
	 */
	private static Pattern argIndexPattern = Pattern.compile("^arg(.*)Type$");

	/**
	 * Iterates through all of the BPS config parameters passed to it and
	 * extracts out and arranges the set of config parameters that relate to the
	 * types of the method call arguments into an array of string objects.
	 */
	public static String[] getMethodParamTypesFromConfigParams(
			Map<String, String> configParams, String argumentPrefix) {

		Pattern argIndexPattern = argumentPrefix == null ? BOFUtils.argIndexPattern
				: Pattern.compile("^" + Pattern.quote(argumentPrefix) + "(.*)Type$");

		Map<String, Integer> paramKeysMap = new HashMap<String, Integer>();
		for (Map.Entry<String, String> configParamEntry : configParams
				.entrySet()) {
			Matcher matcher;
			if ((matcher = argIndexPattern.matcher(configParamEntry.getKey()))
					.find()) {
				paramKeysMap.put(configParamEntry.getKey(), Integer
						.parseInt(matcher.group(1)));
			}
		}

		// The array is sized by the number of matched keys, so its length equals the argument
		// count only when the indexes are contiguous.
		String[] methodParamTypes = new String[paramKeysMap.size()];
		for (Map.Entry<String, Integer> paramKeyeEntry : paramKeysMap
				.entrySet()) {
			int argNum = paramKeyeEntry.getValue();
			methodParamTypes[argNum] = configParams.get(paramKeyeEntry
					.getKey());
		}
		return methodParamTypes;
	}

	/**
	 * Same as the two-argument form, with a caller-chosen prefix and suffix. These are inserted
	 * into the regex as they stand, so regex metacharacters in them are not escaped.
	 */
	public static String[] getMethodParamTypesFromConfigParams(
			Map<String, String> configParams, String argPrefix, String argSuffix) {

		Pattern argIndexPattern = Pattern.compile("^" + argPrefix + "(.*)"
				+ argSuffix + "$");

		Map<String, Integer> paramKeysMap = new HashMap<String, Integer>();
		for (Map.Entry<String, String> configParamEntry : configParams
				.entrySet()) {
			Matcher matcher;
			if ((matcher = argIndexPattern.matcher(configParamEntry.getKey()))
					.find()) {
				paramKeysMap.put(configParamEntry.getKey(), Integer
						.parseInt(matcher.group(1)));
			}
		}

		String[] methodParamTypes = new String[paramKeysMap.size()];
		for (Map.Entry<String, Integer> paramKeyeEntry : paramKeysMap
				.entrySet()) {
			int argNum = paramKeyeEntry.getValue();
			methodParamTypes[argNum] = configParams.get(paramKeyeEntry
					.getKey());
		}
		return methodParamTypes;
	}

	/**
	 * Tries to find the method using reflection.
	 * 
	 * @param interfaceClass
	 * @param methodName
	 *            Name of the method
	 * @param methodParamTypes
	 *            List of Class objects with all the parameter types
	 * @return Returns the Method object if found.
	 * @throws NoSuchMethodException
	 */
	public static Method findMethod(Class interfaceClass, String methodName,
			Class[] methodParamTypes) throws NoSuchMethodException {
		return interfaceClass.getMethod(methodName, methodParamTypes);
	}

	/**
	 * Only the class itself and its directly declared interfaces are checked; interfaces inherited
	 * from superclasses or superinterfaces are not found.
	 */
	public static Class findInterface(Class moduleClass, String interfaceNameStr) {
		assert (moduleClass != null && interfaceNameStr != null);

		if (moduleClass.getName().equals(interfaceNameStr))
			return moduleClass;

		for (Class interfaceClass : moduleClass.getInterfaces()) {
			if (interfaceNameStr.equals(interfaceClass.getName()))
				return interfaceClass;
		}

		throw new RuntimeException(
				"Unable to find interface from module instance: "
						+ interfaceNameStr + " for class "
						+ moduleClass.getName());
	}
}
