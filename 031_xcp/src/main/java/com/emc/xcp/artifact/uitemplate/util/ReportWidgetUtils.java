/*
 * Resets a chart or report widget's configured properties and builds a report file name from a
 * template and a widget. For any widget whose component id is not "xcp_crystal_report",
 * resetChartProperties calls clear on the value lists of the x- and y-axis array properties. It
 * then restores both axis labels from the widget definition's defaults via getPropertyDefaultVal
 * and drops each property whose name contains "_format". For the crystal report component it only
 * blanks the "crArtifact" property. Exceptions during a reset are logged and swallowed.
 * getRptFileName is independent of the reset and joins namespace, template name and the widget's
 * xcpId with underscores.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.ConfigurationType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.List;

public class ReportWidgetUtils
{
	/**
	 * Matched with contains, so a property is removed when this text appears anywhere in its name,
	 * not only at the end.
	 */
	public static final String SEP_FORMAT = "_format";

	public static final String X_AXIS_FIELDS_PROPERTY_NAME = "xAxisFields";
	public static final String Y_AXIS_FIELDS_PROPERTY_NAME = "yAxisFields";
	public static final String X_AXIS_SELECTED_FIELDS_PROPERTY_NAME = "xAxisSelectedFields";
	public static final String X_AXIS_FIELDSNAMES_PROPERTY_NAME = "xAxisFieldsNames";

	public static final String X_AXIS_SELECTED_FIELDSNAMES_PROPERTY_NAME = "xAxisSelectedFieldsNames";
	public static final String X_AXIS_FIELDS_TYPE_PROPERTY_NAME = "xAxisFieldsValueType";
	public static final String X_AXIS_ALL_LABELS_PROPERTY_NAME = "xAxisAllLabels";
	public static final String X_AXIS_SELECTED_LABELS_PROPERTY_NAME = "xAxisSelectedLabels";
	public static final String X_AXIS_LABEL_PROPERTY_NAME = "xAxisLabel";
	public static final String Y_AXIS_TYPE_LIST_PROPERTY_NAME = "yAxisTypeList";
	public static final String Y_AXIS_ALL_TYPES_PROPERTY_NAME = "yAxisAllTypes";
	public static final String Y_AXIS_SELECTED_TYPES_PROPERTY_NAME = "yAxisSelectedTypes";
	public static final String Y_AXIS_LABEL_PROPERTY_NAME = "yAxisLabel";

	public static final String Y_AXIS_FIELDS_TYPE_PROPERTY_NAME = "yAxisFieldsValueType";
	public static final String Y_AXIS_SELECTED_FIELDS_PROPERTY_NAME = "yAxisSelectedFields";
	public static final String Y_AXIS_FIELDSNAMES_PROPERTY_NAME = "yAxisFieldsNames";
	public static final String Y_AXIS_SELECTED_FIELDSNAMES_PROPERTY_NAME = "yAxisSelectedFieldsNames";
	public static final String Y_AXIS_ALL_LABELS_PROPERTY_NAME = "yAxisAllLabels";
	public static final String Y_AXIS_SELECTED_LABELS_PROPERTY_NAME = "yAxisSelectedLabels";
	public static final String DATASERVICE_NAME = "dataServiceName";

	/**
	 * Every property is looked up before the first clear. A lookup that fails, such as an absent
	 * entry or one that is not an ArrayProperty, therefore throws before anything changes. A
	 * failure after clearing has begun leaves the widget partly reset.
	 */
	public static void resetChartProperties(final Widget widget)
	{
		try
		{
			final String componentId = widget.getComponentDefinitionId();
			// A null component id throws here and is only logged by the catch below.
			if (!componentId.equals("xcp_crystal_report"))
			{
				List<String> xAxisFieldsVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_FIELDS_PROPERTY_NAME)).getValues();
				List<String> xAxisFieldNamesVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_FIELDSNAMES_PROPERTY_NAME))
						.getValues();
				List<String> xAxisSelFieldsVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_SELECTED_FIELDS_PROPERTY_NAME))
						.getValues();
				List<String> xAxisSelFieldNamesVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_SELECTED_FIELDSNAMES_PROPERTY_NAME))
						.getValues();
				List<String> xAxisFieldsTypesVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_FIELDS_TYPE_PROPERTY_NAME))
						.getValues();
				List<String> xAxisAllLabelVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_ALL_LABELS_PROPERTY_NAME)).getValues();
				List<String> xAxisSelLabelVals = ((ArrayProperty) widget.getPropertyMap().get(X_AXIS_SELECTED_LABELS_PROPERTY_NAME)).getValues();
				Property xAxisLabel = (Property) widget.getPropertyMap().get(X_AXIS_LABEL_PROPERTY_NAME);

				List<String> yAxisFieldsVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_FIELDS_PROPERTY_NAME)).getValues();
				List<String> yAxisFieldNamesVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_FIELDSNAMES_PROPERTY_NAME)).getValues();
				List<String> yAxisSelFieldsVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_SELECTED_FIELDS_PROPERTY_NAME))
						.getValues();
				List<String> yAxisSelFieldNamesVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_SELECTED_FIELDSNAMES_PROPERTY_NAME))
						.getValues();
				List<String> yAxisFieldsTypesVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_FIELDS_TYPE_PROPERTY_NAME)).getValues();
				List<String> yAxisAllLabelVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_ALL_LABELS_PROPERTY_NAME)).getValues();
				List<String> yAxisSelLabelVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_SELECTED_LABELS_PROPERTY_NAME)).getValues();
				List<String> yAxisAllTypeVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_ALL_TYPES_PROPERTY_NAME)).getValues();
				List<String> yAxisSelTypeVals = ((ArrayProperty) widget.getPropertyMap().get(Y_AXIS_SELECTED_TYPES_PROPERTY_NAME)).getValues();
				Property yAxisLabel = (Property) widget.getPropertyMap().get(Y_AXIS_LABEL_PROPERTY_NAME);

				// Clearing starts only once all nineteen x- and y-axis lookups have succeeded.
				xAxisFieldsVals.clear();
				xAxisFieldNamesVals.clear();
				xAxisSelFieldsVals.clear();
				xAxisSelFieldNamesVals.clear();
				xAxisFieldsTypesVals.clear();
				xAxisAllLabelVals.clear();
				xAxisSelLabelVals.clear();
				// Gets an empty string when the widget definition lists no property of this name.
				xAxisLabel.setValue(getPropertyDefaultVal(widget, X_AXIS_LABEL_PROPERTY_NAME));

				yAxisFieldsVals.clear();
				yAxisFieldNamesVals.clear();
				yAxisSelFieldsVals.clear();
				yAxisSelFieldNamesVals.clear();
				yAxisFieldsTypesVals.clear();
				yAxisAllLabelVals.clear();
				yAxisSelLabelVals.clear();
				yAxisAllTypeVals.clear();
				yAxisSelTypeVals.clear();
				yAxisLabel.setValue(getPropertyDefaultVal(widget, Y_AXIS_LABEL_PROPERTY_NAME));
				// Runs after the axis lists are emptied, so format settings for fields no longer
				// selected do not remain on the widget.
				removeFormatProps(widget);
			}
			else
			{
				// The crystal report component keeps its axis properties; only its report artifact
				// link is emptied.
				Property crArtifactURN = (Property) widget.getPropertyMap().get("crArtifact");
				crArtifactURN.setValue("");
			}
		}
		catch (Exception e)
		{
			// Both message and stack trace are logged, and the caller gets no sign that the reset
			// failed.
			ILogger.INSTANCE.error(e.getMessage(),e);
		}
	}
	
	private static void removeFormatProps(final Widget widget)
	{
		// Iterating a copy keeps removeProperty from altering the list being looped over.
		List<Property> properties = new ArrayList<>(widget.getProperties());
		for(Property prop:properties)
		{
			// Null entries and entries without a name are skipped rather than removed.
			if(prop != null)
			{
				String propName = prop.getName();
				if(propName != null){
					if(propName.contains(SEP_FORMAT))
					{
						widget.removeProperty(propName);
					}
				}
			}
		}
	}

	/**
	 * Fetches the widget definition for the widget's component id from the ComponentLoader
	 * singleton and scans its property info for the first entry whose name matches exactly. It
	 * returns "" when the definition has no configuration or no entry matches. The definition
	 * returned by getWidgetById is used without a null check.
	 */
	public static String getPropertyDefaultVal(final Widget widget, final String propertyName)
	{
		String widgetId = widget.getComponentDefinitionId();
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widgetId);
		String propDefaultValue = "";
		ConfigurationType configuration = widgetType.getConfiguration();
		if (configuration != null)
		{
			List<PropertyInfoType> propertyInfos = configuration.getPropertyInfo();
			for (PropertyInfoType property : propertyInfos)
			{
				String name = property.getName();
				// Case-sensitive comparison; the break means the first matching entry wins over
				// any later duplicate.
				if (name.equals(propertyName))
				{
					propDefaultValue = property.getDefaultvalue();
					break;
				}
			}
		}
		return propDefaultValue;

	}

	/**
	 * For example, namespace "ns", template name "orders" and xcpId "chart1" give
	 * "ns_orders_chart1".
	 */
	public static String getRptFileName(final UITemplate uiTemplate, final Widget widget)
	{
		StringBuffer currentRptFileName = new StringBuffer();
		currentRptFileName.append(UrnUtils.getNamespace(uiTemplate.getUrn())).append("_").append(uiTemplate.getName()).append("_")
				.append(widget.getProperty("xcpId"));
		return currentRptFileName.toString();
	}
}
