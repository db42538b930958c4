package com.emc.xcp.services.content.domain;

/**
 * Answer to a file upload: whether it worked, the id and URL of the uploaded content, or the
 * error id and message.
 */
public class FileUploadResponse {
	/**
	 * Defaults to false. The id and url fields serve a success, errorId and errorMsg a failure;
	 * the others are left null unless set.
	 */
	private boolean success;
	private String id;
	private String url;
	private String errorId;
	private String errorMsg;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getErrorId() {
		return errorId;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
