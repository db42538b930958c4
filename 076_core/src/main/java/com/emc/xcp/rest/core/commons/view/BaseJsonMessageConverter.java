/*
 * Converts between JSON HTTP bodies and BaseDO objects for a fixed set of domain classes, and
 * leaves all parsing and rendering to the injected BusinessDataSerializerService. Reading decodes
 * the whole body as UTF-8 into one string and passes it to deserializeJson. Writing casts the
 * value to BaseDO, serializes it with the flag true and writes the result as UTF-8 bytes. The
 * service field is filled by Spring autowiring or by the setter, and a read or write before either
 * has run meets a null field.
 */
package com.emc.xcp.rest.core.commons.view;

import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.FolderDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.commons.domain.RoleMemberDO;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;
import org.springframework.util.FileCopyUtils;

/**
 * Message converter for response and request, value wrapped in a wrapper class {@link com.emc.xcp.rest.core.commons.domain.BaseDO}.
 */
public class BaseJsonMessageConverter extends AbstractHttpMessageConverter<Object> {

    /**
     * logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseJsonMessageConverter.class);

    /**
     * {@link BusinessDataSerializerService}.
     */
    @Autowired
    protected BusinessDataSerializerService businessDataSerializerService = null;

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        // Exact class equality against ten listed classes, so a subclass not named here is
        // rejected even if it extends one of them. Because writeInternal casts to BaseDO, a listed
        // class that is not a BaseDO would fail that cast.
        return clazz.equals(BaseDO.class) || clazz.equals(RelationDO.class) || clazz.equals(RoleMemberDO.class)
                || clazz.equals(CommentDO.class) || clazz.equals(ProcessDO.class) || clazz.equals(TaskDO.class)
                || clazz.equals(AlertDO.class) || clazz.equals(FolderDO.class) || clazz.equals(TemplateDO.class)
                || clazz.equals(CabinetDO.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BaseDO readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage) throws IOException,
            HttpMessageNotReadableException {
        // The entire body is read into memory before parsing, and FileCopyUtils.copyToString
        // closes the reader when done. The clazz argument is not consulted, so the service alone
        // decides which concrete BaseDO comes back.
        String requestString = FileCopyUtils.copyToString(new InputStreamReader(inputMessage.getBody(),
                Charset.forName("UTF-8")));
        BaseDO businessDataDO = businessDataSerializerService.deserializeJson(requestString);
        return businessDataDO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeInternal(Object data, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        // supports() limits what reaches here, so the cast holds for the listed classes; any other
        // value would throw ClassCastException.
        String responseString = businessDataSerializerService.serializeJson((BaseDO) data, true);
        outputMessage.getBody().write(responseString.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * @param businessDataSerializerService the businessDataSerializerService to set
     */
    public void setBusinessDataSerializerService(BusinessDataSerializerService businessDataSerializerService) {
        // Replaces the autowired service, which lets the converter be configured without field
        // injection.
        this.businessDataSerializerService = businessDataSerializerService;
    }
}
