package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.domain.bam.RelationDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

public interface BamRelationDefinitionService {
	
	/**
	 * this method return the Relation table name per provided Relation name
	 * @param relationName
	 */
	 List<String> getRelationDefinitionTableNamesByNName(String relationName) throws BamRuntimeException;

	/**
	 * this method return the Relation table name per provided Relation name
	 * @param relationName
	 */
	 List<String> getRelationDefinitionTableNames(String relationName) throws BamRuntimeException;
	
	/**
	 * Gives the current sequence id of the relation definitions.
	 */
	public long getRelationDefinitionCurrSid() throws BamRuntimeException;

	public List<RelationDefinitionDO> getRelationDefinitionTableWithFields() throws BamRuntimeException;

	public List<RelationDefinitionDO> getRelationDefinitionTableWithFieldsByNamespace(String namespace) throws BamRuntimeException;

	/**
	 * Removes every relation definition table in the namespace.
	 */
	public void deleteRelationDefinitionTablesByNameSpace(String namespace) throws BamRuntimeException;

}
