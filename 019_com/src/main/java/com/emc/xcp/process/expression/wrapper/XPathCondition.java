/*
 * A condition that applies an XPath expression to a schema-typed alias and compares the result
 * with a string value under a relational operator code. The expression and value are XML-unescaped
 * when the object is built and escaped again by toString, so the getters return plain text while
 * the string form keeps every field inside double quotes.
 */
package com.emc.xcp.process.expression.wrapper;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.AliasType;
import com.emc.xcp.process.expression.operator.RelationalOperator;

import org.apache.commons.lang.StringEscapeUtils;

public class XPathCondition {

	private String schemaType;
	private String aliasName;
	private String xPathExpression;
	private int relationalOperator;
	private String value;
	private AliasType aliasType;

	/**
	 * processData must be non-null. The alias is typed PACKAGE only when the process data holds a
	 * package under that name; otherwise it stays UNKNOWN.
	 */
	public XPathCondition(ProcessData processData, String schemaType, String aliasName, String xPathExpression,
			int relationalOperator, String value) {
		this(schemaType, aliasName, xPathExpression, relationalOperator, value);
		this.aliasType = (processData.getPackage(aliasName) != null ? AliasType.PACKAGE : AliasType.UNKNOWN);
	}

	public XPathCondition(String schemaType, String aliasName, String xPathExpression, int relationalOperator,
			String value) {
		this.schemaType = schemaType;
		this.aliasName = aliasName;
		this.aliasType = AliasType.UNKNOWN;
		// Unescaping means an input such as "a &lt; b" is stored as "a < b".
		this.xPathExpression = decode(xPathExpression);
		this.relationalOperator = relationalOperator;
		this.value = decode(value);
	}

	public String getSchemaType() {
		return this.schemaType;
	}

	public String getXPathExpression() {
		return this.xPathExpression;
	}

	public String getValue() {
		return this.value;
	}

	public String getAliasName() {
		return this.aliasName;
	}

	public AliasType getAliasType() {
		return this.aliasType;
	}

	public int getRelationalOperator() {
		return this.relationalOperator;
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Produces "schema" "alias" "xpath" op "value". Escaping turns a double quote inside the
		// expression or value into &quot;, so it cannot end the quoted field early. The schema
		// type and alias name are written unescaped.
		builder.append("\"").append(this.schemaType).append("\"").append(" ").append("\"").append(this.aliasName)
				.append("\"").append(" ").append("\"").append(encode(this.xPathExpression)).append("\"").append(" ")
				.append(RelationalOperator.getRelationalOperator(this.relationalOperator).getSymbol()).append(" \"")
				.append(encode(this.value)).append("\"");

		return builder.toString();
	}

	private static String encode(String str) {
		return StringEscapeUtils.escapeXml(str);
	}

	private static String decode(String str) {
		return StringEscapeUtils.unescapeXml(str);
	}
}
