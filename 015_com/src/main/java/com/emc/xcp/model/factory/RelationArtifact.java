/*
 * Relation artifact constants: a category id, a root name and parameter names for source and
 * target, with no root URN.
 */
package com.emc.xcp.model.factory;

public interface RelationArtifact extends DataTypeContextConstants {

	public final static String CATEGORY_ID = "com.emc.xcp.artifact.relation";
	public final static String ROOT_BO_ARTIFACT_NAME = "dm_relation";
	public final static String PARAM_NAME_RELATION_SOURCE = "RELATION_SOURCE";			
	public final static String PARAM_NAME_RELATION_TARGET = "RELATION_TARGET";			
	
}
