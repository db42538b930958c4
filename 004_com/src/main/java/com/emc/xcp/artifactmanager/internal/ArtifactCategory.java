/*
 * Describes one kind of artifact: its id, display data, file extensions, default location and file
 * name, and the factory, persistence service and configuration delegate that serve it. Extensions
 * are stored in lowercase when the object is built. isFileInCategory treats a path as belonging to
 * the category only when its extension is in that list and one of its '/'-separated segments
 * equals the default file location. The short constructor leaves name, icon, default file name,
 * persistence service and delegate null, and leaves UI creation set to false.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;
import com.emc.xcp.runconfiguration.IConfigurationDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

public class ArtifactCategory implements IArtifactCategory {

    /**
     * Used by getDefaultFileExtension when the category has no extensions at all.
     */
    public final static String DEFAULT_FILE_EXTENSION = "builder";
	private String categoryID;
	private String name;
	private String icon;
	private Collection<String> fileExtensions = new ArrayList<String>();
	private String defaultFileLocation;
	private String defaultFileName;
	private boolean isAllowedToCreateFromUI;
	private IArtifactDataModelFactory dataModelFactory;
	private IDataModelPersistanceService dataModelPersistanceService;
	private IConfigurationDelegate configDelegate;

	/**
	 * This constructor sets only the id, extensions, default location and factory. A null
	 * extensions array gives an empty list.
	 */
	public ArtifactCategory(String categoryID, String[] fileExtensions,
			String defaultFileLocation,
			IArtifactDataModelFactory dataModelFactory) {
		this.categoryID = categoryID;
		if(fileExtensions != null) {
			for (int i = 0; i < fileExtensions.length; i++) {
				// Lowercasing here, together with lowercasing the candidate in isExtensionMatch,
				// makes the extension match case-insensitive.
				this.fileExtensions.add(fileExtensions[i].toLowerCase());
			}
		}
		this.dataModelFactory = dataModelFactory;
		this.defaultFileLocation = defaultFileLocation;		
	}
	
	/**
	 * Full Ctor
	 * @param categoryID
	 * @param name
	 * @param icon
	 * @param fileExtensions
	 * @param defaultFileLocation
	 * @param defaultFileName
	 * @param isAllowedToCreateFromUI
	 * @param dataModelFactory
	 * @param dataModelPersistanceService
	 * @param configDelegate
	 */
	public ArtifactCategory(String categoryID, String name, String icon,
			String[] fileExtensions, String defaultFileLocation,
			String defaultFileName, boolean isAllowedToCreateFromUI, IArtifactDataModelFactory dataModelFactory,
			IDataModelPersistanceService dataModelPersistanceService, IConfigurationDelegate configDelegate) {
		
		this.categoryID = categoryID;
		this.name = name;
		this.icon = icon;
		if(fileExtensions != null) {
			for (int i = 0; i < fileExtensions.length; i++) {
				this.fileExtensions.add(fileExtensions[i].toLowerCase());
			}
		}
		this.defaultFileLocation = defaultFileLocation;
		this.defaultFileName = defaultFileName;
		this.isAllowedToCreateFromUI = isAllowedToCreateFromUI;
		this.dataModelFactory = dataModelFactory;
		this.dataModelPersistanceService = dataModelPersistanceService;
		this.configDelegate = configDelegate;
	}
	
	@Override
	public String getCategoryID() {	
		return categoryID;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public Collection<String> getFileExtensions() {
		// Returns the internal list itself rather than a copy, so changes made by a caller alter
		// this category.
		return fileExtensions;
	}
	
	@Override
	public String getDefaultFileExtension(){
	    Collection<String> fileExtensions = getFileExtensions();
        if( (fileExtensions !=null)&& (fileExtensions.size() >= 1)){
            // Takes the first extension in constructor order. For example, extensions {"Proc",
            // "xml"} give "proc".
            return fileExtensions.iterator().next();            
        }
        else{
            return DEFAULT_FILE_EXTENSION;
        }
    }

	@Override
	public String getDefaultFileLocation() {
		return defaultFileLocation;
	}

	@Override
	public String getDefaultFileName() {
		return defaultFileName;
	}

	@Override
	public boolean isAllowedToCreateFromUI() {
		return isAllowedToCreateFromUI;
	}
	
	@Override
	public IArtifactDataModelFactory getDataModelFactory() {
		return dataModelFactory;
	}

	@Override
	public IDataModelPersistanceService getDataModelPersistanceService() {
		return this.dataModelPersistanceService;
	}

	@Override
	public String toString(){
		return categoryID;
	}

	@Override
	public IConfigurationDelegate getConfigurationDelegate() {
		return this.configDelegate;
	}

	/**
	 * Checks if the given filename is a file of the Category object
	 * by checking the file extension
	 * @param filePath
	 * @return true if the file extension is one of the category's extensions
	 */
	private boolean isExtensionMatch(String filePath) {
        if (filePath == null) {
            return false;
        }
        
        // lastIndexOf means only the final suffix counts. For example, "a/b.tar.gz" yields "gz",
        // and a path with no dot is rejected.
        int dotLoc = filePath.lastIndexOf('.');
        if (dotLoc == -1) {
            return false;
        }
        
        String ext = filePath.substring(dotLoc + 1);
        // A trailing dot, as in "file.", leaves an empty extension, which is rejected here.
        if ((ext == null) || ("".equals(ext))) {
            return false;
        }
        
        //Check if the file category contains the extension
        ext = ext.toLowerCase();
        Collection<String> categoryExtensions = this.getFileExtensions();
        return categoryExtensions.contains(ext);
    }
	
	/**
	 * Checks if the given filename is in the DefaultFileLocation of the ArtifactCategory object
	 * @param filePath
	 * @return true if a segment of the path equals the default file location
	 */
	private boolean isFileDefaultLocationMatch(String filePath) {
	    if (filePath == null) {
	        return false;
	    }
	    
	    String defaultFileLocation = this.getDefaultFileLocation();
	    if (defaultFileLocation == null) {
	        return false;
	    }
	    
	    // Only whole segments are compared. With location "processes", "apps/processes/p.proc"
	    // matches, but "apps/myprocesses/p.proc" does not. A location that itself contains '/' can
	    // never equal a single token.
	    StringTokenizer st = new StringTokenizer(filePath, "/");
	    while (st.hasMoreTokens()) {
	        String tok = st.nextToken();
	        if (defaultFileLocation.equals(tok)) {
	            return true;
	        }
	    }
	    return false;
	}

    
    @Override
    public boolean isFileInCategory(String filePath) {
        // Both checks must pass. A file with the right extension outside any segment named after
        // the default location is not in the category.
        if (isExtensionMatch(filePath) && isFileDefaultLocationMatch(filePath)) {
                return true;
        }
        return false;
    }
}
