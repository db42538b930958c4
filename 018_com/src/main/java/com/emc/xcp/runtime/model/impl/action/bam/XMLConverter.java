/*
 * Contract for the converters: add is called once per data map of a node, with its runtime model,
 * which may be null. getElement then returns the accumulated elements for the caller to attach.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.emc.xcp.runtime.model.RuntimeModel;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public interface XMLConverter {
    void add(RuntimeModel runtimeModel, Map<String, Object> dataMap) ;
    List<Element> getElement();
}
