package com.emc.xcp.runconfiguration.builder.util;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeArtifactManagerDependencies;
import com.emc.xcp.runconfiguration.ConfigException;
import com.emc.xcp.runconfiguration.model.ApplicationConfiguration;
import com.emc.xcp.runconfiguration.util.ConfigUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;

public class DesigntimeConfigUtil {
	
    public static final String RUN_CONFIG_FILE_EXTENSION = "_config.xml";
    
    private static final Logger logger = Logger.getLogger(DesigntimeConfigUtil.class);
    
    
    
    /**
     * Create new run config file from user's config selection
     * @param configFolder - the config folder or root folder under which config file is to be created
     * @param runConfigFileName - file name including the .xml extension
     * @param appConfiguration - AppCOnfiguration modeled object
     */
    public static File createRunConfig(File configFolder, String runConfigFileName, ApplicationConfiguration appConfiguration) {
    	if (configFolder == null) {
    		throw new IllegalArgumentException("config folder must not be null");
    	}
    	if (appConfiguration == null) {
    		throw new IllegalArgumentException("AppConfiguration object must not be null");
    	}
    	if (runConfigFileName == null) {
    		throw new IllegalArgumentException("run config file name must not be null");
    	}
    	// The path is joined with "/" manually; the file name may carry subdirectory segments, and
    	// this method does not check them.
    	File configFile = new File(configFolder.getAbsolutePath() + "/" + runConfigFileName);
    	if (configFile.exists()) {
    		throw new ConfigException("A config file with same name '" + runConfigFileName +"' already exists");
    	}
    	setConfigFileContents(configFolder, appConfiguration, runConfigFileName,
				configFile);
    	
    	return configFile;
    }

	public static ApplicationConfiguration createAppConfig(
			IArtifactManager artifactManager, String appConfigName, String appConfigDesc) {
		if (artifactManager == null) {
    		throw new IllegalArgumentException("Artifact Manager must not be null");
    	}
	    if (appConfigName == null) {
		    throw new IllegalArgumentException("App config name must not be null");
    	}
	    if (appConfigDesc == null) {
	    	// A null description becomes an empty string, so ConfigUtil always receives a non-null
	    	// description; namespace and version come from the artifact manager.
	    	appConfigDesc = "";
	    }
		return ConfigUtil.createAppConfiguration(artifactManager, new DesigntimeArtifactManagerDependencies(), appConfigName, 
    			artifactManager.getNamespace(), artifactManager.getVersion(), appConfigDesc);
	}

	/**
     * Loads the config file contents and returns as AppConfiguration modeled object 
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     */
	public static ApplicationConfiguration getRunConfig(File configFolder,
			String runConfigFileName) {
		if (configFolder == null) {
    		throw new IllegalArgumentException("config folder must not be null");
    	}
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        File runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        if (!runConfigFile.exists()) {
            // Absence is reported as a bad argument here, while a file that vanishes before
            // opening becomes a ConfigException below.
            throw new IllegalArgumentException("non run config file existgs with name '" + runConfigFileName + 
                                               "' under folder '" + configFolder.getAbsolutePath() + "'");
        }
        ApplicationConfiguration appConfig = null;
        FileInputStream fis = null;
        try {
			fis = new FileInputStream(runConfigFile);
			appConfig = ConfigUtil.load(fis);
		} catch (FileNotFoundException e) {
            throw new ConfigException("Failed to find config file existgs with name '" + runConfigFileName + 
                    "' under folder '" + configFolder.getAbsolutePath() + "'");
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
		            // An exception thrown from finally replaces any ConfigException already thrown
		            // from the try block, so a close failure can hide the original load error.
		            throw new ConfigException("Failed to close config file strem name '" + runConfigFileName + 
                            "' under folder '" + configFolder.getAbsolutePath() + "'");
				}
			}
		}
        return appConfig;
	}
	
	/**
	 * Create & write contents to the run config file
	 * @param configFolder
	 * @param appConfiguration
	 * @param runConfigFileName
	 * @param configFile
	 */
	private static void setConfigFileContents(File configFolder,
			ApplicationConfiguration appConfiguration, String runConfigFileName,
			File configFile) {
		FileOutputStream fout = null;
    	try {
			// Both callers have already checked that the file exists (reset) or does not (create).
			// createNewFile returns false when the file is already there, and the stream below
			// then truncates it, so the same path serves both the create and the overwrite case.
			configFile.createNewFile();
			fout = new FileOutputStream(configFile);
			ConfigUtil.save(appConfiguration, fout);
		} catch (IOException e) {
            throw new ConfigException("Failed to create file '" + runConfigFileName + 
            							"' under folder '" + configFolder.getAbsolutePath() + "'");
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e){
		            throw new ConfigException("Failed to close config file output stream for '" + runConfigFileName + 
	                        "' under folder '" + configFolder.getAbsolutePath() + "'");
				}
			}
		}
		
	}
	
    /**
     * Merge user selected config changes with existing old config values from run config.
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     * @param newConfig - new config data from user's changes
     * @param oldConfig - existing config values in the run config file
     */
	public static void mergeRunConfig(File configFolder,
			String runConfigFileName, ApplicationConfiguration newConfig,
			ApplicationConfiguration oldConfig) {
		
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (newConfig == null) {
            throw new IllegalArgumentException("New AppConfig object must not be null");
        }
        if (oldConfig == null) {
            throw new IllegalArgumentException("old AppConfig object must not be null");
        }
        // Copies actual values from the old config onto the new one before writing, so the values
        // already in the file survive the user's structural changes. The runConfigFileName null
        // check happens in resetRunConfig.
        ConfigUtil.setConfigPropertyActualValues(newConfig, oldConfig);
        resetRunConfig(configFolder, runConfigFileName, newConfig);
	}

    /**
     * Reset an existing run config with new config values from user's changes
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     * @param appConfiguration - AppCOnfiguration modeled object
     */
    public static void resetRunConfig(File configFolder, String runConfigFileName, ApplicationConfiguration appConfiguration) {
        
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (appConfiguration == null) {
            throw new IllegalArgumentException("AppConfiguration object must not be null");
        }
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        File configFile = new File(configFolder.getAbsolutePath() + "/" + runConfigFileName);
        if (!configFile.exists()) {
            throw new ConfigException("A config file with name '" + runConfigFileName + "' doesn't exists");
        }
        setConfigFileContents(configFolder, appConfiguration, runConfigFileName,
                configFile);
        
    }


    /**
     * Create new run config file from user's config selection
     * @param configFolder - the config folder or root folder under which config file is to be created
     * @param runConfigFileName - file name including the .xml extension
     * @param appConfiguration - AppCOnfiguration modeled object
     */
    public static void createRunConfig(IFolder configFolder, String runConfigFileName, ApplicationConfiguration appConfiguration) {
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (appConfiguration == null) {
            throw new IllegalArgumentException("AppConfiguration object must not be null");
        }
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        IFile runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        if (runConfigFile.isAccessible()) {
            throw new ConfigException("A config file with same name '" + runConfigFileName +"' already exists");
        }
        InputStream tempRunConfigInputStream = getTempRunConfigInputStream(appConfiguration);
        try {
            // Fails if the file already exists in the workspace; the accessibility check above
            // catches that case first. Passing true for force lets creation go ahead even when the
            // workspace is out of sync with the local file system.
            runConfigFile.create(tempRunConfigInputStream, true, null); // implied force
        } catch (CoreException e) {
            throw new ConfigException("Failed to create new run config file '"+ runConfigFileName + "'", e);
        } finally {
            closeInputStream(tempRunConfigInputStream);
        }
    }
    /**
     * constructs & create default name of the run /config xml; naming convention adopted as Appname + namespace + version 
     * @param appConfiguration
     */
    public static String createDefaultConfigFileName(ApplicationConfiguration appConfiguration) {
        if (appConfiguration == null) {
            throw new IllegalArgumentException("AppConfiguration object must not be null");
        }
        String appName = appConfiguration.getName();
        if (appName == null) {
            throw new IllegalArgumentException("app name must not be null");
        }
        String appNamepsace = appConfiguration.getNamespace();
        if (appNamepsace == null) {
            throw new IllegalArgumentException("app namespace must not be null");
        }
        String appVersion = appConfiguration.getVersion();
        if (appVersion == null) {
            throw new IllegalArgumentException("app version must not be null");
        }
        // Example: name "App", namespace "ns", version "1.0" gives "App_ns_1.0_config.xml".
        return(appName + "_" + appNamepsace + "_" + appVersion  + RUN_CONFIG_FILE_EXTENSION);
    }

    /**
     * Loads the config file contents and returns as AppConfiguration modeled object 
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     */
    public static ApplicationConfiguration getRunConfig(IFolder configFolder, String runConfigFileName) {
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        IFile runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        ApplicationConfiguration appConfig = null;
        // A missing or inaccessible file yields null rather than an exception, unlike the File
        // overload, which throws when the file is absent.
        if (runConfigFile.isAccessible()) {
            try {
                // Passing true to getContents forces a read even if the resource is out of sync
                // with the file system.
                appConfig = ConfigUtil.load(runConfigFile.getContents(true));
            } catch (CoreException e) {
                throw new ConfigException("Failed to load run config file '"+ runConfigFileName + "'", e);
            }
        }
        return appConfig;
    }

    /**
     * Merge user selected config changes with existing old config values from run config.
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     * @param newConfig - new config data from user's changes
     * @param oldConfig - existing config values in the run config file
     */
    public static void mergeRunConfig(IFolder configFolder,
            String runConfigFileName, ApplicationConfiguration newConfig,
            ApplicationConfiguration oldConfig) {

        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (newConfig == null) {
            throw new IllegalArgumentException("New AppConfig object must not be null");
        }
        if (oldConfig == null) {
            throw new IllegalArgumentException("old AppConfig object must not be null");
        }
        // Same merge as the File overload: existing actual values go into newConfig first, then
        // the file is overwritten.
        ConfigUtil.setConfigPropertyActualValues(newConfig, oldConfig);
        resetRunConfig(configFolder, runConfigFileName, newConfig);
    }

    /**
     * Reset an existing run config with new config values from user's changes
     * @param configFolder - the config folder or root folder under which config file is to be stored
     * @param runConfigFileName - file name of the config file name
     * @param appConfiguration - AppCOnfiguration modeled object
     */
    public static void resetRunConfig(IFolder configFolder, String runConfigFileName, ApplicationConfiguration appConfiguration) {

        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        IFile runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        // Unlike the File overload, this missing-file case throws IllegalArgumentException, not
        // ConfigException, and appConfiguration is not null-checked here.
        if (!runConfigFile.isAccessible()) {
            throw new IllegalArgumentException("Config file with name '" + runConfigFileName + "' doesn't exists");
        }
        InputStream tempRunConfigInputStream = getTempRunConfigInputStream(appConfiguration);
        try {
            // Force plus keep-history: overwrites even when the workspace is out of sync, and
            // keeps the previous contents in local history.
            runConfigFile.setContents(tempRunConfigInputStream, true, true, null); // implied force
        } catch (CoreException e) {
            throw new ConfigException("Failed to reset run config contents '" + runConfigFileName + "'", e);
        } finally {
            closeInputStream(tempRunConfigInputStream);
        }
    }
    /**
     * delete an existing run config
     * @param configFolder
     * @param runConfigFileName
     */
    public static void deleteRunConfig(IFolder configFolder, String runConfigFileName){

        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        IFile runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        if (!runConfigFile.isAccessible()) {
            throw new IllegalArgumentException("Config file with name '" + runConfigFileName + "' doesn't exists");
        }
        try {
            // Force deletes the file even if it is out of sync with the local file system.
            runConfigFile.delete(true, null); // force
        } catch (CoreException e) {
            throw new ConfigException("Failed to delete run config '" + runConfigFileName + "'", e);
        }
    }


    /** Returns flag whether given run config file exists.
     * configFolder Folder to be checked for given run config file.
     * runConfigFileName - name of the run config file to be chaecked for
     */
    public static boolean isRunConfigExists(IFolder configFolder, String runConfigFileName) {
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        IFile runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        try {
			// Refreshing at depth zero first picks up a file that was created or deleted outside
			// the workspace; without it, isAccessible reflects only the stale workspace state. A
			// refresh failure is logged and the stale state is returned.
			runConfigFile.refreshLocal(IFile.DEPTH_ZERO, null);
		} catch (CoreException ce) {
			logger.error("Error refreshing file " + runConfigFileName, ce);
		}
        return runConfigFile.isAccessible();
    }

	private static File getRunConfigFile(File configFolder,
			String runConfigFileName) {
        // Only checked when assertions are enabled; otherwise a missing folder surfaces later as a
        // missing file.
        assert configFolder.exists() : "config folder '" + configFolder.getAbsolutePath() + "' must exists";
        File file = new File(configFolder.getAbsolutePath() + "/" + runConfigFileName);
		return file;
	}

	private static IFile getRunConfigFile(IFolder configFolder,
			String runConfigFileName) {
        // Only checked when assertions are enabled; getFile returns a handle even if the folder or
        // file does not exist.
        assert configFolder.isAccessible() : "config folder '" + configFolder.getProjectRelativePath().toOSString() + "' must exists and open";
        IFile runConfigFile = configFolder.getFile(runConfigFileName);
		return runConfigFile;
	}
	/**
	 * Closes Input stream if open
	 * @param ips
	 */
	private static void closeInputStream(InputStream ips) {
		if (ips != null) {
			try {
				ips.close();
			} catch (IOException e) {
				throw new ConfigException("failed to close config input stream", e);
			}
		}
	}
	
	private static void flushAndcloseOutputStream(OutputStream ops) {
		if (ops != null) {
			try {
				ops.flush();
				ops.close();
			} catch (IOException e) {
				throw new ConfigException("failed to flush & close config output stream", e);
			}
		}
	}
	
	/**
	 *  writes incoming application configuration modeled object, into a tempfile which is then uses as input for RCP platform API calls
	 * @param appConfiguration
	 * @return
	 */
	private static File createTempRunConfigFile(ApplicationConfiguration appConfiguration) {
		File tempRunconfigFile = null;
		FileOutputStream fout = null;
		try {
			// create config file in user temp space
			tempRunconfigFile = File.createTempFile("runconfig", "xml");
			tempRunconfigFile.deleteOnExit();
			fout = new FileOutputStream(tempRunconfigFile);
			ConfigUtil.save(appConfiguration, fout);
		} catch (IOException ex) {
		    throw new ConfigException("Failed to create temp run config file", ex);
		} finally {
			if (fout != null) {
				// The null check is repeated inside flushAndcloseOutputStream, so a failed
				// FileOutputStream constructor reaches the catch without a close attempt.
				flushAndcloseOutputStream(fout);
			}
		}
		return tempRunconfigFile;
	}
	
	/**
	 * Get & return successful content to be availble to read inpu stream
	 * @param appConfiguration
	 * @return
	 */
	private static InputStream getTempRunConfigInputStream(
			ApplicationConfiguration appConfiguration) {
		// The configuration is written to a temp file first because the IFile create and
		// setContents calls take an InputStream, not the model object.
		File tempRunConfigfile = createTempRunConfigFile(appConfiguration);
		FileInputStream fin = null;
		try {
			fin  = new FileInputStream(tempRunConfigfile);
		} catch (FileNotFoundException e1) {
			throw new ConfigException("Failed to loacate temp run config file in user temp dir '"+ tempRunConfigfile.getAbsolutePath()+ "'", e1);
		}
		
		try {
		 	// Loops until at least one byte is readable, sleeping 50 ms per try; a config that
		 	// saves as zero bytes would keep this loop running forever, because nothing here
		 	// bounds the number of tries.
		 	while (fin.available() == 0) {
				/* Consumer waiting state */
		 		logger.debug("Content not available to read from temp run config '"+ tempRunConfigfile.getAbsolutePath()+ "'");
		        Thread.sleep(50);
		    }
		} catch (IOException ex) {
		    throw new ConfigException("Failed to find config contents from temp run config file '"+ tempRunConfigfile.getAbsolutePath()+ "'", ex);
		} catch (InterruptedException e) {
		 	logger.warn("Consumer thread interupted waiting for content to become available to rean from temp run config '"+ tempRunConfigfile.getAbsolutePath()+ "'", e);
		}
		// The caller owns this stream and must close it; the create and reset methods close it in
		// their finally blocks.
		return fin;
	}

    /** Returns flag whether given run config file exists.
     * configFolder Folder to be checked for given run config file.
     * runConfigFileName - name of the run config file to be chaecked for
     */
    public static boolean isRunConfigExists(File configFolder, String runConfigFileName) {
        if (runConfigFileName == null) {
            throw new IllegalArgumentException("run config file name must not be null");
        }
        if (configFolder == null) {
            throw new IllegalArgumentException("config folder must not be null");
        }
        File runConfigFile = getRunConfigFile(configFolder, runConfigFileName);
        return runConfigFile.exists();
    }
    
	
}
