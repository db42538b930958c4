/*
 * Extra methods the proxies expose to control interception and read tracked state.
 */
package com.emc.xcp.persistence.documentum.proxy;

public interface IProxyInterceptor {

  void internalSetIntercept(boolean intercept);
  EntityState internalGetEntityState();

}
