package com.emc.xcp.process.expression.parser;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.ConditionalOperatorExpression;
import com.emc.xcp.process.expression.Expression;
import com.emc.xcp.process.expression.ExpressionContainer;
import com.emc.xcp.process.expression.RoundBracketExpressionContainer;
import com.emc.xcp.process.expression.SimpleExpression;
import com.emc.xcp.process.expression.UnParsableExpression;
import com.emc.xcp.process.expression.XPathExpression;
import com.emc.xcp.process.expression.operator.RelationalOperator;

import java.util.Queue;

/**
 * Turns the token tree built by Token.tokenize into expression objects; processData is passed to
 * the XPath and simple expression builders and stays null when the no-argument constructor is
 * used.
 */
public class ExpressionCreator {
	private ProcessData processData;
	
	public ExpressionCreator(){
		
	}
	
	public ExpressionCreator(ProcessData processData){
		this.processData=processData;
		
	}
	/**
	 * The queue is consumed: every token is removed while parsing, so it is empty afterwards.
	 */
	public ExpressionContainer parseTokens(Queue<Token> tokens) throws Exception {
		
		return createComplexExpression(tokens);
	}
	
	/**
	 * Builds an expression container from all tokens of the queue. Bracketed sub expressions are built recursively.
	 * @param tokens {@link Queue} of {@link Token} to parse
	 * @return Created {@link ExpressionContainer}
	 */
	private ExpressionContainer createComplexExpression(Queue<Token> tokens) throws Exception {
		ExpressionContainer expressionContainer = new ExpressionContainer();
		Expression expression;
		// Stops at the first null, which only happens once the queue is empty; an empty queue
		// yields an empty container.
		while ((expression = getNextExpression(tokens)) != null)
			expressionContainer.addExpression(expression);
		return expressionContainer;
	}

	private ExpressionContainer createRoundBracketExpression(Queue<Token> tokens) throws Exception {
		// Same loop as the top level, but the bracketed sub tokens are collected into a
		// RoundBracketExpressionContainer so the grouping survives.
		ExpressionContainer expressionContainer = new RoundBracketExpressionContainer();
		Expression expression;
		while ((expression = getNextExpression(tokens)) != null)
			expressionContainer.addExpression(expression);
		return expressionContainer;
	}

	private Expression getNextExpression(Queue<Token> tokens) throws Exception {
		Expression expression = null;
		if(tokens.peek() != null){
			Token token = tokens.remove();
			expression = getNextExpression(token);
		}
		return expression;
	}
	
	private Expression getNextExpression(Token token) throws Exception {
		Expression expression;
		// Dispatch on token type; any type not listed here, such as a bare Value or Variable at
		// top level, becomes an UnParsableExpression rather than an error.
		if (token.getTokenType() == TokenType.NewTokenLevel) {
			expression = createRoundBracketExpression(token.getSubTokens());
		} else if (token.getTokenType() == TokenType.ConditionalOperator) {
			expression = ConditionalOperatorExpression.getOperator(token.getValue());
		} else if (token.getTokenType() == TokenType.XPATH){
			// Relies on the XPath group holding at least five sub tokens in fixed order; fewer
			// throws ArrayIndexOutOfBoundsException, extra ones are ignored.
			expression = createXPathExpression(token.getSubTokens().toArray(new Token[token.getSubTokens().size()]));
		} else if (token.getTokenType() == TokenType.RelationalExpression) {
			expression = createSimpleExpression(token.getSubTokens());
		} else {
			expression = new UnParsableExpression(token);
		}
		return expression;
	}

	/**
	 * Builds an XPath expression from the grouped tokens: schema type, alias name, xpath, 
	 * relational operator and value.
	 * @param tokens the tokens of the XPath group
	 * @return Created {@link Expression}
	 */
	private Expression createXPathExpression(Token[] tokens) throws Exception {
		XPathExpression.Builder exprBuilder = new XPathExpression.Builder();
		exprBuilder.setSchemaType(tokens[0].getValue());
		exprBuilder.setAliasName(tokens[1].getValue());
		exprBuilder.setXPathExpression(tokens[2].getValue());
		exprBuilder.setRelationalOperator(RelationalOperator.getRelationalOperator(tokens[3].getValue()));
		exprBuilder.setValue(tokens[4].getValue());
		return exprBuilder.build(processData);
	}

	/**
	 * Builds the expression of a relational expression token. A single sub token is resolved on its own, 
	 * three sub tokens form a simple expression, anything else is unparsable.
	 * @param subTokens {@link Queue} of {@link Token} to parse
	 * @return Created {@link Expression}
	 */
	private Expression createSimpleExpression(Queue<Token> subTokens) throws Exception {
		// A single sub token is typically a bracket group or XPath group wrapped by
		// groupRelationalExpressions, so it is dispatched again instead of treated as an operand.
		if(subTokens.size() == 1){
			//simple expression has only single token
			return getNextExpression(subTokens.peek());
		} else if(subTokens.size() == 3){
			//simple expression has only 3 tokens
			Token[] tokens = subTokens.toArray(new Token[subTokens.size()]);
			// Only operand, operator, operand is accepted; for example a = "x" passes, while a =
			// (1 + b) fails because the right side is an ArithmeticExpression.
			if((tokens[0].getTokenType() != TokenType.Variable && tokens[0].getTokenType() != TokenType.Value)
				||(tokens[1].getTokenType() != TokenType.RelationalOperator)
				||(tokens[2].getTokenType() != TokenType.Variable && tokens[2].getTokenType() != TokenType.Value)){
				
				return new UnParsableExpression(subTokens);
			} else {
				SimpleExpression.Builder exprBuilder = new SimpleExpression.Builder();
				//use 0th token as left hand side, 1st token as relational operator and 2nd token as right hand side
				exprBuilder.setLhs(processData, tokens[0]);
				exprBuilder.setRelationalOperator(RelationalOperator.getRelationalOperator(tokens[1].getValue()));
				exprBuilder.setRhs(processData, tokens[2]);
				return exprBuilder.build(processData);
			}
		} else {
			//any other token count is not a simple expression. Create UnParsable Expression for undefined expression.
			return new UnParsableExpression(subTokens);
		}
	}
}
