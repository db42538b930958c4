/*
 * Describes one annotated Java method as an expression function. Everything is derived once in
 * init from the XcpFunction annotation and the method's reflected signature. The name comes from
 * the annotation or the method, and so does the category and description. Parameter names are read
 * from the module jar's class file when an artifact is given. Parameter and return types are
 * mapped to ValueReturnType through getValueReturnType, which separates the element ValueType from
 * whether the value repeats. The getters, equals and hashCode only read these fields afterwards.
 */
package com.emc.xcp.artifact.javamodule.provider;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.utils.ClassIntrospectionUtils;
import com.emc.xcp.artifact.javamodule.utils.ClassNotCompiledWithDebugOption;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionType;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.model.types.ValueType;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ReflectionBasedFunction implements Function {
	
	private String funcName;
	private ValueReturnType returnType;
	private ValueReturnType[] paramTypes;
	private String[] paramNames;

	private String categoryName;
	private String description;
	private boolean varArgs;

	/**
	 * Without an artifact, parameter names stay empty, and getParamName then answers "" for every
	 * index.
	 */
	public ReflectionBasedFunction(Method method) {
		init(null,method);
	}
	
	public ReflectionBasedFunction(IArtifact theJavaModuleArtifact, Method method){
		// Rejects artifacts whose data model is not a JavaModule, because getMethodParamNames
		// casts it to read the jar list.
		if(!(theJavaModuleArtifact.getArtifactDataModel() instanceof JavaModule))
			throw new IllegalArgumentException("Not a java module artifact");
		
		assert (method.getAnnotation(XcpFunction.class) != null) ;
		init(theJavaModuleArtifact,method);
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.JAVA_MODULE;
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
		// No bounds check is made here, so an index outside the parameter count throws
		// ArrayIndexOutOfBoundsException.
		return paramTypes[index];
	}

	@Override
	public ValueReturnType getExpectedReturnType() {
		return returnType;
	}

	@Override
	public boolean isSupportedNumberOfArgs(int length) {
		// Only an exact match to the declared count is accepted; a varargs method counts its
		// trailing array as a single parameter.
		if(length == paramTypes.length)
			return true;
		return false;
	}

	@Override
	public String getParamName(int index) {

		// An empty name array means names could not be read, so every index gets "" instead of an
		// exception.
		if(paramNames.length == 0)
			return "";
		
		if(index >= paramNames.length || index < 0)
			throw new IllegalArgumentException("Invalid index specified: " + index);

		return paramNames[index];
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

	
	//  Private helper methods.
	private void init(IArtifact theJavaModuleArtifact, Method method){
		XcpFunction funcAnnotation = method.getAnnotation(XcpFunction.class);
		funcName = funcAnnotation.name();
		// An empty annotation name falls back to the Java method name, so @XcpFunction on concat()
		// is named "concat".
		if(funcName.equals(""))
			funcName = method.getName();
		
		categoryName = funcAnnotation.category();

		if(theJavaModuleArtifact != null) {
			paramNames = getMethodParamNames(theJavaModuleArtifact, method);
		} else {
			paramNames = generateParamNames(method.getParameterTypes());
		}

		paramTypes = getParameterTypes(method);
		returnType = getReturnType(method);

		description = funcAnnotation.description();
		
		varArgs = method.isVarArgs();

	}

	private String[] generateParamNames(Class<?>[] parameterTypes) {
		return new String[0];
	}

	/**
	 * Reads parameter names from the class file inside the module's first implementation jar. Any
	 * failure, including a class compiled without debug information, leaves the result as an empty
	 * array.
	 */
	private static String[] getMethodParamNames(IArtifact theJavaModuleArtifact, Method selectedMethod) {
		JavaModule javaModule = (JavaModule)theJavaModuleArtifact.getArtifactDataModel();
				
		String implClassNameWithDot = javaModule.getImplementationClass();
		// Turns the dotted class name into its jar entry path, for example a.b.Util becomes
		// a/b/Util.class.
		String implClassName = implClassNameWithDot.replace('.', '/') + ".class";

		String[] methodParamNames = new String[0];
		
		try {
			List<ArtifactContent> implementationJars = javaModule.getImplementationJars();
			// Only the first implementation jar is inspected.
			int j = 0;
			if(j<implementationJars.size()) {
				ArtifactContent contentPath = implementationJars.get(j);
				try {
					methodParamNames = ClassIntrospectionUtils.getParameterNames(theJavaModuleArtifact.getContent(contentPath),
							implClassName, selectedMethod, true);
				} catch(ClassNotCompiledWithDebugOption e) {
					// Ignore.
				} catch(Exception ex) {
				}
			}
		} catch(Exception ex) {
			// Ignore and return an empty list.
		}
		return methodParamNames;
	}

	private static ValueReturnType[] getParameterTypes(Method method) {
		List<ValueReturnType> valueReturnTypes = new ArrayList<ValueReturnType>();
		Class[] paramTypes = method.getParameterTypes();
		Type[] genericTypes = method.getGenericParameterTypes();
		for(int i=0; i<paramTypes.length; i++) {
			valueReturnTypes.add(ReflectionBasedFunction.getValueReturnType(paramTypes[i], genericTypes[i]));
		}
		// Keeps one entry per declared parameter in declaration order, so indexes line up with
		// getParamName.
		return valueReturnTypes.toArray(new ValueReturnType[valueReturnTypes.size()]);
	}

	private static ValueReturnType getReturnType(Method method) {
		return ReflectionBasedFunction.getValueReturnType(method.getReturnType(),
				method.getGenericReturnType());
	}

	/**
	 * Splits a type into element kind and repetition. List<String> gives STRING and repeating,
	 * because List is a Collection. Map<String,Integer> has two type arguments, so it gives ANY,
	 * and it is not repeating. String[] is not parameterized; getValueType unwraps the array to
	 * STRING, and isArray marks it repeating.
	 */
	private static ValueReturnType getValueReturnType(Class clazz, Type genericType) {
		ValueType valueType;
		boolean isRepeating = isRepeatingType(clazz);
		if (genericType instanceof ParameterizedType) {
			ParameterizedType paramType = (ParameterizedType) genericType;
			if (paramType.getActualTypeArguments().length != 1) {
				valueType = ValueType.ANY;
			} else {
				valueType = ReflectionBasedFunction.getValueTypeForGenericArg(paramType);
			}
		} else {
			valueType = ReflectionBasedFunction.getValueType(clazz);
		}
		return new ValueReturnType(valueType, isRepeating);
	}

	private static ValueType getValueTypeForGenericArg(ParameterizedType paramType) {
		assert paramType.getActualTypeArguments().length == 1;

		Type genericArg = paramType.getActualTypeArguments()[0];
		ValueType valueType;
		if (genericArg instanceof Class) {
			valueType = ReflectionBasedFunction.getValueType((Class) genericArg);
			// A type argument with no mapping, such as Long, is widened to ANY here.
			if (valueType == null) {
				valueType = ValueType.ANY;
			}
		} else {
			// Wildcards and type variables, as in List<?> or List<T>, are not Class instances and
			// also map to ANY.
			valueType = ValueType.ANY;
		}
		return valueType;
	}

	private static boolean isRepeatingType(Class clazz) {
		if (clazz.isArray()) {
			return true;
		}

		return isSubTypeOfCollection(clazz);
	}

	private static boolean isSubTypeOfCollection(Class clazz) {
		try {
			// asSubclass throws ClassCastException when clazz is not assignable to Collection,
			// which the catch turns into false.
			clazz.asSubclass(Collection.class);
			return true;
		} catch (Throwable ex) {
			return false;
		}
	}

	private static ValueType getValueType(Class<?> subType) {
		if (subType.isArray()) {
			return ReflectionBasedFunction.getValueType(subType.getComponentType());
		}

		if (subType.isPrimitive()) {
			// Primitives are matched by name; for example "int" maps to INTEGER and "float" to
			// FLOAT.
			if (subType.getName().equalsIgnoreCase("INT")) {
				return ValueType.INTEGER;
			} else if (subType.getName().equalsIgnoreCase("DOUBLE")
					|| subType.getName().equalsIgnoreCase("FLOAT")) {
				return ValueType.FLOAT;
			} else if (subType.getName().equalsIgnoreCase("BOOLEAN")) {
				return ValueType.BOOLEAN;
			}
		} else {
			if (subType == String.class) {
				return ValueType.STRING;
			} else if (subType == Date.class) {
				return ValueType.DATETIME;
			} else if (subType == Integer.class) {
				return ValueType.INTEGER;
			} else if ((subType == Double.class) || (subType == Float.class)) {
				return ValueType.FLOAT;
			} else if (subType == Boolean.class) {
				return ValueType.BOOLEAN;
			} else if (ReflectionBasedFunction.isSubTypeOfCollection(subType) || subType == Object.class) {
				return ValueType.ANY;
			}
		}

		// Reached for unmatched types such as long or a custom class. On the non-generic path this
		// null is passed into ValueReturnType unchanged.
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares only the derived fields, not the Method itself. Two methods with identical
		// names, types and annotation text therefore compare equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReflectionBasedFunction other = (ReflectionBasedFunction) obj;
		if (categoryName == null) {
			if (other.categoryName != null)
				return false;
		} else if (!categoryName.equals(other.categoryName))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (funcName == null) {
			if (other.funcName != null)
				return false;
		} else if (!funcName.equals(other.funcName))
			return false;
		if (!Arrays.equals(paramNames, other.paramNames))
			return false;
		if (!Arrays.equals(paramTypes, other.paramTypes))
			return false;
		if (returnType == null) {
			if (other.returnType != null)
				return false;
		} else if (!returnType.equals(other.returnType))
			return false;
		if (varArgs != other.varArgs)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((categoryName == null) ? 0 : categoryName.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((funcName == null) ? 0 : funcName.hashCode());
		result = prime * result + Arrays.hashCode(paramNames);
		result = prime * result + Arrays.hashCode(paramTypes);
		result = prime * result + ((returnType == null) ? 0 : returnType.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (varArgs ? 1231 : 1237);
		return result;
	}

	@Override
	public String toString() {
		return "[" + this.getExpectedReturnType() + "] " + this.getName() + "(" + this.getParams() + ")" + "\n";
	}

	private String getParams(){
		StringBuilder params = new StringBuilder();
		for(int i=0; i<this.getNumberOfParam(); i++){
			params.append(this.getParamName(i)).append(": ").append(this.getExpectedParamType(i)).append(", ");
		}
		// Drops the trailing ", " after the last parameter. For example "a: X, b: Y, " becomes "a:
		// X, b: Y".
		if(params.length()>0)
			return params.toString().substring(0, params.length()-2);
		else
			return params.toString();
	}

}
