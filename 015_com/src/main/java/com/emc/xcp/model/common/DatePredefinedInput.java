package com.emc.xcp.model.common;

/**
 * Predefined input for a date value.
 */
public interface DatePredefinedInput extends PredefinedInput {
} // DatePredefinedInput
