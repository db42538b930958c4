/*
 * Declares no fields or methods of its own, so it holds no state.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

public class DelegatePerformerResolverFactory
{
}
