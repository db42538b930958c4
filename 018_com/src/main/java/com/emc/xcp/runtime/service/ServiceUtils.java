/*
 * Holder that cannot be instantiated and has no members.
 */
package com.emc.xcp.runtime.service;

public final class ServiceUtils {

    private ServiceUtils(){}
}
