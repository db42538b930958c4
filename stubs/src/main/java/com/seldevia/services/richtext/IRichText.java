// Stand-in for the repository client API: IRichText.
package com.seldevia.services.richtext;

import com.seldevia.fc.common.DfException;

public interface IRichText {
    String getContent(String s) throws DfException;
}
