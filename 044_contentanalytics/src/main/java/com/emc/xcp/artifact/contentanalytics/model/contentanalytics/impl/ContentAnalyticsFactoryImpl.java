/*
 * Creates instances of the four concrete content analytics classes, either through the typed
 * create methods or through EMF's generic create by EClass. The shared instance comes from init,
 * which reuses a factory already registered for the namespace URI and otherwise builds a new one.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsFactory;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ContentAnalyticsFactoryImpl extends EFactoryImpl
				   implements ContentAnalyticsFactory {

  /**
   * Looks up the factory registered under the content analytics namespace URI. A null result, or
   * any exception during the lookup, falls through to a fresh instance.
   */
  public static ContentAnalyticsFactory init() {
		try {
			ContentAnalyticsFactory theContentAnalyticsFactory = (ContentAnalyticsFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/contentanalytics");
			if (theContentAnalyticsFactory != null) {
				return theContentAnalyticsFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged but not rethrown, so initialisation still yields a usable
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ContentAnalyticsFactoryImpl();
	}

  public ContentAnalyticsFactoryImpl() {
		super();
	}

  @Override
  public EObject create(EClass eClass) {
		// Dispatch is by classifier ID, so these cases must stay in step with the IDs in
		// ContentAnalyticsPackage.
		switch (eClass.getClassifierID()) {
			case ContentAnalyticsPackage.TAXONOMY: return createTaxonomy();
			case ContentAnalyticsPackage.NAMED_ENTITY: return createNamedEntity();
			case ContentAnalyticsPackage.PATTERN_METADATA: return createPatternMetadata();
			case ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE: return createDiscoveredMetadataType();
			default:
				// DiscoveredMetadata (ID 0) reaches this branch because it is abstract, as does
				// any classifier whose ID is not listed above.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

  public Taxonomy createTaxonomy() {
		TaxonomyImpl taxonomy = new TaxonomyImpl();
		return taxonomy;
	}

  public NamedEntity createNamedEntity() {
		NamedEntityImpl namedEntity = new NamedEntityImpl();
		return namedEntity;
	}

  public PatternMetadata createPatternMetadata() {
		PatternMetadataImpl patternMetadata = new PatternMetadataImpl();
		return patternMetadata;
	}

  public DiscoveredMetadataType createDiscoveredMetadataType() {
		DiscoveredMetadataTypeImpl discoveredMetadataType = new DiscoveredMetadataTypeImpl();
		return discoveredMetadataType;
	}

  @Override
  public ContentAnalyticsPackage getContentAnalyticsPackage() {
		// Returns the package this factory was bound to when the package implementation passed it
		// to its constructor.
		return (ContentAnalyticsPackage)getEPackage();
	}

  @Deprecated
  public static ContentAnalyticsPackage getPackage() {
		return ContentAnalyticsPackage.eINSTANCE;
	}

}
