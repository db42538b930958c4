package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.AppMasterCreationUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.exception.AppBuilderException;
import com.emc.xcp.builder.exception.AppBuilderRuntimeException;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An Artifact Factory implementation for creating New Page Artifact.
 */
public class PageArtifactFactory extends UITemplateArtifactFactory {
	
	// The Artifact Factory would need a reference to the Artifact Manager.
	private IArtifactManager artifactManager;
	/**
	 * Page Category ID
	 */
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.page";

	@Override
	public DataModel createArtifactDataModel(IArtifactManager manager, Map<String,Object> context) {
		
		// store the artifactManager object.
		this.artifactManager = manager;
		
		// Get the context information.
		String name =   (String) context.get("NAME");
		String label =  (String) context.get("LABEL");
		if(name==null||name.length()==0){
			// Generate the Page Name from label
	    	name = PageCreationUtility.createValidPageName(name, label, artifactManager);
		}
		// The context has page_type.
		String pageType =  (String) context.get("page_type");
		if(pageType == null){
			pageType = PageTypeValue.APPLICATION.value();
		}
		
		ScopeType scopeType =   (ScopeType) context.get("scope_type");
		DataModel dataModel =   (DataModel) context.get("context");
		
		boolean isRoleVersion = false;
		// The key is read exactly as spelled, "IS_ROEL_VERSION"; a missing value means not a role
		// version.
		Object roleObj = context.get("IS_ROEL_VERSION");
		if(roleObj!=null) isRoleVersion = ((Boolean)roleObj).booleanValue();
		// Get the privileged role list from the context.
		List<AppRole> roles = (List<AppRole>) context.get("SELECTED_ROLES");
		UITemplate defaultUITemplate = (UITemplate) context.get("DEFAULT_UITEMPLATE");
		
		try {
			String copyFromArtifactName = (String) context.get("copy_from_artifact_name");
			// A non-empty copy source takes priority over the page type, scope and role settings
			// in the context, which are then ignored.
			if(copyFromArtifactName!=null&&copyFromArtifactName.length()>0){
				// Create New is not selected
               if (copyFromArtifactName.equals("appmaster_defpage"))
               {
                  return getDefaultAppMasterTemplate(name, label, dataModel);
               }
				// The copy keeps the source's type, scope, roles and primary model; only name and
				// label change.
				return createDataModelFromCopy(copyFromArtifactName, name, label);
			}
			else{
				return createNewDataModel(name, label, pageType, scopeType, dataModel, isRoleVersion, roles,defaultUITemplate);
			}
		} catch (CoreException e) {
			throw new AppBuilderRuntimeException(UITemplateMessages.PageArtifactFactory_New_Page_Artifact_Error,e);
		} catch (AppBuilderException e) {
			throw new AppBuilderRuntimeException(UITemplateMessages.PageArtifactFactory_New_Page_Artifact_Error,e);
		}
		
	}

	private DataModel createNewDataModel(String name, String label,
			String pageType, ScopeType scopeType, DataModel dataModelRef, boolean isRoleVersion, List<AppRole> roles, UITemplate defaultUITemplate) throws CoreException, AppBuilderException {
		Page page = UITemplateFactory.eINSTANCE.createPage();
		page.setName(name);
		page.setLabel(label);
		// setting title;
    	Expression expr = CommonFactory.eINSTANCE.createExpression();
    	expr.setExprStr(label);
    	page.setTitle(expr);
    	
		page.setTemplateType(pageType);
		page.setTemplateScope(scopeType);
		Container rootContainer  = super.createRootContainer(page);
		page.setRootContainer(rootContainer);
		page.setPrimaryModel(dataModelRef);
		page.setIsRoleVersion(isRoleVersion);
		// Set Roles list to the dataModel used for Page creation.
		if(roles!=null&&roles.size()>0){
			page.getAppRoles().addAll(roles);
		}
		page.setDefaultUITemplate(defaultUITemplate);
		return page;
	}
	
	/**
	 * Return a Page type dataModel as a copy of another page type dataModel from the current project. 
	 * @param copyFromArtifactName
	 * @param name
	 * @param label
	 * @return
	 * @throws CoreException
	 */
	private DataModel createDataModelFromCopy( String copyFromArtifactName, String name, String label) throws CoreException {
		
		//Get the artifact Instance.
		if( artifactManager != null){
			// Only artifacts in the page category are searched, so a fragment with the same name
			// is not found.
			IArtifact iArtifact = UITemplateUtility.getArtifactByCategoryAndName( artifactManager, PageArtifactFactory.CATEGORY_ID, copyFromArtifactName);
			if(iArtifact != null && iArtifact.getArtifactDataModel() instanceof Page){
				Page copyFromDataModel = (Page) iArtifact.getArtifactDataModel();
				// clone the dataModel.
				Page dataModel = EcoreUtil.copy(copyFromDataModel);
				// Update the name and label values.
				dataModel.setName(name);
				dataModel.setLabel(label);
				return dataModel;
			}	
		}

		// Reached when there is no artifact manager, no such artifact, or the artifact is not a
		// Page.
		throw new AppBuilderRuntimeException(UITemplateMessages.PageArtifactFactory_Copy_Page_Artifact_Error);
	}
	
	
   /**
    * Return a default App Master page type dataModel as a copy of the
    * default App Master page, creating that page first if it is not present yet.
    * 
    * @param pageName
    * @param label
    * @param dataModelRef
    * @return
    * @throws CoreException
    */
   private DataModel getDefaultAppMasterTemplate(String pageName, String label, DataModel dataModelRef)throws CoreException, AppBuilderException {
	   // Create the default App Master page only if it does not exist yet.
	   if(!PageCreationUtility.pageExists(PageCreationUtility.PageTypes.APP_MASTER.getTemplate(dataModelRef), 
					PageTypeValue.APPLICATION_MASTER.value(),artifactManager))
	   {
			// The created artifact is post-processed here, and the copy below then reads it by its
			// template name through the artifact manager.
			IEditableArtifact artifact=createDefaultPages(PageCreationUtility.PageTypes.APP_MASTER,dataModelRef,artifactManager);
			AppMasterCreationUtility.postCreateDefaultAppMasterPage(artifact, artifactManager);
		}
		// Whether it was just created or already present, the App Master template is copied rather
		// than returned, so the template stays as it is.
		return createDataModelFromDefaults(PageCreationUtility.PageTypes.APP_MASTER.getTemplate(dataModelRef), pageName,label, dataModelRef);
	
   }
   /**
    * Goes through the artifact manager, so the page is created by this category's factory using
    * only label, type and scope; no roles or copy source are passed.
    */
   private IEditableArtifact createDefaultPages(PageCreationUtility.PageTypes pageType,DataModel dataModelRef,IArtifactManager artifactManager) {
   	IEditableArtifact pageArtifact=null;
   	Map<String,Object> contextMap=new HashMap<String, Object>();
   	contextMap.put("LABEL", pageType.getTemplate(dataModelRef));
   	contextMap.put("page_type", pageType.getProfile(dataModelRef));
   	contextMap.put("scope_type", pageType.getScopeType());
   	pageArtifact=(IEditableArtifact) artifactManager.createArtifact(CATEGORY_ID, pageType.getTemplate(dataModelRef),
   			contextMap);
   	return pageArtifact;
   }
   
   	/**
	 * Return a dataModel of a template for a page use
	 * @param templateName
	 * @param name 
	 * @param label 
	 * @param dataModelRef
	 * @return
	 * @throws CoreException
	 * @throws AppBuilderException
	 */
	private DataModel createDataModelFromDefaults( String templateName, String name, String label, DataModel dataModelRef) throws CoreException, AppBuilderException {
		Page page = (Page)createDataModelFromCopy(templateName, name, label);
		// A null model keeps the primary model copied from the template.
		if(dataModelRef != null){
			page.setPrimaryModel(dataModelRef);
		}
		return page;
	}
}
