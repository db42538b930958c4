/*
 * A PredefinedInput subtype that declares no members of its own.
 */
package com.emc.xcp.model.common;

public interface BooleanPredefinedInput extends PredefinedInput{
}
