/*
 * Defines the content analytics EMF package: its name, namespace URI and prefix, the integer IDs
 * of its five classifiers and their features, and getters for the matching Ecore metadata objects.
 * Classifier IDs drive the factory's create switch. Feature IDs index each class's full feature
 * list, with inherited features first. eINSTANCE is built by ContentAnalyticsPackageImpl.init, and
 * the nested Literals interface caches metadata objects read through that same instance.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.ContentAnalyticsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ContentAnalyticsPackage extends EPackage {

  String eNAME = "contentanalytics";

  /**
   * The namespace URI is the key under which both the package and its factory are looked up in
   * EPackage.Registry.
   */
  String eNS_URI = "http://xcp.emc.com/contentanalytics";

  String eNS_PREFIX = "contentanalytics";

  /**
   * Evaluated once, when this interface is first loaded, so every later use, including Literals,
   * sees the same instance.
   */
  ContentAnalyticsPackage eINSTANCE = ContentAnalyticsPackageImpl.init();

  /**
   * Classifier IDs follow the creation order in ContentAnalyticsPackageImpl.createPackageContents.
   * ID 0 is the abstract DiscoveredMetadata, which the factory refuses to create.
   */
  int DISCOVERED_METADATA = 0;

  /**
   * IDs 0 to 4 belong to features inherited from the DataModel supertype. Description and code
   * follow at 5 and 6, giving a count of 7.
   */
  int DISCOVERED_METADATA__URN = 0;

  int DISCOVERED_METADATA__CATEGORY_ID = 1;

  int DISCOVERED_METADATA__VIEW_MODEL = 2;

  int DISCOVERED_METADATA__NAME = 3;

  int DISCOVERED_METADATA__LABEL = 4;

  int DISCOVERED_METADATA__DESCRIPTION = 5;

  int DISCOVERED_METADATA__CODE = 6;

  int DISCOVERED_METADATA_FEATURE_COUNT = 7;

  int TAXONOMY = 1;

  int TAXONOMY__URN = 0;

  int TAXONOMY__CATEGORY_ID = 1;

  int TAXONOMY__VIEW_MODEL = 2;

  int TAXONOMY__NAME = 3;

  int TAXONOMY__LABEL = 4;

  int TAXONOMY__DESCRIPTION = 5;

  int TAXONOMY__CODE = 6;

  /**
   * Subclasses keep IDs 0 to 6 from DiscoveredMetadata and number their own two features from 7.
   * For example, TAXONOMY__GROUP_BY_LEVEL is 7 + 1 = 8, and the count is 9.
   */
  int TAXONOMY__TAXONOMY_NAME = 7;

  int TAXONOMY__GROUP_BY_LEVEL = 8;

  int TAXONOMY_FEATURE_COUNT = 9;

  int NAMED_ENTITY = 2;

  int NAMED_ENTITY__URN = 0;

  int NAMED_ENTITY__CATEGORY_ID = 1;

  int NAMED_ENTITY__VIEW_MODEL = 2;

  int NAMED_ENTITY__NAME = 3;

  int NAMED_ENTITY__LABEL = 4;

  int NAMED_ENTITY__DESCRIPTION = 5;

  int NAMED_ENTITY__CODE = 6;

  int NAMED_ENTITY__CARTRIDGE_NAME = 7;

  int NAMED_ENTITY__ENTITY_NAME = 8;

  int NAMED_ENTITY_FEATURE_COUNT = 9;

  int PATTERN_METADATA = 3;

  int PATTERN_METADATA__URN = 0;

  int PATTERN_METADATA__CATEGORY_ID = 1;

  int PATTERN_METADATA__VIEW_MODEL = 2;

  int PATTERN_METADATA__NAME = 3;

  int PATTERN_METADATA__LABEL = 4;

  int PATTERN_METADATA__DESCRIPTION = 5;

  int PATTERN_METADATA__CODE = 6;

  int PATTERN_METADATA__RULE_SET = 7;

  int PATTERN_METADATA__METADATA_NAME = 8;

  int PATTERN_METADATA_FEATURE_COUNT = 9;

  int DISCOVERED_METADATA_TYPE = 4;

  /**
   * The only feature counted for this classifier sits at 0, so its count is 1.
   */
  int DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA = 0;

  int DISCOVERED_METADATA_TYPE_FEATURE_COUNT = 1;

  /**
   * These getters return the objects built by createPackageContents. Each attribute getter picks a
   * feature by its position among its class's own features, not by the IDs above.
   */
  EClass getDiscoveredMetadata();

  EAttribute getDiscoveredMetadata_Description();

  EAttribute getDiscoveredMetadata_Code();

  EClass getTaxonomy();

  EAttribute getTaxonomy_TaxonomyName();

  EAttribute getTaxonomy_GroupByLevel();

  EClass getNamedEntity();

  EAttribute getNamedEntity_CartridgeName();

  EAttribute getNamedEntity_EntityName();

  EClass getPatternMetadata();

  EAttribute getPatternMetadata_RuleSet();

  EAttribute getPatternMetadata_MetadataName();

  EClass getDiscoveredMetadataType();

  EReference getDiscoveredMetadataType_DiscoveredMetadata();

  ContentAnalyticsFactory getContentAnalyticsFactory();

  /**
   * Each constant reads through eINSTANCE, so touching Literals initialises the package if that
   * has not already happened.
   */
  interface Literals {
    EClass DISCOVERED_METADATA = ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata();

    EAttribute DISCOVERED_METADATA__DESCRIPTION = ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Description();

    EAttribute DISCOVERED_METADATA__CODE = ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadata_Code();

    EClass TAXONOMY = ContentAnalyticsPackage.eINSTANCE.getTaxonomy();

    EAttribute TAXONOMY__TAXONOMY_NAME = ContentAnalyticsPackage.eINSTANCE.getTaxonomy_TaxonomyName();

    EAttribute TAXONOMY__GROUP_BY_LEVEL = ContentAnalyticsPackage.eINSTANCE.getTaxonomy_GroupByLevel();

    EClass NAMED_ENTITY = ContentAnalyticsPackage.eINSTANCE.getNamedEntity();

    EAttribute NAMED_ENTITY__CARTRIDGE_NAME = ContentAnalyticsPackage.eINSTANCE.getNamedEntity_CartridgeName();

    EAttribute NAMED_ENTITY__ENTITY_NAME = ContentAnalyticsPackage.eINSTANCE.getNamedEntity_EntityName();

    EClass PATTERN_METADATA = ContentAnalyticsPackage.eINSTANCE.getPatternMetadata();

    EAttribute PATTERN_METADATA__RULE_SET = ContentAnalyticsPackage.eINSTANCE.getPatternMetadata_RuleSet();

    EAttribute PATTERN_METADATA__METADATA_NAME = ContentAnalyticsPackage.eINSTANCE.getPatternMetadata_MetadataName();

    EClass DISCOVERED_METADATA_TYPE = ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadataType();

    EReference DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA = ContentAnalyticsPackage.eINSTANCE.getDiscoveredMetadataType_DiscoveredMetadata();

  }

}
