/*
 * Records, for each attribute, the value an object held before its first change since the last
 * reset, so a later save can report the old values. The first capture for an attribute wins, and
 * later changes to it are ignored until reset clears the map.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeChangeTracker
{
    private Map<String, Object> oldAttributeValueMap;

    public AttributeChangeTracker()
    {
        oldAttributeValueMap = new HashMap<String, Object>();
    }

    /**
     * Returns the live map rather than a copy, and reset clears this same map.
     */
    public Map<String, Object> getOldAttributeValueMap()
    {
        return oldAttributeValueMap;
    }

    public void doSetString(IDfPersistentObject dataObject, String attrName) throws DfException
    {
        // The containsKey guard keeps the earliest value: setting "title" from A to B and then to
        // C leaves A recorded.
        if (!oldAttributeValueMap.containsKey(attrName))
        {
            oldAttributeValueMap.put(attrName, getValue(dataObject, attrName));
        }
    }

    public void reset()
    {
        oldAttributeValueMap.clear();
    }

    private Object getValue(IDfPersistentObject dataObject, String attrName) throws DfException
    {
        Object retObject;

        // A repeating attribute is copied into a list of all its values, so three values give a
        // three-element list. A single-valued attribute stores only the value at index 0.
        if (dataObject.isAttrRepeating(attrName))
        {
            retObject = new ArrayList<Object>();
            int count = dataObject.getValueCount(attrName);
            for (int i = 0; i < count; i++)
            {
                ((List<Object>)retObject).add(PackageUtils.getRepeatingAttribute(dataObject, attrName, i));
            }           
        }
        else
        {
            retObject = PackageUtils.getRepeatingAttribute(dataObject, attrName, 0);
        }    
        return retObject;
    }
}
