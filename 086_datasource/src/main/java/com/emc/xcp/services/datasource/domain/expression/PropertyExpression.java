package com.emc.xcp.services.datasource.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * PropertyExpression provides information about the basic characteristics of
 * the object property the expression is being applied to.
 *
 * The specific implementation need to use the information provided by this
 * class (such as data type, of case sensitivity, etc) so that the search will
 * be completed within the boundaries of the information provided by this class.
 *
 */
public abstract class PropertyExpression extends Expression {

	/**
	 * The data type starts as null here; the concrete subclasses set it to STRING in their
	 * constructors.
	 */
	private PropertyDataType dataType;
	private boolean isRepeated;
	private boolean isCaseSensitive;
	private boolean isFuzzy;

	public boolean isFuzzy() {
		return isFuzzy;
	}

	public void setFuzzy(final boolean fuzzy) {
		isFuzzy = fuzzy;
	}

	public PropertyDataType getDataType() {
		return dataType;
	}

	public void setDataType(final PropertyDataType dataType) {
		this.dataType = dataType;
	}

	public boolean isRepeated() {
		return isRepeated;
	}

	public void setRepeated(final boolean repeated) {
		isRepeated = repeated;
	}

	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}

	public void setCaseSensitive(final boolean caseSensitive) {
		isCaseSensitive = caseSensitive;
	}

	/**
	 * This does nothing, so a subclass that does not override it is skipped by every visitor.
	 */
	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		// Nothing to do. Not abstract so subclasses need not implement
	}

	@Override
	public boolean equals(final Object obj) {
		if ((obj != null) && (obj instanceof PropertyExpression)) {
			final PropertyExpression expr = (PropertyExpression) obj;

			// The fuzzy flag is left out, so two expressions that differ only in fuzziness compare
			// as equal.
			return new EqualsBuilder().append(dataType, expr.dataType).
					append(isCaseSensitive, expr.isCaseSensitive).append(isRepeated, expr.isRepeated).isEquals();
		}

		return false;
	}
}
