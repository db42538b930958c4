package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.ModuleType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.AbstractComponent;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the page and fragment factories, validators and widget utilities:
 * component defaults, formatters, widget ids, page look-ups and page URLs.
 */
public final class UITemplateUtility implements UITemplateConstants {

	/** Template type of a fragment that imports content. */
	public static final String FRAGMENT_TYPE_CONTENT_IMPORT = "content_import";
	/** Template type of a fragment that creates an object. */
	public static final String FRAGMENT_TYPE_CREATE = "create";

	private UITemplateUtility() {
	}

	/**
	 * Parses widget options written as JSON: objects become maps, arrays lists. Callers handle
	 * the IOException of a parse as a failed widget creation.
	 */
	public static Map<String, Object> getJSONObject(String json) throws IOException {
		try {
			// JSONException is unchecked; wrapping it in IOException makes callers handle a bad
			// string.
			return new JSONObject(json).toMap();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	public static boolean isPropertyExisting(AbstractComponent component, String propertyName) {
		// Checks only the key, so a property present with an empty value still counts as existing.
		return component.getPropertyMap().containsKey(propertyName);
	}

	/**
	 * The action held by the widget's "action" property; null (logged) when the widget has none.
	 */
	public static Action getAction(Widget widget) {
		Property property = widget.getPropertyMap().get("action");
		// instanceof is false for null too, so a missing property and a non-object property both
		// end in the log entry and null.
		if (property instanceof ObjectProperty) {
			return ((ObjectProperty) property).getAction();
		}
		ILogger.INSTANCE.error(UITemplateMessages.UITemplateUtility_No_Action_Property_In_Widget, null);
		return null;
	}

	/**
	 * Makes the action one of the given type, with the type's default property values.
	 */
	public static void setDefaultsToAction(ActionType actionType, Action action) {
		action.setComponentDefinitionId(actionType.getId());
		setDefaultProperties(action, actionType);
	}

	/**
	 * Id of the formatter component for values of the type; null for types without one.
	 */
	public static String getFormatDefId(ValueType valueType) {
		// Only these three types are formatted; STRING, BOOLEAN and the rest get null.
		if (ValueType.INTEGER.equals(valueType)) {
			return FORMATTER_ID_INTEGER;
		} else if (ValueType.FLOAT.equals(valueType)) {
			return FORMATTER_ID_FLOAT;
		} else if (ValueType.DATETIME.equals(valueType)) {
			return FORMATTER_ID_DATETIME;
		}
		return null;
	}

	/**
	 * Resets the widget's formatter to the defaults of the given formatter component; without a
	 * formatter id (a type that is not formatted) the formatter is left empty.
	 */
	public static void initDefaultFormatter(Widget widget, String formatDefId, ValueType valueType) {
		Formatter formatter = widget.getFormatter();
		// Cleared first so that properties of the previous formatter do not survive a change of
		// formatter type.
		formatter.clearFormatterProperties();
		// Set even when null, which leaves the widget with an empty formatter.
		formatter.setComponentDefinitionId(formatDefId);
		if (formatDefId != null) {
			initFormatterConfig(widget, formatter, formatDefId);
		}
	}

	public static void initFormatterConfig(Widget widget, Formatter formatter, String formatterId) {
		// Set here as well, so callers that go straight to this method still get the id.
		formatter.setComponentDefinitionId(formatterId);
		ModuleType formatterDef = ComponentLoader.getInstance().getModuleTypeById(formatterId);
		// An id the component loader does not know sets only the id, with no default properties.
		if (formatterDef != null) {
			setDefaultProperties(formatter, formatterDef);
		}
	}

	private static void setDefaultProperties(AbstractComponent component, ModuleType componentDef) {
		// A component type without a configuration has no defaults to apply.
		if (componentDef.getConfiguration() == null) {
			return;
		}
		for (PropertyInfoType propertyInfo : componentDef.getConfiguration().getPropertyInfo()) {
			ValueType type = getDataType(propertyInfo.getType());
			// Properties whose type maps to null are skipped and keep whatever value they had.
			if (type != null) {
				// A missing default becomes "" so every typed property is still written.
				String value = propertyInfo.getDefaultvalue() == null ? "" : propertyInfo.getDefaultvalue();
				component.setProperty(propertyInfo.getName(), value, type);
			}
		}
	}

	/**
	 * The value type of a component property type; null for object and undefined properties.
	 */
	public static ValueType getDataType(PropertyDataType type) {
		if (type == null) {
			return null;
		}
		// URL and EXPRESSION are kept as strings, and DOUBLE folds into FLOAT.
		switch (type) {
		case STRING:
		case URL:
		case EXPRESSION:
			return ValueType.STRING;
		case INTEGER:
			return ValueType.INTEGER;
		case FLOAT:
		case DOUBLE:
			return ValueType.FLOAT;
		case DATE:
			return ValueType.DATETIME;
		case BOOLEAN:
			return ValueType.BOOLEAN;
		default:
			return null;
		}
	}

	/**
	 * The id itself when no widget of the template has it, else the id with the first free number
	 * appended.
	 */
	public static String generateUniqueId(UITemplate uiTemplate, String id) {
		if (!uiTemplate.getWidgetMap().containsKey(id)) {
			return id;
		}
		// Suffixes start at 1 with no separator. With "button" and "button1" taken, the result is
		// "button2".
		int i = 1;
		while (uiTemplate.getWidgetMap().containsKey(id + i)) {
			i++;
		}
		return id + i;
	}

	public static int getWidgetCount(UITemplate uiTemplate, String componentId) {
		int count = 0;
		for (Widget widget : uiTemplate.getWidgetMap().values()) {
			// Called on componentId, so it must not be null; widgets without a definition id never
			// match.
			if (componentId.equals(widget.getComponentDefinitionId())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Removes the columns of the results list from it and from the template's widget map.
	 */
	public static void removeAllExistingResultsListColumns(IArtifactManager artifactManager, UITemplate uiTemplate,
			Widget resultsListWidget) {
		// The widget must be a Container; any other widget fails the cast.
		List<Widget> columns = ((Container) resultsListWidget).getChildren();
		for (Widget column : new ArrayList<Widget>(columns)) {
			// The widget map is keyed by the xcpId property, so each column is removed under that
			// value.
			uiTemplate.getWidgetMap().remove(column.getProperty("xcpId"));
		}
		// Emptied only after every map entry is gone, so no column stays in the map without its
		// list entry.
		columns.clear();
	}

	public static boolean isContentImportFragment(Fragment fragment) {
		return FRAGMENT_TYPE_CONTENT_IMPORT.equals(fragment.getTemplateType());
	}

	public static boolean isCreateFragment(Fragment fragment) {
		return FRAGMENT_TYPE_CREATE.equals(fragment.getTemplateType());
	}

	/**
	 * The artifact of the category with the given name; null when there is none.
	 */
	public static IArtifact getArtifactByCategoryAndName(IArtifactLocator locator, String categoryId, String name) {
		for (IArtifact artifact : locator.getArtifactsByCategory(categoryId)) {
			// Case-sensitive; the first artifact with the name is returned.
			if (artifact.getName().equals(name)) {
				return artifact;
			}
		}
		return null;
	}

	public static Set<IArtifact> getProjectAllPagesAsArtifacts(IArtifactLocator locator) {
		// The set drops duplicates and keeps no order, so getProjectAllPages lists pages in no
		// fixed order.
		return new HashSet<IArtifact>(locator.getArtifactsByCategory("com.emc.xcp.artifact.page"));
	}

	public static List<UITemplate> getProjectAllPages(IArtifactLocator locator) {
		List<UITemplate> pages = new ArrayList<UITemplate>();
		for (IArtifact artifact : getProjectAllPagesAsArtifacts(locator)) {
			// Artifacts whose model is not a UITemplate, null included, are skipped.
			if (artifact.getArtifactDataModel() instanceof UITemplate) {
				pages.add((UITemplate) artifact.getArtifactDataModel());
			}
		}
		return pages;
	}

	public static String getNSPrefix(IArtifact artifact) {
		return NamespaceUtils.getNSPrefix(artifact);
	}

	public static String getDataModelNSPrefix(IArtifactLocator locator, DataModel dataModel) {
		return NamespaceUtils.getNSPrefix(locator, dataModel);
	}

	/**
	 * The data model's name with its namespace prefix, e.g. "acme_loan".
	 */
	public static String getQualifiedName(IArtifactLocator locator, DataModel dataModel) {
		return NamespaceUtils.getQulifiedDataModelName(locator, dataModel);
	}

	/**
	 * The page's own URL part: "#" and its qualified name.
	 */
	public static String getURLName(IArtifactLocator locator, UITemplate uiTemplate) {
		return "#" + getQualifiedName(locator, uiTemplate);
	}

	/**
	 * The URL of the page: an instance page sits under its primary model
	 * ("#acme_loan/acme_loan_view"), any other page directly ("#acme_home").
	 */
	public static String getUITemplateURL(IArtifactLocator locator, UITemplate uiTemplate) {
		// An instance page without a primary model falls back to its plain URL.
		if (ScopeType.INSTANCE.equals(uiTemplate.getTemplateScope()) && uiTemplate.getPrimaryModel() != null) {
			// substring(1) drops the "#" of the page's own part, so only one "#" leads the URL.
			return "#" + getQualifiedName(locator, uiTemplate.getPrimaryModel()) + "/"
					+ getURLName(locator, uiTemplate).substring(1);
		}
		return getURLName(locator, uiTemplate);
	}

	/**
	 * The URL an action redirects to when it opens the page.
	 */
	public static String getUITemplateActionURL(IArtifactLocator locator, UITemplate uiTemplate) {
		// Currently the same URL as the page's own.
		return getUITemplateURL(locator, uiTemplate);
	}

	/**
	 * A selection of the page itself, as a redirect target.
	 */
	public static ContextSelection constructContextSelection(UITemplate uiTemplate) {
		ContextSelection selection = CommonFactory.eINSTANCE.createContextSelection();
		selection.setDataRef(uiTemplate);
		// Strings are immutable, so a later rename of the page does not change this name or label;
		// dataRef still points at the page.
		selection.setSelectionName(uiTemplate.getName());
		selection.setSelectionLabel(uiTemplate.getLabel());
		selection.setSelectionType(ValueType.STRING);
		return selection;
	}
}
