package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifact;

/**
 * Chain of filters: accept succeeds only if this filter and each filter appended after it accept.
 */
public abstract class ArtifactFilter implements IArtifactFilter {
	
	/**
	 * Inverts only the given filter; filters appended to the result still apply unnegated.
	 */
	public static ArtifactFilter negate(final IArtifactFilter aFilter) {
		return new ArtifactFilter() {
			@Override
			protected boolean doAccept(IArtifact artifact) {
				return !aFilter.accept(artifact);
			}
		};
	}

	// The next filter which should receive the accept call if not failed yet
	private IArtifactFilter m_nextFilter = null;
	
	/**
	 * Final, so subclasses cannot skip the chain; they override doAccept instead.
	 */
	public final boolean accept(IArtifact artifact) {
		if (!doAccept(artifact)) {
			// Reject the artifact if this filter does not accept it.
			return false;
		}
		
		if (m_nextFilter != null) {
			// If there is  another filter appended also ask for its opinion
			return m_nextFilter.accept(artifact);
		} else {
			return true;
		}
	}

	/**
	 * Append the next filter to which the accept method should be delegated if 
	 * this filter also accepts items.
	 * 
	 * @param nextFilter The next filter in the chain
	 */
	public void appendFilter(IArtifactFilter nextFilter) {
		if (nextFilter == this) {
			throw new IllegalArgumentException("Next filter cannot be the same as this filter");
		}
		// Replaces any earlier next filter instead of adding to the chain, and only a direct self
		// link is refused, not longer cycles.
		m_nextFilter = nextFilter;
	}
	
	/**
	 * Checks if this filter accept the supplied artifact. If this filter
	 * fails, the next filter in the chain won't be asked for its opinion.
	 * 
	 * @param artifact The artifact to filter
	 * @return <code>true</code> if the artifact should be accepted. <code>false</code> if it should be fail.
	 */
	protected abstract boolean doAccept(IArtifact artifact);
}
