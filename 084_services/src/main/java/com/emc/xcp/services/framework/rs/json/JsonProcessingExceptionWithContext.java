/*
 * Common view of both context-carrying exceptions: parser context, target type, message.
 */
package com.emc.xcp.services.framework.rs.json;

import org.codehaus.jackson.JsonStreamContext;
import org.codehaus.jackson.type.JavaType;

public interface JsonProcessingExceptionWithContext {
    JsonStreamContext getParsingContext();
    JavaType getValueType();
    String getMessage();
}
