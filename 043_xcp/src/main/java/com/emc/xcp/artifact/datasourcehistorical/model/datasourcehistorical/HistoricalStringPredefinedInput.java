package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.model.common.StringPredefinedInput;

/**
 * A representation of the model object '<em><b>Historical String Predefined Input</b></em>'.
 */
public interface HistoricalStringPredefinedInput extends StringPredefinedInput, HistoricalPredefinedInput {
} // HistoricalStringPredefinedInput
