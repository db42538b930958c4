/*
 * Discovers custom expression functions in Java module artifacts. getFunctions selects module
 * artifacts with JavaModuleFilter and keys them by implementation class name. It has
 * SpELFunctionDiscovery load each class, then turns every declared method carrying XcpFunction
 * into a ReflectionBasedFunction. Any failure along this chain is printed and yields an empty list
 * rather than a partial one.
 */
package com.emc.xcp.artifact.javamodule.provider;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifactmanager.ArtifactContentException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionDiscovery;
import com.emc.xcp.expressions.XcpFunction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaModuleFunctionDiscovery implements FunctionDiscovery {
	public static final String jmCategory = "com.emc.xcp.artifact.javamodule.category";
	
	@Override
	public List<Function> getFunctions(IArtifactLocator artifactLocator) {
		List<Function> functions = new ArrayList<Function>();

		try {
			// Because this map is keyed by implementation class name, a second module naming the
			// same class replaces the first.
			Map<String,JavaModule> classNameToJMMap = getJavaModuleStream(artifactLocator);
			
			Map<Class,JavaModule> functionClasses  = SpELFunctionDiscovery.getFunctionClasses(classNameToJMMap, artifactLocator);
			
			// createFunctions builds its own list, so the result is added in one step. An
			// exception before this point leaves the list empty.
			functions.addAll(createFunctions(functionClasses, artifactLocator));
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}

		return functions;
	}
	
	/**
	 * Walks each loaded class and wraps every method annotated with XcpFunction. Passing the
	 * module artifact lets each function read parameter names from the module's jar.
	 */
	public List<Function> createFunctions(Map<Class,JavaModule> functionClassesJMMap, IArtifactLocator theArtifactLocator){
		List<Function> functions = new ArrayList<>();
		for(Class clazz:functionClassesJMMap.keySet()) {
			JavaModule javaModule = functionClassesJMMap.get(clazz);
			IArtifact theJavaModuleArtifact = theArtifactLocator.getArtifact(javaModule.getUrn());
			assert theJavaModuleArtifact != null;
			// getDeclaredMethods covers only methods declared on the class itself, so annotated
			// methods inherited from a superclass are not found.
			for(Method method : clazz.getDeclaredMethods()){
				if(method.isAnnotationPresent(XcpFunction.class)){
					Function function = new ReflectionBasedFunction(theJavaModuleArtifact, method);
					functions.add(function);
				}
			}
		}
		return functions;
		
	}


	private static Map<String,JavaModule> getJavaModuleStream(IArtifactLocator artifactLocator) throws ArtifactContentException{
		Map<String,JavaModule> primaryImplClassMap = new HashMap<>();
		
		// JavaModuleFilter does the selection, so only modules that declare the function class
		// interface reach the loop.
		Collection<IArtifact> modules = artifactLocator.getArtifactsByFilter(new JavaModuleFilter());

			
			for(IArtifact moduleArtifact : modules) {
				// The cast holds because the filter already checked the category and cast the same
				// data model.
				JavaModule javaModule = (JavaModule) moduleArtifact.getArtifactDataModel();
				primaryImplClassMap.put(javaModule.getImplementationClass(), javaModule);
			}
		
		return primaryImplClassMap;
	}
	
	static class JavaModuleFilter implements IArtifactFilter{
		String name = "Custom Functions";
		
		/**
		 * Accepts java module artifacts that implement the function class interface.
		 */
		@Override
		public boolean accept(IArtifact artifact) {
			// Any Throwable, such as a null data model or a failed cast, rejects the artifact
			// instead of aborting the search.
			try {
				if(!(jmCategory.equals(artifact.getArtifactDataModel().getCategoryId())))
					return false;
				
				JavaModule javaModule = (JavaModule)artifact.getArtifactDataModel();
				if(!javaModule.getInterfaceClassNames().contains("com.emc.xcp.expressions.FunctionClass"))
					return false;
				
				return true;
			}catch(Throwable e){
				return false;
			}
		}
	}
	

	
	
	
}
