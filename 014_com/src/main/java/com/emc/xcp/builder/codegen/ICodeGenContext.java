package com.emc.xcp.builder.codegen;

import com.emc.xcp.builder.workspace.IXCPProject;

/**
 * What a generator runs for: the project whose artifacts it generates from.
 */
public interface ICodeGenContext {

	/**
	 * The project the generator runs for.
	 */
	IXCPProject getXcpProject();
}
