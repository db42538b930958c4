package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.common.FormInput;

/**
 * An input form for full text search operations.
 */

public interface FullTextFormInput extends FormInput {
    /**
     * True requests fuzzy matching for the value entered in this input.
     */
    boolean isIsFuzzy();

    void setIsFuzzy(boolean value);

}
