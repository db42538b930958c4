/*
 * Lists five kinds of change, from artifact names to plain strings.
 */
package com.emc.xcp.builder.context;

public enum ChangeType {
	
	ARTIFACT_NAME,
	
	ATTRIBUTE_NAME,
	
	NAMESPACE,
	
	APPLICATION_NAME,
	
	STRING;
}
