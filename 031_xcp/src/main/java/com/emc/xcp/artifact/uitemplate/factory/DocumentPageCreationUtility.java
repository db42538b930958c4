/*
 * Builds the default and derived view and edit pages for the document content type, along with a
 * context menu and import fragments. createDefaultPages creates the view page and then the edit
 * page through createDefaultPageByPageType, which delegates widget layout to
 * postCreateDocumentPage; it then repoints the view page's Edit Info button and ensures a context
 * menu exists. Pages derived from a parent page go through postCreateInheritedDocumentPage, which
 * copies the parent's widgets and appends one widget per inherited attribute. The static default
 * page names are shared state: createDefaultPages overwrites them, and later lookups through
 * getDefaultPageName and getRootDocumentPage depend on them.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.datatypes.dataactions.DataActionDocumentAttributeFilter;
import com.emc.xcp.artifact.datatypes.dataactions.DataTypeDataActionUtility;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility.PageTypes;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.CopyUITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.PageCreationConstants;
import com.emc.xcp.artifact.uitemplate.util.PageFragmentUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.CoreException;

/**
 * Stateless helper apart from the two mutable default page-name fields; every method is static and
 * works on pages owned by the artifact manager it is given.
 */
public class DocumentPageCreationUtility {
	private static final ILogger s_logger = ILogger.INSTANCE;
	public static final String VIEW_DEFAULT_DOCUMENT = "view_base_content";
	public static final String EDIT_DEFAULT_DOCUMENT = "edit_base_content";

	/**
	 * Start as the constants and are replaced by the real page names once createDefaultPages has
	 * built or found the pages; getDefaultPageName falls back to the constants if either becomes
	 * null.
	 */
	private static String defaultViewPageName = VIEW_DEFAULT_DOCUMENT;
	private static String defaultEditPageName = EDIT_DEFAULT_DOCUMENT;
	/**
	 * Attributes listed here come first, in this order, on the document info panel (see
	 * SortDocumentAttributes); any attributes not listed follow in their original order.
	 */
	private static String[] sortedAttributeNames = { "object_name", "r_modify_date", "r_modifier", "owner_name", "r_creation_date", "r_creator_name" };

	/**
	 * If this action flow artifact is present, the view page's import-new-version button is wired
	 * to it with an input mapping; otherwise a plain import button is created.
	 */
	public static final String NEWVERSION_TEMPLATE_ACTIONFLOW_URN = "urn:xcp:com.emc.xcp.artifact.actionFlow:Artifacts/Action Flows/def_inv_af.actionflow";
	public static final String INPUT_MAPPING_INV_ID = "r_object_id";
	public static final String INPUT_MAPPING_TYPE = "r_object_type";

	/**
	 * Order matters here. The edit page is created before fixEditInfoButton runs so that
	 * getEditInfoRedirectURL can find it among the project's pages with an UPDATE data action and
	 * use it as the Edit Info target.
	 */
	public static void createDefaultPages(IArtifactManager artifactManager) throws CoreException {
		// Create the default View content page for Document
		IArtifact viewPageArtifact = createDefaultPageByPageType(artifactManager, PageTypes.VIEW);
		if (viewPageArtifact != null) {
			Page viewPage = (Page) viewPageArtifact.getArtifactDataModel();
			if (viewPage != null) {
				defaultViewPageName = viewPage.getName();
			}
		}
		// Create default Edit content page for Document
		IArtifact editPageArtifact = createDefaultPageByPageType(artifactManager, PageTypes.EDIT);
		if (editPageArtifact != null) {
			Page editPage = (Page) editPageArtifact.getArtifactDataModel();
			if (editPage != null) {
				defaultEditPageName = editPage.getName();
			}
		}
		// The view artifact is passed in so that the page is saved only if a redirect actually
		// changed.
		if (viewPageArtifact != null) {
			fixEditInfoButton(artifactManager, (Page) viewPageArtifact.getArtifactDataModel(), "dm_document", viewPageArtifact);
		}
		// Runs even if page creation failed, because the context menu depends only on the
		// dm_document content model.
		createContextMenu(artifactManager, "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");

	}

	/**
	 * Skips creation when any existing context-menu artifact already has this model as its primary
	 * model. If the model artifact is missing, nothing is done.
	 */
	public static void createContextMenu(IArtifactManager artifactManager, String modelUrn) {
		// Create a default context menu for the model unless one already exists
		IArtifact artifact = artifactManager.getArtifact(modelUrn);
		if (artifact == null) {
			return;
		}
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		boolean ctxMenuExists = false;
		try {
			// The context-menu model type is only reached through ArtifactDataModel, so its
			// primary model is read by reflection.
			Set<IArtifact> ctxMenuArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.contextmenu", false);
			DataModel primaryModel = null;
			for (IArtifact ctxMenuArtifact : ctxMenuArtifacts) {
				ArtifactDataModel ctxMenu = ctxMenuArtifact.getArtifactDataModel();
				// If any menu lacks getPrimaryModel or the call throws, the error is logged,
				// ctxMenuExists stays false and a new menu is created below.
				Method getMethod = ctxMenu.getClass().getMethod("getPrimaryModel");
				primaryModel = (DataModel) getMethod.invoke(ctxMenu);
				if (primaryModel != null && primaryModel.getUrn().equals(artifact.getUrn())) {
					ctxMenuExists = true;
					break;
				}
			}
		} catch (Exception ex) {
			s_logger.error("Error while creating context menu for default artifact: " + artifact.getUrn(), ex);
		}
		// The new menu gets its primary model through the creation context map under the key
		// PrimaryModel.
		if (!ctxMenuExists) {
			// Create context menu
			Map<String, Object> context = new HashMap<String, Object>();
			context.put("PrimaryModel", dataModel);
			artifactManager.createArtifact("com.emc.xcp.artifact.contextmenu", "contextmenu", context);
		}
	}

	/**
	 * Returns the existing page artifact when one with the default name is already in the project,
	 * so repeat calls do not create duplicates. Returns null when the dm_document content model is
	 * missing or when any step throws; the error is logged in that case.
	 */
	static IArtifact createDefaultPageByPageType(IArtifactManager artifactManager, PageTypes pageType) {
		// First create the page
		IArtifact editableArtifact = null;
		String pageName = getDefaultPageName(pageType);
		try {
			// Widgets are not rebuilt for an existing page; only a newly created page goes through
			// postCreateDocumentPage.
			if (PageCreationUtility.pageExists(pageName, null, artifactManager)) {
				s_logger.debug(pageName + " page already existed in project.");
				return UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
			}
			s_logger.debug("Creating new page :" + pageType.toString());
			IArtifact artifact = artifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
			if (artifact == null) {
				return null;
			}
			// Widgets are only added after createContextBasedPage returns an editable artifact; a
			// null result skips them and the method returns null.
			editableArtifact = PageCreationUtility.createContextBasedPage(artifactManager, pageType, artifact.getArtifactDataModel(), null, true);
			if (editableArtifact != null) {
				s_logger.debug("Creating widgets for page :" + pageType.toString());
				// Create the page's widgets after the page creation is done.
				postCreateDocumentPage(artifactManager, (IEditableArtifact) editableArtifact, pageType);
			}
			s_logger.debug("Page creation is successful:" + pageName);
		} catch (Exception ex) {
			s_logger.error("Error while creating page " + pageName, ex);
			return null;
		}
		return editableArtifact;
	}

	/**
	 * VIEW and EDIT resolve to the current default names, for example view_base_content before
	 * createDefaultPages renames it. Any other page type yields the empty string, which then
	 * matches no page in getRootDocumentPage.
	 */
	private static String getDefaultPageName(PageTypes pageType) {
		String pageName = null;
		switch (pageType) {
			case VIEW:
				pageName = defaultViewPageName;
				if (pageName == null) {
					pageName = VIEW_DEFAULT_DOCUMENT;
				}
				break;
			case EDIT:
				pageName = defaultEditPageName;
				if (pageName == null) {
					pageName = EDIT_DEFAULT_DOCUMENT;
				}
				break;
			default:
				pageName = "";
		}
		return pageName;
	}

	/**
	 * Chooses inheritance when a parent page is given and a fresh layout otherwise. Failures are
	 * only logged, so the caller never sees an exception from this method.
	 */
	public static void postCreateContextBasedPage(IArtifactManager artifactManager, PageTypes pageType, IEditableArtifact artifact, Page parentPage) {
		try {
			if (parentPage != null) {
				postCreateInheritedDocumentPage(artifactManager, artifact, parentPage, pageType);
			} else {
				postCreateDocumentPage(artifactManager, artifact, pageType);
			}
		} catch (Exception ex) {
			Page page = (Page) artifact.getArtifactDataModel();
			s_logger.error("Error while creating page " + page, ex);
		}
	}

	/**
	 * The parent page is looked up in the application manager, but widgets are created and
	 * resolved against the project manager. Models other than UITemplate are left alone.
	 */
	public static void postCreatePage(IArtifactManager projectArtifactManager, IArtifactManager applicationArtifactMgr, PageTypes pageType, IEditableArtifact artifact) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		// Only VIEW and EDIT have a root document page to inherit from. Other types, or a root
		// page that cannot be found, fall through to the full default layout.
		if (dataModel instanceof UITemplate) {
			Page parentPage = null;
			try {
				// Check whether to inherit the parent page widgets or not.
				switch (pageType) {
					case VIEW:
						parentPage = getRootDocumentPage(PageTypes.VIEW, applicationArtifactMgr);
						break;
					case EDIT:
						parentPage = getRootDocumentPage(PageTypes.EDIT, applicationArtifactMgr);
						break;
					default:
						// Other page types have no parent page.
				}
				// Either path saves the artifact itself; an exception is logged with the project
				// name and the page may be left unsaved.
				if (parentPage != null) {
					postCreateInheritedDocumentPage(projectArtifactManager, artifact, parentPage, pageType);
				} else {
					// Create the page's widgets after the page creation is done.
					postCreateDocumentPage(projectArtifactManager, artifact, pageType);
				}
			} catch (Exception exception) {
				s_logger.error(MessageFormat.format(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error, projectArtifactManager.getName()), exception);
			}
		}
	}

	/**
	 * Does nothing unless the page's primary model is a Document. After the copied parent widgets,
	 * a new single-column box is inserted at index 0 of the root container, and the inherited
	 * attributes are added to its first child.
	 */
	public static void postCreateInheritedDocumentPage(IArtifactManager artifactManager, IEditableArtifact artifact, Page parentPage, PageTypes pageType) {
		UITemplate page = (UITemplate) artifact.getArtifactDataModel();
		// A non-document page returns before the instance-name fix and the save below.
		if (!(page.getPrimaryModel() instanceof Document)) {
			return;
		}
		try {
			Document doc = (Document) page.getPrimaryModel();
			ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, doc);
			// Inherit widgets from the parent page.
			if (parentPage != null) {
				CopyUITemplateUtility.copyAllWidgetsFromParentPage(artifactManager, page, parentPage, rootNode);
			}
			// Without a composite context tree no attribute widgets or button fixes are added, but
			// the page is still renamed and saved below.
			if (rootNode instanceof CompositeNode) {
				Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0,
						UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\","
								+ "\"child\":[{\"width\":\"100%\"}]" + "}"), artifactManager);
				List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
				// Filter inherited attributes
				attributes = DataActionDocumentAttributeFilter.filterInheritedAttributes(attributes, doc);
				// A view page shows every inherited attribute as a read-only value display.
				if (PageTypes.VIEW.equals(pageType)) {
					for (ContextNode attribute : attributes) {
						if (attribute instanceof LeafNode) {
							NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (com.emc.xcp.model.uitemplate.Container) ((com.emc.xcp.model.uitemplate.Container) contentColumnbox).getChildren().get(0), ComponentLoader.getInstance()
									.getWidgetById("xcp_value_display"), -1, attribute.getAsContextSelectionNode());
						}
					}
				} else {
					// For an EDIT page, each attribute gets a widget chosen by getWidgetType. A
					// form widget is tied to the page's first UPDATE data action through an
					// input-mapping rule. For other non-view types, or when no UPDATE action
					// exists, no rule is generated.
					for (ContextNode attribute : attributes) {
						if (attribute instanceof LeafNode) {
							WidgetType widgetType = getWidgetType(attribute);
							Widget newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (com.emc.xcp.model.uitemplate.Container) ((com.emc.xcp.model.uitemplate.Container) contentColumnbox).getChildren().get(0), widgetType, -1, attribute.getAsContextSelectionNode());
							// Generate inputmapping rule if this is a form widget.
							if (WidgetDataServiceUtility.isFormWidget(widgetType)) {
								// Get the Edit type UI template save dataaction.
								DataAction dataActionForPageType = null;
								// The loop stops at the first matching action, so only one UPDATE
								// action takes the input mappings.
								for (DataAction dataAction : page.getDataActions()) {
									if (PageTypes.EDIT.equals(pageType) && ActionTypeValue.UPDATE.equals(dataAction.getDataActionContract().getActionType().getType())) {
										dataActionForPageType = dataAction;
										break;
									}
								}

								if (dataActionForPageType != null) {
									WidgetDataServiceUtility.generateInputMappingRule(artifactManager, dataActionForPageType, page, newWidget);
								}
							}
						}
					}
				}
				// Fix Edit Info button.
				if (PageTypes.VIEW.equals(pageType)) {
					fixEditInfoButton(artifactManager, page, "dm_document", null);
				} else {
					// Fix save action redirects
					fixSaveActionWidget(page);
				}
			}
		} catch (IOException e) {
			s_logger.error("Failed to create Document.", e);
		}

		// Runs even after an IOException above, so the data service names are normalised and the
		// page saved in every Document case.
		fixDataServiceInstanceNameAndLabel(page);
		artifact.save();
	}

	/**
	 * Renames each data-action data service as contract name plus _1 and labels it as contract
	 * label plus -1, using the name when the label is null or empty. For example, a contract named
	 * doc_update with no label gives the name doc_update_1 and the label doc_update-1. The
	 * sequence number is always 1 here.
	 */
	public static void fixDataServiceInstanceNameAndLabel(UITemplate page) {
		for (Widget widget : page.getWidgetMap().values()) {
			DataService dataService = widget.getDataService();
			if (dataService instanceof DataAction) {
				DataActionContract dataActionContract = (DataActionContract) dataService.getDataServiceContract();
				String instanceSeqNo = "1";
				String namePrefix = dataActionContract.getName();
				String labelPrefix = dataActionContract.getLabel();
				if (labelPrefix == null || labelPrefix.length() == 0) {
					labelPrefix = namePrefix;
				}
				String instanceName = namePrefix + "_" + instanceSeqNo;
				String instanceLabel = labelPrefix + "-" + instanceSeqNo;
				dataService.setName(instanceName);
				dataService.setLabel(instanceLabel);
			}
		}
	}

	/**
	 * An attribute whose type is DiscoveredMetadataType always gets a read-only value display,
	 * even on edit pages. Every other node gets the widget that PageCreationUtility picks for its
	 * attribute type.
	 */
	public static WidgetType getWidgetType(ContextNode attribute) {
		if (attribute.getData() instanceof Attribute) {
			Object obj = attribute.getData();
			if (obj instanceof Attribute) {
				Attribute attr = (Attribute) obj;
				AttributeDataType attrDataType = attr.getType();
				if (attrDataType instanceof DiscoveredMetadataType) {
					return ComponentLoader.getInstance().getWidgetById("xcp_value_display");
				}
			}
		}
		return PageCreationUtility.getWidgetTypeBasedOnAttributeType(attribute);
	}

	/**
	 * Finds the current default VIEW or EDIT page by name in the page category. Returns null when
	 * that page is not in the given manager.
	 */
	private static Page getRootDocumentPage(PageTypes pageType, IArtifactManager artifactManager) {
		String pageName = getDefaultPageName(pageType);
		IArtifact artifact = UITemplateUtility.getArtifactByCategoryAndName(artifactManager, "com.emc.xcp.artifact.page", pageName);
		if (artifact != null) {
			return (Page) artifact.getArtifactDataModel();
		}
		return null;
	}

	/**
	 * Only the root container's direct children are passed to fixEditInfoActionWidget, which
	 * recurses into nested containers. The pageType argument is passed on as the model name that
	 * marks the default edit page, for example dm_document. The artifact is saved only when it is
	 * editable and at least one action changed.
	 */
	public static void fixEditInfoButton(IArtifactManager artifactManager, UITemplate page, String pageType, IArtifact viewPageArtifact) {
		com.emc.xcp.model.uitemplate.Container rootContainer = page.getRootContainer();
		List<Widget> widgetList = rootContainer.getChildren();
		boolean update = false;
		if (widgetList != null) {
			for (Widget widget : widgetList) {
				if (widget != null && fixEditInfoActionWidget(artifactManager, page, widget, pageType)) {
					update = true;
				}
			}
		}

		// A null artifact, as from postCreateInheritedDocumentPage, skips the save here; that
		// caller saves the page itself.
		if (update && viewPageArtifact instanceof IEditableArtifact) {
			IEditableArtifact viewPage = (IEditableArtifact) viewPageArtifact;
			viewPage.save();
		}
	}

	/**
	 * Walks the widget tree depth first and returns true if this widget or any descendant changed.
	 * Only actions whose actionType is xcp_gotopage are touched.
	 */
	private static boolean fixEditInfoActionWidget(IArtifactManager artifactManager, UITemplate page, Widget widget, String primaryModel) {
		boolean update = false;
		if (widget instanceof com.emc.xcp.model.uitemplate.Container) {
			List<Widget> widgets = ((com.emc.xcp.model.uitemplate.Container) widget).getChildren();
			for (Widget childWidget : widgets) {
				if (fixEditInfoActionWidget(artifactManager, page, childWidget, primaryModel)) {
					update = true;
				}
			}
		}
		// Fix the Edit Info button's redirect.
		Action action = UITemplateUtility.getAction(widget);
		// Pages for other models just lose their explicit redirect. For dm_document and dm_folder
		// pages, the redirect is pointed at the edit page chosen by getEditInfoRedirectURL.
		if (action != null && action.getProperty("actionType").equals("xcp_gotopage")) {
			// Page primary model name, not the primaryModel argument, decides the branch.
			if (!page.getPrimaryModel().getName().equals("dm_document") && !page.getPrimaryModel().getName().equals("dm_folder")) {
				setProperRedirectURL(page, action);
				update = true;
			} else {
				// Set "Edit Info" button redirect page to default edit content page.
				UITemplate targeteditpage = getEditInfoRedirectURL(artifactManager, page, primaryModel);
				if (targeteditpage == null) {
					return false;
				}
				update = true;
				// These three checks detect a redirect that already targets the chosen page. In
				// that case update is cleared and nothing is rewritten.
				Property redirectProp = (Property) action.getPropertyMap().get("redirectUrl");
				String redirectStyle = action.getProperty("redirectStyle");
				String redirectUrlModel = action.getProperty("redirectUrlModel");
				// Only a data-bound redirect can already point at a page. A plain property is
				// always rewritten to the specified style.
				if (redirectProp instanceof DataboundProperty) {
					DataboundProperty redirPropData = (DataboundProperty) redirectProp;
					if (redirPropData.getData() != null && redirPropData.getData().getDataRef() != null && redirPropData.getData().getDataRef().equals(targeteditpage)) {
						// An instance-scoped target counts as already set when the style is
						// specified and the model matches the namespace prefix plus the model
						// name. For other scopes it counts when the style is application and no
						// model is set.
						if (ScopeType.INSTANCE.equals(targeteditpage.getTemplateScope())) {
							String primaryModelName = UITemplateUtility.getDataModelNSPrefix(artifactManager, targeteditpage.getPrimaryModel()) + targeteditpage.getPrimaryModel().getName();
							if ("specified".equals(redirectStyle) && primaryModelName.equals(redirectUrlModel)) {
								update = false;
							}
						} else if ("application".equals(redirectStyle) && StringUtils.isEmpty(redirectUrlModel)) {
							update = false;
						}
					}
				}
				// Points the redirect at the target edit page using the specified style.
				if (update) {
					WidgetDataServiceUtility.setRedirectProperty(action, "redirectStyle", "specified", "redirectUrl", targeteditpage, artifactManager);
				}
			}
		}
		return update;
	}

	/**
	 * Applied to derived edit pages. Data-source actions that already have a redirect style are
	 * reset to redirect to the current page, and then every action on the page has its explicit
	 * redirect URL and model removed.
	 */
	public static void fixSaveActionWidget(UITemplate page) {
		for (Widget widget : page.getWidgetMap().values()) {
			Action action = UITemplateUtility.getAction(widget);
			if (action != null) {
				// Only actions that already have a redirectStyle are reset, so actions without one
				// do not gain a style.
				if (action.getProperty("actionType").equals("datasource")) {
					if (action.getProperty("redirectStyle") != null) {
						WidgetDataServiceUtility.setRedirectProperty(action, "redirectStyle", "current", "redirectUrl", (UITemplate) null, null);
					}
				}
				setProperRedirectURL(page, action);
			}
		}
	}

	/**
	 * Both redirectUrl and redirectUrlModel are removed whether or not the bound property held
	 * data, so afterwards the action carries no explicit redirect target.
	 */
	private static void setProperRedirectURL(UITemplate page, Action action) {
		Property property = (Property) action.getPropertyMap().get("redirectUrl");
		boolean ifEditPage = false;
		if (property instanceof DataboundProperty) {
			DataboundProperty redirectURLProperty = (DataboundProperty) property;
			if (redirectURLProperty.getData() != null) {
				action.removeProperty("redirectUrl");
				action.removeProperty("redirectUrlModel");
				ifEditPage = true;
			}
		}
		if (!ifEditPage) {
			action.removeProperty("redirectUrl");
			action.removeProperty("redirectUrlModel");
		}
	}

	/**
	 * Fills a document import fragment: a vertical column box is placed at index 0 of the fragment
	 * root, then input mappings and output widgets are added for every attribute of the primary
	 * Document. The primary model must be a Document, or the cast fails.
	 */
	public static void postCreateImportDocumentFragment(IArtifactManager artifactManager, IEditableArtifact artifact, PageTypes pageType) {
		Fragment pageFragment = (Fragment) artifact.getArtifactDataModel();
		Document document = (Document) pageFragment.getPrimaryModel();
		try {
			Widget documentInfoAttribsVColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(pageFragment, pageFragment.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"), 0,
					UITemplateUtility
							.getJSONObject("{\"orientation\":\"Vertical\",\"overflow_x\":\"hidden\",\"width\":\"100%\",\"split\":\"true\",\"defaultMargins\":\"5\",\"labelWidth\":\"150\",\"valign\":\"top\",\"halign\":\"left\"}]}"), artifactManager);
			addAttribsEditWidgets(artifactManager, pageFragment, document, documentInfoAttribsVColBox, pageType);
			artifact.save();
		} catch (IOException e) {
			s_logger.error("Failed to create Document Import fragment.", e);
		}
	}

	/**
	 * Same layout as the import fragment, but only widgets and outputs are created; no fragment
	 * input mappings are made for a new version.
	 */
	public static void postCreateImportNewVersionFragment(IArtifactManager artifactManager, IEditableArtifact artifact, PageTypes pageType) {
		Fragment pageFragment = (Fragment) artifact.getArtifactDataModel();
		Document document = (Document) pageFragment.getPrimaryModel();
		try {
			Widget documentInfoAttribsVColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(pageFragment, pageFragment.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"), 0,
					UITemplateUtility
							.getJSONObject("{\"orientation\":\"Vertical\",\"overflow_x\":\"hidden\",\"width\":\"100%\",\"split\":\"true\",\"defaultMargins\":\"5\",\"labelWidth\":\"150\",\"valign\":\"top\",\"halign\":\"left\"}]}"), artifactManager);
			addAttribsImportNewVersionWidgets(artifactManager, pageFragment, document, documentInfoAttribsVColBox, pageType);
			artifact.save();
		} catch (IOException e) {
			s_logger.error("Failed to create Document Import New Version fragment.", e);
		}
	}

	/**
	 * Fixes the layout order of the root container: the title column box at index 0, the lock
	 * status box at index 1 and the content column box at index 2. Other page types get no title
	 * box but still get the lock status and content boxes. Exceptions propagate to the caller and
	 * the artifact is then not saved.
	 */
	public static void postCreateDocumentPage(IArtifactManager artifactManager, IEditableArtifact artifact, PageTypes pageType) throws Exception {
		Page page = (Page) artifact.getArtifactDataModel();
		Document document = (Document) page.getPrimaryModel();
		if (PageTypes.VIEW.equals(pageType)) {
			createTitleColBoxForViewPage(artifactManager, page, document);
		} else if (PageTypes.EDIT.equals(pageType)) {
			createTitleColumnBoxForEditPage(artifactManager, page, document);
		}

		// Placed at index 1, just after the title box, so it sits between the header buttons and
		// the content.
		addLockStatusWidget(artifactManager, page, document, pageType);

		// Create content column box.
		createContentColumnBox(artifactManager, page, document, pageType);

		artifact.save();
	}

	/**
	 * Adds one hidden-unless-set value display for each lock-status attribute, inside the first
	 * child of a new column box. For example, with model dm_document and an attribute named x, the
	 * value is lockStatus(dm_document.r_lock_date, dm_document.x) and the hidden expression is
	 * length(dm_document.x) == 0.
	 */
	private static Widget addLockStatusWidget(IArtifactManager artifactManager, Page page, Document document, PageTypes pageType) throws CoreException, IOException, Exception {
		Widget headerColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 1,
				UITemplateUtility.getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\"," + "\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"left\"}]" + "}"),
				artifactManager);

		// Unlike the other builders here, this method reads the tree straight from
		// ContextProviderLocator and passes no selection.
		ContextNode rootNode = ContextProviderLocator.INSTANCE.getTreeNode(artifactManager, document, null);

		if (rootNode instanceof CompositeNode) {
			List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
			// Keeps only the attributes that getLockStatusAttributes selects, so an empty result
			// leaves the column box empty.
			attributes = DataActionDocumentAttributeFilter.getLockStatusAttributes(artifactManager, attributes);

			for (ContextNode attribute : attributes) {
				if (attribute instanceof LeafNode) {
					WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_value_display");
					Widget lockStatusWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (com.emc.xcp.model.uitemplate.Container) ((com.emc.xcp.model.uitemplate.Container) headerColumnBox).getChildren().get(0), widgetType, 1,
							attribute.getAsContextSelectionNode());
					String primaryModelName = page.getPrimaryModel().getName();

					// Define Property value expression
					String hiddenPropertyValue = "length(" + primaryModelName + "." + attribute.getName() + ")" + " == 0";
					// The field label is blanked below because the computed status text stands
					// alone.
					String propertyValue = "lockStatus(" + primaryModelName + ".r_lock_date, " + primaryModelName + "." + attribute.getName() + ")";

					lockStatusWidget.setProperty("fieldLabel", "", ValueType.STRING);
					lockStatusWidget.setProperty("value", propertyValue, ValueType.STRING);
					// Because of the above hidden expression, only when lock
					// status exists this widget will be visible.
					lockStatusWidget.setProperty("hidden", hiddenPropertyValue, ValueType.BOOLEAN);
				}
			}
		}

		return headerColumnBox;
	}

	/**
	 * Builds the view page header: a full-width column box containing a right-aligned horizontal
	 * box with the buttons, in this order: Edit, Cancel Edit, Import New Version, Edit Info,
	 * Download and Delete. The Edit Info button starts as a plain go-to-page button; its target is
	 * set later by fixEditInfoButton.
	 */
	private static Widget createTitleColBoxForViewPage(IArtifactManager artifactManager, Page page, Document document) throws CoreException, IOException, Exception {
		// Create the column box.
		Widget headerColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"), artifactManager);

		// Placed at index 1 of the header column box.
		Widget titleButtonsWidgetHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) headerColumnBox, ComponentLoader.getInstance().getWidgetById("xcp_columnhbox"), 1,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"65%\",\"halign\":\"right\",\"labelWidth\":\"75\"}]}"), artifactManager);

		// The message text is the button label, and the string that follows selects the button's
		// action type.
		PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_PageType_Edit, "xcp_editfile", artifactManager);
		PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_PageType_CancelEdit, "xcp_canceledit", artifactManager);

		// Add Newversion DataAction
		if (artifactManager.getArtifact(NEWVERSION_TEMPLATE_ACTIONFLOW_URN) == null) {
			// This plain import button is used only when the action flow artifact is absent.
			PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_Import_New_Version_Button_TEXT, "xcp_importnewversion", artifactManager);
		} else {
			// Maps the flow's inputs: r_object_id takes the document's id and r_object_type takes
			// r_object_type.
			HashMap<String, String> propertiesMap = new HashMap<String, String>();
			propertiesMap.put(INPUT_MAPPING_INV_ID, "id");
			propertiesMap.put(INPUT_MAPPING_TYPE, "r_object_type");
			PageCreationUtility.addButtonWithDSMapping(page, artifactManager, titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_Import_New_Version_Button_TEXT, NEWVERSION_TEMPLATE_ACTIONFLOW_URN, propertiesMap,
					"importNewVersionTemplate");
		}

		// create Edit Info button
		addEditInfoButton(artifactManager, page, titleButtonsWidgetHbox, UITemplateMessages.Document_Page_Edit_Info_Button, "dm_document");
		PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_Download_Button_TEXT, "xcp_downloadfile", artifactManager);
		Widget deleteButton = PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, UITemplateMessages.PageCreationUtility_Delete_Button_TEXT, "delete", artifactManager);

		// After deletion the page redirects to the current page instead of the deleted object's
		// page.
		Action action = UITemplateUtility.getAction(deleteButton);
		if (action != null) {
			setDeleteNavigationActionProperties(action);
		}

		// Create the delete DataAction for the button
		DataActionContract deleteContract = DataTypeDataActionUtility.getDataActionContractByType((DataType) page.getPrimaryModel(), ActionTypeValue.DELETE);
		// Links the Delete button to the DELETE data-action contract of the page's primary data
		// type.
		WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, deleteButton, deleteContract);
		return headerColumnBox;
	}

	/**
	 * Returns the first page in the page category whose name equals the given name, or null if
	 * none matches. The name must not be null, since equals is called on it.
	 */
	public static Page getPage(IArtifactManager artifactManager, String name) {
		Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.page");
		for (IArtifact artifact : artifacts) {
			Page page = (Page) artifact.getArtifactDataModel();
			String pageName = page.getName();
			if (name.equals(pageName)) {
				return page;
			}
		}
		return null;
	}

	/**
	 * Only creates an xcp_gotopage button with the given label. The primaryModel argument is
	 * unused here; the redirect is filled in by fixEditInfoButton.
	 */
	public static void addEditInfoButton(IArtifactManager artifactManager, UITemplate page, Widget titleButtonsWidgetHbox, String message, String primaryModel) throws Exception {
		PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) titleButtonsWidgetHbox, message, "xcp_gotopage", artifactManager);
	}

	/**
	 * Also used after a delete, so the user stays on the current page instead of following a
	 * redirect.
	 */
	static void setDeleteNavigationActionProperties(Action action) {
		action.setProperty("redirectStyle", "current", ValueType.STRING);
	}

	/**
	 * Edit pages get a header column box with one empty horizontal box and no buttons; the save
	 * button is placed with the attributes instead.
	 */
	private static void createTitleColumnBoxForEditPage(IArtifactManager artifactManager, Page page, Document document) throws CoreException, IOException, Exception {

		// Create the column box.
		Widget headerColumnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"), artifactManager);

		NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) headerColumnBox, ComponentLoader.getInstance().getWidgetById("xcp_columnhbox"), 0,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"), artifactManager);
	}

	/**
	 * Splits the content area into a 33% document-info column and a 67% column holding the viewer
	 * at index 0 and comments at index 1. The info column holds a title box and an attribute box,
	 * and edit pages also get a save button at the end of the attribute box.
	 */
	private static void createContentColumnBox(IArtifactManager artifactManager, Page page, Document document, PageTypes pageType) throws Exception {

		// Create Content and Comment columnbox to align the viewer and comment widgets
		Widget contentColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 2,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"left\"}]}"), artifactManager);

		// Create vertical box to hold documentinfo part widgets
		Widget documentInfoVerticalBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) contentColumnbox,
				ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"), 0,
				UITemplateUtility
						.getJSONObject("{\"orientation\":\"Vertical\",\"overflow_x\":\"hidden\",\"width\":\"33%\",\"split\":\"true\",\"defaultMargins\":\"5\",\"labelWidth\":\"150\",\"valign\":\"top\",\"halign\":\"left\"}]}"),
				artifactManager);

		// Create vertical box to hold viewer and comments part widgets
		Widget viewerAndCommentsvBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) contentColumnbox,
				ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"), 1,
				UITemplateUtility.getJSONObject("{\"orientation\":\"Vertical\",\"overflow_x\":\"hidden\",\"width\":\"67%\",\"defaultMargins\":\"5\",\"labelWidth\":\"150\",\"valign\":\"top\",\"halign\":\"left\"}]}"), artifactManager);

		// Create title column box
		Widget documentInfoTitleColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) documentInfoVerticalBox, ComponentLoader.getInstance().getWidgetById("xcp_column_box"), 0,
				UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIG_SINGLE_DOC_INFO_TITLE_BOX), artifactManager);

		// Create attributes vertical Box
		Widget documentInfoAttribsVColBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) documentInfoTitleColBox, ComponentLoader.getInstance().getWidgetById("xcp_columnvbox"),
				0, UITemplateUtility
						.getJSONObject("{\"orientation\":\"Vertical\",\"overflow_x\":\"hidden\",\"width\":\"100%\",\"split\":\"true\",\"defaultMargins\":\"5\",\"labelWidth\":\"150\",\"valign\":\"top\",\"halign\":\"left\"}]}"),
				artifactManager);

		// Attributes are added before the save button so that the button follows them.
		addAttribsValueDisplayWidgets(artifactManager, page, document, documentInfoAttribsVColBox, pageType);
		addSaveButtonToEditPage(artifactManager, page, pageType, documentInfoAttribsVColBox);
		// Create viewer
		NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) viewerAndCommentsvBox, ComponentLoader.getInstance().getWidgetById("xcp_viewer"), 0, UITemplateUtility
				.getJSONObject("{\"title\":\"<Document_name>\",\"height\":\"500\",\"objectId\":\"dm_document.id\",\"contentType\":\"dm_document.a_content_type\",\"prn\":\"true\",\"thm\":\"true\",\"ann\":\"true\",\"man\":\"true\",\"mdc\":\"true\",\"disableFocusOnLoad\":\"false\"}]}"),
				artifactManager);
		// Create comments
		NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) viewerAndCommentsvBox, ComponentLoader.getInstance().getWidgetById("xcp_comments"), 1,
				UITemplateUtility.getJSONObject("{\"objectId\":\"dm_document.id\"}]}"), artifactManager);

	}

	/**
	 * Applies only to EDIT pages. The save button runs the primary type's UPDATE contract and then
	 * redirects to the current default view page; if that page is not in this manager the redirect
	 * page is null.
	 */
	private static void addSaveButtonToEditPage(IArtifactManager artifactManager, Page page, PageTypes pageType, Widget documentInfoAttribsVColBox) throws Exception {
		if (!PageTypes.EDIT.equals(pageType)) {
			return;
		}
		// saveActButtonColBox
		Widget saveButtonColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) documentInfoAttribsVColBox, ComponentLoader.getInstance().getWidgetById("xcp_column_box"),
				-1, UITemplateUtility.getJSONObject("{\"title\":\"\",\"border\":\"false\"}]}"), artifactManager);
		Widget saveButtonHbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, (com.emc.xcp.model.uitemplate.Container) saveButtonColumnbox, ComponentLoader.getInstance().getWidgetById("xcp_columnhbox"), 0,
				UITemplateUtility.getJSONObject("{\"title\":\"\",\"collapsible\":\"false\",\"width\":\"100%\",\"halign\":\"right\"}]}"), artifactManager);
		Widget saveButton = PageCreationUtility.createButton(page, (com.emc.xcp.model.uitemplate.Container) saveButtonHbox, UITemplateMessages.PageCreationUtility_Save_Button_TEXT, "update", artifactManager);
		DataActionContract editContract = DataTypeDataActionUtility.getDataActionContractByType((DataType) page.getPrimaryModel(), ActionTypeValue.UPDATE);
		WidgetDataServiceUtility.createDataActionForButton(artifactManager, page, saveButton, editContract);
		// Depends on the view page already existing, which createDefaultPages ensures by building
		// the view page first.
		Page redirectPage = getRootDocumentPage(PageTypes.VIEW, artifactManager);
		WidgetDataServiceUtility.setRedirectProperty(UITemplateUtility.getAction(saveButton), "redirectStyle", "specified", "redirectUrl", redirectPage, artifactManager);
	}

	/**
	 * Shows the default document attributes as read-only value displays, in the order given by
	 * SortDocumentAttributes. On edit pages only object_name gets an editable widget chosen by its
	 * attribute type. r_object_type is never shown.
	 */
	private static void addAttribsValueDisplayWidgets(IArtifactManager artifactManager, Page page, Document document, Widget documentInfoAttribsVColBox, PageTypes pageType) {
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, document);
		if (rootNode instanceof CompositeNode) {
			List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
			// Filter all the default document attributes.
			attributes = DataActionDocumentAttributeFilter.filterDefaultDocumentAttributes(artifactManager, attributes);
			/** Put the main document attributes first, in a fixed order. */
			attributes = SortDocumentAttributes(attributes);

			for (ContextNode attribute : attributes) {
				if (attribute instanceof LeafNode) {
					// r_object_type gets no value display here
					if (!attribute.getName().equals("r_object_type")) {
						WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_value_display");
						// Every other attribute stays read-only on the edit page, so only the name
						// is editable there.
						if (attribute.getName().equals("object_name") && PageTypes.EDIT.equals(pageType)) {
							widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(attribute);
						}
						NewWidgetFactoryUtils.createNewWidget(artifactManager, page, (com.emc.xcp.model.uitemplate.Container) documentInfoAttribsVColBox, widgetType, -1, attribute.getAsContextSelectionNode());
					}
				}
			}
		}
	}

	/**
	 * Input mappings are created before the widgets and outputs. Both calls use the same top-level
	 * child nodes, and pageType is not used.
	 */
	private static void addAttribsEditWidgets(IArtifactManager artifactManager, Fragment pageFragment, Document document, Widget contentColumnbox, PageTypes pageType) {
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, document);
		if (rootNode instanceof CompositeNode) {
			PageFragmentUtility.createFragmentInputMappings(pageFragment, ((CompositeNode) rootNode).getChildNodes(), document);
			PageFragmentUtility.createFragmentWidgetsAndOuput(artifactManager, pageFragment, document, contentColumnbox, ((CompositeNode) rootNode).getChildNodes(), null);
		}
	}

	/**
	 * Unlike addAttribsEditWidgets, no input mappings are created; only widgets and outputs.
	 */
	private static void addAttribsImportNewVersionWidgets(IArtifactManager artifactManager, Fragment pageFragment, Document document, Widget contentColumnbox, PageTypes pageType) {
		ContextNode rootNode = UICompContextProviderUtils.getContextTree(artifactManager, document);
		if (rootNode instanceof CompositeNode) {
			PageFragmentUtility.createFragmentWidgetsAndOuput(artifactManager, pageFragment, document, contentColumnbox, ((CompositeNode) rootNode).getChildNodes(), null);
		}
	}

	/**
	 * Builds a new list and leaves the input unchanged. Names from sortedAttributeNames come first
	 * when present, then the rest in input order. For example, [title, r_creator_name,
	 * object_name] becomes [object_name, r_creator_name, title]. Duplicates within the remainder
	 * are dropped, since contains is checked against the growing list.
	 */
	public static List<ContextNode> SortDocumentAttributes(List<ContextNode> attributes) {
		List<ContextNode> sortedList = new ArrayList<ContextNode>();
		for (String name : sortedAttributeNames) {
			ContextNode contextNode = getAttributeFromList(attributes, name);
			if (contextNode != null) {
				sortedList.add(contextNode);
			}
		}
		// contains uses ContextNode.equals, so nodes already taken in the first pass are not added
		// again.
		for (ContextNode contextNode : attributes) {
			if (!sortedList.contains(contextNode)) {
				sortedList.add(contextNode);
			}
		}
		return sortedList;
	}

	/**
	 * Linear scan returning the first node whose name matches exactly, or null; each attribute
	 * name must be non-null.
	 */
	private static ContextNode getAttributeFromList(List<ContextNode> attributes, String name) {
		for (ContextNode attribute : attributes) {
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		return null;
	}

	/**
	 * Picks the Edit Info target from every project page whose data actions, other than action
	 * flows, include an UPDATE action. A non-role, instance-scoped page for the same model as the
	 * given page wins. Failing that, the first page whose model name equals primaryModel is used,
	 * such as a dm_document edit page. Returns null when neither is found.
	 */
	private static UITemplate getEditInfoRedirectURL(IArtifactManager artifactManager, UITemplate page, String primaryModel) {

		List<UITemplate> allPages = UITemplateUtility.getProjectAllPages(artifactManager);
		List<UITemplate> editPages = new ArrayList<UITemplate>();
		List<UITemplate> defaultEditPage = new ArrayList<UITemplate>();
		// Compared by name with StringUtils.equals, so two null names would also count as a match.
		String pageName = page.getPrimaryModel().getName();
		for (UITemplate newPage : allPages) {
			DataModel modelNewPage = newPage.getPrimaryModel();
			if (modelNewPage == null) {
				continue;
			}
			String newPageName = null;
			List<DataAction> das = newPage.getDataActions();
			for (DataAction da : das) {
				// Action-flow data actions are skipped, so a page counts as an edit page only
				// through a direct UPDATE action.
				if (da.getCategoryId().equals("com.emc.xcp.artifact.actionFlow")) {
					continue;
				}
				ActionType at = da.getDataActionContract().getActionType();
				if ((at != null) && (at.getType() == ActionTypeValue.UPDATE)) {
					// this is a candidate edit page
					if (pageName == null) {
						pageName = page.getPrimaryModel().getName();
					}
					if (newPageName == null) {
						newPageName = modelNewPage.getName();
					}
					// Each page is added at most once, because the loop breaks after the first
					// classifying UPDATE action.
					if (StringUtils.equals(pageName, newPageName) && newPage.getTemplateScope().equals(ScopeType.INSTANCE) && !newPage.isIsRoleVersion()) {
						editPages.add(newPage);
						break;
					} else {
						// Any page whose model is named primaryModel, for example dm_document, is
						// a fallback, even when it does not match the same-model test above.
						if (newPageName.equals(primaryModel)) {
							defaultEditPage.add(newPage);
							break;
						}
					}
				}
			}
		}
		// The first match in getProjectAllPages order wins in each list, so the order of that
		// result decides ties.
		if (editPages.isEmpty()) {
			if (!defaultEditPage.isEmpty()) {
				return defaultEditPage.get(0);
			}
			return null;
		} else {
			return editPages.get(0);
		}
	}
}
