package com.emc.xcp.rest.core.content.upload;

/**
 * The file of a resumable upload: its identifier, file name and file type.
 */
public class UploadFileInfo {
	/**
	 * All fields stay null until set; nothing here checks the file name or type.
	 */
	private String identifier;
	private String filename;
	private String fileType;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}
