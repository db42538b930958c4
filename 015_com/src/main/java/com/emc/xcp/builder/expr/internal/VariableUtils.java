package com.emc.xcp.builder.expr.internal;

import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

/**
 * Variable utils. Utility for performing operations on variables.
 *
 */
public class VariableUtils {

	/**
	 * Get the complete variable name from the specified var name array.
	 * 
	 * @param variableTokens - Variable name token array.
	 * 
	 * @return String
	 * 			<br>Complete variable name string.
	 */
	public static String getVariableNameText(Tree[] variableTokens) {

		StringBuilder text = new StringBuilder();

		for (Tree token : variableTokens) {

			text.append(token.getText()).append(".");
		}
		// Each name gets a trailing dot that is trimmed off here: {"a","b"} gives "a.b". An empty
		// array gives "", and so does a single one-character name, because "x." has length 2 but
		// the check needs more than 1... it yields "x"; only an empty array gives "".
		return text.length() > 1 ? text.substring(0, text.length() - 1) : "";
	}

	/**
	 * Create a list of non repeating {@link ValueReturnType} values.
	 * 
	 * @param valueTypes - {@link ValueType} enum set 
	 * 
	 * @return
	 * 		    List
	 *            <br>
	 *            List of non repeating {@link ValueReturnType} for each of
	 *            the specified {@link ValueType}s
	 */
	public static List<ValueReturnType> createNonRepeatingValueReturnTypes(EnumSet<ValueType> valueTypes) {
		
		List<ValueReturnType> valueReturnTypes = new ArrayList<ValueReturnType>();
		
		for (ValueType valueType : valueTypes) {
			valueReturnTypes.add(new ValueReturnType(valueType, false));
		}
		
		return valueReturnTypes;
	}

	/**
	 * Creates non repeating value return type.
	 * 
	 * @param valueType
	 *            - Value type for which non repeating return type is made.
	 * @return ValueReturnType
	 *            <br>
	 *            Non repeating ValueReturnType.
	 */
	public static ValueReturnType createNonRepeatingValueReturnType(ValueType valueType) {
		
		return new ValueReturnType(valueType, false);
	}

	/**
	 * Get value return types which supports all the basic value types.
	 * 
	 * @return List
	 * 			<br>Returns repeating and non repeating {@link ValueReturnType} objects
	 * 			for {@link ValueType#INTEGER}, {@link ValueType#FLOAT}
	 * 			{@link ValueType#STRING}, {@link ValueType#BOOLEAN}, {@link ValueType#DATETIME},
	 * 			{@link ValueType#ANY}
	 */
	public static List<ValueReturnType> createAllValueReturnTypes() {
		
		// EnumSet iterates in enum declaration order, not in the order listed here.
		EnumSet<ValueType> valueTypes = EnumSet.of(ValueType.BOOLEAN, ValueType.DATETIME, 
									ValueType.FLOAT, ValueType.INTEGER, ValueType.STRING, ValueType.ANY);
		List<ValueReturnType> valueReturnTypes = new ArrayList<ValueReturnType>();

		for (ValueType valueType : valueTypes) {
	
			valueReturnTypes.add(new ValueReturnType(valueType, true));
			valueReturnTypes.add(new ValueReturnType(valueType, false));
		}
		return valueReturnTypes;
	}

	/**
	 * Check if actual argument type is compatible with the specified
	 * expected argument type.
	 * 
	 * @param expectedValueReturnTypes
	 *            - Expected argument return type
	 * @param actualValueReturnType
	 *            - Actual argument return type
	 * 
	 * @return boolean <br>
	 *         {@code true} - if actual argument return type is same as the
	 *         expected argument value & repeating type. <br>
	 *         {@code false} - otherwise
	 */
	public static boolean isCompatible(List<ValueReturnType> expectedValueReturnTypes,
			ValueReturnType actualValueReturnType) {

		// ANY as the actual type matches any expected value type; only repeating-ness has to
		// agree.
		if(actualValueReturnType.getValueType() == ValueType.ANY) {
			
			for(ValueReturnType expectedType : expectedValueReturnTypes) {
				
				if(expectedType.isRepeating() == actualValueReturnType.isRepeating()) { 
					return true;
				}
			}
		}
		else {
			
			for(ValueReturnType expectedType : expectedValueReturnTypes) {
				
				if(ArithmeticUtils.isTypeCompatible(expectedType.getValueType(),
						actualValueReturnType.getValueType()) 
						&& expectedType.isRepeating() == actualValueReturnType.isRepeating()) {
					
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Function which checks if the return types of arguments are homogeneous.
	 * That is if the first argument is repeating, all other arguments should
	 * be repeating.
	 * 
	 * @param eachArgReturnType
	 *            - Return type of expression sub-tree representing each argument passed
	 *            to the function.
	 * 
	 * @return boolean <br>
	 *         {@code true} - If arguments passed are of same type
	 *         (repeating/non-repeating). <br>
	 *         {@code false} - Otherwise.
	 */
	public static boolean isHomogenousRepeating(List<ValueReturnType> eachArgReturnType) {

		// An empty argument list counts as homogeneous.
		if (eachArgReturnType.size() == 0)
			return true;
		else {

			ValueReturnType prevArgReturnType = eachArgReturnType.get(0);

			for (int i = 1; i < eachArgReturnType.size(); i++) {

				// Every argument is compared with the first one, so one mismatch anywhere makes
				// the result false.
				if (prevArgReturnType.isRepeating() != eachArgReturnType.get(i).isRepeating())
					return false;
			}
		}

		return true;
	}

	/**
	 * Get non repeating version of the specified value type list.
	 * 
	 * @param supportedValueTypes - Repeating & non repeating combination of value type list.
	 * @return List<ValueReturnType>
	 * 			<br> Non repeating {@link ValueReturnType}s corresponding to the specified value type list.
	 */
	public static List<ValueReturnType> getAsSingleReturnValue(List<ValueReturnType> supportedValueTypes) {

		// The set removes duplicates when a type was listed both repeating and non-repeating,
		// relying on ValueReturnType equality; the result order is not defined.
		Set<ValueReturnType> valueReturnTypes = new HashSet<ValueReturnType>();
	
		for(ValueReturnType supportedValueType : supportedValueTypes) {
			valueReturnTypes.add(new ValueReturnType(supportedValueType.getValueType(), false));
		}
		
		return new ArrayList<ValueReturnType>(valueReturnTypes);
	}

	/**
	 * Get repeating version of the specified value type list.
	 * 
	 * @param supportedValueTypes - Repeating & non repeating combination of value type list.
	 * @return List<ValueReturnType>
	 * 			<br> Repeating {@link ValueReturnType}s corresponding to the specified value type list.
	 */
	public static List<ValueReturnType> getAsRepeatingReturnValue(List<ValueReturnType> supportedValueTypes) {
		
		// Same dedupe as above; list order is not preserved.
		Set<ValueReturnType> valueReturnTypes = new HashSet<ValueReturnType>();
		
		for(ValueReturnType supportedValueType : supportedValueTypes) {
			valueReturnTypes.add(new ValueReturnType(supportedValueType.getValueType(), true));
		}
		
		return new ArrayList<ValueReturnType>(valueReturnTypes);
	}
	
	/**
	 * Check if both of the specified {@link ValueReturnType}s are the same.
	 * Repeating type should match and the value type should match, unless
	 * the expected value type is {@link ValueType#ANY}.
	 * 
	 * @param expectedType
	 * @param actualType
	 * 
	 * @return boolean
	 * 			{@code true} - If both of the {@link ValueReturnType} are same.
	 * 			{@code false} - Otherwise.
	 */
	public static boolean isSame(ValueReturnType expectedType, ValueReturnType actualType) {
		
		if(expectedType.isRepeating() != actualType.isRepeating()) {
			return false;
		}
		
		// ANY is a wildcard only on the expected side; an actual ANY must match exactly.
		if(expectedType.getValueType() == ValueType.ANY) {
			return true;
		}
		
		if(expectedType.getValueType() == actualType.getValueType()) {
			return true;
		}
		
		return false;
	}
}
