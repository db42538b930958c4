package com.emc.xcp.artifact.javamodule;

/**
 * Ids shared by Java module artifacts, including the help context id.
 */
public interface JavaModuleConstants {
	public static final String MODULE_CATEGORY_ID = "com.emc.xcp.artifact.javamodule.category";
	
	public static final String DESC_PARAMETER_TYPE = "description";
	

	 /**
	  * The context id for Java Extentions section of help docs
	  */
	 public static final String JAVAEXT_HELP_CONTEXT_ID = "com.emc.xcp.builder.help.javaext";
}
