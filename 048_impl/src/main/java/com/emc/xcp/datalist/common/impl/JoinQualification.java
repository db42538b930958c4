/*
 * Holds one join condition: an attribute matched either against a related attribute's name or
 * against a constant value, and the constructor sets only one of the two. Equality compares all
 * three fields, and hashCode uses the same joined text that toString returns.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IJoinQualification;

public class JoinQualification implements IJoinQualification {

	public JoinQualification(String attribute, Object value, boolean isRelateToAttribute) {
		m_attribute = attribute;
		// The flag picks which field receives value and the other stays null; with the flag set, a
		// value that is not a String throws ClassCastException.
		if (isRelateToAttribute) m_relateToAttribute = (String)value;
		else m_constraint = value;
	}

	public String getAttribute()
	{
		return m_attribute;
	}

	public String getRelatedToAttribute()
	{
		return m_relateToAttribute;
	}

	public Object getConstraint()
	{
		return m_constraint;
	}

	public boolean equals(Object obj) {
		if (obj != null && obj instanceof JoinQualification) {
			return Util.isStringEqual(m_attribute, ((JoinQualification)obj).m_attribute) &&
			Util.isStringEqual(m_relateToAttribute, ((JoinQualification)obj).m_relateToAttribute) &&
			Util.isEqual(m_constraint, ((JoinQualification)obj).m_constraint);
		} else {
			return false;
		}
	}

	public int hashCode() {
		return (m_attribute + ":" + m_relateToAttribute + ":" + m_constraint).hashCode();
	}

	public String toString() {
		return m_attribute + ":" + m_relateToAttribute + ":" + m_constraint;
	}

	private String m_attribute = null;
	private String m_relateToAttribute = null;
	private Object m_constraint = null;
}
