/*
 * Picks functions from a class's declared methods. A method qualifies when it carries every
 * required modifier bit and an annotation whose name equals the configured annotation class. The
 * annotation's name, category and description values become the function's.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifact.java.IAnnotation;
import com.emc.xcp.artifact.java.IClass;
import com.emc.xcp.artifact.java.IMethod;
import com.emc.xcp.builder.expr.Function;

public class XcpFunctionSource extends JavaClassFileFunctionSource {
	protected Class<?> annotationClass;
	/**
	 * Zero requires no bits, so the two-argument constructor admits methods with any modifiers.
	 */
	protected int requiredModifiers = 0;
	
	public XcpFunctionSource (IClass clazz, int requiredModifiers, Class<?> annotationClass) {
		super(clazz);
		this.requiredModifiers = requiredModifiers;
		this.annotationClass = annotationClass;
	}

	public XcpFunctionSource (IClass clazz, Class<?> annotationClass) {
		super (clazz);
		this.annotationClass = annotationClass;
	}
	
	protected IAnnotation hasXcpAnnotation(IMethod m) {
		if (annotationClass == null)
			return null;
		
		IAnnotation[] methodAnnotations = m.getAnnotations();
		for (int i=0;i<methodAnnotations.length; i++) {
			if (methodAnnotations[i].getName().equals(annotationClass.getName()))
				return methodAnnotations[i];
		}	
		
		return null;
	}
	
	protected boolean hasXcpModifiers(IMethod m) {
		// Example: a required mask of 0b1001 against modifiers 0b1011 passes, because both
		// required bits are set.
		if ((requiredModifiers & m.getModifiers()) == requiredModifiers)
			return true;
		return false;
	}
	
	@Override
	protected Function getFunction (IMethod method)  {
		if (method == null)
			return null;
		if (hasXcpModifiers(method)) {
			IAnnotation annotation = hasXcpAnnotation(method);
			if (annotation != null) {
				 // get the name, category and description of the annotation
				try {
					// An annotation value that is not a string fails the cast; that exception is
					// printed and the method is skipped.
					return new JavaMethodFunction (method, (String)annotation.getValue( "name"),  (String)annotation.getValue("category"), (String)annotation.getValue( "description") );
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}  
		return null;
	}
	

}
