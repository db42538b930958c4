// Stand-in for the REST core framework: checks the argument count of a filter function.
package com.emc.documentum.rest.filter.translator.function;

import java.util.List;

import com.emc.documentum.rest.config.MessageBundle;

public class ArgumentChecker {

    public static void expectNumberOfArguments(List<Object> arguments, int expected, String functionId) {
        if (arguments == null || arguments.size() != expected) {
            throw new IllegalArgumentException(MessageBundle.INSTANCE.get("E_FUNCTION_ARGUMENT_NUMBER_ERROR",
                    functionId, expected, arguments == null ? 0 : arguments.size()));
        }
    }
}
