package com.emc.xcp.rest.core.commons.utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.cyberneko.html.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Cleans submitted text before it is stored: plain text loses all markup, rich text and HTML
 * content keep only formatting elements and harmless attributes. Scripts, styles and embedded
 * objects are dropped with their content, and links may only use web or mail addresses.
 */
public final class HtmlAndRichTextSanitizer {

    private static final Set<String> RICH_TEXT_ELEMENTS = set("a", "b", "i", "u", "s", "em", "strong", "strike", "sub",
            "sup", "small", "big", "p", "br", "hr", "div", "span", "font", "blockquote", "pre", "code", "center", "ul",
            "ol", "li", "h1", "h2", "h3", "h4", "h5", "h6", "table", "thead", "tbody", "tfoot", "tr", "td", "th",
            "caption", "img");

    private static final Set<String> HTML_CONTENT_ELEMENTS = union(RICH_TEXT_ELEMENTS, set("html", "head", "body",
            "title", "meta"));

    private static final Set<String> DROPPED_WITH_CONTENT = set("script", "style", "iframe", "frame", "frameset",
            "object", "embed", "applet", "noscript");

    private static final Set<String> ATTRIBUTES = set("href", "src", "alt", "title", "color", "size", "face", "align",
            "valign", "width", "height", "border", "colspan", "rowspan", "cellpadding", "cellspacing", "dir", "class",
            "target", "charset", "name", "content");

    private static final Set<String> URL_ATTRIBUTES = set("href", "src");

    private static final Set<String> URL_SCHEMES = set("http", "https", "mailto", "ftp");

    private static final Set<String> VOID_ELEMENTS = set("br", "hr", "img", "meta");

    private HtmlAndRichTextSanitizer() {
    }

    /**
     * The text of the value without any markup, e.g. "a &lt;b&gt;bold&lt;/b&gt; word" gives
     * "a bold word".
     */
    public static String sanitizeText(String value) {
        return sanitize(value, null, false);
    }

    /**
     * The value with only formatting markup kept, e.g. "&lt;b onclick='x()'&gt;hi&lt;/b&gt;" gives
     * "&lt;b&gt;hi&lt;/b&gt;".
     */
    public static String sanitizeRichText(String value) {
        return sanitize(value, RICH_TEXT_ELEMENTS, false);
    }

    /**
     * A whole HTML document with only its structure and formatting markup kept.
     */
    public static String sanitizeHtmlContent(String html) {
        return sanitize(html, HTML_CONTENT_ELEMENTS, true);
    }

    private static String sanitize(String value, final Set<String> keep, boolean document) {
        if (value == null) {
            return null;
        }
        final StringBuilder out = new StringBuilder(value.length());
        SAXParser parser = new SAXParser();
        try {
            parser.setFeature("http://cyberneko.org/html/features/balance-tags/document-fragment", !document);
            parser.setProperty("http://cyberneko.org/html/properties/names/elems", "lower");
            parser.setProperty("http://cyberneko.org/html/properties/names/attrs", "lower");
            parser.setContentHandler(new DefaultHandler() {
                // Depth inside an element that is dropped together with its content.
                private int dropped = 0;

                @Override
                public void startElement(String uri, String localName, String name, Attributes atts) {
                    if (dropped > 0 || DROPPED_WITH_CONTENT.contains(name)) {
                        dropped++;
                    } else if (keep != null && keep.contains(name)) {
                        out.append('<').append(name);
                        for (int i = 0; i < atts.getLength(); i++) {
                            String attName = atts.getQName(i);
                            String attValue = atts.getValue(i);
                            if (ATTRIBUTES.contains(attName) && (!URL_ATTRIBUTES.contains(attName) || isSafeUrl(attValue))) {
                                out.append(' ').append(attName).append("=\"").append(escape(attValue)).append('"');
                            }
                        }
                        out.append('>');
                    }
                }

                @Override
                public void endElement(String uri, String localName, String name) {
                    if (dropped > 0) {
                        dropped--;
                    } else if (keep != null && keep.contains(name) && !VOID_ELEMENTS.contains(name)) {
                        out.append("</").append(name).append('>');
                    }
                }

                @Override
                public void characters(char[] ch, int start, int length) {
                    if (dropped == 0) {
                        String text = new String(ch, start, length);
                        out.append(keep == null ? text : escape(text));
                    }
                }
            });
            parser.parse(new InputSource(new StringReader(value)));
        } catch (SAXException e) {
            throw new IllegalArgumentException("Text could not be read as HTML", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("Text could not be read as HTML", e);
        }
        return out.toString();
    }

    /**
     * Relative addresses and the schemes of URL_SCHEMES pass, e.g. "/a?b" and "https://x" but not
     * "javascript:x()".
     */
    private static boolean isSafeUrl(String url) {
        String trimmed = url.trim();
        int colon = trimmed.indexOf(':');
        if (colon < 0) {
            return true;
        }
        int end = trimmed.length();
        for (char c : new char[] { '/', '?', '#' }) {
            int pos = trimmed.indexOf(c);
            if (pos >= 0 && pos < end) {
                end = pos;
            }
        }
        return colon > end || URL_SCHEMES.contains(trimmed.substring(0, colon).toLowerCase());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Set<String> set(String... names) {
        return new HashSet<String>(Arrays.asList(names));
    }

    private static Set<String> union(Set<String> first, Set<String> second) {
        Set<String> all = new HashSet<String>(first);
        all.addAll(second);
        return all;
    }
}
