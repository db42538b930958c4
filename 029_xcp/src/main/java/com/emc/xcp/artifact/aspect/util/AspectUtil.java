/*
 * Collects the aspects attached to data types and finds which data types carry a given aspect.
 * getAspects climbs a type's supertype chain and gathers each level's Aspect parts until it
 * reaches one of three root types. getAspectTargetType loads every business object, document and
 * folder type through getDataTypes and applies getAspects to each. The other helpers read only a
 * type's own part references, or pick the aspects element out of a contract's element list.
 */
package com.emc.xcp.artifact.aspect.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AspectUtil {
	
	/**
	 * Artifact categories that getDataTypes queries, in this order.
	 */
	private static final String[] dataTypeCategories = {"com.emc.xcp.artifact.bo","com.emc.xcp.artifact.doc","com.emc.xcp.artifact.folder"};
    
	/**
	 * Result lists the type's own aspects first, then each ancestor's, keeping duplicates. The
	 * matching root type's parts are never included: for a type whose supertype is the
	 * business-object root, only the type's own aspects come back.
	 */
	public static List<Aspect> getAspects(final DataType type){
		
		List<Aspect> aspects = new ArrayList<Aspect>();
		DataType dType = type;
		while(!(dType.getUrn().equals("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj"))
				&&!(dType.getUrn().equals("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content"))
				&&!(dType.getUrn().equals("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder"))) {
			List<PartReference> partReferences = dType.getPartReferences();
			for(PartReference partReference:partReferences) {
				final Part part = partReference.getPart();
				if(part instanceof Aspect){
					aspects.add((Aspect)part);
				}
			}
			// Moving to the supertype is what ends the loop, once a root URN is reached.
			dType = dType.getSuperType();
		}
		return aspects;
	}
	
	/**
	 * Reads only the given type's part references, so aspects inherited from supertypes are left
	 * out.
	 */
	public static List<Aspect> getNonInheritedAspects(final DataType type){
		
		List<Aspect> aspects = new ArrayList<Aspect>();
		DataType dType = type;
		List<PartReference> partReferences = dType.getPartReferences();
		for(PartReference partReference:partReferences) {
			final Part part = partReference.getPart();
			if(part instanceof Aspect){
				aspects.add((Aspect)part);
			}
		}
		return aspects;
	}
	
	/**
	 * Aspects that allow any type at runtime are skipped. Each remaining aspect becomes namespace,
	 * underscore, name (namespace "ns" with name "a" gives "ns_a"), and the set drops repeats.
	 */
	public static Set<String> getNonInheritedTypesAspectsSystemNames(final DataType type){
		
		Set<String> aspects = new HashSet<String>();
		DataType dType = type;
		List<PartReference> partReferences = dType.getPartReferences();
		for(PartReference partReference:partReferences) {
			final Part part = partReference.getPart();
			if(part instanceof Aspect && !((Aspect) part).isAllowAnyTypeAtRuntime()){
				String aspectName = part.getName();
				final String aspectURN = part.getUrn();
				String aspectNamespace = UrnUtils.getNamespace(aspectURN);
				String systemName = aspectNamespace+"_"+aspectName;
				aspects.add(systemName);
			}
		}
		return aspects;
	}
	
	/**
	 * True only if the aspect is on the type or any non-root ancestor, matched by the list's
	 * equals check.
	 */
	public static boolean isAspectEligibleForType(final DataType type, final Aspect aspect){
		
		List<Aspect> aspects = getAspects(type);
		if(aspects.contains(aspect))
			return true;
		return false;
	}
	
	/**
	 * Runs a full supertype walk for every data type in the three categories, so the cost grows
	 * with both the type count and the depth of each hierarchy.
	 */
	public List<DataType> getAspectTargetType(final IArtifactLocator artifactLocator, final Aspect aspect){
		
		List<DataType> dTypes = new ArrayList<DataType>();
		List<DataType> allDTypes = getDataTypes(artifactLocator);
		for(DataType dtype:allDTypes){
			List<Aspect> aspcts = getAspects(dtype);
			if(aspcts.contains(aspect)){
				dTypes.add(dtype);
			}
		}
		return dTypes;
	}
	
	/**
	 * A null locator gives an empty list. Each artifact's data model is cast to DataType, so every
	 * artifact in these categories must hold one.
	 */
	public List<DataType> getDataTypes(final IArtifactLocator artifactLocator) {
		
		List<DataType> dTypes = new ArrayList<DataType>();
		if(artifactLocator!=null){
			for(String categoryID:dataTypeCategories) {
				final Collection<IArtifact> artifacts = artifactLocator.getArtifactsByCategory(categoryID);
				for(IArtifact artifact : artifacts){
                	if(artifact != null)
                		dTypes.add((DataType)artifact.getArtifactDataModel());
				}
			}
			return dTypes;
		}
		return dTypes;
	}

	/**
	 * Returns the first structure element named "fragments", or null when the list has none.
	 */
	public static StructureElement getAspectsElement(final List<Element> elts) {
		
		for(Element elt : elts) {
			if(elt instanceof StructureElement && elt.getName().equals("fragments")) {
				return (StructureElement) elt;
			}
		}
		return null;
	}

}
