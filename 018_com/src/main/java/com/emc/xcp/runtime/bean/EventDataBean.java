/*
 * In-memory node describing an event: it starts with its name and creation time and takes further
 * values only through addData, since setData is rejected; it never reports changes or saves.
 */
package com.emc.xcp.runtime.bean;

import com.seldevia.fc.common.DfLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventDataBean implements DataBean {

    private Map<String, Object> dataMap;

    public EventDataBean(String eventName) {
        this.dataMap = new HashMap<String, Object>();
        // The seeded keys are ordinary map entries, so a later addData with "name" or "createdOn"
        // overwrites them.
        addData("name", eventName);
        addData("createdOn", new Date());
    }

    @Override
    public void setData(String name, Object value) {
        throw new UnsupportedOperationException("Cannot set data on event nodes");
    }

    @Override
    public void addData(String name, Object value) {
        this.dataMap.put(name, value);
    }

    @Override
    public boolean isAttribute(String name) {
        return this.dataMap.containsKey(name);
    }

    @Override
    public Object getData(String name) {
        DfLogger.debug(this, "Getting Attribute {0} for EventBean",
            new String[]{name},
            null);
        return this.dataMap.get(name);
    }

    @Override
    public boolean hasChanged() {
        return false;
    }

    /**
     * Nothing is persisted; false tells callers that no save happened.
     */
    @Override
    public boolean save() {
        return false;
    }

}
