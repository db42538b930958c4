package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.Validator;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.runtime.FunctionDesignTimeParams;
import com.emc.xcp.expressions.runtime.FunctionNotFoundException;
import com.emc.xcp.expressions.runtime.impl.FunctionRegistry;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This functionClass implements the foreach function.
 */
public class ForEachFunction implements FunctionClass {


    /**
     * This function is annotated with XcpFunction, is public and static so the expressions engine loads
     * it as an expressions function.
     *
     * @param functionName
     * @param list
     * @return
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    @XcpFunction
    public static List<?> foreach(String functionName, Object... list) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The result has one entry per iteration, in input order.
        List<Object> result = new ArrayList<>();

        // When there is no list, each argument is one call on its own, as in foreach("f", a, b)
        // giving [f(a), f(b)].
        int length = list.length;

        // Resolution uses the element types of the first row (without a list, the first argument
        // alone), so every list must be non-empty and its first element non-null.
        List<Class> classes = getParameterTypes(getFirstListLength(list) == 0 ? Arrays.copyOf(list, Math.min(length, 1)) : list);
        FunctionRegistry functionRegistry = FunctionRegistry.getInstance();
        Method method = functionRegistry.resolve(functionName, classes);
        // Only the first argument sets the row count, so a later list shorter than the first
        // throws IndexOutOfBoundsException.
        int lenToIterate = getFirstListLength(list);
        if (lenToIterate == 0) { //no list has been defined
            for (int i = 0; i < length; i++) {
                Object[] singleArgument = {list[i]};
                result.add(method.invoke(null, method.isVarArgs() ? setupArgumentsForVarargsInvocation(method.getParameterTypes(), singleArgument) : singleArgument));
            }
        } else {
            for (int i = 0; i < lenToIterate; i++) {
                Object[] methodParams = new Object[length];
                for (int j = 0; j < length; j++) {
                    // Non-list arguments repeat in every row, as in foreach("f", [1,2], 5) giving
                    // f(1,5) and f(2,5).
                    methodParams[j] = getMethodArgumentAt(list[j], i);
                }
                if (method.isVarArgs()) {
                    // Method.invoke does not pack varargs, so the trailing arguments are packed
                    // into an array here.
                    methodParams = setupArgumentsForVarargsInvocation(method.getParameterTypes(), methodParams);
                }
                result.add(method.invoke(null, methodParams));
            }
        }
        return result;
    }

    /**
     * For example, with parameters (String, String[]) and arguments ("a","b","c"), this gives
     * ("a", ["b","c"]).
     */
    private static Object[] setupArgumentsForVarargsInvocation(Class[] requiredParameterTypes, Object... suppliedArguments) {
        int parameterCount = requiredParameterTypes.length;
        int argumentCount = suppliedArguments.length;

        // If the last supplied argument is an exact match to the last required parameter, take it as the varargs parameter for the
        // function - use it as-is (assume that it was indeed intended to be a vararg with an array containing itself)
        if (parameterCount == suppliedArguments.length
                && requiredParameterTypes[parameterCount - 1] == (suppliedArguments[argumentCount - 1] == null ? null : suppliedArguments[argumentCount - 1].getClass())) {
            return suppliedArguments;
        } else {
            // If there are fewer arguments than parameters, an empty varargs array is passed.
            int arraySize = (argumentCount >= parameterCount ? (argumentCount - (parameterCount - 1)) : 0);
            Object repackagedArguments = Array.newInstance(requiredParameterTypes[parameterCount - 1].getComponentType(), arraySize);
            for (int k = 0; k < arraySize; k++) {
                Array.set(repackagedArguments, k, suppliedArguments[parameterCount - 1 + k]);
            }
            Object[] newArgs = new Object[parameterCount];
            System.arraycopy(suppliedArguments, 0, newArgs, 0, newArgs.length - 1);
            newArgs[newArgs.length - 1] = repackagedArguments;
            return newArgs;
        }
    }

    /**
     * Validates the passed in design time expressions.
     * <p/>
     * This function is annotated with @Validator.
     *
     * @param designTimeParams
     * @throws FunctionNotFoundException
     */
    @Validator
    public static void validate(FunctionDesignTimeParams designTimeParams) throws FunctionNotFoundException {
        //first param is function name with same signature
        List<Object> desingtimeParams = designTimeParams.getDesigntimeParams();
        List<Class> desingtimeParamTypes = designTimeParams.getDesigntimeParamTypes();
        // The first design-time parameter must be a String holding the target function name.
        if (desingtimeParams.size() <= 0 || desingtimeParamTypes.size() <= 0 || !desingtimeParamTypes.get(0).equals(String.class) || !(desingtimeParams.get(0) instanceof String)) {
            throw new FunctionNotFoundException("foreach function should have first param another function ");
        }
        String functionName = (String) desingtimeParams.get(0);
        FunctionRegistry functionRegistry = FunctionRegistry.getInstance();
        //try to resolve;
        functionRegistry.resolve(functionName, desingtimeParamTypes.subList(1, desingtimeParamTypes.size()));
    }

    /**
     * This function gets the j th element of the argument.
     * <p/>
     * If the argument is a list, we should get the jth object from the list
     * If the argument is a static value, then we should just return it back.
     *
     * @param argument the list or the argument
     * @param j
     * @return the argument.
     */
    private static Object getMethodArgumentAt(Object argument, int j) {
        if (argument instanceof List) {
            // Lists and object arrays are indexed, and any other value is returned unchanged for
            // every index.
            return ((List<?>) argument).get(j);
        } else if (argument instanceof Object[]) {
            return ((Object[]) argument)[j];
        }
        return argument;
    }

    /**
     * Collects the class of the first element of each argument, used to resolve the method to be executed
     * inside the foreach loop.
     *
     * @param args arguments passed
     * @return the parameter types.
     */
    private static List<Class> getParameterTypes(Object... args) {
        int length = args.length;
        List<Class> classes = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            Object obj = getMethodArgumentAt(args[i], 0);
            classes.add(obj.getClass());
        }

        return classes;
    }

    /**
     * Returns 0 when the first argument is neither a List nor an Object[], which selects the
     * one-call-per-argument mode.
     */
    private static int getFirstListLength(Object... list) {
        if (list.length > 0) {
            if (list[0] instanceof List) {
                return ((List<?>) list[0]).size();
            } else if (list[0] instanceof Object[]) {
                return ((Object[]) list[0]).length;
            }
        }
        return 0;
    }
}
