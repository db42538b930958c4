// Stand-in for the REST core framework: creates the parser of a filter expression; lexer and parser stop at the first error.
package com.emc.documentum.rest.filter.translator;

import java.io.IOException;
import java.io.StringReader;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.LexerNoViableAltException;

public class SearchExpressionParser {

    public static DoseParser create(String expression) throws IOException {
        DoseLexer lexer = new DoseLexer(CharStreams.fromReader(new StringReader(expression))) {
            @Override
            public void recover(LexerNoViableAltException e) {
                throw e;
            }
        };
        lexer.removeErrorListeners();
        DoseParser parser = new DoseParser(new CommonTokenStream(lexer));
        parser.removeErrorListeners();
        parser.setErrorHandler(new BailErrorStrategy());
        return parser;
    }
}
