package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class InitProcessPageCreationUtility
{
   private InitProcessPageCreationUtility()
   {
   }

   /** Logger. */
   private static final ILogger s_logger = ILogger.INSTANCE;

   /**
    * This method creates the default page with process initialization widgets.
    * 
    * @param artifactManager Artifact manager.
    * @param page UITemplate page which needs to be updated.
    */
   public static void createInitProcessPage(final IArtifactManager artifactManager, final UITemplate page)
   {
      // Pages whose primary model is anything other than a TaskContract are left unchanged.
      if (!(page.getPrimaryModel() instanceof TaskContract))
      {
         // Do nothing if primary model of the page is not TaskContract.
         return;
      }
      // Every failure is caught and logged and is not rethrown, so the page may be left partly
      // built with only the widgets created before the error.
      try
      {
         TaskContract taskContract = (TaskContract) page.getPrimaryModel();
         // Get the context tree, process data will be present in UI tree.
         ContextNode contextNode = UICompContextProviderUtils.getContextTree(artifactManager, taskContract);
         // When the context tree is not a composite, nothing is added and no error is reported.
         if (contextNode instanceof CompositeNode)
         {
            CompositeNode root = (CompositeNode) contextNode;
            // The column box is built with two horizontal children, left- and right-aligned; the
            // code below relies on index 0 holding the icon and title and index 1 holding the init
            // button.
            Container headerColumnbox = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(page,
                  page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_column_box"),
                  0,
            // Returns JSON Object for column box widget.
                  UITemplateUtility.getJSONObject("{\"numberOfChild\":\"2\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"halign\":\"left\"}, {\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"halign\":\"right\"}]}"),
                  artifactManager);
            Container firstHorizontalContainer = (Container) headerColumnbox.getChildren().get(0);
            // Create node for icon, which represents the process.
            createIconWidget(artifactManager, page, firstHorizontalContainer);
            // Create rich text with process name.
            // Process Name(label) should be escaped if contain special symbols like &, <, >, " (to avoid
            // corruption of inserted into RichText HTML)
            String escapedProcessName = StringUtils.replaceEach(TaskContractModelUtils.getProcessLabel(taskContract),
                  new String[] {"&", "\"", "<", ">"},
                  new String[] {"&amp;", "&quot;", "&lt;", "&gt;"});
            // The label is escaped before it goes into the rich text HTML. Escaping replaces each
            // symbol once in a single pass, so "&" in a label like "A&B" becomes "A&amp;B" and the
            // "&" produced by "&lt;" is not escaped again.
            createRichText(page, firstHorizontalContainer, escapedProcessName, artifactManager);
            Container secondHorizontalContainer = (Container) headerColumnbox.getChildren().get(1);
            // Create init button
            Widget createButton = PageCreationUtility.createButton(page, secondHorizontalContainer,
                  UITemplateMessages.PageCreationUtility_InitProcess_Button_TEXT, "create", artifactManager);
            // Configure the data action on the button click.
            DataActionContract contract = TaskContractModelUtils.getDataActionContract(
                  taskContract.getDataServiceContracts(), ActionTypeValue.CREATE);
            // The returned data service is passed to every section below, so each input widget
            // registers its mapping rule on the same create action that the button triggers.
            DataService dataService = WidgetDataServiceUtility.createDataActionForButton(artifactManager, page,
                  createButton, contract);
            // Create tab group.
            createTabGroup(artifactManager, page, root, dataService);
            // Validate the page for task.
            TaskContractModelUtils.validateAvailableTaskPages(artifactManager, taskContract);
         }
      }
      catch (Exception e)
      {
         // Can not create default page, show error message.
         e.printStackTrace();
         s_logger.error(UITemplateMessages.PageCreationUtility_Add_Defaut_Widgets_Create_Page_Error, e);
      }
   }

   /**
    * Creates icon widget for the process.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param firstHorizontalContainer Icon node needs to be updated under this container.
    */
   private static void createIconWidget(final IArtifactManager artifactManager, final UITemplate page,
         Container firstHorizontalContainer)
   {
      Widget icon = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, firstHorizontalContainer,
            ComponentLoader.getInstance().getWidgetById("xcp_image"), -1);
      // Icon width and height is fixed.
      icon.setProperty("width", "32", ValueType.INTEGER);
      // The 32 by 32 size matches the 32-pixel process icon that is set just below.
      icon.setProperty("height", "32", ValueType.INTEGER);
      // Default icon for process.
      icon.setProperty("imageSource", PROCESS_ICON_URN,
            icon.getPropertyMap().get("imageSource").getType());
   }

   /**
    * Creates tab group and loads child widgets.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param root Process tree.
    * @param dataService Data-service to be configured for input variables.
    * @throws IOException Can not create Tab group.
    */
   private static void createTabGroup(final IArtifactManager artifactManager, final UITemplate page,
         CompositeNode root, DataService dataService) throws IOException
   {
      // Both child nodes are cast to CompositeNode without a check, so the context tree must
      // always contain "processVariables" and "processPackages" composites; a missing one fails
      // here and is caught and logged by createInitProcessPage.
      List<ContextNode> varChildNodes = ((CompositeNode) root.getChildNode("processVariables"))
            .getChildNodes();
      List<ContextNode> pkgChildNodes = ((CompositeNode) root.getChildNode("processPackages"))
            .getChildNodes();
      // With no variables and no packages, the single-tab configuration is used, so the
      // attachments end up in tab 0 and no empty details tab is created.
      if (varChildNodes.size() <= 0 && pkgChildNodes.size() <= 0)
      {
         Container tagGroup = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(page,
               page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_tab_group"),
               -1,
               // If there are no process variables and no process packages, then tab group should be empty, process
               // initialization widgets should not be rendered into a tab.
               // For this a tab group is created with 1 tab.
               // see the JSONObject config in
               // com.emc.xcp.artifact.uitemplate.util.PageCreationConstants.JSON_CONFIG_INIT_PROCESS_ATTACHMENTS_ONLY_TAB
               UITemplateUtility
                     .getJSONObject(PageCreationConstants.JSON_CONFIG_INIT_PROCESS_ATTACHMENTS_ONLY_TAB),
               artifactManager);
         // Create container in the tab.
         Container attachmentsTab = (Container) tagGroup.getChildren().get(0);
         // Create attachments column box.
         createWidgetsForAttachments(artifactManager, page, attachmentsTab,
               root.getChildNode("attachments"), dataService);
      }
      else
      {
         // Create a tab group for variables, Packages. Packages is displayed if there are any.
         // Create tab group.
         Container tagGroup = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(page,
               page.getRootContainer(), ComponentLoader.getInstance().getWidgetById("xcp_tab_group"),
               -1,
               // Returns JSON Object config for tab group.
               UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIG_INIT_PROCESS_TABS), artifactManager);
         // Create container in the tab.
         Container processDetailTab = (Container) tagGroup.getChildren().get(0);

         // Create process packages widgets.
         createWidgetsForPackages(artifactManager, page, processDetailTab,
               root.getChildNode("processPackages"), dataService);

         // Create init process variables widgets.
         createWidgetsForVariables(artifactManager, page, processDetailTab,
               root.getChildNode("processVariables"), dataService);

         // Create attachments tab.
         Container attachmentsTab = (Container) tagGroup.getChildren().get(1);
         // Create attachments column box.
         createWidgetsForAttachments(artifactManager, page, attachmentsTab,
               root.getChildNode("attachments"), dataService);
      }
   }

   /**
    * Creates widgets for process packages.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param parent Parent container which host widgets for packages.
    * @param propagationNode Package node.
    * @param dataService Data-service to be configured for input packages.
    */
   private static void createWidgetsForPackages(final IArtifactManager artifactManager, final UITemplate page,
         Container parent, ContextNode propagationNode, DataService dataService)
         throws IOException
   {
      CompositeNode pkngCompositeNode = (CompositeNode) propagationNode;
      List<ContextNode> childNodes = pkngCompositeNode.getChildNodes();
      if (childNodes.size() <= 0)
      {
         return;
      }

      // The section container is created only after the empty check, so a process without packages
      // gets no empty column box.
      Container conentColumnvbox = createPackagesSectionContainer(artifactManager, page, parent);

      // create the input package selector widget
      for (ContextNode packageNode : childNodes)
      {
         if (packageNode instanceof CompositeNode)
         {
            CompositeNode pkgNode = (CompositeNode) packageNode;
            // Each package composite must have an "id" leaf. The selector binds to that id, and
            // its name also ends the mapping rule path.
            LeafNode pkgIdNode = (LeafNode) pkgNode.getChildNode("id");

            // create the selector widget with the resource id property node associated
            // Create new selector widget and configure the process package model
            Widget widget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, conentColumnvbox,
                  ComponentLoader.getInstance().getWidgetById("xcp_selector"), -1,
                  pkgIdNode.getAsContextSelectionNode());

            // If field is available then set the value, xcp_selector may not have this value.
            if (UITemplateUtility.isPropertyExisting(widget, "fieldLabel"))
            {
               Property labelProperty = widget.getPropertyMap().get("fieldLabel");
               // set the label
               labelProperty.setValue(pkgNode.getLabel());
            }

            // fill the properties for the selector widget
            Property objectTypeProperty = widget.getPropertyMap().get("objectType");
            // These properties are set only when the node data is a DataModel; otherwise the
            // selector keeps its default object type and package settings. For example, a package
            // "Invoice" of model "Document" is shown as "Invoice (Document)".
            if (pkgNode.getData() instanceof DataModel)
            {
               objectTypeProperty.setValue(UITemplateUtility.getQualifiedName(artifactManager,
                     (DataModel) pkgNode.getData()));
               widget.setProperty("package",
                     pkgNode.getLabel() + " (" + ((DataModel) pkgNode.getData()).getLabel() + ")",
                     ValueType.STRING);
               widget.setProperty("modelUrn", ((DataModel) pkgNode.getData()).getUrn(),
                     ValueType.STRING);
               widget.setProperty("packageRadio",
                     "true", ValueType.STRING);
               widget.setProperty("packageModelOption",
                     "package",
                     ValueType.STRING);
               widget.setProperty("packageProp",
                     ((DataModel) pkgNode.getData()).getUrn(), ValueType.STRING);
               // This is boxed so that toString can be used. If isMandatory returned null, the
               // call would throw a NullPointerException.
               Boolean packageMandatory = pkgNode.isMandatory();
               widget.setProperty("mandatory", packageMandatory.toString(),
                     ValueType.STRING);
            }

            /*
             * Add a new mapping rule and scope definitions for mapping, this will map the package (object) id to the
             * data action contract.
             */
            ContextNode inputContextTree = UICompContextProviderUtils.getContextTree(artifactManager,
                  dataService.getContract(), DSCInputFilter.INSTANCE);

            // create the mapping rule name and do the mapping
            String mappingRule = pkngCompositeNode.getName() + "." + pkgNode.getName() + "."
                  + pkgIdNode.getName();
            // The rule path has the form packagesNode.packageNode.idNode, for example
            // "processPackages.pkg1.id", and it must match an input of the contract tree built
            // just above.
            WidgetDataServiceUtility.addInputMappingRule(dataService, mappingRule, inputContextTree, widget);

         }
      }
   }

   /**
    * Creates packages section container.
    * 
    * @param artifactManager - the artifact manager
    * @param page - the page which will be updated
    * @param parent - the parent container
    * @return the container which was added to the parent container
    * @throws IOException - can not create Column box.
    */
   private static Container createPackagesSectionContainer(final IArtifactManager artifactManager, final UITemplate page,
         Container parent) throws IOException
   {
      // Child 0 of this column box is the vertical container that holds the package selectors, so
      // the configuration constant must define at least one child.
      Widget packagesColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, parent,
            ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1,
            // Creates and return config option for Column box.
            UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIG_INIT_PROCESS_PACKAGES_COLUMN_BOX),
            artifactManager);
      // Returns Vertical container of the column box.
      return (Container) ((Container) packagesColumnbox).getChildren().get(0);
   }

   /**
    * Creates widgets for process variables.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param parent Parent container which host widgets for packages.
    * @param variablesNode Variables node.
    * @param dataService DataService to be configures for input variables.
    */
   private static void createWidgetsForVariables(final IArtifactManager artifactManager, final UITemplate page,
         Container parent, ContextNode variablesNode, final DataService dataService) throws IOException
   {
      CompositeNode variablesContextNode = (CompositeNode) variablesNode;
      List<ContextNode> childNodes = variablesContextNode.getChildNodes();
      // If there are no variables, no section container is added, which matches the behavior of
      // the packages section.
      if (childNodes.size() <= 0)
      {
         return;
      }

      Container conentColumnvbox = createVariableSectionContainer(artifactManager, page, parent);

      for (ContextNode variableNode : childNodes)
      {
         // Only leaf variables get widgets. Composite children are skipped without any message.
         if (variableNode instanceof LeafNode)
         {
            LeafNode vNode = (LeafNode) variableNode;
            // create widget based on its type.
            WidgetType widgetType = PageCreationUtility.getWidgetTypeBasedOnAttributeType(vNode);
            // When no widget type matches the attribute type, the variable is left out of the page
            // with a warning, and the other variables are still processed.
            if (widgetType == null)
            {
               String path = ContextSelectionUtils.getContextSelectionAsString(vNode.getAsContextSelectionNode());
               s_logger.warn("Can not find valid widget type for " + path);
               continue;
            }
            // Create a new widget.
            Widget widget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, conentColumnvbox, widgetType,
                  -1, vNode.getAsContextSelectionNode());
            /*
             * Add a new mapping rule and scope definitions for mapping, this will map the variable (object) id to the
             * data action contract.
             */
            ContextNode inputContextTree = UICompContextProviderUtils.getContextTree(artifactManager,
                  dataService.getContract(), DSCInputFilter.INSTANCE);

            // create the mapping rule name and do the mapping
            String mappingRule = variablesContextNode.getName() + "." + vNode.getName();
            // The rule path here has one level fewer than for packages, for example
            // "processVariables.amount", because the variable leaf itself is bound.
            WidgetDataServiceUtility.addInputMappingRule(dataService, mappingRule, inputContextTree, widget);
         }
      }
   }

   /**
    * Creates variables section container.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param parent Parent node.
    * @return Returns created container.
    * @throws IOException Can not create Column box.
    */
   private static Container createVariableSectionContainer(final IArtifactManager artifactManager, final UITemplate page,
         Container parent) throws IOException
   {

      Widget variablesColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, parent,
            ComponentLoader.getInstance().getWidgetById("xcp_column_box"), -1,
            // Get config.
            UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIG_INIT_PROCESS_VARIABLES_COLUMN_BOX),
            artifactManager);
      // Returns Vertical container from column box.
      return (Container) ((Container) variablesColumnbox).getChildren().get(0);
   }

   /**
    * Creates widgets for attachments.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param parent Parent container.
    * @param attachmentsNode The node which what needs to be added as attachment.
    * @param dataService Data service which needs to be attached to the attachment widget.
    * @throws IOException Can not create the widgets.
    */
   private static void createWidgetsForAttachments(final IArtifactManager artifactManager, final UITemplate page,
         Container parent, ContextNode attachmentsNode, final DataService dataService)
         throws IOException
   {
      // The returned column box has two vertical children: index 0, 300 wide, holds the attachment
      // widget, and index 1 holds the viewer that follows it.
      Container attachmentsColumnbox = createAttachmentsSectionContainer(artifactManager, page, parent);

      // create the input attachment widget
      Container attachmentColumnvbox = (Container) attachmentsColumnbox.getChildren().get(0);
      Widget attachmentWidget = createAttachmentWidget(page, attachmentColumnvbox, artifactManager);

      // The label is cleared only when the widget type defines "fieldLabel", which avoids looking
      // up a property that does not exist.
      if (UITemplateUtility.isPropertyExisting(attachmentWidget, "fieldLabel"))
      {
         Property labelProperty = attachmentWidget.getPropertyMap().get("fieldLabel");
         // set blank fieldLabel
         labelProperty.setValue("");
      }
      // Enable repo attachment.
      attachmentWidget.setProperty("fromRepo", "true", ValueType.STRING);

      // Add a rule for mapping the attachment context node to data action contract
      ContextNode inputContextTree = UICompContextProviderUtils.getContextTree(artifactManager,
            dataService.getContract(), DSCInputFilter.INSTANCE);

      // create the mapping rule name and do the mapping
      String mappingRule = attachmentsNode.getName();
      // Attachments map by the bare name of the attachments node, with no parent prefix.
      WidgetDataServiceUtility.addInputMappingRule(dataService, mappingRule, inputContextTree, attachmentWidget);

      // create the attachment viewer widget
      Container viewerColumnvbox = (Container) attachmentsColumnbox.getChildren().get(1);
      WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_viewer");
      // No context selection is passed, so the viewer is not bound to process data; it is driven
      // only by the expressions set below.
      Widget viewerWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, viewerColumnvbox,
            widgetType, -1, null);

      // set the 'Content type' and 'Object Id' property
      String attachmentWidgetId = attachmentWidget.getProperty("xcpId");
      // Both expressions follow the row selected in the attachment widget, for example
      // "widgets.<xcpId>.selected_row.id". That means xcpId must already be assigned when the
      // widget is created.
      viewerWidget.setProperty("objectId", "widgets." + attachmentWidgetId
            + ".selected_row.id", ValueType.STRING);
      viewerWidget.setProperty("contentType", "widgets." + attachmentWidgetId
            + ".selected_row.a_content_type", ValueType.STRING);
   }

   /**
    * Creates attachment section container.
    * 
    * @param artifactManager Artifact manager.
    * @param page Page which needs to be updated.
    * @param parent Parent container.
    * @return Returns container in which attachment widget can be added.
    * @throws IOException Can not create column box.
    */
   private static Container createAttachmentsSectionContainer(final IArtifactManager artifactManager,
         final UITemplate page, Container parent) throws IOException
   {
      // Unlike the other section builders, this returns the column box itself rather than a child,
      // so the caller picks children 0 and 1.
      Widget attachmentsColumnbox = NewWidgetFactoryUtils.createNewWidgetWithOptions(page, parent, ComponentLoader
            .getInstance().getWidgetById("xcp_column_box"), -1,
            // JSON object config for column box.
            UITemplateUtility
                        .getJSONObject("{\"numberOfChild\":\"2\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnvbox\",\"orientation\":\"Vertical\",\"width\":\"300\"}, {\"xtype\":\"xcp_columnvbox\",\"orientation\":\"Vertical\"}]}"),
            artifactManager);
      // Returns container generated.
      return (Container) attachmentsColumnbox;
   }

   /**
    * Creates rich text box in given container.
    * 
    * @param page Page which needs to be updated.
    * @param parent Parent container.
    * @param value Rich text value.
    * @return Returns created rich text widget.
    * @throws Exception Can not create rich text box.
    */
   private static Widget createRichText(final UITemplate page, Container parent, String value,
         IArtifactManager artifactManager) throws Exception
   {
      // Create rich text widget.
      Widget titleText = NewWidgetFactoryUtils.createNewWidget(artifactManager, page, parent,
            ComponentLoader.getInstance().getWidgetById("xcp_rich_text"), -1);
      // Value is always set as html.
      titleText.setProperty(
            "html",
            "<p style=\"font-size:20px;color:#363636;font-weight:bold\">" + value
                  + "</p>", ValueType.STRING);
      return titleText;
   }

   /**
    * Creates attachment widget.
    * 
    * @param page Page which needs to be updated.
    * @param parent Parent container.
    * @return Returns attachment widget.
    * @throws IOException Can not create widget.
    */
   private static Widget createAttachmentWidget(final UITemplate page, Container parent,
         IArtifactManager artifactManager) throws IOException
   {
      // The width and minWidth match the 300 width of the first vertical column, so the attachment
      // widget fills it exactly.
      String jsonString = "{\"width\": \"300\", \"minWidth\": \"300\"}";
      return NewWidgetFactoryUtils.createNewWidgetWithOptions(page, parent, ComponentLoader.getInstance()
            .getWidgetById("xcp_attachment"), -1, UITemplateUtility.getJSONObject(jsonString),
            artifactManager);
   }

   /** Process page icon urn. */
   private static final String PROCESS_ICON_URN = "urn:xcpcomm:com.emc.xcp.artifact.resource.image:Artifacts/Resources/process_32.png";
}
