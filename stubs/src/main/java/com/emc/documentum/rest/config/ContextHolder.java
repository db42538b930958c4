// Stand-in for the REST core framework: the values kept for the request on the current thread.
package com.emc.documentum.rest.config;

import java.util.HashMap;
import java.util.Map;

public class ContextHolder {

    private static final ThreadLocal<Map<String, Object>> CONTEXT = new ThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue() {
            return new HashMap<String, Object>();
        }
    };

    static Object get(String key) {
        return CONTEXT.get().get(key);
    }

    static void set(String key, Object value) {
        CONTEXT.get().put(key, value);
    }

    /** Drops every value of the current thread. */
    public static void clear() {
        CONTEXT.remove();
    }
}
