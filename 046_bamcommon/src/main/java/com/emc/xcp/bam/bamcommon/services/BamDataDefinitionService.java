package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.domain.bam.DataDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

public interface BamDataDefinitionService {
	
/**
 * Returns every data definition known to the service.
 */
public  List<DataDefinitionDO> getAllDataDefinition () throws BamRuntimeException;

/**
 * Get all the table names which belongs to the data definition. this methid return all the tables belongs to the BO as well as their sub tables 
 * @param dataDefinitionName is the name of the BO
 * @return List<String> - list of all the table names
 */
public  List<String> getDataDefinitionTableNames(String dataDefinitionName)throws BamRuntimeException;

/**
 * Get all the table names with their fields which belongs to the data definition. this method return all the tables belongs to the BO as well as their sub tables 
 * @return List<DataDefinitionDO> ====> list of table names with their fields . the list will also contain all the tables which was returned by the getDataDefinitionTableNames method 
 */
public  List<DataDefinitionDO> getDataDefinitionTableWithFields() throws BamRuntimeException ;
/**
 * Get all the table names with their fields by namespace which belongs to the data definition. this method return all the tables belongs to the BO as well as their sub tables 
 * @return List<DataDefinitionDO> ====> list of table names with their fields . the list will also contain all the tables which was returned by the getDataDefinitionTableNames method 
 */
public  List<DataDefinitionDO> getDataDefinitionTableWithFieldsByNamespace(String namespace) throws BamRuntimeException ;
/**
 * The BO, document and folder variants narrow the result to one kind of table; the ByNamespace
 * forms also limit it to one namespace.
 */
public  List<DataDefinitionDO> getBOTableWithFieldsByNamespace(String namespace) throws BamRuntimeException;
public  List<DataDefinitionDO> getDocumentTableWithFieldsByNamespace(String namespace) throws BamRuntimeException;
public  List<DataDefinitionDO> getFolderTableWithFieldsByNamespace(String namespace) throws BamRuntimeException;
public  List<DataDefinitionDO> getBOTableWithFields() throws BamRuntimeException;
public  List<DataDefinitionDO> getDocumentTableWithFields() throws BamRuntimeException;
public  List<DataDefinitionDO> getFolderTableWithFields() throws BamRuntimeException ;

/**
 * Reports whether a definition with this name is present.
 */
public  boolean isDataDefinitionExists(String dataDefinitionName) throws BamRuntimeException ;

/**
 * Gives the current sequence id of the data definitions.
 */
public  long getDataDefinitionCurrSid() throws BamRuntimeException;


/**
 * Get single data table definition per given DataDefinition Object
 * @param dataDefinition - Dataded object that hold the url and table name
 * @return the data table definition with its fields
 * @throws BamRuntimeException
 */
public DataDefinitionDO getSingleDataTablesDefinitionWithFields(DataDefinitionDO dataDefinition) throws BamRuntimeException;

/**
 * Removes every data type definition table in the given namespace.
 */
public void deleteDataTypeDefinitionTablesByNameSpace(String namespace) throws BamRuntimeException;

/**
 * Delete all Data TypeDefinition Fields By URN
 * @param datadefUrn - DataDefinition urn*/

void deleteDataTypeDefinitionFieldsByUrn(String datadefUrn) throws BamRuntimeException;

}
