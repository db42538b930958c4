/*
 * Holds a named transition condition with its output port names and its expression container.
 * Equality and hashing use the name alone, so two conditions with the same name but different
 * ports or expressions compare equal and collide in hash-based collections.
 */
package com.emc.xcp.process.expression.transition;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.process.expression.ExpressionContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Condition {
	private String name;
	private List<String> outputPorts;
	private ExpressionContainer expression;

	public Condition(String name) {
		// The empty list is copied into a new ArrayList by the private constructor, so addPort can
		// still append to a condition built this way.
		this(name, Collections.EMPTY_LIST);
	}

	private Condition(String name, List<String> outputPorts) {
		// This guard runs only when assertions are enabled with -ea; otherwise a null list fails
		// when the ArrayList copy is made.
		assert outputPorts != null : "Output ports cannot be empty";
		this.name = name;
		this.outputPorts = new ArrayList(outputPorts);
	}

	public Condition(String name, List<String> outputPorts, ExpressionContainer expressions) {
		this(name, outputPorts);
		setExpression(expressions);
	}

	public String getName() {
		return this.name;
	}

	public List<String> getOutputPorts() {
		// Callers get a read-only view; ports can be added only through addPort.
		return Collections.unmodifiableList(this.outputPorts);
	}

	public ExpressionContainer getExpression() {
		// The field stays null for conditions built with only a name, so this returns a new empty
		// container on each call; changes made to that container are not kept.
		return this.expression != null ? this.expression : new ExpressionContainer();
	}

	public boolean isAnyExpressionPredicateStyle() {
		return getExpression().containsXPathCondition();
	}

	public void setExpression(ExpressionContainer expression) {
		if (expression == null)
			this.expression = new ExpressionContainer();
		else
			this.expression = expression;
	}

	public void addPort(String port) {
		assert (!StringUtils.isEmpty(port)) : "Port name cannot be empty";
		this.outputPorts.add(port);
	}

	public boolean equals(Object that) {
		if (that == this)
			return true;
		if (!(that instanceof Condition))
			return false;
		Condition thatCondition = (Condition) that;
		return thatCondition.getName().equals(getName());
	}

	public int hashCode() {
		return getName().hashCode();
	}
}
