/*
 * Folder domain object that adds a path to the id and name kept by RootDO; two folders are equal
 * only when id, name and path all match.
 */
package com.emc.xcp.bam.bamcommon.domain.dctm;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * Folder Object
 */
public class DmFolderDO extends RootDO {

	private static final long serialVersionUID = 6568244053329635025L;

	private String folderPath;

	public String getFolderPath() {
		return this.folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	@Override
	public String toString() {
		return super.toString() + ", folder path: " + this.folderPath;
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		DmFolderDO doType = (DmFolderDO) obj;

		return (this.folderPath == null ? doType.folderPath == null : this.folderPath.equals(doType.folderPath));
	}

	@Override
	public int hashCode() {
		// Built from the path alone, so equal folders share a hash; a null path gives 0.
		return (this.folderPath == null ? 0 : folderPath.hashCode());
	}
}
