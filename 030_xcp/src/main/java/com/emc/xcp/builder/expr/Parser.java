package com.emc.xcp.builder.expr;

import com.emc.xcp.XcpLexer;
import com.emc.xcp.XcpParser;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.expr.internal.MyNodeAdaptor;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.validator.TypeValidatorLocator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.Tree;

/**
 * This class is the entry point to the expression grammar
 * @notthreadsafe
 */
public final class Parser {

    /**
     * Parses an expression
     *
     * @param supportedFunctions
     * @param expression
     *
     * @return an instance of ValidatorContext
     */
    public static ValidatorContext parse(List<Function> supportedFunctions, Expression expression, CompositeNode... contextRoots) {
        return parse(TypeValidatorLocator.getAllTypeValidators(), supportedFunctions, expression, contextRoots);
    }

	public static ValidatorContext parse(List<TypeValidator> typeValidators, List<Function> supportedFunctions, Expression expression, CompositeNode... contextRoots) {

        // Null or empty text is rejected before lexing; the deprecated string overload skips this
        // check.
        if (StringUtils.isEmpty(expression.getExprStr())) {
            throw new IllegalArgumentException("Expression cannot be empty");
        }
        return parseInternal(typeValidators, supportedFunctions, expression.getExprStr(),contextRoots);

    }

    /**
     * Returns the parse tree for the expression
     *
     * @param expression the expression to parse
     * @return parse tree
     * @throws RecognitionException on expression parse failure
     */
    public static <T> T getParseTree(String expression, Class<T> clazz) throws RecognitionException {
        CharStream stream = new ANTLRStringStream(expression);
        XcpLexer lexer = new XcpLexer(stream);
        TokenStream tokenStream = new CommonTokenStream(lexer);
        XcpParser parser = new XcpParser(tokenStream);

        // set custom NodeAdaptor to all the parser to use customized NodeImpl.
        MyNodeAdaptor adaptor = new MyNodeAdaptor();
        // Must be set before eval so the tree is built from the custom node type the validators
        // expect.
        parser.setTreeAdaptor(adaptor);

        // Unlike parseInternal, lexer and parser error messages are dropped here and
        // RecognitionException propagates.
        XcpParser.eval_return result = parser.eval();

        // Unchecked cast; a wrong class only fails where the caller uses the result.
        return (T)result.getTree();
    }

	private static ValidatorContext parseInternal(List<TypeValidator> validators, List<Function> supportedFunctions,
			String expression, CompositeNode... contextRoots) {
		try {
			CharStream stream = new ANTLRStringStream(expression);
			XcpLexer lexer = new XcpLexer(stream);
			TokenStream tokenStream = new CommonTokenStream(lexer);
			XcpParser parser = new XcpParser(tokenStream);
			Tree tree = null;

			// set custom NodeAdaptor to all the parser to use customized
			// NodeImpl.
			MyNodeAdaptor adaptor = new MyNodeAdaptor();
			parser.setTreeAdaptor(adaptor);

			XcpParser.eval_return result = parser.eval();

			tree = (Tree) result.getTree();
			List<ValidationError> validationMessages = new ArrayList<ValidationError>();

			// Lexer messages come before parser messages, so the first reported error is a lexing
			// one when both exist.
			validationMessages.addAll(lexer.getValidationMessages());
			validationMessages.addAll(parser.getValidationMessages());

			TypeValidatorContext validator = new TypeValidatorContext(tree, validators, supportedFunctions,
					validationMessages, contextRoots);
			return validator;
		} catch (RecognitionException e) {
			// The checked exception is wrapped so callers need no throws clause; the message
			// includes the expression text.
			throw new RuntimeException(
					new StringBuilder("Error occurred while parsing expression: ").append(expression).toString(), e); //$NON-NLS-1$

		}
	}

	
	/**
	 * No type validation is done.
	 * 
	 * @param expression to parse
	 * @return ValidatorContext
	 * @deprecated Do not use this for non test code. This should be used for test cases only.
	 */
	@Deprecated
	public static ValidatorContext parse(String expression) {
		// No context roots are passed, so field references cannot resolve against any node.
		return parseInternal(TypeValidatorLocator.getAllTypeValidators(), null,expression );
	}

	/**
	 * This method is used for unit testing, internal purposes. 
	 * Do not use this to parse expressions. Use {@link #parse(List, List, Expression, CompositeNode...)}
	 */
	@Deprecated
	public static ValidatorContext parse(ContextNode contextRoot, Expression expression) {
		// Throws ClassCastException when the given node is not a CompositeNode.
		return parse(Collections.<Function>emptyList(), expression, (CompositeNode) contextRoot);
	}

}
