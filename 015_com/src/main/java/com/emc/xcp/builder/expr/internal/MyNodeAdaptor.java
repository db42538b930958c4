package com.emc.xcp.builder.expr.internal;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTreeAdaptor;

/**
 * Makes ANTLR tree construction wrap each token in a MyTreeNode rather than a plain CommonTree.
 */
public class MyNodeAdaptor extends CommonTreeAdaptor {

	public MyNodeAdaptor() {
		super();
	}

	@Override
	public Object create(Token payload) {
		return new MyTreeNode(payload);
	}
}
