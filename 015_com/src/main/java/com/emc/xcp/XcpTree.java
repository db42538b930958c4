/*
 * Walks an expression tree and checks that it has the expected shape, without building any result.
 * eval starts the walk and calls expression, which looks at the next node type and then either
 * matches an operator node and recurses into its children or hands off to variable, value or
 * function. function uses parameters, which recurses back into expression for each argument, so
 * the rules call one another recursively down the tree. Every rule catches its own
 * RecognitionException, reports it and resyncs the shared input stream. A caller sees no
 * exception, only the reports made through reportError.
 */
package com.emc.xcp;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.TreeNodeStream;
import org.antlr.runtime.tree.TreeParser;

/**
 * Consumes a flat node stream in which each subtree appears as its root, then a DOWN node, its
 * children, then an UP node. The rules below match that sequence node by node.
 */
public class XcpTree extends TreeParser {
	/**
	 * Entry i is the display name of token type i, so the literal types line up by index: 36 is
	 * "'*'", 37 "'/'", 38 "'%'", 39 "'+'" and 40 "'-'". This is why expression switches on the
	 * bare numbers 36 to 40 for those operator nodes.
	 */
	public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "FUNC", "VAR_NAME", "FUNC_NAME", 
			"ARG", "VAL", "INDEX", "PAREN", "INLINE_ARRAY", "LogicalOperators", "RelationalOperators", "Plus",
			"Minus", "Mult", "Div", "Mod", "Not", "Identifier", "IntegerValue", "FloatValue", "BooleanValue", 
			"StringValue", "IdentifierStart", "IdentifierPart", "WS", "'('", "')'", "'{'", "'}'", "'.'", "'['", "']'", 
			"','", "'*'", "'/'", "'%'", "'+'", "'-'"};
	public static final int EOF = -1;
	/**
	 * Literal tokens named only by their type number; the matching entry in tokenNames gives the
	 * text, for example 28 is "'('" and 35 is "','".
	 */
	public static final int T__28 = 28;
	public static final int T__29 = 29;
	public static final int T__30 = 30;
	public static final int T__31 = 31;
	public static final int T__32 = 32;
	public static final int T__33 = 33;
	public static final int T__34 = 34;
	public static final int T__35 = 35;
	/**
	 * Node types the walker can meet. Of these, only FUNC, VAR_NAME, FUNC_NAME, ARG and VAL are
	 * matched by the rules below.
	 */
	public static final int FUNC = 4;
	public static final int VAR_NAME = 5;
	public static final int FUNC_NAME = 6;
	public static final int ARG = 7;
	public static final int VAL = 8;
	public static final int INDEX = 9;
	public static final int PAREN = 10;
	public static final int INLINE_ARRAY = 11;
	public static final int LogicalOperators = 12;
	public static final int RelationalOperators = 13;
	public static final int Plus = 14;
	public static final int Minus = 15;
	public static final int Mult = 16;
	public static final int Div = 17;
	public static final int Mod = 18;
	public static final int Not = 19;
	public static final int Identifier = 20;
	public static final int IntegerValue = 21;
	public static final int FloatValue = 22;
	public static final int BooleanValue = 23;
	public static final int StringValue = 24;
	public static final int IdentifierStart = 25;
	public static final int IdentifierPart = 26;
	public static final int WS = 27;
	public static final int T__36 = 36;
	public static final int T__37 = 37;
	public static final int T__38 = 38;
	public static final int T__39 = 39;
	public static final int T__40 = 40;

	/**
	 * Starts with a fresh RecognizerSharedState, so the follow stack and error flags belong to
	 * this walker alone.
	 */
	public XcpTree(TreeNodeStream input) {
		this(input, new RecognizerSharedState());
	}
	/**
	 * Lets a caller pass in an existing state object, so the follow stack and error flags are
	 * shared with whatever else holds it.
	 */
	public XcpTree(TreeNodeStream input, RecognizerSharedState state) {
		super(input, state);
	}

	/**
	 * Gives the runtime the name table it uses when it turns token types into text for error
	 * messages.
	 */
	public String[] getTokenNames() { return XcpTree.tokenNames; }
	public String getGrammarFileName() { return "C:\\Perforce\\depot\\Platform\\XCPBuilder\\Dev\\dev_XCPBLD_2.0_story_models\\infra\\plugins\\com.emc.xcp.model\\grammar\\XcpTree.g"; }


	/**
	 * Entry point of the walk: matches exactly one expression at the current position of the
	 * stream and returns nothing.
	 */
	public final void eval() throws RecognitionException {
		try {
			// ( expression )
			// expression
			{
			// pushFollow puts the set of what may follow onto state.following, and the decrement
			// of _fsp below pops it again. Each call in this class keeps that pairing so the stack
			// stays balanced across the recursion.
			pushFollow(FOLLOW_expression_in_eval55);
			expression();
			state._fsp--;

			}

		}
		catch (RecognitionException re) {
			// The error is reported and then recover skips input, so eval returns normally even on
			// a malformed tree.
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Chooses one of ten alternatives from a single node of lookahead, then matches it. The first
	 * switch only picks the alternative, and the second one consumes the input.
	 */
	public final void expression() throws RecognitionException {
		try {
			// ( ^( LogicalOperators expression expression ) | ^( RelationalOperators expression expression ) | ^( '*' ( expression )* ) | ^( '/' ( expression )* ) | ^( '%' ( expression )* ) | ^( '+' ( expression )* ) | ^( '-' ( expression )* ) | variable | value | function )
			int alt6=10;
			// LA(1) is the type of the next node without consuming it. For example, VAR_NAME leads
			// to variable and type 39 leads to the '+' form.
			switch ( input.LA(1) ) {
			case LogicalOperators:
				{
				alt6=1;
				}
				break;
			case RelationalOperators:
				{
				alt6=2;
				}
				break;
			case 36:
				{
				alt6=3;
				}
				break;
			case 37:
				{
				alt6=4;
				}
				break;
			case 38:
				{
				alt6=5;
				}
				break;
			case 39:
				{
				alt6=6;
				}
				break;
			case 40:
				{
				alt6=7;
				}
				break;
			case VAR_NAME:
				{
				alt6=8;
				}
				break;
			case VAL:
				{
				alt6=9;
				}
				break;
			case FUNC:
				{
				alt6=10;
				}
				break;
			// No alternative starts with this node type; the exception is caught at the end of
			// this method and handled there, not passed to the caller.
			default:
				NoViableAltException nvae =
					new NoViableAltException("", 6, 0, input);
				throw nvae;
			}
			switch (alt6) {
				case 1 :
					// ^( LogicalOperators expression expression )
					{
					// A logical node must have exactly two child expressions. If a third child is
					// present, the stream then offers it where UP is expected and the match of UP
					// fails.
					match(input,LogicalOperators,FOLLOW_LogicalOperators_in_expression71); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expression_in_expression73);
					expression();
					state._fsp--;

					pushFollow(FOLLOW_expression_in_expression75);
					expression();
					state._fsp--;

					match(input, Token.UP, null); 
					}
					break;
				case 2 :
					// ^( RelationalOperators expression expression )
					{
					// Same fixed two-operand shape as the logical case, applied to a relational
					// node.
					match(input,RelationalOperators,FOLLOW_RelationalOperators_in_expression85); 
					match(input, Token.DOWN, null); 
					pushFollow(FOLLOW_expression_in_expression87);
					expression();
					state._fsp--;

					pushFollow(FOLLOW_expression_in_expression89);
					expression();
					state._fsp--;

					match(input, Token.UP, null); 
					}
					break;
				case 3 :
					// ^( '*' ( expression )* )
					{
					// Unlike the logical and relational forms, the arithmetic forms take any
					// number of operands, including none.
					match(input,36,FOLLOW_36_in_expression99); 
					// DOWN comes only when the node has children, so a bare '*' with no children
					// is accepted as a leaf and the loop is skipped.
					if ( input.LA(1)==Token.DOWN ) {
						match(input, Token.DOWN, null); 
						// ( expression )*
						loop1:
						while (true) {
							int alt1=2;
							int LA1_0 = input.LA(1);
							// Continues only while the next node type could start an expression:
							// VAR_NAME, FUNC, VAL, a logical or relational node, or types 36 to
							// 40. Any other node, normally UP, ends the loop.
							if ( (LA1_0==VAR_NAME||LA1_0==FUNC||LA1_0==VAL||(LA1_0 >= LogicalOperators && LA1_0 <= RelationalOperators)||(LA1_0 >= 36 && LA1_0 <= 40)) ) {
								alt1=1;
							}

							switch (alt1) {
							case 1 :
								// expression
								{
								pushFollow(FOLLOW_expression_in_expression101);
								expression();
								state._fsp--;

								}
								break;

							default :
								break loop1;
							}
						}

						// Closes the '*' subtree. It is reached only when DOWN was matched above,
						// so the DOWN and UP nodes always stay paired.
						match(input, Token.UP, null); 
					}

					}
					break;
				case 4 :
					// ^( '/' ( expression )* )
					{
					// Same optional-children loop as '*', for '/'.
					match(input,37,FOLLOW_37_in_expression112); 
					if ( input.LA(1)==Token.DOWN ) {
						match(input, Token.DOWN, null); 
						// ( expression )*
						loop2:
						while (true) {
							int alt2=2;
							int LA2_0 = input.LA(1);
							if ( (LA2_0==VAR_NAME||LA2_0==FUNC||LA2_0==VAL||(LA2_0 >= LogicalOperators && LA2_0 <= RelationalOperators)||(LA2_0 >= 36 && LA2_0 <= 40)) ) {
								alt2=1;
							}

							switch (alt2) {
							case 1 :
								// expression
								{
								pushFollow(FOLLOW_expression_in_expression114);
								expression();
								state._fsp--;

								}
								break;

							default :
								break loop2;
							}
						}

						match(input, Token.UP, null); 
					}

					}
					break;
				case 5 :
					// ^( '%' ( expression )* )
					{
					// Same optional-children loop as '*', for '%'.
					match(input,38,FOLLOW_38_in_expression125); 
					if ( input.LA(1)==Token.DOWN ) {
						match(input, Token.DOWN, null); 
						// ( expression )*
						loop3:
						while (true) {
							int alt3=2;
							int LA3_0 = input.LA(1);
							if ( (LA3_0==VAR_NAME||LA3_0==FUNC||LA3_0==VAL||(LA3_0 >= LogicalOperators && LA3_0 <= RelationalOperators)||(LA3_0 >= 36 && LA3_0 <= 40)) ) {
								alt3=1;
							}

							switch (alt3) {
							case 1 :
								// expression
								{
								pushFollow(FOLLOW_expression_in_expression127);
								expression();
								state._fsp--;

								}
								break;

							default :
								break loop3;
							}
						}

						match(input, Token.UP, null); 
					}

					}
					break;
				case 6 :
					// ^( '+' ( expression )* )
					{
					// Same optional-children loop as '*', for '+'. For example, the stream "+ DOWN
					// VAR_NAME DOWN Identifier UP VAL DOWN IntegerValue UP UP" takes this case and
					// runs the loop twice: first through variable, then through value.
					match(input,39,FOLLOW_39_in_expression138); 
					if ( input.LA(1)==Token.DOWN ) {
						match(input, Token.DOWN, null); 
						// ( expression )*
						loop4:
						while (true) {
							int alt4=2;
							int LA4_0 = input.LA(1);
							if ( (LA4_0==VAR_NAME||LA4_0==FUNC||LA4_0==VAL||(LA4_0 >= LogicalOperators && LA4_0 <= RelationalOperators)||(LA4_0 >= 36 && LA4_0 <= 40)) ) {
								alt4=1;
							}

							switch (alt4) {
							case 1 :
								// expression
								{
								pushFollow(FOLLOW_expression_in_expression140);
								expression();
								state._fsp--;

								}
								break;

							default :
								break loop4;
							}
						}

						match(input, Token.UP, null); 
					}

					}
					break;
				case 7 :
					// ^( '-' ( expression )* )
					{
					// Same optional-children loop as '*', for '-'.
					match(input,40,FOLLOW_40_in_expression151); 
					if ( input.LA(1)==Token.DOWN ) {
						match(input, Token.DOWN, null); 
						// ( expression )*
						loop5:
						while (true) {
							int alt5=2;
							int LA5_0 = input.LA(1);
							if ( (LA5_0==VAR_NAME||LA5_0==FUNC||LA5_0==VAL||(LA5_0 >= LogicalOperators && LA5_0 <= RelationalOperators)||(LA5_0 >= 36 && LA5_0 <= 40)) ) {
								alt5=1;
							}

							switch (alt5) {
							case 1 :
								// expression
								{
								pushFollow(FOLLOW_expression_in_expression153);
								expression();
								state._fsp--;

								}
								break;

							default :
								break loop5;
							}
						}

						match(input, Token.UP, null); 
					}

					}
					break;
				case 8 :
					// variable
					{
					// Leaf alternatives delegate the whole subtree, root included, to their own
					// rule; the root was only looked at here, not consumed.
					pushFollow(FOLLOW_variable_in_expression163);
					variable();
					state._fsp--;

					}
					break;
				case 9 :
					// value
					{
					pushFollow(FOLLOW_value_in_expression171);
					value();
					state._fsp--;

					}
					break;
				case 10 :
					// function
					{
					pushFollow(FOLLOW_function_in_expression179);
					function();
					state._fsp--;

					}
					break;

			}
		}
		catch (RecognitionException re) {
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Matches a VAR_NAME node with one or more Identifier children, for example "VAR_NAME DOWN
	 * Identifier Identifier UP" for a name made of two parts.
	 */
	public final void variable() throws RecognitionException {
		try {
			// ( ^( VAR_NAME ( Identifier )+ ) )
			// ^( VAR_NAME ( Identifier )+ )
			{
			match(input,VAR_NAME,FOLLOW_VAR_NAME_in_variable192); 
			match(input, Token.DOWN, null); 
			// ( Identifier )+
			int cnt7=0;
			loop7:
			while (true) {
				int alt7=2;
				int LA7_0 = input.LA(1);
				if ( (LA7_0==Identifier) ) {
					alt7=1;
				}

				switch (alt7) {
				case 1 :
					// Identifier
					{
					match(input,Identifier,FOLLOW_Identifier_in_variable194); 
					}
					break;

				default :
					// Stopping on a non-Identifier is allowed only after at least one match. With
					// zero matches an EarlyExitException is raised, which is caught below.
					if ( cnt7 >= 1 ) break loop7;
					EarlyExitException eee = new EarlyExitException(7, input);
					throw eee;
				}
				cnt7++;
			}

			match(input, Token.UP, null); 
			}

		}
		catch (RecognitionException re) {
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Matches a VAL node with exactly one literal child, whose type must be IntegerValue,
	 * FloatValue, BooleanValue or StringValue.
	 */
	public final void value() throws RecognitionException {
		try {
			// ( ^( VAL IntegerValue ) | ^( VAL FloatValue ) | ^( VAL BooleanValue ) | ^( VAL StringValue ) )
			int alt8=4;
			// Decides the alternative before consuming anything by looking three nodes ahead: VAL,
			// then DOWN, then the literal type. For example, "VAL DOWN StringValue UP" gives
			// alternative 4.
			int LA8_0 = input.LA(1);
			if ( (LA8_0==VAL) ) {
				int LA8_1 = input.LA(2);
				if ( (LA8_1==Token.DOWN) ) {
					switch ( input.LA(3) ) {
					case IntegerValue:
						{
						alt8=1;
						}
						break;
					case FloatValue:
						{
						alt8=2;
						}
						break;
					case BooleanValue:
						{
						alt8=3;
						}
						break;
					case StringValue:
						{
						alt8=4;
						}
						break;
					default:
						// The second number of each NoViableAltException marks how far the
						// lookahead got: 0 means the first node was not VAL, 1 means DOWN was
						// missing, and 2 means the literal type was not one of the four accepted
						// ones.
						NoViableAltException nvae =
							new NoViableAltException("", 8, 2, input);
						throw nvae;
					}
				}

				else {
					NoViableAltException nvae =
						new NoViableAltException("", 8, 1, input);
					throw nvae;
				}

			}

			else {
				NoViableAltException nvae =
					new NoViableAltException("", 8, 0, input);
				throw nvae;
			}

			switch (alt8) {
				case 1 :
					// ^( VAL IntegerValue )
					{
					// Every branch matches the same four nodes, which the lookahead above already
					// checked; they differ only in the literal type and the follow set.
					match(input,VAL,FOLLOW_VAL_in_value212); 
					match(input, Token.DOWN, null); 
					match(input,IntegerValue,FOLLOW_IntegerValue_in_value214); 
					match(input, Token.UP, null); 
					}
					break;
				case 2 :
					// ^( VAL FloatValue )
					{
					match(input,VAL,FOLLOW_VAL_in_value224); 
					match(input, Token.DOWN, null); 
					match(input,FloatValue,FOLLOW_FloatValue_in_value226); 
					match(input, Token.UP, null); 
					}
					break;
				case 3 :
					// ^( VAL BooleanValue )
					{
					match(input,VAL,FOLLOW_VAL_in_value236); 
					match(input, Token.DOWN, null); 
					match(input,BooleanValue,FOLLOW_BooleanValue_in_value238); 
					match(input, Token.UP, null); 
					}
					break;
				case 4 :
					// ^( VAL StringValue )
					{
					match(input,VAL,FOLLOW_VAL_in_value248); 
					match(input, Token.DOWN, null); 
					match(input,StringValue,FOLLOW_StringValue_in_value250); 
					match(input, Token.UP, null); 
					}
					break;

			}
		}
		catch (RecognitionException re) {
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Matches a FUNC node holding two children in order: a FUNC_NAME subtree with one or more
	 * Identifiers, then an ARG subtree for the parameters.
	 */
	public final void function() throws RecognitionException {
		try {
			// ( ^( FUNC ^( FUNC_NAME ( Identifier )+ ) parameters ) )
			// ^( FUNC ^( FUNC_NAME ( Identifier )+ ) parameters )
			{
			match(input,FUNC,FOLLOW_FUNC_in_function264); 
			match(input, Token.DOWN, null); 
			match(input,FUNC_NAME,FOLLOW_FUNC_NAME_in_function267); 
			match(input, Token.DOWN, null); 
			// ( Identifier )+
			int cnt9=0;
			loop9:
			while (true) {
				int alt9=2;
				int LA9_0 = input.LA(1);
				if ( (LA9_0==Identifier) ) {
					alt9=1;
				}

				switch (alt9) {
				case 1 :
					// Identifier
					{
					match(input,Identifier,FOLLOW_Identifier_in_function269); 
					}
					break;

				default :
					if ( cnt9 >= 1 ) break loop9;
					EarlyExitException eee = new EarlyExitException(9, input);
					throw eee;
				}
				cnt9++;
			}

			// The first UP closes FUNC_NAME and the UP after parameters closes FUNC, so the two
			// nested DOWN nodes above must be closed in this order.
			match(input, Token.UP, null); 
			pushFollow(FOLLOW_parameters_in_function273);
			parameters();
			state._fsp--;

			match(input, Token.UP, null); 
			}

		}
		catch (RecognitionException re) {
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Matches an ARG node with at least one expression child, so a function with an empty argument
	 * list fails here.
	 */
	public final void parameters() throws RecognitionException {
		try {
			// ( ^( ARG ( expression )+ ) )
			// ^( ARG ( expression )+ )
			{
			match(input,ARG,FOLLOW_ARG_in_parameters284); 
			match(input, Token.DOWN, null); 
			// ( expression )+
			int cnt10=0;
			loop10:
			while (true) {
				int alt10=2;
				int LA10_0 = input.LA(1);
				// Uses the same start set as the loops in expression; each argument can itself be
				// a full expression, which makes function calls nest to any depth.
				if ( (LA10_0==VAR_NAME||LA10_0==FUNC||LA10_0==VAL||(LA10_0 >= LogicalOperators && LA10_0 <= RelationalOperators)||(LA10_0 >= 36 && LA10_0 <= 40)) ) {
					alt10=1;
				}

				switch (alt10) {
				case 1 :
					// expression
					{
					pushFollow(FOLLOW_expression_in_parameters286);
					expression();
					state._fsp--;

					}
					break;

				default :
					// Once at least one argument has been matched, any node outside the start set
					// ends the list; with none matched it is an EarlyExitException.
					if ( cnt10 >= 1 ) break loop10;
					EarlyExitException eee = new EarlyExitException(10, input);
					throw eee;
				}
				cnt10++;
			}

			match(input, Token.UP, null); 
			}

		}
		catch (RecognitionException re) {
			reportError(re);
			recover(input,re);
		}
	}


	/**
	 * Each set lists the token types that may come after the named match point. pushFollow and
	 * match use these sets only during error recovery. The choice of alternative is made by the
	 * switch statements above.
	 */
	public static final BitSet FOLLOW_expression_in_eval55 = new BitSet(new long[]{0x0000000000000002L});
	public static final BitSet FOLLOW_LogicalOperators_in_expression71 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression73 = new BitSet(new long[]{0x000001F000003130L});
	public static final BitSet FOLLOW_expression_in_expression75 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_RelationalOperators_in_expression85 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression87 = new BitSet(new long[]{0x000001F000003130L});
	public static final BitSet FOLLOW_expression_in_expression89 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_36_in_expression99 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression101 = new BitSet(new long[]{0x000001F000003138L});
	public static final BitSet FOLLOW_37_in_expression112 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression114 = new BitSet(new long[]{0x000001F000003138L});
	public static final BitSet FOLLOW_38_in_expression125 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression127 = new BitSet(new long[]{0x000001F000003138L});
	public static final BitSet FOLLOW_39_in_expression138 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression140 = new BitSet(new long[]{0x000001F000003138L});
	public static final BitSet FOLLOW_40_in_expression151 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_expression153 = new BitSet(new long[]{0x000001F000003138L});
	public static final BitSet FOLLOW_variable_in_expression163 = new BitSet(new long[]{0x0000000000000002L});
	public static final BitSet FOLLOW_value_in_expression171 = new BitSet(new long[]{0x0000000000000002L});
	public static final BitSet FOLLOW_function_in_expression179 = new BitSet(new long[]{0x0000000000000002L});
	public static final BitSet FOLLOW_VAR_NAME_in_variable192 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_Identifier_in_variable194 = new BitSet(new long[]{0x0000000000100008L});
	public static final BitSet FOLLOW_VAL_in_value212 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_IntegerValue_in_value214 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_VAL_in_value224 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_FloatValue_in_value226 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_VAL_in_value236 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_BooleanValue_in_value238 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_VAL_in_value248 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_StringValue_in_value250 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_FUNC_in_function264 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_FUNC_NAME_in_function267 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_Identifier_in_function269 = new BitSet(new long[]{0x0000000000100008L});
	public static final BitSet FOLLOW_parameters_in_function273 = new BitSet(new long[]{0x0000000000000008L});
	public static final BitSet FOLLOW_ARG_in_parameters284 = new BitSet(new long[]{0x0000000000000004L});
	public static final BitSet FOLLOW_expression_in_parameters286 = new BitSet(new long[]{0x000001F000003138L});
}
