package com.emc.xcp.model.datatypes.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.Validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch for the datatypes model; it calls a {@code caseXXX} method for each class of the model,
 * walking up the inheritance hierarchy until one returns a non-null result.
 */
public class DatatypesSwitch<T> extends Switch<T> {

	/**
	 * The cached model package
	 */
	protected static DatatypesPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 *
	 */
	public DatatypesSwitch() {
		// Shares the same lazy static caching as the adapter factory; isSwitchFor relies on
		// identity with DatatypesPackage.eINSTANCE.
		if (modelPackage == null) {
			modelPackage = DatatypesPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 *
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only this exact package instance is accepted; the inherited Switch.doSwitch uses this
		// check to decide whether to dispatch by classifier ID here or walk up to supertypes from
		// other packages.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls {@code caseXXX} for each class of the model until one returns a non null result; it yields
	 * that result.
	 *
	 * @return the first non-null result returned by a {@code caseXXX} call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The numeric cases are the classifier IDs of this package's classes, so they must stay in
		// step with the IDs in DatatypesPackage; if they drift, the casts throw
		// ClassCastException.
		switch (classifierID) {
		// Each branch tries the most specific case first, then the supertypes from nearest to
		// farthest, and stops at the first non-null result.
		case DatatypesPackage.COMMON_DATA_MODEL: {
			CommonDataModel commonDataModel = (CommonDataModel) theEObject;
			T result = caseCommonDataModel(commonDataModel);
			if (result == null) {
				// CommonDataModel's only typed supertype in this chain is DataModel.
				result = caseDataModel(commonDataModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// DataType goes through CommonDataModel before Searchable and DataModel, so a
		// CommonDataModel result hides any Searchable or DataModel handling for data types.
		case DatatypesPackage.DATA_TYPE: {
			DataType dataType = (DataType) theEObject;
			T result = caseDataType(dataType);
			if (result == null) {
				result = caseCommonDataModel(dataType);
			}
			if (result == null) {
				result = caseSearchable(dataType);
			}
			if (result == null) {
				result = caseDataModel(dataType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.DOCUMENT: {
			Document document = (Document) theEObject;
			T result = caseDocument(document);
			if (result == null) {
				result = caseDataType(document);
			}
			if (result == null) {
				result = caseCommonDataModel(document);
			}
			if (result == null) {
				result = caseSearchable(document);
			}
			if (result == null) {
				result = caseDataModel(document);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.FOLDER: {
			Folder folder = (Folder) theEObject;
			T result = caseFolder(folder);
			if (result == null) {
				result = caseDataType(folder);
			}
			if (result == null) {
				result = caseCommonDataModel(folder);
			}
			if (result == null) {
				result = caseSearchable(folder);
			}
			if (result == null) {
				result = caseDataModel(folder);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.BUSINESS_OBJECT: {
			BusinessObject businessObject = (BusinessObject) theEObject;
			T result = caseBusinessObject(businessObject);
			if (result == null) {
				result = caseDataType(businessObject);
			}
			if (result == null) {
				result = caseCommonDataModel(businessObject);
			}
			if (result == null) {
				result = caseSearchable(businessObject);
			}
			if (result == null) {
				result = caseDataModel(businessObject);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.BASE_TYPE: {
			BaseType baseType = (BaseType) theEObject;
			T result = caseBaseType(baseType);
			if (result == null) {
				result = caseDataType(baseType);
			}
			if (result == null) {
				result = caseCommonDataModel(baseType);
			}
			if (result == null) {
				result = caseSearchable(baseType);
			}
			if (result == null) {
				result = caseDataModel(baseType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Relation extends DataModel directly, without CommonDataModel or Searchable.
		case DatatypesPackage.RELATION: {
			Relation relation = (Relation) theEObject;
			T result = caseRelation(relation);
			if (result == null) {
				result = caseDataModel(relation);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Attribute, AccessControlPolicy, Validation and PartReference have no typed supertypes
		// here; a null from their own case goes straight to defaultCase.
		case DatatypesPackage.ATTRIBUTE: {
			Attribute attribute = (Attribute) theEObject;
			T result = caseAttribute(attribute);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.ACCESS_CONTROL_POLICY: {
			AccessControlPolicy accessControlPolicy = (AccessControlPolicy) theEObject;
			T result = caseAccessControlPolicy(accessControlPolicy);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.VALIDATION: {
			Validation validation = (Validation) theEObject;
			T result = caseValidation(validation);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Part goes up through CommonDataModel and DataModel but not DataType or Searchable.
		case DatatypesPackage.PART: {
			Part part = (Part) theEObject;
			T result = casePart(part);
			if (result == null) {
				result = caseCommonDataModel(part);
			}
			if (result == null) {
				result = caseDataModel(part);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.PART_REFERENCE: {
			PartReference partReference = (PartReference) theEObject;
			T result = casePartReference(partReference);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.CABINET: {
			Cabinet cabinet = (Cabinet) theEObject;
			T result = caseCabinet(cabinet);
			if (result == null) {
				result = caseDataType(cabinet);
			}
			if (result == null) {
				result = caseCommonDataModel(cabinet);
			}
			if (result == null) {
				result = caseSearchable(cabinet);
			}
			if (result == null) {
				result = caseDataModel(cabinet);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case DatatypesPackage.LIGHT_WEIGHT_TYPE: {
			LightWeightType lightWeightType = (LightWeightType) theEObject;
			T result = caseLightWeightType(lightWeightType);
			if (result == null) {
				result = caseDataType(lightWeightType);
			}
			if (result == null) {
				result = caseCommonDataModel(lightWeightType);
			}
			if (result == null) {
				result = caseSearchable(lightWeightType);
			}
			if (result == null) {
				result = caseDataModel(lightWeightType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Both light weight supertypes are tried, LightWeightType before BusinessObject, so an
		// override of caseLightWeightType wins over caseBusinessObject for these objects.
		case DatatypesPackage.LIGHT_WEIGHT_BUSINESS_OBJECT: {
			LightWeightBusinessObject lightWeightBusinessObject = (LightWeightBusinessObject) theEObject;
			T result = caseLightWeightBusinessObject(lightWeightBusinessObject);
			if (result == null) {
				// Order matters: for example, if caseLightWeightType and caseBusinessObject both
				// return values, this object gets the LightWeightType result.
				result = caseLightWeightType(lightWeightBusinessObject);
			}
			if (result == null) {
				result = caseBusinessObject(lightWeightBusinessObject);
			}
			if (result == null) {
				result = caseDataType(lightWeightBusinessObject);
			}
			if (result == null) {
				result = caseCommonDataModel(lightWeightBusinessObject);
			}
			if (result == null) {
				result = caseSearchable(lightWeightBusinessObject);
			}
			if (result == null) {
				result = caseDataModel(lightWeightBusinessObject);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Same ordering as the business object variant: LightWeightType is tried before Document.
		case DatatypesPackage.LIGHT_WEIGHT_DOCUMENT: {
			LightWeightDocument lightWeightDocument = (LightWeightDocument) theEObject;
			T result = caseLightWeightDocument(lightWeightDocument);
			if (result == null) {
				result = caseLightWeightType(lightWeightDocument);
			}
			if (result == null) {
				result = caseDocument(lightWeightDocument);
			}
			if (result == null) {
				result = caseDataType(lightWeightDocument);
			}
			if (result == null) {
				result = caseCommonDataModel(lightWeightDocument);
			}
			if (result == null) {
				result = caseSearchable(lightWeightDocument);
			}
			if (result == null) {
				result = caseDataModel(lightWeightDocument);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Unknown IDs, such as classes added to the package without a branch here, get only the
		// default case.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link CommonDataModel <em>Common
	 * Data Model</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Common Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseCommonDataModel(CommonDataModel object) {
		// Returning non-null here ends every chain that includes CommonDataModel before Searchable
		// and DataModel are tried.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link DataType <em>Data Type</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDataType(DataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Document <em>Document</em>}'
	 * . <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDocument(Document object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Folder <em>Folder</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Folder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseFolder(Folder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link BusinessObject
	 * <em>Business Object</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Business Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBusinessObject(BusinessObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link BaseType <em>Base Type</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBaseType(BaseType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Relation <em>Relation</em>}'
	 * . <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseRelation(Relation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Attribute <em>Attribute</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAttribute(Attribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link AccessControlPolicy
	 * <em>Access Control Policy</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Control Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAccessControlPolicy(AccessControlPolicy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Validation
	 * <em>Validation</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Validation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseValidation(Validation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Part <em>Part</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Part</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePart(Part object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link PartReference
	 * <em>Part Reference</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Part Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePartReference(PartReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Cabinet <em>Cabinet</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Cabinet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseCabinet(Cabinet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link LightWeightType
	 * <em>Light Weight Type</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Light Weight Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLightWeightType(LightWeightType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link LightWeightBusinessObject
	 * <em>Light Weight Business Object</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Light Weight Business
	 *         Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLightWeightBusinessObject(LightWeightBusinessObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link LightWeightDocument
	 * <em>Light Weight Document</em>}'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Light Weight Document</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLightWeightDocument(LightWeightDocument object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link DataModel <em>Data
	 * Model</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link Searchable
	 * <em>Searchable</em>}'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Searchable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSearchable(Searchable object) {
		// Reached only for DataType descendants, and only after both the DataType and
		// CommonDataModel cases returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the
	 * switch, but this is the last case anyway. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// Returning null here makes doSwitch return null overall, which the adapter factory passes
		// on as no adapter.
		return null;
	}

} // DatatypesSwitch
