/*
 * Builds a dot-separated path and tracks whether any appended segment had many cardinality. The
 * flag stays set once true, and the copy constructor carries both path and flag over.
 */
package com.emc.xcp.artifact.search.generator.mapping;

public class ContextPath {

	private static String SEPARATOR = ".";

	private StringBuilder m_pathBuilder = new StringBuilder();

	private boolean m_isManyCardinality;

	public ContextPath(ContextPath cp) {
		m_pathBuilder.append(cp.toString());
		m_isManyCardinality = cp.isManyCardinality();
	}

	public ContextPath() {
		m_isManyCardinality = false;
	}

	public void append(String key, boolean isMany) {
		m_isManyCardinality = m_isManyCardinality || isMany;
		// No separator goes before the first segment: appending a then b gives a.b.
		if (m_pathBuilder.length() == 0) {
			m_pathBuilder.append(key);
		} else {
			m_pathBuilder.append(SEPARATOR).append(key);
		}
	}

	public void append(String key) {
		append(key, false);
	}

	@Override
	public String toString() {
		return m_pathBuilder.toString();
	}

	public boolean isManyCardinality() {
		return m_isManyCardinality;
	}

}
