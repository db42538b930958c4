package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.FloatPredefinedInput;

/**
 * A representation of the model object '<em><b>Historical Float Predefined Input</b></em>'.
 */
public interface HistoricalFloatPredefinedInput extends FloatPredefinedInput, HistoricalPredefinedInput {
} // HistoricalFloatPredefinedInput
