// Stand-in for the rich text services API: IRichText.
package com.seldevia.services.richtext;

import com.seldevia.fc.common.DfException;

public interface IRichText {
    String getContent(RichTextFilter filter) throws DfException;

    void setContent(String content, RichTextFilter filter) throws DfException;
}
