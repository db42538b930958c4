// Stand-in for the content intelligence API: IDocProcessor.
package com.seldevia.ci;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDocProcessor {
    void updateRun(IDfSession session, IDocsetRun iDocsetRun, String s, boolean b, boolean b2, boolean b3, boolean b4) throws DfException, CiException;

    IDocsetRun createProductionRun(IDfSession session, String s, IDfId id, String s2, boolean b, boolean b2, boolean b3) throws DfException, CiException;

    boolean stopSchedulingDocset(IDfId id, long l) throws DfException, CiException;
}
