package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.common.StringPredefinedInput;

/**
 * A predefined input to a full text search.
 */

public interface FullTextPredefinedInput extends StringPredefinedInput {
    /**
     * True requests fuzzy matching for this predefined string value.
     */
    boolean isIsFuzzy();

    void setIsFuzzy(boolean value);

}
