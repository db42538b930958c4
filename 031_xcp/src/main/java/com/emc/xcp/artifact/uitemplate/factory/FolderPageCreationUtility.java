/*
 * Builds the default view and edit pages for the dm_folder type and fills view, edit and create
 * pages for folder types with widgets. createDefaultPages creates each missing default page
 * through createDefaultFolderPageByPageType, which hands the new page to
 * addRequiredWidgetsToDefaultPage with no parent. That method picks, by page type, either a
 * from-scratch layout (header box with buttons, a results list bound to the folderQuery data
 * source, attribute widgets, a save button) or an inherit path that copies the parent page's
 * widgets and then repairs them. postCreatePage supplies the default pages from the application
 * artifact manager as parents for project pages. The static attributesInFolderList decides which
 * results-list columns survive, and the view page must exist before the edit page's save button
 * can be given its redirect target.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionFolderAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.CopyUITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.PageFragmentUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class FolderPageCreationUtility {

    /**
     * Shared logger used by every method here that logs.
     */
    private static final ILogger s_logger = ILogger.INSTANCE;
    
	/**
	 * Name under which the default folder view page is created and later looked up as a parent
	 * page and as the edit page's redirect target.
	 */
	public static final String VIEW_DEFAULT_FOLDER_PAGE_NAME = "view_base_folder";
	/**
	 * Name under which the default folder edit page is created and later looked up as the parent
	 * for create and edit pages.
	 */
	public static final String EDIT_DEFAULT_FOLDER_PAGE_NAME = "edit_base_folder";
	/**
	 * URN of the new-document action flow; the new-document button is added only when this
	 * artifact exists in the manager.
	 */
	public static final String NEWDOCUMENT_TEMPLATE_ACTIONFLOW_URN = "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/default_create_docu.actionflow";
	/**
	 * URN of the new-folder action flow; when it is absent, addButtonsWithDSMapping adds a plain
	 * "createfolder" button instead of a mapped one.
	 */
	public static final String NEWFOLDER_TEMPLATE_ACTIONFLOW_URN = "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_create_folder.actionflow";
	/**
	 * URN of the import action flow; when it is absent, a plain "xcp_importfile" button is added
	 * instead of a mapped one.
	 */
	public static final String IMPORTTEMPLATE_ACTIONFLOW_URN = "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_imp_af.actionflow";
	
	/**
	 * Input mapping key that the new-document and import buttons map to the folder's "id".
	 */
	public static final String INPUT_MAPPING_FOLDER_ID = "folder_id";
	/**
	 * Input mapping key that the new-folder button maps to the folder's "id", so the new folder
	 * gets the current one as its parent.
	 */
	public static final String INPUT_MAPPING_PARENT_FOLDER_ID = "parent_folder_id";
	
    /**
     * The six dataIndex values of results-list columns that assignDataSourceToResultList keeps;
     * every other column is removed from the list.
     */
    static final List<String> attributesInFolderList = Arrays.asList("r_lock_owner", "object_name",
            "r_creator_name", "r_creation_date", "r_modifier", "r_modify_date");
    
    
	/**
	 * Column box layout with a single vertical child at 100% width; addFolderWidget reads that
	 * child with getChildren().get(0), so the box must come out of creation with one child.
	 */
	public final static String JSON_CONFIGURATION_SINGLE_VERTICAL_COLUMN_BOX = "{\"numberOfChild\":\"1\"," +
		"\"title\":\"\",\"orientation\":\"Vertical\",\"split\":\"true\",\"overflow_x\":\"hidden\"," +
		"\"halign\":\"left\",\"valign\":\"top\",\"defaultMargins\":\"5\",\"child\":[{\"width\":\"100%\"}]}";
	/**
     * In this method we ensure that the default view and edit page of a given project are created and then add node aware
     * components such as input fields, buttons, etc.
     * 
     * @param artifactManager to retrieve artifacts in the project
     * @throws CoreException Handle new artifact creation failures.
     */
    public static void createDefaultPages(IArtifactManager artifactManager) throws CoreException {
        // The view page is built first because the edit page's save button looks up the view page
        // by name for its redirect, and that lookup returns null when the page does not exist yet.
        IArtifact viewPageArtifact = createDefaultViewPage(artifactManager);
        // The returned edit page artifact is not used here; the call exists only for its side
        // effect of creating the page when missing.
        createDefaultEditPage(artifactManager);

        /* Fix the edit info button */
		if (viewPageArtifact != null)
			DocumentPageCreationUtility.fixEditInfoButton(artifactManager,
					(Page) viewPageArtifact.getArtifactDataModel(),"dm_folder",viewPageArtifact);
		
		// Runs whether or not either page was created, using the fixed URN of the dm_folder folder
		// artifact.
		DocumentPageCreationUtility.createContextMenu(artifactManager,
			"urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
    }	
	/**
	 * Dispatches on the page type to the method that fills the page, passing parentPage through so
	 * each branch can choose between building from scratch and inheriting. Returns without saving
	 * when the data model is not a UITemplate. Any exception from a branch is logged under the
	 * manager's name, and the artifact is saved afterwards anyway, so widgets added before the
	 * failure are kept.
	 */
	public static void addRequiredWidgetsToDefaultPage(IArtifactManager artifactManager, IEditableArtifact artifact,
			Page parentPage, PageCreationUtility.PageTypes pageType) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		if (dataModel instanceof UITemplate == false) {
			return;
		}

		UITemplate folderPage = (UITemplate) dataModel;

		// The container stored under the "root" key is used only by the view branch with no
		// parent, as the place where the results list box is appended.
		Container parent = (Container) folderPage.getWidgetMap().get("root");
		try {
	        /*
	         * Here, we are having separate methods for creating contents for create,view and edit pages.
	         * To-Do
	         * Let's merge the contents of the same by adding the widgets required in all the above and then
	         * just pick the required from the one for specific pageType
	         */
			switch (pageType) {
			case CREATE:
				// The create branch treats the data model as a Fragment, so a CREATE call is only
				// valid for fragment artifacts.
				addRequiredWidgetsToCreatePage(artifactManager, artifact, pageType, parentPage);
				break;
			case VIEW:
				// With no parent the full view layout is built here, and
				// populateDefaultViewWidgets then receives a null parentPage; with a parent, the
				// parent's widgets are copied instead.
				if (parentPage == null)
					populateDefaultViewWidgets(artifactManager, parentPage, folderPage, parent);
				else
					inheritViewPage(artifactManager, artifact, parentPage);
				break;
			case EDIT:
				// With no parent the edit layout is built from scratch; with a parent, its widgets
				// are copied and then attribute widgets are appended.
				if (parentPage == null) {
					postDefaultEditPage(artifactManager, artifact);
				} else
					addRequiredWidgetsToParentEditPage(artifactManager, artifact, parentPage);

				break;
			default:

			}

		} catch (Exception exception) {

			s_logger.error(MessageFormat.format(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error, artifactManager.getName()), exception);
		}
		// Saving here persists the widgets added before a logged failure as well as a complete
		// result.
		artifact.save();
	}
    
    /**
     * Finds a page artifact by its name in the given manager and returns its data model as a Page,
     * or null when no such artifact exists.
     */
    private static Page getRootFolderPage(String pageName, IArtifactManager artifactManager) {
        IArtifact artifact = UITemplateUtility.getArtifactByCategoryAndName(artifactManager,
                "com.emc.xcp.artifact.page", pageName);

        // check the null of artifact
        if (artifact != null) {
            return ((Page) artifact.getArtifactDataModel());
        }
        return null;
    }
    
    /**
     * Post create the page
     * 
     * @param projectArtifactManager manager where the artifact is created
     * @param applicationArtifactMgr Application artifact manager to get shared resources
     * @param pageType type of page which is created.
     * @param artifact to be modified
     */
    public static void postCreatePage(IArtifactManager projectArtifactManager, IArtifactManager applicationArtifactMgr,
                                       PageCreationUtility.PageTypes pageType, IEditableArtifact artifact) {
        
        // Returns without any change when the data model is not a UITemplate, matching the check
        // in addRequiredWidgetsToDefaultPage.
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        if (dataModel instanceof UITemplate == false) {
            return;
        }
        UITemplate folderPage = (UITemplate) dataModel;

        Page parentPage = null;
        try {
            switch(pageType) {
                case CREATE:
                    // Create pages and edit pages both take the default edit page as parent. If
                    // the application manager has no such page, parentPage stays null and the
                    // dispatcher falls back to its from-scratch branch.
                    parentPage = getRootFolderPage(EDIT_DEFAULT_FOLDER_PAGE_NAME, applicationArtifactMgr);
                    addRequiredWidgetsToDefaultPage(projectArtifactManager, artifact, parentPage, pageType);
                    // Runs after the widgets are added, so it sees the data service instances
                    // those widgets created.
                    DocumentPageCreationUtility.fixDataServiceInstanceNameAndLabel(folderPage);
                    break;
                case VIEW:
                    // View pages take the default view page as parent, so their layout is copied
                    // from it and then repaired by inheritViewPage.
                    parentPage = getRootFolderPage(VIEW_DEFAULT_FOLDER_PAGE_NAME, applicationArtifactMgr);
                    addRequiredWidgetsToDefaultPage(projectArtifactManager, artifact, parentPage, pageType);
                    DocumentPageCreationUtility.fixDataServiceInstanceNameAndLabel(folderPage);
                    break;
                case EDIT:
                    parentPage = getRootFolderPage(EDIT_DEFAULT_FOLDER_PAGE_NAME, applicationArtifactMgr);
                    addRequiredWidgetsToDefaultPage(projectArtifactManager, artifact, parentPage, pageType);
                    DocumentPageCreationUtility.fixDataServiceInstanceNameAndLabel(folderPage);
                    break;
                default:
                    // Do nothing
                    break;
                
            }
        } catch (Exception exception) {
            // Failures are logged and not rethrown, so the caller cannot tell a fully populated
            // page from a partial one.
            s_logger.error(MessageFormat.format(
                UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error,
                projectArtifactManager.getName()), exception);
        }
    }
	/**
	 * Builds the from-scratch view layout in a fixed order: the header box at root index 0 (title
	 * column plus buttons), then the results list box appended last, then the object_name value
	 * display placed into the title column. The title column must exist before the last step,
	 * which writes into it.
	 */
	private static void populateDefaultViewWidgets(IArtifactManager artifactManager, Page parentPage,
			UITemplate folderPage, Container parent)
					throws CoreException, IOException, Exception {
		
		/* Create a new hbox as a container to contain the title*/
		Widget titleColumnWidgetHbox = createAndPopulateTitleColumnBox(artifactManager, folderPage, false);
		
		addFolderWidget(artifactManager, folderPage, parent);

		// The primary model of a folder page is cast to Folder, so this path only supports
		// folder-typed pages.
		Folder folder = (Folder) folderPage.getPrimaryModel();
		
		addAttributesValueDisplayWidgets(artifactManager, parentPage, folderPage, folder, titleColumnWidgetHbox);
		
	}

   

    /**
     * Returns the existing default edit page when one with that name is already present, the newly
     * created page otherwise, and null when creation throws. A null result can also come from
     * createDefaultFolderPageByPageType when the dm_folder artifact is missing.
     */
    public static IArtifact createDefaultEditPage(IArtifactManager artifactManager) throws CoreException {
        try {
            if (!PageCreationUtility.pageExists(FolderPageCreationUtility.EDIT_DEFAULT_FOLDER_PAGE_NAME, null, artifactManager)) {
                return createDefaultFolderPageByPageType(artifactManager, PageCreationUtility.PageTypes.EDIT);
            } else {
                s_logger.debug("view_folder page artifact already existed in project.");
                return UITemplateUtility.getArtifactByCategoryAndName(artifactManager,
                    "com.emc.xcp.artifact.page", FolderPageCreationUtility.EDIT_DEFAULT_FOLDER_PAGE_NAME);
            }
        } catch (Exception ex) {
            s_logger.error("Error while creating folder view default page:", ex);
            return null;
        }
    }
    
    /**
     * Builds the from-scratch edit layout. Passing true means no header box is created and the
     * title column comes back null, so the object_name widget is placed only in the attribute
     * column, not in a title.
     */
    public static void postDefaultEditPage(IArtifactManager artifactManager, IEditableArtifact artifact)
			throws CoreException, IOException, Exception {
    	ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		UITemplate folderPage = (UITemplate) dataModel;
    	
    	/* Create a new hbox as a container to contain the title*/
        Widget titleColumnWidgetHbox = createAndPopulateTitleColumnBox(artifactManager, folderPage, true);
        
        
        addRequiredWidgetsToDefaultEditPage(artifactManager, artifact, null, titleColumnWidgetHbox);
    	
    }
 
	/**
	 * Copies every widget of the parent page into this page using the folder's context tree, then
	 * re-points the edit-info button for dm_folder and rebinds each results list to a data source
	 * owned by this page. The artifact is saved even when parentPage is null and nothing was
	 * copied.
	 */
	public static void inheritViewPage(IArtifactManager artifactManager, IEditableArtifact artifact, Page parentPage) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		UITemplate page = (UITemplate) dataModel;
		Folder folder = (Folder) page.getPrimaryModel();
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, folder);
		if (parentPage != null) {
			CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
            DocumentPageCreationUtility.fixEditInfoButton(artifactManager, page, "dm_folder", null);
            
            fixResultList(artifactManager, page);
		}
		artifact.save();
	}

	/**
	 * Currently hardcoded to fix the RESULT list. Cant handle the nested datasources.
	 * Hence this hard coded approach.
	 * @param artifactManager
	 * @param page
	 */
	private static void fixResultList(IArtifactManager artifactManager, UITemplate page) {
		// Only the direct children of the root container are visited here; fixResultListWidget
		// recurses into nested containers, so lists at any depth are reached.
		Container rootContainer = page.getRootContainer();
		List<Widget> widgetList = rootContainer.getChildren();
		// A root container with no child list leaves the page unchanged.
		if(widgetList==null) return;
		for(Widget widget : widgetList ) {
			if(widget!=null )
				fixResultListWidget(artifactManager, page, widget);
		}
		
	}

	/**
	 * Walks the widget tree depth-first, visiting children before the widget itself. A results
	 * list whose data service is a DataSource with a contract is rebound to the page's data source
	 * that matches it by name, category id and implementation category id.
	 */
	private static void fixResultListWidget(IArtifactManager artifactManager, UITemplate page, Widget widget) {
		if(widget instanceof Container) {
			List<Widget> widgets = ((Container)widget).getChildren();
			for(Widget childWidget : widgets) {
				fixResultListWidget(artifactManager, page, childWidget);
			}
		}
		if("xcp_results_list".equals(widget.getComponentDefinitionId())) {
			DataService dataService = widget.getDataService();
			if(dataService instanceof DataSource) {
				DataServiceContract contract = dataService.getDataServiceContract();
				if(contract!=null) {
					// The replacement is looked up among the page's own data sources, so after
					// this the list points at an instance held in this page's data source list.
					DataService newDataService = getDataSourceInstanceFromPage(page, dataService.getName(),contract.getCategoryId(),contract.getImplCategoryId());
					assignDataSourceToResultList(artifactManager, page,widget,(DataSource)newDataService);
				}
			}
		}
	}

	/**
	 * Returns the first data source of the page whose name, category id and implementation
	 * category id all equal the given values, or null when none does. Each data service with a
	 * matching name is cast to DataSource, and one without a contract is skipped.
	 */
	private static DataService getDataSourceInstanceFromPage(UITemplate page, String name, String categoryId,
			String implCategoryId) {
		for(DataService ds : page.getDataSources()) {
			if(!name.equals(ds.getName())) continue;
			DataSourceContract contract = ((DataSource)ds).getDataSourceContract();
			if(contract==null) continue;
			if(!categoryId.equals(contract.getCategoryId()))
				continue;
			if(!implCategoryId.equals(contract.getImplCategoryId()))
				continue;
				
			return ds;
		}
		
		return null;
	}

	/**
	 * Builds the edit form: a column box at root position 1 holding a vertical box of attribute
	 * widgets, followed by a button row appended last with a Save button. The Save button is wired
	 * to the folder type's UPDATE data action and redirects to the default view page. Attributes
	 * are filtered with the inherited-attribute filter when a parent is given and the dm_folder
	 * filter otherwise. Any exception inside the try block is caught without logging and skips the
	 * save.
	 */
	public static void addRequiredWidgetsToDefaultEditPage(IArtifactManager artifactManager, IEditableArtifact artifact,
			Page parentPage, Widget titleColumnWidgetHbox) throws CoreException, IOException {
		
		
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		UITemplate page = (UITemplate) dataModel;
		Folder folder = (Folder) page.getPrimaryModel();

		/* Create a content box */
        Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(),
            ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 
            1,
            UITemplateUtility.getJSONObject(
                "{\"title\":\"\"," +
                "\"collapsible\":\"false\"," +
                "\"width\":\"100%\"," +
                "\"halign\":\"left\"}]}"),
            artifactManager);
		
		/* Add another column to which will contain the folder attributes in a vertical manner*/
        Widget folderInfoAttribsVColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (Container) contentColumnbox,
            ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"),
            0, 
            UITemplateUtility.getJSONObject(
                "{\"orientation\":\"Vertical\"," +
                "\"overflow_x\":\"hidden\"," +
                "\"width\":\"100%\"," +
                "\"split\":\"true\"," +
                "\"defaultMargins\":\"5\"," +
                "\"labelWidth\":\"150\"," + 
                "\"valign\":\"top\"," +
                "\"halign\":\"left\"}]}"),
            artifactManager);


		try {
			ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, folder);
			// The attribute and button widgets are only added when the context tree root is a
			// CompositeNode; otherwise the two boxes created above remain empty and the artifact
			// is not saved here.
			if (rootNode instanceof CompositeNode) {
				List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
				if (parentPage != null)
					attributes = DataActionFolderAttributeFilter.filterInheritedAttributes(attributes, folder);
				else
					attributes = DataActionFolderAttributeFilter.filterDmFoldertAttributes(artifactManager, attributes);

				for (ContextNode attribute : attributes) {

					// Only leaf nodes, meaning plain attributes, get widgets; composite nodes are
					// skipped without recursing into them.
					if (attribute instanceof LeafNode) 
					{
						// The object_name attribute also gets a value display at the top of the
						// title column when one exists. On the postDefaultEditPage path the title
						// column is null, so this branch is skipped there.
						if(attribute.getName().equals("object_name") && titleColumnWidgetHbox != null)
						{
							NewWidgetFactoryUtils.createNewWidget(artifactManager, page,
									(Container)
									titleColumnWidgetHbox,
									ComponentLoader.getInstance().getWidgetById("xcp_value_display"),
									0,
									attribute.getAsContextSelectionNode());
						}
						
						// The widget kind is chosen from the attribute's type, and position -1
						// appends it, so widgets appear in the filtered attribute order.
						NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (Container) folderInfoAttribsVColBox,
								PageCreationUtility.getWidgetTypeBasedOnAttributeType(attribute),
								-1,	/* Append the children to the box*/
								attribute
										.getAsContextSelectionNode());
					}

				}
	
				/* Create a content box */
		        Widget saveButtonColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(),
		            ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 
		            -1, /* Adding as last child */
		            UITemplateUtility.getJSONObject("{\"title\":\"\",\"border\":\"false\"}]}"),
		            artifactManager);
				
				
				/* Add another column to which will contain the save button*/
		        Widget saveButtonHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (Container) saveButtonColumnbox,
		            ComponentLoader.getInstance().getWidgetById("xcp_columnhbox"),
		            0, 
		            UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\"," +
                        "\"halign\":\"right\"}]}"),
		            artifactManager);

		    
		        // The "update" argument is passed to createButton together with the localized Save
		        // label.
		        Widget saveButton = PageCreationUtility.createButton(page, (Container) saveButtonHbox,
		            UITemplateMessages.PageCreationUtility_Save_Button_TEXT, "update",
		            artifactManager);
		        
				// The data action is built from the folder type's UPDATE contract, so saving the
				// form runs the type's update operation.
				DataActionContract editContract = DataTypeDataActionUtility
						.getDataActionContractByType((DataType) page.getPrimaryModel(), ActionTypeValue.UPDATE);
				WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, saveButton, editContract);
				Action action = UITemplateUtility.getAction(saveButton);
		        
		        // Looked up by name in the same manager; it is null when no default view page
		        // exists, which is why createDefaultPages creates the view page first.
		        Page redirectPage = getRootFolderPage(FolderPageCreationUtility.VIEW_DEFAULT_FOLDER_PAGE_NAME, artifactManager);
		        WidgetDataServiceUtility.setRedirectProperty(action, "redirectStyle", 
		            "specified", "redirectUrl", redirectPage, 
		            artifactManager);
			}
			artifact.save();
		} catch (Exception e) {
		}

	}
    /**
     * Add required widget for the child forms.
     * 
     * @param artifactManager in which the artifact is present
     * @param artifact to be edited
     */
    public static void addRequiredWidgetsToParentEditPage(IArtifactManager artifactManager,
                                                          IEditableArtifact artifact, Page parentPage) throws CoreException,
                                                                                                      IOException {
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        UITemplate page = (UITemplate) dataModel;
        Folder folder = (Folder) page.getPrimaryModel();

        try {
            ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, folder);
            
            // The copy happens before the new attribute widgets are created, so the inherited
            // layout comes first and the new boxes are inserted into it.
            if (parentPage != null) {
                CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
            }
            
            if (rootNode instanceof CompositeNode) {
                List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
                if (parentPage != null)
                    attributes = DataActionFolderAttributeFilter.filterInheritedAttributes(attributes, folder);   
                else
                    attributes = DataActionFolderAttributeFilter.filterDmFoldertAttributes(artifactManager, attributes);

                /* Create a content box */
                Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(),
                    ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 
                    1,
                    UITemplateUtility.getJSONObject(
                            "{\"title\":\"\"," +
                            "\"collapsible\":\"false\"," +
                            "\"width\":\"100%\"," +
                            "\"halign\":\"left\"}]}"),
                    artifactManager);
                
                /* Add another column to which will contain the folder attributes in a vertical manner*/
                Widget folderInfoAttribsVColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (Container) contentColumnbox,
                    ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"),
                    0, 
                    UITemplateUtility.getJSONObject(
                            "{\"orientation\":\"Vertical\"," +
                            "\"overflow_x\":\"hidden\"," +
                            "\"width\":\"100%\"," +
                            "\"split\":\"true\"," +
                            "\"defaultMargins\":\"5\"," +
                            "\"labelWidth\":\"150\"," + 
                            "\"valign\":\"top\"," +
                            "\"halign\":\"left\"}]}"),
                    artifactManager);

                for (ContextNode attribute : attributes) {
                    if (attribute instanceof LeafNode) {
                        WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attribute);
                        
                        Widget newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (Container) folderInfoAttribsVColBox,
                            widgetType, -1, /* Append the children to the box*/
                            attribute.getAsContextSelectionNode());
                        
                        // Only form widgets receive input mappings; display widgets are added
                        // without one.
                        if(WidgetDataServiceUtility.isFormWidget(widgetType)) {
                            DataAction dataActionForPageType = null;
                            
                            // The first data action whose contract type is UPDATE is used; when
                            // the page has none, the widget is added without a mapping.
                            for(DataAction dataAction : page.getDataActions()) {
                                if(ActionTypeValue.UPDATE.equals(dataAction.getDataActionContract().getActionType().getType())) {
                                    dataActionForPageType = dataAction;
                                    break;
                                }
                            }
                            if(dataActionForPageType != null) {
                                WidgetDataServiceUtility.generateInputMappingRule(
                                    artifactManager, dataActionForPageType, page, newWidget);
                            }
                            
                        }
                    }
                }
	            // Runs only when the context tree root is a CompositeNode, after every input
	            // mapping has been generated.
	            DocumentPageCreationUtility.fixSaveActionWidget(page);
            }
            artifact.save();
        } catch (Exception e) {
        }

    }
    
    /**
     * For pages other than edit pages, creates the header box with the title column and the action buttons.
	 * @return the title column, or null for an edit page
	 * @throws Exception */
	private static Widget createAndPopulateTitleColumnBox(IArtifactManager artifactManager, UITemplate folderPage,
			boolean isEditPage) throws CoreException, IOException, Exception {
		/* Create a new hbox as a container to contain the title*/

        if (!isEditPage) {

            /* Create a content box */
            Widget headerColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(folderPage,
                folderPage.getRootContainer(),
                ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 
                0,
                UITemplateUtility.getJSONObject(
                        "{\"title\":\"\"," +
                        "\"collapsible\":\"false\"," + "\"width\":\"100%\"," +
                        "\"halign\":\"left\"}]}"),
                artifactManager);
            
            /* Add another column to which the title can be added*/
            Widget titleColumnWidgetHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(folderPage,
                (Container) headerColumnBox, ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"), 0,
                UITemplateUtility.getJSONObject(
                        "{\"title\":\"\"," +
                        "\"collapsible\":\"false\"," +
                        "\"orientation\":\"Vertical\"," +
                        "\"overflow_x\":\"hidden\"," +
                        "\"halign\":\"left\"," +
                        "\"labelWidth\":\"75\"}]}"),
                    artifactManager);

            /* Add another column to which will contain the buttons in a horizontal manner
             * The width specified below should be such that it accommodates all of the buttons so that the right most button stands out.
             **/
            Widget titleButtonsWidgetHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(folderPage, (Container) headerColumnBox, 
                ComponentLoader.getInstance().getWidgetById("xcp_columnhbox"), 1,
                UITemplateUtility.getJSONObject(
                        "{\"title\":\"\"," +
                        "\"collapsible\":\"false\"," +
                        "\"orientation\":\"Horizontal\"," +
                        "\"overflow_x\":\"hidden\"," +
                        "\"minWidth\":\"675\"," +
                        "\"halign\":\"right\"," +
                        "\"labelWidth\":\"75\"}]}"),
                    artifactManager);

        // Create and add buttons with DS mapping. New document, new folder and import files.
        addButtonsWithDSMapping(folderPage, artifactManager, titleButtonsWidgetHbox);

        /* Add edit info Button */
        DocumentPageCreationUtility.addEditInfoButton(artifactManager, folderPage, titleButtonsWidgetHbox,
            UITemplateMessages.Document_Page_Edit_Info_Button, "dm_folder");

        
		// Created after the other buttons, so Delete is the rightmost button in the row.
		Widget deleteButton = PageCreationUtility.createButton(folderPage, (Container) titleButtonsWidgetHbox,
				UITemplateMessages.PageCreationUtility_Delete_Button_TEXT, "delete", artifactManager);
        
        Action action = UITemplateUtility.getAction(deleteButton);
        // Navigation properties are set only when the button has an action; the DELETE data action
        // is attached either way.
        if(action != null)
        {
            DocumentPageCreationUtility.setDeleteNavigationActionProperties(action);
        }
			// The data action comes from the primary model's DELETE contract, so deleting runs the
			// folder type's delete operation.
			DataActionContract deleteContract = DataTypeDataActionUtility
					.getDataActionContractByType((DataType) folderPage.getPrimaryModel(), ActionTypeValue.DELETE);
        
			WidgetDataServiceUtility.createDataActionForButton(artifactManager, folderPage, deleteButton,
					deleteContract);
        
        return titleColumnWidgetHbox;
        
        } 
        // Edit pages get no header at all, and callers receive null in place of a title column.
        return null;
    }

    /**
     * Adds the folder action buttons in the order new document, import, new folder. Each mapped
     * button passes its properties map so the action flow receives this folder's "id". The
     * new-document button is added only when its action flow exists, while import and new folder
     * fall back to plain buttons when theirs is missing.
     */
    private static void addButtonsWithDSMapping(UITemplate folderPage, IArtifactManager artifactManager,
			Widget buttonsWidget) throws Exception {

		// This first map, with folder_id set to "id", is shared by the new-document and import
		// buttons.
		HashMap<String, String> propertiesMap = new HashMap<String, String>();
		propertiesMap.put(INPUT_MAPPING_FOLDER_ID, "id");


		if(artifactManager.getArtifact(NEWDOCUMENT_TEMPLATE_ACTIONFLOW_URN)!=null) {
			PageCreationUtility.addButtonWithDSMapping(folderPage, artifactManager, buttonsWidget,
					UITemplateMessages.PageCreationUtility_Create_Content_Button_TEXT,
					NEWDOCUMENT_TEMPLATE_ACTIONFLOW_URN,
					propertiesMap,
					"createDocumentTemplate");
		}

		if(artifactManager.getArtifact(IMPORTTEMPLATE_ACTIONFLOW_URN)==null) {
			PageCreationUtility.createButton(folderPage, (Container) buttonsWidget,
				UITemplateMessages.PageCreationUtility_Import_Files_Button_TEXT, "xcp_importfile",
				artifactManager);
		} else {
			PageCreationUtility.addButtonWithDSMapping(folderPage, artifactManager, buttonsWidget,
				UITemplateMessages.PageCreationUtility_Import_Files_Button_TEXT,
				IMPORTTEMPLATE_ACTIONFLOW_URN,
				propertiesMap,"importTemplate");
		}
		

		if(artifactManager.getArtifact(NEWFOLDER_TEMPLATE_ACTIONFLOW_URN)==null) {
			PageCreationUtility.createButton(folderPage, (Container) buttonsWidget,
				UITemplateMessages.PageCreationUtility_Create_Folder_Button_TEXT,
				"createfolder", 	artifactManager);
		} else {
			
			// A new map is built so the new-folder flow receives parent_folder_id rather than
			// folder_id; the map already passed to the earlier buttons is left as it was.
			propertiesMap = new HashMap<String, String>();
			propertiesMap.put(INPUT_MAPPING_PARENT_FOLDER_ID, "id");
			
			PageCreationUtility.addButtonWithDSMapping(folderPage, artifactManager, buttonsWidget,
					UITemplateMessages.PageCreationUtility_Create_Folder_Button_TEXT,
					NEWFOLDER_TEMPLATE_ACTIONFLOW_URN,
					propertiesMap,"createFolderTemplate");
		}
		
	}

	/**
	 * Appends a single-child column box to the given parent and places a results list in its
	 * vertical child. For each data source contract named "folderQuery", it creates an instance
	 * whose first input mapping reads the page model's id, registers the instance and its action
	 * instance property on the page, and binds the instance to the results list.
	 */
	private static void addFolderWidget(IArtifactManager artifactManager, UITemplate folderPage, Container parent)
			throws CoreException, IOException {
		/* Use a container as a wrapper for the tabs which are added
         * next. So it will look good
         */
		Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(folderPage, parent,
            ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 
            -1, /* Adding as last child 
                There can be only one child for a column box and it should be 100% width*/
            UITemplateUtility.getJSONObject(JSON_CONFIGURATION_SINGLE_VERTICAL_COLUMN_BOX),
            artifactManager);
		// Relies on JSON_CONFIGURATION_SINGLE_VERTICAL_COLUMN_BOX producing exactly one child
		// container in the new box.
		Container conentColumnvbox = (Container)((Container)contentColumnbox).getChildren().get(0);
		
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_results_list");
		
		/* Add the results list widget*/
		Widget resultsList = NewWidgetFactoryUtils.createNewWidget(artifactManager, folderPage,
			conentColumnvbox, widgetType);

		DataType type = (DataType) folderPage.getPrimaryModel();
		List<DataSourceContract> contracts = type.getDataSourceContracts();

		for (DataSourceContract dataSourceContract : contracts) {
			// Only the contract named "folderQuery" is used; if several contracts share that name,
			// each one is instantiated and bound in turn.
			if(dataSourceContract.getName().equals("folderQuery")==false)
				continue;
			DataSource dataSource = (DataSource) WidgetDataServiceUtility.createDataServiceInstanceFromContract(
				artifactManager, folderPage, dataSourceContract);
			ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(dataSource, false,
					true);

			// The first input mapping is taken without a size check, so the instance created from
			// the contract must carry at least one mapping.
			DsiMappingRule rule = dataSource.getInputMappings().get(0);
			// Points the query input at the page model's id; for a primary model named "dm_folder"
			// the expression becomes "dm_folder.id".
			rule.getExpression().setExprStr(folderPage.getPrimaryModel().getName() + ".id");
			
			// The instance and its property are registered on the page before binding, so the page
			// owns the data source the list refers to.
			folderPage.getDataSources().add(dataSource);
			folderPage.getActionInstanceProperty().add(aiProperty);
			
			assignDataSourceToResultList(artifactManager, folderPage, resultsList, dataSource);
		}
	}

	/**
	 * Sets the data source on the list, then keeps only columns whose dataIndex is in
	 * attributesInFolderList and removes the rest by their xcpId. The last kept column has its
	 * width cleared. For example, columns object_name, title and r_modify_date keep object_name
	 * and r_modify_date, clear the width of r_modify_date and remove title.
	 */
	private static void assignDataSourceToResultList(IArtifactManager artifactManager, UITemplate folderPage,
			Widget resultsList, DataSource dataSource) {
		WidgetDataServiceUtility.setDataSource(artifactManager, folderPage,resultsList,dataSource);
		List<Widget> resultListColumns = ((Container) resultsList).getChildren();
		List<String> childIds = new ArrayList<String>();
		// Keeps being reassigned, so after the loop it holds the last column in list order that
		// stays.
		Widget lastColumn = null;
		for (Widget column : resultListColumns) {
			String dataIndex = column.getProperty("dataIndex");
			if(attributesInFolderList.contains(dataIndex)) {
				lastColumn = column;
				continue;
			}
			// Ids are gathered first and removed after the loop, so the page does not change while
			// the list's children are being iterated.
			childIds.add(column.getProperty("xcpId"));
		}
		
		 
		if (lastColumn != null)
			lastColumn.setProperty("width", "", ValueType.INTEGER);			 
		for (String childId : childIds) {
			folderPage.removeWidget(childId);
			
		}
	}

	/**
	 * Copies the parent's widgets when a parent is given, then filters the folder's leaf
	 * attributes. Only object_name yields a widget: a value display at index 0 of the title
	 * column. The other filtered attributes add nothing to this view layout.
	 */
	private static void addAttributesValueDisplayWidgets(IArtifactManager artifactManager, Page parentPage,
			UITemplate folderPage, Folder folder, Widget titleColumnWidgetHbox) {
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, folder);
		
		if (parentPage != null) {
			CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, folderPage, parentPage, rootNode);
		}
		
		if (rootNode instanceof CompositeNode) {
			List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
			if (parentPage != null)
				attributes = DataActionFolderAttributeFilter.filterInheritedAttributes(attributes, folder);
			else
				attributes = DataActionFolderAttributeFilter.filterDmFoldertAttributes(artifactManager, attributes);
			for (ContextNode attribute : attributes) {
				if (attribute instanceof LeafNode) 
				{
					if(attribute.getName().equals("object_name"))
					{
						// The title column is cast without a null check, so this method must only
						// receive the non-null title column that createAndPopulateTitleColumnBox
						// returns for non-edit pages.
						NewWidgetFactoryUtils.createNewWidget(artifactManager, folderPage,
								(Container)
								titleColumnWidgetHbox,
								ComponentLoader.getInstance().getWidgetById("xcp_value_display"),
								0,
								attribute
										.getAsContextSelectionNode());
					}
					}
			}
		}
	}

    // ###################
    // Utils Related Code
    // ###################


    private static IArtifact createDefaultViewPage(IArtifactManager artifactManager) {
        // Returns the existing default view page when one with that name is present, creates it
        // otherwise, and returns null when creation throws. The exception is only logged.
        try {
            // Create default view page if it doesn't already exist. If it exists then return.
            if (!PageCreationUtility.pageExists(FolderPageCreationUtility.VIEW_DEFAULT_FOLDER_PAGE_NAME, null, artifactManager)) {
                return createDefaultFolderPageByPageType(artifactManager, PageCreationUtility.PageTypes.VIEW);
            }
            else {
                s_logger.debug("view_folder page artifact already existed in project.");
                return  UITemplateUtility.getArtifactByCategoryAndName(artifactManager,
                    "com.emc.xcp.artifact.page", FolderPageCreationUtility.VIEW_DEFAULT_FOLDER_PAGE_NAME);
            }
        }
        catch (Exception ex) {
            s_logger.error("Error while creating folder view default page:", ex);
        }
        return null;
    }

    /**
     * Creates a context-based page of the given type for the dm_folder folder artifact and fills
     * it through addRequiredWidgetsToDefaultPage with no parent, so the from-scratch branch is
     * chosen. Returns null when the dm_folder artifact is missing or the page could not be
     * created.
     */
    private static IArtifact createDefaultFolderPageByPageType(IArtifactManager artifactManager,
                                                               PageCreationUtility.PageTypes pageType) {
        IArtifact artifact = artifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
        if (artifact == null) {
            return artifact;
        }
        s_logger.debug("creating default_view_folder page for artifact.urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
        IEditableArtifact editableArtifact = PageCreationUtility.createContextBasedPage(artifactManager, pageType,
            artifact.getArtifactDataModel(), null, true);
        if (editableArtifact != null) {
            addRequiredWidgetsToDefaultPage(artifactManager, editableArtifact, null, pageType);
        }
        return editableArtifact;
    }
    
    /**
     * Fills a create fragment: a vertical box inserted at index 0 of the fragment root receives
     * the attribute input widgets, then the artifact is saved. An IOException is logged and stops
     * before the save.
     */
    private static void addRequiredWidgetsToCreatePage(IArtifactManager artifactManager,
                                                       IEditableArtifact artifact, PageCreationUtility.PageTypes pageType, Page parentPage) {
        ArtifactDataModel dataModel = artifact.getArtifactDataModel();
        // The data model is cast to Fragment, not UITemplate, because create pages are built as
        // fragments.
        Fragment pageFragment = (Fragment) dataModel;
        Folder folder = (Folder) pageFragment.getPrimaryModel();

        try {

            Widget documentInfoAttribsVColBox =
                NewWidgetFactoryUtils.createNewWidgetWithOptions(pageFragment, pageFragment.getRootContainer(),
                    ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"),
                    0, 
                    UITemplateUtility.getJSONObject(
                        "{\"orientation\":\"Vertical\"," +
                        "\"overflow_x\":\"hidden\"," +
                        "\"width\":\"100%\"," +
                        "\"split\":\"true\"," +
                        "\"defaultMargins\":\"5\"," +
                        "\"labelWidth\":\"150\"," + 
                        "\"valign\":\"top\"," +
                        "\"halign\":\"left\"}]}"),
                    artifactManager);
            addAttribsEditWidgets(artifactManager, pageFragment, folder, documentInfoAttribsVColBox, pageType, parentPage);
            artifact.save();
        } catch (IOException e) {
            ILogger.INSTANCE.error("Failed to create Create Folder fragment.", e);
        }

    }

    /**
     * Input mappings are created for the folder's attributes before the widgets and outputs, both
     * from the same child nodes of the context tree. Nothing is added when the root is not a
     * CompositeNode, and parentPage is forwarded to the widget creation.
     */
    private static void addAttribsEditWidgets(IArtifactManager artifactManager, Fragment pageFragment, Folder folder, Widget contentColumnbox, PageCreationUtility.PageTypes pageType, Page parentPage){
        ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, folder);
        if (rootNode instanceof CompositeNode) {
            
            PageFragmentUtility.createFragmentInputMappings(pageFragment, ((CompositeNode) rootNode).getChildNodes(), folder);
            
            PageFragmentUtility.createFragmentWidgetsAndOuput(artifactManager, pageFragment, folder, contentColumnbox,
                ((CompositeNode) rootNode).getChildNodes(), parentPage);
        }
    }
}
