package com.emc.xcp.services.framework.rs;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Builds links to service resources.
 */
public class LinkUtils {

  /**
   * The absolute URI of a service path: the request's scheme, host, port, context path and
   * servlet mapping, followed by the path.
   */
  public static String buildAbsoluteUri(HttpServletRequest request, String path) {
    return ServletUriComponentsBuilder.fromServletMapping(request).path(path).build().toUriString();
  }
}
