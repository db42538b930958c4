/*
 * Fills business-object pages and templates with default widgets. The postCreate methods work on a
 * Page whose primary model is a BusinessObject: they optionally copy a parent page's widgets,
 * filter the object's attribute nodes, add one widget per leaf attribute, and on pages without a
 * parent add a button bound to the create or update data action. The createBO methods build a
 * UITemplate from scratch: the view variant uses the object's attribute tree, while the create and
 * edit variants use the inputs of the matching data action contract. The shared flow is context
 * tree, filtered child nodes, widget per leaf, then an optional button box. The create and edit
 * paths log failures instead of throwing; both view paths let exceptions propagate.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionBOAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionUtility;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds static helpers only; the private constructor blocks instantiation.
 */
public final class BOPageCreationUtility {

	private BOPageCreationUtility() {

	}
	
	public static void postCreateCreateBOPage(IArtifactManager artifactManager, Page page, Page parentPage)
	{
		// Pages modelled on anything other than a BusinessObject are left untouched.
		if(!(page.getPrimaryModel() instanceof BusinessObject))
			return;
		
		try
		{
			BusinessObject bo = (BusinessObject)page.getPrimaryModel();
			// The children of a composite root are the object's attribute nodes that drive widget
			// creation below.
			ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, bo);
			
			if(parentPage != null)
			{
				// Parent widgets are copied before any new widget is added, so the later index-0
				// insert places the content box ahead of them.
				CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
			}
			
			// This code snippet is for adding the content column box at the top
			Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"width\":\"100%\"}]}"), artifactManager);
			// The options ask for exactly one child, so element 0 is that single full-width
			// column; the casts assume the column box widget is a Container.
			Container conentColumnvbox = (Container)((Container)contentColumnbox).getChildren().get(0);
			
			if(rootNode instanceof CompositeNode)
			{
				List<ContextNode> attrContextNodes  = ((CompositeNode)rootNode).getChildNodes();
								
				if(parentPage != null) //for sub created page filter out the inherited ones
				{
					// A sub page already has its parent's widgets, so attributes it inherits are
					// dropped; a root page instead drops the predefined root attributes.
					attrContextNodes = DataActionBOAttributeFilter.filterInheritedAttributes(attrContextNodes, bo);
				}else{
				// filter out widget for root predefined attribute from page
					attrContextNodes = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attrContextNodes, true);
				}
				
				for(ContextNode attrContextNode : attrContextNodes)
				{
					if(attrContextNode instanceof LeafNode)
					{
						// A null widget type means the attribute's type has no default widget, and
						// that attribute is skipped.
						WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attrContextNode);
						
						if(widgetType != null) {
							// Index -1 appends, so widgets follow the order of the filtered
							// attribute list.
							NewWidgetFactoryUtils.createNewWidget(artifactManager, page, conentColumnvbox, widgetType, -1, attrContextNode.getAsContextSelectionNode());
						}
					}
				}
			}
			
			// Only a page with no parent gets the button box, the Create button and its data
			// action binding.
			if(parentPage == null) //No ancestor page for the given page
			{
				// This snippet is for adding button at the bottom right
				Widget bottomColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"right\"}]}"), artifactManager);
				Container bottomColumnvbox = (Container)((Container)bottomColumnbox).getChildren().get(0);
				Widget createButton =	PageCreationUtility.createButton(page, bottomColumnvbox, UITemplateMessages.PageCreationUtility_Create_Button_TEXT, "create", artifactManager);	
				
				// The button is bound to the CREATE contract of the page's own model, the same
				// object cast at the top.
				DataActionContract createContract = DataTypeDataActionUtility.getDataActionContractByType((DataType)page.getPrimaryModel(), ActionTypeValue.CREATE);
				WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, createButton, createContract);
			}
			
		} catch (Exception e)
		{
			// Any failure is logged and swallowed, which can leave the page with only some of its
			// widgets.
			ILogger.INSTANCE.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error, e);
		}
	}
	
	/**
	 * Follows the same steps as the create variant, but the button reads Save, uses the "update"
	 * action and binds to the UPDATE contract.
	 */
	public static void postCreateEditBOPage(IArtifactManager artifactManager, Page page, Page parentPage)
	{
		if(!(page.getPrimaryModel() instanceof BusinessObject))
			return;
		
		try
		{
			
			BusinessObject bo = (BusinessObject)page.getPrimaryModel();
			ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, bo);
			
			if(parentPage != null)
			{
				CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
			}

			// This code snippet is for adding the content column box at the top
			Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"width\":\"100%\"}]}"), artifactManager);
			Container conentColumnvbox = (Container)((Container)contentColumnbox).getChildren().get(0);

			if(rootNode instanceof CompositeNode)
			{
				List<ContextNode> attrContextNodes  = ((CompositeNode)rootNode).getChildNodes();
				if(parentPage != null) //for sub created page filter out the inherited ones
				{
					attrContextNodes = DataActionBOAttributeFilter.filterInheritedAttributes(attrContextNodes, bo);
				}else{
					// filter out widget for root predefined attribute from page
					attrContextNodes = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attrContextNodes, true);
				}

				for(ContextNode attrContextNode : attrContextNodes)
				{
					
					if(attrContextNode instanceof LeafNode)
					{
						WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attrContextNode);
						
						if(widgetType != null) {
							NewWidgetFactoryUtils.createNewWidget(artifactManager, page, conentColumnvbox, widgetType, -1, attrContextNode.getAsContextSelectionNode());
						}
					}
				}
			}
			if(parentPage == null) //No ancestor page for the given page
			{
				// This snippet is for adding button at the bottom right
				Widget bottomColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"right\"}]}"), artifactManager);
				Container bottomColumnvbox = (Container)((Container)bottomColumnbox).getChildren().get(0);
				Widget saveButton =	PageCreationUtility.createButton(page, bottomColumnvbox, UITemplateMessages.PageCreationUtility_Save_Button_TEXT, "update", artifactManager);	

				DataActionContract editContract = DataTypeDataActionUtility.getDataActionContractByType((DataType)page.getPrimaryModel(), ActionTypeValue.UPDATE);
				WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, saveButton, editContract);
			}
		} catch (Exception e)
		{
			// Logged with the editor-page message, so create and edit failures can be told apart
			// in the log.
			ILogger.INSTANCE.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Editor_Page_Error, e);
		}
	}

	/**
	 * This method add all the new attribute value display widget at the end of
	 * the existing page
	 */
	public static void postCreateViewBOPage(IArtifactManager artifactManager, Page page, Page parentPage)
	{
		if(!(page.getPrimaryModel() instanceof BusinessObject))
			return;

		// Unlike the create and edit variants, nothing here is caught, so exceptions reach the
		// caller.
		BusinessObject BO = (BusinessObject)page.getPrimaryModel();
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, BO);

		// When the root is not composite, neither attribute widgets nor parent widgets are added.
		if(rootNode instanceof CompositeNode)
		{
			List<ContextNode> attributes  = ((CompositeNode)rootNode).getChildNodes();			
						
			if(parentPage != null)			//for sub created page filter out the inherited ones
			{
				attributes = DataActionBOAttributeFilter.filterInheritedAttributes(attributes, BO);
			}else{			
			// filter out widget for root predefined attribute from page
				attributes = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attributes, true);
			}			
			 
			for(ContextNode attribute : attributes)
			{
				// Each leaf attribute gets a value display widget placed directly in the root
				// container, with no column box and no button.
				if(attribute instanceof LeafNode)
					NewWidgetFactoryUtils.createNewWidget(artifactManager, page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_value_display"), -1, attribute.getAsContextSelectionNode());
			}
			
			if(parentPage != null)
			{
				// The parent's widgets are copied after the new value displays are created, the
				// reverse of the create and edit order.
				CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
			}
		}
	}

	/**
	 * Creates Create Page template corresponding to create contract
	 * 
	 * @param artifactManager
	 * @param page
	 * @param bo
	 */
	public static void createBOCreatePage(IArtifactManager artifactManager, UITemplate page, BusinessObject bo) {
		// Delegates to the shared builder with the CREATE action type.
		createActionPageContent(artifactManager, page, bo, ActionTypeValue.CREATE);
	}

	/**
	 * Creates Edit Page template corresponding to update contract
	 * @param page
	 * @param bo
	 */
	public static void createBOEditPage(IArtifactManager artifactManager, UITemplate page, BusinessObject bo) {
		// Delegates to the shared builder with the UPDATE action type.
		createActionPageContent(artifactManager, page, bo, ActionTypeValue.UPDATE);
	}

	/**
	 * Creates View Page template
	 * @param page
	 * @param bo
	 */
	public static void createBOViewPage(IArtifactManager artifactManager, UITemplate page, BusinessObject bo) 
	{
		String boName = bo.getName();
		// The empty default makes the loop a no-op when the tree root is not composite.
		List<ContextNode> attributes = Collections.emptyList();
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, bo);

		if(rootNode instanceof CompositeNode)
		{
			attributes  = ((CompositeNode)rootNode).getChildNodes();
			// The false flag differs from the true passed by the postCreate methods; both go to
			// the same root-attribute filter.
			attributes = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attributes, false);
		}
		
		for(ContextNode attribute : attributes)
		{
			// The object name is passed on with each value display widget, as the action-page
			// builder also does.
			if(attribute instanceof LeafNode)
				NewWidgetFactoryUtils.createNewWidget(artifactManager, page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_value_display"), -1, attribute.getAsContextSelectionNode(), boName);
		}
	}

	/**
	 * Widgets come from the contract's input attributes, but each is bound through the
	 * BusinessObject attribute with the same name, looked up in the object's unfiltered tree.
	 */
	private static void createActionPageContent(IArtifactManager artifactManager, UITemplate page, BusinessObject bo, ActionTypeValue actionType) {
		try {
			String boName = bo.getName();
			
			// Both stay null for any action type other than CREATE or UPDATE, and are then passed
			// to createButton as null.
			String buttonText = null;
			String actionName = null;
			// Get the DataActionContract corresponding to the actionType
			DataActionContract contract = DataTypeDataActionUtility.getDataActionContractByType(bo, actionType);
			
			// Already filtered to drop root attributes; empty if the contract tree has no
			// composite root.
			List<ContextNode> attrContextNodes = getDefaultDAContractAttributes(artifactManager, contract);
			
			// This code snippet is for adding the content column box
			Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"width\":\"100%\"}]}"), artifactManager);
			// The single column created by the one-child options above; new attribute widgets are
			// appended to it.
			Container contentColumnvbox = (Container)((Container)contentColumnbox).getChildren().get(0);
			
			//get all the BO attributes with its context selection node
			List<ContextNode> boAttributes = getBOAttributes(artifactManager, bo);
			
			for(ContextNode attrContextNode : attrContextNodes)
			{
				if(attrContextNode instanceof LeafNode) {
					
					//Get the Attribute element
					AttributeElement element  = (AttributeElement)attrContextNode.getData();	
					
					// Get the widgetType based on the element
					WidgetType widgetType = getWidgetTypeBasedOnAttributeElement(element);												
					
					if(widgetType != null) {
						//Save the attribute widget
						ContextSelection boAttrSelection = getParentContextSelectionforAttribute(attrContextNode.getName(), boAttributes);							
						NewWidgetFactoryUtils.createNewWidget(artifactManager, page, contentColumnvbox, widgetType, -1, boAttrSelection, boName);							
					}
				}
			}
			
			// This snippet is for adding button at the bottom right
			Widget buttonColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1, UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"right\"}]}"), artifactManager);
			Container buttonColumnvbox = (Container)((Container)buttonColumnBox).getChildren().get(0);
			
			// The action name sent to createButton matches the contract type fetched at the start,
			// so button and data action agree.
			if(ActionTypeValue.CREATE.equals(actionType)) {
				buttonText = UITemplateMessages.PageCreationUtility_Create_Button_TEXT;
				actionName = "create";
			} else if(ActionTypeValue.UPDATE.equals(actionType)) {
				buttonText = UITemplateMessages.PageCreationUtility_Save_Button_TEXT;
				actionName = "update";
			}
			
			Widget button = 	PageCreationUtility.createButton(page, buttonColumnvbox, buttonText, actionName, artifactManager);	
			
			WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, button, contract);											
		} catch (Exception e) {
			// This message is logged for both create and update templates.
			ILogger.INSTANCE.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error, e);
		}
	}

	/**
	 * Get the context selection corresponding to the given attribute name
	 */
	public static ContextSelection getParentContextSelectionforAttribute(String attrName, List<ContextNode> boAttributes) {
		 // Linear scan returning the first leaf whose name matches ignoring case, so "Amount"
		 // matches a request for "amount"; non-leaf nodes never match, and no match returns null.
		 for(ContextNode attribute : boAttributes)
		{
			if(attribute  instanceof LeafNode && attribute.getName().equalsIgnoreCase(attrName))
				return attribute.getAsContextSelectionNode();				
		}
		
		return null;
	}

	/**
	 * Get the BO attributes which has its associated context selection, to be used at: Data Binding 
	 */
	public static List<ContextNode> getBOAttributes(IArtifactManager artifactManager, BusinessObject bo) {
		
		// Built with an empty filter array, so no filter is applied; the cast throws
		// ClassCastException if the root is not a CompositeNode.
		ContextNode rootNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, bo, new ContextNodeFilter[0]);											
		return ((CompositeNode)rootNode).getChildNodes();
	}

	/**
	 * Get the attributes of the given DataActionContract
	 */
	private static List<ContextNode> getDefaultDAContractAttributes(IArtifactManager artifactManager, DataActionContract contract) {
		// A fresh list receives the children, so the filter below works on a copy rather than the
		// tree's own list.
		List<ContextNode> attributes = new ArrayList<ContextNode>();
		
		// The contract's context tree is built with DSCInputFilter applied.
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, contract, DSCInputFilter.INSTANCE);
		
		if(rootNode instanceof CompositeNode) {
			attributes.addAll(((CompositeNode)rootNode).getChildNodes());						
		}
		
		// Filtering happens even when the list is empty, and its result replaces the local list.
		attributes = DataActionBOAttributeFilter.filterRootBoAttributes(artifactManager, attributes, false);
		
		return attributes;
	}
	
	/**
	 * Get the widgetType based on the attribute type of the Element.
	 */
	public static WidgetType getWidgetTypeBasedOnAttributeElement(AttributeElement element) {
		String valueType = null;
		AttributeDataType attrDataType = element.getAttributeType(); 
		
		// A picklist type wins over its value type, so a picklist of strings maps to "picklist"
		// rather than the string type's name.
		if (attrDataType instanceof PickListType)
			valueType = "picklist";
		
		if(valueType == null )
			valueType = attrDataType.getValueType().getName();
		
		String widgetType = null;
		
		// The repeating flag is passed along, so one value type can map to different widget ids
		// for single and repeating attributes.
		widgetType = PageCreationUtility.getDefaultWidgetType(valueType, element.isRepeating());
		
		// The id chosen above is turned into a widget type through the shared component loader.
		return ComponentLoader.getInstance().getWidgetById(widgetType);
	}	

}
