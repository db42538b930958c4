// Stand-in: the in-memory repository behind the repository client API. The view of a dm_process object with its
// process variables, kept in the repeating attributes sd_element_name, sd_element_type (the dmc_wfsd_type_info object
// of the variable's primitive or structured type), sd_element_acl and sd_element_parent_id. The variable members the
// process tools call, the calendar and the system name do work; the rest of the process API throws, naming the member.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.bpm.CorrelationSet;
import com.seldevia.bpm.DfProcessVariableMetaData;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessParameterMetaData;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.ProcessVariableExistsException;
import com.seldevia.bpm.ProcessVariableNotFoundException;
import com.seldevia.bpm.sdt.DfStructuredDataTypeDAOFactory;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.sdt.IDfStructuredDataType;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import java.io.IOException;

public class RepoProcess extends RepoObject implements IDfProcessEx {
    RepoProcess(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    private int index(String name) throws DfException {
        int i = findString("sd_element_name", name);
        if (i < 0) {
            throw new ProcessVariableNotFoundException("Process variable " + name + " not found in process " + getObjectName());
        }
        return i;
    }

    /** A primitive type's type-info object is made on first use, as a repository holds one for each from its start. */
    public void addVariable(String name, IDfPrimitiveType primitiveType) throws ProcessVariableExistsException, DfException {
        if (findString("sd_element_name", name) >= 0) {
            throw new ProcessVariableExistsException("Process variable " + name + " already exists in process " + getObjectName());
        }
        IDfPersistentObject info = session.getObjectByQualification("dmc_wfsd_type_info where sdt_name = '"
            + primitiveType.getName() + "'");
        if (info == null) {
            info = session.newObject("dmc_wfsd_type_info");
            info.setString("object_name", primitiveType.getName());
            info.setString("sdt_name", primitiveType.getName());
            info.save();
        }
        appendString("sd_element_name", name);
        appendId("sd_element_type", info.getObjectId());
        appendId("sd_element_acl", DfId.DF_NULLID);
        appendId("sd_element_parent_id", DfId.DF_NULLID);
    }

    public String[] getVariableNames() throws DfException {
        String[] names = new String[getValueCount("sd_element_name")];
        for (int i = 0; i < names.length; i++) {
            names[i] = getRepeatingString("sd_element_name", i);
        }
        return names;
    }

    /** The type-info object's sdt_name is a primitive type's name or a structured data type's. */
    public IDfProcessVariableMetaData getVariableMetaData(String name) throws ProcessVariableNotFoundException, DfException {
        IDfId typeId = getRepeatingId("sd_element_type", index(name));
        IDfPersistentObject info = typeId.isNull() ? null : session.getObject(typeId);
        if (info == null) {
            throw new DfException("Process variable " + name + " of process " + getObjectName() + " has no type");
        }
        IDfPrimitiveType primitive = IDfPrimitiveType.getTypeFromName(info.getString("sdt_name"));
        if (primitive != null) {
            return new DfProcessVariableMetaData(name, primitive);
        }
        try {
            IDfStructuredDataType sdt = DfStructuredDataTypeDAOFactory.getDocbaseDAO().lookupStructuredDataTypeById(session,
                typeId.getId());
            return new DfProcessVariableMetaData(name, sdt);
        } catch (IOException e) {
            throw new DfException(e.getMessage(), e);
        }
    }

    public IDfACL getProcessVariablesACL(String varName) throws DfException {
        IDfId acl = getRepeatingId("sd_element_acl", index(varName));
        return acl.isNull() ? null : (IDfACL) session.getObject(acl);
    }

    public void addVariable(String name, IDfPrimitiveType primitiveType, Object defaultValue) throws DfException {
        throw unsupported("addVariable with a default value");
    }

    public void addVariable(String name, IDfPrimitiveType primitiveType, Object defaultValue, IDfACL acl) throws DfException {
        throw unsupported("addVariable with a default value");
    }

    public void addVariable(String name, IDfStructuredDataType structuredDataType) throws DfException {
        throw unsupported("addVariable of a structured data type");
    }

    public void addVariable(String name, IDfStructuredDataType structuredDataType, IDfACL acl) throws DfException {
        throw unsupported("addVariable of a structured data type");
    }

    public void removeVariable(String name) throws DfException {
        throw unsupported("removeVariable");
    }

    public IDfACL getDefaultProcessVariableACL() throws DfException {
        throw unsupported("getDefaultProcessVariableACL");
    }

    public void setDefaultProcessVariablesACL(IDfACL acl) throws DfException {
        throw unsupported("setDefaultProcessVariablesACL");
    }

    public void setProcessVariableACL(String varName, IDfACL acl) throws DfException {
        throw unsupported("setProcessVariableACL");
    }

    public IDfId getParentObjectId(String varName) throws DfException {
        throw unsupported("getParentObjectId");
    }

    public CorrelationSet createCorrelationSet(String name) {
        throw new UnsupportedOperationException("correlation sets are not supported by this repository");
    }

    public CorrelationSet getCorrelationSet(String name) {
        throw new UnsupportedOperationException("correlation sets are not supported by this repository");
    }

    public void removeCorrelationSet(String name) {
        throw new UnsupportedOperationException("correlation sets are not supported by this repository");
    }

    public String[] getCorrelationSetNames() {
        throw new UnsupportedOperationException("correlation sets are not supported by this repository");
    }

    public IDfList getFormIds() throws DfException {
        throw unsupported("getFormIds");
    }

    public void setCalendar(IDfId calendarId) throws DfException {
        setId("calendar_id", calendarId);
    }

    public void removeCalendar() throws DfException {
        setId("calendar_id", DfId.DF_NULLID);
    }

    public IDfId getCalendar() throws DfException {
        return getId("calendar_id");
    }

    public String[] getParameterNames() throws DfException {
        throw unsupported("getParameterNames");
    }

    public void addParameter(String name, String description, IDfPrimitiveType ptype, Object value) throws DfException {
        throw unsupported("addParameter");
    }

    public void removeParameter(String name) throws DfException {
        throw unsupported("removeParameter");
    }

    public IDfProcessParameterMetaData getParameterMetaData(String name) throws DfException {
        throw unsupported("getParameterMetaData");
    }

    public void setPrimitiveParameterValue(String name, Object value) throws DfException {
        throw unsupported("setPrimitiveParameterValue");
    }

    public Object getPrimitiveParameterValue(String name) throws DfException {
        throw unsupported("getPrimitiveParameterValue");
    }

    public void printParameters() throws DfException {
        throw unsupported("printParameters");
    }

    public IDfId getParameterFormId() throws DfException {
        throw unsupported("getParameterFormId");
    }

    public void setParameterFormId(IDfId formId) throws DfException {
        throw unsupported("setParameterFormId");
    }

    public IDfId getActGroupIdByName(String groupName) throws DfException {
        throw unsupported("getActGroupIdByName");
    }

    public void setTargetNamespaceURI(String targetNamespaceURI) throws DfException {
        throw unsupported("setTargetNamespaceURI");
    }

    public String getTargetNamespaceURI() throws DfException {
        throw unsupported("getTargetNamespaceURI");
    }

    public boolean hasAbortedWorkflow() throws DfException {
        throw unsupported("hasAbortedWorkflow");
    }

    public void destroyAbortedWorkflows() throws DfException {
        throw unsupported("destroyAbortedWorkflows");
    }

    public void destroyAllWorkflows() throws DfException {
        throw unsupported("destroyAllWorkflows");
    }

    public void setSystemName(String systemname) throws DfException {
        setString("system_name", systemname);
    }

    public String getSystemName() throws DfException {
        return getString("system_name");
    }
}
