package com.emc.xcp.builder.expr.internal;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;

/**
 * CommonTree subclass adding no behaviour; created from tokens by MyNodeAdaptor.
 */
public class MyTreeNode extends CommonTree {
	
	public MyTreeNode(Token t) {
		super(t);
	}

}
