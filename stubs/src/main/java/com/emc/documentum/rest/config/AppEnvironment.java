// Stand-in for the REST core framework: application settings read from the property files added to it, system properties first.
package com.emc.documentum.rest.config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.ResourcePropertySource;

public enum AppEnvironment {
    INSTANCE;

    private final List<ResourcePropertySource> sources = new CopyOnWriteArrayList<ResourcePropertySource>();
    private final DefaultConversionService conversion = new DefaultConversionService();

    /** Adds a class-path properties file, consulted after the ones added before it. */
    public void addLastPropertySource(String classPathFile) throws IOException {
        sources.add(new ResourcePropertySource(new ClassPathResource(classPathFile)));
    }

    public Object get(String key, Class<?> type, Object defaultValue) {
        Object value = System.getProperty(key);
        for (int i = 0; value == null && i < sources.size(); i++) {
            value = sources.get(i).getProperty(key);
        }
        return value == null ? defaultValue : conversion.convert(value, type);
    }
}
