/*
 * Wraps an ANTLR token, exposing its text, its column and a TokenType mapped once from the numeric
 * ANTLR type.
 */
package com.emc.xcp.builder.expr;

public class Token {

    private TokenType tokenType;

    private org.antlr.runtime.Token antlrToken;

    Token(org.antlr.runtime.Token antlrToken) {
        this.antlrToken = antlrToken;
        // The type is fixed here, so setTokenText later changes the text but never the type.
        this.tokenType = TokenType.getTokenType(antlrToken.getType());
    }

    public String getTokenText() {
        return antlrToken.getText();
    }
    
    public void setTokenText(String tokenText) {
        antlrToken.setText(tokenText);
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public int getPos() {
        // Gives the column within the token's line, not the offset within the whole text.
        return antlrToken.getCharPositionInLine();
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();
        toString.append(getTokenText())
                .append(" [")
                .append("pos: ").append(getPos())
                .append(", ")
                .append("type: ").append(getTokenType())                                
                .append("]");
        return toString.toString();
    }

}
