// Stand-in for Spring 3's JSON message converter over Jackson 1 (org.codehaus.jackson), which Spring 4.3 no longer
// ships: reads and writes JSON with the given object mapper, so the mapper's serializers, deserializers and annotations
// apply. The work is Jackson 1's.
package org.springframework.http.converter.json;

import java.io.IOException;
import java.nio.charset.Charset;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public class MappingJacksonHttpMessageConverter extends AbstractHttpMessageConverter<Object> {
    private ObjectMapper objectMapper = new ObjectMapper();

    public MappingJacksonHttpMessageConverter() {
        super(new MediaType("application", "json", Charset.forName("UTF-8")), new MediaType("application", "*+json"));
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Every class passes, so only media type decides; Spring 3 instead asks the object mapper
     * whether it can handle the type.
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException {
        try {
            return objectMapper.readValue(inputMessage.getBody(), clazz);
        } catch (JsonProcessingException e) {
            throw new HttpMessageNotReadableException("Could not read JSON: " + e.getMessage(), e);
        }
    }

    @Override
    protected void writeInternal(Object o, HttpOutputMessage outputMessage) throws IOException {
        try {
            objectMapper.writeValue(objectMapper.getJsonFactory().createJsonGenerator(outputMessage.getBody(), JsonEncoding.UTF8), o);
        } catch (JsonProcessingException e) {
            throw new HttpMessageNotWritableException("Could not write JSON: " + e.getMessage(), e);
        }
    }
}
