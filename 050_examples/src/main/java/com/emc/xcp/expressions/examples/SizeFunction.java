/*
 * Exposes List.size as the List-category function size; a null list throws NullPointerException.
 */
package com.emc.xcp.expressions.examples;

import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;

import java.util.List;

public class SizeFunction implements FunctionClass {
    @XcpFunction(category = "List")
    public static int size(List<?> list) {
        return list.size();
    }
}
