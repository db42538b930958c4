package com.emc.xcp.model.workqueue.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.SkillOperator;
import com.emc.xcp.model.workqueue.SkillValue;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.List;
import java.util.Map;

/**
 * Validator for Workqueue Skill Info
 */
public class WorkqueueSkillInfoValidator implements ModelValidator {
	
	/** The max length allowed for the description attribute */
	private static final int WQ_SKILL_INFO_DESC_MAX_LEN = 2000;
	
	/**
	 * Main validate method 
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// A skill info with no description skips the description length check.
		WorkQueueSkillInfo skillInfo = (WorkQueueSkillInfo) model;
		
		// Validate the description length
		if (skillInfo.getDescription() != null && skillInfo.getDescription().length() > WQ_SKILL_INFO_DESC_MAX_LEN) {
			MessageUtils.addErrorMessageToDiagnostics("INVALID_WQ_SKILL_INFO_DESC_LEN", new String[]{}, diagnosticChain, skillInfo, WorkqueuePackage.eINSTANCE.getWorkQueueSkillInfo_Description());
		}
		
		List<SkillValue> skillValues = skillInfo.getSkillValues();
		// An empty or missing value list skips both type and operator checks, so no error is
		// reported for it.
		if (null != skillValues && skillValues.size() != 0) {
			// SkillValue list is present in this workqueue skill info object.
			// Validate to check if the values in the skill input are of the same data type
			boolean isInvalidSkillType = validateWorkqueueSkillInfoSkillType(skillInfo, diagnosticChain, context);
			
			// Validation for invalid operator in Skill input, e.g. Skill with string data type and invalid operators like GREATERTHAN
			// Proceed to validate operators only if the skill type was not invalid
			if (!isInvalidSkillType) {				
				// Running this only when the types match keeps getSkillInfoDataType from returning
				// null, so at most one null-skill-type case reaches the branches below.
				validateSkillOperators(skillInfo, diagnosticChain, context);
				
			}
		}
	}
	
	/**
	 * This method validates that if there are multiple values in Skill input, all values are of same type
	 * 
	 * @param skillInfo - The WorkQUeue SkillInfo object
	 * @param diagnosticChain - To collect validation messages if validation fails
	 * @param context - Context for validation
	 * @return Boolean flag indicating if skill type validation was violated
	 */
	private boolean validateWorkqueueSkillInfoSkillType(WorkQueueSkillInfo skillInfo, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		boolean failed = false;
		boolean invalidSkillValType = isInvalidSkillType(skillInfo);
		if (invalidSkillValType) {
			// multiple values in skill but of different skill value types, e.g. Integer and Double, String and Integer, String and Double, etc.
			MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_SKILLINFO_DIFFERENT_VALUE_TYPES", new String[]{}, diagnosticChain, skillInfo, WorkqueuePackage.eINSTANCE.getWorkQueueSkillInfo_SkillValues());
			failed = true;
		}
		
		return failed;
	}
	
	
	/**
	 * This method determines whether the values in the skill input are of different types
	 * 
	 * @param skillInfo
	 * @return
	 */
	private boolean isInvalidSkillType(WorkQueueSkillInfo skillInfo) {
		boolean failed = false;
		// The first value's runtime class is the reference; isInstance also accepts subclasses of
		// it, so only values outside that class's hierarchy fail.
		Class<? extends SkillValue> skillValType = skillInfo.getSkillValues().get(0).getClass();
		for (SkillValue value : skillInfo.getSkillValues()) {
			if (!skillValType.isInstance(value)) {
				// The loop does not stop at the first mismatch, but the result is just one flag,
				// so at most one error is added.
				failed = true;
			}
		}
		
		return failed;
	}
	
	
	/**
	 * Helper method to determine Skill type of the input given the skill info
	 * Returns null if the Skill type is invalid or cannot be determined
	 * 
	 * @param skillInfo
	 * @return
	 */
	private Class<? extends SkillValue> getSkillInfoDataType(WorkQueueSkillInfo skillInfo) {
		
		// This repeats the full type scan already done by the caller.
		if (isInvalidSkillType(skillInfo)) {
			// Invalid skill type (all values in the skill input list are not of the same type)
			
			return null;
		}
		
		// The concrete runtime class is returned; the checks below match it against the listed
		// types, including their implementation classes.
		Class<? extends SkillValue> skillValType = skillInfo.getSkillValues().get(0).getClass();
		return skillValType;
	}
	
	
	/**
	 * This method validates whether the operator in the skill info is valid given the skill input tyoe.
	 * e.g. Skill with string data type and invalid operators like GREATERTHAN
	 * 
	 * @param skillInfo
	 * @param diagnosticChain
	 * @param context
	 */
	private void validateSkillOperators(WorkQueueSkillInfo skillInfo, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		
		// When the runtime class is none of the listed types, none of the branches
		// match and the operator is silently accepted.
		Class<? extends SkillValue> skillType = getSkillInfoDataType(skillInfo);
		
		// Proceed to validate the operator only if the skill type could be determined
		SkillOperator operator = skillInfo.getOperator();
		
		if (skillType != null && IntegerSkillValue.class.isAssignableFrom(skillType)) {
			// For integer values, all operators are allowed => no validation is needed
			
		} else if (skillType != null && DoubleSkillValue.class.isAssignableFrom(skillType)) {
			// The operator is dereferenced directly, so a null operator with double or string
			// values throws a NullPointerException.
			if (operator.equals(SkillOperator.BIT_AND) || operator.equals(SkillOperator.BIT_OR)) {
				// When Skill input has double values, operators BIT_AND and BIT_OR not allowed => report this violation
				MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_SKILLINFO_INVALID_SKILL_OPERATOR", new String[]{operator.toString(), "double type"}, diagnosticChain, skillInfo, WorkqueuePackage.eINSTANCE.getWorkQueueSkillInfo_Operator());			
			}
		} else if (skillType != null && StringSkillValue.class.isAssignableFrom(skillType)) {
			// For strings, every operator other than EQUAL and NOT_EQUAL fails; the operator name
			// and a type label are passed as message parameters.
			if (!(operator.equals(SkillOperator.EQUAL) || operator.equals(SkillOperator.NOT_EQUAL))) {
				// When Skill input has string values, valid operators are only EQUAL and NOT_EQUAL => report violation in case of other operators
				MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_SKILLINFO_INVALID_SKILL_OPERATOR", new String[]{operator.toString(), "string type"}, diagnosticChain, skillInfo, WorkqueuePackage.eINSTANCE.getWorkQueueSkillInfo_Operator());
			}
		}
	}

}
