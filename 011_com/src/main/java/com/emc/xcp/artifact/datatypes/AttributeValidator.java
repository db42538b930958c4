/*
 * Checks a single data model attribute and records each problem as a diagnostic tied to one of the
 * attribute's features, with message keys resolved through the resource bundle given at
 * construction. validate casts the model to Attribute, takes the artifact locator and the owning
 * DataModel from the context map, and runs seven checks in a fixed order: name, label,
 * description, default value expression, validation message, validation expression and string
 * length. Each check returns its own boolean and adds at most one diagnostic, so one attribute can
 * collect several. The two expression checks build context trees from the locator and hand parsing
 * and type checking to DataTypeExpressionValidator.
 */
package com.emc.xcp.artifact.datatypes;

import com.emc.xcp.artifact.appparameter.AppParameterContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.common.validation.ReservedKeywords;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.ValueType;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

public class AttributeValidator extends BaseModelValidator {

	/**
	 * A 28-character name fails with INVALID_TYPE_ATTRIB_NAME, but only when the blank and keyword
	 * checks in validateAttributeName passed first.
	 */
	private static final int ATTRIBUTE_NAME_MAX_LENGTH = 27;
	
	/**
	 * Compared against the untrimmed label, so surrounding spaces count toward the 60.
	 */
	private static final int ATTRIBUTE_LABEL_MAX_LENGTH = 60;
	
	/**
	 * Attribute name prefix not supported in model
	 */
	public static final String INVALID_ATTRIBUTE_NAME_PREFIX = "^(_|r_|i_)";

	/**
	 * The pattern is anchored at the start, so "r_status" and "_tmp" are rejected while
	 * "order_r_id" is not.
	 */
	public static final Pattern INVALID_ATTRIBUTE_NAME_PREFIX_PATTERN = 
			Pattern.compile(AttributeValidator.INVALID_ATTRIBUTE_NAME_PREFIX);

	/**
	 * Characters not supported in attribute name
	 */
	public static final String INVALID_ATTRIBUTE_NAME_CHARACTERS = "^\\d|\\W|[A-Z]";
	
	/**
	 * A match anywhere rejects the name: "2fast" fails on its leading digit, "my-name" on the
	 * hyphen and "myName" on the capital, while "my_name" passes.
	 */
	public static final Pattern INVALID_ATRIBUTE_NAME_CHARACTERS_PATTERN = 
			Pattern.compile(AttributeValidator.INVALID_ATTRIBUTE_NAME_CHARACTERS);

	/**
	 * Caller-supplied names refused in the same way as the database keywords, by plain set
	 * membership.
	 */
	private Set<String> reservedNames;
	
	public AttributeValidator(ResourceBundle messageBundle, Set<String> reserved_words) {
		this.setMessagesBundle(messageBundle);
		this.reservedNames = reserved_words;
	}

	/**
	 * The return values of the checks are ignored and no check stops the others, so every check
	 * runs on every call.
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		
		// The locator may be null, in which case both expression checks report success without
		// looking at the expressions.
		IArtifactLocator locator = this.getArtifactLocator(context);
		DataModel dataModel = this.getContainer(context);
		// Any model that is not an Attribute makes this cast throw ClassCastException.
		Attribute attribute = (Attribute) model;
		
		// 1. validate attribute name
		validateAttributeName(attribute, diagnostics, dataModel);
		
		// 2. validate attribute label
		validateAttributeLabel(attribute, diagnostics, dataModel);
		
		// 3. validate description
		validateAttributeDescription(attribute, diagnostics, dataModel);
		
		// 4. validate default value expression is not broken
		validateAttributeDefaultValue(attribute, diagnostics, dataModel, locator);

		// 5. validate attribute level validation message
		validateAttributeValidationMessage(attribute, diagnostics, dataModel);
		
		// 6. validate attribute level validation expression is not broken
		validateAttributeValidationExpression(attribute, diagnostics, dataModel, locator);
		
		// 7. validate string valued attribute length is greater than zero
		validateAttributeLength(attribute, diagnostics, dataModel);
		
	}

	/**
	 * This method validates the attribute name
	 * 
	 * @param attribute
	 * @param diagnostics
	 * @return
	 */
	public boolean validateAttributeName(Attribute attribute, DiagnosticChain diagnostics, DataModel container) {
		boolean isValid = true;
		String attrName = attribute.getName();
		// The branches form one else-if chain, so only the first failing rule is reported and
		// their order decides which message the user sees.
		if (attrName == null || attrName.trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
							.createModelDiagnostic(
									(EObject) attribute,
									DatatypesPackage.eINSTANCE
											.getAttribute_Name(),
									this.getMessageResources(),
									Diagnostic.ERROR,
									"INVALID_TYPE_ATTRIB_NAME_EMPTY",
									new Object[] { container.getLabel() });
				diagnostics.add(modelDiagnotic);
				isValid = false;
		} else if (ReservedKeywords.DB_KEYWORDS.contains(attrName) 
				|| this.reservedNames.contains(attrName)) {
			// The keyword check comes before the length and character checks, so a reserved word
			// is reported as such even if it is also too long or has bad characters.
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Name(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_KEYWORDS_TYPE_ATTRIB_NAME",
							new Object[] { attrName });
			diagnostics.add(modelDiagnotic);
			isValid = false;
		} else if (attrName.length() > AttributeValidator.ATTRIBUTE_NAME_MAX_LENGTH) {
				// Uses the untrimmed length, unlike the blank test above.
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								(EObject) attribute,
								DatatypesPackage.eINSTANCE
										.getAttribute_Name(),
								this.getMessageResources(),
								Diagnostic.ERROR,
								"INVALID_TYPE_ATTRIB_NAME",
								new Object[] { attrName, container.getLabel() });
				diagnostics.add(modelDiagnotic);
				isValid = false;
		} else if (AttributeValidator.INVALID_ATTRIBUTE_NAME_PREFIX_PATTERN.matcher(attrName).find()) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								(EObject) attribute,
								DatatypesPackage.eINSTANCE
										.getAttribute_Name(),
								this.getMessageResources(),
								Diagnostic.ERROR,
								"INVALID_TYPE_ATTRIB_NAME_INVALID_PREFIX",
								new Object[] { attrName, container.getLabel() });
				diagnostics.add(modelDiagnotic);
				isValid = false;
		} else if (AttributeValidator.INVALID_ATRIBUTE_NAME_CHARACTERS_PATTERN.matcher(attrName).find()) {
				// A name such as " name" passes the blank test because trim leaves text, but its
				// leading space matches \W and is caught here.
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								(EObject) attribute,
								DatatypesPackage.eINSTANCE
										.getAttribute_Name(),
								this.getMessageResources(),
								Diagnostic.ERROR,
								"INVALID_TYPE_ATTRIB_NAME_INVALID_CHARS",
								new Object[] { attrName, container.getLabel() });
				diagnostics.add(modelDiagnotic);
				isValid = false;

		} else if (ReservedKeywords.RESERVED_WORDS.contains(attrName)) {
			// Only reached when every stricter rule passed; the diagnostic is a WARNING, yet the
			// method still returns false.
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Name(),
							this.getMessageResources(),
							Diagnostic.WARNING,
							"INVALID_RESERVED_TYPE_ATTRIB_NAME",
							new Object[] { attrName });
			diagnostics.add(modelDiagnotic);
			isValid = false;
		}
		
		return isValid;
	}

	/**
	 * This method validates the attribute label
	 * @param attribute
	 * @param diagnostics
	 * @return
	 */
	public boolean validateAttributeLabel(Attribute attribute, DiagnosticChain diagnostics, DataModel container) {
		boolean isValid = true;
		// A null label, or one made only of whitespace, counts as empty.
		if (attribute.getLabel() == null || attribute.getLabel().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Label(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_TYPE_ATTRIB_LABEL_EMPTY",
							new Object[] { attribute.getName(),container.getName() });
			diagnostics.add(modelDiagnotic);
			isValid = false;
		} else if (attribute.getLabel().length() > AttributeValidator.ATTRIBUTE_LABEL_MAX_LENGTH) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Label(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_TYPE_ATTRIB_LABEL",
							new Object[] { attribute.getLabel(),
									attribute.getName(), container.getLabel() });
			diagnostics.add(modelDiagnotic);
			isValid = false;
		}
		return isValid;
	}

	/**
	 * This method validates the attribute description. The description could be
	 * empty but if its present, it has to be valid.
	 * 
	 * @param attribute
	 * @param diagnostics
	 * @return
	 */
	public boolean validateAttributeDescription(Attribute attribute, DiagnosticChain diagnostics, DataModel container) {
		// The description is optional: null or empty passes, and only text over 2000 characters,
		// e.g. 2001, is rejected.
		if (attribute.getDescription() != null
				&& attribute.getDescription().length() > 2000) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Description(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_TYPE_ATTRIB_DESC",
							new Object[] { attribute.getDescription(), attribute.getLabel(), container.getLabel() });
			diagnostics.add(modelDiagnotic);
			return false;
		}
		return true;
	}

	/**
	 * validate attribute's default value expression
	 * 
	 * @param attribute
	 * @param diagnostics
	 * @param container
	 * @param locator
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean validateAttributeDefaultValue(Attribute attribute, DiagnosticChain diagnostics,
			DataModel container, IArtifactLocator locator) {
		boolean isValid = true;
		
		// Without a locator no context trees can be built, so the default value is accepted
		// unchecked.
		if (locator == null) {
			return true;
		}

		ContextNodeFilter contextNodeFilter = null;
		// Three trees are built, one for the owning data model, one for application parameters and
		// a session tree, and references in the expression are resolved against them.
		CompositeNode boRootNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, container, new ContextNodeFilter[] { contextNodeFilter });
        CompositeNode appParamNode = (CompositeNode)(new com.emc.xcp.artifact.appparameter.AppParameterContextProvider()).getContextTree(locator,null, new ContextNodeFilter[] { contextNodeFilter });
		CompositeNode sessionNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session", null);

		Expression defaultValueExpression = attribute.getDefaultValue();
		// StringUtils.isEmpty does not trim, so an expression string of only spaces is still
		// passed to the validator.
		if(defaultValueExpression != null && !StringUtils.isEmpty(defaultValueExpression.getExprStr())){

			// The expected result follows the attribute's own value type and repeating flag, so
			// attribute.getType() must be non-null here.
			DataTypeExpressionValidator validator = new DataTypeExpressionValidator(
																		locator, 
																		attribute.getType().getValueType(), 
																		attribute.isRepeating());
				
			//validate the default value expression against type, artifact context tree, app parameter tree and session tree
			isValid = validator.validate(defaultValueExpression, boRootNode, appParamNode, sessionNode);
				
			if(!isValid){
				// The validator's own error text is passed as the third message argument so the
				// user sees why the expression failed.
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE.getAttribute_DefaultValue(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_TYPE_ATTRIB_DEF_VALUE_EXPR",
							new Object[] { attribute.getLabel(), container.getLabel(), validator.getErrorMessage() });
					
				diagnostics.add(modelDiagnotic);
			}
		}

		return isValid;
	}

	
	/**
	 * validate attribute's validation message
	 * 
	 * @param attribute
	 * @param diagnostics
	 * @param dataModel
	 * @return
	 */
	public boolean validateAttributeValidationMessage(Attribute attribute,
			DiagnosticChain diagnostics, DataModel dataModel) {

		// Only the first validation entry is examined; any later entries are not checked.
		if (!attribute.getValidations().isEmpty()) {
			String message = attribute.getValidations().get(0).getMessage();
			// Whitespace-only messages are not caught, since isEmpty does not trim.
			if (message == null || message.isEmpty()) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								(EObject) attribute,
								DatatypesPackage.eINSTANCE
										.getAttribute_Label(),
								this.getMessageResources(),
								Diagnostic.ERROR,
								"EMPTY_VALIDATION_MESSAGE",
								new Object[] { attribute.getLabel(),
										attribute.getName(),
										dataModel.getLabel() });
				diagnostics.add(modelDiagnotic);
				return false;
			}else if (message.length() > 1000) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							(EObject) attribute,
							DatatypesPackage.eINSTANCE
									.getAttribute_Label(),
							this.getMessageResources(),
							Diagnostic.ERROR,
							"INVALID_TYPE_ATTRIB_MESSAGE_LABEL",
							new Object[] { attribute.getLabel(),
									attribute.getName(), dataModel.getLabel() });
				diagnostics.add(modelDiagnotic);
				return false;
			}
		}

		return true;
	}
	
	
	/**
	 * validate attribute's validation expression
	 * @param attribute
	 * @param diagnostics
	 * @param container
	 * @param locator
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean validateAttributeValidationExpression(Attribute attribute,
			DiagnosticChain diagnostics, DataModel container, IArtifactLocator locator) {

		boolean isValid = true;

		// Same rule as for default values: no locator means the expression is treated as valid.
		if (locator == null) {
			return true;
		}

		ContextNodeFilter contextNodeFilter = null;
		CompositeNode boRootNode = (CompositeNode) ContextProviderLocator.INSTANCE
				.getTreeNode(locator, container, new ContextNodeFilter[] { contextNodeFilter });
		// Only the data model and application parameter trees are used; the session tree is not
		// offered to validation expressions.
		CompositeNode appParamNode = (CompositeNode) new com.emc.xcp.artifact.appparameter.AppParameterContextProvider()
				.getContextTree(locator, null, new ContextNodeFilter[] { contextNodeFilter });

		if (!attribute.getValidations().isEmpty()) {
			Expression expression = attribute.getValidations().get(0)
					.getExpression();
			if(expression != null && !StringUtils.isEmpty(expression.getExprStr())){
				// A validation expression must produce one non-repeating boolean, whatever the
				// attribute's own type.
				DataTypeExpressionValidator validator = new DataTypeExpressionValidator(
																			locator, 
																			ValueType.BOOLEAN, 
																			false);
				isValid = validator.validate(expression, boRootNode, appParamNode);
				if (!isValid) {
					// The third message argument comes from the bundle key EMPTY_VALIDATION_EXPR,
					// not from the validator's error text.
					String warnMsg = this.getMessageResources().getString(
							"EMPTY_VALIDATION_EXPR");
					ModelDiagnostic modelDiagnotic = ModelDiagnostic
							.createModelDiagnostic(
									(EObject) attribute,
									DatatypesPackage.eINSTANCE
											.getAttribute_DefaultValue(),
									this.getMessageResources(),
									Diagnostic.ERROR,
									"INVALID_TYPE_ATTRIB_VALIDATION_EXPR",
									new Object[] { attribute.getLabel(),
											container.getLabel(), warnMsg });
					diagnostics.add(modelDiagnotic);
				}
			}
		}
		return isValid;
	}
	
	/**
	 * validate that length of String type attribute is greater than zero
	 * @param attribute
	 * @param diagnostics
	 * @param container
	 * @return
	 */
	public boolean validateAttributeLength(Attribute attribute, DiagnosticChain diagnostics, DataModel container){
		// Attributes of any type other than StringType always pass.
		if(attribute.getType() instanceof StringType){
			StringType stringType = (StringType)attribute.getType();
			// A length of 0 or below fails, while 1 passes.
			if(stringType.getLength() <= 0){
				// The message arguments are the container label followed by the attribute label,
				// in that order.
				addError(diagnostics, (EObject)attribute, DatatypesPackage.eINSTANCE
				.getAttribute_Label(), "INVALID_STRING_LENGTH_ZERO", container.getLabel(), attribute.getLabel());
				return false;
			}
		}
		return true;
	}

}
