/*
 * Holds the earlier values of a repository object's attributes as a plain map: values are filled
 * through addData and then only read, setData is rejected, and the bean never reports changes or
 * saves.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

public class OldAttributesPersistentDataBean implements DataBean {

    private IDfId objId;
    private Map<String, Object> dataMap;

    public OldAttributesPersistentDataBean(IDfId objId) {
        this.objId = objId;
        this.dataMap = new HashMap<String, Object>();
    }

    @Override
    public void setData(String name, Object value) {
        throw new UnsupportedOperationException("Cannot update values from an old attribute");
    }

    @Override
    public void addData(String name, Object value) {
        this.dataMap.put(name, value);
    }

    @Override
    public boolean isAttribute(String name) {
        // Only names added through addData count as attributes; unlike PersistentDataBean there is
        // no fallback to a live object.
        return this.dataMap.containsKey(name);
    }

    @Override
    public Object getData(String name) {
        DfLogger.debug(this, "Getting Old Attribute {0} for DataBean",
            new String[]{name},
            null);

        return this.dataMap.get(name);
    }

    @Override
    public boolean hasChanged() {
        return false;
    }

    @Override
    public boolean save() {
        return false;
    }
}
