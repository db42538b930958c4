// Stand-in for the repository client API: writes a DOM document or element as XML to a stream.
package com.seldevia.fc.internal.xml;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IXMLSerializer {
    void serialize(Document doc) throws IOException;

    void serialize(Element element) throws IOException;

    void setOutputFormat(IXMLOutputFormat format);

    void setOutputStream(OutputStream out);
}
