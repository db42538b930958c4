/*
 * Customises Jackson's bean deserializer factory in two places: each bean class's default value
 * instantiator is passed through PartialUpdateValueInstantiator.decorate, and bean deserializers
 * are built with DeserializerBuilderFix instead of the stock builder.
 */
package com.emc.xcp.services.framework.rs.json;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.deser.BeanDeserializerBuilder;
import org.codehaus.jackson.map.deser.BeanDeserializerFactory;
import org.codehaus.jackson.map.deser.ValueInstantiator;
import org.codehaus.jackson.map.introspect.BasicBeanDescription;

public class DeserializerFactory extends BeanDeserializerFactory {

    public DeserializerFactory() {
        super();
    }

    /**
     * Private, so a factory with a given config is made only through withConfig.
     */
    private DeserializerFactory(Config config) {
        super(config);
    }

    @Override
    protected ValueInstantiator constructDefaultValueInstantiator(DeserializationConfig config,
            BasicBeanDescription beanDesc) throws JsonMappingException {

        ValueInstantiator instantiator = super.constructDefaultValueInstantiator(config, beanDesc);
        return PartialUpdateValueInstantiator.decorate(instantiator, beanDesc.getBeanClass());
    }

    @Override
    protected BeanDeserializerBuilder constructBeanDeserializerBuilder(BasicBeanDescription beanDesc) {
        return new DeserializerBuilderFix(beanDesc);
    }

    @Override
    public org.codehaus.jackson.map.DeserializerFactory withConfig(Config config) {
        // A factory for a different config is again a DeserializerFactory, so those
        // customisations are carried over.
        if (_factoryConfig == config) {
            // An unchanged config needs no new factory, so the same instance is reused.
            return this;
        }
        return new DeserializerFactory(config);
    }
}
