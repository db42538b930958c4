/*
 * Checks a relation model: its source and target data models must be set and must exist, and its
 * primitive attributes are passed to an attribute validator that uses relation-specific reserved
 * words. validate casts the model to Relation and registers it as the container in the context. It
 * then runs the source, target and attribute checks in that fixed order, and each adds errors to
 * the diagnostic chain by message key. The source and target checks each stop at their first
 * failure. Their boolean results are not combined, so a failing check never stops the next one.
 */
package com.emc.xcp.artifact.datatypes;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.emf.EMFReferenceUtils;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.common.validation.ReservedKeywords;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Relation;

import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class RelationModelValidator extends BaseModelValidator {

	private static DatatypesPackage DATATYPES_PACKAGE = DatatypesPackage.eINSTANCE;

	/**
	 * Java keywords plus twelve fixed names that a relation's own attributes may not use; the
	 * static block fills the set once, and the constructor hands it to the attribute validator.
	 */
	public static final Set<String> RESERVED_RELATION_KEYWORDS = new HashSet<String>();
	static {
		RESERVED_RELATION_KEYWORDS.addAll(ReservedKeywords.JAVA_KEYWORDS);
		CollectionUtils.addAll(RESERVED_RELATION_KEYWORDS, new String[] { "relation_name", "parent_id", "child_id",
				"child_label", "permanent_link", "order_no", "effective_date", "expiration_date", "description",
				"i_partition", "i_is_replica", "i_vstamp" });
	}

	// Dependencies
	private AttributeValidator attributeValidator;

	/**
	 * One message bundle serves both this validator's errors and the attribute validator's errors,
	 * so both look up their keys in DataTypesMessageBundle.
	 */
	public RelationModelValidator() {
		ResourceBundle messageBundle = ResourceBundle.getBundle("DataTypesMessageBundle");
		setMessagesBundle(messageBundle);
		attributeValidator = new AttributeValidator(messageBundle, RESERVED_RELATION_KEYWORDS);
	}

	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		IArtifactLocator locator = getArtifactLocator(context);
		Relation relation = (Relation) model;
		putContainer(context, relation);
		// Each check runs even when an earlier one reported an error, so a single pass can report
		// source, target and attribute problems together.
		validateSource(relation, diagnosticChain, context, locator);
		validateTarget(relation, diagnosticChain, context, locator);
		validateAttributes(relation, diagnosticChain, context, locator);
	}

	private void validateAttributes(Object model, DiagnosticChain diagnostics, Map<Object, Object> context,
			IArtifactLocator locator) {
		// Only the primitive attributes returned by DataTypeUtil are checked, each against the
		// relation reserved words.
		for (Attribute attribute : DataTypeUtil.getPrimitiveAttributes(model)) {
			attributeValidator.validate(attribute, diagnostics, context);
		}
	}

	private boolean validateSource(Relation relation, DiagnosticChain diagnostics, Map<Object, Object> context,
			IArtifactLocator locator) {
		DataModel source = relation.getFrom();
		if (source == null) {
			addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_From(), "INVALID_SOURCE_EMPTY");
			return false;
		}

		// Does source exists
		if (!ArtifactUtils.doesExist(source)) {
			// A null label becomes an empty string, so the message argument is never null.
			String sourceLabel = StringUtils.defaultString(source.getLabel(), "");
			addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_From(), "INVALID_SOURCE_MISSING_ARTIFACT",
					sourceLabel);
			return false;
		}
		// Source must be in the same project as the relation
		if (!UrnUtils.getNamespace(relation.getUrn()).equals(UrnUtils.getNamespace(source.getUrn()))) {
			String sourceLabel = StringUtils.defaultString(source.getLabel(), "");
			addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_From(),
					"INVALID_SOURCE_NOT_RELATION_PROJECT", sourceLabel, relation.getLabel());
			return false;
		}
		return true;
	}

	private boolean validateTarget(Relation relation, DiagnosticChain diagnostics, Map<Object, Object> context,
			IArtifactLocator locator) {
		DataModel target = relation.getTo();
		if (target == null) {
			addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_To(), "INVALID_TARGET_EMPTY");
			return false;
		}
		// The label is computed before the existence check because every later error message on
		// the target uses it.
		String targetLabel = StringUtils.defaultString(target.getLabel(), "");

		// Does target exists
		if (!ArtifactUtils.doesExist(target)) {
			addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_To(), "INVALID_TARGET_MISSING_ARTIFACT",
					targetLabel);
			return false;
		}

		// The located artifact is used only to add the target's project label to the error
		// messages, in the form "label [project]".
		IArtifact targetArtifact = locator.getArtifact(target.getUrn());
		// Don't allow uni directional references to projects other than dependent projects
		// Error if target is in a different project and the relationship is uni-directional and the target is
		// not reachable.
		if (relation.isBidirectional()) {
			if (!UrnUtils.getNamespace(relation.getUrn()).equals(UrnUtils.getNamespace(target.getUrn()))) {
				addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_To(),
						"INVALID_TARGET_NOT_RELATION_PROJECT", targetLabel + " ["
								+ ProjectUtils.getXCPProjectLabel(targetArtifact) + "]", relation.getLabel());
				return false;
			}
		} else {
			if (!EMFReferenceUtils.isReachable(target, locator)) {
				addError(diagnostics, relation, DATATYPES_PACKAGE.getRelation_To(),
						"INVALID_TARGET_NOT_RELATION_PROJECT_OR_DEPENDENT", targetLabel + " ["
								+ ProjectUtils.getXCPProjectLabel(targetArtifact) + "]", relation.getLabel());
				return false;
			}
		}
		return true;
	}

}
