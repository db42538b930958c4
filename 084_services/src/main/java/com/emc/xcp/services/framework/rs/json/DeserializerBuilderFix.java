package com.emc.xcp.services.framework.rs.json;

import org.codehaus.jackson.map.deser.BeanDeserializerBuilder;
import org.codehaus.jackson.map.introspect.BasicBeanDescription;

/**
 * The bean deserializer builder DeserializerFactory uses; it builds as the default builder does.
 */
class DeserializerBuilderFix extends BeanDeserializerBuilder {

    DeserializerBuilderFix(BasicBeanDescription beanDesc) {
        // Adds nothing to the parent; every bean deserializer is built as by default.
        super(beanDesc);
    }
}
