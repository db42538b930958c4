package com.emc.xcp.model.viewerformat.impl;

import com.emc.xcp.model.viewerformat.Viewer;
import com.emc.xcp.model.viewerformat.ViewerformatFactory;
import com.emc.xcp.model.viewerformat.ViewerformatPackage;
import com.emc.xcp.model.viewerformat.Viewers;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 *
 * @generated
 */
public class ViewerformatFactoryImpl extends EFactoryImpl implements
		ViewerformatFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public static ViewerformatFactory init() {
		try {
			ViewerformatFactory theViewerformatFactory = (ViewerformatFactory) EPackage.Registry.INSTANCE
							.getEFactory("http://xcp2.emc.com/viewerformat");
			if (theViewerformatFactory != null) {
				return theViewerformatFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ViewerformatFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ViewerformatFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ViewerformatPackage.VIEWERS:
			return createViewers();
		case ViewerformatPackage.VIEWER:
			return createViewer();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Viewers createViewers() {
		ViewersImpl viewers = new ViewersImpl();
		return viewers;
	}

	public Viewer createViewer() {
		ViewerImpl viewer = new ViewerImpl();
		return viewer;
	}

	public ViewerformatPackage getViewerformatPackage() {
		return (ViewerformatPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ViewerformatPackage getPackage() {
		return ViewerformatPackage.eINSTANCE;
	}

} //ViewerformatFactoryImpl
