package com.emc.xcp.model.aspect;

import com.emc.xcp.model.aspect.impl.AspectPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.aspect.AspectPackage#getAspect() <em>Aspect</em>}</li>
 *   <li>{@link com.emc.xcp.model.aspect.AspectPackage#getAspect_AllowAnyTypeAtRuntime() <em>Allow Any Type At Runtime</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.aspect.AspectFactory
 * @model kind="package"
 */
public interface AspectPackage extends EPackage
{
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "aspect";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://xcp.emc.com/aspect";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "nsAspect";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    AspectPackage eINSTANCE = AspectPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.aspect.impl.AspectImpl <em>Aspect</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.emc.xcp.model.aspect.impl.AspectImpl
     * @see com.emc.xcp.model.aspect.impl.AspectPackageImpl#getAspect()
     * @generated
     */
    int ASPECT = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__LABEL = 4;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__DESCRIPTION = 5;

    /**
     * The feature id for the '<em><b>Attributes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__ATTRIBUTES = 6;

    /**
     * The feature id for the '<em><b>Event Configs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__EVENT_CONFIGS = 7;

    /**
     * The feature id for the '<em><b>Allow Any Type At Runtime</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME = 8;

    /**
     * The number of structural features of the '<em>Aspect</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ASPECT_FEATURE_COUNT = 9;

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.aspect.Aspect <em>Aspect</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Aspect</em>'.
     * @see com.emc.xcp.model.aspect.Aspect
     * @generated
     */
    EClass getAspect();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.aspect.Aspect#isAllowAnyTypeAtRuntime <em>Allow Any Type At Runtime</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Allow Any Type At Runtime</em>'.
     * @see com.emc.xcp.model.aspect.Aspect#isAllowAnyTypeAtRuntime()
     * @see #getAspect()
     * @generated
     */
    EAttribute getAspect_AllowAnyTypeAtRuntime();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    AspectFactory getAspectFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     */
    interface Literals
    {
        /**
         * The meta object literal for the '{@link com.emc.xcp.model.aspect.impl.AspectImpl <em>Aspect</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.emc.xcp.model.aspect.impl.AspectImpl
         * @see com.emc.xcp.model.aspect.impl.AspectPackageImpl#getAspect()
         * @generated
         */
        EClass ASPECT = eINSTANCE.getAspect();

        /**
         * The meta object literal for the '<em><b>Allow Any Type At Runtime</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ASPECT__ALLOW_ANY_TYPE_AT_RUNTIME = eINSTANCE.getAspect_AllowAnyTypeAtRuntime();

    }

} //AspectPackage
