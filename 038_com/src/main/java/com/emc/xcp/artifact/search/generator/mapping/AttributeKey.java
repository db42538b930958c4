/*
 * Wraps a dotted path string built from a context selection chain, so selections that spell the
 * same path compare equal and hash alike.
 */
package com.emc.xcp.artifact.search.generator.mapping;

import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;

/**
 * Represents an attribute value with a string key based on a context selection
 */
public class AttributeKey {

	private String m_key;

	public AttributeKey(ContextSelection contextSelection) {
		if (contextSelection == null) {
			throw new IllegalArgumentException("Context selection cannot be null");
		}
		m_key = AttributeKey.getContextSelectionAsString(contextSelection);
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof AttributeKey) {
			// Compares key strings, which matches hashCode, since that hashes the same key.
			return (this.toString().equals(((AttributeKey) other).toString()));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return m_key.hashCode();
	}

	@Override
	public String toString() {
		return m_key;
	}

	/**
	 * Recurses to the top of the chain. The topmost node, which has no parent, gives an empty
	 * string, so the root type's name is left out. Example: root, then a relation selected as
	 * owner, then attribute r_object_id gives owner.id.
	 */
	private static String getContextSelectionAsString(ContextSelection contextSelection) {
		String result = "";
		if (contextSelection.getParentRef() != null) {
			ContextSelection cs = contextSelection.getParentRef();
			String parentValue = getContextSelectionAsString(cs);
			result = parentValue + (parentValue.isEmpty() ? "" : ".") + getName(contextSelection);
		}
		return result;
	}

	/**
	 * A relation contributes its selection name, so two roles of one relation give different
	 * segments.
	 */
	private static String getName(ContextSelection contextElement) {
		Object data = contextElement.getDataRef();
		if (data instanceof Relation) {
			return contextElement.getSelectionName();
		}

		if (data instanceof Attribute) {
			return GeneratorUtil.getAttributeName((Attribute) data);
		}

		if (data instanceof DataType) {
			return ((DataType) data).getName();
		}

		return ContextSelectionUtils.getName(contextElement);
	}

}
