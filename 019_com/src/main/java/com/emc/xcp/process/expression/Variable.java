/*
 * Represents a reference to process data made of an alias, an optional attribute and an optional
 * repeat index. It converts that reference between three forms: text such as order.items(2), a
 * DataLeafNode model object, and a primitive type id. The nested Builder fills its fields from
 * setters, from parsed text or from an existing leaf node, and the two build methods copy them
 * into an instance. build(ProcessData) also resolves the alias type against the process data.
 * RepeatFlag supplies the index value and RepeatToken the bracket style used when the text is
 * rendered back.
 */
package com.emc.xcp.process.expression;

import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.IndexType;
import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.model.processmodel.process.ProcessFactory;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.process.expression.operator.RepeatFlag;
import com.emc.xcp.process.expression.operator.RepeatToken;
import com.emc.xcp.process.expression.utils.ExpressionUtils;

public class Variable implements ExpressionNode {
	private String aliasName;
	private String attrName;
	private RepeatFlag repeatFlag;
	private RepeatToken repeatToken;
	/**
	 * UNKNOWN unless it is set on the builder or resolved from process data; getDataLeafNode reads
	 * it to decide whether to write the attribute.
	 */
	private AliasType aliasType;

	private Variable(Builder builder) {
		this.aliasName = builder.aliasName;
		this.attrName = builder.attributeName;
		// A builder can hand over null through setRepeatFlag, for example from
		// RepeatFlag.getRepeatFlag(int) with an unknown negative code. Null becomes NONE here and
		// a null token becomes round brackets, so rendering never dereferences null.
		this.repeatFlag = builder.repeatFlag == null ? RepeatFlag.NONE : builder.repeatFlag;
		this.repeatToken = builder.repeatToken == null ? RepeatToken.ROUND_BRACKET_STYLE : builder.repeatToken;
		this.aliasType = builder.aliasType;
	}

	private Variable(ProcessData processData, Builder builder) throws Exception {
		this(builder);
		// Runs after the delegating constructor, so the resolved type replaces whatever alias type
		// the builder carried.
		this.aliasType = AliasType.getAliasType(processData, this.aliasName);
	}

	public AliasType getAliasType() {
		return this.aliasType;
	}

	public String getAliasName() {
		return this.aliasName;
	}

	public String getAttrName() {
		return this.attrName;
	}

	public RepeatFlag getRepeatFlag() {
		return this.repeatFlag;
	}

	/**
	 * Looks up the attribute's model type and maps it onto a primitive type id; any type other
	 * than the five handled here raises a RuntimeException.
	 */
	public int getDataType(ProcessData processData) throws Exception {
		AttributeDataType type = ExpressionUtils.getAttributeType(processData, getAliasName(), getAttrName());
		if (type instanceof BooleanType) {
			return IDfPrimitiveType.BOOLEAN.getId();
		}
		if (type instanceof StringType) {
			return IDfPrimitiveType.STRING.getId();
		}
		if (type instanceof IntegerType) {
			return IDfPrimitiveType.INT.getId();
		}
		if (type instanceof FloatType) {
			return IDfPrimitiveType.FLOAT.getId();
		}
		if (type instanceof DateTimeType) {
			return IDfPrimitiveType.DATE.getId();
		}
		throw new RuntimeException("Unknown Type" + type.toString());
	}

	/**
	 * Builds the bracketed index suffix. NONE has an empty symbol and yields nothing. ANY with
	 * round brackets yields (ANY), or (-2) when the numeric code is requested. An absolute index 2
	 * yields (2) either way.
	 */
	private String getRepeatFlagAsStr(boolean useRepeatFlagCode) {
		String repeatFlagStr = this.repeatFlag.getSymbol();
		if (StringUtils.isEmpty(repeatFlagStr)) {
			return "";
		}
		if (useRepeatFlagCode) {
			return this.repeatToken.getStartBracket() + this.repeatFlag.getIntValue() + this.repeatToken.getEndBracket();
		}
		return this.repeatToken.getStartBracket() + repeatFlagStr + this.repeatToken.getEndBracket();
	}

	/**
	 * Creates a new model leaf node; for NONE the node gets index type NON_REPEATING and index -1.
	 */
	public DataLeafNode getDataLeafNode() {
		DataLeafNode leafNode = ProcessFactory.eINSTANCE.createDataLeafNode();
		leafNode.setDataItem(this.aliasName);
		// A simple variable has no attribute part, so the node's attribute stays unset even when
		// attrName holds a value.
		if (getAliasType() != AliasType.SIMPLE_VARIABLE) {
			leafNode.setAttribute(this.attrName);
		}
		leafNode.setAttributeIndexType(this.repeatFlag.getIndexType());
		leafNode.setAttributeIndex(this.repeatFlag.getIntValue());
		return leafNode;
	}

	/**
	 * Renders with the given storage name in place of the attribute name; for example, alias
	 * order, storage items and flag ANY give order.items(ANY).
	 */
	public String toString(String storageName, boolean useRepeatFlagCode) {
		return toString(getAliasName(), storageName, useRepeatFlagCode);
	}

	public String toString(String aliasName, String attrName, boolean useRepeatFlagCode) {
		if (!StringUtils.isEmpty(attrName)) {
			return aliasName + "." + attrName + getRepeatFlagAsStr(useRepeatFlagCode);
		}
		// Without an attribute the suffix follows the alias directly, as in x(ANY).
		return aliasName + getRepeatFlagAsStr(useRepeatFlagCode);
	}

	public String toString() {
		return toString(getAliasName(), getAttrName(), false);
	}

	public String toString(boolean useRepeatCode) {
		return toString(getAliasName(), getAttrName(), useRepeatCode);
	}

	public static class Builder {
		private String aliasName;
		private String attributeName;
		private RepeatFlag repeatFlag = RepeatFlag.NONE;
		private RepeatToken repeatToken = null;
		private AliasType aliasType = AliasType.UNKNOWN;

		public Builder setAliasName(String aliasName) {
			this.aliasName = aliasName;
			return this;
		}

		public Builder setAttributeName(String attributeName) {
			this.attributeName = attributeName;
			return this;
		}

		public Builder setRepeatFlag(RepeatFlag repeatFlag) {
			this.repeatFlag = repeatFlag;
			return this;
		}

		/**
		 * Negative codes other than the predefined ones resolve to null here, which the
		 * constructor later treats as NONE.
		 */
		public Builder setRepeatFlag(int attrIndex) {
			this.repeatFlag = RepeatFlag.getRepeatFlag(attrIndex);
			return this;
		}

		public Builder setRepeatFlag(String attrIndex) {
			this.repeatFlag = RepeatFlag.getRepeatFlag(attrIndex);
			return this;
		}

		public Builder setRepeatToken(RepeatToken repeatToken) {
			this.repeatToken = repeatToken;
			return this;
		}

		public Builder setAliasType(AliasType aliasType) {
			this.aliasType = aliasType;
			return this;
		}

		/**
		 * Reverses getDataLeafNode: an absolute index is looked up by its number, and any other
		 * index type by the index type's own value.
		 */
		public Builder setDataLeafNode(DataLeafNode dataLeafNode) {
			this.aliasName = dataLeafNode.getDataItem();
			this.attributeName = dataLeafNode.getAttribute();
			if (dataLeafNode.getAttributeIndexType() == IndexType.ABSOLUTE_INDEX) {
				this.repeatFlag = RepeatFlag.getRepeatFlag(dataLeafNode.getAttributeIndex());
			} else {
				this.repeatFlag = RepeatFlag.getRepeatFlag(dataLeafNode.getAttributeIndexType().getValue());
			}
			return this;
		}

		public Builder parsePerformer(String varToken) {
			String variable;

			// Strips one dollar sign from each end of a token such as $order.owner$. The length
			// check keeps $ and $$ from being cut to a reversed or empty range.
			if ((varToken.startsWith("$") && (varToken.endsWith("$")) && (varToken.length() >= 3))) {
				variable = varToken.substring(1, varToken.length() -1 );
				return parseString(variable);
			} else {
				return parseString(varToken);
			}
		}

		public Builder parseString(String variable) {
			// The assertion only runs with assertions enabled; otherwise an empty string goes on
			// to produce an empty alias.
			assert !StringUtils.isEmpty(variable) : "String cannot be null";
			String attributeName;
			// Only the text between the first and second dot is taken as the attribute; without a
			// dot, the whole string is the name that may carry the index.
			if (variable.contains(".")) {
				attributeName = variable.split("\\.")[1];
			} else {
				attributeName = variable;
			}
			// Example: order.items(2) gives attribute items(2), round brackets, start 5 and end 7,
			// repeat text 2, an absolute flag 2 and attribute items. x[ANY] gives square brackets
			// and the ANY flag.
			if (RepeatToken.containsRepeatTokens(attributeName)) {
				this.repeatToken = RepeatToken.getRepeatToken(attributeName);
				int bracketStartIndex = attributeName.indexOf(this.repeatToken.getStartBracket());
				// Searching from the start bracket finds the first closing bracket after it; when
				// none follows, -1 is below the start and the exception is thrown.
				int bracketEndIndex = attributeName.indexOf(this.repeatToken.getEndBracket(), bracketStartIndex);
				if (bracketEndIndex < bracketStartIndex) {
					throw new ParseException("( and ) brackets are not possitioned correctly for: " + variable);
				}
				String repeatStr = attributeName.substring(bracketStartIndex + 1, bracketEndIndex);

				// Numeric text goes through the int lookup, so a predefined code maps to its flag
				// and other non-negative numbers become absolute indexes. Any other text is
				// matched by symbol, and an unknown symbol falls back to NONE.
				if (StringUtils.isInt(repeatStr)) {
					this.repeatFlag = RepeatFlag.getRepeatFlag(Integer.parseInt(repeatStr));
				} else {
					this.repeatFlag = RepeatFlag.getRepeatFlag(repeatStr);
				}
				attributeName = attributeName.substring(0, bracketStartIndex);
			}
			// With no dot, the stripped name becomes the alias and the builder's attributeName
			// keeps its earlier value.
			if (variable.contains(".")) {
				this.aliasName = variable.split("\\.")[0];
				this.attributeName = attributeName;
			} else {
				this.aliasName = attributeName;
			}
			return this;
		}

		/**
		 * Needs process data to resolve the alias type and passes on any exception from that
		 * lookup.
		 */
		public Variable build(ProcessData processData) throws Exception {
			return new Variable(processData, this);
		}

		public Variable build() {
			return new Variable(this);
		}
	}
}
