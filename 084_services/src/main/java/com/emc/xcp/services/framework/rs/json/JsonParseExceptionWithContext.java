/*
 * Wraps a JsonParseException together with the stream context and target JavaType captured at
 * failure. Message and location are not stored here: they come from the wrapped original, which
 * the superclass holds as its cause. This keeps the parser's own error text and position while
 * adding the context fields of JsonProcessingExceptionWithContext.
 */
package com.emc.xcp.services.framework.rs.json;

import org.codehaus.jackson.JsonLocation;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.JsonStreamContext;
import org.codehaus.jackson.type.JavaType;

public class JsonParseExceptionWithContext extends JsonParseException
        implements JsonProcessingExceptionWithContext {
    private JsonStreamContext parsingContext;
    private JavaType valueType;

    public JsonParseExceptionWithContext(JsonParseException root,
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
        return this.valueType;
    }

    private JsonProcessingException getJsonProcessingException() {
        // The cause is always the JsonParseException handed to the constructor.
        return (JsonProcessingException) getCause();
    }
}
