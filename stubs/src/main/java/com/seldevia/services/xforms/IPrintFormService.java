// Stand-in for the repository client API: IPrintFormService.
package com.seldevia.services.xforms;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IPrintFormService {
    void updateFormInstanceContent(IDfId id, IDfId id2, Object o, String s, String s2) throws DfException;
}
