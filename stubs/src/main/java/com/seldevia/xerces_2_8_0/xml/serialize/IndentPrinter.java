// Stand-in for the repackaged Xerces 2.8 serializer: a Printer that hands its output on to the served Xerces IndentPrinter.
package com.seldevia.xerces_2_8_0.xml.serialize;

import java.io.IOException;
import java.io.Writer;

/**
 * Unlisted Printer calls bypass indenting, unlike Xerces' IndentPrinter.
 */
public class IndentPrinter extends Printer {
    private final org.apache.xml.serialize.IndentPrinter target;

    public IndentPrinter(Writer writer, OutputFormat format) {
        super(writer, format);
        target = new org.apache.xml.serialize.IndentPrinter(writer, format);
    }

    public void printText(String text) {
        target.printText(text);
    }

    public void breakLine() {
        target.breakLine();
    }

    public void flush() throws IOException {
        target.flush();
        super.flush();
    }

    public void indent() {
        target.indent();
    }

    public void unindent() {
        target.unindent();
    }
}
