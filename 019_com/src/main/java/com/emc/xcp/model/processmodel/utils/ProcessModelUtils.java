/*
 * Holds the key strings used for process model data, plus static helpers that return a process's
 * variables and packages and build per-process model names by joining the process name, an
 * underscore and one of those keys.
 */
package com.emc.xcp.model.processmodel.utils;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.Variable;

import java.util.List;

/**
 * This class contains constants which are used in process model
 */
public class ProcessModelUtils {

	public static final String EXECUTIONDATA = "executionData";
	public static final String PACKAGES = "processPackages";
	public static final String VARIABLES = "processVariables";
	public static final String ATTACHMENTS = "attachments";

	public static List<Variable> getProcessVariables(IArtifactManager artifactManager, Process processDataModel) {
		// Unlike the name builders below, this does no null check on the process or on its process
		// data.
		return processDataModel.getProcessData().getVariables();
	}
	
	public static List<Package> getProcessPackages(IArtifactManager artifactManager, Process processDataModel) {
		return processDataModel.getProcessData().getPackages();
	}	
	
	public static String getPackagesModelName(Process processDataModel) {
		
		String modelName = "";
		// A null process gives an empty string instead of a name.
		if (processDataModel == null) {
			return modelName;
		}
		else {
			// For example, a process named "Claim" gives "Claim_processPackages".
			modelName = processDataModel.getName() +
					"_" +
					ProcessModelUtils.PACKAGES;
		}
		return modelName;
	}
	public static String getVariablesModelName(Process processDataModel) {
		String modelName = "";
		if (processDataModel == null) {
			return modelName;
		}
		else {
			// Same pattern with the variables key, so a process named "Claim" gives
			// "Claim_processVariables".
			modelName = processDataModel.getName() +
					"_" +
					ProcessModelUtils.VARIABLES;
		}
		return modelName;
	}
}
