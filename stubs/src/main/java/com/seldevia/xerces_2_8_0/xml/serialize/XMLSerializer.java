// Stand-in for the repackaged Xerces 2.8 serializer: hands on to the served Xerces XMLSerializer.
package com.seldevia.xerces_2_8_0.xml.serialize;

import java.io.OutputStream;
import java.io.Writer;

public class XMLSerializer extends org.apache.xml.serialize.XMLSerializer {
    public XMLSerializer(OutputFormat format) {
        super(format);
    }

    public XMLSerializer(Writer writer, OutputFormat format) {
        super(writer, format);
    }

    public XMLSerializer(OutputStream out, OutputFormat format) {
        super(out, format);
    }
}
