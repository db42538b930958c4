// Stand-in for the repackaged Xerces 2.8 parser: hands on to the served Xerces schema regular expressions.
package com.seldevia.xerces_2_8_0.xerces.impl.xpath.regex;

public class RegularExpression extends org.apache.xerces.impl.xpath.regex.RegularExpression {
    public RegularExpression(String regex) {
        super(regex);
    }
}
