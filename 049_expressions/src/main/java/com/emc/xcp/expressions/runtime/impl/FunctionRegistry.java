/*
 * Keeps the methods that function classes expose through the XcpFunction annotation, grouped by
 * method name, and picks the one that fits a call's argument types. init fills the map of the
 * shared singleton from the classes a discoverer supplies. getAllRegisteredFunctions flattens that
 * map for the SpEL method resolver. resolve walks the overloads of one name through
 * findMatchingMethod and the two compareTypes helpers.
 */
package com.emc.xcp.expressions.runtime.impl;

import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.runtime.FunctionNotFoundException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Maintains a registry of methods that are exposed as functions by the expression engine. Resolves to a method
 * based on parameter types.
 * 
 */
public class FunctionRegistry {
    private static FunctionRegistry instance = new FunctionRegistry();

    public static FunctionRegistry getInstance() {
        return instance;
    }

    private FunctionRegistry() {
    }

    /**
     * Maps a function name to its overloads in the order they were registered; that order decides
     * which method resolve returns when several fit.
     */
    private Map<String, List<Method>> methodsMap = new HashMap<String, List<Method>>();

    /**
     * Discovers the methods annotated with @XcpFunction so as to be able to invoke them in an expression
     * 
     * @param functionClasses
     */
    public synchronized void init(List<Class> functionClasses) {
        // Clearing first makes each call replace the previous registration rather than extend it.
        methodsMap.clear();

        for (Class clazz : functionClasses) {
            // getDeclaredMethods covers every visibility but only methods declared on the class
            // itself, so annotated methods inherited from a superclass are not registered.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if (method.isAnnotationPresent(XcpFunction.class)) {
                    if (!methodsMap.containsKey(method.getName())) {
                        methodsMap.put(method.getName(), new ArrayList<Method>());
                    }
                    List methodList = methodsMap.get(method.getName());
                    methodList.add(method);
                }
            }
        }
    }

    /**
     * 
     * @return A list containing all the methods registered in the expression engine.
     */
    public List<Method> getAllRegisteredFunctions() {
        // Builds a new flat list on each call, so callers never hold the map's own lists.
        List<Method> allMethods = new ArrayList<Method>();
        for (List<Method> methods : methodsMap.values()) {
            allMethods.addAll(methods);
        }
        return allMethods;
    }

    /**
     * Returns the first registered function with the given name whose parameters accept the given types.
     * 
     * @param methodName
     * @param inputParamTypes
     * @return the matching method
     * @throws FunctionNotFoundException if no registered function matches
     */
    public Method resolve(String methodName, List<Class> inputParamTypes) throws FunctionNotFoundException {
        if (methodsMap.containsKey(methodName)) {
            List<Method> methodList = methodsMap.get(methodName);
            // The first overload whose parameters accept the supplied types wins; candidates are
            // not ranked by how closely they fit.
            for (Method method : methodList) {
                if (findMatchingMethod(method, inputParamTypes)) {
                    return method;
                }
            }
        }
        throw new FunctionNotFoundException("Function not found: ", methodName, inputParamTypes);
    }

    private boolean findMatchingMethod(Method method, List<Class> suppliedParamTypes) {
        Class[] expectedParamTypes = method.getParameterTypes();
        if (!method.isVarArgs()) {
            if ((expectedParamTypes.length != suppliedParamTypes.size())) {
                return false;
            } else {
                return compareTypes(expectedParamTypes, suppliedParamTypes, expectedParamTypes.length);
            }
        } else {
            // For a varargs method, every fixed parameter must be supplied and must match, and
            // then each extra argument is checked against the array's component type. For
            // f(String, int...) with [String, Integer, Integer], the String matches and int boxes
            // to Integer for both extras, so the method matches. [String] alone also matches,
            // because the loop does not run.
            if (suppliedParamTypes.size() < expectedParamTypes.length - 1
                    || !compareTypes(expectedParamTypes, suppliedParamTypes, expectedParamTypes.length - 1)) {
                return false;
            }
            Class varargClass = expectedParamTypes[expectedParamTypes.length - 1];
            for (int i = expectedParamTypes.length - 1; i < suppliedParamTypes.size(); i++) {
                if (!compareTypes(varargClass.getComponentType(), true, suppliedParamTypes.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    private boolean compareTypes(Class[] expectedParamTypes, List<Class> suppliedParamTypes, int size) {
        for (int i = 0; i < size; i++) {
            if (!compareTypes(expectedParamTypes[i], false, suppliedParamTypes.get(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean compareTypes(Class expectedType, boolean isExpectedTypeVarArg, Class suppliedType) {
        // A primitive parameter is compared through its boxed class, so an int parameter accepts a
        // supplied Integer.
        if (expectedType.isPrimitive()) {
            return compareTypes(primitiveTypeToBoxedTypeMap.get(expectedType), isExpectedTypeVarArg, suppliedType);
        } else if (expectedType == suppliedType || expectedType.isAssignableFrom(suppliedType)) {
            return true;
        } else if ((expectedType.isArray() || expectedType.equals(List.class))
                && (suppliedType.isArray() || List.class.isAssignableFrom(suppliedType))) {
            if (expectedType.getComponentType() == null || suppliedType.getComponentType() == null) {
                return true;
            }
            return compareTypes(expectedType.getComponentType(), isExpectedTypeVarArg, suppliedType
                    .getComponentType());
        }
        // For varargs elements only, Object accepts anything, including primitive classes that
        // isAssignableFrom rejects, and a supplied array is matched by its component type.
        if (isExpectedTypeVarArg) {
            if (expectedType == Object.class) {
                return true;
            } else if (suppliedType.isArray() || suppliedType.equals(Collections.class)) {
                return compareTypes(expectedType, true, suppliedType.getComponentType());
            }
        }
        return false;
    }

    private static Map<Class, Class> primitiveTypeToBoxedTypeMap = new HashMap<Class, Class>();
    static {
        primitiveTypeToBoxedTypeMap.put(int.class, Integer.class);
        primitiveTypeToBoxedTypeMap.put(long.class, Long.class);
        primitiveTypeToBoxedTypeMap.put(double.class, Double.class);
        primitiveTypeToBoxedTypeMap.put(float.class, Float.class);
        primitiveTypeToBoxedTypeMap.put(boolean.class, Boolean.class);
        primitiveTypeToBoxedTypeMap.put(char.class, Character.class);
        primitiveTypeToBoxedTypeMap.put(byte.class, Byte.class);
        primitiveTypeToBoxedTypeMap.put(short.class, Short.class);
    }
}
