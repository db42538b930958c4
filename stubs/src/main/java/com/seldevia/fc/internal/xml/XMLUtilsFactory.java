// Stand-in for the repository client API: XMLUtilsFactory.
package com.seldevia.fc.internal.xml;

public class XMLUtilsFactory {
    public IXMLOutputFormat getXMLOutputFormat() {
        throw new UnsupportedOperationException("XMLUtilsFactory.getXMLOutputFormat");
    }

    public IXMLSerializer getXMLSerializer() {
        throw new UnsupportedOperationException("XMLUtilsFactory.getXMLSerializer");
    }
}
