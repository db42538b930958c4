/*
 * Collects per-table delta records in one list and indexes each record by its table type and by
 * its table name, with both maps pointing at list positions. A lookup by either key returns the
 * record most recently added under that key, or null if the key is unknown.
 */
package com.emc.xcp.bam.bamcommon.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the delta data of several data-source tables, one delta-record per table,
 * which can be looked up by table type or by table name.
 */
public class SingleLevelAllTablesDeltaData {

    public static final String TABLE_TYPE_INSTANCE = "";

    private List<SingleTableDeltaData> singleTableDeltaDataList = new ArrayList<SingleTableDeltaData>();

    private Map<String, Integer> tableTypeToIndex = new HashMap<String, Integer>();

    private Map<String, Integer> tableNameToIndex = new HashMap<String, Integer>();

    public void addDeltaDataForTable(SingleTableDeltaData singleTableDeltaData, String tableType, String tableName) {
        if (null == tableType || null == tableName || null == singleTableDeltaData) {
            throw new IllegalArgumentException("Expected: NON-NULL arguments");
        }
        // The record is appended first so that size() - 1 is its index; adding under an existing
        // type or name rebinds that key to the new record, and the older record stays in the list.
        singleTableDeltaDataList.add(singleTableDeltaData);
        tableTypeToIndex.put(tableType, singleTableDeltaDataList.size() - 1);
        tableNameToIndex.put(tableName, singleTableDeltaDataList.size() - 1);
    }

    public SingleTableDeltaData getDeltaDataForTableType(String tableType) {
        Integer index = tableTypeToIndex.get(tableType);
        if (null != index) {
            return singleTableDeltaDataList.get(index);
        }

        return null;
    }

    public SingleTableDeltaData getDeltaDataForTableName(String tableName) {
        Integer index = tableNameToIndex.get(tableName);
        if (null != index) {
            return singleTableDeltaDataList.get(index);
        }

        return null;
    }

    /**
     * Returns the map's live key view, not a copy, so removing a name from it also drops that
     * name's mapping.
     */
    public Set<String> getAllTableNames() {
        return tableNameToIndex.keySet();
    }

}
