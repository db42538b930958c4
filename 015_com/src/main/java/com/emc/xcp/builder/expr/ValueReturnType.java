package com.emc.xcp.builder.expr;

import com.emc.xcp.model.types.ValueType;

/**
 * Pairs a ValueType with a repeating flag and gives the pair value equality, so it can be looked
 * up in lists of expected types.
 */
public class ValueReturnType {
	private ValueType valueType;
	private boolean isRepeating;
	
	public ValueReturnType(ValueType valueType, boolean isRepeating) {
		this.valueType = valueType;
		this.isRepeating = isRepeating;
	}
	
	public ValueType getValueType() {
		return valueType;
	}

	public boolean isRepeating() {
		return isRepeating;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isRepeating ? 1231 : 1237);
		result = prime * result
				+ ((valueType == null) ? 0 : valueType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ValueReturnType other = (ValueReturnType) obj;
		if (isRepeating != other.isRepeating)
			return false;
		// ValueType is an enum, since it is used in EnumSet, so identity comparison is enough
		// here, and a null type equals only another null type.
		if (valueType != other.valueType)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "[ValueType=" + valueType + ", isRepeating="
				+ isRepeating + "]";
	}
}
