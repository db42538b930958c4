package com.emc.xcp.artifactmanager;

/**
 * A Unique Resource Name for an Artifact
 *
 */
public class ArtifactURN {

	private final static String URN_PREFIX = "urn";
	private final static String URN_SEPARATOR = ":";
	
	/**
	 * The namespace of the URN
	 */
	private final String m_namespace;
	/**
	 * The category of the URN
	 */
	private final String m_categoryId;
	/**
	 * The name of this URN
	 */
	private final String m_name;
	
	/**
	 * Creates a URN object
	 * @param aUrn if given in the correct format
	 * will have its parts extracted
	 * @throws IllegalArgumentException if the given
	 * urn is null, blank or the format is invalid
	 */
	public ArtifactURN(String aUrn)throws IllegalArgumentException{
		if(aUrn == null || aUrn.length() == 0) throw new IllegalArgumentException("urn must not be null or blank");
		
		// Splits on ":" and checks parts 1 to 3. Part 0 is the prefix, but its text is never
		// checked. For example, "urn:ns:cat:name" gives namespace "ns", category "cat" and name
		// "name".
		String parts[] = aUrn.split(URN_SEPARATOR);
		// Parts after the fourth are silently dropped, so "urn:a:b:c:d" parses as name "c".
		// Trailing empty parts are removed by split, so "urn:a:b:" fails here rather than with the
		// blank-name message.
		if(parts == null || parts.length < 4) throw new IllegalArgumentException("Invalid urn pattern: " + aUrn);
		if(parts[1].length() == 0) throw new IllegalArgumentException("Invalid pattern for urn '" + aUrn + "'. Namespace must not be blank");
		if(parts[2].length() == 0) throw new IllegalArgumentException("Invalid pattern for urn '" + aUrn + "'. Category ID must not be blank");
		if(parts[3].length() == 0) throw new IllegalArgumentException("Invalid pattern for urn '" + aUrn + "'. Name must not be blank");
		
		m_namespace = parts[1];
		m_categoryId = parts[2];
		m_name = parts[3];
	}
	
	/**
	 * Creates a URN object
	 * @param aNamespace the identifier of a group of URNs
	 * @param aCategoryId the category the URN belongs to
	 * @param anArtifactName the name of the urn without a namespace or category
	 * @throws IllegalArgumentException if any of the given parts are blank or null
	 */
	public ArtifactURN(String aNamespace,String aCategoryId,String anArtifactName)throws IllegalArgumentException{
		if(aNamespace == null || aNamespace.length() == 0) throw new IllegalArgumentException("namespace must not be null or blank");
		if(aCategoryId == null || aCategoryId.length() == 0) throw new IllegalArgumentException("categoryId must not be null or blank");
		if(anArtifactName == null || anArtifactName.length() == 0) throw new IllegalArgumentException("artifactName must not be null or blank");
		
		// The separator is rejected in every part so that toString output can be parsed back by
		// the string constructor into equal parts.
		if( aNamespace.contains(URN_SEPARATOR) ) throw new IllegalArgumentException("Character '"+ URN_SEPARATOR +"' is not allowed in namespace");
		if( aCategoryId.contains(URN_SEPARATOR) ) throw new IllegalArgumentException("Character '"+ URN_SEPARATOR +"' is not allowed in categoryId");
		if( anArtifactName.contains(URN_SEPARATOR) ) throw new IllegalArgumentException("Character '"+ URN_SEPARATOR +"' is not allowed in Artifact Name");
				
		m_namespace = aNamespace;
		m_categoryId = aCategoryId;
		m_name = anArtifactName;
	}

	/**
	 * @return the m_namespace
	 */
	public String getNamespace() {
		return m_namespace;
	}

	/**
	 * @return the m_categoryId
	 */
	public String getCategoryId() {
		return m_categoryId;
	}

	/**
	 * @return the m_name
	 */
	public String getName() {
		return m_name;
	}
	
	@Override
	public String toString(){
		StringBuilder urn = new StringBuilder();
		urn.append(ArtifactURN.URN_PREFIX).append(ArtifactURN.URN_SEPARATOR);
		urn.append(this.getNamespace()).append(ArtifactURN.URN_SEPARATOR);
		urn.append(this.getCategoryId()).append(ArtifactURN.URN_SEPARATOR);
		urn.append(this.getName());
		return urn.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_categoryId.hashCode();
		result = prime * result + m_name.hashCode();
		result = prime * result + m_namespace.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (obj == null) { return false; }
		if (!(obj instanceof ArtifactURN)) { return false; }
		ArtifactURN other = (ArtifactURN) obj;
		if (m_namespace.equals(other.m_namespace) && 
				  m_categoryId.equals(other.m_categoryId) &&
				  m_name.equals(other.m_name)) {
			return true;
		}		
		return false;
	}
}
