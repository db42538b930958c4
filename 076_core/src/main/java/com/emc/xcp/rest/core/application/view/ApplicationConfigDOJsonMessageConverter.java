/*
 * A Spring HTTP message converter that turns JSON request bodies into ApplicationConfigDO. The
 * shared JSON reader in the base class builds a plain BaseDO. Its fields are then copied onto a
 * new ApplicationConfigDO, so type-based code downstream receives the subtype.
 */
package com.emc.xcp.rest.core.application.view;

import com.emc.xcp.rest.core.application.domain.ApplicationConfigDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.view.BaseJsonMessageConverter;

import java.io.IOException;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;

public class ApplicationConfigDOJsonMessageConverter extends BaseJsonMessageConverter {

    @Override
    protected boolean supports(Class<?> clazz) {
        // The class must match exactly, so subclasses of ApplicationConfigDO are not handled by
        // this converter.
        return (clazz.equals(ApplicationConfigDO.class));
    }

    @Override
    protected ApplicationConfigDO readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {

        // The base converter does the parsing, so parse errors come from there.
        BaseDO baseDO = super.readInternal(clazz, inputMessage);
        // Copy the base do now to the application config do
        ApplicationConfigDO appParameter = new ApplicationConfigDO();
        appParameter.setId(baseDO.getId());
        appParameter.setTypeName(baseDO.getTypeName());
        // Only the id, type name and properties are set on the new object.
        appParameter.setProperties(baseDO.getProperties());
        return appParameter;
    }
}
