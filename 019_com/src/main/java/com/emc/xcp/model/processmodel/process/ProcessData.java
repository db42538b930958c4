/*
 * Holds a process's variables and packages, per-package characteristics keyed by Package, and name
 * lookups for a variable, a package or any data item.
 */
package com.emc.xcp.model.processmodel.process;

import java.util.List;
import org.eclipse.emf.ecore.EObject;
import java.util.Map;

/**
 * 
 * A representation of the model object '<em><b>Data</b></em>'.
 * 
 * 
 * 
 * 
 */
public interface ProcessData extends EObject {
	List<Variable> getVariables();

	List<Package> getPackages();

	Map<Package, PackageCharacteristics> getPackageCharacteristics();

	Variable getVariable(String name);

	ProcessDataItem getProcessDataItem(String name);

	Package getPackage(String name);

} // ProcessData
