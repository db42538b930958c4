/*
 * Stateless static helpers for data service artifacts. They classify a model as a data type by its
 * category id and build a lowercased qualified name. They also fill a RuntimeConfiguration from a
 * context map and read a contract's primary data model or its implCategoryId feature. The private
 * constructor prevents instances.
 */
package com.emc.xcp.artifact.dataservice.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DataServiceUtils
{
	private DataServiceUtils ()
	{
	}
	
	public static boolean isAdoptedType (IArtifact artifact)
	{
		return ArtifactUtils.isAdopted(artifact);
	}
	
	private static void checkForNull (IArtifact artifact)
	{
		if (artifact == null)
		{
			throw new IllegalArgumentException ("artifact argument is null");
		}
	}
	
	/**
	 * Unlike getQualifiedName, this overload does no null check on the artifact.
	 */
	public static boolean isDataType (IArtifact artifact)
	{
		return isDataType (artifact.getArtifactDataModel ());
	}
	
	/**
	 * Returns true only for the four listed category ids. Because equals is called on the
	 * literals, a null category id simply yields false.
	 */
	public static boolean isDataType (ArtifactDataModel dataModel)
	{
		String categoryId = dataModel.getCategoryId ();
		
		if (!"com.emc.xcp.artifact.bo".equals (categoryId) &&
			!"com.emc.xcp.artifact.doc".equals (categoryId) &&
			!"com.emc.xcp.artifact.folder".equals (categoryId) &&
			!"com.emc.xcp.artifact.cabinet".equals (categoryId))
		{
			return false;
		}
		
		return true;
	}
	
	public static String getQualifiedName (IArtifact artifact)
	{
		checkForNull (artifact);
		
		ArtifactDataModel dataType = artifact.getArtifactDataModel ();
		// The namespace and the model name are both lowercased before they are joined, e.g.
		// namespace "Sales" and model "Invoice" give "sales_invoice".
		String namespace = artifact.getArtifactLocator ().getNamespace ().toLowerCase ();
		String modelName = dataType.getName ().toLowerCase ();
		
		// Adopted types keep their plain name without namespace prefix
		if (isAdoptedType (artifact))
		{
			return modelName;
		}
		
		return MessageFormat.format ("{0}_{1}", namespace, modelName);
	}
	/**
	 * Copies the "linkrel", "extend" and "xcpModelType" entries into a new configuration. An entry
	 * that is missing or empty is skipped, so that property is left unset. A value that is not a
	 * String throws ClassCastException.
	 */
	public static RuntimeConfiguration createRuntimeConfig (Map<String, Object> context) 
	{
		RuntimeConfiguration rtConfig = DataservicecontractFactory.eINSTANCE.createRuntimeConfiguration();
		String linkrel = (String) context.get ("linkrel");
		if (linkrel != null && linkrel.length() > 0) {
			rtConfig.setLinkrel(linkrel);
		}
		String extendedFrom = (String) context.get ("extend");
		if (extendedFrom != null && extendedFrom.length() > 0) {
			rtConfig.setExtendedFrom(extendedFrom);
		}
		String xcpModelType = (String) context.get("xcpModelType");
		if (xcpModelType != null && xcpModelType.length() > 0) {
			rtConfig.setXcpModelType(xcpModelType);
		}
		
		return rtConfig;
	}
	
	/**
	 * Returns null when the contract has no primary element.
	 */
	public static DataModel getPrimaryDataModel(DataServiceContract contract) {
		if (contract.getPrimaryElement() != null) {
			return contract.getPrimaryElement().getDataModel();
		}
		return null;
	}

    public static String getImplCategoryId(ArtifactDataModel artifactDataModel) {
        if(artifactDataModel == null)
            throw new IllegalArgumentException("artifact argument is null");
        // Reads implCategoryId reflectively through EMF, so any model whose EClass declares that
        // feature works. The model must also be an EObject, or the cast fails.
        EStructuralFeature eStructuralFeature = ((EObject) artifactDataModel).eClass().getEStructuralFeature("implCategoryId");
        
        // A model without the feature is treated as invalid and throws, rather than returning
        // null.
        if (eStructuralFeature == null) {
            throw new IllegalStateException("Invalid artifact data model, no ImpleCategoryId found");
        }
        
        return (String)((EObject) artifactDataModel).eGet(eStructuralFeature);
    }
}
