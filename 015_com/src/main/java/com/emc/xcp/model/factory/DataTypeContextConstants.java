/*
 * Key strings for a data type context, inherited by the artifact constant interfaces.
 */
package com.emc.xcp.model.factory;

public interface DataTypeContextConstants {

	public final static String CONTEXT_LABEL = "LABEL";
	public final static String CONTEXT_DO_INHERIT = "DO_INHERIT";
	public final static String CONTEXT_SUPERTYPE = "SUPERTYPE";
	
}
