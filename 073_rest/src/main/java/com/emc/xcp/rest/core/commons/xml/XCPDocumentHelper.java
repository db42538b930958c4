package com.emc.xcp.rest.core.commons.xml;

import java.io.StringReader;
import java.util.StringTokenizer;

import javax.xml.XMLConstants;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Builds dom4j documents from strings, with every reader passing through disableExternalEntity
 * before use.
 */
public class XCPDocumentHelper {

    private static final Logger log = LoggerFactory.getLogger(XCPDocumentHelper.class);
    private static final String USER_DEFINED_XXE_PROPERTY = "disable.xml.external.entity.property";
    private static final String USER_DEFINED_XXE_FEATURE = "disable.xml.external.entity.feature";

    /**
     * Parse the passed string into an XML document, applying the encoding
     * presented in the XML header.
     * 
     * @param text
     *            the xml document in a string.
     * @return the parsed XML document.
     * @throws DocumentException
     *             thrown if there is a parsing exception.
     */
    public static Document parseText(String text) throws DocumentException {

        // Left null only until the read; a parse failure throws DocumentException instead of
        // returning null.
        Document result = null;
        SAXReader reader = createSAXReader();

        // Get the encoding type from the header, null if none is given.
        String encoding = getEncoding(text);

        // Need to apply the encoding to the input.
        InputSource source = new InputSource(new StringReader(text));
        // A null encoding leaves the choice to the parser.
        source.setEncoding(encoding);

        // The reader is new for each call, so feature settings from one call never carry over to
        // another.
        result = reader.read(source);

        // Ensure that the encoding is set in the document.
        if (result.getXMLEncoding() == null) {
            // Fills in the header's encoding only when the parsed document reports none, so a
            // parser-reported value is never overwritten.
            result.setXMLEncoding(encoding);
        }

        return result;
    }

    /**
     * Extract the encoding from the XML header. Returns null if there is no
     * encoding specified.
     * 
     * @param text
     *            the xml document in a string.
     * @return the encoding in the header.
     */
    private static String getEncoding(String text) {

        String result = null;

        // Trimming lets a header preceded by whitespace still be found.
        String xml = text.trim();

        // Only a leading XML declaration is examined; text without one yields null.
        if (xml.startsWith("<?xml")) {
            int end = xml.indexOf("?>");
            String sub = xml.substring(0, end);
            // Spaces, '=', and both quote characters are delimiters, so encoding="UTF-8" and
            // encoding = 'UTF-8' both produce the tokens "encoding" and "UTF-8".
            StringTokenizer tokens = new StringTokenizer(sub, " =\"\'");

            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                // The match is case-sensitive and exact, so the first token equal to "encoding"
                // wins.
                if ("encoding".equals(token)) {
                    if (tokens.hasMoreTokens()) {
                        result = tokens.nextToken();
                    }
                    // If "encoding" is the last token, the result stays null.
                    break;
                }
            }
        }

        return result;
    }

    

    /**
     * Every reader this class hands out has already been through the external entity
     * configuration.
     */
    public static SAXReader createSAXReader() {
        return XCPDocumentHelper.disableExternalEntity(new SAXReader());
    }

    /**
     * <p>
     * Configures the SAXReader to avoid the XML external entity vulnerability.
     * </p>
     * 
     * <ul>
     * <li>external-general-entities</li>
     * <li>external-parameter-entities</li>
     * <li>javax.xml.stream.isSupportingExternalEntities</li>
     * <li>http://apache.org/xml/features/disallow-doctype-decl</li>
     * <li>http://apache.org/xml/features/nonvalidating/load-external-dtd</li>
     * <li>http://javax.xml.XMLConstants/feature/secure-processing</li>
     * </ul>
     * <p>
     * This method disables the external entity features and property and sets disallow-doctype-decl to be false.
     * External DTDs are not loaded and secure processing is enabled to limit entity expansion.
     * Users can disable one further feature and one further property by setting system properties.
     * </p>
     * 
     * <pre>
     * {@code
     *
     * System.setProperty("disable.xml.external.entity.property", "<property-name>");
     *
     * System.setProperty("disable.xml.external.entity.feature", "<feature-name>");
     *
     * }
     * </pre>
     * 
     * @param sReader
     * @return
     */
    public static SAXReader disableExternalEntity(SAXReader sReader) {
        // Counts the settings the parser rejected. A warning is logged only when every attempted
        // setting failed, never for a partial failure.
        int iExceptionCount = 0;
        // Six fixed settings follow. Each user-defined name that is present raises this total by
        // one, so the totals can only match if everything failed.
        int iExceptionSeedCount = 6;

        /*
         * *************** SAXReader specific Features starts here **********
         */
        // certain feature relevant to an implementation of SAXParser and can't be set after the parsing has started
        try {
            // Individual rejections are counted rather than thrown, so one unsupported feature
            // does not stop the rest from being applied.
            sReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // external parameter entities can be used the same way as external general entities
        try {
            sReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // keep DOCTYPE declarations allowed
        // certain feature relevant to an implementation of SAXParser and can't be set after the parsing has started
        try {
            // DOCTYPE declarations stay accepted, so documents that carry one still parse.
            sReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", false);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // do not load external DTDs referenced by a DOCTYPE declaration
        try {
            sReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // limit entity expansion and other resource usage while parsing
        try {
            sReader.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // Disable resolution of the external entities. Such entities can be
        // used to read local files
        // or reach network ports.
        try {
            sReader.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        } catch (SAXException e) {
            iExceptionCount++;
        }

        // can be configurable in system script
        String userDefinedFeature = null;
        // Catches Exception, not just SAXException, so a failure reading the system property is
        // counted too.
        try {
            // The value is the name of a feature, which is always set to false.
            userDefinedFeature = System.getProperty(USER_DEFINED_XXE_FEATURE);
            if (userDefinedFeature != null) {
                iExceptionSeedCount++;
                // The seed is raised before the call, so a rejected user feature is balanced by
                // its own increment.
                sReader.setFeature(userDefinedFeature, false);
            }
        } catch (Exception e) {
            iExceptionCount++;
            log.warn("failed to set feature " + userDefinedFeature + " to SAXReader");
        }

        // can be configurable in system script
        String userDefinedProperty = null;
        try {
            userDefinedProperty = System.getProperty(USER_DEFINED_XXE_PROPERTY);
            if (userDefinedProperty != null) {
                iExceptionSeedCount++;
                // The named property is always given the value false.
                sReader.setProperty(userDefinedProperty, false);
            }
        } catch (Exception e) {
            iExceptionCount++;
            log.warn("failed to set property " + userDefinedProperty + " to SAXReader");
        }

        // Example: with both system properties set, the seed is 8, and the warning is logged only
        // if all 8 attempts failed.
        if (iExceptionCount == iExceptionSeedCount) {
            log.warn("failed to disable XML External Entity");
        }
        return sReader;
    }
}
