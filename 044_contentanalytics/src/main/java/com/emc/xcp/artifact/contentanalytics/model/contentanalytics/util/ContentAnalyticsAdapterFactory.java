package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.util;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage
 * @generated
 */
public class ContentAnalyticsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ContentAnalyticsPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ContentAnalyticsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ContentAnalyticsPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContentAnalyticsSwitch<Adapter> modelSwitch =
		new ContentAnalyticsSwitch<Adapter>() {
			@Override
			public Adapter caseDiscoveredMetadata(DiscoveredMetadata object) {
				return createDiscoveredMetadataAdapter();
			}
			@Override
			public Adapter caseTaxonomy(Taxonomy object) {
				return createTaxonomyAdapter();
			}
			@Override
			public Adapter caseNamedEntity(NamedEntity object) {
				return createNamedEntityAdapter();
			}
			@Override
			public Adapter casePatternMetadata(PatternMetadata object) {
				return createPatternMetadataAdapter();
			}
			@Override
			public Adapter caseDiscoveredMetadataType(DiscoveredMetadataType object) {
				return createDiscoveredMetadataTypeAdapter();
			}
			@Override
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}
			@Override
			public Adapter caseAttributeDataType(AttributeDataType object) {
				return createAttributeDataTypeAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata <em>Discovered Metadata</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata
	 * @generated
	 */
	public Adapter createDiscoveredMetadataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy <em>Taxonomy</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy
	 * @generated
	 */
	public Adapter createTaxonomyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity <em>Named Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity
	 * @generated
	 */
	public Adapter createNamedEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata <em>Pattern Metadata</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata
	 * @generated
	 */
	public Adapter createPatternMetadataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType <em>Discovered Metadata Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType
	 * @generated
	 */
	public Adapter createDiscoveredMetadataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @generated
	 */
	public Adapter createAttributeDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
