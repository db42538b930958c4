/*
 * Extends Jackson's ObjectMapper so that each Double read goes through a range-checking
 * deserializer, dates are written as text and read by a custom deserializer, and mapping or parse
 * failures are rethrown with the parser context and target type attached. The Double module is
 * registered in the constructor. The date settings apply only once @PostConstruct runs, so an
 * instance created with new outside a container still writes dates as timestamps.
 */
package com.emc.xcp.services.framework.rs.json;

import java.io.IOException;
import java.util.Date;

import javax.annotation.PostConstruct;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.type.JavaType;

/**
 * Object mapper that validates double values, writes dates as text and reports the parsing context
 * of mapping and parsing errors.
 */
public class CustomObjectMapper extends ObjectMapper {
    public CustomObjectMapper() {
        this(new JsonDoubleDeserializer());
    }

    public CustomObjectMapper(JsonDoubleDeserializer doubleSerializer) {

        SimpleModule module = new SimpleModule("DoubleDeserializerModule", new Version(1, 0, 0, null));
        module.addDeserializer(Double.class, doubleSerializer);
        this.registerModule(module);
    }

    /**
     * Serializes dates as textual representations instead of numeric timestamps and registers
     * the date deserializer.
     */
    @PostConstruct
    public void setSerializationConfigForDates() throws Exception {
        this.configure(SerializationConfig.Feature.WRITE_DATES_AS_TIMESTAMPS,  false);
        SimpleModule module = new SimpleModule("xCPModule", new Version(1, 0, 0, null));
        module.addDeserializer(Date.class, new JsonDateDeserializer());
        this.registerModule(module);

    }

    /**
     * The context is read from the parser in the catch, while the failure position is still
     * current. Any other IOException passes through unwrapped.
     */
    @Override
    protected Object _readMapAndClose(JsonParser jp, JavaType valueType)
            throws IOException, JsonParseException, JsonMappingException {

        try {
            return super._readMapAndClose(jp, valueType);
        } catch (JsonMappingException e) {
            // JsonMappingException and JsonParseException are siblings, so each catch sees only
            // its own kind. The wrapper keeps the original as its cause and reports that cause's
            // message and location.
            throw new JsonMappingExceptionWithContext(e, jp.getParsingContext(), valueType);
        } catch (JsonParseException e) {
            throw new JsonParseExceptionWithContext(e, jp.getParsingContext(), valueType);
        }
    }
}
