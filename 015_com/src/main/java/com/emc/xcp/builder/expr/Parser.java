/*
 * Turns expression text into a ValidatorContext by running the ANTLR lexer and parser, building
 * the tree through MyNodeAdaptor. It then hands the tree, the type validators, the supported
 * functions, the messages collected while parsing and the context roots to TypeValidatorContext.
 * The public parse overloads differ only in which validators, functions and roots they supply, and
 * all of them end in parseInternal. getParseTree runs the same lexing and parsing but returns the
 * bare tree with no validation.
 */
package com.emc.xcp.builder.expr;

import com.emc.xcp.XcpLexer;
import com.emc.xcp.XcpParser;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.expr.internal.MyNodeAdaptor;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.validator.TypeValidatorLocator;
import com.emc.xcp.builder.util.StringUtils;
import com.emc.xcp.model.common.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.Tree;

public final class Parser {

    public static ValidatorContext parse(List<Function> supportedFunctions, Expression expression, CompositeNode... contextRoots) {
        // Supplies every known type validator.
        return parse(TypeValidatorLocator.getAllTypeValidators(), supportedFunctions, expression, contextRoots);
    }

    public static ValidatorContext parse(List<TypeValidator> typeValidators, List<Function> supportedFunctions, Expression expression,
            CompositeNode... contextRoots) {
        // Only this path rejects empty text; the deprecated string overload goes straight to
        // parsing.
        if (StringUtils.isEmpty(expression.getExprStr())) {
            throw new IllegalArgumentException("Expression cannot be empty");
        }
        return parseInternal(typeValidators, supportedFunctions, expression.getExprStr(), contextRoots);
    }

    public static <T> T getParseTree(String expression, Class<T> clazz) throws RecognitionException {
        CharStream stream = new ANTLRStringStream(expression);
        XcpLexer lexer = new XcpLexer(stream);
        TokenStream tokenStream = new CommonTokenStream(lexer);
        XcpParser parser = new XcpParser(tokenStream);
        MyNodeAdaptor adaptor = new MyNodeAdaptor();
        // The adaptor must be set before eval, because eval builds the tree nodes through it.
        parser.setTreeAdaptor(adaptor);
        XcpParser.eval_return result = parser.eval();
        // The cast to T is not checked here, so a wrong type shows up as ClassCastException where
        // the caller uses the result.
        return (T) result.getTree();
    }

    private static ValidatorContext parseInternal(List<TypeValidator> validators, List<Function> supportedFunctions, String expression,
            CompositeNode... contextRoots) {
        try {
            CharStream stream = new ANTLRStringStream(expression);
            XcpLexer lexer = new XcpLexer(stream);
            TokenStream tokenStream = new CommonTokenStream(lexer);
            XcpParser parser = new XcpParser(tokenStream);
            Tree tree = null;
            MyNodeAdaptor adaptor = new MyNodeAdaptor();
            parser.setTreeAdaptor(adaptor);
            XcpParser.eval_return result = parser.eval();
            tree = (Tree) result.getTree();
            List<ValidationError> validationMessages = new ArrayList<>();
            // Read after eval so they include what the lexer and parser recorded while running;
            // lexer messages come first in the list.
            validationMessages.addAll(lexer.getValidationMessages());
            validationMessages.addAll(parser.getValidationMessages());
            TypeValidatorContext validator = new TypeValidatorContext(tree, validators, supportedFunctions, validationMessages, contextRoots);
            return validator;
        } catch (RecognitionException e) {
            // A RecognitionException escaping eval is rethrown unchecked with the expression text,
            // so callers need no throws clause.
            throw new RuntimeException("Error occurred while parsing expression: " + expression, e);
        }
    }

    //==================================================================================================================

    /**
     * @deprecated
     */
	@Deprecated
	public static ValidatorContext parse(String expression) {
		// Passes no functions and no context roots.
		return parseInternal(TypeValidatorLocator.getAllTypeValidators(), null, expression);
	}

    /**
     * @deprecated
     */
	@Deprecated
	public static ValidatorContext parse(ContextNode contextRoot, Expression expression) {
	    // The root is cast to CompositeNode, so passing a LeafNode throws ClassCastException;
	    // validation then runs with an empty function list.
	    return parse(Collections.EMPTY_LIST, expression, (CompositeNode) contextRoot);
	}

}
