package com.emc.xcp.artifact.java;

/**
 * Maps Java class names to the resource names of their class files.
 */
public final class JavaClassFileUtil {

	private JavaClassFileUtil() {
	}

	/** For example "com.acme.Loan" gives "com/acme/Loan.class", the name of its entry in a jar. */
	public static String convertClassnameToResourceName(String className) {
		// Nested classes need $ already in the name: "a.B$C" gives "a/B$C.class".
		return className.replace('.', '/') + ".class";
	}
}
