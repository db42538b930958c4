/*
 * Builds and registers the Ecore metadata for the content analytics model. init must run first. It
 * finds or creates the package object and loads the artifact and types packages it depends on. It
 * then calls createPackageContents to make the five classes and their features, and
 * initializePackageContents to name them and set supertypes, types and multiplicities. Finally it
 * freezes the package and stores it in the global registry under its namespace URI. Flags guard
 * each phase so that a repeated call returns early, and the feature getters rely on creation order
 * to find features by position.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsFactory;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ContentAnalyticsPackageImpl extends EPackageImpl
				  implements ContentAnalyticsPackage {

  /**
   * The EClass fields stay null until createPackageContents runs, and the getters read them
   * without checking.
   */
  private EClass discoveredMetadataEClass = null;

  private EClass taxonomyEClass = null;

  private EClass namedEntityEClass = null;

  private EClass patternMetadataEClass = null;

  private EClass discoveredMetadataTypeEClass = null;

  /**
   * Passing the factory singleton here loads ContentAnalyticsFactory.eINSTANCE and binds that
   * factory to this package.
   */
  private ContentAnalyticsPackageImpl() {
		super(eNS_URI, ContentAnalyticsFactory.eINSTANCE);
	}

  /**
   * Set before the dependent packages are loaded, so a re-entrant call to init during that loading
   * skips building a second package.
   */
  private static boolean isInited = false;

  public static ContentAnalyticsPackage init() {
		// Later calls return whatever the registry holds under the namespace URI instead of
		// rebuilding.
		if (isInited) return (ContentAnalyticsPackage)EPackage.Registry.INSTANCE.getEPackage(ContentAnalyticsPackage.eNS_URI);

		// Obtain or create and register package
		ContentAnalyticsPackageImpl theContentAnalyticsPackage = (ContentAnalyticsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ContentAnalyticsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ContentAnalyticsPackageImpl());

		isInited = true;

		// Load packages
		ArtifactPackage.eINSTANCE.eClass();
		// Forcing both dependent packages to initialise registers them, so
		// initializePackageContents can fetch them by namespace URI.
		TypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theContentAnalyticsPackage.createPackageContents();

		// Initialize created meta-data
		theContentAnalyticsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theContentAnalyticsPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ContentAnalyticsPackage.eNS_URI, theContentAnalyticsPackage);
		return theContentAnalyticsPackage;
	}

  @Override
  public EClass getDiscoveredMetadata() {
		return discoveredMetadataEClass;
	}

  @Override
  public EAttribute getDiscoveredMetadata_Description() {
		// Index 0 is the first attribute created for this class in createPackageContents.
		// Reordering those calls would make this getter and the other positional getters return
		// the wrong feature.
		return (EAttribute)discoveredMetadataEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EAttribute getDiscoveredMetadata_Code() {
		return (EAttribute)discoveredMetadataEClass.getEStructuralFeatures().get(1);
	}

  @Override
  public EClass getTaxonomy() {
		return taxonomyEClass;
	}

  @Override
  public EAttribute getTaxonomy_TaxonomyName() {
		return (EAttribute)taxonomyEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EAttribute getTaxonomy_GroupByLevel() {
		return (EAttribute)taxonomyEClass.getEStructuralFeatures().get(1);
	}

  @Override
  public EClass getNamedEntity() {
		return namedEntityEClass;
	}

  @Override
  public EAttribute getNamedEntity_CartridgeName() {
		return (EAttribute)namedEntityEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EAttribute getNamedEntity_EntityName() {
		return (EAttribute)namedEntityEClass.getEStructuralFeatures().get(1);
	}

  @Override
  public EClass getPatternMetadata() {
		return patternMetadataEClass;
	}

  @Override
  public EAttribute getPatternMetadata_RuleSet() {
		return (EAttribute)patternMetadataEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EAttribute getPatternMetadata_MetadataName() {
		return (EAttribute)patternMetadataEClass.getEStructuralFeatures().get(1);
	}

  @Override
  public EClass getDiscoveredMetadataType() {
		return discoveredMetadataTypeEClass;
	}

  @Override
  public EReference getDiscoveredMetadataType_DiscoveredMetadata() {
		return (EReference)discoveredMetadataTypeEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public ContentAnalyticsFactory getContentAnalyticsFactory() {
		// Returns the factory passed to the constructor, cast to its typed interface.
		return (ContentAnalyticsFactory)getEFactoryInstance();
	}

  private boolean isCreated = false;

  public void createPackageContents() {
		// The flag is set before any building, so repeated or re-entrant calls return at once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		discoveredMetadataEClass = createEClass(DISCOVERED_METADATA);
		createEAttribute(discoveredMetadataEClass, DISCOVERED_METADATA__DESCRIPTION);
		createEAttribute(discoveredMetadataEClass, DISCOVERED_METADATA__CODE);

		taxonomyEClass = createEClass(TAXONOMY);
		createEAttribute(taxonomyEClass, TAXONOMY__TAXONOMY_NAME);
		createEAttribute(taxonomyEClass, TAXONOMY__GROUP_BY_LEVEL);

		namedEntityEClass = createEClass(NAMED_ENTITY);
		createEAttribute(namedEntityEClass, NAMED_ENTITY__CARTRIDGE_NAME);
		createEAttribute(namedEntityEClass, NAMED_ENTITY__ENTITY_NAME);

		patternMetadataEClass = createEClass(PATTERN_METADATA);
		createEAttribute(patternMetadataEClass, PATTERN_METADATA__RULE_SET);
		createEAttribute(patternMetadataEClass, PATTERN_METADATA__METADATA_NAME);

		discoveredMetadataTypeEClass = createEClass(DISCOVERED_METADATA_TYPE);
		// The reference is created here, but its target type, DiscoveredMetadata, is set only in
		// initializePackageContents.
		createEReference(discoveredMetadataTypeEClass, DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA);
	}

  private boolean isInitialized = false;

  public void initializePackageContents() {
		// Like createPackageContents, this runs at most once per package object, and it needs the
		// EClass fields to be filled in first.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		// These lookups return the packages that init loaded earlier. If either were absent, the
		// supertype lines below would dereference null.
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");

		// Add supertypes to classes
		discoveredMetadataEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		// Taxonomy, NamedEntity and PatternMetadata inherit DiscoveredMetadata, which inherits
		// DataModel. This is why their own feature IDs start after DataModel's and
		// DiscoveredMetadata's.
		taxonomyEClass.getESuperTypes().add(this.getDiscoveredMetadata());
		namedEntityEClass.getESuperTypes().add(this.getDiscoveredMetadata());
		patternMetadataEClass.getESuperTypes().add(this.getDiscoveredMetadata());
		discoveredMetadataTypeEClass.getESuperTypes().add(theTypesPackage.getAttributeDataType());

		// Initialize classes, features, and operations; add parameters
		initEClass(discoveredMetadataEClass, DiscoveredMetadata.class, "DiscoveredMetadata", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Description has an empty-string default and may be left unset (lower bound 0). Unlike
		// the other attributes, it is marked non-unique and unordered.
		initEAttribute(getDiscoveredMetadata_Description(), ecorePackage.getEString(), "Description", "", 0, 1, DiscoveredMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Code is required: lower and upper bound 1, with no default.
		initEAttribute(getDiscoveredMetadata_Code(), ecorePackage.getEString(), "Code", null, 1, 1, DiscoveredMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taxonomyEClass, Taxonomy.class, "Taxonomy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTaxonomy_TaxonomyName(), ecorePackage.getEString(), "TaxonomyName", null, 1, 1, Taxonomy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// GroupByLevel uses the Ecore int type and is given no default here.
		initEAttribute(getTaxonomy_GroupByLevel(), ecorePackage.getEInt(), "GroupByLevel", null, 1, 1, Taxonomy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedEntityEClass, NamedEntity.class, "NamedEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedEntity_CartridgeName(), ecorePackage.getEString(), "CartridgeName", null, 1, 1, NamedEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EntityName is required yet carries an empty-string default in the metadata, and it is
		// marked non-unique.
		initEAttribute(getNamedEntity_EntityName(), ecorePackage.getEString(), "EntityName", "", 1, 1, NamedEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(patternMetadataEClass, PatternMetadata.class, "PatternMetadata", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPatternMetadata_RuleSet(), ecorePackage.getEString(), "RuleSet", null, 1, 1, PatternMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPatternMetadata_MetadataName(), ecorePackage.getEString(), "MetadataName", null, 1, 1, PatternMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(discoveredMetadataTypeEClass, DiscoveredMetadataType.class, "DiscoveredMetadataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference is required, not containment, and resolves proxies, so the
		// DiscoveredMetadata it points at is owned elsewhere and may sit in another resource.
		initEReference(getDiscoveredMetadataType_DiscoveredMetadata(), this.getDiscoveredMetadata(), null, "discoveredMetadata", null, 1, 1, DiscoveredMetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

}
