/*
 * Builds a new Fragment data model from a creation context map. createArtifactDataModel reads the
 * name, label, type, scope, primary model, roles, default template, description and output
 * attribute from the map, fills in defaults, and passes them to createNewDataModel. That method
 * sets the fragment's properties and gets a root container from the superclass. For
 * non-application types it adds default "id" and "model" inputs, unless the fragment is a content
 * import or create fragment. Checked exceptions are rethrown as AppBuilderRuntimeException.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.exception.AppBuilderException;
import com.emc.xcp.builder.exception.AppBuilderRuntimeException;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;
import com.emc.xcp.model.uievent.UIEventFactory;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * An Artifact Factory implementation for creating New Fragment Artifact.
 */
public class FragmentArtifactFactory extends UITemplateArtifactFactory {

	// The Artifact Factory would need a reference to the Artifact Manager.
	private IArtifactManager artifactManager;
	public static final String FRAGMENT_TYPE="fragment_type";
	/**
	 * Fragment Category ID
	 */
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.fragment";

	
	
	/**
	 * Context-map keys: description holds a String, and outputs holds a single FragmentAttribute
	 * that is appended to the fragment's outputs when present.
	 */
	public static final String FRAGMENT_DESCRIPTION = "description";
	
	public static final String FRAGMENT_INPUTS = "inputs";
	
	public static final String FRAGMENT_OUTPUTS = "outputs";
	
	
	
	@Override
	public DataModel createArtifactDataModel(IArtifactManager manager,
			Map<String, Object> context) {
		// store the artifactManager object.
		this.artifactManager = manager;
		ScopeType scopeType = null;
		DataModel dataModel = null;
		String fragmentType = null;
		List<AppRole> roles = null;
		// Unchecked cast of the context value; a null or empty list means no roles are attached in
		// createNewDataModel.
		roles = (List<AppRole>) context.get("SELECTED_ROLES");
											
		UITemplate defaultUITemplate = (UITemplate) context.
						get("DEFAULT_UITEMPLATE");
		
		String description =   (String) context.get(FRAGMENT_DESCRIPTION);
		
		FragmentAttribute outputPropertyType = 
				(FragmentAttribute)context.get(FRAGMENT_OUTPUTS);
		

		// Get the context information.
		String name =   (String) context.get("NAME");
		String label =  (String) context.get("LABEL");
		// An empty name counts as missing, so a name is generated from the label and checked
		// against the fragments of the artifact manager.
		if( name == null || name.length() == 0){
			// The generated name is validated under the fragment category ID, so it is checked
			// against existing fragments rather than pages.
			name = FragmentCreationUtility.createValidPageName(name, label, artifactManager);
		}
		// The context has page_type.
		fragmentType =  (String) context.get("page_type");
		if(fragmentType == null){
			// With the application default, getDefaultInputForInstanceFragment returns null and
			// the fragment gets no default inputs.
			fragmentType = PageTypeValue.APPLICATION.value();
		}
		
		scopeType =   (ScopeType) context.get("scope_type");
		dataModel =   (DataModel) context.get("context");
		
		// The key is looked up exactly as spelled; a missing value means false, and a non-Boolean
		// value fails the cast with ClassCastException.
		Object isRoleVersionObj = context.get("IS_ROEL_VERSION");
		boolean isRoleVersion = isRoleVersionObj!=null?(Boolean)isRoleVersionObj:false;

		try {
			return createNewDataModel(name, label, description, fragmentType, scopeType, 
					dataModel, isRoleVersion, roles, defaultUITemplate,
					outputPropertyType);
		} catch (CoreException ex) {
			// Both checked exceptions are wrapped with the same message, so callers only ever see
			// the runtime exception.
			throw new AppBuilderRuntimeException(UITemplateMessages.FragmentArtifactFactory_New_Fragment_Artifact_Error, ex);
		} catch (AppBuilderException ex) {
			throw new AppBuilderRuntimeException(UITemplateMessages.FragmentArtifactFactory_New_Fragment_Artifact_Error, ex);
		}
	}

	/**
	 * Returns null for the application type, otherwise a list of zero to two attributes;
	 * fragmentType must be non-null, which createArtifactDataModel guarantees by defaulting it.
	 */
	private List<FragmentAttribute> getDefaultInputForInstanceFragment(
			DataModel dataModel, Fragment fragment, String fragmentType ) {
		
		
		List<FragmentAttribute> attributeList  = null;
			// Case-insensitive, so "Application" and "APPLICATION" both count as the application
			// type.
			if (!fragmentType.equalsIgnoreCase(PageTypeValue.APPLICATION.value()))
			{
							
				    attributeList = new ArrayList<FragmentAttribute>();
				
					FragmentAttribute idAttribute = UITemplateFactory.eINSTANCE
					.createFragmentAttribute();
			
					
			
			CompositeFragmentAttribute modelAttribute = UITemplateFactory.eINSTANCE
					.createCompositeFragmentAttribute();
			
			
			
			ReferenceAttributeDataType refDataType = UIEventFactory.eINSTANCE
					.createReferenceAttributeDataType();
			
			idAttribute.setName("id");
			
			
			idAttribute.setType(TypesFactory.eINSTANCE.createStringType());
			UIEventBasedExpression idexpr = 
					ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
			
			// Each default attribute's value is a UIEventBasedExpression wrapping a new, empty
			// Expression.
			idexpr.setExpression(CommonFactory.eINSTANCE.createExpression());
			
			
			idAttribute.setValue(idexpr);
			
			UIEventBasedExpression modelexpr = 
					ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
			
			modelexpr.setExpression(CommonFactory.eINSTANCE.createExpression());
		
			
			modelAttribute.setName("model");
			// The primary model becomes the type referenced by the model attribute; it must be a
			// DataType or null, otherwise the cast throws.
			refDataType.setDataType((DataType) dataModel);
			modelAttribute.setType(refDataType);
			

			
			modelAttribute.setValue(modelexpr);
			// The id attribute is added before model, fixing their order in the inputs. A create
			// fragment ends up with only [model], and a content import fragment gets an empty
			// list.
			addDefaultIDAttribute(
					fragment, attributeList, idAttribute);
			addDefaultModelAttribute(fragment, attributeList,
					modelAttribute);
		

			

		}
	
		return attributeList;
	
	}

	private void addDefaultModelAttribute(Fragment fragment,
			List<FragmentAttribute> attributeList,
			CompositeFragmentAttribute modelAttribute) {
		if (!UITemplateUtility.isContentImportFragment(fragment))
		{


			attributeList.add(modelAttribute);
		}
	}

	private void addDefaultIDAttribute(Fragment fragment,
			List<FragmentAttribute> attributeList,
			FragmentAttribute idAttribute) {
		// Both an import fragment and a create fragment skip the id input; only an import fragment
		// also skips the model input.
		if(  !UITemplateUtility.isContentImportFragment(fragment)&&
				!UITemplateUtility.isCreateFragment(fragment)){
			

			attributeList.add(idAttribute);
		}
	}

	private DataModel createNewDataModel(String name, String label,
			String description, String fragmentType, ScopeType scopeType,
			DataModel dataModelRef, boolean isRoleVersion,
			List<AppRole> roles, UITemplate defaultUITemplate,
			FragmentAttribute outputPropertyType) throws CoreException,
			AppBuilderException {
		Fragment fragment = UITemplateFactory.eINSTANCE.createFragment();
		List<FragmentAttribute> inputAttributeList = null;
		fragment.setName(name);
		fragment.setLabel(label);
		// setting title;
		Expression expr = CommonFactory.eINSTANCE.createExpression();
		expr.setExprStr(label);
		fragment.setTitle(expr);

		fragment.setTemplateType(fragmentType);
		fragment.setTemplateScope(scopeType);
		fragment.setDescription(description);
		UIEventBasedExpression exprValue = ActionInstanceFactory.eINSTANCE
				.createUIEventBasedExpression();
		exprValue.setExpression(CommonFactory.eINSTANCE.createExpression());
		// The hidden flag starts as an empty expression rather than null.
		fragment.setHidden(exprValue);

		Container rootContainer = super.createRootContainer(fragment);
		fragment.setRootContainer(rootContainer);
		fragment.setPrimaryModel(dataModelRef);
		fragment.setIsRoleVersion(isRoleVersion);
		fragment.setDefaultUITemplate(defaultUITemplate);
		
		inputAttributeList = getDefaultInputForInstanceFragment(dataModelRef, fragment, fragmentType);
		// Null here means the fragment is an application type, which has no default inputs.
		if( inputAttributeList != null){
		fragment.getInputs().addAll(inputAttributeList);
		}
		if(outputPropertyType!=null){
			fragment.getOutputs().add(outputPropertyType);
		}
		// Set Roles list to the dataModel used for Fragment creation.
		if (roles != null && roles.size() > 0) {
			// Roles are appended to any already on the new fragment, which starts with none.
			fragment.getAppRoles().addAll(roles);
		}

		return fragment;
	}
}
