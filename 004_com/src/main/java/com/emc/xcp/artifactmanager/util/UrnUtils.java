package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.builder.ArtifactCategoryExtensions;

public class UrnUtils {

	public final static String URN_PREFIX = "urn";
	
	public final static String URN_SEPARATOR = ":";
	
	public final static char URN_HASH_CHAR = '#';
	
	public final static int URN_PARTS_LENGTH = 3;
	
	private final static String UNKNOWN_VALUE = "<unknown>";
	
	/**
	 * Splits an artifact name at its first '#' so the part before it can be replaced while the
	 * suffix is kept.
	 */
	static class SplitName {
		private String preHash;
		private String postHash;
		private boolean hashPresent;
		
		public SplitName(String origName) {
			final int hashIndex = origName.indexOf(URN_HASH_CHAR);
			// A '#' at index 0 is not treated as a separator, so "#x" keeps the whole string as
			// preHash and hashPresent stays false.
			if (hashIndex > 0) {
				this.hashPresent = true;
				this.preHash = origName.substring(0,hashIndex);
				// Always true here, so a trailing '#' yields an empty postHash rather than null;
				// "a#" rebuilds as "a#".
				if (hashIndex<origName.length()) {
					this.postHash = origName.substring(hashIndex+1);					
				} 
			} else {
				this.preHash = origName;
			}
		}
		
		public void setName(String newName) {
			this.preHash = newName;
		}
		
		@Override
		public String toString() {
			// Rebuilds preHash, then '#' if one was found, then the suffix; "doc#v2" with name
			// "memo" gives "memo#v2".
			final StringBuffer buf = new StringBuffer(this.preHash);
			if (this.hashPresent) {
				buf.append(URN_HASH_CHAR);
			}
			if (this.postHash != null) {
				buf.append(this.postHash);
			}
			
			return buf.toString();
		}
	}
	
	
	/**
	 * Performs a name substitution on an existing URN. 
	 * Note: if the name contains characters that follow a # sign
	 * these characters are kept after the substituted name.
	 * 
	 * @param urn must not be null
	 * @param newName must not be null
	 * @return a new URN with the substituted name
	 */
	public static String convertUrn(String urn, String newName) {
		assert (urn != null);
		assert (newName != null);
		
		// Each getter splits the URN again and throws IllegalArgumentException if it has fewer
		// than four ':' parts, so a malformed URN fails here.
		final String[] urnParts = new String[URN_PARTS_LENGTH];
		urnParts[0] = getArtifactName(urn);
		urnParts[1] = getCategoryId(urn);
		urnParts[2] = getNamespace(urn);
		// The array is created with URN_PARTS_LENGTH slots, so this condition is never true.
		if (urnParts.length < URN_PARTS_LENGTH) {
			throw new IllegalArgumentException("convert urn=" + urn + 
					";newName=" + newName + " not well-formed...length=" + urnParts.length + 
					" < " + URN_PARTS_LENGTH);
		}
		
		final String existingName = urnParts[0];
		if (existingName == null) {
			throw new IllegalArgumentException("convert urn=" + urn + 
					";newName=" + newName + " not well-formed...existingName is null");
		}

		final SplitName sn = new SplitName(existingName);		
		// Only the part before '#' is compared, so "a#1" renamed to "a" returns the input URN
		// unchanged.
		if (newName.equals(sn.preHash)) {
			// same name
			return urn;
		}
		
		sn.setName(newName);					

		// Parts are written back as namespace, category id, name: urn:ns:cat:a#1 renamed to b
		// gives urn:ns:cat:b#1.
		StringBuffer result = new StringBuffer(URN_PREFIX).append(URN_SEPARATOR);
		result.append(urnParts[2]).append(URN_SEPARATOR);
		result.append(urnParts[1]).append(URN_SEPARATOR);
		result.append(sn.toString());  // new urn
		
		return result.toString();
	}

	/**
	 * 
	 * Creates and returns URN.
	 * 
	 * @param namespace Namespace of the URN ( must not be null or blank)
	 * @param categoryId Category id of URN ( must not be null)
	 * @param artifactPath (relative) path of the artifact (must not be null)
	 * @return urn string formatted urn:namespace:categoryId:artifactPath
	 */
	public static String createUrn(String namespace, 
			String categoryId, 
			String artifactPath) {

		if (namespace == null || namespace.length() == 0) {
			throw new IllegalArgumentException("namespace must not be null or blank");
		}

		if (categoryId == null) {
			throw new IllegalArgumentException("categoryId must not be null or blank");
		}

		if (artifactPath == null) {
			throw new IllegalArgumentException("artifactPath must not be null or blank");
		}

		// ':' is the separator, so a ':' inside any part would shift every later part when the URN
		// is split again.
		if (namespace.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in application namespace");
		}

		if (categoryId.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in categoryId");
		}
		
		if (artifactPath.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in  artifactPath");
		}

		// Empty categoryId and artifactPath are accepted, giving for example "urn:ns::".
		return "urn" + ":" + namespace + ":" + categoryId + ":" + artifactPath;

	}
	
	/**
	 * 
	 * Creates and returns URN.
	 * 
	 * @param namespace Namespace of the URN ( must not be null or blank)
	 * @param categoryId Category id of URN ( must not be null)
	 * @param artifactName Name of the artifact (must not be null)
	 * @return urn string formatted urn:namespace:categoryId:artifactName
	 */
	public static String generateUrn(String namespace, 
			String categoryId, 
			String artifactName) {

		if (namespace == null || namespace.length() == 0) {
			throw new IllegalArgumentException("namespace must not be null or blank");
		}

		if (categoryId == null) {
			throw new IllegalArgumentException("categoryId must not be null or blank");
		}

		if (artifactName == null) {
			throw new IllegalArgumentException("artifactName must not be null or blank");
		}

		if (namespace.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in application namespace");
		}

		if (categoryId.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in categoryId");
		}
		
		if (artifactName.contains(":")) {
			throw new IllegalArgumentException("Character ':' is not allowed in  Artifact Name");
		}

		// Same format and checks as createUrn; only the name of the last argument differs.
		return "urn" + ":" + namespace + ":" + categoryId + ":" + artifactName;

	}

	public static String getNamespace(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null or blank");
		}

		// String.split drops trailing empty strings, so "urn:ns::" splits into two parts and
		// getCategoryId on it throws.
		final String[] urnParts = urn.split(":");

		if (urnParts == null || urnParts.length < 2) {
			throw new IllegalArgumentException("URN must have a categoryid. urn'" + urn + "'");
		}
		return urnParts[1];
	}

	public static String getCategoryId(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null or blank");
		}

		final String[] urnParts = urn.split(":");

		if (urnParts == null || urnParts.length < 3) {
			throw new IllegalArgumentException("URN must have a categoryid. urn'" + urn + "'");
		}

		return urnParts[2];
	}
	
	public static String getArtifactName(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null or blank");
		}

		final String[] urnParts = urn.split(":");

		if (urnParts == null || urnParts.length < 4) {
			throw new IllegalArgumentException("URN must have a artifact name. urn'" + urn + "'");
		}

		// Any text after a fourth ':' is dropped, since only index 3 is returned.
		return urnParts[3];
	}
	
	/**
	 * True for a URN of the form urn:namespace:categoryId:artifactName with no part empty; false
	 * for null.
	 */
	public static boolean isValidUrn(String urn) {
		if (urn == null) {
			return false;
		}
		final String[] urnParts = urn.split(":");
		if (urnParts.length != 4 || !URN_PREFIX.equals(urnParts[0])) {
			return false;
		}
		for (String part : urnParts) {
			if (part.length() == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The model name the URN's artifact path ends with: the file name without its extension, so
	 * "urn:ns:cat:Artifacts/Content/invoice.content" gives "invoice".
	 */
	public static String getArtifactModelName(String urn) {
		String name = getArtifactName(urn);
		name = name.substring(name.lastIndexOf('/') + 1);
		final int extensionIndex = name.lastIndexOf('.');
		return extensionIndex > 0 ? name.substring(0, extensionIndex) : name;
	}

	public static String getArtifactType(String urn) {
		final String categoryID = getCategoryId(urn);
		// A category id of "<unknown>" is passed through without a registry lookup.
		if (UNKNOWN_VALUE.equals(categoryID)) {
			return UNKNOWN_VALUE;
		}
		final IArtifactCategory category = ArtifactCategoryExtensions.INSTANCE.getArtifactCategory(categoryID);
		return category.getName();
	}
	
	public static String[] getUrnParts(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null or blank");
		}
		
		// The order is name, type name, namespace; unlike convertUrn, slot 1 holds the category's
		// name, not its id.
		final String[] urnParts = new String[URN_PARTS_LENGTH];
		urnParts[0] = getArtifactName(urn);
		urnParts[1] = getArtifactType(urn);
		urnParts[2] = getNamespace(urn);
		
		return urnParts; 
	}

}
