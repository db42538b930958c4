/*
 * Class view with kind tests, declared methods and fields, and supertypes returned as IType rather
 * than IClass.
 */
package com.emc.xcp.artifact.java;

public interface IClass extends IMember {

    boolean isArray();

    boolean isAnnotation();

    boolean isEnum();

    boolean isInterface();

    boolean isPrimitive();

    IMethod[] getDeclaredMethods();

    IField[] getDeclaredFields();

    IField getDeclaredField(String name);

    IType[] getInterfaces();

    IType getSuperclass();

}
