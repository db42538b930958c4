/*
 * Accepts names ending in a suffix and, unless since is 0, only files changed after a cutoff set
 * in the constructor to now minus since milliseconds.
 */
package com.emc.xcp.services.content.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

class LogFilenameFilter implements FilenameFilter {

	
	public LogFilenameFilter(String suffix, long since) {
		this.suffix = suffix;
		this.since = since == 0 ? 0 : new Date().getTime() - since;
	}

	
	public boolean accept(File dir, String name) {
		if(!name.endsWith(suffix)) {
			return false;
		}
		if(since == 0) {
			return true;
		}
		File file = new File(dir, name);
		long lastModified = file.lastModified();
		return lastModified > since;
	}

	
	/**
	 * Absolute cutoff in epoch milliseconds, or 0 for no age check.
	 */
	private long since;
	private String suffix;
	
}
