// Stand-in for the forms services API: IFormService.
package com.seldevia.services.xforms;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IFormService {
    IDfId createFormInstance(IDfId id, String s, String s2, String s3) throws DfException;

    InputStream getInstanceContent(IDfId id, IDfId id2, boolean b, String s) throws DfException;

    void updateFormInstanceContent(IDfId instanceId, IDfId templateId, ByteArrayOutputStream content, String s) throws DfException;
}
