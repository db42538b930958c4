/*
 * Validates a UI fragment model and adds error diagnostics to the chain. validate first runs the
 * inherited UI template checks when the context map holds an artifact locator. It then checks the
 * fragment's data: each input and output attribute's value expression against a context tree built
 * for inputs or outputs, and the hidden expression as a boolean. Composite attributes are walked
 * recursively, and each one with nested values is also checked for being in sync with the
 * attributes of the type it refers to. Each failure adds one diagnostic, and checking goes on
 * after it.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifact.uitemplate.util.PageFragmentUtility;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.validation.DefaultValueExpressionValidator;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;

public class FragmentModelValidator extends UITemplateModelValidator
{
	/**
	 * The model is always cast to Fragment, and also to UITemplate when a locator is found. A null
	 * or empty context leaves the locator null, which skips the template checks but still runs the
	 * fragment data checks with a null locator.
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context)
	{
		IArtifactLocator locator = null;
		if (context != null && !context.isEmpty()) {
			// The locator is looked up under the fully qualified class name of IArtifactLocator as
			// the key.
			locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
		}
		if (locator != null) { 
			validateUITemplate((UITemplate) model, diagnosticChain, context, locator);
		}
		validateFragmentData(locator, (Fragment) model, diagnosticChain);
	}

	/**
	 * Inputs, outputs and hidden are checked one after another, each adding its own diagnostics,
	 * so one fragment can collect errors from all three.
	 */
	private void validateFragmentData(IArtifactLocator locator, Fragment model, DiagnosticChain diagnosticChain) {
		// validate inputs
		validateFragmentInputProperties(model, diagnosticChain, locator);

		// validate outputs
		validateFragmentOutputProperties(model, diagnosticChain, locator);
		
		// validate hidden
		validateFragmentHiddenProperties(model, diagnosticChain, locator);

	}

	private void validateFragmentHiddenProperties(Fragment fragment, DiagnosticChain diagnosticChain,
			IArtifactLocator locator) {
		// The hidden expression gets its own context tree, built with the "hidden" property plus
		// application parameters, not the input or output tree.
		CompositeNode[] contexts = getHiddenSourceContexts(true, locator, fragment);
		EventBasedExpression expression = null;
		Expression defaultValueExpression = null;
		boolean isValid = false;
		expression = fragment.getHidden();
		if (expression != null) {
			defaultValueExpression = expression.getExpression();
		}
		// A missing hidden expression or one with an empty string is not checked and adds no
		// diagnostic.
		if (defaultValueExpression != null && !StringUtils.isEmpty(defaultValueExpression.getExprStr())) {
			// The hidden expression must yield a single, non-repeating boolean.
			DefaultValueExpressionValidator validator = new DefaultValueExpressionValidator(locator,
					ValueType.BOOLEAN, false);
			isValid = validator.validate(defaultValueExpression, contexts);
			if (!isValid) {
				// The message carries only the fragment name as its argument.
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(fragment,
						UITemplatePackage.eINSTANCE.getFragment_Inputs(), 
						MessagesUtils.messageBundle, 
						Diagnostic.ERROR, "FRAGMENT_HIDDEN_INVALID_EXPRESSION", new Object[] { fragment.getName() });
				diagnosticChain.add(modelDiagnotic);
			}
		}		
	}

	@Override
	public ExprPropertyEditorInfo getExprPropertyEditorInfo(UITemplate uiTemplate, Widget widget, PropertyInfoType propertyInfoType, IArtifactLocator locator) {
		// Passes null as the third constructor argument, where the page validator uses the
		// four-argument constructor.
		return new ExprPropertyEditorInfo(uiTemplate, widget, null, propertyInfoType, locator);
	}
	
	private void validateFragmentInputProperties(Fragment fragment, 
			DiagnosticChain diagnosticChain, IArtifactLocator locator) {
		// The false flag picks the input-property context ("fragmentDataInputs"), so inputs are
		// checked against the input context tree.
		CompositeNode[] contexts = getPropertiesSourceContexts(false, locator, fragment);

		validateFragmentProperties(fragment, fragment.getInputs(), "FRAGMENT_INPUT_INVALID_EXPRESSION", diagnosticChain, locator,
				contexts);
	}

	private void validateFragmentOutputProperties(Fragment fragment, 
			DiagnosticChain diagnosticChain, IArtifactLocator locator) {
		// The true flag selects the "fragmentDataOutputs" context, so output values are checked
		// against the output tree.
		CompositeNode[] contexts = getPropertiesSourceContexts(true, locator, fragment);

		validateFragmentProperties(fragment, fragment.getOutputs(), "FRAGMENT_OUTPUT_INVALID_EXPRESSION", diagnosticChain, locator,
				contexts);
	}

	private CompositeNode[] getHiddenSourceContexts(boolean isOutputProperty, IArtifactLocator locator,
			Fragment fragment) {
		CompositeNode[] contexts = ExprContextTreeBuilder
				.getCompositeNodes(ExprContextTreeConfig.getInstance().setProperty("xcp_fragment", "hidden")
						.includeAppParameter().setArtifactLocatorCtx(locator).setUITemplateCtx(fragment));
		return contexts;
	}
	
	private CompositeNode[] getPropertiesSourceContexts(boolean isOutputProperty, IArtifactLocator locator,
			Fragment fragment) {
		// The config is filled by chained setters and then read by getCompositeNodes; both input
		// and output trees include the locator, the fragment and application parameters.
		ExprContextTreeConfig config = ExprContextTreeConfig.getInstance();
		config.setArtifactLocatorCtx(locator).setUITemplateCtx(fragment).includeAppParameter();
		if (isOutputProperty) {
			config.setProperty("xcp_fragment", "fragmentDataOutputs");
		} else {
			config.setProperty("xcp_fragment", "fragmentDataInputs");
		}
		return ExprContextTreeBuilder.getCompositeNodes(config);
	}

	/**
	 * Walks a list of attributes depth first. For example, an input list holding one composite
	 * attribute with two nested values checks the composite's own expression, then its sync with
	 * its type, then each of the two nested expressions, all reported under the same message key.
	 */
	private void validateFragmentProperties(Fragment model, List<FragmentAttribute> attributeList, 
			String errorMessage, DiagnosticChain diagnosticChain, IArtifactLocator locator,
			CompositeNode...compositeNodes) {
		EventBasedExpression expression = null;
		Expression defaultValueExpression = null;
		for (FragmentAttribute fragmentAttribute : attributeList) {
			
			expression = fragmentAttribute.getValue();
			// The expression is reset to null when an attribute has no value, so the previous
			// attribute's expression is never checked against this one.
			if (expression != null) {
				defaultValueExpression = expression.getExpression();
			} else {
				defaultValueExpression = null;
			}
			validateExpression(defaultValueExpression, fragmentAttribute, model, errorMessage,
					diagnosticChain, locator, compositeNodes);	
			
			// Nested values reuse the caller's contexts and message key, so an error inside a
			// composite input is reported as an input error.
			if (fragmentAttribute instanceof CompositeFragmentAttribute) {
				validateModelAttributes(model, diagnosticChain, locator, fragmentAttribute);
				validateFragmentProperties(model, ((CompositeFragmentAttribute) fragmentAttribute).getAttributeValues(),							
							errorMessage, diagnosticChain, locator, compositeNodes);
			}
			
		}
	}

	/**
	 * Compares a composite attribute's nested values with the attributes of the type it refers to,
	 * and adds one error if any must be added or removed, however many differ.
	 */
	private void validateModelAttributes(Fragment model, DiagnosticChain diagnosticChain,
			IArtifactLocator locator, FragmentAttribute fragmentAttribute) {
		EList<FragmentAttribute> fragmentAttrList  = ((CompositeFragmentAttribute)fragmentAttribute).getAttributeValues();
		ArrayList<ContextNode> unionAttrList;
		// A composite with no nested values is not compared and adds no diagnostic.
		if (fragmentAttrList.size() > 0 )
		{
			List<ContextNode> modelAttrs = PageFragmentUtility.getAllAttrFromCompositeAttr(fragmentAttribute, locator);
			List<ContextNode> modelAttrsWithWidgets = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(locator,
					modelAttrs, PageFragmentUtility.importOutputAttributeNames);
			// The expected set is the union of all attributes of the composite's type and those
			// kept by the root document attribute filter.
			unionAttrList = PageFragmentUtility.getUnionList(modelAttrs, modelAttrsWithWidgets);
			List<FragmentAttribute> attrToRemove = PageFragmentUtility.getAttributesToRemove(fragmentAttrList, unionAttrList);
			List<FragmentAttribute> attrToAdd = PageFragmentUtility.getAttributesToAdd(fragmentAttrList, unionAttrList);
			if(attrToRemove.size() > 0 || attrToAdd.size() > 0)
			{
				// The cast needs the composite's type to be a ReferenceAttributeDataType; the
				// referenced data type's name goes into the message next to the fragment name.
				ReferenceAttributeDataType refDataType = (ReferenceAttributeDataType)fragmentAttribute.getType();
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
						UITemplatePackage.eINSTANCE.getFragment_Inputs(), 
						MessagesUtils.messageBundle, 
						Diagnostic.ERROR, "ATTRIBUTE_NOT_IN_SYNC", new Object[] {model.getName(), refDataType.getDataType().getName()});
				diagnosticChain.add(modelDiagnotic);

			}			
		}
	}

	private void validateExpression(Expression defaultValueExpression, FragmentAttribute fragmentAttribute,
			Fragment model, String errorMessage, DiagnosticChain diagnosticChain,
			IArtifactLocator locator, CompositeNode... contextNode) {
		// Expressions that are null or have an empty string are skipped. Otherwise the expected
		// type is the attribute's value type, with ANY checked as STRING: a non-repeating ANY
		// attribute must therefore yield a single string.
		if (defaultValueExpression != null && !StringUtils.isEmpty(defaultValueExpression.getExprStr())) {
			DefaultValueExpressionValidator validator = new DefaultValueExpressionValidator(locator,
							fragmentAttribute.getType().getValueType() == ValueType.ANY?ValueType.STRING:fragmentAttribute.getType().getValueType(), fragmentAttribute.isRepeating());
			boolean isValid = validator.validate(defaultValueExpression, contextNode);
			if (!isValid) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
						UITemplatePackage.eINSTANCE.getFragment_Inputs(), 
						MessagesUtils.messageBundle, 
						Diagnostic.ERROR, errorMessage, new Object[] { model.getName(), fragmentAttribute.getName() });
				diagnosticChain.add(modelDiagnotic);
			}
		}
	}
}
