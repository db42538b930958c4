/*
 * Converts between XML HTTP bodies and BaseDO objects for the same ten domain classes, delegating
 * to deserializeXml and serializeXml of the injected BusinessDataSerializerService. Reading
 * decodes the full body as UTF-8 into a string before parsing. Writing casts to BaseDO and encodes
 * the serialized text as UTF-8. Two protected helpers run the same conversions on plain strings
 * without an HTTP message, and subclasses or classes in this package can call them. Every path
 * depends on the autowired service field being set first.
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
public class BaseXmlMessageConverter extends AbstractHttpMessageConverter<Object> {

    /**
     * logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseXmlMessageConverter.class);

    /**
     * businessDataSerializerService.
     */
    @Autowired
    private BusinessDataSerializerService businessDataSerializerService = null;

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        // Only exact matches of these ten classes are accepted, so subclasses fall through to
        // other converters.
        return clazz.equals(BaseDO.class) || clazz.equals(RelationDO.class) || clazz.equals(RoleMemberDO.class)
                || clazz.equals(CommentDO.class) || clazz.equals(TemplateDO.class) || clazz.equals(ProcessDO.class)
                || clazz.equals(TaskDO.class) || clazz.equals(AlertDO.class) || clazz.equals(FolderDO.class)
                || clazz.equals(CabinetDO.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object readInternal(Class<? extends Object> clazz, HttpInputMessage inputMessage) throws IOException,
            HttpMessageNotReadableException {
        // Buffers the whole request body as one UTF-8 string. The reader is closed by
        // copyToString, and the requested clazz is not used.
        String requestString = FileCopyUtils.copyToString(new InputStreamReader(inputMessage.getBody(),
                Charset.forName("UTF-8")));
        BaseDO businessDataDO = businessDataSerializerService.deserializeXml(requestString);
        return businessDataDO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeInternal(Object data, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        // The cast relies on supports() having admitted only BaseDO types. The true flag is passed
        // exactly as in writeBaseObjectToString, so the HTTP path and the string helper produce
        // the same output.
        String responseString = businessDataSerializerService.serializeXml((BaseDO) data, true);
        outputMessage.getBody().write(responseString.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Read an {@link BaseDO} from the given String.
     *
     * @param requestString the String
     * @return the converted instance
     */
    protected BaseDO readBaseObjectFromString(String requestString) {
        // Same parsing as readInternal, but it starts from a string that is already in memory
        // instead of a request stream.
        BaseDO businessDataDO = businessDataSerializerService.deserializeXml(requestString);
        return businessDataDO;
    }

    /**
     * Write the {@link BaseDO} to a String.
     *
     * @param baseDO     the {@link BaseDO}.
     * @return the converted String
     */
    protected String writeBaseObjectToString(BaseDO baseDO) {
        // Same serialization as writeInternal but returns the text instead of writing bytes, so
        // callers choose the encoding and destination.
        String responseString = businessDataSerializerService.serializeXml(baseDO, true);
        return responseString;
    }
}
