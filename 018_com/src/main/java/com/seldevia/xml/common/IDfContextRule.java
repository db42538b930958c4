package com.seldevia.xml.common;

/**
 * Restricts a selection pattern to elements under a parent or an ancestor pattern.
 */
public interface IDfContextRule
{
	/**
	 * Either pattern may restrict the selection: the direct parent or any element further up.
	 */
	public IDfElementSelectionPattern getParent();

	public IDfElementSelectionPattern getAncestor();
}
