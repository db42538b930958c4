package com.emc.xcp.model.viewerformat;

import com.emc.xcp.model.viewerformat.impl.ViewerformatFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.viewerformat.ViewerformatPackage
 * @generated
 */
public interface ViewerformatFactory extends EFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    ViewerformatFactory eINSTANCE = ViewerformatFactoryImpl.init();
    /**
     * Returns a new object of class '<em>Viewers</em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @return a new object of class '<em>Viewers</em>'.
     * @generated
     */
    Viewers createViewers();

    /**
     * Returns a new object of class '<em>Viewer</em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @return a new object of class '<em>Viewer</em>'.
     * @generated
     */
    Viewer createViewer();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the package supported by this factory.
     * @generated
     */
    ViewerformatPackage getViewerformatPackage();

} // ViewerformatFactory
