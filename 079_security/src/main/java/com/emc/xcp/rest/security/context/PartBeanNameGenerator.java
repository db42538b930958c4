package com.emc.xcp.rest.security.context;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

/**
 * Names the scanned components of all parts in one context: a component keeps the name its annotation gives; one
 * without a name is named by its class's full name, so two parts' classes of the same simple name do not clash.
 */
public class PartBeanNameGenerator extends AnnotationBeanNameGenerator {

    /**
     * Used only when the annotation names no bean: class com.a.Foo is named "com.a.Foo" rather
     * than the default "foo".
     */
    @Override
    protected String buildDefaultBeanName(BeanDefinition definition) {
        return definition.getBeanClassName();
    }
}
