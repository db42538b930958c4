package com.emc.xcp.artifactmanager;

import com.emc.xcp.runconfiguration.IConfigurationDelegate;

import java.util.Collection;

public interface IArtifactCategory {
	
	public String getCategoryID();
	
	public String getName();
	
	public String getIcon();
	
	public String getDefaultFileExtension();
	
	public Collection<String> getFileExtensions();
	
	public boolean isFileInCategory(String fileName);
	
	public String getDefaultFileLocation();
	
	public String getDefaultFileName();
	
	public boolean isAllowedToCreateFromUI();
	
	// factory for creating the data model
	public IArtifactDataModelFactory getDataModelFactory();
	
	// factory for persisting artifact using the data model or refresh the data model using the persisted content
	public IDataModelPersistanceService getDataModelPersistanceService();
	
	public IConfigurationDelegate getConfigurationDelegate();	
}
