package com.emc.xcp.artifact.process;

/**
 * Length limits shared by process artifacts; the label limit is about half the name limit.
 */
public interface ProcessConstants {
	/** the max length for a name. */
	int NAME_MAX_LENGTH = 255;
	
	/** the max length for a label. */
	int LABEL_MAX_LENGTH = 127;
}
