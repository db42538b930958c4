package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.xcp.artifactmanager.IArtifactManager;

/**
 * A Utility class to generate a fragment artifact's name and suffixes.
 */
public class FragmentCreationUtility extends PageCreationUtility{
	
	private static final String Fragment_Import_Label_Postfix = "_imp";
	
	private static final String Fragment_Import_New_Version_Label_Postfix = "_inv";
	
	private static final String Fragment_Create_Folder_Label_Postfix = "_create";
	
	
	/**
	 * Create a valid Fragment Name.
	 */
	public static String createValidPageName( String name, String label, IArtifactManager mgr ){
		// Same rules as the page version, but checked within the fragment category so names only
		// have to be unique among fragments.
		return createValidArtifactName( name, label, FragmentArtifactFactory.CATEGORY_ID, mgr, "fragment");
	}

	/**
	 * Return the Suffix for each Page Type.
	 */
	
	public static String getSuffix( PageTypes pageType ){
		// A null or unknown page type gets an empty suffix, so names stay unchanged.
		String result = "";
		if( pageType == null ){
			return result;
		}
		if( PageTypes.CREATE.equals(pageType) ){
			result = Fragment_Create_Folder_Label_Postfix;
			}
		 else if( PageTypes.IMPORT_CONTENT.equals(pageType) ){
			result = Fragment_Import_Label_Postfix;
		}
         else if( PageTypes.IMPORT_NEW_VERSION_CONTENT.equals(pageType)){
            result = Fragment_Import_New_Version_Label_Postfix;
         }
		return result;
	}
	
	/**
	 * Return the user suffix.
	 * 
	 * @param fragmentName
	 * @return
	 */
	public static String getUserSuffix(String fragmentName){
		// The fragmentName could be D2HTTP Library_A2_create or D2HTTP Library_create
		// Search the "_" from the end.
		int i = fragmentName.lastIndexOf("_");
		String suffix = "";
		// Only an underscore after the first character counts: "Lib_A2_create" gives "_create",
		// while "_create" or a name with no underscore gives "".
		if(i>0){
			suffix = fragmentName.substring(i);
		}
		return suffix;
	}
	
}
