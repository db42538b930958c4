/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

@SuppressWarnings("JavaDoc")
public interface TransitionRuntime {
}
