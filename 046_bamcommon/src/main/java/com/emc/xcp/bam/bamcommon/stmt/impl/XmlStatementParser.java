/*
 * Turns one statements XML document into BeanStatementsInfo objects keyed by the root element's
 * package attribute, then ".", then each bean's name. For every bean element it reads the var
 * values first, then resolves stmt, dyn_stmt and stmtgrp/stmt_item values, replacing ${name}
 * placeholders with those vars. Any value is taken from a value attribute or else from the
 * element's text, and a nested dialect element whose type matches the parser's dialect overrides
 * both. Variable values are not substituted into one another.
 */
package com.emc.xcp.bam.bamcommon.stmt.impl;

import com.emc.xcp.bam.bamcommon.dialects.DbDialect;
import com.emc.xcp.bam.bamcommon.stmt.BeanStatementsInfo;
import com.emc.xcp.bam.bamcommon.stmt.SimpleEditableStatement;
import com.emc.xcp.bam.bamcommon.utils.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Parse a specific configuration file from the configured Configuration folder
 * in the spring Context.
 * The configuration file is an XML file that holds all information related to the statements.
 * we parse the information and initialize the {@link BeanStatementsInfo} that holds all the
 * statements and resolving the variables in all statements
 */
public class XmlStatementParser {
    private static final String SQL_ATT_PACKAGE = "package";

    private static final String BEAN_TAG = "bean";
    private static final String BEAN_ATT_NAME = "name";

    private static final String VAR_TAG = "var";
    private static final String VAR_ATT_NAME = "name";
    private static final String VAR_ATT_VALUE = "value";

    private static final String DIALECT_TAG = "dialect";
    private static final String DIALECT_ATT_TYPE = "type";
    private static final String DIALECT_ATT_VALUE = "value";

    private static final String STMT_TAG = "stmt";
    private static final String STMT_ATT_NAME = "name";
    private static final String STMT_ATT_VALUE = "value";

    private static final String STMT_GRP_TAG = "stmtgrp";
    private static final String STMT_GRP_ATT_NAME = "name";

    private static final String STMT_ITEM_TAG = "stmt_item";
    private static final String STMT_ITEM_ATT_VALUE = "value";

    private static final String DYN_STMT_TAG = "dyn_stmt";
    private static final String DYN_STMT_ATT_NAME = "name";
    private static final String DYN_STMT_ATT_VALUE = "value";

    private final DbDialect dialect;

    public XmlStatementParser(DbDialect dialect) {
        this.dialect = dialect;
    }

    public  Map<String,BeanStatementsInfo> parseStatementXml(String xmlContent) {
        Map<String, BeanStatementsInfo> beanStatementsInfoMap = new HashMap<String, BeanStatementsInfo>();
        Document doc = XmlUtils.loadDocument(xmlContent);

        Element rootElement = doc.getRootElement();

        // With no package attribute the string concatenation below makes every key begin with
        // "null.".
        String packageName = rootElement.attributeValue(SQL_ATT_PACKAGE);

        // dom4j's elements(name) returns only direct children, so bean elements must sit right
        // under the root.
        List<Element> beansElements = rootElement.elements(BEAN_TAG);
        for (Element beanElement : beansElements) {
            String beanName = beanElement.attributeValue(BEAN_ATT_NAME);

            // Variables are read first because all three statement kinds below substitute them.
            Map<String, String> varMap = getBeanVaribles(beanElement);

            Map<String, String> stmtMap  = getBeanStaticStatement(beanElement, varMap);

            Map<String,String> dynStmtMap = getDynamicStatements(beanElement,varMap);

            Map<String,List<String>> groupStatement = getBeanGroupStatement(beanElement,varMap);

            BeanStatementsInfo beanStatementsInfo = createBeanStatementInfo(beanName, varMap, stmtMap, dynStmtMap,groupStatement);

            // Two beans with the same name in one document leave only the later one in the map.
            beanStatementsInfoMap.put(packageName+"."+beanName,beanStatementsInfo);
        }

        return beanStatementsInfoMap;
    }

    private BeanStatementsInfo createBeanStatementInfo(String beanName, Map<String, String> varMap, Map<String, String> stmtMap, Map<String, String> dynStmtMap,Map<String,List<String>> groupStatement) {
        BeanStatementsInfo beanStatementsInfo = new BeanStatementsInfo(beanName);
        beanStatementsInfo.setVariables(varMap);
        beanStatementsInfo.setStaticStatements(stmtMap);
        beanStatementsInfo.setDynamicStatements(dynStmtMap);
        beanStatementsInfo.setGroupStmts(groupStatement);
        return beanStatementsInfo;
    }

    /**
     * Vars are substituted at parse time; placeholders with no matching var survive for runtime
     * filling, so with var tbl=Folder, "select * from ${tbl} where a=${v}" is stored as "select *
     * from Folder where a=${v}".
     */
    private Map<String, String> getDynamicStatements(Element beanElement,Map<String,String> varMap) {
        Map<String, String> dynStmtMap = new HashMap<String, String>();
        List<Element> dynStmtsElements = beanElement.elements(DYN_STMT_TAG);
        for (Element dynStmtElement : dynStmtsElements) {
            String dynStmtName = dynStmtElement.attributeValue(DYN_STMT_ATT_NAME);
            String dynStmtValue = getValue(dynStmtElement, DYN_STMT_ATT_VALUE);
            SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(arrangeStatement(dynStmtValue));
            simpleEditableStatement.setVarsMap(varMap);
            // A repeated dyn_stmt name keeps only the last value.
            dynStmtMap.put(dynStmtName,simpleEditableStatement.getEditedStatement());
        }
        return dynStmtMap;
    }

    private Map<String, String> getBeanStaticStatement(Element beanElement, Map<String, String> varMap) {
        Map<String, String> stmtMap = new HashMap<String, String>();
        List<Element> stmtsElements = beanElement.elements(STMT_TAG);
        for (Element stmtElement : stmtsElements) {
            String stmtName = stmtElement.attributeValue(STMT_ATT_NAME);
            String stmtValue = getValue(stmtElement, STMT_ATT_VALUE);
            stmtValue = arrangeStatement(stmtValue);
            SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(stmtValue);
            simpleEditableStatement.setVarsMap(varMap);
            stmtValue =  simpleEditableStatement.getEditedStatement();
            stmtMap.put(stmtName,stmtValue);
        }
        return stmtMap;
    }

    private Map<String, List<String>> getBeanGroupStatement(Element beanElement, Map<String, String> varMap) {
        Map<String, List<String>> stmtMap = new HashMap<String, List<String>>();
        List<Element> stmtsElements = beanElement.elements(STMT_GRP_TAG);
        for (Element stmtGrpElement : stmtsElements) {
            String stmtGrpName = stmtGrpElement.attributeValue(STMT_GRP_ATT_NAME);

            // Items keep their document order, which is the order callers receive in the group's
            // list.
            List<Element> stmtItemElements = stmtGrpElement.elements(STMT_ITEM_TAG);
            //pre heat the list
            List<String> stmtsItems = new ArrayList<String>(stmtItemElements.size());
            for (Element stmtItemElement : stmtItemElements) {
                String stmtValue = getValue(stmtItemElement, STMT_ITEM_ATT_VALUE);
                stmtValue = arrangeStatement(stmtValue);
                SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(stmtValue);
                simpleEditableStatement.setVarsMap(varMap);
                stmtValue =  simpleEditableStatement.getEditedStatement();
                stmtsItems.add(stmtValue);
            }
            stmtMap.put(stmtGrpName,stmtsItems);
        }
        return stmtMap;
    }

    private Map<String, String> getBeanVaribles(Element beanElement) {
        Map<String, String> varMap = new HashMap<String, String>();
        List<Element> varsElements = beanElement.elements(VAR_TAG);
        for (Element varElement : varsElements) {
             String varName = varElement.attributeValue(VAR_ATT_NAME);
             String varValue = getValue(varElement, VAR_ATT_VALUE);
             // Only the value is trimmed; the name is used as written in the name attribute.
             varMap.put(varName,varValue.trim());
        }
        return varMap;
    }

    private String arrangeStatement(String stmtValue) {
        return stmtValue.trim();
    }

    /**
     * For example, stmt value="A" with a nested dialect element whose type matches this parser's
     * dialect and whose value is "B" yields "B"; with no matching dialect it yields "A".
     */
    private String getValue(Element varElement, String attName) {
        String val = getValueFromAttributeFirst(varElement, attName);
        String dialectVal = getValueFromDialects(varElement);
        if (dialectVal != null) {
           val = dialectVal;
        }
        return val;
    }


    private String getValueFromDialects(Element varElement) {
        String val = null;
        List<Element> dialectsElements = varElement.elements(DIALECT_TAG);
        if (!dialectsElements.isEmpty()) {
            for (Element dialectElement : dialectsElements) {
               String dialectType = dialectElement.attributeValue(DIALECT_ATT_TYPE);
               // Type names are turned into DbDialect constants and compared by identity, and the
               // loop stops at the first match, so later entries for the same dialect are ignored.
               if (DbDialect.valueOfByName( dialectType) == dialect) {
                   val =getValueFromAttributeFirst(dialectElement,DIALECT_ATT_VALUE);
                    break;
               }
            }
        }
        return val;
    }

    /**
     * The attribute wins when present; only when it is absent is the element's text used, which
     * lets long SQL be written as element content.
     */
    private String getValueFromAttributeFirst(Element element, String attName) {
        String val = element.attributeValue(attName);
        if (val == null) {
            //if null then the element contains just a string that is assigned to the element
            val = element.getData().toString();
        }
        return val;
    }
}
