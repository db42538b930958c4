package com.emc.xcp.services.framework.rs.json;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.deser.std.StdDeserializer;

/**
 * Reads a date written as text (the mapper writes dates that way) or as a timestamp; an empty
 * string gives null.
 */
public class JsonDateDeserializer extends StdDeserializer<Date> {

    public JsonDateDeserializer() {
        super(Date.class);
    }

    public Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // Numbers are read as milliseconds since the epoch, text by the context's date format; any
        // other token raises a mapping exception.
        return _parseDate(jp, ctxt);
    }
}
