/*
 * Static helpers that check the object attached to a workflow package against the package
 * definition, and collect localized error messages per package name. validatePackage is the
 * central path. For a saved id it loads the repository object and checks its type and version
 * label. For an unsaved bean it checks the declared type name instead. Each problem is recorded
 * through addErrorMessageToList. The type predicates all reduce to isTypeOf, which resolves a type
 * name through the session, and getProcessObjId resolves a process name to its id with a DQL
 * qualification.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.MessageSourceAccessor;

public class ProcessValidationUtil {
	
	public static final String PACKAGE_LABEL_ANY = "ANY";

	/**
	 * The enum names are passed directly to isTypeOf as type names, so they must match the
	 * repository type names exactly.
	 */
	public enum TypeConstant {
		dm_document, dm_folder, dm_sysobject, dm_cabinet
	}

	private ProcessValidationUtil() {
		// Private constructor to hide the default public constructor for Util class
	}
	
	private static final Logger logger = LoggerFactory.getLogger(InitiateProcessDataValidator.class);
	
	/**
	 * Creates the list for a package on its first error, so each package key maps to all of its
	 * messages in the order they were added.
	 */
	public static void addErrorMessageToList(
			Map<String, List<String>> validationErrors, String pkgName,
			String errorMsg) {
		List<String> msgList = validationErrors.get(pkgName);
		if (msgList == null) {
			msgList = new ArrayList<String>();
			validationErrors.put(pkgName, msgList);
		}
		msgList.add(errorMsg);
	}

	/**
	 * Returns true only when the object's type is neither the required type nor a subtype of it.
	 */
	public static boolean isTypeMismatch(IDfSysObject pkgObj,
			String requiredType) throws DfException {
		IDfType pkgType = pkgObj.getType();
		if (!pkgType.isTypeOf(requiredType) && !pkgType.isSubTypeOf(requiredType)) {
			return true;
		}
		return false;
	}

	/**
	 * Only the first required label is used, so the list must not be empty. ANY matches every
	 * object. Otherwise the object matches when any of its labels equals the required one; for
	 * example, required CURRENT against labels 1.0 and CURRENT matches at the second label.
	 */
	public static boolean isVersionMatched(IDfList requiredLabel,
			IDfVersionLabels actualVersionLabels) throws DfException {
		boolean matched = false;
		String expectedVerLabel = (String) requiredLabel.get(0);
		if (!expectedVerLabel.equals(PACKAGE_LABEL_ANY)) {
			for (int i = 0; i < actualVersionLabels.getVersionLabelCount(); i++) {
				if (expectedVerLabel.equals(actualVersionLabels
						.getVersionLabel(i))) {
					matched = true;
					break;
				}
			}
		} else {
			matched = true;
		}
		return matched;
	}

	/**
	 * A type counts as a business-object type when it is none of document, folder or cabinet.
	 * Because isTypeOf returns false for a type the session cannot resolve, an unknown type name
	 * also counts.
	 */
	public static boolean isBoType(IDfSession session, BaseDO pkgDomain)
			throws DfException {
		return !isDocumentType(session, pkgDomain)
				&& !isFolderType(session, pkgDomain)
				&& !isCabinetType(session, pkgDomain);
	}

	public static boolean isDocumentType(IDfSession session,
			BaseDO pkgDomain) throws DfException {
		return isDocumentType(session, pkgDomain.getTypeName());
	}

	public static boolean isFolderType(IDfSession session,
			BaseDO pkgDomain) throws DfException {
		return isFolderType(session, pkgDomain.getTypeName());
	}

	public static boolean isCabinetType(IDfSession session,
			BaseDO pkgDomain) throws DfException {
		return isCabinetType(session, pkgDomain.getTypeName());
	}
	
	public static void validatePackage(IDfSession session, IWorkflowTaskAttachment pkg, BaseDO pkgBean,
			Map<String, List<String>> validationErrors,
			MessageSourceAccessor messageSource) throws DfException {
		String pkgName = pkg.getPackageName();
		logger.debug("Validating the package: " + pkgName);
		// A missing bean, or one carrying the literal zero id string, is treated as not attached,
		// so only the mandatory check applies.
		if (pkgBean != null && !"0000000000000000".equals(pkgBean.getId())) {
			String pkgId = pkgBean.getId();
			// A non-null id means the object is loaded from the repository and its actual type and
			// version labels are checked. The version message quotes the object's first label.
			if (!isNullId(new DfId(pkgId))) {
				IDfSysObject pkgObject = (IDfSysObject) session.getObject(new DfId(pkgId));
				if (isTypeMismatch(pkgObject, pkg.getRequiredType())) {
					logger.debug("Attached the  " + pkgObject.getTypeName()
							+ " type component for " + pkg.getRequiredType()
							+ " package");
					ProcessValidationUtil.addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage(
							"E_ECM_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH", new String[] { pkg.getRequiredType(),
									pkgName, pkgObject.getTypeName() }));
				}
				if (!isVersionMatched(pkg.getRequiredLabel(), pkgObject.getVersionLabels())) {
					ProcessValidationUtil
							.addErrorMessageToList(
									validationErrors,
									pkgName,
									messageSource.getMessage(
											"E_ECM_PROCESS_VALIDATION_PACKAGE_VERSION_LABEL_MISMATCH",
											new String[] { pkg.getRequiredLabel().getString(0), pkgName,
													pkgObject.getVersionLabels().getVersionLabel(0) }));
				}
			} else {
				// Without an id, a document or folder type is reported as a missing component when
				// the package is mandatory, and passes when it is optional. Any other type is
				// compared by its declared type name against the required type.
				String actualPkgType = pkgBean.getTypeName();
				if (isDocumentType(session, pkgBean) || isFolderType(session, pkgBean)) {
					if (!pkg.isOptional()) {
						logger.debug("Component for mandatory package " + pkgName + " is not attached");
						ProcessValidationUtil
								.addErrorMessageToList(validationErrors, pkgName,
										messageSource.getMessage(
												"E_ECM_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE",
												new String[] { pkgName }));
					}
				} else if (!isTypeOf(session, actualPkgType, pkg.getRequiredType())) {
					logger.debug("Attached the  " + actualPkgType + " type component for " + pkg.getRequiredType()
							+ " package");
					ProcessValidationUtil.addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage(
							"E_ECM_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH", new String[] { pkg.getRequiredType(),
									pkgName, actualPkgType }));
				}
			}
		} else {
			if (!pkg.isOptional()) {
				logger.debug("Component for mandatory package " + pkgName
						+ " is not attached");
				ProcessValidationUtil.addErrorMessageToList(
						validationErrors,
						pkgName,
						messageSource
								.getMessage(
										"E_ECM_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE",
										new String[] { pkgName }));
			}
		}
	}
	
	/**
	 * Both a null reference and an id reporting isNull are treated as null.
	 */
	public static boolean isNullId(IDfId id) {
		return id == null ? true : id.isNull();
	}
	
	/**
	 * A type name the session cannot resolve yields false instead of an error.
	 */
	public static boolean isTypeOf(IDfSession session, String sourceType,
			String targetType) throws DfException {
		IDfType type = session.getType(sourceType);
		if (type == null) {
			return false;
		}
		return type.isTypeOf(targetType);
	}

	public static boolean isFolderType(IDfSession session, String documentumType)
			throws DfException {
		return isTypeOf(session, documentumType, TypeConstant.dm_folder.name());
	}

	public static boolean isCabinetType(IDfSession session, String documentumType)
			throws DfException {
		return isTypeOf(session, documentumType, TypeConstant.dm_cabinet.name());
	}

	public static boolean isDocumentType(IDfSession session,
			String documentumType) throws DfException {
		return isTypeOf(session, documentumType, TypeConstant.dm_document.name());
	}

	/**
	 * Strings made only of whitespace count as empty.
	 */
	public static boolean isStringEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
	
	/**
	 * Looks up the process by system name first, then by object name.
	 */
	public static IDfId getProcessObjId(IDfSession session, String processName)
			throws DfException {
		// Quotes are doubled so the name stays a DQL string literal
		String escapedName = processName == null ? null : processName.replace("'", "''");
		IDfId processId = session.getIdByQualification("dm_process (ALL)"
				+ " where system_name='" + escapedName + "'");
		// The object_name lookup runs only when no process matched by system_name. Both queries
		// use the escaped name, so a'b is queried as a''b.
		if (ProcessValidationUtil.isNullId(processId)) {
			processId = session.getIdByQualification("dm_process (ALL)"
					+ " where object_name='" + escapedName + "'");
		}
		return processId;
	}
}
