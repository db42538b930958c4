package com.emc.xcp.model.aliasset;

import com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.aliasset.AliasSetFactory
 * @generated
 */
public interface AliasSetPackage extends EPackage
{
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNAME = "aliasset";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNS_URI = "http://xcp2.emc.com/aliasset";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	String eNS_PREFIX = "aliasset";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	AliasSetPackage eINSTANCE = AliasSetPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.impl.AliasSetImpl <em>Alias Set</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetImpl
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAliasSet()
	 * @generated
	 */
	int ALIAS_SET = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Aliases</b></em>' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET__ALIASES = 6;

	/**
	 * The number of structural features of the '<em>Alias Set</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_SET_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.impl.AliasImpl <em>Alias</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.impl.AliasImpl
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAlias()
	 * @generated
	 */
	int ALIAS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS__NAME = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS__CATEGORY = 2;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS__VALUE = 3;

	/**
	 * The number of structural features of the '<em>Alias</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ALIAS_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.IAliasValue <em>IAlias Value</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.IAliasValue
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getIAliasValue()
	 * @generated
	 */
	int IALIAS_VALUE = 2;

	/**
	 * The number of structural features of the '<em>IAlias Value</em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 * @ordered
	 */
	int IALIAS_VALUE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.impl.ArtifactAliasValueImpl <em>Artifact Alias
	 * Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.impl.ArtifactAliasValueImpl
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getArtifactAliasValue()
	 * @generated
	 */
	int ARTIFACT_ALIAS_VALUE = 3;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_ALIAS_VALUE__VALUE = IALIAS_VALUE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Artifact Alias Value</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_ALIAS_VALUE_FEATURE_COUNT = IALIAS_VALUE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.impl.ParameterAliasValueImpl <em>Parameter Alias
	 * Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.impl.ParameterAliasValueImpl
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getParameterAliasValue()
	 * @generated
	 */
	int PARAMETER_ALIAS_VALUE = 4;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @generated
	 * @ordered
	 */
	int PARAMETER_ALIAS_VALUE__VALUE = IALIAS_VALUE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Parameter Alias Value</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int PARAMETER_ALIAS_VALUE_FEATURE_COUNT = IALIAS_VALUE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.impl.SimpleAliasValueImpl <em>Simple Alias
	 * Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.impl.SimpleAliasValueImpl
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getSimpleAliasValue()
	 * @generated
	 */
	int SIMPLE_ALIAS_VALUE = 5;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int SIMPLE_ALIAS_VALUE__VALUE = IALIAS_VALUE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Simple Alias Value</em>' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	int SIMPLE_ALIAS_VALUE_FEATURE_COUNT = IALIAS_VALUE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.aliasset.AliasTypeCategory <em>Alias Type Category</em>}'
	 * enum. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see com.emc.xcp.model.aliasset.AliasTypeCategory
	 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAliasTypeCategory()
	 * @generated
	 */
	int ALIAS_TYPE_CATEGORY = 6;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.AliasSet <em>Alias Set</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Alias Set</em>'.
	 * @see com.emc.xcp.model.aliasset.AliasSet
	 * @generated
	 */
	EClass getAliasSet();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.aliasset.AliasSet#getDescription <em>
	 * Description</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.aliasset.AliasSet#getDescription()
	 * @see #getAliasSet()
	 * @generated
	 */
	EAttribute getAliasSet_Description();

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.aliasset.AliasSet#getAliases
	 * <em>Aliases</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference list '<em>Aliases</em>'.
	 * @see com.emc.xcp.model.aliasset.AliasSet#getAliases()
	 * @see #getAliasSet()
	 * @generated
	 */
	EReference getAliasSet_Aliases();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.Alias <em>Alias</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Alias</em>'.
	 * @see com.emc.xcp.model.aliasset.Alias
	 * @generated
	 */
	EClass getAlias();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.aliasset.Alias#getName <em>Name</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.aliasset.Alias#getName()
	 * @see #getAlias()
	 * @generated
	 */
	EAttribute getAlias_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.aliasset.Alias#getDescription
	 * <em>Description</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.aliasset.Alias#getDescription()
	 * @see #getAlias()
	 * @generated
	 */
	EAttribute getAlias_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.aliasset.Alias#getCategory <em>Category</em>
	 * }'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * @see com.emc.xcp.model.aliasset.Alias#getCategory()
	 * @see #getAlias()
	 * @generated
	 */
	EAttribute getAlias_Category();

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.aliasset.Alias#getValue
	 * <em>Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see com.emc.xcp.model.aliasset.Alias#getValue()
	 * @see #getAlias()
	 * @generated
	 */
	EReference getAlias_Value();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.IAliasValue <em>IAlias Value</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>IAlias Value</em>'.
	 * @see com.emc.xcp.model.aliasset.IAliasValue
	 * @generated
	 */
	EClass getIAliasValue();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.ArtifactAliasValue <em>Artifact Alias
	 * Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Artifact Alias Value</em>'.
	 * @see com.emc.xcp.model.aliasset.ArtifactAliasValue
	 * @generated
	 */
	EClass getArtifactAliasValue();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.emc.xcp.model.aliasset.ArtifactAliasValue#getValue <em>Value</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see com.emc.xcp.model.aliasset.ArtifactAliasValue#getValue()
	 * @see #getArtifactAliasValue()
	 * @generated
	 */
	EReference getArtifactAliasValue_Value();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.ParameterAliasValue <em>Parameter Alias
	 * Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Parameter Alias Value</em>'.
	 * @see com.emc.xcp.model.aliasset.ParameterAliasValue
	 * @generated
	 */
	EClass getParameterAliasValue();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.emc.xcp.model.aliasset.ParameterAliasValue#getValue <em>Value</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see com.emc.xcp.model.aliasset.ParameterAliasValue#getValue()
	 * @see #getParameterAliasValue()
	 * @generated
	 */
	EReference getParameterAliasValue_Value();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.aliasset.SimpleAliasValue <em>Simple Alias Value</em>
	 * }'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for class '<em>Simple Alias Value</em>'.
	 * @see com.emc.xcp.model.aliasset.SimpleAliasValue
	 * @generated
	 */
	EClass getSimpleAliasValue();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.aliasset.SimpleAliasValue#getValue
	 * <em>Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.emc.xcp.model.aliasset.SimpleAliasValue#getValue()
	 * @see #getSimpleAliasValue()
	 * @generated
	 */
	EAttribute getSimpleAliasValue_Value();

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.aliasset.AliasTypeCategory <em>Alias Type Category</em>
	 * }'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the meta object for enum '<em>Alias Type Category</em>'.
	 * @see com.emc.xcp.model.aliasset.AliasTypeCategory
	 * @generated
	 */
	EEnum getAliasTypeCategory();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	AliasSetFactory getAliasSetFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.impl.AliasSetImpl <em>Alias Set</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetImpl
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAliasSet()
		 * @generated
		 */
		EClass ALIAS_SET = eINSTANCE.getAliasSet();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute ALIAS_SET__DESCRIPTION = eINSTANCE.getAliasSet_Description();

		/**
		 * The meta object literal for the '<em><b>Aliases</b></em>' containment reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference ALIAS_SET__ALIASES = eINSTANCE.getAliasSet_Aliases();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.impl.AliasImpl <em>Alias</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.impl.AliasImpl
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAlias()
		 * @generated
		 */
		EClass ALIAS = eINSTANCE.getAlias();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute ALIAS__NAME = eINSTANCE.getAlias_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute ALIAS__DESCRIPTION = eINSTANCE.getAlias_Description();

		/**
		 * The meta object literal for the '<em><b>Category</b></em>' attribute feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute ALIAS__CATEGORY = eINSTANCE.getAlias_Category();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference ALIAS__VALUE = eINSTANCE.getAlias_Value();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.IAliasValue <em>IAlias Value</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.IAliasValue
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getIAliasValue()
		 * @generated
		 */
		EClass IALIAS_VALUE = eINSTANCE.getIAliasValue();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.impl.ArtifactAliasValueImpl <em>Artifact
		 * Alias Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.impl.ArtifactAliasValueImpl
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getArtifactAliasValue()
		 * @generated
		 */
		EClass ARTIFACT_ALIAS_VALUE = eINSTANCE.getArtifactAliasValue();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference ARTIFACT_ALIAS_VALUE__VALUE = eINSTANCE.getArtifactAliasValue_Value();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.impl.ParameterAliasValueImpl <em>Parameter
		 * Alias Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.impl.ParameterAliasValueImpl
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getParameterAliasValue()
		 * @generated
		 */
		EClass PARAMETER_ALIAS_VALUE = eINSTANCE.getParameterAliasValue();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EReference PARAMETER_ALIAS_VALUE__VALUE = eINSTANCE.getParameterAliasValue_Value();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.impl.SimpleAliasValueImpl <em>Simple Alias
		 * Value</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.impl.SimpleAliasValueImpl
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getSimpleAliasValue()
		 * @generated
		 */
		EClass SIMPLE_ALIAS_VALUE = eINSTANCE.getSimpleAliasValue();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 *
		 * @generated
		 */
		EAttribute SIMPLE_ALIAS_VALUE__VALUE = eINSTANCE.getSimpleAliasValue_Value();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.aliasset.AliasTypeCategory <em>Alias Type
		 * Category</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
		 *
		 * @see com.emc.xcp.model.aliasset.AliasTypeCategory
		 * @see com.emc.xcp.model.aliasset.impl.AliasSetPackageImpl#getAliasTypeCategory()
		 * @generated
		 */
		EEnum ALIAS_TYPE_CATEGORY = eINSTANCE.getAliasTypeCategory();

	}

} // AliasSetPackage
