/*
 * Finds the root of a context selection chain for each search kind, using a new type-node factory
 * per call: the top ancestor for data types, or the package-level node for task lists.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.model.common.ContextSelection;

public class ContextTreeBuilderUtil {

	public static ContextSelection getRootForDataType(ContextSelection contextElement) {
		DataTypeTypeNodeFactory dataTypeContextTreeGenerator = new DataTypeTypeNodeFactory();
		return dataTypeContextTreeGenerator.getRoot(contextElement);
	}

	public static ContextSelection getRootForTaskListPackage(ContextSelection contextElement) {
		TaskListPackageTypeNodeFactory taskListPackageContextTreeGenerator = new TaskListPackageTypeNodeFactory();
		return taskListPackageContextTreeGenerator.getRoot(contextElement);
	}

}
