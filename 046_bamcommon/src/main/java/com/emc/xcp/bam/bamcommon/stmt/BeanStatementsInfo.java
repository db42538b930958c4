package com.emc.xcp.bam.bamcommon.stmt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hols a map of all statements and variables that belongs to one Bean.
 * Each Bean can have some queries and some variables defined in it.
 */
public class BeanStatementsInfo {

    /**
     * Contains variables name : value
     * e.g
     * @{summet : value}
     */
    private Map<String, String> variables;

    /**
     * A Map that contains the name of the statement and the statement itself as value.
     * the name of the statement is used to identify the statement.
     * the name of the statement is the same as the method in the bean
     *
     */
    private Map<String, String> staticStatements;

    /**
     * Group name mapped to its ordered list of statements, each already resolved against the bean
     * variables. Unlike the other maps, it is stored as given, not copied.
     */
    private Map<String, List<String>> groupStatement;

    /**
     * A map that contains dynamic statement like => "with in" queries.
     * contains name of statement and statement itself containing variable place holders
     * this map contains the statement with namd variables replaced.
     */
    private Map<String, String> dynamicStatements;

    /**
     * Holds the short bean name from the XML. The resolver's lookup key is the package-qualified
     * name, not this one.
     */
    private final String beanName;

    public BeanStatementsInfo(String beanName) {
        this.beanName = beanName;
    }

    public Map<String, String> getStaticStatements() {
        return staticStatements;
    }

    /**
     * Copies the map, so later changes to the caller's map are not seen here. A null argument
     * throws NullPointerException.
     */
    public void setStaticStatements(Map<String, String> staticStatements) {
        this.staticStatements = new HashMap<String, String>(staticStatements);
    }

    public Map<String, String> getDynamicStatements() {
        return dynamicStatements;
    }

    /**
     * Kept by reference, not copied, unlike static statements and variables.
     */
    public void setDynamicStatements(Map<String, String> dynamicStatements) {
        this.dynamicStatements = dynamicStatements;
    }

    public Map<String, String> getVariables() {
        return variables;
    }

    /**
     * Copies the map like the static statements, so a null argument throws NullPointerException.
     */
    public void setVariables(Map<String, String> variables) {
        this.variables = new HashMap<String, String>(variables);
    }

    public String getBeanName() {
        return beanName;
    }

    public void setGroupStmts(Map<String, List<String>> groupStatement) {
        this.groupStatement = groupStatement;
    }

    /**
     * Returns the live map; callers that change it change this bean's groups.
     */
    public Map<String, List<String>> getGroupStatements() {
        return groupStatement;
    }

    @Override
    public String toString() {
        // Group statements are left out of this text.
        return "name: " + beanName + "\n" +
                "variables:\n" + variables + "\n" +
                "static stmts:\n" + staticStatements + "\n" +
                "dynamic stmts:\n" + dynamicStatements;
    }


}
