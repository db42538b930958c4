/*
 * A Spring HTTP message converter that turns XML request bodies into ApplicationConfigDO. It reads
 * the whole body into a string and parses it into a BaseDO with the base class helper. Those
 * fields are then copied onto a new ApplicationConfigDO.
 */
package com.emc.xcp.rest.core.application.view;

import com.emc.xcp.rest.core.application.domain.ApplicationConfigDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.view.BaseXmlMessageConverter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.util.FileCopyUtils;

public class ApplicationConfigDOXmlMessageConverter extends BaseXmlMessageConverter {

    @Override
    protected boolean supports(Class<?> clazz) {
        // The class must match exactly, so subclasses and BaseDO itself are left to other
        // converters.
        return (clazz.equals(ApplicationConfigDO.class));
    }

    @Override
    protected Object readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage) throws IOException,
    HttpMessageNotReadableException {
        // The body is always decoded as UTF-8, whatever charset the request declares, and the
        // whole payload is held in memory.
        String requestString = FileCopyUtils.copyToString(new InputStreamReader(inputMessage.getBody(), Charset
                .forName("UTF-8")));
        final BaseDO baseDO = super.readBaseObjectFromString(requestString);
        // Copy the base do now to the application config do
        final ApplicationConfigDO appParameter = new ApplicationConfigDO();
        // Only the id, type name and properties carry over from the parsed object.
        appParameter.setId(baseDO.getId());
        appParameter.setTypeName(baseDO.getTypeName());
        appParameter.setProperties(baseDO.getProperties());
        return appParameter;
    }

}
