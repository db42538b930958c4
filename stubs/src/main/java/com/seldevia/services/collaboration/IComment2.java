// Stand-in for the collaboration services API: IComment2.
package com.seldevia.services.collaboration;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.richtext.IRichText;

public interface IComment2 extends IComment {
    IRichText getBody() throws DfException;

    void setTitle(String title) throws DfException;
}
