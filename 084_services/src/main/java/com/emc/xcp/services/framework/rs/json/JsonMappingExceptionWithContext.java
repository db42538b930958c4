/*
 * Wraps a JsonMappingException together with the parser's stream context and the JavaType being
 * read when it failed. The superclass gets a null message and location and holds the original as
 * its cause. getMessage and getLocation therefore delegate to that cause, and the context and type
 * are exposed through JsonProcessingExceptionWithContext.
 */
package com.emc.xcp.services.framework.rs.json;

import org.codehaus.jackson.JsonLocation;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonStreamContext;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.type.JavaType;

public class JsonMappingExceptionWithContext extends JsonMappingException
        implements JsonProcessingExceptionWithContext {
    private JsonStreamContext parsingContext;
    private JavaType valueType;

    public JsonMappingExceptionWithContext(JsonMappingException root,
                                           JsonStreamContext parsingContext,
                                           JavaType valueType) {
        super(null, null, root);
        this.parsingContext = parsingContext;
        this.valueType = valueType;
    }

    @Override
    public JsonLocation getLocation() {
        return getJsonProcessingException().getLocation();
    }

    @Override
    public String getMessage() {
        return getJsonProcessingException().getMessage();
    }

    @Override
    public JsonStreamContext getParsingContext() {
        return parsingContext;
    }

    @Override
    public JavaType getValueType() {
        return valueType;
    }

    private JsonProcessingException getJsonProcessingException() {
        // The constructor sets the root exception as cause, so this returns the wrapped
        // JsonMappingException.
        return (JsonProcessingException) getCause();
    }
}
