/*
 * Carries the input needed to start a workflow as a mutable bean. Only id and objectName map to
 * attributes of the persistent object of type dm_workflow; the fields marked Transient are left
 * out of that mapping. Setters store the given references and getters return them without copying,
 * so the caller and the bean share the same maps and lists.
 */
package com.emc.xcp.services.process.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

import java.util.List;
import java.util.Map;

import javax.persistence.Transient;

/**
 * A workflow to start: the process it runs, its name, process variables, packages and
 * attachments. Persisting it creates the workflow object, whose id it then carries.
 */
@PersistentObject(type = "dm_workflow")
public class InitiateProcessBean {
    /**
     * Marked as the persistent id and mapped to r_object_id; it stays null until it is set.
     */
    @PersistentId
    @PersistentAttribute(name = "r_object_id")
    private String id;

    /**
     * Mapped to object_name, the name given to the workflow.
     */
    @PersistentAttribute(name = "object_name")
    private String objectName;

    /**
     * Transient, so the process id travels with the bean but is not written as a workflow
     * attribute.
     */
    @Transient
    private String processId;
    @Transient
    private Map<String, Object> primitiveVariableMap;
    /**
     * Each variable name maps to a list of values, while primitiveVariableMap holds one value per
     * name.
     */
    @Transient
    private Map<String, List<Object>> repeatingVariableMap;
    @Transient
    private Map<String, Object> pkgNameToBeanMap;
    /**
     * Ids of the objects to attach; null and an empty list both mean that no attachments are
     * given.
     */
    @Transient
    private List<String> attachmentIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public Map<String, Object> getPrimitiveVariableMap() {
        return primitiveVariableMap;
    }

    public void setPrimitiveVariableMap(Map<String, Object> primitiveVariableMap) {
        this.primitiveVariableMap = primitiveVariableMap;
    }

    public Map<String, List<Object>> getRepeatingVariableMap() {
        return repeatingVariableMap;
    }

    public void setRepeatingVariableMap(Map<String, List<Object>> repeatingVariableMap) {
        this.repeatingVariableMap = repeatingVariableMap;
    }

    public Map<String, Object> getPkgNameToBeanMap() {
        return pkgNameToBeanMap;
    }

    public void setPkgNameToBeanMap(Map<String, Object> pkgNameToBeanMap) {
        this.pkgNameToBeanMap = pkgNameToBeanMap;
    }

    public List<String> getAttachmentIdList() {
        return attachmentIdList;
    }

    public void setAttachmentIdList(List<String> attachmentIdList) {
        this.attachmentIdList = attachmentIdList;
    }
}
