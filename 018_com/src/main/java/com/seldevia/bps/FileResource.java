package com.seldevia.bps;

import java.io.File;

/**
 * A temporary file; destroying the resource deletes the file.
 */
public class FileResource implements Resource
{
	private String path;

	public FileResource(String path) {
		this.path = path;
	}

	/**
	 * File.delete returns false, rather than throwing, when the file cannot be removed.
	 */
	public void destroy() {
		new File(path).delete();
	}

	public String toString() {
		return path;
	}
}
