package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.IPropertyConfigConstants;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.HashMap;
import java.util.Map;

/** This class exists to create a default 404 page. */
public class System404PageCreationUtility implements UITemplateConstants, IPropertyConfigConstants {

    // All of the static strings used by the creation utility.
    private static final String SYSTEM_404_PAGE_NAME = "page_not_found";
    private static final String PAGE_NOT_FOUND_STRING = "<span class='x-window-header-text-default'>The page you requested was not found.</span>";
    private static final String IMAGE_SOURCE_STRING = "urn:xcpcomm:com.emc.xcp.artifact.resource.image:Artifacts/Resources/error_32.png";
    private static final String PAGE_DOES_NOT_EXIST_STRING = "This page either does not exist, or you do not have permissions to view it.";

    // The xcpIds given to the page's content widgets.
    private static final String PAGE_NOT_FOUND_ID = "header";
    /**
     * These fixed ids replace the ids given at creation, so the widgets can be found under known
     * keys in the widget map.
     */
    private static final String WARNING_ICON_ID = "warning_icon";
    private static final String PAGE_DOES_NOT_EXIST_ID = "information";

    private static IArtifactManager artifactManager;

    // All widget types that are used to create the 404 page's widgets.
    private static WidgetType columnBoxWidgetType;
    private static WidgetType columnVBoxWidgetType;
    private static WidgetType imageWidgetType;
    private static WidgetType richTextWidgetType;

    /**
     * Creates a default 404 page definition as an artifact if it doesn't already exist.
     * 
     * @param manager -
     *            the artifact manager that this page will be created and stored in.
     */
    public static void createSystem404Page(IArtifactManager manager) {
        // Only the page's category and name are checked, so an existing page with this name is
        // left as it is, even if its content differs.
        if (system404PageExists(manager))
            return;

        // The manager and widget types are kept in static fields for the helper methods, so
        // concurrent calls with different managers would share them.
        artifactManager = manager;
        initWidgetTypes();
        // Create an empty UI Template to work with.
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put(UITemplateArtifactFactory.NAME, SYSTEM_404_PAGE_NAME);
        contextMap.put(UITemplateArtifactFactory.LABEL, UITemplateMessages.System404PageLabel);
        // The page is created as an ADMIN page with SYSTEM scope.
        contextMap.put(UITemplateArtifactFactory.PAGE_TYPE, PageTypeValue.ADMIN.value());
        contextMap.put(UITemplateArtifactFactory.SCOPE_TYPE, ScopeType.SYSTEM);
        // The category string must match the one used in system404PageExists, or the existence
        // check would never find this page.
        IArtifact system404PageArtifact = artifactManager.createArtifact(
                "com.emc.xcp.artifact.page", SYSTEM_404_PAGE_NAME, contextMap);

        ArtifactDataModel dataModel = system404PageArtifact.getArtifactDataModel();
        // The page content is added only when the data model is a UITemplate; any other model is
        // saved with no widgets.
        if (dataModel instanceof UITemplate)
            setupSystem404Page((UITemplate)dataModel);

        // save artifact
        artifactManager.saveArtifact(system404PageArtifact);
    }

    /**
     * Check if a page with the 404 page's name already exists.
     * 
     * @param manager -
     *            the artifact manager that this page will be created and stored in.
     * @return true if the page already exists
     */
    private static boolean system404PageExists(IArtifactManager manager) {
        IArtifact artifact = UITemplateUtility.getArtifactByCategoryAndName(manager,
                "com.emc.xcp.artifact.page", SYSTEM_404_PAGE_NAME);
        // True whenever an artifact with this category and name is returned, whatever its content.
        if (artifact != null) {
            return true;
        } else {
            return false;
        }
    }

    /** Init the widget types that will be used to create various widgets for the 404 page. */
    private static void initWidgetTypes() {
        ComponentLoader componentLoaderInstance = ComponentLoader.getInstance();
        columnBoxWidgetType = componentLoaderInstance.getWidgetById("xcp_column_box");
        columnVBoxWidgetType = componentLoaderInstance.getWidgetById("xcp_columnvbox");
        imageWidgetType = componentLoaderInstance.getWidgetById("xcp_image");
        richTextWidgetType = componentLoaderInstance.getWidgetById("xcp_rich_text");
    }

    /** Definine the entire 404 page. */
    private static void setupSystem404Page(UITemplate uiTemplate) {
        // Add all the widgets to the root widget.
        Container rootContainer = uiTemplate.getRootContainer();

        // Create the column box in the root.
        Container topColumnBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                rootContainer, columnBoxWidgetType);
        topColumnBox.setProperty("title", "", ValueType.STRING);

        // Create the default left-side column in the column box.
        NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, topColumnBox, columnVBoxWidgetType);

        // Create an actual column with content in the middle of the column
        // box.
        Container middleColumn = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                topColumnBox, columnVBoxWidgetType);
        // The width is given as the string "500" with an INTEGER value type, so the value type
        // decides how it is read.
        middleColumn.setProperty("width", "500", ValueType.INTEGER);
        // The margins string holds four space-separated numbers (50, 0, 5, 5).
        middleColumn.setProperty("defaultMargins", "50 0 5 5", ValueType.STRING);

        // Create the default right-side column in the column box.
        NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, topColumnBox, columnVBoxWidgetType);

        // The contents go into the middle column only after both side columns exist, which keeps
        // the left-middle-right order of the three columns.
        createContentsInsideMiddleColumn(uiTemplate, middleColumn);
    }

    /** Create all content that goes inside the 404 page's middle column. */
    private static void createContentsInsideMiddleColumn(UITemplate uiTemplate, Container middleColumn) {
        // Create a column box to hold the content inside the column box.
        Container columnBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, middleColumn,
                columnBoxWidgetType);
        // Set its title property to be blank.
        columnBox.setProperty("title", "", ValueType.STRING);
        // Set its CSS class to be a window style.
        columnBox.setProperty("cls", "x-window-default", ValueType.STRING);

        // Create a column V BOX to hold all of the actual contents, inside
        // the column box again.
        Container columnVBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, columnBox,
                columnVBoxWidgetType);
        // The header text and the icon-and-message row are nested inside this column V box.
        createInnerTitleColumnBox(uiTemplate, columnVBox);

        // An empty rich text widget below the column box in the middle column.
        Widget dummyWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, middleColumn,
                richTextWidgetType);
        // The empty rich text widget sits below the content box inside the middle column.
        dummyWidget.setProperty("html", "", ValueType.STRING);
    }

    /***
     * Create the inner column box holding the "page not found" header text and the row with the
     * warning icon and message.
     */
    private static void createInnerTitleColumnBox(UITemplate uiTemplate, Container columnVBox) {
        Container innerColumnBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                columnVBox, columnBoxWidgetType);
        innerColumnBox.setProperty("title", "", ValueType.STRING);

        Container innerColumnVBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                innerColumnBox, columnVBoxWidgetType);
        Widget richTextWidget = NewWidgetFactoryUtils
                .createNewWidget(artifactManager, uiTemplate, innerColumnVBox, richTextWidgetType);
        // Give the widget a fixed xcpId.
        setWidgetID(uiTemplate, richTextWidget, PAGE_NOT_FOUND_ID);
        richTextWidget.setProperty("html", PAGE_NOT_FOUND_STRING,
                ValueType.STRING);

        // The icon-and-message row goes below the header in the same column V box.
        createIconMessageColumnBox(uiTemplate, innerColumnVBox);
    }

    /**
     * Create the warning icon and the warning message text on the right that indicates that the
     * page couldn't be found.
     */
    private static void createIconMessageColumnBox(UITemplate uiTemplate, Container innerColumnVBox) {
        Container iconMessageColumnBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                innerColumnVBox, columnBoxWidgetType);
        iconMessageColumnBox.setProperty("title", "", ValueType.STRING);

        // The icon column is created first, so it appears to the left of the message column.
        createIconColumnVBox(uiTemplate, iconMessageColumnBox);
        createMessageColumnVBox(uiTemplate, iconMessageColumnBox);
    }

    /**
     * Create the column holding the warning icon image.
     */
    private static void createIconColumnVBox(UITemplate uiTemplate, Container columnBox) {
        Container iconColumnVBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                columnBox, columnVBoxWidgetType);
        // This width is stored as a STRING, unlike the middle column's INTEGER width.
        iconColumnVBox.setProperty("width", "37", ValueType.STRING);
        Widget imageWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, iconColumnVBox,
                imageWidgetType);
        // Give the widget a fixed xcpId.
        setWidgetID(uiTemplate, imageWidget, WARNING_ICON_ID);
        imageWidget.setProperty("imageSource", IMAGE_SOURCE_STRING,
                ValueType.STRING);
        // The width and height are left empty so that no fixed size is set on the image.
        imageWidget.setProperty("width", "", ValueType.INTEGER);
        imageWidget.setProperty("height", "", ValueType.INTEGER);
    }

    /**
     * Create the text telling the user that the page either does not exist or may not be viewed.
     */
    private static void createMessageColumnVBox(UITemplate uiTemplate, Container columnBox) {
        Container messageColumnVBox = (Container)NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                columnBox, columnVBoxWidgetType);
        Widget messageWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate, messageColumnVBox,
                richTextWidgetType);
        // Give the widget a fixed xcpId.
        setWidgetID(uiTemplate, messageWidget, PAGE_DOES_NOT_EXIST_ID);
        messageWidget
                .setProperty("html", PAGE_DOES_NOT_EXIST_STRING, ValueType.STRING);
    }

    /** Set a new xcpId for the given widget and re-key it in the template's widget map. */
    private static void setWidgetID(UITemplate uiTemplate, Widget widget, String newXCPID) {
        // Read the id before overwriting it, since it is the key needed to remove the old map
        // entry.
        String oldXCPID = widget.getProperty("xcpId");
        widget.setProperty("xcpId", newXCPID, ValueType.STRING);
        // The widget map is keyed by xcpId, so the entry under the old id is removed and the
        // widget is stored under the new one; otherwise a lookup by either id would find a stale
        // or missing entry.
        uiTemplate.getWidgetMap().remove(oldXCPID);
        uiTemplate.getWidgetMap().put(newXCPID, widget);
    }
}
