package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.IntegerPredefinedInput;

/**
 * A representation of the model object '<em><b>Historical Integer Predefined Input</b></em>'.
 */
public interface HistoricalIntegerPredefinedInput extends IntegerPredefinedInput, HistoricalPredefinedInput {
} // HistoricalIntegerPredefinedInput
