/*
 * Checks that the attributes recorded for each process package in task contracts still match the
 * attributes of the package's current data type. validateTaskContracts visits the initiate
 * activity's CREATE data action contract first, then every data service contract of each manual
 * activity. It keeps one shared list of packages already handled, so each package is compared at
 * most once. For each package it looks up the contract element by package name and passes it to
 * validatePkgAttributesInSync. That method builds a name-to-AttrInfo map from both sides and
 * reports an ATTRIBUTE_NOT_IN_SYNC error when they differ.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.artifact.datatypes.dataactions.DataActionBOAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionFolderAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class TaskContractModelValidator {

	/**
	 * Data types whose packages are not compared. The initiate pass skips only the root business
	 * object; the manual-activity pass skips all three.
	 */
	private static final String ROOT_FOLDER_URN = "urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder";
	private static final String ROOT_DOCUMENT_URN = "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content";
	private static final String ROOT_BO_URN = "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj";

	public static boolean validateTaskContracts(DiagnosticChain diagnostics, Process process, IArtifactLocator locator) {
		List<Package> validatedPkgs = new ArrayList<Package>();
		List<Package> processPackages = process.getProcessData().getPackages();
		// Accumulated with &= so that one failing package makes the result false while later
		// packages are still checked.
		boolean isValid = true;

		TaskContract initActTaskContract = TaskContractModelUtils.getTaskContractOfInitActivity(process);
		List<Package> initTaskBOPackages = TaskContractModelUtils.getTaskBOPackages(initActTaskContract);
		if (initActTaskContract != null) {
			DataActionContract initProcDataActionContract = TaskContractModelUtils.getDataActionContract(initActTaskContract.getDataServiceContracts(), ActionTypeValue.CREATE);
			Map<String, Element> initProcPackageElements = convertToMap(TaskContractModelUtils.getProcessPackageElements(initProcDataActionContract));
			for (Package boPkg : initTaskBOPackages) {
				if (validatedPkgs.contains(boPkg)) {
					continue;
				}
				// A root business object package is marked handled without any comparison.
				if (!ROOT_BO_URN.equals(boPkg.getType().getUrn())) {
					Element pkgElement = initProcPackageElements.get(boPkg.getName());
					// With no element for this package in the CREATE contract, it is not marked
					// handled, so a manual activity's contract may still cover it.
					if (pkgElement == null) {
						continue;
					}
					isValid &= validatePkgAttributesInSync(diagnostics, initActTaskContract, boPkg.getType(), (StructureElement) pkgElement, (IArtifactManager) locator);
				}
				validatedPkgs.add(boPkg);
				// Stops as soon as every process package has been handled. For example, with
				// packages p1 and p2 the method returns right after p2 is added and skips the
				// remaining contracts.
				boolean validated = validatedPkgs.containsAll(processPackages);
				if (validated) {
					return isValid;
				}
			}
		}

		for (TaskContract taskContract : TaskContractModelUtils.getTaskContractsOfManualActivities(process)) {
			List<Package> taskPackages = TaskContractModelUtils.getTaskPackages(taskContract);
			for (DataServiceContract dsContract : taskContract.getDataServiceContracts()) {
				// Each data service contract of a manual task is taken to be a DataActionContract;
				// any other kind makes this cast throw.
				DataActionContract dataActionContract = (DataActionContract) dsContract;
				Map<String, Element> taskProcPackageElements = convertToMap(TaskContractModelUtils.getProcessPackageElements(dataActionContract));
				for (Package pkg : taskPackages) {

					if (validatedPkgs.contains(pkg)) {
						continue;
					} else {
						DataType dataType = pkg.getType();
						if (!ROOT_BO_URN.equals(dataType.getUrn()) && !ROOT_DOCUMENT_URN.equals(dataType.getUrn()) && !ROOT_FOLDER_URN.equals(dataType.getUrn())) {
							// A package with no matching element comes back null and is left for
							// a later contract to check.
							Element pkgElement = taskProcPackageElements.get(pkg.getName());
							if (pkgElement == null) {
								continue;
							}
							isValid &= validatePkgAttributesInSync(diagnostics, taskContract, dataType, (StructureElement) pkgElement,
									(IArtifactManager) locator);
						}
						validatedPkgs.add(pkg);
						boolean validated = validatedPkgs.containsAll(processPackages);
						if (validated) {
							return isValid;
						}
					}

				}

			}
		}
		// If some process package was never matched by any contract element, the result is false
		// even though no diagnostic was added for it.
		return validatedPkgs.containsAll(processPackages) && isValid;
	}

	/**
	 * Keys are element names; when two elements share a name, the last one wins.
	 */
	private static Map<String, Element> convertToMap(List<Element> list) {
		Map<String, Element> map = new HashMap<String, Element>();
		for (Element listItem : list) {
			map.put(listItem.getName(), listItem);
		}
		return map;
	}

	/**
	 * Builds one TreeMap from the data type's context tree and one from the contract's structure
	 * element. Both are keyed by attribute name and skip "id", and their value collections are
	 * then compared in both directions.
	 */
	private static boolean validatePkgAttributesInSync(DiagnosticChain diagnostics, TaskContract taskContract, DataType dataType,
			StructureElement pkgElement, IArtifactManager artifactManager) {
		boolean isValid = true;
		List<ContextNodeFilter> filters = new ArrayList<ContextNodeFilter>();
		filters.add(DocumentContentRenditionExclusionFilter.INSTANCE);
		filters.add(RObjectIdReplacementFilter.INSTANCE);
		filters.add(AllPseudoAttrExclusionFilter.INSTANCE);

		// An initiate contract on a type that is not a business object gets the extra filters, so
		// fewer type-side attributes are expected in its element.
		if (TaskContractModelUtils.isInitiateActivityTaskContract(taskContract) && !(dataType instanceof BusinessObject)) {
			filters.add(RObjectIdFilter.INSTANCE);
			filters.add(AllPseudoAttrExclusionFilter.INSTANCE);
		}
		Map<String, AttrInfo> pkgAttributesTypeMap = new TreeMap<String, AttrInfo>();
		CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, dataType, filters
				.toArray(new ContextNodeFilter[0]));

		// With no tree node the type side stays empty, so any attribute in the contract element
		// makes the package out of sync.
		if (node != null) {
			List<ContextNode> attributes = node.getChildNodes(filters.toArray(new ContextNodeFilter[] {}));

			// Types other than BusinessObject, Document and Folder keep this empty list and
			// contribute no attributes.
			List<ContextNode> filteredAttrs = Collections.emptyList();
			if (dataType instanceof BusinessObject) {
				filteredAttrs = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attributes, true);
			} else if (dataType instanceof Document) {
				filteredAttrs = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(artifactManager, attributes,
						new String[] { "object_name" });
			} else if (dataType instanceof Folder) {
				filteredAttrs = DataActionFolderAttributeFilter.filterRootFolderAttributes(artifactManager, attributes,
						new String[] { "object_name" });
			}

			for (ContextNode ctxtNode : filteredAttrs) {
				if (ctxtNode.getName().equals("id")) {
					continue;
				}

				// Only leaf children become attributes; composite children are ignored.
				if (ctxtNode instanceof LeafNode) {
					String name = ctxtNode.getName();
					String label = ctxtNode.getLabel();
					ValueType type = ctxtNode.getType();
					boolean repeating = ctxtNode.isRepeating();
					pkgAttributesTypeMap.put(name, new AttrInfo(name, label, type, repeating));
				}
			}
		}
		Map<String, AttrInfo> attributesTypeMap = new TreeMap<String, AttrInfo>();

		for (Element attributeElt : pkgElement.getElements()) {
			// Every child of the package element is taken to be an AttributeElement; any other
			// kind makes this cast throw.
			AttributeElement attribute = (AttributeElement) attributeElt;
			if (attribute.getName().equals("id")) {
				continue;
			}
			String name = attribute.getName();
			String label = attribute.getLabel();
			ValueType type = attribute.getAttributeType().getValueType();
			boolean repeating = attribute.isRepeating();
			attributesTypeMap.put(name, new AttrInfo(name, label, type, repeating));
		}
		// Both directions are needed, since one containsAll alone misses attributes present on
		// only one side. A label, type or repeating change under the same name also fails, because
		// AttrInfo compares all four fields.
		if (!pkgAttributesTypeMap.values().containsAll(attributesTypeMap.values())
				|| !attributesTypeMap.values().containsAll(pkgAttributesTypeMap.values())) {
			isValid &= false;

			// inSync is the intersection, and notInSync holds contract-side attributes absent from
			// the type. Example: type {a:String} and contract {a:String, b:Integer} give notInSync
			// {b}, printed through b's label. If only the type has an extra attribute, notInSync
			// is empty and "" is passed instead.
			Set<AttrInfo> inSync = new HashSet<AttrInfo>(pkgAttributesTypeMap.values());
			inSync.retainAll(attributesTypeMap.values());
			Set<AttrInfo> notInSyncSource = new HashSet<AttrInfo>(pkgAttributesTypeMap.values());
			notInSyncSource.removeAll(inSync);
			Set<AttrInfo> notInSync = new HashSet<AttrInfo>(attributesTypeMap.values());
			notInSync.removeAll(inSync);
			ModelEntityDiagnostic modelDiagnotic = new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.process")
					.setLocalizationMessageConstant("ATTRIBUTE_NOT_IN_SYNC")
					.setMessageParams(
							new Object[] {
									notInSync.size() > 0 ? notInSync : "", TaskContractModelUtils.getActivity(taskContract).getName(),
									pkgElement.getLabel(), dataType.getLabel() })
					.setFailingObject(taskContract).setFailingFeature(ActivityPackage.eINSTANCE.getActivity_TaskContract()).build();
			diagnostics.add(modelDiagnotic);
		}
		return isValid;
	}
	/**
	 * Holds one attribute's name, label, value type and repeating flag. equals and hashCode cover
	 * all four, which the containsAll and set operations above rely on.
	 */
	static final class AttrInfo {
		String name;
		String label;
		ValueType type;
		boolean repeating;

		public AttrInfo(String name, String label, ValueType type, boolean repeating) {
			this.name = name;
			this.label = label;
			this.type = type;
			this.repeating = repeating;
		}

		public String getLabel() {
			return label;
		}

		public ValueType getType() {
			return type;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((label == null) ? 0 : label.hashCode());
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
			result = prime * result + (repeating ? 1231 : 1237);
			result = prime * result + ((type == null) ? 0 : type.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof AttrInfo))
				return false;
			AttrInfo other = (AttrInfo) obj;
			// A null field equals only a null field in the other instance.
			if (label == null) {
				if (other.label != null)
					return false;
			} else if (!label.equals(other.label))
				return false;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			if (repeating != other.repeating)
				return false;
			if (type == null) {
				if (other.type != null)
					return false;
			} else if (!type.equals(other.type))
				return false;
			return true;
		}

		// The label is what appears in the not-in-sync diagnostic message.
		@Override
		public String toString() {
			return label;
		}
	}

}
