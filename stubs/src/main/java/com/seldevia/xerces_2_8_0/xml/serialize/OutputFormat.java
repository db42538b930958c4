// Stand-in for the repackaged Xerces 2.8 serializer: hands on to the served Xerces OutputFormat.
package com.seldevia.xerces_2_8_0.xml.serialize;

import org.w3c.dom.Document;

public class OutputFormat extends org.apache.xml.serialize.OutputFormat {
    public OutputFormat() {
        super();
    }

    public OutputFormat(Document doc) {
        super(doc);
    }
}
