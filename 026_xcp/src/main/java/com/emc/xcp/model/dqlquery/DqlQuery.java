package com.emc.xcp.model.dqlquery;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

/**
 * A representation of the model object '<em><b>Dql Query</b></em>': a query model whose data
 * source contract gives the outputs of the query.
 *
 * @see com.emc.xcp.model.dqlquery.DqlqueryPackage#getDqlQuery()
 * @model
 * @generated
 */
public interface DqlQuery extends DataModel {

	/**
	 * @see #setDatasource(DataSourceContract)
	 * @model containment="true"
	 * @generated
	 */
	DataSourceContract getDatasource();

	/**
	 * @see #getDatasource()
	 * @generated
	 */
	void setDatasource(DataSourceContract value);

} // DqlQuery
