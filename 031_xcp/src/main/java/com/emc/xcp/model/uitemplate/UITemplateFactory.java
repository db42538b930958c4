package com.emc.xcp.model.uitemplate;

import java.util.Map;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model: a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.uitemplate.UITemplatePackage
 * @generated
 */
public interface UITemplateFactory extends EFactory {
	/** @generated */
	UITemplateFactory eINSTANCE = com.emc.xcp.model.uitemplate.impl.UITemplateFactoryImpl.init();

	/** @generated */
	Page createPage();

	/** @generated */
	EForm createEForm();

	/** @generated */
	Fragment createFragment();

	/** @generated */
	Widget createWidget();

	/** @generated */
	Container createContainer();

	/** @generated */
	Formatter createFormatter();

	/** @generated */
	Map.Entry<String, Widget> createWidgetMapEntry();

	/** @generated */
	Property createProperty();

	/** @generated */
	DataboundProperty createDataboundProperty();

	/** @generated */
	ObjectProperty createObjectProperty();

	/** @generated */
	ArrayProperty createArrayProperty();

	/** @generated */
	Map.Entry<String, Property> createPropertyMapEntry();

	/** @generated */
	FragmentAttribute createFragmentAttribute();

	/** @generated */
	PublishEvent createPublishEvent();

	/** @generated */
	PublishedEventValue createPublishedEventValue();

	/** @generated */
	SessionVariableData createSessionVariableData();

	/** @generated */
	FragmentInputMapping createFragmentInputMapping();

	/** @generated */
	FragmentIdExpression createFragmentIdExpression();

	/** @generated */
	CompositeFragmentAttribute createCompositeFragmentAttribute();

	/** @generated */
	FragmentWidget createFragmentWidget();

	/** @generated */
	Action createAction();

	/** @generated */
	UITemplatePackage getUITemplatePackage();

} //UITemplateFactory
