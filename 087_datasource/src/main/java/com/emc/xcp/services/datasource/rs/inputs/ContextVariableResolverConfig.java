package com.emc.xcp.services.datasource.rs.inputs;

import org.springframework.beans.factory.config.ServiceLocatorFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Config for the context variable resolver factory
 *
 */
@Configuration
public class ContextVariableResolverConfig {

    /**
     * Service locator factory bean for the context variable resolver factory
     * 
     * @return service locator factory bean
     */
    @Bean
    public ServiceLocatorFactoryBean contextVariableResolverFactoryImpl() {
        ServiceLocatorFactoryBean factory = new ServiceLocatorFactoryBean();
        // Spring builds a proxy for this interface whose getResolver call looks up an
        // IContextVariableResolver bean from the context.
        factory.setServiceLocatorInterface(IContextVariableResolverFactory.class);
        return factory;
    }

    /**
     * Context variable Resolver Factory
     * 
     * @return Context variable Resolver Factory
     */
    @Bean
    public IContextVariableResolverFactory contextVariableResolverFactory() {
        // Calling the factory method through the configuration class returns the container managed
        // factory bean, so both beans share one proxy.
        return (IContextVariableResolverFactory) contextVariableResolverFactoryImpl().getObject();
    }

}
