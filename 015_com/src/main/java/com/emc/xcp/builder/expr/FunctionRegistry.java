/*
 * Singleton that gathers functions from registered discovery providers and filters them by
 * function type and category. Each lookup asks every provider again, keeps the functions whose
 * type matches, stores the new list in the shared field and returns it. The two deprecated methods
 * read that stored list instead, so they reflect whichever lookup ran last. registerProvider must
 * be called before lookups for a provider's functions to appear.
 */
package com.emc.xcp.builder.expr;

import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.ArrayList;
import java.util.List;

public enum FunctionRegistry {

    INSTANCE;

    /**
     * Holds the list built by the latest lookup; each lookup builds a new list, stores it here
     * and returns it.
     */
    private volatile List<Function> functions = new ArrayList<>();

    private List<FunctionDiscovery> providers = new ArrayList<>();

    public List<Function> getAllSupportedFunctions(IArtifactLocator artifactLocator) {
        // Without explicit types only JAVA_MODULE and JAVA_CLASS functions are returned, so
        // JAVASCRIPT ones need the other overload.
        return getAllSupportedFunctions(artifactLocator, FunctionType.JAVA_MODULE, FunctionType.JAVA_CLASS);
    }

    public List<Function> getAllSupportedFunctions(IArtifactLocator artifactLocator, FunctionType... functionTypes) {
        List<Function> found = new ArrayList<>();
        for (FunctionDiscovery provider : providers) {
            List<Function> functionList = provider.getFunctions(artifactLocator);
            for (Function function : functionList) {
                // A function is added once per matching entry in functionTypes, so passing
                // JAVA_CLASS twice lists each such function twice; the order follows provider
                // registration, then each provider's own list.
                for (FunctionType functionType : functionTypes) {
                    if (functionType.equals(function.getFunctionType())) {
                        found.add(function);
                    }
                }
            }
        }
        functions = found;
        return found;
    }

    public List<Function> getSupportedFunctionsByCategory(IArtifactLocator artifactLocator, String category) {
        return getSupportedFunctionsByCategory(artifactLocator, category, FunctionType.JAVA_MODULE, FunctionType.JAVA_CLASS);
    }

    /**
     * The result is a fresh list, but the call still replaces the shared list as a side
     * effect.
     */
    public List<Function> getSupportedFunctionsByCategory(IArtifactLocator artifactLocator, String category, FunctionType... functionTypes) {
        List<Function> result = new ArrayList<>();
        for (Function function : getAllSupportedFunctions(artifactLocator, functionTypes)) {
            // equals is called on the argument, so a null category throws NullPointerException,
            // while functions with a null category are simply skipped.
            if (category.equals(function.getCategoryName())) {
                result.add(function);
            }
        }
        return result;
    }

    @Deprecated
    public List<Function> getSupportedFunctionsByCategory(String category) {
        List<Function> result = new ArrayList<>();
        // Before any lookup the stored list is the empty initial one, so this returns an empty
        // result.
        for (Function function : functions) {
            if (category.equals(function.getCategoryName())) {
                result.add(function);
            }
        }
        return result;

    }

    public void registerProvider(FunctionDiscovery functionDiscovery) {
        providers.add(functionDiscovery);
    }

    @Deprecated
    public List<Function> getAllSupportedFunctions() {
        return functions;
    }

}
