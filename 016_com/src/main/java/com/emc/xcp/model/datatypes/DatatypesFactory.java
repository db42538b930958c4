package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.datatypes.impl.DatatypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage
 * @generated
 */
public interface DatatypesFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    DatatypesFactory eINSTANCE = DatatypesFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Document</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Document</em>'.
     * @generated
     */
    Document createDocument();

    /**
     * Returns a new object of class '<em>Folder</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Folder</em>'.
     * @generated
     */
    Folder createFolder();

    /**
     * Returns a new object of class '<em>Business Object</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Business Object</em>'.
     * @generated
     */
    BusinessObject createBusinessObject();

    /**
     * Returns a new object of class '<em>Base Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Base Type</em>'.
     * @generated
     */
    BaseType createBaseType();

    /**
     * Returns a new object of class '<em>Relation</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Relation</em>'.
     * @generated
     */
    Relation createRelation();

    /**
     * Returns a new object of class '<em>Attribute</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Attribute</em>'.
     * @generated
     */
    Attribute createAttribute();

    /**
     * Returns a new object of class '<em>Access Control Policy</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Access Control Policy</em>'.
     * @generated
     */
    AccessControlPolicy createAccessControlPolicy();

    /**
     * Returns a new object of class '<em>Validation</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Validation</em>'.
     * @generated
     */
    Validation createValidation();

    /**
     * Returns a new object of class '<em>Part Reference</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Part Reference</em>'.
     * @generated
     */
    PartReference createPartReference();

    /**
     * Returns a new object of class '<em>Cabinet</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Cabinet</em>'.
     * @generated
     */
    Cabinet createCabinet();

    /**
     * Returns a new object of class '<em>Light Weight Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Light Weight Type</em>'.
     * @generated
     */
    LightWeightType createLightWeightType();

    /**
     * Returns a new object of class '<em>Light Weight Business Object</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Light Weight Business Object</em>'.
     * @generated
     */
    LightWeightBusinessObject createLightWeightBusinessObject();

    /**
     * Returns a new object of class '<em>Light Weight Document</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return a new object of class '<em>Light Weight Document</em>'.
     * @generated
     */
    LightWeightDocument createLightWeightDocument();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the package supported by this factory.
     * @generated
     */
    DatatypesPackage getDatatypesPackage();

} // DatatypesFactory
