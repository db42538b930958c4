package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.Validation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public static DatatypesFactory init() {
        try {
            DatatypesFactory theDatatypesFactory = (DatatypesFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://xcp.emc.com/datatypes");
            if (theDatatypesFactory != null) {
                return theDatatypesFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new DatatypesFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public DatatypesFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 1:
            return createDocument();
        case 2:
            return createFolder();
        case 3:
            return createBusinessObject();
        case 4:
            return createBaseType();
        case 5:
            return createRelation();
        case 6:
            return (EObject) createAttribute();
        case 7:
            return (EObject) createAccessControlPolicy();
        case 8:
            return (EObject) createValidation();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Document createDocument() {
        DocumentImpl document = new DocumentImpl();
        return document;
    }

    @Override
    public Folder createFolder() {
        FolderImpl folder = new FolderImpl();
        return folder;
    }

    @Override
    public BusinessObject createBusinessObject() {
        BusinessObjectImpl businessObject = new BusinessObjectImpl();
        return businessObject;
    }

    @Override
    public BaseType createBaseType() {
        BaseTypeImpl baseType = new BaseTypeImpl();
        return baseType;
    }

    @Override
    public Relation createRelation() {
        RelationImpl relation = new RelationImpl();
        return relation;
    }

    @Override
    public Attribute createAttribute() {
        AttributeImpl attribute = new AttributeImpl();
        return attribute;
    }

    @Override
    public AccessControlPolicy createAccessControlPolicy() {
        AccessControlPolicyImpl accessControlPolicy = new AccessControlPolicyImpl();
        return accessControlPolicy;
    }

    @Override
    public Validation createValidation() {
        ValidationImpl validation = new ValidationImpl();
        return validation;
    }

    @Override
    public DatatypesPackage getDatatypesPackage() {
        return (DatatypesPackage) getEPackage();
    }

    @Deprecated
    public static DatatypesPackage getPackage() {
        return DatatypesPackage.eINSTANCE;
    }

} // DatatypesFactoryImpl
