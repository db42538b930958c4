/*
 * Converts ServiceDefinition objects to and from XML using one XStream instance configured in the
 * constructor. Runtime failures are wrapped in ServiceDefinitionConfigError.
 */
package com.seldevia.bps;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes a ServiceDefinition as XML.
 */
public class ServiceDefinitionDAO {

    private final XStream xstream = new XStream();

    public ServiceDefinitionDAO() {
        xstream.alias("service-definition", ServiceDefinition.class);
        xstream.alias("mapping-rule", MappingRule.class);
        // XStream deserializes only the types it permits. This wildcard admits com.seldevia.bps
        // and all its subpackages.
        xstream.allowTypesByWildcard(new String[] { "com.seldevia.bps.**" });
    }

    public ServiceDefinition load(InputStream in) throws ServiceDefinitionConfigError {
        try {
            return (ServiceDefinition) xstream.fromXML(in);
        } catch (RuntimeException e) {
            throw new ServiceDefinitionConfigError("Could not read service definition", e);
        }
    }

    public void save(ServiceDefinition sd, OutputStream out) throws ServiceDefinitionConfigError {
        try {
            xstream.toXML(sd, out);
        } catch (RuntimeException e) {
            throw new ServiceDefinitionConfigError("Could not write service definition", e);
        }
    }
}
