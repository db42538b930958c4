/*
 * Writes a BaseDmlDO response body as UTF-8 text. It takes the object's raw string and passes it
 * through two SerializerUtils rewrites before writing the bytes. The first rewrite needs the
 * context path from the injected ServerConfigurationService, so that service must be set before
 * any write. Reading a request body returns null instead of an object.
 */
package com.emc.xcp.rest.core.commons.view;

import com.emc.xcp.rest.core.commons.domain.BaseDmlDO;
import com.emc.xcp.rest.core.commons.utils.SerializerUtils;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import java.io.IOException;
import java.nio.charset.Charset;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * Message converter for {@link BaseDmlDO} responses.
 */
public class BaseDmlMessageConverter extends AbstractHttpMessageConverter<BaseDmlDO> {

    @Autowired
    private ServerConfigurationService configuration;

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        // Exact class match, so subclasses of BaseDmlDO are not handled by this converter.
        return clazz.equals(BaseDmlDO.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BaseDmlDO readInternal(Class<? extends BaseDmlDO> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeInternal(BaseDmlDO t, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        logger.debug("get home document");
        // The raw string and the configured context path go to resolveHostPort first, and its
        // result then feeds resolveParent, so the two rewrites always run in this order.
        String responseString = SerializerUtils.resolveHostPort(t.getRawString(),
                configuration.getContextPath());
        responseString = SerializerUtils.resolveParent(responseString);
        // Encodes as UTF-8 explicitly rather than with the platform default charset.
        outputMessage.getBody().write(responseString.getBytes(Charset.forName("UTF-8")));
    }
}
