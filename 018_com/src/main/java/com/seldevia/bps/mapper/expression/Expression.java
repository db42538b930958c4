/*
 * Splits a workitem condition such as name = 'abc' into a node path, an operator and a quoted
 * constant. ExpressionEvaluator reads these through the getters to pick a matching element.
 */
package com.seldevia.bps.mapper.expression;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Expression {

  private String node;

  private String constant;

  private Operator operator;

  public String getConstant() {
    return constant;
  }

  public String getNode() {
    return node;
  }

  public Operator getOperator() {
    return operator;
  }

  private final static String alphaNumeric     = "[A-Z]|[a-z]|[0-9]|\\+|\\-";
  private final static String xpathSpecialChars       = "\\[|\\]|\\{|\\}|/|\\:|\\,";
  private final static String urnChars         = "\\(|\\)|\\+|\\-|\\.|\\=|\\@|\\;|\\$|\\_|\\!|\\*|\\'";
  private final static String allowedChars     = "(?:" 
                                                 + alphaNumeric + "|"
                                                 + xpathSpecialChars + "|"
                                                 + urnChars + ")";

  /**
   * Group 1 is the node path, which stops at the first space. Group 2 is the equals sign. Group 3
   * runs from the opening quote to the last single quote. For name = 'abc' this gives name and
   * abc.
   */
  private static final Pattern workitem        = Pattern.compile("(" + allowedChars + "*)(?:\\s)*(=)(?:\\s)*\'(.*)\'(?:\\s)*");

  /**
   * If find() fails, every field stays null, and evaluate then throws because the operator is not
   * EQUALS.
   */
  public Expression(String exprNode) {
    Matcher m = workitem.matcher(exprNode);
    if (m.find()) {
      this.node = m.group(1);
      this.constant = m.group(3);
      if ("=".equals(m.group(2))) {
        this.operator = Operator.EQUALS;
      }
    }
  }

}
