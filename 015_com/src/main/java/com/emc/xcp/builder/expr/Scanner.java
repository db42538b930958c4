package com.emc.xcp.builder.expr;

import com.emc.xcp.XcpLexer;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;

/**
 * Splits expression text into tokens for display or editing, without parsing.
 */
public final class Scanner {

    /**
     * Scan the given text and break into its smallest forms, the tokens.
     * @param text
     * @return
     */
    public static List<Token> scan(String text) {
        List<Token> tokens = new ArrayList<>();
        CharStream stream = new ANTLRStringStream(text);
        XcpLexer lexer = new XcpLexer(stream);
        // Stops at EOF or at a null token. Tokens of the skipped type are dropped, and everything
        // else is kept in source order.
        while (true) {
            org.antlr.runtime.Token nextToken = lexer.nextToken();
            if (nextToken == null || nextToken.getType() == org.antlr.runtime.Token.EOF) {
                break;
            }
            // Skip over the tokens which shouldn't be exposed
            if (isSkipTokens(nextToken)) {
                continue;
            }
            tokens.add(createToken(nextToken));
        }
        return tokens;
    }

    /**
     * Tokens of lexer type 29 are not exposed to the user.
     */
    private static boolean isSkipTokens(org.antlr.runtime.Token nextToken) {
        // The number is matched to the generated lexer's token numbering and must change if the
        // grammar's token numbering changes.
        return nextToken.getType() == 29;
    }

    private static Token createToken(org.antlr.runtime.Token nextToken) {
        try {
            return new Token(nextToken);
        } catch (Throwable t) {
            throw new RuntimeException("Error occurred while creating token for: " + nextToken.getText(), t);
        }
    }

}
