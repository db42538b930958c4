/*
 * Expression grammar of the design-time expression language. The parser builds the tree that
 * com.emc.xcp.builder.expr.internal.TypeValidatorContext, the type validators and the expression
 * writers walk:
 *   ^(VAR_NAME ^(Identifier INDEX) ...)        a.b[cond].c, each segment with its (maybe empty) index
 *   ^(FUNC ^(FUNC_NAME Identifier+) ARG? INDEX) f(x, y)[i]
 *   ^(PAREN expression INDEX)                  (x)[i]
 *   ^(INLINE_ARRAY ^(ARG expression*) INDEX)   {x, y}[i]
 *   ^(VAL literal), ^(operator operand operand?)
 * The types of the named tokens are fixed by imports/XcpTokenTypes.tokens (imaginary tokens, then
 * lexer rules), since the validators, writers and the XcpTree walker use them as numbers; the
 * literals follow from 28 on.
 */
grammar Xcp;

options {
    output = AST;
    tokenVocab = XcpTokenTypes;
}

tokens {
    FUNC;
    VAR_NAME;
    FUNC_NAME;
    ARG;
    VAL;
    INDEX;
    PAREN;
    INLINE_ARRAY;
}

@header {
package com.emc.xcp;

import com.emc.xcp.builder.expr.ValidationError;

import java.util.ArrayList;
import java.util.List;
}

@lexer::header {
package com.emc.xcp;

import com.emc.xcp.builder.expr.ValidationError;

import java.util.ArrayList;
import java.util.List;
}

@members {
    private final List<ValidationError> validationMessages = new ArrayList<ValidationError>();

    public List<ValidationError> getValidationMessages() {
        return validationMessages;
    }

    @Override
    public void displayRecognitionError(String[] tokenNames, RecognitionException e) {
        validationMessages.add(new ValidationError.Builder(getErrorMessage(e, tokenNames)).setLine(e.line)
                .setCol(e.charPositionInLine).setFailingToken(e.token == null ? null : e.token.getText()).build());
    }
}

@lexer::members {
    private final List<ValidationError> validationMessages = new ArrayList<ValidationError>();

    public List<ValidationError> getValidationMessages() {
        return validationMessages;
    }

    @Override
    public void displayRecognitionError(String[] tokenNames, RecognitionException e) {
        validationMessages.add(new ValidationError.Builder(getErrorMessage(e, tokenNames)).setLine(e.line)
                .setCol(e.charPositionInLine).setFailingToken(getCharErrorDisplay(e.c)).build());
    }
}

eval
    :   expression EOF!
    ;

expression
    :   relationalExpression (LogicalOperators^ relationalExpression)*
    ;

relationalExpression
    :   additiveExpression (RelationalOperators^ additiveExpression)?
    ;

additiveExpression
    :   multiplicativeExpression ((Plus | Minus)^ multiplicativeExpression)*
    ;

multiplicativeExpression
    :   unaryExpression ((Mult | Div | Mod)^ unaryExpression)*
    ;

unaryExpression
    :   (Plus | Minus | Not)^ unaryExpression
    |   primary
    ;

primary
    :   value
    |   (qualifiedName '(')=> function
    |   variable
    |   '(' expression ')' index -> ^(PAREN expression index)
    |   '{' (expression (',' expression)*)? '}' index -> ^(INLINE_ARRAY ^(ARG expression*) index)
    ;

value
    :   IntegerValue -> ^(VAL IntegerValue)
    |   FloatValue -> ^(VAL FloatValue)
    |   BooleanValue -> ^(VAL BooleanValue)
    |   StringValue -> ^(VAL StringValue)
    ;

function
    :   qualifiedName '(' parameters? ')' index -> ^(FUNC ^(FUNC_NAME qualifiedName) parameters? index)
    ;

qualifiedName
    :   Identifier ('.'! Identifier)*
    ;

parameters
    :   expression (',' expression)* -> ^(ARG expression+)
    ;

variable
    :   segment ('.' segment)* -> ^(VAR_NAME segment+)
    ;

segment
    :   Identifier index -> ^(Identifier index)
    ;

index
    :   ('[' expression ']')? -> ^(INDEX expression?)
    ;

LogicalOperators
    :   'AND' | 'OR'
    ;

RelationalOperators
    :   '==' | '!=' | '<' | '<=' | '>' | '>='
    ;

Plus    :   '+' ;
Minus   :   '-' ;
Mult    :   '*' ;
Div     :   '/' ;
Mod     :   '%' ;
Not     :   'NOT' ;

// 'true' and 'false' are read here and retyped, so they never come out as identifiers
Identifier
    :   IdentifierStart IdentifierPart*
        { if ("true".equals(getText()) || "false".equals(getText())) { $type = BooleanValue; } }
    ;

IntegerValue
    :   ('0'..'9')+
    ;

FloatValue
    :   ('0'..'9')+ '.' ('0'..'9')+
    ;

fragment
BooleanValue
    :   'true' | 'false'
    ;

// the quotes are not part of the token text
StringValue
    :   '\'' (~'\'')* '\''
        { setText(getText().substring(1, getText().length() - 1)); }
    ;

fragment
IdentifierStart
    :   'a'..'z' | 'A'..'Z' | '_'
    ;

fragment
IdentifierPart
    :   IdentifierStart | '0'..'9'
    ;

WS
    :   (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; }
    ;
