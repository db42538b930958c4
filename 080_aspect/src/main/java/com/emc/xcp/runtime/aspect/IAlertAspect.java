/*
 * Empty marker interface with no methods, implemented by AlertAspect.
 */
package com.emc.xcp.runtime.aspect;

public interface IAlertAspect{
}
