/*
 * Declares lookup and cleanup operations on picklist definitions: listing all definitions or those
 * of one namespace, reading a current sid, resolving table names from picklist names, and deleting
 * definition tables by namespace. Each method declares BamRuntimeException.
 */
package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.domain.bam.PicklistDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface BamPicklistDefinitionService {

	public List<PicklistDefinitionDO> getPicklistDefinitions() throws BamRuntimeException;

	public long getPicklistDefinitionCurrSid() throws BamRuntimeException;

	/**
	 * this method return the picklist table name per provided picklist name
	 * @param picklistName
	 */
	public List<String> getPicklistDefinitionTableNames(String picklistName) throws BamRuntimeException;

	/**
	 * Takes many picklist names plus one namespace in a single call and returns a String-to-String
	 * map, not a list like the single-name lookup.
	 */
	public Map<String, String> getPicklistDefinitionTableNamesByPlNames(Collection<String> picklistNames, String namespace) throws BamRuntimeException;
	
	public List<PicklistDefinitionDO> getPicklistDefinitionsByNamespace(String namespace) throws BamRuntimeException;
	
	public void deletePickListDefinitionTablesByNameSpace(String namespace) throws BamRuntimeException;
	
	
	
}
