// Stand-in for the repackaged Xerces 2.8 parser: hands on to the served Xerces DOMParser.
package com.seldevia.xerces_2_8_0.xerces.parsers;

import java.io.IOException;

import com.seldevia.xerces_2_8_0.xerces.xni.XNIException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParser extends org.apache.xerces.parsers.DOMParser {
    public void parse(InputSource source) throws SAXException, IOException {
        try {
            super.parse(source);
        } catch (XNIException e) {
            throw e;
        } catch (org.apache.xerces.xni.XNIException e) {
            throw new XNIException(e);
        }
    }
}
