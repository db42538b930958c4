/*
 * Carries the field list of one table plus up to five data sets that describe a change to it, each
 * with its own setter. The fields are fixed at construction, while the data sets can be filled in
 * any order.
 */
package com.emc.xcp.bam.bamcommon.events;

import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.datasource.DataSourceFieldDO;

import java.util.List;

/**
 * Delta data of a single table: its fields and the data sets that were
 * incoming, impacted, impacting or deleted by a change.
 */
public class SingleTableDeltaData {
    private List<DataSourceFieldDO> fields = null;
    /**
     * All five data set slots start as null and stay so unless set, so readers must check each
     * before use.
     */
    private DataSetDO incomingNewDataSet = null;
    private DataSetDO impactedNewDataSet = null;
    private DataSetDO impactedOldDataSet = null;
    private DataSetDO impactingNewDataSet = null;
    private DataSetDO deletedDataSet = null;
    
    /**
     * Keeps the given list itself; fields has no setter, so this constructor is the only way to
     * supply it.
     */
    public SingleTableDeltaData(List<DataSourceFieldDO> fields) {
        this.fields = fields;
    }

    public List<DataSourceFieldDO> getFields() {
        return fields;
    }

    public DataSetDO getIncomingNewDataSet() {
        return incomingNewDataSet;
    }

    public void setIncomingNewDataSet(DataSetDO incomingNewDataSet) {
        this.incomingNewDataSet = incomingNewDataSet;
    }

    public DataSetDO getImpactedNewDataSet() {
        return impactedNewDataSet;
    }

    public void setImpactedNewDataSet(DataSetDO impactedNewDataSet) {
        this.impactedNewDataSet = impactedNewDataSet;
    }

    public DataSetDO getImpactedOldDataSet() {
        return impactedOldDataSet;
    }

    public void setImpactedOldDataSet(DataSetDO impactedOldDataSet) {
        this.impactedOldDataSet = impactedOldDataSet;
    }

    public DataSetDO getImpactingNewDataSet() {
        return impactingNewDataSet;
    }

    public void setImpactingNewDataSet(DataSetDO impactingNewDataSet) {
        this.impactingNewDataSet = impactingNewDataSet;
    }

    public DataSetDO getDeletedDataSet() {
        return deletedDataSet;
    }

    public void setDeletedDataSet(DataSetDO deletedDataSet) {
        this.deletedDataSet = deletedDataSet;
    }
    
}
