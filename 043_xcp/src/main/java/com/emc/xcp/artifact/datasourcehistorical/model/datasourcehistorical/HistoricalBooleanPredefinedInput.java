package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.BooleanPredefinedInput;

/**
 * A representation of the model object '<em><b>Historical Boolean Predefined Input</b></em>'.
 */
public interface HistoricalBooleanPredefinedInput extends BooleanPredefinedInput, HistoricalPredefinedInput {
} // HistoricalBooleanPredefinedInput
