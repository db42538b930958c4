package com.emc.xcp.rest.core.content.upload;

/**
 * One uploaded chunk of a resumable upload: the upload identifier, the chunk's start and end
 * positions and size, and the total size of the file.
 */
public class ResumableInfo {
	private String identifier;
	/**
	 * Positions and chunk size are int while totalSize is long, so a chunk's positions must fit an
	 * int even when the file size does not.
	 */
	private int startPosition;
	private int endPosition;
	private int chunkSize;
	private long totalSize;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public int getStartPosition() {
		return startPosition;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	public int getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(int endPosition) {
		this.endPosition = endPosition;
	}

	public int getChunkSize() {
		return chunkSize;
	}

	public void setChunkSize(int chunkSize) {
		this.chunkSize = chunkSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}
}
