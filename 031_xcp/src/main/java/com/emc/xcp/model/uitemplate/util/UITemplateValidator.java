/*
 * Validates objects of the UI template model through EMF's EObjectValidator framework, with one
 * shared INSTANCE. The classifier-ID switch in validate routes each object to a per-type method,
 * and any classifier it does not list is accepted without checks. UITemplate, Page, EForm and
 * Fragment each run the same chain of structural checks and then the validName constraint.
 * Widgets, properties, map entries and fragment widgets run only the standard default constraints.
 * Whether diagnostics is null decides if the chain stops at the first failure or reports every
 * problem.
 */
package com.emc.xcp.model.uitemplate.util;

import com.emc.xcp.model.uitemplate.EForm;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model.
 * @see com.emc.xcp.model.uitemplate.UITemplatePackage
 */
public class UITemplateValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 */
	public static final UITemplateValidator INSTANCE = new UITemplateValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.emc.xcp.model.uitemplate";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the validator.
	 */
	public UITemplateValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 */
	@Override
	protected EPackage getEPackage() {
	  // EObjectValidator compares an object's package with this value, so objects whose class
	  // belongs to this package reach the classifier-ID switch below.
	  return UITemplatePackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Dispatch uses the object's exact classifier, not its supertypes. For example, a Page has
		// ID PAGE and reaches validatePage only, not validateUITemplate, though validatePage
		// reuses the UITemplate name constraint itself.
		switch (classifierID) {
			case UITemplatePackage.UI_TEMPLATE:
				return validateUITemplate((UITemplate)value, diagnostics, context);
			case UITemplatePackage.PAGE:
				return validatePage((Page)value, diagnostics, context);
			case UITemplatePackage.E_FORM:
				return validateEForm((EForm)value, diagnostics, context);
			case UITemplatePackage.FRAGMENT:
				return validateFragment((Fragment)value, diagnostics, context);
			case UITemplatePackage.WIDGET:
				return validateWidget((Widget)value, diagnostics, context);
			case UITemplatePackage.WIDGET_MAP_ENTRY:
				// Map entry objects arrive as Map.Entry views; the target method casts them back
				// to EObject before validating.
				return validateWidgetMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
			case UITemplatePackage.PROPERTY:
				return validateProperty((Property)value, diagnostics, context);
			case UITemplatePackage.PROPERTY_MAP_ENTRY:
				return validatePropertyMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
			case UITemplatePackage.FRAGMENT_WIDGET:
				return validateFragmentWidget((FragmentWidget)value, diagnostics, context);
			// Classifiers not listed, such as Container, Action, Formatter or ObjectProperty, get
			// no checks here and count as valid.
			default:
				return true;
		}
	}

	/**
	 * Validates the constraints of '<em>UI Template</em>'.
	 */
	public boolean validateUITemplate(UITemplate uiTemplate, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A circular-containment failure ends validation at once with false, skipping all
		// remaining checks even when a diagnostic chain is supplied.
		if (!validate_NoCircularContainment(uiTemplate, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(uiTemplate, diagnostics, context);
		// The guard carries the reporting rule. With null diagnostics the caller only wants a
		// boolean, so the first false skips every later check. With a chain, every check still
		// runs so each problem is recorded, and &= keeps result false once any check fails. For
		// example, if the multiplicity check fails and diagnostics is null, the next seven checks
		// are skipped and false is returned.
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(uiTemplate, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(uiTemplate, diagnostics, context);
		// The template-specific name constraint runs last, after all structural checks; it never
		// turns result false.
		if (result || diagnostics != null) result &= validateUITemplate_validName(uiTemplate, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validName constraint of '<em>UI Template</em>'; this implementation always accepts.
	 */
	public boolean validateUITemplate_validName(UITemplate uiTemplate, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Returns true for every input and adds nothing to the diagnostic chain, so the validName
		// step never affects the outcome.
		return true;
	}

	/**
	 * Validates the constraints of '<em>Page</em>'.
	 */
	public boolean validatePage(Page page, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Page runs the same sequence as validateUITemplate, with the same early exit on circular
		// containment.
		if (!validate_NoCircularContainment(page, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(page, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(page, diagnostics, context);
		// Passing a Page here compiles because Page is a UITemplate, so pages share the template
		// name constraint.
		if (result || diagnostics != null) result &= validateUITemplate_validName(page, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>EForm</em>'.
	 */
	public boolean validateEForm(EForm eForm, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// EForm runs the same sequence as validateUITemplate, including the shared validName step.
		if (!validate_NoCircularContainment(eForm, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(eForm, diagnostics, context);
		if (result || diagnostics != null) result &= validateUITemplate_validName(eForm, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Fragment</em>'.
	 */
	public boolean validateFragment(Fragment fragment, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Fragment runs the same sequence as validateUITemplate, including the shared validName
		// step.
		if (!validate_NoCircularContainment(fragment, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fragment, diagnostics, context);
		if (result || diagnostics != null) result &= validateUITemplate_validName(fragment, diagnostics, context);
		return result;
	}

	/**
	 * Validates the default constraints of '<em>Widget</em>'.
	 */
	public boolean validateWidget(Widget widget, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Runs EObjectValidator's standard constraint set in one call, with no model-specific
		// constraint added.
		return validate_EveryDefaultConstraint(widget, diagnostics, context);
	}

	/**
	 * Validates the default constraints of '<em>Widget Map Entry</em>'.
	 */
	public boolean validateWidgetMapEntry(Map.Entry<?, ?> widgetMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The cast is needed because validate_EveryDefaultConstraint takes an EObject. The entry
		// must therefore be an EObject, or a ClassCastException is thrown.
		return validate_EveryDefaultConstraint((EObject)widgetMapEntry, diagnostics, context);
	}

	/**
	 * Validates the default constraints of '<em>Property</em>'.
	 */
	public boolean validateProperty(Property property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(property, diagnostics, context);
	}

	/**
	 * Validates the default constraints of '<em>Property Map Entry</em>'.
	 */
	public boolean validatePropertyMapEntry(Map.Entry<?, ?> propertyMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Same cast requirement as for widget map entries: the property entry must be an EObject.
		return validate_EveryDefaultConstraint((EObject)propertyMapEntry, diagnostics, context);
	}

	/**
	 * Validates the default constraints of '<em>Form Field Widget Map Entry</em>'.
	 */
	public boolean validateFormFieldWidgetMapEntry(Map.Entry<?, ?> formFieldWidgetMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Casts the entry to EObject like the other map-entry validators, so a non-EObject entry
		// throws ClassCastException.
		return validate_EveryDefaultConstraint((EObject)formFieldWidgetMapEntry, diagnostics, context);
	}

	/**
	 * Validates the default constraints of '<em>Fragment Widget</em>'.
	 */
	public boolean validateFragmentWidget(FragmentWidget fragmentWidget, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A fragment widget gets only the standard constraints, even though it is also a Widget.
		return validate_EveryDefaultConstraint(fragmentWidget, diagnostics, context);
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Delegates to the superclass, so diagnostic messages come from EObjectValidator's
		// resource locator.
		return super.getResourceLocator();
	}

} //UITemplateValidator
