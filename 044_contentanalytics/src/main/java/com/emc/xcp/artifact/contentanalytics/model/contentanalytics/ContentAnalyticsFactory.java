/*
 * Declares the EMF factory for the content analytics model. eINSTANCE is resolved once, when the
 * interface loads, by ContentAnalyticsFactoryImpl.init, which reuses any factory already
 * registered for the package.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.ContentAnalyticsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ContentAnalyticsFactory extends EFactory {
  static ContentAnalyticsFactory eINSTANCE = ContentAnalyticsFactoryImpl.init();

  Taxonomy createTaxonomy();

  NamedEntity createNamedEntity();

  PatternMetadata createPatternMetadata();

  DiscoveredMetadataType createDiscoveredMetadataType();

  ContentAnalyticsPackage getContentAnalyticsPackage();

}
