// Stand-in for the repository client API: IXMLSerializer.
package com.seldevia.fc.internal.xml;

import java.io.OutputStream;

public interface IXMLSerializer {
    void serialize(Object o);

    void setOutputFormat(IXMLOutputFormat iXMLOutputFormat);

    void setOutputStream(OutputStream outputStream);
}
