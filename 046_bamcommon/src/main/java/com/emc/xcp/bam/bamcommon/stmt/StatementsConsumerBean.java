/*
 * Gives its subclasses named SQL statements, statement groups and variables, all looked up by key
 * in maps that setSqlStatementsResolver copies in once from a resolver. The resolver is asked for
 * the subclass's fully qualified class name. Until that setter has run, or when the resolver has
 * nothing for that name, every map stays null and each getter throws NullPointerException. Dynamic
 * statements are filled on each call by a fresh SimpleEditableStatement, so no substitution state
 * is shared between calls or threads.
 */
package com.emc.xcp.bam.bamcommon.stmt;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;

/**
 *
 * Holds map of statements and vars.
 * all Beans that interact with the DB (e.g Daos) extends this helper class
 * In order to get all the statements and var that are associated with the dao
 *
 */
public abstract class StatementsConsumerBean {

    private static final Log log = LogFactory.getLog(StatementsConsumerBean.class);

    private Map<String,String> statementsMap;

    private Map<String,String> dynamicStatements;

    private Map<String,String> variables;

    private Map<String, List<String>> groupStatement;

    /**
     * Returns the list held by the resolved BeanStatementsInfo itself, or null for an unknown
     * group key.
     */
    protected List<String> getGroupStatements(String grpStmtKey){
        return groupStatement.get(grpStmtKey);
    }
    /**
     * Support named variables.
     *
     * @param stmtKey statement name
     * @param varMap variable map
     * @return statement according to provided variable map
     */
    protected String getDynamicStatement(String stmtKey,Map<String,String> varMap){
        // An unknown stmtKey gives a null canonical statement, which fails with
        // NullPointerException once getEditedStatement builds the edited text.
        SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(dynamicStatements.get(stmtKey));
        // Each ${name} placeholder with an entry in varMap is replaced by its value; placeholders
        // without an entry stay in the returned text unchanged.
        simpleEditableStatement.setVarsMap(varMap);
        return simpleEditableStatement.getEditedStatement();
    }

    protected String getDynamicStatement(String stmtKey, String[] keys, String[] values) {
        Assert.notNull(keys);
        Assert.notNull(values);
        // Keys and values pair up by index, so keys {"t"} and values {"Folder"} turn ${t} into
        // Folder.
        Assert.isTrue(keys.length  == values.length);
        SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(dynamicStatements.get(stmtKey));
        int len = keys.length;
        for (int i = 0; i < len; i++) {
            simpleEditableStatement.setNamedVars(keys[i],values[i]);
        }
        return simpleEditableStatement.getEditedStatement();
    }

    protected String getDynamicStatement(String stmtKey,String key,String value){
        SimpleEditableStatement simpleEditableStatement = new SimpleEditableStatement(dynamicStatements.get(stmtKey));
        simpleEditableStatement.setNamedVars(key,value);
        return simpleEditableStatement.getEditedStatement();
    }

    protected String getCanonicalDynamicStatement(String stmtKey){
        return dynamicStatements.get(stmtKey);
    }

    protected String getStaticStatement(String stmtKey){
        // Trimmed on every call; an unknown key throws NullPointerException here.
        return statementsMap.get(stmtKey).trim();
    }

    protected String getVariable(String varName){
        return variables.get(varName);
    }

    protected String getBeanName() {
        // This runtime class name must equal the key XmlStatementParser builds, package attribute
        // plus "." plus the bean name.
        return getClass().getName();
    }

    public  void setSqlStatementsResolver(SqlStatementsResolver sqlStatementsResolver){
        String beanName = getBeanName();
        BeanStatementsInfo beanStatementsInfo = sqlStatementsResolver.getBeanStatementsInfo(beanName);
        if(beanStatementsInfo != null){
            variables = beanStatementsInfo.getVariables();
            dynamicStatements = beanStatementsInfo.getDynamicStatements();
            statementsMap = beanStatementsInfo.getStaticStatements();
            groupStatement = beanStatementsInfo.getGroupStatements();
        }else {
            // A missing entry is only logged at debug level, so the fault shows up later as a
            // NullPointerException in a getter.
            log.debug("statements for bean ["+beanName+"] are missing");
        }
    }
}
