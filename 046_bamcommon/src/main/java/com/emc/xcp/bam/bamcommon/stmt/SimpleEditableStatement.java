package com.emc.xcp.bam.bamcommon.stmt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.springframework.util.Assert;

/**
 * Simple Editable statement that allows you to replace the some named variables and some unnamed variables.
 * you extract the statement and view the statement changes,
 * this class is used to support dynamic statements that contains replaceable variables.
 * in out case the statements looks like that :
 *      select * from Folder where title like ${test}
 *
 * you can replace the named "test" variable or replace an unnamed variable by putting the value.
 */
public class SimpleEditableStatement {

    /**
     * Each unnamed value replaces the first remaining "?" in the statement, so values fill in left
     * to right.
     */
    public static final String DEFAULT_UNNAMED_PARAM_SYMBOL ="?";

    /**
     * Set by every mutator so the next getEditedStatement rebuilds the text instead of returning
     * the cached result.
     */
    private boolean isEdited;

    private String canonicalStatement;

    private String editedStatement;

    /**
     * used to hold unnamed variables
     */
    private ArrayList<String> unnamedVariablesList;

    /**
     * used to hold named variables
     */
    private Map<String, String> namedVariablesMap;

    public SimpleEditableStatement(String canonicalStatement) {
        this.canonicalStatement = canonicalStatement;
    }

    public void addUnnamedVar(String value) {
        if (unnamedVariablesList == null) {
            unnamedVariablesList = new ArrayList<String>();
        }
        unnamedVariablesList.add(value);
        isEdited = true;
    }

    /**
     * Only replaces a slot that addUnnamedVar already created, and the assertion enforces this. A
     * negative index passes the assertion but fails in the list's own set.
     */
    public void setUnnamedVar(int index, String value) {
        Assert.isTrue(unnamedVariablesList != null && index < unnamedVariablesList.size());
        unnamedVariablesList.set(index, value);
        isEdited = true;
    }

    public void setNamedVars(String name, String value) {
        if (namedVariablesMap == null) {
            namedVariablesMap = new HashMap<String, String>();
        }
        namedVariablesMap.put(name, value);
        isEdited = true;
    }

    /**
     * Replaces all earlier named variables rather than merging with them. A null map throws
     * NullPointerException.
     */
    public void setVarsMap(Map<String, String> variablesMap) {
        namedVariablesMap = new HashMap<String, String>(variablesMap);
        isEdited = true;
    }

    public String getCanonicalStatement() {
        return canonicalStatement;
    }

    /**
     * Builds the edited text lazily and caches it until the next mutator call.
     */
    public String getEditedStatement() {
        if (doesNeedToEditStatement()) {
            editStatement();
        }
        return editedStatement;
    }

    private boolean doesNeedToEditStatement() {
        return (isEdited || editedStatement == null);
    }


    /**
     * Named variables are substituted before unnamed ones. A named value that contains "?" is
     * therefore then consumed as an unnamed slot.
     */
    private void editStatement() {
        String temp = canonicalStatement;
        if (namedVariablesMap != null) {
            Set<Map.Entry<String, String>> entrySet = namedVariablesMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // The key is placed into a regex pattern and the value is quoted as a literal
                // replacement. Regex metacharacters in a key change the result or throw.
                temp = temp.replaceAll(wrapAsVariable(key), Matcher.quoteReplacement(value));
            }
        }
        StringBuilder sb = new StringBuilder(temp);
        if (unnamedVariablesList != null) {
            int size = unnamedVariablesList.size();
            for (int i = 0; i < size; i++) {
                // Each call takes the first "?" left in the buffer, including any "?" that an
                // earlier value inserted. If no "?" remains, indexOf returns -1 and replace
                // throws.
                int indexOf = sb.indexOf(DEFAULT_UNNAMED_PARAM_SYMBOL);
                sb.replace(indexOf, indexOf + 1, unnamedVariablesList.get(i));
            }
        }
        editedStatement = sb.toString();
        // After this, repeated reads return the cached text until the statement is edited again.
        isEdited = false;
    }

    private String wrapAsVariable(String key) {
        return "\\$\\{" + key + "\\}";
    }

    @Override
    public String toString() {
        return getEditedStatement();
    }
}
