/*
 * Writes an entity as its id string, or a collection of entities as a JSON array of their ids,
 * taking each id from EntityUtils.getEntityId.
 */
package com.emc.xcp.services.framework.rs.json;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.io.IOException;
import java.util.Collection;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class EntityAsIdSerializer extends JsonSerializer<Object> {

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider)
            throws IOException, JsonProcessingException {

        // Any Collection becomes an array in iteration order, and an empty one gives []. An
        // element that is itself a collection is passed to getEntityId as is.
        if (value instanceof Collection) {
            Collection<Object> coll = (Collection) value;

            jgen.writeStartArray();
            for (Object entity : coll) {
                jgen.writeString(EntityUtils.getEntityId(entity));
            }

            jgen.writeEndArray();
        } else {
            jgen.writeString(EntityUtils.getEntityId(value));
        }
    }

}
