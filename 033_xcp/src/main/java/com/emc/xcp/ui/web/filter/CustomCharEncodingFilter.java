/*
 * Extends Spring's CharacterEncodingFilter for two request adjustments. Multipart uploads from
 * user agents containing MSIE 7, 8 or 9, whose Accept header names neither XML nor JSON, get a
 * request that puts JSON first in Accept and a response whose Content-Type has application/json
 * swapped for text/html. After that, if a query encoding is set and the request has a query
 * string, the parent filter receives the request inside CharacterEncodingFilterRequestWrapper;
 * otherwise it receives the request as is.
 */
package com.emc.xcp.ui.web.filter;

import static org.apache.commons.lang.StringUtils.contains;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.springframework.util.StringUtils;
import org.springframework.web.filter.CharacterEncodingFilter;

public class CustomCharEncodingFilter extends CharacterEncodingFilter {

    private String queryEncoding;

    public void setQueryEncoding(String queryEncoding) {
        this.queryEncoding = queryEncoding;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {

        // The upload wrapping runs first, so any encoding wrapper added below wraps the
        // Accept-rewriting request rather than the raw one.
        if (isIE9Upload(request)) {
            request = wrapRequestIE9Hack(request);
            response = wrapResponseIE9Hack(response);
        }

        if (queryEncoding != null && request.getQueryString() != null) {
            super.doFilterInternal(new CharacterEncodingFilterRequestWrapper(request, queryEncoding), response, filterChain);
        } else {
            super.doFilterInternal(request, response, filterChain);
        }
    }

    private HttpServletResponse wrapResponseIE9Hack(HttpServletResponse response) {
        return new HttpServletResponseWrapper(response) {

            @Override
            public String getContentType() {
                String contentType = super.getContentType();
                return substituteTextHtml(contentType);
            }

            @Override
            public void setHeader(String name, String value) {
                // Only a header named exactly "Content-Type" is changed, compared
                // case-sensitively; "application/json;charset=UTF-8" becomes
                // "text/html;charset=UTF-8".
                value = substituteTextHtml(name, value);
                super.setHeader(name, value);
            }

            @Override
            public void addHeader(String name, String value) {
                value = substituteTextHtml(name, value);
                super.addHeader(name, value);
            }

            private String substituteTextHtml(String name, String value) {
                if ("Content-Type".equals(name)) {
                    value = substituteTextHtml(value);
                }
                return value;
            }

            private String substituteTextHtml(String str) {
                return StringUtils.replace(str, "application/json", "text/html");
            }
        };
    }

    private HttpServletRequest wrapRequestIE9Hack(HttpServletRequest request) {
        return new HttpServletRequestWrapper(request) {

            @Override
            public String getHeader(String name) {
                String header = super.getHeader(name);
                // Prepends JSON to the first Accept value, so "text/html" is returned as
                // "application/json, text/html".
                return "Accept".equals(name) ? ("application/json, " + header) : header;
            }

            @Override
            public Enumeration getHeaders(String name) {
                if ("Accept".equals(name)) {
                    // Several Accept values collapse into a single entry built by getHeader, so
                    // callers iterating headers see the same rewritten value.
                    return Collections.enumeration(Collections.singleton(getHeader("Accept")));
                }
                return super.getHeaders(name);
            }
        };
    }

    private boolean isIE9Upload(HttpServletRequest request) {
        // The fix stays on unless the IE9UploadFix init parameter is exactly "false"; a missing
        // parameter leaves it enabled.
        if ("false".equals(getFilterConfig().getInitParameter("IE9UploadFix"))) {
            return false;
        }
        // The commons-lang contains returns false for a null content type or user agent, so such
        // requests are never wrapped.
        if (contains(request.getContentType(), "multipart/form-data")) {
            String userAgent = request.getHeader("User-Agent");
            if (contains(userAgent, "MSIE") && (contains(userAgent, "MSIE 9") || contains(userAgent, "MSIE 8") || contains(userAgent, "MSIE 7"))) {
                String accept = request.getHeader("Accept");
                if (!contains(accept, "application/xml") && !contains(accept, "application/json")) {
                    return true;
                }
            }
        }
        return false;
    }
}
