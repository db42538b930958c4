/*
 * Turns the declared methods of a class model into expression functions. The abstract source walks
 * every declared method and keeps whatever the subclass's getFunction returns, skipping nulls. The
 * inner function type captures the name, category, description, parameter types and names, return
 * type and varargs flag once, at construction, and then answers the expression builder's queries
 * from those fields. Java types are mapped onto a small set of value types, and arrays and the
 * varargs tail are reported through an array flag.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifact.java.IClass;
import com.emc.xcp.artifact.java.IMethod;
import com.emc.xcp.artifact.java.IType;
import com.emc.xcp.artifact.java.functions.IFunctionSource;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionType;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract  class JavaClassFileFunctionSource  implements IFunctionSource {
	private static final String ARG_NAME_PREFIX = "arg";
	/**
	 * Set once in the constructor and never null after it, because the constructor throws for a
	 * null class.
	 */
	private IClass clazz;
	
	public JavaClassFileFunctionSource(IClass clazz) {
		if (clazz == null)
			throw new IllegalArgumentException ("clazz has to be null");
		this.clazz = clazz;
	}
	@Override
	public Collection<Function> getFunctions()  {
		IMethod[] methods = clazz.getDeclaredMethods();
		List <Function> results = new ArrayList<Function>();
		Function f = null;
		for (int i=0;i<methods.length; i++ ) {
			// A null result means the subclass rejected the method, so the method is left out of
			// the list.
			if ((f = getFunction (methods[i])) != null) {
				results.add(f);
			}
		}
		return results;
	}
	
	protected abstract Function getFunction (IMethod method);
	
	protected class JavaMethodFunction implements Function {
		private String funcName;
		private ValueReturnType returnType;
		private String[] paramNames;
		private IType[] paramTypes;
		private String categoryName;
		private String description;
		private boolean varArgs;
		
		/**
		 * The function name falls back to the Java method name when the given name is null or
		 * empty, and a null category or description becomes an empty string; parameter names are
		 * filled in only when there are parameters.
		 */
		public JavaMethodFunction(IMethod method, String xcpFunctionName, String xcpFunctionCategory, String xcpFunctionDescription) {
			funcName = xcpFunctionName;
			if (funcName == null || ("".equals(funcName)))
				funcName = method.getName();
			categoryName = (xcpFunctionCategory == null) ? "" :  xcpFunctionCategory;
			paramTypes = method.getParameterTypes();
			paramNames = (paramTypes.length == 0) ? new String[0] : getMethodParamNames(method);
			IType returnClazz = method.getReturnType();
			// The array flag comes from the return type itself, and that type, not its component
			// type, is handed to the mapping.
			returnType = getValueReturnType(returnClazz, returnClazz.isArray());
			description = (xcpFunctionDescription == null) ? "" : xcpFunctionDescription;
			
			varArgs = method.isVarArgs();
		}
		
		@Override
		public FunctionType getFunctionType() {
			return FunctionType.JAVA_CLASS;
		}
		
		@Override
		public int hashCode() {
			// Hashes on the name alone, which stays consistent with equals because equal functions
			// always share a name; overloads of one name land in the same bucket.
			return funcName.hashCode();
		}
		
		private boolean compareParamTypes(JavaMethodFunction other) {
			// no args, well no compare need
			if (paramTypes.length == 0 && other.paramTypes.length == 0)
				return true;
			// different number of args
			if (paramTypes.length != other.paramTypes.length)
				return false;
			
			// compare each arg
			for (int i=0; i<paramTypes.length; i++) {
				// Parameter types are compared by name and position only, so parameter names,
				// return type and the varargs flag play no part in equality.
				if (!paramTypes[i].getName().equals(other.paramTypes[i].getName()))
					return false;
			}
			return true;
		}
		
		private boolean compareSignatures(JavaMethodFunction other) {
			if (funcName.equals(other.funcName) && compareParamTypes(other))
				return true;
			return false;
		}
		
		public boolean equals(Object other) {
			if (other == null)
				return false;
			if (other instanceof JavaMethodFunction) {
				return compareSignatures((JavaMethodFunction)other);
			}
			return false;
		}
		
		@Override
		public String getDescription() {
			return description;
		}
		@Override
		public String getName() {
			return funcName;
		}
		@Override
		public ValueReturnType getExpectedParamType(int index) {
			// paramNames is empty only when there are no parameters, so every index then gets a
			// non-array string type without any range check.
			if (paramNames.length == 0) {
				// Fake the param type so that it can be mapped.
				return new ValueReturnType (ValueType.STRING, false);
			}
			
			if (index < paramTypes.length && index >=0) {
				IType type;
				boolean arrayNotation;
				// Example: for a varargs method f(int, String...), index 1 yields STRING with the
				// array flag set and index 0 yields INTEGER without it; any array parameter is
				// handled the same way as the varargs tail.
				if ((index == paramTypes.length-1 && this.varArgs) || (paramTypes[index].isArray())) {					
					type = paramTypes[index].getComponentType();
					arrayNotation = true;
				} else {
					type = paramTypes[index];
					arrayNotation = false;
				}
				
				return getValueReturnType(type, arrayNotation);
			} else {
				throw new IllegalArgumentException("Invalid index specified: " + index);
			}
		}
		@Override
		public ValueReturnType getExpectedReturnType() {
			return returnType;
		}
		@Override
		public boolean isSupportedNumberOfArgs(int length) {
			// Requires an exact count even for varargs methods, so such a method accepts only as
			// many arguments as it declares parameters.
			if (length == paramTypes.length) {
				return true;
			}
			return false;
		}
		@Override
		public String getParamName(int index) {
			if (paramNames.length == 0) {
				// paramNames are unknown
				return "";
			}
			if (index < paramNames.length && index >=0)
				return paramNames[index];
			else
				throw new IllegalArgumentException("Invalid index specified: " + index);
		}
		@Override
		public int getNumberOfParam() {
			return paramTypes.length;
		}
		
		@Override
		public boolean isParamOptional(int paramIndex) {			
			return false;
		}
		
		@Override
		public String getCategoryName() {
			return categoryName;
		}
		
		private ValueType getValueType(IType type) {
			ValueType valType = null;
			
			// Only int, float and boolean primitives, matched case-insensitively, are mapped; any
			// other primitive, such as long or double, leaves the result null.
			if (type.isPrimitive() && !type.isArray()) {
				if (type.getName().equalsIgnoreCase("INT")) {
					valType =  ValueType.INTEGER;
				} else if (type.getName().equalsIgnoreCase("FLOAT")) {
					valType =  ValueType.FLOAT;
				} else if (type.getName().equalsIgnoreCase("BOOLEAN")) {
					valType =  ValueType.BOOLEAN;
				}
			} else {
				String className = type.getName();
				// Wrapper and reference classes match by fully qualified name, and any class not
				// listed maps to ANY.
				if (className.equals(String.class.getName())) {
					valType = ValueType.STRING;
				} else if (className.equals(Date.class.getName())) {
					valType =  ValueType.DATETIME;
				} else if (className.equals(Integer.class.getName())) {
					valType =  ValueType.INTEGER;
				} else if (className.equals(Float.class.getName())) {
					valType =  ValueType.FLOAT;
				} else if (className.equals(Boolean.class.getName())) {
					valType =  ValueType.BOOLEAN;
				} else {
					valType =  ValueType.ANY;
				}
			}
			return valType;
		}
		
		private ValueReturnType getValueReturnType(IType type, boolean array) {			
			return new ValueReturnType(getValueType(type), array);			
		}
		
		public String toString(){
			return	"[" + getExpectedReturnType() + "] " + getName() + "(" + getParams() + ")" + "\n";
		}
		
		private String getParams(){
			StringBuilder params = new StringBuilder();
			for (int i=0; i<getNumberOfParam(); i++){
				params.append(getParamName(i)).append(": ")
					  .append(getExpectedParamType(i).getValueType()).append(", ");
			}
			// Drops the trailing ", " left by the loop; for example, two parameters give "arg1:
			// INTEGER, arg2: STRING".
			if (params.length() > 0)
				return params.toString().substring(0,params.length()-2);
			else
				return params.toString();
		}
		
		private String getDefaultArgsName (int i) {
			// Numbering starts at one, so index 0 gives arg1.
			return ARG_NAME_PREFIX + (i+1);
		}
		
		private String[] getMethodParamNames(IMethod m) {			
			String[] results = new String[paramTypes.length];
			// use default args name where the parameter name is unknown
			for (int i=0; i<results.length; i++) {
				String paramName = m.getParameterName(i);
				// Each unknown name is replaced on its own, so known names and default names can
				// mix in one list.
				results[i] = (paramName == null) ? getDefaultArgsName(i) : paramName;
			}
			return results;
		}
		
	}
}
