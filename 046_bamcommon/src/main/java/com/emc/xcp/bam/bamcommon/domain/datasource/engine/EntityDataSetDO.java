/*
 * Contract for a set of entity rows: rows are added one at a time, read all at once or by a key,
 * and described by entity metadata.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource.engine;

import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.bam.bamcommon.utils.EntityMetaData;

import java.util.List;

public interface EntityDataSetDO {
	void addRow(RowDO row);
	List<RowDO> getRows();
	List<RowDO> getRowsByKey(Object[] key);
	EntityMetaData getEntityMetaData();
}
