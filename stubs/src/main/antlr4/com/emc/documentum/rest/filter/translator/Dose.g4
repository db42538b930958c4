// Stand-in for the REST core framework: the grammar of collection filter expressions
// ("object_name = 'a' and not starts-with(title, 'x')"); the build generates DoseLexer, DoseParser and DoseBaseListener.
grammar Dose;

searchExpression : orExpression EOF ;

orExpression : andExpression ( OR andExpression )* ;

andExpression : booleanTerm ( AND booleanTerm )* ;

booleanTerm
    : NOT booleanTest   # negativeBooleanTerm
    | booleanTest       # positiveBooleanTerm
    ;

booleanTest
    : '(' orExpression ')'  # parenthesisBooleanTest
    | predicate             # predicateBooleanTest
    ;

predicate
    : valueListComparisonPredicate
    | literalComparisonPredicate
    | functionPredicate
    ;

literalComparisonPredicate : attributeName OPERATOR literal ;

valueListComparisonPredicate : attributeName OPERATOR valueList ;

valueList : '(' literal ( ',' literal )* ')' ;

functionPredicate : functionId parameterList ;

functionId : IDENTIFIER ( '-' IDENTIFIER )* ;

parameterList : '(' ( parameter ( ',' parameter )* )? ')' ;

parameter : literal | attributeName ;

attributeName : IDENTIFIER ( '.' IDENTIFIER )* ;

literal : datetimeLiteral | stringLiteral | NUMBER | TRUE | FALSE ;

stringLiteral : APOSTROPHE_QUOTED_STRING | QUOTED_STRING ;

datetimeLiteral
    : APOSTROPHE_QUOTED_DATE
    | DOUBLE_QUOTED_DATE
    | APOSTROPHE_QUOTED_DATE_TIME
    | DOUBLE_QUOTED_DATE_TIME
    ;

AND : [aA] [nN] [dD] ;
OR : [oO] [rR] ;
NOT : [nN] [oO] [tT] ;
TRUE : [tT] [rR] [uU] [eE] ;
FALSE : [fF] [aA] [lL] [sS] [eE] ;

OPERATOR : '=' | '!=' | '<>' | '<=' | '>=' | '<' | '>' ;

// The quotes are dropped from the token text.
APOSTROPHE_QUOTED_DATE_TIME : '\'' DATE 'T' TIME '\'' { setText(getText().substring(1, getText().length() - 1)); } ;
DOUBLE_QUOTED_DATE_TIME : '"' DATE 'T' TIME '"' { setText(getText().substring(1, getText().length() - 1)); } ;
APOSTROPHE_QUOTED_DATE : '\'' DATE '\'' { setText(getText().substring(1, getText().length() - 1)); } ;
DOUBLE_QUOTED_DATE : '"' DATE '"' { setText(getText().substring(1, getText().length() - 1)); } ;
APOSTROPHE_QUOTED_STRING : '\'' ( ~'\'' | '\'\'' )* '\''
    { setText(getText().substring(1, getText().length() - 1).replace("''", "'")); } ;
QUOTED_STRING : '"' ~'"'* '"' { setText(getText().substring(1, getText().length() - 1)); } ;

NUMBER : '-'? [0-9]+ ( '.' [0-9]+ )? ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z_0-9]* ;

WS : [ \t\r\n]+ -> skip ;

fragment DATE : [0-9] [0-9] [0-9] [0-9] '-' [0-9] [0-9] '-' [0-9] [0-9] ;
fragment TIME : [0-9] [0-9] ':' [0-9] [0-9] ( ':' [0-9] [0-9] ( '.' [0-9]+ )? )? ( 'Z' | [+-] [0-9] [0-9] ':'? [0-9] [0-9] )? ;
