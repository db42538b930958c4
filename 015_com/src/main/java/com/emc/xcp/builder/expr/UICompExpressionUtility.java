/*
 * Runs the XcpLexer over an expression string, either to rebuild it with one identifier renamed or
 * to list the raw text of its tokens. Both methods pull tokens until the lexer returns null or
 * EOF, and neither builds a parse tree.
 */
package com.emc.xcp.builder.expr;

import com.emc.xcp.XcpLexer;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.Token;

public class UICompExpressionUtility {
	public static String substituteTokenInExpression(String expr, String oldId, String newId) {
		CharStream input = new ANTLRStringStream(expr);
        XcpLexer lexer = new XcpLexer(input);
        Token tok = null;
        
        StringBuilder newExpr = new StringBuilder();
        
        // Token texts are joined with no separator, so the result keeps only the characters the
        // lexer returns as tokens; a string literal token gets single quotes added around its
        // text.
        while ((tok = lexer.nextToken()) != null && tok.getType() != Token.EOF) {
        	String text = tok.getText();
        	int type = tok.getType();
        	
        	// lexer token types: 20 is an identifier, 24 a string literal
        	if (oldId.equals(text) && type == 20) {
        		text = newId;
        	} else if (type == 24) {
        		text = "'"+text+"'";
        	}
        	
        	newExpr.append(text);
        }
		
		return newExpr.toString();
	}
	
	public static List<String> getTokenStrings(String expr) {
		CharStream input = new ANTLRStringStream(expr);
        XcpLexer lexer = new XcpLexer(input);
        Token tok = null;
        
        List<String> tokenStrings = new ArrayList<String>();
        
        while ((tok = lexer.nextToken()) != null && tok.getType() != Token.EOF) {
        	String text = tok.getText();
        	tokenStrings.add(text);
        }
		
		return tokenStrings;
	}
}
