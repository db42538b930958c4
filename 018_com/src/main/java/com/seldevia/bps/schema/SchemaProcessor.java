/*
 * Keeps SchemaData by name in a LinkedHashMap, so getSchemas returns them in the order they were
 * first added. The unnamed add and get methods use the fixed key "0".
 */
package com.seldevia.bps.schema;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Manages the schema data. Keeps the schema data in insertion order.
 */
public class SchemaProcessor
{

    /* key -> schema name and value -> schema data */
    private Map<String, SchemaData> schemaDataMap = new LinkedHashMap<String, SchemaData>();

    public void addSchema(SchemaData data)
    {
        // A second unnamed add, or addSchema(data, "0"), replaces the stored entry but keeps its
        // original position in the order.
        schemaDataMap.put("0", data);

    }

    public void addSchema(SchemaData data, String name)
    {
        schemaDataMap.put(name, data);
    }

    public SchemaData getSchema()
    {
        // Returns null when the map is empty, and also when it holds only named schemas and no "0"
        // entry.
        return schemaDataMap.size() > 0 ? schemaDataMap.get("0") : null;
    }

    public SchemaData getSchema(String name)
    {
        return schemaDataMap.get(name);
    }

    public SchemaData[] getSchemas()
    {
        return schemaDataMap.values().toArray(new SchemaData[0]);
    }

    public int size()
    {
        return schemaDataMap.size();
    }

    public Map<String, SchemaData> getSchemaDataMap()
    {
        return schemaDataMap;
    }
}
