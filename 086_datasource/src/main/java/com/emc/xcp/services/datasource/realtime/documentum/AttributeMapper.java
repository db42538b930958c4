/*
 * Contract for resolving bean property names to attribute descriptors, deciding whether a
 * property's values need translation, and exposing the custom attribute manager.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.services.datasource.rs.CustomAttributeManager;

public interface AttributeMapper {
    public IAttrDescriptor getAttributeDescriptor(String property);
    public boolean requiresValueMapping(String property);
    public Object getValueMapping(String property, Object value);
    public CustomAttributeManager getCustomAttributeManager();
}
