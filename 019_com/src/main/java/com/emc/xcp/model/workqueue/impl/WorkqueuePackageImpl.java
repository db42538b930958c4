/*
 * Builds and registers the Ecore metamodel for work queues. It defines nine classes (queue
 * policies, queues, skill definitions, typed skill values and per-queue policy overrides) and two
 * enums (policy type and skill comparison operator). init is the entry point: it reuses or creates
 * the single package instance, makes sure the artifact package it depends on is loaded, then runs
 * createPackageContents and initializePackageContents. createPackageContents makes empty classes
 * and features; initializePackageContents names and types them, links supertypes and adds install
 * annotations. The package is then frozen and put in the global registry under its namespace URI.
 * The accessors read the metamodel objects back, features by their position in each class's local
 * feature list, so they work only after createPackageContents has run.
 */
package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.SkillOperator;
import com.emc.xcp.model.workqueue.SkillValue;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicyType;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueueFactory;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class WorkqueuePackageImpl extends EPackageImpl implements WorkqueuePackage {
	/**
	 * Each of these stays null until createPackageContents assigns it, so any getter that
	 * dereferences one throws NullPointerException if called earlier.
	 */
	private EClass workQueuePolicyEClass = null;
	private EClass workQueueEClass = null;
	private EClass workQueueSkillInfoEClass = null;
	private EClass skillValueEClass = null;
	private EClass integerSkillValueEClass = null;
	private EClass doubleSkillValueEClass = null;
	private EClass stringSkillValueEClass = null;
	private EClass workQueueOverridePolicyEClass = null;
	private EClass overrideQueuePolicyEClass = null;

	private EEnum workQueuePolicyTypeEEnum = null;

	private EEnum skillOperatorEEnum = null;

	/**
	 * Private so that instances come only from init. It hands the namespace URI and the factory
	 * singleton to EPackageImpl, and getWorkqueueFactory later reads that factory back.
	 */
	private WorkqueuePackageImpl() {
		super("http://model.xcp.emc.com/workqueue", WorkqueueFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init; once it is true, init only looks the package up
	 * in the registry.
	 */
	private static boolean isInited = false;

	public static WorkqueuePackage init() {
		// On repeat calls, nothing is rebuilt; the instance registered at the end of the first
		// call is returned.
		if (isInited)
			return (WorkqueuePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://model.xcp.emc.com/workqueue");
		// Registry.get may hold a lazily loaded descriptor rather than a package, so an existing
		// entry is reused only when it is already a WorkqueuePackageImpl; anything else leads to a
		// fresh instance.
		WorkqueuePackageImpl theWorkqueuePackage = (EPackage.Registry.INSTANCE
				.get("http://model.xcp.emc.com/workqueue") instanceof WorkqueuePackageImpl ? (WorkqueuePackageImpl) EPackage.Registry.INSTANCE
				.get("http://model.xcp.emc.com/workqueue") : new WorkqueuePackageImpl());
		// Set before the contents are built, so a nested call to init during the following steps
		// takes the early-return path instead of building a second time.
		isInited = true;
		// Calling eClass() on the artifact package singleton forces that package to initialize and
		// register. initializePackageContents depends on this when it fetches the package from the
		// registry to obtain the DataModel supertype.
		ArtifactPackage.eINSTANCE.eClass();

		// Every class and feature must exist before initialization starts, because initialization
		// cross-references classes through the getters, for example WorkQueue.policy targeting
		// WorkQueuePolicy.
		theWorkqueuePackage.createPackageContents();

		theWorkqueuePackage.initializePackageContents();

		// Freezing marks the finished metadata as read-only; it comes after both build steps so
		// that they can still modify it.
		theWorkqueuePackage.freeze();

		// Registration happens last, so other code looking up this URI only sees a fully built
		// package.
		EPackage.Registry.INSTANCE.put("http://model.xcp.emc.com/workqueue",
				theWorkqueuePackage);
		return theWorkqueuePackage;
	}

	@Override
	public EClass getWorkQueuePolicy() {
		return workQueuePolicyEClass;
	}

	@Override
	public EAttribute getWorkQueuePolicy_Name() {
		// getEStructuralFeatures holds only the features declared on this class, not the inherited
		// DataModel ones. So the attribute created with id 6 is the second local feature, at index
		// 1, while ids for this class start at 5.
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EAttribute getWorkQueuePolicy_Type() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EAttribute getWorkQueuePolicy_InitialPriority() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				2);
	}

	@Override
	public EAttribute getWorkQueuePolicy_IncrementPriority() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				3);
	}

	@Override
	public EAttribute getWorkQueuePolicy_MaxPriority() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				4);
	}

	@Override
	public EAttribute getWorkQueuePolicy_MaxThreshold() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				5);
	}

	@Override
	public EAttribute getWorkQueuePolicy_PercentQualityCheck() {
		return (EAttribute) workQueuePolicyEClass.getEStructuralFeatures().get(
				6);
	}

	@Override
	public EReference getWorkQueuePolicy_PriorityModule() {
		// The reference is the eighth feature created (id 12), so it sits at index 7 and the cast
		// to EReference matches. Reordering the create calls would break such casts with
		// ClassCastException.
		return (EReference) workQueuePolicyEClass.getEStructuralFeatures().get(
				7);
	}

	@Override
	public EClass getWorkQueue() {
		return workQueueEClass;
	}

	@Override
	public EAttribute getWorkQueue_Name() {
		return (EAttribute) workQueueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWorkQueue_Description() {
		return (EAttribute) workQueueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getWorkQueue_Owner() {
		return (EAttribute) workQueueEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getWorkQueue_Category() {
		return (EAttribute) workQueueEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getWorkQueue_Policy() {
		// WorkQueue's two references come after its four attributes: id 9 maps to index 4 and id
		// 10 to index 5.
		return (EReference) workQueueEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getWorkQueue_SkillSets() {
		return (EReference) workQueueEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getWorkQueueSkillInfo() {
		return workQueueSkillInfoEClass;
	}

	@Override
	public EAttribute getWorkQueueSkillInfo_Name() {
		return (EAttribute) workQueueSkillInfoEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getWorkQueueSkillInfo_Description() {
		return (EAttribute) workQueueSkillInfoEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getWorkQueueSkillInfo_MultiSelect() {
		return (EAttribute) workQueueSkillInfoEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getWorkQueueSkillInfo_Operator() {
		return (EAttribute) workQueueSkillInfoEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getWorkQueueSkillInfo_SkillValues() {
		return (EReference) workQueueSkillInfoEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EClass getSkillValue() {
		return skillValueEClass;
	}

	@Override
	public EAttribute getSkillValue_DisplayText() {
		// SkillValue has no supertype, so its only feature has both id 0 and local index 0.
		return (EAttribute) skillValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIntegerSkillValue() {
		return integerSkillValueEClass;
	}

	@Override
	public EAttribute getIntegerSkillValue_Value() {
		// IntegerSkillValue declares only value, so value is at local index 0, even though its
		// feature id is 1 after the displayText it inherits.
		return (EAttribute) integerSkillValueEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getDoubleSkillValue() {
		return doubleSkillValueEClass;
	}

	@Override
	public EAttribute getDoubleSkillValue_Value() {
		return (EAttribute) doubleSkillValueEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getStringSkillValue() {
		return stringSkillValueEClass;
	}

	@Override
	public EAttribute getStringSkillValue_Value() {
		return (EAttribute) stringSkillValueEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getWorkQueueOverridePolicy() {
		return workQueueOverridePolicyEClass;
	}

	@Override
	public EAttribute getWorkQueueOverridePolicy_Name() {
		return (EAttribute) workQueueOverridePolicyEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWorkQueueOverridePolicy_OverridePolicy() {
		return (EReference) workQueueOverridePolicyEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOverrideQueuePolicy() {
		return overrideQueuePolicyEClass;
	}

	@Override
	public EReference getOverrideQueuePolicy_Wq() {
		// OverrideQueuePolicy has no supertype, so local indices 0 and 1 equal the ids passed when
		// its two references were created.
		return (EReference) overrideQueuePolicyEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EReference getOverrideQueuePolicy_WqPolicy() {
		return (EReference) overrideQueuePolicyEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EEnum getWorkQueuePolicyType() {
		return workQueuePolicyTypeEEnum;
	}

	@Override
	public EEnum getSkillOperator() {
		return skillOperatorEEnum;
	}

	@Override
	public WorkqueueFactory getWorkqueueFactory() {
		// The factory given to the constructor is stored by EPackageImpl and comes back typed as
		// EFactory, hence the cast.
		return (WorkqueueFactory) getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents idempotent; a second call returns without creating duplicate
	 * classes or features.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Feature ids start after the inherited DataModel features where a supertype applies
		workQueuePolicyEClass = createEClass(WorkqueuePackage.WORK_QUEUE_POLICY);
		// Seven attributes, then one reference. The order matches the getters' indices 0 to 7:
		// name, type, initialPriority, incrementPriority, maxPriority, maxThreshold,
		// percentQualityCheck, priorityModule.
		createEAttribute(workQueuePolicyEClass, 5);
		createEAttribute(workQueuePolicyEClass, 6);
		createEAttribute(workQueuePolicyEClass, 7);
		createEAttribute(workQueuePolicyEClass, 8);
		createEAttribute(workQueuePolicyEClass, 9);
		createEAttribute(workQueuePolicyEClass, 10);
		createEAttribute(workQueuePolicyEClass, 11);
		createEReference(workQueuePolicyEClass, 12);

		workQueueEClass = createEClass(WorkqueuePackage.WORK_QUEUE);
		// Four attributes (name, description, owner, category) with ids 5 to 8, followed by the
		// references policy and skillSets with ids 9 and 10.
		createEAttribute(workQueueEClass, 5);
		createEAttribute(workQueueEClass, 6);
		createEAttribute(workQueueEClass, 7);
		createEAttribute(workQueueEClass, 8);
		createEReference(workQueueEClass, 9);
		createEReference(workQueueEClass, 10);

		workQueueSkillInfoEClass = createEClass(WorkqueuePackage.WORK_QUEUE_SKILL_INFO);
		createEAttribute(workQueueSkillInfoEClass, 5);
		createEAttribute(workQueueSkillInfoEClass, 6);
		createEAttribute(workQueueSkillInfoEClass, 7);
		createEAttribute(workQueueSkillInfoEClass, 8);
		createEReference(workQueueSkillInfoEClass, 9);

		skillValueEClass = createEClass(WorkqueuePackage.SKILL_VALUE);
		// With no DataModel supertype, displayText takes id 0.
		createEAttribute(skillValueEClass, 0);

		integerSkillValueEClass = createEClass(WorkqueuePackage.INTEGER_SKILL_VALUE);
		// Id 1, because the displayText inherited from SkillValue occupies id 0 in each of the
		// three concrete skill value classes.
		createEAttribute(integerSkillValueEClass, 1);

		doubleSkillValueEClass = createEClass(WorkqueuePackage.DOUBLE_SKILL_VALUE);
		createEAttribute(doubleSkillValueEClass, 1);

		stringSkillValueEClass = createEClass(WorkqueuePackage.STRING_SKILL_VALUE);
		createEAttribute(stringSkillValueEClass, 1);

		workQueueOverridePolicyEClass = createEClass(WorkqueuePackage.WORK_QUEUE_OVERRIDE_POLICY);
		createEAttribute(workQueueOverridePolicyEClass, 5);
		createEReference(workQueueOverridePolicyEClass, 6);

		overrideQueuePolicyEClass = createEClass(WorkqueuePackage.OVERRIDE_QUEUE_POLICY);
		// Both references (wq, then wqPolicy) start at id 0, since this class has no supertype.
		createEReference(overrideQueuePolicyEClass, 0);
		createEReference(overrideQueuePolicyEClass, 1);

		// The enums are created empty; their literals are added in initializePackageContents.
		workQueuePolicyTypeEEnum = createEEnum(WorkqueuePackage.WORK_QUEUE_POLICY_TYPE);
		skillOperatorEEnum = createEEnum(WorkqueuePackage.SKILL_OPERATOR);
	}

	/**
	 * Makes initializePackageContents idempotent, so supertypes, features and literals are not
	 * added twice.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("workqueue");
		setNsPrefix("nsWorkqueue");
		setNsURI("http://model.xcp.emc.com/workqueue");

		// Registry.getEPackage returns null for an unknown URI, so this lookup relies on init
		// having touched ArtifactPackage.eINSTANCE first.
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");

		// Four classes extend DataModel from the artifact package. The three concrete skill values
		// instead extend this package's abstract SkillValue and inherit its displayText.
		workQueuePolicyEClass.getESuperTypes().add(
				theArtifactPackage.getDataModel());
		workQueueEClass.getESuperTypes()
				.add(theArtifactPackage.getDataModel());
		workQueueSkillInfoEClass.getESuperTypes().add(
				theArtifactPackage.getDataModel());
		integerSkillValueEClass.getESuperTypes().add(this.getSkillValue());
		doubleSkillValueEClass.getESuperTypes().add(this.getSkillValue());
		stringSkillValueEClass.getESuperTypes().add(this.getSkillValue());
		workQueueOverridePolicyEClass.getESuperTypes().add(
				theArtifactPackage.getDataModel());

		initEClass(workQueuePolicyEClass, WorkQueuePolicy.class,
				"WorkQueuePolicy", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1 and 1 make name required and single-valued; the null argument means it has no
		// default value literal.
		initEAttribute(getWorkQueuePolicy_Name(), ecorePackage.getEString(),
				"name", null, 1, 1, WorkQueuePolicy.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the integer attributes that follow, type carries the default literal
		// "QueuePolicy", which is read against the WorkQueuePolicyType enum set as its type.
		initEAttribute(getWorkQueuePolicy_Type(),
				this.getWorkQueuePolicyType(), "type", "QueuePolicy", 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueuePolicy_InitialPriority(),
				ecorePackage.getEInt(), "initialPriority", null, 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueuePolicy_IncrementPriority(),
				ecorePackage.getEInt(), "incrementPriority", null, 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueuePolicy_MaxPriority(),
				ecorePackage.getEInt(), "maxPriority", null, 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueuePolicy_MaxThreshold(),
				ecorePackage.getEInt(), "maxThreshold", null, 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueuePolicy_PercentQualityCheck(),
				ecorePackage.getEInt(), "percentQualityCheck", null, 1, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Typed as plain EObject, so a priority module can be an object of any class. It is
		// optional (0..1), not contained, and resolves proxies when read.
		initEReference(getWorkQueuePolicy_PriorityModule(),
				ecorePackage.getEObject(), null, "priorityModule", null, 0, 1,
				WorkQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(workQueueEClass, WorkQueue.class, "WorkQueue",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkQueue_Name(), ecorePackage.getEString(), "name",
				null, 1, 1, WorkQueue.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The only optional WorkQueue attribute, with an empty string as its default.
		initEAttribute(getWorkQueue_Description(), ecorePackage.getEString(),
				"description", "", 0, 1, WorkQueue.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkQueue_Owner(), ecorePackage.getEString(),
				"owner", null, 1, 1, WorkQueue.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkQueue_Category(), ecorePackage.getEString(),
				"category", null, 1, 1, WorkQueue.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Required single reference to a policy held elsewhere. It is non-composite, so the queue
		// points to the policy without owning it.
		initEReference(getWorkQueue_Policy(), this.getWorkQueuePolicy(),
				null, "policy", null, 1, 1, WorkQueue.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so a queue may list zero or more skill infos; they
		// are referenced, not contained.
		initEReference(getWorkQueue_SkillSets(), this.getWorkQueueSkillInfo(),
				null, "skillSets", null, 0, -1, WorkQueue.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(workQueueSkillInfoEClass, WorkQueueSkillInfo.class,
				"WorkQueueSkillInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkQueueSkillInfo_Name(),
				ecorePackage.getEString(), "name", null, 1, 1,
				WorkQueueSkillInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueueSkillInfo_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				WorkQueueSkillInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueueSkillInfo_MultiSelect(),
				ecorePackage.getEBoolean(), "multiSelect", null, 1, 1,
				WorkQueueSkillInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWorkQueueSkillInfo_Operator(),
				this.getSkillOperator(), "operator", null, 1, 1,
				WorkQueueSkillInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Composite, so each skill info owns its values and at least one is required. The
		// containment does not resolve proxies, because the values are stored inside their owner.
		initEReference(getWorkQueueSkillInfo_SkillValues(),
				this.getSkillValue(), null, "skillValues", null, 1, -1,
				WorkQueueSkillInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, so only IntegerSkillValue, DoubleSkillValue or StringSkillValue can be
		// instantiated as a skill value.
		initEClass(skillValueEClass, SkillValue.class, "SkillValue",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSkillValue_DisplayText(),
				ecorePackage.getEString(), "displayText", null, 1, 1,
				SkillValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(integerSkillValueEClass, IntegerSkillValue.class,
				"IntegerSkillValue", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIntegerSkillValue_Value(),
				ecorePackage.getEInt(), "value", null, 1, 1,
				IntegerSkillValue.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(doubleSkillValueEClass, DoubleSkillValue.class,
				"DoubleSkillValue", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDoubleSkillValue_Value(),
				ecorePackage.getEDouble(), "value", null, 1, 1,
				DoubleSkillValue.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(stringSkillValueEClass, StringSkillValue.class,
				"StringSkillValue", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringSkillValue_Value(), ecorePackage.getEString(),
				"value", null, 1, 1, StringSkillValue.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(workQueueOverridePolicyEClass,
				WorkQueueOverridePolicy.class, "WorkQueueOverridePolicy",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkQueueOverridePolicy_Name(),
				ecorePackage.getEString(), "name", null, 1, 1,
				WorkQueueOverridePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An override policy contains any number of OverrideQueuePolicy entries; each entry pairs
		// one queue with the policy to use for it.
		initEReference(getWorkQueueOverridePolicy_OverridePolicy(),
				this.getOverrideQueuePolicy(), null, "overridePolicy", null, 0,
				-1, WorkQueueOverridePolicy.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideQueuePolicyEClass, OverrideQueuePolicy.class,
				"OverrideQueuePolicy", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Both wq and wqPolicy are required, non-composite cross-references that resolve proxies,
		// so the queue and policy live outside the override.
		initEReference(getOverrideQueuePolicy_Wq(), this.getWorkQueue(),
				null, "wq", null, 1, 1, OverrideQueuePolicy.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getOverrideQueuePolicy_WqPolicy(),
				this.getWorkQueuePolicy(), null, "wqPolicy", null, 1, 1,
				OverrideQueuePolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEEnum(workQueuePolicyTypeEEnum, WorkQueuePolicyType.class,
				"WorkQueuePolicyType");
		// The order of addEEnumLiteral calls sets the order of the literals in the EEnum.
		addEEnumLiteral(workQueuePolicyTypeEEnum,
				WorkQueuePolicyType.QUEUE_POLICY);
		addEEnumLiteral(workQueuePolicyTypeEEnum,
				WorkQueuePolicyType.DOCUMENT_POLICY);

		initEEnum(skillOperatorEEnum, SkillOperator.class, "SkillOperator");
		// Eight comparison operators are registered for skill matching, in this fixed order.
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.NOT_EQUAL);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.EQUAL);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.GREATER_THAN);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.GREATER_OR_EQUAL);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.LESS_THAN);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.LESS_OR_EQUAL);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.BIT_AND);
		addEEnumLiteral(skillOperatorEEnum, SkillOperator.BIT_OR);

		// Creates a resource for the package at its namespace URI, so references to its classes
		// can be serialized against that URI.
		createResource("http://model.xcp.emc.com/workqueue");
		// Annotations are added last, once every class they attach to has been initialized.
		createInstallAnnotations();
	}

	protected void createInstallAnnotations() {
		// Each addAnnotation call attaches an EAnnotation with source "install" and one detail
		// entry, the key installhandler mapped to a class name string. Only the four DataModel
		// subclasses get one; SkillValue, its subclasses and OverrideQueuePolicy get none.
		String source = "install";
		addAnnotation(
				workQueuePolicyEClass,
				source,
				new String[] { "installhandler",
						"com.emc.xcp.installer.workqueue.WorkQueuePolicyInstaller" });
		addAnnotation(
				workQueueEClass,
				source,
				new String[] { "installhandler",
						"com.emc.xcp.installer.workqueue.WorkQueueInstaller" });
		addAnnotation(
				workQueueSkillInfoEClass,
				source,
				new String[] { "installhandler",
						"com.emc.xcp.installer.workqueue.WorkQueueSkillInfoInstaller" });
		addAnnotation(
				workQueueOverridePolicyEClass,
				source,
				new String[] { "installhandler",
						"com.emc.xcp.installer.workqueue.WorkQueueOverridePolicyInstaller" });
	}

}
