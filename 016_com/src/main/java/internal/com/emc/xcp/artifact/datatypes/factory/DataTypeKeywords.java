/*
 * Collects names that data types may not use. The set combines the shared Java keywords with a few
 * extra lowercase words.
 */
package internal.com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.common.validation.ReservedKeywords;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * Maintains All the reserved keywords set
 *
 */
public class DataTypeKeywords {

	public static final Set<String> RESERVED_SYSTEM_NAMES = new HashSet<String>();
	static {
		RESERVED_SYSTEM_NAMES.addAll(ReservedKeywords.JAVA_KEYWORDS);
		// Because the target is a set, any word already among the Java keywords is not stored
		// twice. Lookups are case-sensitive, so "String" does not match "string".
		CollectionUtils.addAll(RESERVED_SYSTEM_NAMES, new String[]{"application", "string","integer"});
	}

}
