/*
 * Renders a RestError as a dom4j XML document and writes its text to the response as UTF-8. The
 * root "error" element and every child element are qualified with RestXmlUtils.DOCUMENTUM_NS. The
 * children are status, code, message, details and an errors list that holds one "message" element
 * per error string. Reading is unsupported because readInternal always throws.
 */
package com.emc.xcp.rest.core.commons.view;

import com.emc.xcp.rest.core.commons.exception.RestError;
import com.emc.xcp.rest.core.utils.xml.RestXmlUtils;

import java.io.IOException;
import java.io.StringReader;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.QName;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public class RestErrorXmlMessageConvertor extends AbstractHttpMessageConverter<RestError> {

    /**
     * Holds the dom4j DocumentFactory instance, and a new Document is created from it on each
     * write.
     */
    private final DocumentFactory factory = DocumentFactory.getInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean supports(Class<?> clazz) {
        return clazz.equals(RestError.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RestError readInternal(Class<? extends RestError> clazz, HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        // Parsing a RestError from a request always fails with an unchecked exception.
        throw new RuntimeException("no need to implement this");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeInternal(RestError t, HttpOutputMessage outputMessage) throws IOException,
            HttpMessageNotWritableException {
        Document doc = factory.createDocument();
        Element root = doc.addElement(QName.get("error", RestXmlUtils.DOCUMENTUM_NS));
        // Status is rendered as its decimal string, for example 404 becomes "404".
        root.addElement(QName.get("status", RestXmlUtils.DOCUMENTUM_NS)).setText(String.valueOf(t.getStatus()));
        // trimToEmpty makes a null code, message or details produce an empty element instead of a
        // missing one.
        root.addElement(QName.get("code", RestXmlUtils.DOCUMENTUM_NS)).setText(StringUtils.trimToEmpty(t.getCode()));
        root.addElement(QName.get("message", RestXmlUtils.DOCUMENTUM_NS)).setText(StringUtils.trimToEmpty(t.getMessage()));
        root.addElement(QName.get("details", RestXmlUtils.DOCUMENTUM_NS)).setText(StringUtils.trimToEmpty(t.getDetails()));
        // The errors element is always present and has no children when getErrorsList() is null.
        Element errors = root.addElement(QName.get("errors", RestXmlUtils.DOCUMENTUM_NS));
        if (t.getErrorsList() != null) {
            for (String errorMsg : t.getErrorsList()) {
                Element msg = errors.addElement(QName.get("message", RestXmlUtils.DOCUMENTUM_NS));
                // Unlike the fields above, each error message is set exactly as given, without
                // trimming.
                msg.setText(errorMsg);
            }
        }
        // The document is serialized to a string first, and that string is then copied to the body
        // as UTF-8 bytes.
        IOUtils.copy(new StringReader(doc.asXML()), outputMessage.getBody(), "UTF-8");
    }
}
