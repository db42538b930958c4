/*
 * Creates fresh AliasSet models for the alias-set artifact category, whose CATEGORY_ID the context
 * provider also returns as its context type.
 */
package com.emc.xcp.artifact.aliassset.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.aliasset.AliasSetFactory;
import com.emc.xcp.model.aliasset.AliasSetPackage;

public class AliasSetArtifactFactory extends AbstractArtifactDataModelFactory
{
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.aliasset";

	
	@Override
	public void registerEPackage()
	{
		// Reading eINSTANCE forces AliasSetPackageImpl.init() to run, registering the aliasset
		// model package.
		AliasSetPackage.eINSTANCE.eClass();
	}
	
	@Override
	public DataModel createArtifactDataModel()
	{
		return AliasSetFactory.eINSTANCE.createAliasSet();
	}

}
