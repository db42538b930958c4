// Stand-in for the process engine run-time utilities: resolves process variables of a running process.
package com.seldevia.bpm.rtutil;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface SubstitutionHelper {
    String resolvePrimitiveProcessVariable(IDfSession session, IDfId parentAgId, String primitiveVarName) throws DfException;

    String resolveSDTProcessVariable(IDfSession session, IDfId parentAgId, String sdtVarName, String varAttrName) throws DfException;

    String resolvePrimitiveProcessVariableFromWorkitem(IDfSession session, IDfId workitemId, String primitiveVarName) throws DfException;

    String resolveSDTProcessVariableFromWorkitem(IDfSession session, IDfId workitemId, String sdtVarName, String varAttrName) throws DfException;
}
