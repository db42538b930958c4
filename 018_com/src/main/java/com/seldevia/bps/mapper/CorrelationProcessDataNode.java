/*
 * Splits a "/Correlation Sets/<set>/..." path into the set name and a ProcessDataNode built from
 * the same path with the correlation prefix swapped for "/Process Data". For example,
 * "/Correlation Sets/order/id" gives set "order" and a node for "/Process Data/id".
 */
package com.seldevia.bps.mapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CorrelationProcessDataNode {
    private static final Pattern correlationPattern =
            Pattern.compile("^/Correlation Sets/([^/]*)/");


    private String correlationSet;
    private ProcessDataNode node;

    public CorrelationProcessDataNode(String nodeValue) {
         Matcher matcher = correlationPattern.matcher(nodeValue);
         if (matcher.find() && matcher.groupCount() == 1) {
            correlationSet = matcher.group(1);
         }
        // String.replace swaps every occurrence of the prefix text, not just the leading one.
        nodeValue = nodeValue.replace("/Correlation Sets/" + correlationSet, "/" + Constants.PROCESSDATA);
        node = new ProcessDataNode(nodeValue);
    }

    public static boolean isCorrelationProcessDataNode(String nodeValue) {
        return correlationPattern.matcher(nodeValue).find();
    }

    public String getCorrelationSet() {
        return correlationSet;
    }

    public ProcessDataNode getNode() {
        return node;
    }
}
