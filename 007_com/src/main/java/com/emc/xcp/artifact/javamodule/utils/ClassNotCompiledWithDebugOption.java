/*
 * Checked exception thrown when a parsed method has no local variable table.
 */
package com.emc.xcp.artifact.javamodule.utils;

public class ClassNotCompiledWithDebugOption extends Exception {

	

}
