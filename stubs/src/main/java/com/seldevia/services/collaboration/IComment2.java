// Stand-in for the repository client API: IComment2.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.richtext.IRichText;

public interface IComment2 {
    IRichText getBody() throws DfException;

    void setTitle(String s) throws DfException;
}
