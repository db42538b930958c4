// Stand-in for the forms services API: IPrintFormService.
package com.seldevia.services.xforms;

import java.io.ByteArrayOutputStream;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IPrintFormService {
    void updateFormInstanceContent(IDfId instanceId, IDfId templateId, ByteArrayOutputStream content, String s, String s2) throws DfException;
}
