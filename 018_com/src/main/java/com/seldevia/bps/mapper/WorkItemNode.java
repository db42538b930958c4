package com.seldevia.bps.mapper;

import com.seldevia.bps.mapper.expression.Expression;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Java class for representing Workitem type datanode of Execution data data.
 * This class captures a workitemnode of form "/workitem[<indexnode>]/<attrname>"
 */
public class WorkItemNode {

  private String attributeName;

  private Expression expression;

  private String condition;

  private boolean isExpressionType = false;

  private boolean isIndexType = false;

  private int index;

  private boolean isLastIndex;
  private boolean isAllIndex;

  public WorkItemNode(String workitemNode) {
    setWorkItemNode(workitemNode);
  }

  public String getAttributeName() {
    return this.attributeName;
  }

  /**
   * Greedy groups take the last "]/" as the split, so an attribute name containing "]/" would be
   * cut into the condition.
   */
  private static final Pattern workitem = Pattern.compile(
      "/workitem\\[(.*)\\]/(.*)$");

  /**
   * Create a WorkItemNode instance from the passed in Node value. The nodevalue
   * is unmarshalled and the type of work item node (expression type or index type) is determined
   * based on the condition in the nodevalue.
   * @param nodeValue : work node string.
   */
  private void setWorkItemNode(String nodeValue) {

    Matcher m;
    if ((m = workitem.matcher(nodeValue)).find()) {
      this.condition = m.group(1);

      // An index condition fills index, last and all flags and leaves expression null; otherwise
      // only expression is set, so callers must check the type flags before reading either.
      if (MapperUtils.isIndexType(condition)) {
        isIndexType = true;
        isLastIndex = MapperUtils.isLastIndex(condition);
        isAllIndex = MapperUtils.isAllIndex(condition);
        this.index = MapperUtils.getIndex(condition);
      }
      else {
        this.expression = new Expression(MapperUtils.getExpression(
            this.condition));
        isExpressionType = true;
      }
      this.attributeName = m.group(2);

    }
    else {
      // Thrown when the text has no "/workitem[...]/" part; ProcessDataNode only calls this after
      // its own workitem pattern matched.
      throw new IllegalArgumentException("Node Value not of type WorkItem: "
          + nodeValue);
    }
  }

  public Expression getExpression() {
    return this.expression;
  }

  public boolean isExpressionType() {
    return isExpressionType;
  }

  public boolean isIndexType() {
    return isIndexType;
  }

  public int getIndex() {
    return index;
  }

  public boolean isLastIndex() {
    return isLastIndex;
  }

  public boolean isAllIndex() {
    return isAllIndex;
  }

}
