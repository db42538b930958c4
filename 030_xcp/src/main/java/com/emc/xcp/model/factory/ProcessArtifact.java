package com.emc.xcp.model.factory;

/**
 * Constants of process artifact category.
 */
public interface ProcessArtifact extends DataTypeContextConstants {

	/**
	 * The category identifier.
	 */
	String CATEGORY_ID = "com.emc.ide.artifact.process"; //$NON-NLS-1$

	/**
	 * Category of task contracts under process activities, a sub-category of CATEGORY_ID.
	 */
	String TASK_CONTRACT_CATEGORY_ID = "com.emc.ide.artifact.process.activity.taskcontract"; //$NON-NLS-1$

	/**
	 * The root process URN
	 */
	String BASE_PROCESS_URN = "urn:xcp:" + CATEGORY_ID + ":Artifacts/Processes/OOTBProcess.process"; //$NON-NLS-1$
}
