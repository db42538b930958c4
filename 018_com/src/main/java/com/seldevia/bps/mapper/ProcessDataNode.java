package com.seldevia.bps.mapper;

import com.seldevia.bps.DataNode;
import com.seldevia.bps.utils.StringUtils;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation for DataNode where parent is ProcessData or a runtime substitution token
 */
public class ProcessDataNode implements DataNode{

  private static final int PERSISTENT_OBJECT = 1;
  private static final int CONSTANT_TYPE = 2;
  private static final int RUNTIME_SUBST_TYPE = 3;
  private static final int PRIMITIVE_VARIABLE_TYPE = 5;
  private static final int SDT_VARIABLE_TYPE = 6;
  private static final int EXECUTION_DATA_WORKITEM_TYPE = 9;
  private static final int EXEC_CONTEXT_GET_EXECUTION_DATA = 10;
  private static final int PROCESS_PARAMETERS_TYPE = 11;
  private static final int APP_PARAMETERS_TYPE = 12;
  public static final String INDEX_ALL = "ALL";
  public static final String INDEX_LAST = "LAST";
  private int                type;
  private AttributeNode      variableName;
  private String             variableSdtName;
  private String             variableAttrExpr;
  private String             processParameterName;
  private String             paramSubstToken;
  private WorkItemNode       workItemNode;
  private String             constValue;
  private static final String separator = "/";
  private static final String processData = "^/Process Data";
  private static final Pattern packageType = Pattern.compile(
      processData + "(/Packages/(?:.*))");
  private static final Pattern variableType = Pattern.compile(
      processData + "/Variables(/.*)");
  private static final Pattern processParameterType = Pattern.compile(
      "/Process Parameters" + "(/.*)");
  private static final Pattern attachmentType = Pattern.compile(
      processData + "(/Attachments/(?:.*))");
  private static final Pattern executionData = Pattern.compile(
      processData + "/Execution Data" + "(/.*)");
  private static final Pattern appParameter = Pattern.compile("/Parameters/(.*)/(.*)");
  private PersistentObjectNode           persistentObjectNode;
  private String             execDataNodeName;

  private String dataNode;
  private String appParamName;
  private String appParamNamespace;

  /**
   * Converts the string datanode value to a ProcessDataNode
   *
   * @param nodeValue : data node string
   * @throws RuntimeException : If invalid datanode string
   */
  public ProcessDataNode(String nodeValue) {
    assert nodeValue != null;
    this.dataNode = nodeValue;

    Matcher m;
    // Order of checks matters: a package or attachment path is tried before variables, parameters
    // and execution data, and the generic "/Parameters/ns/name" form is tried last so more
    // specific prefixes win.
    if ((m = packageType.matcher(nodeValue)).find() || (m = attachmentType.matcher(nodeValue)).find()) {
      this.type = PERSISTENT_OBJECT;
      // Group 1 keeps the leading "/Packages/" or "/Attachments/" segment, so the persistent
      // object node sees the kind of object as well as its name.
      String objectNodeValue = m.group(1);
      this.persistentObjectNode = createPersistentObjectNode(objectNodeValue);
    }
    else if ((m = variableType.matcher(nodeValue)).find()) {
      setVariableParams(m.group(1));
    }
    else if ((m = processParameterType.matcher(nodeValue)).find()) {
      setProcessParameterParams(m.group(1));
    }
    else if ((m = executionData.matcher(nodeValue)).find()) {
      setExecutionDataTypeParams(m.group(1));
    }
    else if (StringUtils.isConstant(nodeValue)) {
      this.type = CONSTANT_TYPE;
      this.constValue = StringUtils.unescapeConstantValue(nodeValue);
    }
    else if (StringUtils.isExecutionNode(nodeValue)) {
      this.type = EXEC_CONTEXT_GET_EXECUTION_DATA;
      this.execDataNodeName = StringUtils.unescapeExecutionNodeName(nodeValue);
    }
    else if ((m = appParameter.matcher(nodeValue)).find()) {
      this.type = APP_PARAMETERS_TYPE;
      this.appParamNamespace = m.group(1);
      this.appParamName = m.group(2);
    }
    else {
      // Any string matching none of the forms is rejected here, so a constructed node always has
      // one of the type codes set.
      throw new RuntimeException(
          "'" + nodeValue + "' is not a supported value");
    }

  }

  /**
   * Checks whether the datanode string value is a ProcessData node or not
   *
   * @param nodeValue : datanode string value
   * @return : true if it is processData node
   */
  public static boolean isProcessDataNode(String nodeValue) {

    return packageType.matcher(nodeValue).find()
        || variableType.matcher(nodeValue).find()
        || processParameterType.matcher(nodeValue).find();

  }

  /**
   * Returns the separator
   */
  protected String getSeparator(){
    return this.separator;
  }

  /**
   * creates the persistentObjectNode based on the passed in string
   * @param nodeValue : nodevalue string
   * @return PersistentObjectNode object
   */
  protected PersistentObjectNode createPersistentObjectNode(String nodeValue){
    return new PersistentObjectNode(nodeValue);
  }

  /**
   * creates instance of {@link AttributeNode}, sets variableName, variableSdtName, variableAttrExpr and type
   * property based on the passed in nodeValue
   * @param nodeValue : nodeValue passed to construct the variable node.
   */
  private void setVariableParams(String nodeValue) {

    // StringTokenizer skips empty tokens, so "/v//sdt" counts the same as "/v/sdt" and a lone "/"
    // yields no tokens.
    StringTokenizer tokens = new StringTokenizer(nodeValue,
        getSeparator());
    int tokenCount = tokens.countTokens();
    // With two or more tokens the first is the variable, the second its SDT name and the rest the
    // attribute path; "/order/Order/items/price" gives variable "order", SDT "Order" and
    // expression "items/price".
    if (tokenCount >= 2) { //sdt variable
      this.type = SDT_VARIABLE_TYPE;

      this.variableName = new AttributeNode(tokens.nextToken());
      this.variableSdtName = tokens.nextToken();

      // remaining tokens make the variable attr expression.
      StringBuilder buf = new StringBuilder();
      while(tokens.hasMoreElements()) {
        buf.append(tokens.nextToken());
        buf.append(getSeparator());
      }
      // remove last separator
      if (buf.length() > 0) {
        // Drops the trailing separator added by the loop; with exactly two tokens the buffer stays
        // empty and the expression is "".
        buf.setLength(buf.length() - 1);
      }

      this.variableAttrExpr = buf.toString();
    }
    else if (tokenCount == 1) { // primitive variable type.
      this.type = PRIMITIVE_VARIABLE_TYPE;
      this.variableName = new AttributeNode(tokens.nextToken());
    }
    else {
      throw new RuntimeException("Node Value " + nodeValue
          + " is not a valid process variable parameter");
    }
  }

  /**
   * Sets the processParameterName property based on the passed in nodeValue
   * @param nodeValue
   */
  private void setProcessParameterParams(String nodeValue) {

    // Exactly one segment is accepted, so "/Process Parameters/a/b" fails.
    StringTokenizer tokens = new StringTokenizer(nodeValue,
        getSeparator());
    if (tokens.countTokens() == 1) {
      this.type = PROCESS_PARAMETERS_TYPE;
      this.processParameterName = tokens.nextToken();
    }
    else {
      throw new RuntimeException("Node Value " + nodeValue
          + " is not a valid process parameter");
    }
  }

  private static final Pattern workItemData = Pattern.compile(
      "(/workitem\\[(?:.*)\\]/(?:.*))");

  /**
   * Sets the instance property workItemNode
   * @param nodeValue :
   */
  private void setExecutionDataTypeParams(String nodeValue) {

    Matcher m;
    // A "/workitem[...]/attr" segment anywhere in the execution data path selects the work item
    // form; everything else must be a two-part substitution token.
    if ((m = workItemData.matcher(nodeValue)).find()) {
      this.type = EXECUTION_DATA_WORKITEM_TYPE;
      this.workItemNode = new WorkItemNode(m.group(1));
    }
    // have to do set execution node, if not a
    // workitem node
    else {
      setExecutionDataNode(nodeValue);
    }

  }

  /**
   * Sets the paramSubstToken, type properties
   * @param nodeValue
   */
  private void setExecutionDataNode(String nodeValue) {
    // the tokens are joined with "." to form paramSubstToken
    this.type = RUNTIME_SUBST_TYPE;
    StringTokenizer tokens = new StringTokenizer(nodeValue,
        getSeparator());
    // Exactly two segments are required, so "/a/b" becomes "a.b"; the loop below therefore always
    // builds a non-null result.
    if (tokens.countTokens() != 2) {
      throw new RuntimeException("Node Value " + nodeValue
          + " is not a valid substitution parameter");
    }
    StringBuffer result = null;

    while (tokens.hasMoreTokens()) {
      String tok = tokens.nextToken();
      if (result == null) {
        result = new StringBuffer(tok);
      }
      else {
        result.append(".");
        result.append(tok);
      }
    }

    this.paramSubstToken = (result != null) ? result.toString() : "";
  }

  /**
   * Returns the value of persistentObjectNode property
   */
  public PersistentObjectNode getPersistentObjectNode() {
    return this.persistentObjectNode;
  }

  /**
   * Returns the value of constValue property
   */
  public String getConstantValue() {
    return this.constValue;
  }

  /**
   * Returns the value of paramSubstToken property
   */
  public String getParamSubstToken() {
    return this.paramSubstToken;
  }

  /**
   * Returns the value of workItemNode property
   */
  public WorkItemNode getWorkItemNode() {
    return this.workItemNode;
  }

  /**
   * Returns the value of variableName property
   */
  public String getVariableName() {
    // Throws NullPointerException unless the node is a primitive or SDT variable, since only those
    // set variableName.
    return variableName.getAttrName();
  }

  /**
   * Returns the value of processParameterName property
   */
  public String getProcessParameterName() {
    return this.processParameterName;
  }

  /**
   * Returns the value of variableAttrExpr property
   */
  public String getVariableAttrExpr() {
    return this.variableAttrExpr;
  }

  /**
   * Returns the value of variableSdtName property
   */
  public String getVariableSdtName() {
    return this.variableSdtName;
  }

  /**
   * Returns true if type property value is equals to PRIMITIVE_VARIABLE_TYPE
   */
  public boolean isPrimitiveVariableType() {
    return (this.type == PRIMITIVE_VARIABLE_TYPE);
  }

  /**
   * Returns true if variableName property contains repeating else false
   */
  public boolean isPrimitiveRepeatingVariableType() {
    return (isPrimitiveVariableType() && this.variableName.containsRepeating());
  }

  /**
   * Returns the value of indexNode property
   */
  public IndexNode getVariableIndex() {
    // Same precondition as getVariableName: valid only for variable nodes.
    return this.variableName.getIndexNode();
  }

  /**
   * Returns the true if type property value is equals to SDT_VARIABLE_TYPE
   */
  public boolean isVariableOfTypeSDT() {
    return (this.type == SDT_VARIABLE_TYPE);
  }

  /**
   * Returns true if type property value is equals to PROCESS_PARAMETERS_TYPE
   */
  public boolean isProcessParameterType() {
    return (this.type == PROCESS_PARAMETERS_TYPE);
  }

  /**
   * Returns true if type property value is equals to PERSISTENT_OBJECT
   */
  public boolean isPersistentObjectType() {
    return (this.type == PERSISTENT_OBJECT);
  }

  /**
   * Returns true if type property value is equals to RUNTIME_SUBST_TYPE
   */
  public boolean isRuntimeSubstitutionType() {
    return (this.type == RUNTIME_SUBST_TYPE);
  }

  /**
   * Returns true if type property value is equals to EXECUTION_DATA_WORKITEM_TYPE
   */
  public boolean isExecutionDataWorkitemType() {
    return (this.type == EXECUTION_DATA_WORKITEM_TYPE);
  }

  /**
   * Returns true if type property value is equals to CONSTANT_TYPE
   */
  public boolean isConstantType(){
    return (this.type == CONSTANT_TYPE);
  }

  /**
   * Returns true if type property value is equals to EXEC_CONTEXT_GET_EXECUTION_DATA
   */
  public boolean isExecutionDataNodeNameType () {
    return this.type == EXEC_CONTEXT_GET_EXECUTION_DATA;
  }

  public boolean isApplicationParameterType () {
    return this.type == APP_PARAMETERS_TYPE;
  }

  /**
   * Returns the value of execDataNodeName property
   */
  public String getExecDataNodeName() {
    return this.execDataNodeName;
  }
  public String getAppParamName() {
     return this.appParamName;
   }
   public String getAppParamNamespace() {
     return this.appParamNamespace;
   }

  public String toString() {
    return this.dataNode;
  }
}
