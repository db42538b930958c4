/*
 * Extends the data model with what a search adds: a description, input parameters, predefined
 * inputs, result columns, a default sort and a data source contract. The three lists are exposed
 * only through getters, with no setters.
 */
package com.emc.xcp.model.search;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.List;

/**
 * A data model search operation.
 */

public interface Search extends DataModel {

    String getDescription();

    void setDescription(String value);

    List<InputParameter> getInputParameters();

    List<PredefinedInput> getPredefinedInputs();

    List<Column> getColumns();

    Sort getDefaultSort();

    void setDefaultSort(Sort value);

    DataSourceContract getDatasource();

    void setDatasource(DataSourceContract value);

}
