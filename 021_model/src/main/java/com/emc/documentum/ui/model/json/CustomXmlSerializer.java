package com.emc.documentum.ui.model.json;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.module.SimpleModule;

/**
 * Writes a JAXB element of the component definitions as its value only, so that the JSON form of a
 * definition carries the data and not the element's name, type and scope.
 */
@SuppressWarnings("rawtypes")
public class CustomXmlSerializer extends JsonSerializer<JAXBElement> {

    /**
     * Registers this serializer with the given mapper.
     */
    public static void installMapping(ObjectMapper mapper) {
        // The version only names the module. The serializer itself ignores it.
        SimpleModule module = new SimpleModule("CustomXmlSerializer", new Version(1, 0, 0, null));
        // Registered for the raw JAXBElement class, so every element the ObjectFactory creates is
        // unwrapped the same way.
        module.addSerializer(JAXBElement.class, new CustomXmlSerializer());
        mapper.registerModule(module);
    }

    @Override
    public void serialize(JAXBElement value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The provider picks the serializer for the wrapped value's own type. The element name and
        // scope are dropped.
        provider.defaultSerializeValue(value.getValue(), jgen);
    }
}
