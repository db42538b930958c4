/*
 * Method view giving return, parameter and exception types, parameter names by index, and a
 * varargs flag.
 */
package com.emc.xcp.artifact.java;

public interface IMethod extends IMember {

    IType getReturnType();

    IType[] getParameterTypes();

    String getParameterName(int i);

    boolean isVarArgs();

    IType[] getExceptionTypes();

}
