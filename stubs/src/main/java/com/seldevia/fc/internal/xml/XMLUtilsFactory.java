// Stand-in for the repository client API: XML output formats and serializers, handed on to the served Xerces serializer.
package com.seldevia.fc.internal.xml;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLUtilsFactory {
    public IXMLOutputFormat getXMLOutputFormat() {
        return new Format();
    }

    public IXMLSerializer getXMLSerializer() {
        return new Serializer();
    }

    private static final class Format extends OutputFormat implements IXMLOutputFormat {
    }

    private static final class Serializer implements IXMLSerializer {
        private final XMLSerializer target = new XMLSerializer();

        public void serialize(Document doc) throws IOException {
            target.serialize(doc);
        }

        public void serialize(Element element) throws IOException {
            target.serialize(element);
        }

        public void setOutputFormat(IXMLOutputFormat format) {
            target.setOutputFormat((OutputFormat) format);
        }

        public void setOutputStream(OutputStream out) {
            target.setOutputByteStream(out);
        }
    }
}
