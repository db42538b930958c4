/*
 * Renders a RestError as a JSON object with status, code, message, details and an errors array.
 * The object is built token by token in a Jackson TokenBuffer, and an ObjectMapper then turns the
 * buffered tokens into a string. Reading is unsupported because readInternal always throws.
 */
package com.emc.xcp.rest.core.commons.view;

import com.emc.xcp.rest.core.commons.exception.RestError;

import java.io.IOException;
import java.io.StringReader;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.util.TokenBuffer;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public class RestErrorJsonMessageConvertor extends AbstractHttpMessageConverter<RestError> {

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        return clazz.equals(RestError.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RestError readInternal(Class<? extends RestError> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        // Any attempt to parse a request body into a RestError fails with an unchecked exception.
        throw new RuntimeException("no need to implement this");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeInternal(RestError t, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        // TokenBuffer records tokens in memory instead of emitting text. A null codec is enough
        // because no POJO is written through it.
        JsonGenerator jgen = new TokenBuffer(null);

        try {
            jgen.writeStartObject();
            jgen.writeFieldName("status");
            jgen.writeNumber(t.getStatus());
            jgen.writeFieldName("code");
            // trimToEmpty turns null into an empty string, so code, message and details always
            // appear as JSON strings, never as null.
            jgen.writeString(StringUtils.trimToEmpty(t.getCode()));
            jgen.writeFieldName("message");
            jgen.writeString(StringUtils.trimToEmpty(t.getMessage()));
            jgen.writeFieldName("details");
            jgen.writeString(StringUtils.trimToEmpty(t.getDetails()));
            // The errors array is always written, and it is empty when getErrorsList() is null.
            // Each entry is trimmed, and null entries become empty strings.
            jgen.writeArrayFieldStart("errors");
            if (t.getErrorsList() != null) {
                for (String errorMsg : t.getErrorsList()) {
                    jgen.writeString(StringUtils.trimToEmpty(errorMsg));
                }
            }
            jgen.writeEndArray();
            jgen.writeEndObject();

        } finally {
            // Closing in finally marks the generator closed even when a write fails. The recorded
            // tokens stay available for serialization below.
            jgen.close();
        }
        // The ObjectMapper replays the buffered tokens into text. For example, status 404 with
        // code " E1 ", a null message and details, and no error list gives
        // {"status":404,"code":"E1","message":"","details":"","errors":[]}. That text is then
        // copied to the body as UTF-8.
        IOUtils.copy(new StringReader(new ObjectMapper().writeValueAsString(jgen)), outputMessage.getBody(), "UTF-8");
    }
}
