package com.emc.xcp.model.processmodel.ui;

import com.emc.xcp.model.processmodel.ui.impl.UiFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc
 * -->
 * @see com.emc.xcp.model.processmodel.ui.UiPackage
 */
public interface UiFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	UiFactory eINSTANCE = UiFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Point</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Point</em>'.
	 */
	Point createPoint();

	/**
	 * Returns a new object of class '<em>Line</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Line</em>'.
	 */
	Line createLine();

	/**
	 * Returns a new object of class '<em>Text Style</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Style</em>'.
	 */
	TextStyle createTextStyle();

	/**
	 * Returns a new object of class '<em>Rectangle</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Rectangle</em>'.
	 */
	Rectangle createRectangle();

	/**
	 * Returns a new object of class '<em>Notes UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Notes UI Info</em>'.
	 */
	NotesUIInfo createNotesUIInfo();

	/**
	 * Returns a new object of class '<em>Activity Template UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Activity Template UI Info</em>'.
	 */
	ActivityTemplateUIInfo createActivityTemplateUIInfo();

	/**
	 * Returns a new object of class '<em>Activity UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Activity UI Info</em>'.
	 */
	ActivityUIInfo createActivityUIInfo();

	/**
	 * Returns a new object of class '<em>Activity Group UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Activity Group UI Info</em>'.
	 */
	ActivityGroupUIInfo createActivityGroupUIInfo();

	/**
	 * Returns a new object of class '<em>Sequence Flow UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Sequence Flow UI Info</em>'.
	 */
	SequenceFlowUIInfo createSequenceFlowUIInfo();

	/**
	 * Returns a new object of class '<em>Color</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Color</em>'.
	 */
	Color createColor();

	/**
	 * Returns a new object of class '<em>Process UI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Process UI Info</em>'.
	 */
	ProcessUIInfo createProcessUIInfo();

	/**
	 * Returns a new object of class '<em>Activity Location</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Activity Location</em>'.
	 */
	ActivityLocation createActivityLocation();

	/**
	 * Returns a new object of class '<em>LSMUI Info</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>LSMUI Info</em>'.
	 */
	LSMUIInfo createLSMUIInfo();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 */
	UiPackage getUiPackage();

} // UiFactory
