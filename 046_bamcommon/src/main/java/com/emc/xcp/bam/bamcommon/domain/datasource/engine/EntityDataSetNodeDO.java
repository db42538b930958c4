/*
 * A tree node that wraps one entity data set and holds an optional list of child nodes. Its hash
 * value is supplied from outside rather than computed from its contents.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource.engine;

import java.util.List;

public class EntityDataSetNodeDO {
	private final EntityDataSetDO entityDataSet;
	private List<EntityDataSetNodeDO> childrenNodes;
	private int hashCode;

	public int getHashCode() {
		return hashCode;
	}

	public void setHashCode(int salt) {
		hashCode = salt;
	}

	public EntityDataSetNodeDO(EntityDataSetDO entityDataset) {
		this.entityDataSet = entityDataset;
	}

	public void setChildrenNodes(List<EntityDataSetNodeDO> entityDatasets) {
		this.childrenNodes = entityDatasets;
	}

	public EntityDataSetDO getEntityDataset() {
		return entityDataSet;
	}

	public List<EntityDataSetNodeDO> getChildrenNodes() {
		return childrenNodes;
	}

	/**
	 * Returns whatever setHashCode stored, so it is 0 until that setter runs; neither the wrapped
	 * data set nor the children affect it.
	 */
	@Override
	public int hashCode() {
		return hashCode;
	}
}
