// Stand-in for the repository client API: IXMLOutputFormat.
package com.seldevia.fc.internal.xml;

public interface IXMLOutputFormat {
    void setIndenting(boolean b);

    void setLineWidth(int i);
}
