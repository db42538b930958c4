package com.emc.xcp.model.permissionset;

import com.emc.xcp.model.permissionset.impl.PermissionsetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage
 * @generated
 */
public interface PermissionsetFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    PermissionsetFactory eINSTANCE = PermissionsetFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Permission Set</em>'.
     * <!-- begin-user-doc -->
     * <p>If you create a new object from a package registered with EMF, the factory associated with the package is called instead so that the same factory is used for the whole model.</p>
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Permission Set</em>'.
     * @generated
     */
    PermissionSet createPermissionSet();

    /**
     * Returns a new object of class '<em>Permission</em>'.
     * <!-- begin-user-doc -->
     * <p>If you create a new object from a package registered with EMF, the factory associated with the package is called instead so that the same factory is used for the whole model.</p>
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Permission</em>'.
     * @generated
     */
    Permission createPermission();

    /**
     * Returns a new object of class '<em>Internal Accessor</em>'.
     * <!-- begin-user-doc -->
     * <p>If you create a new object from a package registered with EMF, the factory associated with the package is called instead so that the same factory is used for the whole model.</p>
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Internal Accessor</em>'.
     * @generated
     */
    InternalAccessor createInternalAccessor();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <p>If you create a new object from a package registered with EMF, the factory associated with the package is called instead so that the same factory is used for the whole model.</p>
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    PermissionsetPackage getPermissionsetPackage();

} //PermissionsetFactory
