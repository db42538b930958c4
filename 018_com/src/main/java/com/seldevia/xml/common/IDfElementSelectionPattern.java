package com.seldevia.xml.common;

/**
 * Selects the elements a rule or a variable applies to.
 */
public interface IDfElementSelectionPattern
{
	public IDfElement getElement();

	public IDfContextRule getContextRule();

	public void setContextRule(IDfContextRule contextRule);

	public IDfOccurrenceRule getOccurrenceRule();

	/**
	 * Attribute tests narrow the elements chosen by getElement and the context rule.
	 */
	public IDfAttributeEqualityTest[] getAttrs();

	public IDfAttributeExistingTest[] getAttrsExistTest();
}
