/*
 * Repository paths and object names for BAM; the default folder is built from the root, giving
 * /System/BAM/Internal.
 */
package com.emc.xcp.bam.bamcommon.cnst;

public class DctmConsts {
	public static final String BAM_ROOT_FOLDER = "/System/BAM";
	public static final String BAM_DEFAULT_FOLDER = BAM_ROOT_FOLDER + "/Internal";
	public static final String BAM_ADMIN_ACL = "BAM Admin ACL";
	public static final String BAM_INTERNAL_REPORTS_FOLDER = "BAM Internal Reports";
}
