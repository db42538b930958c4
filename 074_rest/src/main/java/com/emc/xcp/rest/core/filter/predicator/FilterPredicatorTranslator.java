/*
 * Turns a filter search expression into a FilterPredicator by parsing it with DoseParser and
 * walking the tree with a FilterPredicationListener, whose predicator is returned. Null or empty
 * input returns null.
 */
package com.emc.xcp.rest.core.filter.predicator;

import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.filter.translator.DoseParser;
import com.emc.documentum.rest.filter.translator.SearchExpressionParser;

import java.io.IOException;

import org.antlr.v4.runtime.LexerNoViableAltException;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

public class FilterPredicatorTranslator {
	public static FilterPredicator translate(String searchExpression) {
		try {
			FilterPredicator predicator = null;
			if (null != searchExpression && !searchExpression.isEmpty()) {
				DoseParser parser = SearchExpressionParser.create(searchExpression);
				ParseTree tree = parser.searchExpression();
				ParseTreeWalker walker = new ParseTreeWalker();
				// A new listener for each call, since it keeps per-tree state.
				FilterPredicationListener listener = new FilterPredicationListener();
				walker.walk(listener, tree);
				predicator = listener.getPredicator();
			}
			return predicator;
		} catch (LexerNoViableAltException lexerException) {
			throw new IllegalArgumentException(
					MessageBundle.INSTANCE.get("E_SEARCH_EXPRESSION_ERROR", searchExpression),
					lexerException);
		} catch (ParseCancellationException parserException) {
			throw new IllegalArgumentException(
					MessageBundle.INSTANCE.get("E_SEARCH_EXPRESSION_ERROR", searchExpression),
					parserException);
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
