/*
 * Holds one DOM document together with a content name, a content type and a SchemaConfig. Values
 * are read and written by XPath expression through SchemaTranslatorUtils, which always works on
 * the document this object holds.
 */
package com.seldevia.bps.schema;

import com.seldevia.bps.utils.SchemaTranslatorUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.bps.utils.XPathExpression;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class SchemaData
{
    private String contentName;
    private String contentType;
    private Document dataXML;
    /**
     * Null until setConfig is called, because neither constructor sets it.
     */
    private SchemaConfig config;

    /**
     * The document is stored by reference and not copied.
     */
    public SchemaData(Document dataXML)
    {
        this.dataXML = dataXML;
    }

    /**
     * Starts from a new document made by XMLUtils; a parser configuration failure is passed on to
     * the caller.
     */
    public SchemaData() throws ParserConfigurationException
    {
        this.dataXML = XMLUtils.newDocument();
    }

    /**
     * The write goes to the held document, so a later getValue or getDataXML sees it.
     */
    public void setValue(XPathExpression expression, Object evalValue) throws TransformerException, ParserConfigurationException
    {
        SchemaTranslatorUtils.setElementValue(dataXML, expression, evalValue);
    }

    public Object getValue(XPathExpression expression) throws Exception
    {
        return SchemaTranslatorUtils.getElementValue(dataXML, expression);
    }

    public String getContentName()
    {
        return contentName;
    }

    public void setContentName(String contentName)
    {
        this.contentName = contentName;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    /**
     * Returns the held document itself, not a copy.
     */
    public Document getDataXML()
    {
        return dataXML;
    }

    public SchemaConfig getConfig()
    {
        return config;
    }

    public void setConfig(SchemaConfig config)
    {
        this.config = config;
    }

}
