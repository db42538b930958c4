// Stand-in for the repository client API: how XML is written (indenting, line width).
package com.seldevia.fc.internal.xml;

public interface IXMLOutputFormat {
    void setIndenting(boolean indenting);

    void setLineWidth(int lineWidth);
}
