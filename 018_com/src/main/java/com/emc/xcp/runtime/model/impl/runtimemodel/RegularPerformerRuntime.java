/*
 * Stores the performer's data resolution configs exactly as passed to the constructor, and
 * getPerformerConfigs returns that same list.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.common.DataResolutionConfig;

import java.util.List;

public class RegularPerformerRuntime implements PerformerRuntime {
    
    List<DataResolutionConfig> perfDataResolveConfigs;

    public RegularPerformerRuntime(List<DataResolutionConfig> perfDataResolveConfigs) {
        this.perfDataResolveConfigs = perfDataResolveConfigs;
    }

    public List<DataResolutionConfig> getPerformerConfigs() {
        return perfDataResolveConfigs;
    }
    
}
