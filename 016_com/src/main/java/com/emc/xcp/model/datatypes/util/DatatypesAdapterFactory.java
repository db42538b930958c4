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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The adapter factory for the datatypes model; it provides a {@code createXXX} method for each class
 * of the model.
 */
public class DatatypesAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 */
	protected static DatatypesPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 *
	 */
	public DatatypesAdapterFactory() {
		// The package is cached in a static on first construction, so every factory and switch
		// instance compares against the same DatatypesPackage.eINSTANCE; identity comparison below
		// depends on this being that singleton.
		if (modelPackage == null) {
			modelPackage = DatatypesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 *
	 * <p> This implementation returns <code>true</code> if the object is either the model's package or
	 * is an instance object of the model.
	 *
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Passing the package itself counts as asking for this factory, which is how adapter
		// factory lookups by type usually match a package.
		if (object == modelPackage) {
			return true;
		}
		// Any non-EObject, including null, falls through to false.
		if (object instanceof EObject) {
			// Identity comparison of packages: an object whose class lives in another package
			// returns false even if it implements an interface from this one, such as Searchable
			// or DataModel.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the {@code createXXX} methods.
	 */
	protected DatatypesSwitch<Adapter> modelSwitch =

			new DatatypesSwitch<Adapter>() {

				// Each case returns the result of the matching createXXX hook, and all of those
				// return null here, so the switch keeps walking up to the next supertype until a
				// subclass overrides one of them.
				@Override
				public Adapter caseCommonDataModel(CommonDataModel object) {
					// Returning null lets a Document, for example, fall through to
					// createDataTypeAdapter and then further up its chain.
					return createCommonDataModelAdapter();
				}

				@Override
				public Adapter caseDataType(DataType object) {
					return createDataTypeAdapter();
				}

				@Override
				public Adapter caseDocument(Document object) {
					return createDocumentAdapter();
				}

				@Override
				public Adapter caseFolder(Folder object) {
					return createFolderAdapter();
				}

				@Override
				public Adapter caseBusinessObject(BusinessObject object) {
					return createBusinessObjectAdapter();
				}

				@Override
				public Adapter caseBaseType(BaseType object) {
					return createBaseTypeAdapter();
				}

				@Override
				public Adapter caseRelation(Relation object) {
					return createRelationAdapter();
				}

				@Override
				public Adapter caseAttribute(Attribute object) {
					return createAttributeAdapter();
				}

				@Override
				public Adapter caseAccessControlPolicy(AccessControlPolicy object) {
					return createAccessControlPolicyAdapter();
				}

				@Override
				public Adapter caseValidation(Validation object) {
					return createValidationAdapter();
				}

				@Override
				public Adapter casePart(Part object) {
					return createPartAdapter();
				}

				@Override
				public Adapter casePartReference(PartReference object) {
					return createPartReferenceAdapter();
				}

				@Override
				public Adapter caseCabinet(Cabinet object) {
					return createCabinetAdapter();
				}

				@Override
				public Adapter caseLightWeightType(LightWeightType object) {
					return createLightWeightTypeAdapter();
				}

				@Override
				public Adapter caseLightWeightBusinessObject(LightWeightBusinessObject object) {
					return createLightWeightBusinessObjectAdapter();
				}

				@Override
				public Adapter caseLightWeightDocument(LightWeightDocument object) {
					return createLightWeightDocumentAdapter();
				}

				// DataModel and Searchable come from other packages, but they are still reached
				// here because the switch calls their cases as supertypes of classes in this
				// model.
				@Override
				public Adapter caseDataModel(DataModel object) {
					return createDataModelAdapter();
				}

				@Override
				public Adapter caseSearchable(Searchable object) {
					return createSearchableAdapter();
				}

				// Reached only after every type-specific case for the object returned null; it is
				// also the final answer for classifier IDs the switch does not list.
				@Override
				public Adapter defaultCase(EObject object) {
					// If this also returns null, createAdapter yields null and no adapter is
					// attached.
					return createEObjectAdapter();
				}
			};

	/**
	 * Creates an adapter for the {@code target}.
	 *
	 * @param target the object to adapt.
	 * @return the adapter for the {@code target}.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast throws ClassCastException for a Notifier that is not an EObject, such as a
		// Resource or ResourceSet; callers are expected to pass only model objects, as
		// isFactoryForType admits.
		return modelSwitch.doSwitch((EObject) target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link CommonDataModel <em>Common Data Model</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createCommonDataModelAdapter() {
		// Overriding only this hook also covers DataType, Document, Folder, BusinessObject,
		// BaseType, Cabinet, Part and the light weight types, since each of their switch chains
		// reaches CommonDataModel unless an earlier case answers first.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DataType <em>Data Type</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createDataTypeAdapter() {
		// Reached by Document, Folder, BusinessObject, BaseType, Cabinet and all light weight
		// types after their own case returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Document <em>Document</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createDocumentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Folder <em>Folder</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link BusinessObject <em>Business Object</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createBusinessObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link BaseType <em>Base Type</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createBaseTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Relation <em>Relation</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createRelationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Attribute <em>Attribute</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createAttributeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link AccessControlPolicy
	 * <em>Access Control Policy</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createAccessControlPolicyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Validation <em>Validation</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createValidationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Part <em>Part</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createPartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PartReference <em>Part Reference</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createPartReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Cabinet <em>Cabinet</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createCabinetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LightWeightType <em>Light Weight
	 * Type</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLightWeightTypeAdapter() {
		// Light weight business objects and documents reach this case before their BusinessObject
		// or Document case, so an override here takes precedence over those.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LightWeightBusinessObject <em>Light Weight
	 * Business Object</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLightWeightBusinessObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LightWeightDocument <em>Light Weight
	 * Document</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLightWeightDocumentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DataModel <em>Data Model</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createDataModelAdapter() {
		// This is the last typed fallback for most classes, but Attribute, AccessControlPolicy,
		// Validation and PartReference never reach it; they go straight to the default case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Searchable <em>Searchable</em>}'.
	 *
	 * <p> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createSearchableAdapter() {
		// Reached only by classes whose chain includes DataType; Relation and Part skip it.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 *
	 * <p> This default implementation returns null.
	 */
	public Adapter createEObjectAdapter() {
		// Also returned for any EObject whose classifier ID has no explicit case in the switch.
		return null;
	}

} // DatatypesAdapterFactory
