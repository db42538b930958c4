// Stand-in for the repackaged Xerces 2.8 serializer: hands on to the served Xerces Printer.
package com.seldevia.xerces_2_8_0.xml.serialize;

import java.io.Writer;

public class Printer extends org.apache.xml.serialize.Printer {
    public Printer(Writer writer, OutputFormat format) {
        super(writer, format);
    }
}
