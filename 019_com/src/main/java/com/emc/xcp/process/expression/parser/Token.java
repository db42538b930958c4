package com.emc.xcp.process.expression.parser;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.process.expression.ParseException;
import com.emc.xcp.process.expression.operator.ConditionalOperator;
import com.emc.xcp.process.expression.operator.RelationalOperator;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.Queue;

/**
 * One node of the parse tree: leaf tokens carry text, while group tokens (NewTokenLevel, XPATH,
 * ArithmeticExpression, RelationalExpression) carry their children in subTokens and an empty
 * value.
 */
public final class Token {
	private String value;
	private Queue<Token> subTokens = new LinkedList<Token>();
	private TokenType tokenType;
	private TokenValueType valueType = null;
	
	/*
	 * Constructors
	 */
	private Token(String value, TokenType tokenType) {
		this(value, tokenType, null);
	}
	
	private Token(TokenType tokenType) {
		this("", tokenType, null);
	}

	private Token(String value, TokenType tokenType, TokenValueType valueType) {
		this.value = value;
		this.tokenType = tokenType;
		this.valueType = valueType;
	}

	/*
	 * Derives the token type and value type from the token text
	 */
	private Token(String value) {
		this.value = value;
		
		// Order matters: conditional operators are checked case-insensitively first, so such a
		// word is never classified as a variable or value.
		if (ConditionalOperator.getAllOperators().contains(value.toUpperCase()))
			tokenType = TokenType.ConditionalOperator;
		else if (value.startsWith("\"") && value.endsWith("\""))	{
			tokenType = TokenType.Value;
			valueType = TokenValueType.StringValue;
		} else if (RelationalOperator.getAllOperators().contains(value))
			tokenType = TokenType.RelationalOperator;
		else if (StringUtils.isInt(value)){
			tokenType = TokenType.Value;
			valueType = TokenValueType.IntValue;
		} else if (StringUtils.isDouble(value)) {
			tokenType = TokenType.Value;
			valueType = TokenValueType.DoubleValue;
		} else if (value.equals("TRUE") || value.equals("FALSE")) {
			tokenType = TokenType.Value;
			valueType = TokenValueType.BooleanValue;
		} else if (value.equalsIgnoreCase("null")) {
			tokenType = TokenType.Value;
			valueType = TokenValueType.StringValue;
			// The literal null keeps StringValue type but a null value, so getValue returns null
			// for it.
			this.value=null;
		} else if (StringUtils.isDouble(value) || !value.contains(".")) {
			tokenType = TokenType.Unknown;
		} else 
			tokenType = TokenType.Variable;
	}
	

	public String getValue() {
		// String values keep their surrounding quotes internally; only StringValue tokens are
		// unescaped on read.
		if (valueType == TokenValueType.StringValue) {
			return StringUtils.unescapeQuoteChar(value);
		}
		return value;
		
	}

	public TokenType getTokenType() {
		return tokenType;
	}
	
	public TokenValueType getValueType() {
		return valueType;
	}

	public Queue<Token> getSubTokens() {
		return subTokens;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append(value).append(" <- ").append(tokenType);
		if(subTokens.size() > 0){
			str.append("[");
			for(Token token : subTokens)
				str.append(token.toString());
			str.append("]");
		}
		return str.toString();
	}
	
	public static Queue<Token> tokenize(String str) {
		
		// Digits, dot, minus, underscore and slash are made word characters so that names such as
		// abc.xyz and numbers such as -1.5 arrive as single TT_WORD tokens; ordinaryChars first
		// clears the default number parsing.
		StreamTokenizer st = new StreamTokenizer(new StringReader(str));
		st.slashSlashComments(false);
		st.slashStarComments(false);
       st.ordinaryChars(48, 57); //digits
       st.ordinaryChar('.');
       st.ordinaryChar('-');
       st.ordinaryChar('_');
       st.ordinaryChar('/');
       st.wordChars(48, 57); //digits
       st.wordChars('.', '.');
       st.wordChars('-', '-');
       st.wordChars('_', '_');
       st.wordChars('/','/');
       boolean done = false;
       
       Queue<Token> tokens = new LinkedList<Token>();
       try {
			while (!done) {
			    st.nextToken();
			    Token token = null;
			    switch (st.ttype) {
			        case StreamTokenizer.TT_EOF:
			        // TT_EOL is only returned when eolIsSignificant is set, which it is not here,
			        // so in practice only end of input ends the loop.
			        case StreamTokenizer.TT_EOL:
			            done = true;
			            break;
			        case StreamTokenizer.TT_WORD:
			            token = new Token(st.sval);
			            break;
			        case '(' : 
			        	token = new Token("(", TokenType.StartRoundBracket); 
			        	break;
			        case ')': 
			        	token = new Token(")", TokenType.EndRoundBracket); 
			        	break;
			        case '{' : 
			        	token = new Token("{", TokenType.StartCurlyBracket); 
			        	break;
			        case '}': 
			        	token = new Token("}", TokenType.EndCurlyBracket); 
			        	break;
			        case '+': 
			        	token = new Token("+", TokenType.ArithmeticOperator); 
			        	break;
			        case '*': 
			        	token = new Token("*", TokenType.ArithmeticOperator); 
			        	break;
			        case '"': 
		        		// The tokenizer strips the quotes, so they are added back to let the
		        		// String constructor classify this as a StringValue.
		        		token = new Token("\""+st.sval+"\""); 
		        		break;
			        case '=': 
			        	token = new Token("=", TokenType.RelationalOperator); 
			        	break;
			        case '\'': 
			        	token = new Token("'"+st.sval+"'", TokenType.Unknown); 
			        	break;
			        case '<': 
			        	token = new Token("<", TokenType.RelationalOperator); 
			        	break;
			        case '>': 
			        	token = new Token(">", TokenType.RelationalOperator); 
			        	break;
			        default:
			        	token = new Token(((char)st.ttype)+"", TokenType.Unknown); 
			        	System.out.println((char)st.ttype);
			        	break;
			    }
			    if(token != null)
			    	tokens.add(token);
			}
       } catch(IOException ex) {
    	   throw new RuntimeException("Error occured while tokenizing string: "+str, ex);
       }
       // The passes depend on this order: != and <= must be merged before arithmetic grouping
       // looks at relational operators, and XPath blocks must be grouped before bracket grouping
       // so their contents are not split.
       tokens = resolveNERelationalOperator(tokens);
       tokens = groupXPath(tokens);
       tokens = groupRoundBracketTokens(tokens);
       tokens = mergeRepeatingIndexWithVar(tokens);
       tokens = groupArithmeticExpressions(tokens);
       tokens = groupRelationalExpressions(tokens);
       tokens = resolveAllArithmeticTokens(tokens);
       return tokens;
	}
	
	private static Queue<Token> resolveAllArithmeticTokens(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		while(tokens.peek() != null){
			Token currToken = tokens.poll();
			Queue<Token> subTokens;
			if(currToken.getTokenType() == TokenType.NewTokenLevel
				|| currToken.getTokenType() == TokenType.RelationalExpression){
				subTokens = resolveAllArithmeticTokens(currToken.getSubTokens());
				currToken.getSubTokens().clear();
				currToken.getSubTokens().addAll(subTokens);
			} else if(currToken.getTokenType() == TokenType.ArithmeticExpression){
				subTokens = parseArithmeticTokens(currToken.getSubTokens());
				currToken.getSubTokens().clear();
				currToken.getSubTokens().addAll(subTokens);
			}
			updatedTokens.add(currToken);
		}
		return updatedTokens;
	}

	private static Queue<Token> parseArithmeticTokens(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		while(tokens.peek() != null){
			Token currToken = tokens.poll(); //arithmetic tokens are passed through unchanged
			updatedTokens.add(currToken);
		}
		return updatedTokens;
	}

	private static Queue<Token> groupRelationalExpressions(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		Token expression = new Token(TokenType.RelationalExpression);
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			if(currToken.getTokenType() == TokenType.ConditionalOperator){
				//if current token is conditional operator, then create a new relation expression token. 
				//add previously grouped tokens into updated tokens
				if(expression.getSubTokens().size() > 0)
					updatedTokens.add(expression);
				updatedTokens.add(currToken);
				expression = new Token(TokenType.RelationalExpression);
			} else {
				//if current token is group token, then group sub tokens.
				if(currToken.getTokenType() == TokenType.NewTokenLevel){
					Queue<Token> subTokens = groupRelationalExpressions(currToken.getSubTokens());
					currToken.getSubTokens().clear();
					currToken.getSubTokens().addAll(subTokens);
				}
				expression.getSubTokens().add(currToken);
			}
		}
		if(expression.getSubTokens().size() > 0)
			updatedTokens.add(expression);
		return updatedTokens;
	}
	
	/**
	 * Joins two adjacent relational operators into one, for example < and > into <>, or !
	 * (Unknown) and = into <>, the not-equal operator's symbol.
	 */
	private static Queue<Token> resolveNERelationalOperator(Queue<Token> tokens){
		Queue<Token> updatedTokens = new LinkedList<Token>();
		Token prevToken = null;
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			if(currToken.getTokenType() == TokenType.RelationalOperator
				&& prevToken != null && (prevToken.getTokenType() == TokenType.RelationalOperator
				|| (prevToken.getTokenType() == TokenType.Unknown && "!".equals(prevToken.getValue())
					&& "=".equals(currToken.getValue())))){
				//if Current Token of type RelationalOperator and previous token is also of type RelationalOperator (or ! before =),
				//then append current token with previous token and change current token type to TokenType.RelationalOperator
				updatedTokens.remove(prevToken);
				currToken = new Token("!".equals(prevToken.getValue()) ? RelationalOperator.NE.getSymbol()
					: prevToken.getValue()+currToken.getValue(), TokenType.RelationalOperator);
			} 
			updatedTokens.add(currToken);
			prevToken = currToken;
		}
		return updatedTokens;
	}
	/**
	 * Groups the tokens between round brackets into NewTokenLevel tokens, recursively.
	 * 
	 * @param tokens
	 * @return Updated Queue of Tokens
	 */
	private static Queue<Token> groupRoundBracketTokens(Queue<Token> tokens) {
		Queue<Token> subLevelTokens = new LinkedList<Token>();
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			if (currToken.getTokenType() == TokenType.StartRoundBracket) {
				Token token = new Token(TokenType.NewTokenLevel);
				// Recursion consumes the shared queue up to the matching ')', so the outer loop
				// continues after it; an unmatched '(' simply runs to the end of input.
				token.getSubTokens().addAll(groupRoundBracketTokens(tokens));
				subLevelTokens.add(token);
			} else if (currToken.getTokenType() == TokenType.EndRoundBracket) {
				//stop further processing at the end round bracket
				break;
			} else {
				//just append the current token value 
				subLevelTokens.add(currToken);
			}
		}
		return subLevelTokens;
	}

	/**
	 * This method will merge RepeatingVal with last variable.
	 * 
	 * For Example
	 * "abc.xyz(123)" this xyz needs to be merged with its repeat index 123 
	 * 
	 * @param tokens
	 * @return Updated Queue of Tokens
	 */
	private static Queue<Token> mergeRepeatingIndexWithVar(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		Token prevToken = null;
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			if (currToken.getTokenType() == TokenType.NewTokenLevel) {
				// A bracket group right after a variable with exactly one sub token is read as a
				// repeat index, for example abc.xyz(123) becomes the single token abc.xyz(123),
				// reclassified by the String constructor.
				if (prevToken != null && prevToken.getTokenType() == TokenType.Variable
					&& currToken.getSubTokens().size() == 1) {
					//remove previous Variable Token and combain its value with RepeatIndex Token
					//A Variable with repeat index has only one sub token i.e. repeat index.
					updatedTokens.remove(prevToken);
					currToken = new Token(prevToken.getValue() + "("+ currToken.getSubTokens().poll().getValue()+")");
				} else {
					Queue<Token> subTokens = mergeRepeatingIndexWithVar(currToken.getSubTokens());
					currToken.getSubTokens().clear();
					currToken.getSubTokens().addAll(subTokens);
				}
			} 
			updatedTokens.add(currToken);
			prevToken = currToken;
		}
		return updatedTokens;
	}
	
	/**
	 * This method will merge Arithmetic tokens into one ArithmeticExpression Token.
	 * 
	 * For Example
	 * "abc = (123 + xyz)" this segment ( 123 + xyz) will be represented by a ArithmeticExpression Token 
	 * Arithmetic Expression Token is used for symple aritmetic operation on the left hand side or 
	 * right hand side of a Relational Expression.
	 * 
	 * @param tokens
	 * @return Updated Queue of Tokens
	 */
	private static Queue<Token> groupArithmeticExpressions(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		Token prevToken = null;
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			if(currToken.getTokenType() == TokenType.RelationalOperator){
				//if current Token is of type Relational, then check previous token for opening of ArithmeticExpression
				if(prevToken == null) throw new ParseException("Error occured while parsing tokens for arithmetic expressions: "+tokens.toString());
				// A bracket group directly before a relational operator becomes the left
				// arithmetic operand.
				if(prevToken.getTokenType() == TokenType.NewTokenLevel){
					//if previous token is of type newtokenlevel then create a Arithmetic token
					updatedTokens.remove(prevToken);
					Token arithmeticToken = new Token(TokenType.ArithmeticExpression);
					arithmeticToken.getSubTokens().addAll(prevToken.getSubTokens());
					updatedTokens.add(arithmeticToken);
				}
			} else if(prevToken != null && prevToken.getTokenType() == TokenType.RelationalOperator){
				//if previous token is of type RelationalOperator and newtokenlevel then conver the currenttoken to arithmetic operator
				if(currToken.getTokenType() == TokenType.NewTokenLevel){
					//if current token is of type newtokenlevel then create a Arithmetic token
					Queue<Token> arthmeticTokens = currToken.getSubTokens();
					currToken = new Token(TokenType.ArithmeticExpression);
					currToken.getSubTokens().addAll(arthmeticTokens);
				}
			}else if(currToken.getTokenType() == TokenType.NewTokenLevel){
				Queue<Token> subTokens = groupArithmeticExpressions(currToken.getSubTokens());
				currToken.getSubTokens().clear();
				currToken.getSubTokens().addAll(subTokens);
			}
			updatedTokens.add(currToken);
			prevToken = currToken;
		}
		return updatedTokens;
	}

	/**
	 * This method will merge XPath Expressions into one Token and make it sub node of the current token. It actually helps to process XPaths at later stages.
	 * @param tokens
	 * @return Updated Queue of Tokens
	 */
	private static Queue<Token> groupXPath(Queue<Token> tokens) {
		Queue<Token> updatedTokens = new LinkedList<Token>();
		Token prevToken = null;
		while (tokens.peek() != null) {
			Token currToken = tokens.poll();
			//replace the preceding unknown token and the curly bracket block with one XPath group token
			if(prevToken != null && currToken.getTokenType() == TokenType.StartCurlyBracket && prevToken.getTokenType() == TokenType.Unknown){
				updatedTokens.remove(prevToken);
				currToken = getXPathGroup(tokens);
			}
			updatedTokens.add(currToken);
			prevToken = currToken;
		}
		return updatedTokens;
	}
	
	private static Token getXPathGroup(Queue<Token> tokens) {
		Token xpathGroup = new Token(TokenType.XPATH);
		while (tokens.peek() != null) {
			Token xpathToken = tokens.poll();
			if(xpathToken.getTokenType() == TokenType.EndCurlyBracket){
				//return fully created XPathGroup
				return xpathGroup;
			} else {
				//add token to xpath group
				xpathGroup.getSubTokens().add(xpathToken);
			}
		}
		//no closing curly bracket was found
		throw new ParseException("Error occured while grouping XPathExpression for: "+xpathGroup + " containing "+tokens);
	}
}
