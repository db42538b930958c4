/*
 * Declares a historical datasource: a data model that is also an alert source. It holds a root
 * entity, a list of entities, calculation levels with a first level, event subscriptions,
 * predefined filters, runtime filters, runtime audit filters, data service contracts and a
 * reference to another historical datasource. getFields combines the fields of all its entities.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import org.eclipse.emf.common.util.EList;

public interface HistoricalDatasource extends DataModel, AlertSourceDataModel {
	
	String getDescription();

	void setDescription(String value);

	DatasourceEntity getRootEntity();

	void setRootEntity(DatasourceEntity value);

	EList<DatasourceObject> getDatasourceEntities();

	DatasourceCalculationLevel getFirstCalculationLevel();

	void setFirstCalculationLevel(DatasourceCalculationLevel value);

	EList<DatasourceCalculationLevel> getDatasourceCalculations();

	EList<EventSubscription> getSubscribedEvents();

	EList<PredefinedInput> getPredefinedFilters();

	EList<RuntimeFilter> getRuntimeFilters();

	EList<RuntimeFilter> getRuntimeAuditFilters();

	HistoricalDatasource getHistoricalDatasourceReference();

	void setHistoricalDatasourceReference(HistoricalDatasource value);

	EList<DataServiceContract> getDataServiceContracts();
	
	/**
	 * HistoricalDatasourceImpl builds a new list on each call, so adding to or removing from it
	 * does not change any entity.
	 */
	EList<DatasourceCommonField> getFields();

}
