package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.ExpressionPropertiesType;
import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;
import com.emc.xcp.uitemplate.exception.UITemplateException;

import java.util.List;

/**
 * Create/update data source bound widgets (inputs and outputs).
 */
public class DataSourceBoundWidgetUtility implements UITemplateConstants {

    /**
     * Creates the inputs container for given ui template container. This creates and binds the widgets
     * required for the data service inputs where service requires. This places widgets in the first
     * nested column of the container hierarchy from top to bottom.
     * 
     * @param uiTemplate
     * @param parent
     * @param outputWidget
     * @param index
     * @param artifactManager
     */
    public static Widget createInputs(UITemplate uiTemplate, Container parent, Widget outputWidget,
            int index, IArtifactManager artifactManager) {
        try {
            // The inputs container is a one-column box at full width. Its first column holds the
            // inputs box at index 0 and the submit box at index 1.
            WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_column_box");
            Container inputsContainer = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
                    parent, widgetType, index,
                    UITemplateUtility
                            .getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"width\":\"100%\"}]}"),
                    artifactManager);
            // Set proper data service.
            inputsContainer.setDataService(outputWidget.getDataService());
            // Get first inner column
            Container inputsContainerColumn = (Container) inputsContainer.getChildren().get(0); // Always get 0 index
            // Inputs must be created before the submit box, because the submit box is inserted at
            // index 1 below them.
            createInputsColumnBox(uiTemplate, inputsContainerColumn, outputWidget, artifactManager);
            // Create one submit button at end of the inputs container.
            createSubmitButtonColumnBox(uiTemplate, inputsContainerColumn, outputWidget, artifactManager);
            return inputsContainer;
        } catch (UITemplateException e) {
            ILogger.INSTANCE.error(e.getErrorMsg(), e);
        } catch (Exception e) {
            ILogger.INSTANCE.error(UITemplateMessages.DataSourceBoundWidgetUtility_Unable_To_Create_Input_Widgets,
                    e);
        }
        // Any failure is logged and null is returned, so callers must handle a missing inputs
        // container.
        return null;
    }

    /**
     * Creates the input widgets for given ui template data service input elements starting with given
     * inner column at index 0.
     * 
     * @param uiTemplate
     * @param inputsContainerColumn
     * @param outputWidget
     * @param artifactManager
     * @throws Exception
     */
    private static void createInputsColumnBox(UITemplate uiTemplate, Container inputsContainerColumn,
            Widget outputWidget, IArtifactManager artifactManager) throws UITemplateException, Exception {
        // Create one column for inputs container.
        WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_column_box");
        Container columnBox = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
                inputsContainerColumn, widgetType, 0,
                UITemplateUtility
                        .getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"width\":\"100%\"}]}"),
                artifactManager);
        // Get first inner column
        Container column = (Container) columnBox.getChildren().get(0); // Always get 0 index

        // Create widgets required for data service input elements and sequentially place them inside the
        // column.
        createInputWidgets(uiTemplate, column, outputWidget, artifactManager);
    }

    /**
     * Creates the widgets sequentially one per row.
     * 
     * @param uiTemplate
     * @param columnBoxColumn
     * @param outputWidget
     * @param artifactManager
     * @throws UITemplateException
     */
    private static void createInputWidgets(UITemplate uiTemplate, Container columnBoxColumn,
            Widget outputWidget, IArtifactManager artifactManager) throws UITemplateException {
        // Get data service from output widget.
        DataService dataService = outputWidget.getDataService();
        // Every input widget is bound to the output widget's data service, so without one there
        // are no input mappings to build widgets from and the step fails here.
        if (dataService == null) {
            throw new UITemplateException(8001);
        }
        // Get data service instance input mapping rules and create appropriate widget in the column.
        List<DsiMappingRule> rules = dataService.getInputMappings();
        // Each rule is one data service input. A rule that already holds a non-empty expression is
        // skipped, so running this twice does not add a second widget for the same input.
        for (DsiMappingRule rule : rules) {
            // Get target expression and if available then input should be ignored
            if (rule.getExpression() == null || rule.getExpression().getExprStr() == null
                    || rule.getExpression().getExprStr().length() <= 0) {
                // Get the contract element for input, get its type and based on the type choose best default
                // widget and place it under the column.
                Element contractElement = DataServiceUtility.getContractElement(rule);
                if (!(contractElement instanceof AttributeElement)) {
                    continue;
                }
                AttributeElement attributeElement = (AttributeElement) contractElement;
                // TODO support only attribute for now. Need to support custom and reference
                AttributeDataType attrDataType = attributeElement.getAttributeType();
                // Handling reference options.
                DataSourceContract refDataSourceContract = attributeElement.getRefDataSourceContract();
                WidgetType widgetType = null;
                DataService refDataSourceInstance = null;
                ActionInstanceProperty aiProperty = null;
                // A reference contract gets a dropdown backed by a new data source instance. That
                // instance and its action instance property are registered on the template so the
                // dropdown's "datasourceInstance" name resolves.
                if (refDataSourceContract != null) {
                    widgetType = getDefaultInputWidgetTypeForRefDataSourceContract();

                    // Create new data source instance from contract, instance import is true && it is default
                    // one
                    refDataSourceInstance = WidgetDataServiceUtility.createDataServiceInstanceFromContract(
                            artifactManager, uiTemplate, refDataSourceContract);
                    aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(refDataSourceInstance,
                            false, true);
                    uiTemplate.getDataSources().add((DataSource) refDataSourceInstance);
                    uiTemplate.getActionInstanceProperty().add(aiProperty);
                } else {
                    // Select widget type based on attribute data type
                    widgetType = getWidgetTypeBasedOnAttributeDataType(attrDataType,
                            attributeElement.isRepeating());
                }
                // Only widget types declared databound get a widget. Otherwise the input gets no
                // widget and its rule keeps its empty expression.
                if (widgetType.getConfiguration().getDatabound() != null) {
                    // Currently match widget in UI to this input element so create this one in UI on column
                    // in new row.
                    Widget newWidget = null;
                    // Value and display fields are taken from the referenced contract's outputs:
                    // the first output is the value, and the second, if present, is the display.
                    // With a single output, such as "id", both fields are "id". With no outputs,
                    // neither property is set.
                    if (refDataSourceInstance != null) {
                        // TODO: explore column and hierarchy and column widths, for now do default.
                        // If reference option, set data source instance name and figure out display and
                        // value fields and collapse widget if possible.
                        newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                                columnBoxColumn, widgetType, -1, null);
                        newWidget.setProperty("datasourceInstance", refDataSourceInstance.getName(),
                                ValueType.STRING);
                        // get output elements, first one as value field
                        // second one if exists as display field
                        List<AttributeElement> elems = DatasourceUtil
                                .getOutputAttributeElements(refDataSourceInstance.getContract().getOutputs());
                        if (elems.size() > 0) {
                            String valueField = ((Element) elems.get(0)).getName();
                            String displayField = valueField;
                            if (elems.size() > 1) {
                                displayField = ((Element) elems.get(1)).getName();
                            }
                            newWidget.setProperty("valueField", valueField, ValueType.STRING);
                            newWidget.setProperty("displayField", displayField, ValueType.STRING);
                        }

                    } else {
                        newWidget = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiTemplate,
                                columnBoxColumn, widgetType, -1, null);
                    }
                    // Set the input parameter data service to this new widget.
                    newWidget.setDataService(dataService);

                    setDateAsDefaultStyle(newWidget);
                    ExpressionPropertiesType exprPropertiesType = widgetType.getExpressionProperties();
                    if (exprPropertiesType != null) {
                        List<ExpressionPropertyInfoType> exprProInfoTypes = exprPropertiesType
                                .getPropertyInfo();
                        if (exprProInfoTypes.size() > 0) {
                            // The rule is pointed at the new widget through its first expression
                            // property, for example "widgets.<xcpId>.value". Setting it also marks
                            // the rule as handled for later passes.
                            Expression expr = CommonFactory.eINSTANCE.createExpression();
                            expr.setExprStr(new StringBuilder("widgets.")
                                    .append(newWidget.getProperty("xcpId")).append(".")
                                    .append(exprProInfoTypes.get(0).getName()).toString());
                            rule.setExpression(expr);
                        }

                    }

                    // Set field label widget property using the details provided by data source contract
                    // element.
                    // TODO Change this hard-coded values to use widgets annotations.
                    // Special check for "fieldLabel"

                    if (UITemplateUtility.isPropertyExisting(newWidget, "fieldLabel")) {
                        Property labelProperty = newWidget.getPropertyMap().get("fieldLabel"); // $NON-NLS-1$
                        // Get the contract element and read label from element.
                        Element element = DataServiceUtility.getContractElement(rule);
                        // The label is copied only for attribute elements. Other contract element
                        // kinds leave the widget's default label unchanged.
                        if (labelProperty != null && element instanceof AttributeElement) {
                            labelProperty.setValue(element.getLabel());
                        }
                    }
                    // Special check for picklist
                    if (attrDataType instanceof PickListType) {
                        // The picklist reference is "xcp.picklist." followed by the namespace
                        // prefix of the picklist artifact and the picklist name. "store" and
                        // "valueType" both receive this reference, while "selectedPickList"
                        // receives the URN.
                        PickListType pickListType = (PickListType) attrDataType;
                        Picklist picklist = pickListType.getPickList();
                        String nsPrefix = UITemplateUtility
                                .getNSPrefix(artifactManager.getArtifact(picklist.getUrn()));
                        String picklistRef = new StringBuilder("xcp.picklist.").append(nsPrefix)
                                .append(picklist.getName()).toString();
                        if (UITemplateUtility.isPropertyExisting(newWidget, "store")) {
                            Property storeProperty = newWidget.getPropertyMap().get("store");
                            storeProperty.setValue(picklistRef);
                        }
                        if (UITemplateUtility.isPropertyExisting(newWidget, "valueType")) {
                            Property storeProperty = newWidget.getPropertyMap().get("valueType");
                            storeProperty.setValue(picklistRef);
                        }
                        if (UITemplateUtility.isPropertyExisting(newWidget, "selectedPickList")) {
                            Property storeProperty = newWidget.getPropertyMap().get("selectedPickList");
                            storeProperty.setValue(picklist.getUrn());
                        }
                    }
                    // If input widget is xcp number type then value type should be set according to the input
                    // parameter type.
                    if (("xcp_number_input".equals(widgetType.getId())
                            || "xcp_multivalue_number_input".equals(widgetType.getId()))
                            && newWidget != null) {
                        // Number widgets carry the parameter's value type literal. Only FLOAT and
                        // INTEGER set allowDecimals, and any other value type leaves the widget
                        // default.
                        if (UITemplateUtility.isPropertyExisting(newWidget, "valueType")) {
                            newWidget.setProperty("valueType", attrDataType.getValueType().getLiteral(),
                                    ValueType.STRING);
                        }
                        if (ValueType.FLOAT.equals(attrDataType.getValueType())) {
                            newWidget.setProperty("allowDecimals", "true", ValueType.BOOLEAN);
                        } else if (ValueType.INTEGER.equals(attrDataType.getValueType())) {
                            newWidget.setProperty("allowDecimals", "false", ValueType.BOOLEAN);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives widget type based on value (attribute) type and multiplicity.
     * 
     * @param attrDataType
     * @param isRepeating
     */
    private static WidgetType getWidgetTypeBasedOnAttributeDataType(AttributeDataType attrDataType,
            boolean isRepeating) {
        // Picklists are chosen by the key "picklist" rather than by their underlying value type,
        // so they get the picklist default widget.
        String vTypeStr = attrDataType.getValueType().getName();
        if (attrDataType instanceof PickListType) {
            vTypeStr = "picklist"; //$NON-NLS-1$
        }
        String widgetType = PageCreationUtility.getDefaultWidgetType(vTypeStr, isRepeating);
        return ComponentLoader.getInstance().getWidgetById(widgetType);
    }

    /**
     * Set dateStyle as "date" if it is a datefield.
     * 
     * @param newWidget
     */
    private static void setDateAsDefaultStyle(Widget newWidget) {
        if (newWidget.getPropertyMap() != null) {
            Property formatProperty = newWidget.getPropertyMap().get("format"); // $NON-NLS-1$
            // Only an object-typed "format" property holds a formatter. Every "dateStyle" entry in
            // it is forced to "date", and widgets without such a property are left untouched.
            if (formatProperty != null && formatProperty instanceof ObjectProperty) {
                ObjectProperty objProperty = (ObjectProperty) formatProperty;
                Formatter formatter = objProperty.getFormatter();
                if (formatter != null) {
                    List<Property> properties = formatter.getProperties();
                    for (Property property : properties) {
                        if ("dateStyle".equals(property.getName())) { // $NON-NLS-1$
                            property.setValue("date"); // $NON-NLS-1$
                        }
                    }
                }
            }

        }

    }

    /**
     * Creates the submit button for the given inputs container at end.
     * 
     * @param uiTemplate
     * @param inputsContainerColumn
     * @param outputWidget
     * @param artifactManager
     * @throws Exception
     */
    private static void createSubmitButtonColumnBox(UITemplate uiTemplate, Container inputsContainerColumn,
            Widget outputWidget, IArtifactManager artifactManager) throws Exception {
        // Create Column box.
        WidgetType widgetColumnType = ComponentLoader.getInstance().getWidgetById("xcp_column_box");
        // The submit row is a horizontal box aligned right, so the button sits at the right end of
        // the row below the inputs.
        Container columnBox = (Container) NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate,
                inputsContainerColumn, widgetColumnType, 1,
                UITemplateUtility
                        .getJSONObject("{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\",\"child\":[{\"xtype\":\"xcp_columnhbox\",\"orientation\":\"Horizontal\",\"width\":\"100%\",\"halign\":\"right\"}]}"),
                artifactManager);
        Container column = (Container) columnBox.getChildren().get(0); // Always get 0 index

        // Create submit/search button
        WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_button");
        // The button shares the output widget's data service, so triggering it runs the same
        // service that the inputs map into.
        Widget buttonWidget = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiTemplate, column, widgetType,
                0, UITemplateUtility.getJSONObject(PageCreationConstants.JSON_CONFIGURATION_BUTTON_SEARCH),
                artifactManager);
        // Get searching data service instance same as output widget (dsi) as this widget possible with input
        // mapping.
        DataService dataService = outputWidget.getDataService();
        // TODO: As XCP button DSI is not pointed to output one. Need to clarify.
        buttonWidget.setDataService(dataService); // Using the same dsi as output widget one.
    }

    /**
     * Get default input widget type for a reference data source element.
     */
    private static WidgetType getDefaultInputWidgetTypeForRefDataSourceContract() {
        return ComponentLoader.getInstance().getWidgetById("xcp_dropdown_list");
    }
}
