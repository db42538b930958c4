package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.PredefinedInput;

/**
 * A predefined filter input of a historical datasource, naming the column it applies to.
 */
public interface HistoricalPredefinedInput extends PredefinedInput {

	/**
	 * The column is named by a plain string, not a model reference.
	 */
	String getSource();

	void setSource(String value);

} // HistoricalPredefinedInput
