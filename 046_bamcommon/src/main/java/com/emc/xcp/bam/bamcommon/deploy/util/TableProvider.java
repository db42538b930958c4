/*
 * Looks up table definitions, either all in a named group or one by table name.
 */
package com.emc.xcp.bam.bamcommon.deploy.util;

import com.emc.xcp.bam.bamcommon.domain.bam.TableDO;

import java.util.List;

public interface TableProvider {
    List<TableDO> getTableDefinitionsByGroup(String groupName);

    TableDO getTableDefinitionByName(String tableName);
}
