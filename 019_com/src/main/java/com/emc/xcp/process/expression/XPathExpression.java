/*
 * Wraps a single XPath condition and renders it as text; the condition is built from a schema
 * type, alias, XPath text, relational operator and comparison value. The Builder collects these
 * parts and hands them, with the operator reduced to its int code, to an XPathCondition,
 * optionally together with process data. The expression itself holds only that condition and an
 * optional conditional operator, which is used as a text prefix.
 */
package com.emc.xcp.process.expression;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.operator.ConditionalOperator;
import com.emc.xcp.process.expression.operator.RelationalOperator;
import com.emc.xcp.process.expression.wrapper.XPathCondition;

public class XPathExpression implements Expression {
	
	private ConditionalOperator conditionalOperator;
	private XPathCondition xPathCondition = null;

	/**
	 * The process data is not used; the result equals toString().
	 */
	public String toString(ProcessData processData) throws Exception {
		return toString();
	}

	public static class Builder {
		private RelationalOperator relationalOperator = null ;
		private String schemaType;
		private String aliasName;
		private String xPathExpression;
		private String value;

		public Builder setSchemaType(String schemaType) {
			this.schemaType = schemaType;
			return this;
		}

		public Builder setAliasName(String aliasName) {
			this.aliasName = aliasName;
			return this;
		}

		public Builder setRelationalOperator(RelationalOperator relationalOperator) {
			this.relationalOperator = relationalOperator;
			return this;
		}

		public Builder setXPathExpression(String xPathExpression) {
			this.xPathExpression = xPathExpression;
			return this;
		}

		public Builder setValue(String value) {
			this.value = value;
			return this;
		}

		public XPathExpression build() throws Exception {
			return new XPathExpression(getXPathCondition());
		}

		/**
		 * Passes the operator as its int code, for example EQ as 11, so setRelationalOperator must
		 * be called before either build method.
		 */
		private XPathCondition getXPathCondition() {
			return new XPathCondition(this.schemaType, this.aliasName, this.xPathExpression, this.relationalOperator.getIntValue(), this.value);
		}

		private XPathCondition getXPathCondition(ProcessData processData) {
			return new XPathCondition(processData, this.schemaType, this.aliasName, this.xPathExpression, this.relationalOperator.getIntValue(), this.value);
		}

		public XPathExpression build(ProcessData processData) {
			return new XPathExpression(getXPathCondition(processData));
		}
	}

	public XPathExpression(XPathCondition xPathCondition) {
		this.xPathCondition = xPathCondition;
	}

	public XPathCondition getCondition() {
		return this.xPathCondition;
	}

	public ConditionalOperator getConditionalOperator() {
		return this.conditionalOperator;
	}

	/**
	 * Gives, for example, AND XPATH{...} when a conditional operator is present, otherwise just
	 * XPATH{...} around the condition's own text. Any Throwable while rendering falls back to
	 * Object's default string.
	 */
	public String toString() {
		try {
			StringBuilder expressionStr = new StringBuilder();
			if (this.conditionalOperator != null) {
				expressionStr.append(getConditionalOperator()).append(" ");
			}
			expressionStr.append("XPATH{").append(getCondition().toString()).append("}");
			return expressionStr.toString();
		} catch (Throwable e) {
			return super.toString();
		}
	}
}
