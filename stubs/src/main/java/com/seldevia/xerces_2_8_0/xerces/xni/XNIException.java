// Stand-in for the repackaged Xerces 2.8 parser: the parser's runtime exception, wrapping the served Xerces one.
package com.seldevia.xerces_2_8_0.xerces.xni;

public class XNIException extends org.apache.xerces.xni.XNIException {
    public XNIException(org.apache.xerces.xni.XNIException e) {
        super(e.getMessage(), e.getException());
    }
}
