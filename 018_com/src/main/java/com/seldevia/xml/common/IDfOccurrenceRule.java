package com.seldevia.xml.common;

/**
 * Restricts a selection pattern to the n-th occurrence of its element.
 */
public interface IDfOccurrenceRule
{
	/**
	 * The n of the n-th occurrence the pattern is restricted to.
	 */
	public int getPosition();
}
