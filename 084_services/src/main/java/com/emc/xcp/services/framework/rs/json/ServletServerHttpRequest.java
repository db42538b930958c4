package com.emc.xcp.services.framework.rs.json;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.Principal;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpAsyncRequestControl;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpAsyncRequestControl;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.util.Assert;

/**
 * Simple implementation of {@link ServerHttpRequest} that is only based on a
 * {@link HttpServletRequest}.
 */
public class ServletServerHttpRequest implements ServerHttpRequest {

  private final HttpServletRequest m_servletRequest;

  private HttpHeaders m_headers;

  private static final String ACCEPT = "Accept";

  /**
   * Create a new {@code ServletServerHttpRequest} based on the given
   * {@link HttpServletRequest}.
   * 
   * @param servletRequest
   *          the servlet request
   */
  public ServletServerHttpRequest(HttpServletRequest servletRequest) {
    Assert.notNull(servletRequest, "'servletRequest' must not be null");
    m_servletRequest = servletRequest;
  }

  public URI getURI() {
    // Only the path is kept; the query string and host are absent from this URI.
    return URI.create(m_servletRequest.getRequestURI());
  }

  public HttpMethod getMethod() {
    return HttpMethod.valueOf(m_servletRequest.getMethod());
  }

  public HttpHeaders getHeaders() {
    // Headers are built once and cached; later changes to the servlet request are not seen, and
    // nothing guards concurrent first calls.
    if (m_headers == null) {
      m_headers = new HttpHeaders();

      // determine if a mediatype should be added based on the request path
      // (e.g. .json)
      MediaType pathMediaType = getMediaTypeFromPathExtension();

      // build up the headers from the original request headers, letting .json
      // override the "Accept" header in the request
      for (Enumeration<?> headerNames = m_servletRequest.getHeaderNames(); headerNames.hasMoreElements();) {
        String headerName = (String) headerNames.nextElement();

        // The name match is case-sensitive, so an incoming "accept" header is kept beside the
        // added one.
        if (ACCEPT.equals(headerName) && pathMediaType != null) {
          continue;
        }

        for (Enumeration<?> headerValues = m_servletRequest.getHeaders(headerName); headerValues.hasMoreElements();) {
          String headerValue = (String) headerValues.nextElement();
          m_headers.add(headerName, headerValue);
        }
      }

      if (pathMediaType != null) {
        // override the "Accept" header following the accept path if there is a
        // matching mediatype
        m_headers.add(ACCEPT, pathMediaType.toString());
      }
    }
    return m_headers;
  }

  public InputStream getBody() throws IOException {
    return m_servletRequest.getInputStream();
  }

  /**
   * Builds an appropriate mediatype based on the location extension applied to
   * a request.
   * 
   * @return the mediatype, or <code>null</code> if one could not be found
   */
  private MediaType getMediaTypeFromPathExtension() {
    // Only the exact lowercase ".json" suffix is recognised; ".JSON" or any other extension gives
    // no override.
    if (m_servletRequest.getRequestURI().endsWith(".json")) {
      return MediaType.APPLICATION_JSON;
    }
    return null;
  }

  public Principal getPrincipal() {
    return m_servletRequest.getUserPrincipal();
  }

  public InetSocketAddress getLocalAddress() {
    return new InetSocketAddress(m_servletRequest.getLocalName(), m_servletRequest.getLocalPort());
  }

  public InetSocketAddress getRemoteAddress() {
    return new InetSocketAddress(m_servletRequest.getRemoteHost(), m_servletRequest.getRemotePort());
  }

  public ServerHttpAsyncRequestControl getAsyncRequestControl(ServerHttpResponse response) {
    return new ServletServerHttpAsyncRequestControl(
      new org.springframework.http.server.ServletServerHttpRequest(m_servletRequest), (ServletServerHttpResponse) response);
  }
}
