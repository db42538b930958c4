/*
 * Task contract, stored as a DataModel, that holds a list of data service contracts and no other
 * members of its own.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.List;

public interface TaskContract extends DataModel
{
	List<DataServiceContract> getDataServiceContracts();
   
}
