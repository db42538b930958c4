/*
 * Checks a workflow package attachment against its package definition and collects localized error
 * messages for each package name instead of throwing. validatePackage drives the other helpers. It
 * first decides whether a component is attached, then compares the repository object's type and
 * version labels with the required ones. When the bean has no usable id, it judges by the bean's
 * configured type instead. Messages are resolved by key from the given MessageSourceAccessor, with
 * package and type names as arguments.
 */
package com.emc.xcp.services.common.utils;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.objecttype.ObjectTypeCache;
import com.emc.xcp.persistence.documentum.objecttype.ObjectTypeHandlerFactory;
import com.emc.xcp.persistence.documentum.objecttype.TypeUtils;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.MessageSourceAccessor;

public class ProcessValidationUtils {
	/**
	 * Required label value that accepts any version label.
	 */
	public static final String PACKAGE_LABEL_ANY = "ANY";
	
	private ProcessValidationUtils() {}
	
	private static final Log logger = LogFactory.getLog(ProcessValidationUtils.class);

	/**
	 * Creates a package's message list on first use, so the map only has keys for packages with
	 * errors, and messages keep the order they were added.
	 */
	public static void addErrorMessageToList(Map<String, List<String>> validationErrors, String pkgName, String errorMsg){
		List<String> msgList = validationErrors.get(pkgName);
		if(msgList == null){
			msgList = new ArrayList<String>();
			validationErrors.put(pkgName, msgList);
		}
		msgList.add(errorMsg);
	}
	
	/**
	 * Reports a mismatch only when the object's type is neither the required type nor a subtype of
	 * it.
	 */
	public static boolean isTypeMismatch(IDfSysObject pkgObj, String requiredType) throws DfException{
		IDfType pkgType = pkgObj.getType();
		if(!(pkgType.isTypeOf(requiredType) || pkgType.isSubTypeOf(requiredType))){
			return true;
		}
		return false;		
	}
	
	/**
	 * Only the first required label is checked. For example, a required CURRENT against labels 1.0
	 * and CURRENT matches on the second label, and a required ANY matches without reading the
	 * labels.
	 */
	public static boolean isVersionMatched(IDfList requiredLabel, IDfVersionLabels actualVersionLabels) throws DfException{
		boolean matched = false;
		String expectedVerLabel = (String) requiredLabel.get(0);
		if (!expectedVerLabel.equals(PACKAGE_LABEL_ANY) ){
			for( int i=0; i < actualVersionLabels.getVersionLabelCount(); i++){
				if ( expectedVerLabel.equals(actualVersionLabels.getVersionLabel(i))){
					matched = true;
					break;
				}
			}
		}else{
			matched = true;
		}
		return matched;
	}
	
	/**
	 * Looks up the bean's configured Documentum type through ObjectTypeCache and tests whether it
	 * is classed as a document.
	 */
	public static boolean isDocumentType(IDfSession session, Object pkgDomain) throws DfException {
		EntityClassConfig classConfig = getClassConfig(pkgDomain);
        ObjectTypeHandlerFactory.ObjectType objectType = ObjectTypeCache.getInstance().getObjectType(session, 
                classConfig.getDocumentumTypeName());
        return (ObjectTypeHandlerFactory.ObjectType.DOCUMENT == objectType);
	}

	private static EntityClassConfig getClassConfig(Object pkgDomain) {
		return EntityUtils.getEntityClassConfig(pkgDomain);
	}
	
	/**
	 * Uses the same lookup as isDocumentType, tested against the folder kind.
	 */
	public static boolean isFolderType(IDfSession session, Object pkgDomain) throws DfException {
		EntityClassConfig classConfig = getClassConfig(pkgDomain);
        ObjectTypeHandlerFactory.ObjectType objectType = ObjectTypeCache.getInstance().getObjectType(session, 
                classConfig.getDocumentumTypeName());
        return (ObjectTypeHandlerFactory.ObjectType.FOLDER == objectType);
	}
	
	public static void validatePackage(IDfSession session, IWorkflowTaskAttachment pkg, Object pkgBean, Map<String, List<String>> validationErrors, 
			MessageSourceAccessor messageSource) throws DfException {
		String pkgName = pkg.getPackageName();
		logger.debug("Validating the package: " + pkgName);
		if ( pkgBean==null || "0000000000000000".equals(
				EntityUtils.getEntityId(pkgBean)) ) {	// no component attached to package
			// Nothing attached is an error only for a mandatory package; an optional package
			// passes.
			if ( !pkg.isOptional() ){
				logger.debug("Component for mandatory package "+ pkgName +" is not attached");				
				addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE", new String[]{pkgName}));
			}
		}else{	//component is attached
			// The id comes from the bean's configured id field, and DFCUtils.isNull decides
			// whether it names a repository object.
			String pkgId = DomainParserUtils.getObjectId(pkgBean);
			if ( !DFCUtils.isNull(new DfId(pkgId)) ){	//attached id exist in repository. 
				IDfSysObject pkgObject = (IDfSysObject)session.getObject(new DfId(pkgId));
				// The type and version checks are independent, so one package can collect both
				// messages.
				if (isTypeMismatch(pkgObject, pkg.getRequiredType())){
					logger.debug("Attached the  " + pkgObject.getTypeName() + " type component for " +pkg.getRequiredType() + " package");
					addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH", new String[]{ pkg.getRequiredType(), pkgName, pkgObject.getTypeName()}));
				}
				if( !isVersionMatched(pkg.getRequiredLabel(), pkgObject.getVersionLabels()) ){
					// The message names the first required label and the object's first version
					// label.
					addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_PACKAGE_VERSION_LABEL_MISMATCH", new String[]{ pkg.getRequiredLabel().getString(0), pkgName, pkgObject.getVersionLabels().getVersionLabel(0)}));
				}
			}else{	// component id is not entered in package property bean, instead it is entered in package object property
				// With no id, the bean's configured type decides: a document or folder type is
				// treated as not attached, which matters only for a mandatory package, and any
				// other type is accepted when TypeUtils.isTypeOf relates it to the required type.
				String actualPkgType = DomainParserUtils.getObjectType(pkgBean);
                if (isDocumentType(session, pkgBean) || isFolderType(session, pkgBean)) {
                    if (!pkg.isOptional()) {
                        logger.debug("Component for mandatory package "+ pkgName +" is not attached");
                        addErrorMessageToList(validationErrors, pkgName, messageSource.getMessage(
                            "E_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE",
                            new String[]{ pkgName }));
                    }
                } else {
                    if(!TypeUtils.isTypeOf(session, actualPkgType, pkg.getRequiredType())){
                        logger.debug("Attached the  " + actualPkgType + " type component for " +pkg.getRequiredType() + " package");
                        addErrorMessageToList(validationErrors, pkgName, messageSource
                            .getMessage("E_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH",
                                new String[]{pkg.getRequiredType(), pkgName, actualPkgType }));
                    }                    
                }				
			}			
		}
	}
}
