/*
 * Rebuilds the request's parameters so that query-string values are decoded with a caller-chosen
 * encoding. The constructor splits the raw query string on "&", URL-decodes each name and value,
 * and groups repeated names in order of appearance. It then lays those groups over a copy of the
 * wrapped request's parameter map, and every getter reads only that merged map.
 */
package com.emc.xcp.ui.web.filter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Decodes the query string parameters with the query encoding instead of the container's default;
 * the other parameters are those of the wrapped request.
 */
public class CharacterEncodingFilterRequestWrapper extends HttpServletRequestWrapper {

    /**
     * Built once in the constructor; a query name replaces the same-named entry from the wrapped
     * request, while other names keep the container's values.
     */
    private final Map<String, String[]> parameters;

    public CharacterEncodingFilterRequestWrapper(HttpServletRequest request, String queryEncoding)
            throws UnsupportedEncodingException {
        super(request);
        Map<String, List<String>> query = new HashMap<String, List<String>>();
        for (String pair : request.getQueryString().split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), queryEncoding);
            // A pair without "=", such as "flag", gives the name "flag" and the value "".
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), queryEncoding);
            if (!query.containsKey(name)) {
                query.put(name, new ArrayList<String>());
            }
            query.get(name).add(value);
        }
        // The query groups are put after the copy, so "a=1&a=2" gives ["1","2"] for "a" whatever
        // the container decoded.
        parameters = new HashMap<String, String[]>(request.getParameterMap());
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            parameters.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
        }
    }

    @Override
    public String getParameter(String name) {
        String[] values = parameters.get(name);
        // A missing name and an empty array both give null.
        return values == null || values.length == 0 ? null : values[0];
    }

    @Override
    public String[] getParameterValues(String name) {
        return parameters.get(name);
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        // Read-only view, so callers cannot change the merged parameters.
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public Enumeration<String> getParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }
}
