/*
 * Parses the text inside an attribute's brackets into either a positional index (a number, text
 * starting with LAST, or ALL) or a condition expression between dollar signs. MapperUtils decides
 * which positional form applies and what number it carries. Callers must check isConditional
 * first, because getIndexStr and getConditionExpr each throw for the other form.
 */
package com.seldevia.bps.mapper;

/**
 * This class represents an index value of a parsed index value
 */
public class IndexNode {
    private boolean conditional = false;
    private int index = 0;
    private String condition;
    private boolean isLast = false;
    private boolean isAll = false;
    private String nodeValueStr;

    public static final IndexNode FIRST_NODE = new IndexNode(0, false, false);

    /**
     * Input is trimmed first, so " 2 " gives index 2; "$x>1$" stores condition "x>1"; text that is
     * neither, such as "abc", throws.
     */
    public IndexNode(String nodeValue) {
        nodeValue = nodeValue.trim();
        nodeValueStr = nodeValue;
        if (MapperUtils.isIndexType(nodeValue)) {
            conditional = false;
            setupAttributeIndex(nodeValue);
        } else if (nodeValue.startsWith("$") && nodeValue.endsWith("$")) {
            condition = nodeValue.substring(1, nodeValue.length() - 1);
            conditional = true;
        } else {
            throw new RuntimeException("Invalid conditional node ");
        }
    }

    public static IndexNode firstIndexNode() {
        return new IndexNode(0, false, false);
    }

    /**
     * Nodes built this way leave nodeValueStr null, so toString returns null and a LAST node
     * returns null from getIndexStr.
     */
    public IndexNode(int index, boolean isLast, boolean isAll) {
        this.index = index;
        this.isLast = isLast;
        this.isAll = isAll;
    }

    private void setupAttributeIndex(String strIndex) {
        // LAST and ALL both get index -1 from MapperUtils.getIndex; only the two flags tell them
        // apart.
        isLast = MapperUtils.isLastIndex(strIndex);
        isAll = MapperUtils.isAllIndex(strIndex);
        index = MapperUtils.getIndex(strIndex);
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isAll() {
        return isAll;
    }

    public int getIndex() {
        return index;
    }

    public String getIndexStr() {
        if (!conditional) {
            if (isAll) {
                return "ALL";
            } else if (isLast) {
                // The original text is returned so any suffix after LAST, such as "LAST-1", is
                // kept.
                return this.nodeValueStr;
            }
            return Integer.toString(index);
        }
        throw new RuntimeException("cannot call this method for conditional index nodes");
    }

    public boolean isConditional() {
        return conditional;
    }

    public String getConditionExpr() {
        if (conditional) {
            return condition;
        }
        throw new RuntimeException("cannot call this method for non-conditional index nodes");
    }

    @Override
    public String toString() {
        return nodeValueStr;
    }
}
