package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.DatePredefinedInput;

/**
 * A representation of the model object '<em><b>Historical Date Predefined Input</b></em>'.
 */
public interface HistoricalDatePredefinedInput extends DatePredefinedInput, HistoricalPredefinedInput {
} // HistoricalDatePredefinedInput
