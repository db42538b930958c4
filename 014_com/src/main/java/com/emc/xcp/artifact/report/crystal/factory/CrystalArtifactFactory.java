/*
 * Builds Crystal report data models. The overload that takes a manager delegates creation to the
 * superclass and stamps the Crystal category id. The no-argument overload creates a bare model
 * directly from the EMF factory. registerEPackage only touches the package singleton.
 */
package com.emc.xcp.artifact.report.crystal.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalFactory;
import com.emc.xcp.artifact.report.model.crystal.CrystalPackage;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class CrystalArtifactFactory extends AbstractArtifactDataModelFactory {

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
		// The superclass must return a CrystalReport here, or the cast throws ClassCastException.
		CrystalReport cReport = (CrystalReport) super.createArtifactDataModel(manager, context);
		cReport.setCategoryId(CRConstants.CATEGORY_ID);		
		return cReport;
	}
	
	public void registerEPackage() {
		// Accessing eINSTANCE forces the package to initialize and register itself
		CrystalPackage cp = CrystalPackage.eINSTANCE;
	}
	
	/**
	 * Unlike the overload above, this one does not set the category id.
	 */
	public DataModel createArtifactDataModel() {
		CrystalReport CR = CrystalFactory.eINSTANCE.createCrystalReport();
		return CR;
	}

}
