package com.emc.xcp.expressions;

/**
 * This interface is like a tag that identifies a Class containing XcpFunctions. Classes implementing it are found by
 * querying the modules in the Docbase for that interface.
 */
public interface FunctionClass {
}
