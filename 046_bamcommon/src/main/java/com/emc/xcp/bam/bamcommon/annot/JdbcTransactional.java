/*
 * Marker annotation with no members, target or retention declared, so Java's defaults apply.
 */
package com.emc.xcp.bam.bamcommon.annot;

public @interface JdbcTransactional
{
}
