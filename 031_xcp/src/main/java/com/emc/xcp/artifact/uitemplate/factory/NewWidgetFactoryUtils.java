package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.ConfigurationType;
import com.emc.documentum.ui.model.schema.PropertyDataType;
import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.WidgetContainerType;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.uitemplate.factory.postcreation.PostWidgetCreationHandlerFactory;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.component.util.ComponentUtility;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.Widget;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Static helpers that build widgets from component definitions and attach them to a template. The
 * UITemplateConstants values are inherited through the interface.
 */
public final class NewWidgetFactoryUtils implements UITemplateConstants {

	/**
	 * Creates a new widget for the specified widget type with no data object
	 * against which to define the widget, appended to the given parent.
	 * 
	 * @param widgetType
	 *            - defines the new widget to be created
	 * @param parentContainer
	 *            - the new widget's parent
	 * @return the newly created widget
	 */
	public static Widget createNewWidget(final IArtifactManager artifactManager, final UITemplate uiTemplate,
			Container parentContainer, WidgetType widgetType) {
		// An index of -1 makes postInsert append the widget after the parent's existing children.
		return createNewWidget(artifactManager, uiTemplate, parentContainer, widgetType, -1, null);
	}

	public static Widget createNewWidget(final IArtifactManager artifactManager, final UITemplate uiTemplate,
			Container parent, WidgetType widgetType, int index) {
		return createNewWidget(artifactManager, uiTemplate, parent, widgetType, index, null);
	}

	/**
	 * Creates a new widget for the specified widgetType with the options and
	 * parent parameters given, without data object used to define the widget.
	 * 
	 * The parent, existing in the template, is the one to parent the new widget.
	 * The options parameter is a String based map of property names (according
	 * to the widgets's Configuration element in the component definition) and
	 * the initial value to be set against each property for the new widget.
	 * Without options, default children are created for some container types.
	 * 
	 * @param widgetType
	 *            - defines the new widget to be created
	 * @param parent
	 *            - the new widget's parent
	 * @param options
	 *            - initial property values and child widget definitions
	 * @return the newly created widget
	 */
	public static Widget createNewWidgetWithOptions(final UITemplate uiTemplate, Container parent,
			WidgetType widgetType, int index, Map<String, Object> options, final IArtifactManager artifactManager) {
		Widget widget = createNewWidget(artifactManager, uiTemplate, parent, widgetType, index);
		if (options != null) {
			// The "child" list takes precedence over "numberOfChild". The count is only used when
			// no explicit child list is given, and both apply only to container widget types.
			if (options.containsKey("numberOfChild") && (Object) widgetType instanceof WidgetContainerType
					&& !options.containsKey("child")) {
				createChildWidgetsByDefaultDefintion(artifactManager, uiTemplate, (Container) widget, options);
			} else if (options.containsKey("child") && (Object) widgetType instanceof WidgetContainerType) {
				createChildWidgetsBySpecifics(artifactManager, uiTemplate, (Container) widget, options);
			}
			// Options are applied as property values only after any children exist. An options map
			// therefore never triggers the default children from createDefaultChild.
			initiateAction(widget, widgetType, options);
		} else {
			createDefaultChild(artifactManager, uiTemplate, widget);
		}
		return widget;
	}

	private static void createChildWidgetsBySpecifics(final IArtifactManager artifactManager,
			final UITemplate uiTemplate, Container widget, Map<String, Object> options) {
		// Each entry maps property names to string values. "xtype" is optional; without it, the
		// first type the parent's containment allows is used.
		List<Map<String, Object>> children = (List<Map<String, Object>>) options.get("child");
		int childIndex = 0;
		for (Map<String, Object> childOptions : children) {
			String xtype = "";
			if (childOptions.containsKey("xtype")) {
				xtype = (String) childOptions.get("xtype");
			} else {
				Collection<String> containment = ComponentLoader.getInstance()
						.getWidgetContainment(widget.getComponentDefinitionId());
				if (containment != null && containment.size() > 0) {
					xtype = containment.iterator().next();
				}
			}

			WidgetType childWidgetType = ComponentLoader.getInstance().getWidgetById(xtype);
			// An unknown xtype is skipped without advancing childIndex, so the children that are
			// created keep contiguous positions 0, 1, 2 and so on.
			if (childWidgetType != null) {
				Widget childWidget = createNewWidget(artifactManager, uiTemplate, widget, childWidgetType, childIndex);
				ConfigurationType config = childWidgetType.getConfiguration();

				for (PropertyInfoType propertyInfo : config.getPropertyInfo()) {
					String proName = propertyInfo.getName();
					if (childOptions.containsKey(proName)) {
						// Option values are cast to String, so any other value type throws a
						// ClassCastException. A null value is stored as null rather than trimmed.
						String value = (String) childOptions.get(proName);
						if (value != null) {
							value = value.trim();
						}
						childWidget.setProperty(proName, value, UITemplateUtility.getDataType(propertyInfo.getType()));
					}
				}
				childIndex++;
			}
		}
	}

	private static void createChildWidgetsByDefaultDefintion(final IArtifactManager artifactManager,
			final UITemplate uiTemplate, Container parent, Map<String, Object> options) {
		// The count arrives as a string. A non-numeric value throws NumberFormatException, and
		// zero or a negative count creates no children.
		int numberOfChild = Integer.parseInt((String) options.get("numberOfChild"));
		if (numberOfChild > 0) {
			List<String> containment = ComponentLoader.getInstance()
					.getWidgetContainment(parent.getComponentDefinitionId());
			if (containment != null && containment.size() > 0) {
				String defaultChildWidgetType = containment.iterator().next();
				if (defaultChildWidgetType != null && defaultChildWidgetType.length() > 0) {
					WidgetType childWidgetType = ComponentLoader.getInstance()
							.getWidgetById(defaultChildWidgetType);
					if (childWidgetType != null) {
						// Children get indexes 0..n-1 in order, so each one is inserted after the
						// previous one.
						for (int i = 0; i < numberOfChild; i++) {
							createNewWidget(artifactManager, uiTemplate, parent, childWidgetType, i);
						}
						return;
					}
				}
			}
		}
	}

	/**
	 * Creates a new widget in the specified template for the given DUI
	 * WidgetType, with an optional designer value model object defining the
	 * widget.
	 * 
	 * On return the caller should consider saving the template, as changes have
	 * been made.
	 * 
	 * @param uiTemplate
	 *            - the template onto which the new widget will be located
	 * @param widgetType
	 *            - the DUI component defining the widget
	 * @param data
	 *            - an optional designer value model object (e.g. an Attribute)
	 *            to define the widget
	 * @return the new widget
	 */
	public static Widget createNewWidget(final IArtifactManager artifactManager, final UITemplate uiTemplate,
			Container parentContainer, WidgetType widgetType, int index, ContextSelection data) {
		return createNewWidget(artifactManager, uiTemplate, parentContainer, widgetType, index, data, null);
	}

	/**
	 * Creates a new widget in the specified template for the given DUI
	 * WidgetType, with an optional designer value model object defining the
	 * widget and a logical name for the expression context.
	 * 
	 * The expression context name is used if a {@link Property} of type
	 * EXPRESSION is defined for the widget.
	 * 
	 * On return the caller should consider saving the template, as changes have
	 * been made.
	 * 
	 * @param uiTemplate
	 *            - the template onto which the new widget will be located
	 * @param widgetType
	 *            - the DUI component defining the widget
	 * @param data
	 *            - an optional designer value model object (e.g. an Attribute)
	 *            to define the widget
	 * @param expressionContextName
	 *            - optional name to give to the expression context (if null,
	 *            the context selection's string form is used)
	 * @return the new widget
	 */
	public static Widget createNewWidget(final IArtifactManager artifactManager, final UITemplate uiTemplate,
			Container parentContainer, WidgetType widgetType, int index, ContextSelection data,
			String expressionContextName) {
		checkWidget(uiTemplate, parentContainer, widgetType);

		String componentId = widgetType.getId();
		Widget widget;
		// Fragment ids are tested before the container check, so these two ids always get a
		// fragment widget whatever their WidgetType class is.
		if (componentId.equals("xcp_fragment") || componentId.equals("xcp_import_fragment")) {
			widget = UITemplateFactory.eINSTANCE.createFragmentWidget();
		} else if ((Object) widgetType instanceof WidgetContainerType) {
			widget = UITemplateFactory.eINSTANCE.createContainer();
		} else {
			widget = UITemplateFactory.eINSTANCE.createWidget();
		}
		widget.setComponentDefinitionId(componentId);

		// Collect the configured properties, including the databound one.
		List<PropertyInfoType> properties = widgetType.getConfiguration().getPropertyInfo();
		// This adds to the configuration's own property list. The contains check keeps repeated
		// widget creation from adding the databound entry twice.
		if (widgetType.getConfiguration().getDatabound() != null
				&& widgetType.getConfiguration().getDatabound().getName() != null) {
			// add databound to said list
			if (!properties.contains(widgetType.getConfiguration().getDatabound())) {
				properties.add(widgetType.getConfiguration().getDatabound());
			}
		}

		boolean needUpdateLabel = false;
		for (PropertyInfoType property : properties) {
			// determine default value for the property
			String defaultValue = "";
			if (property.getDefaultvalue() != null) {
				// use the default value specified in the component definition
				defaultValue = property.getDefaultvalue();
			}
			if ("valueType".equals(property.getName()) && "DATE".equals(defaultValue)) {
				// Look for the "DATE" default value and change it to "DATETIME"
				// which is the correct value valueType property value
				defaultValue = "DATETIME";
			}

			// The databound property and URL properties are initialised from
			// the data.
			if (property == widgetType.getConfiguration().getDatabound()
					|| PropertyDataType.URL.equals(property.getType())) {
				if (data != null) {
					defaultValue = ContextSelectionUtils.getName(data);
				}
				// For expression properties, the context name is prefixed. For example, context
				// "ctx" and name "age" give "ctx.age".
				if (PropertyDataType.EXPRESSION.equals(property.getType()) && data != null) {
					if (expressionContextName != null) {
						defaultValue = new StringBuilder(expressionContextName).append(".")
								.append(ContextSelectionUtils.getName(data)).toString();
					} else {
						defaultValue = ContextSelectionUtils.getContextSelectionAsString(data);
					}
				}
				setDataBoundProperty(artifactManager, widget, property.getName(), defaultValue, data);
				needUpdateLabel = true;
			} else {
				// Data-derived defaults apply only when data is given and the property declares a
				// type. Otherwise the component definition's default is kept.
				if (property.getType() != null && null != data) {
					if (componentId.equals("xcp_value_display")) {
						boolean isRepeating = false;
						if (data != null) {
							if (data.getDataRef() instanceof Attribute) {
								isRepeating = ((Attribute) data.getDataRef()).isRepeating();
							}
						}
						needUpdateLabel = true;
						if (property.getName().equals("isRepeating") && isRepeating) {
							defaultValue = "true";
						} else if (property.getName().equals("repeatingAttributeFormat")) {
							initDefaultRepeatingFormatter(widget, ContextSelectionUtils.getType(data));
						} else if (property.getName().equals("hidden")) {
							// use the component definition's default for hidden
							String propDefValue = property.getDefaultvalue();
							defaultValue = (propDefValue == null) ? "" : propDefValue;
						} else if (property.getType().equals(PropertyDataType.EXPRESSION)) {
							if (expressionContextName != null) {
								defaultValue = new StringBuilder(expressionContextName).append(".")
										.append(ContextSelectionUtils.getName(data)).toString();
							} else {
								defaultValue = ContextSelectionUtils.getContextSelectionAsString(data);
							}
							ValueType valueType = ContextSelectionUtils.getType(data);
							UITemplateUtility.initDefaultFormatter(widget, UITemplateUtility.getFormatDefId(valueType),
									valueType);
						}
					}

					// Derive the valueType property from the data object that
					// the user is linking to the component.
					if (property.getName().equals("valueType")) {
						defaultValue = initDataTypeValue(artifactManager, data);
					}
				}

				// These components always get a repeating formatter with no value type, even when
				// data was supplied.
				if ((componentId.equals("xcp_results_list_column")
						|| componentId.equals("xcp_results_list_page_link_column")
						|| componentId.equals("xcp_value_display"))
						&& property.getName().equals("repeatingAttributeFormat")) {
					initDefaultRepeatingFormatter(widget, null);
				}

				setNonDataBoundProperty(widget, property, defaultValue);
			}
		}

		// If the widget is a date time input widget without a formatter, set
		// the default date time format properties.
		if (componentId.equals("xcp_date_time_input") || componentId.equals("xcp_multivalue_date_input")) {
			// The formatter is expected to exist here. Only its missing definition id triggers the
			// DATETIME default.
			if (widget.getFormatter().getComponentDefinitionId() == null) {
				UITemplateUtility.initDefaultFormatter(widget, UITemplateUtility.getFormatDefId(ValueType.DATETIME),
						ValueType.DATETIME);
			}
		}

		if (needUpdateLabel) {
			updateDefaultLabel(data, widget);
		}

		// Now ensure the widget is named uniquely in its context.
		// If the data object is an AttributeElement or an Attribute, generate
		// the xcpId property value from it, suffixing it to make it unique.
		// Otherwise generate it from the widget type id.
		String id = generateWidgetXCPId(uiTemplate, widgetType, data);
		widget.setProperty("xcpId", id, null);
		// keep the template's widget map up to date
		uiTemplate.getWidgetMap().put(id, widget);
		postInsert(parentContainer, widget, index);

		// Post-creation handlers run only once the widget has its id and sits in its parent.
		PostWidgetCreationHandlerFactory.INSTANCE.handlePostCreation(artifactManager, uiTemplate, widget);
		return widget;
	}

	// add an existing widget directly, keep everything as it is except xcpId
	public static void addExistingWidget(Widget widget, final IArtifactManager artifactManager,
			final UITemplate uiTemplate, Container parentContainer, int index, ContextSelection data) {
		String widgetTypeId = widget.getComponentDefinitionId();
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widgetTypeId);

		// The page type and scope check only logs a warning. Widgets are added even when they do
		// not match.
		checkWidget(uiTemplate, parentContainer, widgetType);
		resetWidgetXcpId(uiTemplate, widget, data);
		postInsert(parentContainer, widget, index);

		PostWidgetCreationHandlerFactory.INSTANCE.handlePostCreation(artifactManager, uiTemplate, widget);
	}

	private static void resetWidgetXcpId(final UITemplate uiTemplate, Widget widget, ContextSelection data) {
		String widgetTypeId = widget.getComponentDefinitionId();
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widgetTypeId);
		String id = generateWidgetXCPId(uiTemplate, widgetType, data);
		widget.setProperty("xcpId", id, null);
		uiTemplate.getWidgetMap().put(id, widget);

		if (widget instanceof Container) {
			for (Widget child : ((Container) widget).getChildren()) {
				// Every descendant gets a fresh id derived from the same data. Each call goes
				// through generateUniqueId, so siblings still differ.
				resetWidgetXcpId(uiTemplate, child, data);
			}
		}
	}

	private static void initDefaultRepeatingFormatter(Widget widget, ValueType valueType) {

		Formatter formatter = widget.getRepeatingFormatter();
		// Existing formatter properties are cleared before reinitialising so that stale entries do
		// not survive.
		if (formatter != null && formatter.getProperties().size() > 0) {
			formatter.clearFormatterProperties();
		}

		UITemplateUtility.initFormatterConfig(widget, formatter, "xcp_repeating_attribute_formatter");
	}

	private static void checkWidget(UITemplate uiTemplate, Container parentContainer, WidgetType widgetType) {
		if (!ComponentUtility.doesWidgetMatchPageTypeAndScope(widgetType.getId(), uiTemplate.getTemplateType(),
				uiTemplate.getTemplateScope().name())) {
			ILogger.INSTANCE.warn(new StringBuilder("The widget type ").append(widgetType.getId())
					.append(" is not appliable for page type ").append(uiTemplate.getTemplateType())
					.append(" and scope ").append(uiTemplate.getTemplateScope().name()).toString());
		}
	}

	/**
	 * Determines the valueType property value from the data object that the
	 * user is linking to the component. Picklist attributes yield a reference
	 * to the picklist store.
	 * 
	 * @param locator
	 * @param data
	 * @return
	 */
	private static String initDataTypeValue(final IArtifactLocator locator, ContextSelection data) {
		// A picklist reference is the namespace prefix and picklist name joined without a
		// separator after "xcp.picklist.".
		String defaultValue = ContextSelectionUtils.getType(data).getName();
		if (data.getDataRef() instanceof Attribute) {
			Attribute attr = (Attribute) data.getDataRef();
			if (attr.getType() instanceof PickListType) {
				PickListType pickListType = (PickListType) attr.getType();
				Picklist picklist = pickListType.getPickList();
				String nsPrefix = NamespaceUtils.getNSPrefix(locator.getArtifact(picklist.getUrn()));
				defaultValue = new StringBuilder("xcp.picklist.").append(nsPrefix).append(picklist.getName()).toString();
			}
		}
		return defaultValue;
	}

	private static void updateDefaultLabel(ContextSelection data, Widget widget) {
		// The label is set only for widgets that declare fieldLabel. Otherwise the data is
		// ignored.
		if (UITemplateUtility.isPropertyExisting(widget, "fieldLabel")) {
			Property labelProperty = widget.getPropertyMap().get("fieldLabel");

			if (labelProperty != null && data != null
					&& (data.getDataRef() instanceof AttributeElement || data.getDataRef() instanceof Attribute
							|| data.getDataRef() instanceof DsiMappingRule || data.getDataRef() instanceof Element)) {
				String attrLabel = null;
				// Data service mapping rules take their label from the contract element they map
				// to.
				if (data.getDataRef() instanceof DsiMappingRule) {
					attrLabel = DataServiceUtility.getContractElement((DsiMappingRule) data.getDataRef()).getLabel();
				} else if (data.getDataRef() instanceof Attribute) {
					attrLabel = ((Attribute) data.getDataRef()).getLabel();
				} else if (data.getDataRef() instanceof AttributeElement) {
					attrLabel = ((AttributeElement) data.getDataRef()).getLabel();
				} else if (data.getDataRef() instanceof Element) {
					Element element = (Element) data.getDataRef();
					// An Element without a label falls back to its name.
					attrLabel = element.getLabel() == null ? element.getName() : element.getLabel();
				}
				labelProperty.setValue(attrLabel);
			} else if (data != null && data.getSelectionLabel() != null) {
				// fall back to the selection label
				labelProperty.setValue(data.getSelectionLabel());
			}
		}
	}

	private static String generateWidgetXCPId(final UITemplate uiTemplate, WidgetType widgetType,
			ContextSelection data) {
		String id = "";
		// Ids from Attribute and AttributeElement data use their names made unique. All other data
		// falls back to the widget type.
		if (data != null && data.getDataRef() instanceof Attribute) {
			id = ((Attribute) data.getDataRef()).getName();
			id = UITemplateUtility.generateUniqueId(uiTemplate, id);
		} else if (data != null && data.getDataRef() instanceof AttributeElement) {
			id = ((AttributeElement) data.getDataRef()).getName();
			id = UITemplateUtility.generateUniqueId(uiTemplate, id);
		} else {
			id = generateSafeIdBaseOnWidgetType(uiTemplate, widgetType);
		}
		return id;
	}

	// will use xtype as prefix removing prefix xcp_
	public static String generateSafeIdBaseOnWidgetType(final UITemplate uiTemplate, WidgetType widgetType) {
		// Every "xcp_" occurrence is removed, not only the prefix. For example, "xcp_text_input"
		// becomes "text_input".
		String idPrefix = widgetType.getXtype().replaceAll("xcp_", "");
		return UITemplateUtility.generateUniqueId(uiTemplate, idPrefix);
	}

	static void initiateAction(Widget widget, WidgetType widgetType, Map<String, Object> options) {
		Property property = widget.getPropertyMap().get("action");
		Action action = null;
		if (property != null && property instanceof ObjectProperty) {
			action = ((ObjectProperty) property).getAction();
		}
		ConfigurationType config = widgetType.getConfiguration();

		// Option values overwrite the defaults set at creation. Only names declared in the
		// configuration are read.
		for (PropertyInfoType propertyInfo : config.getPropertyInfo()) {
			String proName = propertyInfo.getName();
			if (options.containsKey(proName)) {
				widget.setProperty(proName, (String) options.get(proName),
						UITemplateUtility.getDataType(propertyInfo.getType()));
			}
		}

		if (action != null) {
			if (options.containsKey("actionType")) {
				// toString accepts any option type for the action id.
				String actionId = options.get("actionType").toString();
				ActionType actionType = ComponentLoader.getInstance().getActionById(actionId);
				UITemplateUtility.setDefaultsToAction(actionType, action);
			} else {
				ILogger.INSTANCE.error(UITemplateMessages.UITemplateUtility_Action_has_no_type, null);
			}
		}
	}

	public static void postInsert(Container parentContainer, Widget itemToInsert, int insertIndex) {
		itemToInsert.setParent(parentContainer);
		List<Widget> children = parentContainer.getChildren();

		// -1, an empty child list or an index equal to the size all append. An index beyond these
		// bounds inserts nothing, although the parent reference is already set.
		if (children.size() == 0 || insertIndex == -1 || insertIndex == children.size()) {
			children.add(itemToInsert);
		} else if (insertIndex >= 0 && insertIndex < children.size()) {
			children.add(insertIndex, itemToInsert);
		}
	}

	public static DataboundProperty setDataBoundProperty(final IArtifactManager artifactManager, Widget widget,
			String name, String value, ContextSelection data) {
		DataboundProperty property = null;

		ValueType dataType;
		if (data != null) {
			dataType = ContextSelectionUtils.getType(data);
		} else {
			// Without data, databound properties default to strings.
			dataType = ValueType.STRING;
		}

		// Now update or create the data bound property
		Map<String, Property> propertyMap = widget.getPropertyMap().map();
		// An existing property only gets its value replaced. Its type stays unchanged and the
		// method returns null.
		if (propertyMap.containsKey(name)) {
			Property theProperty = propertyMap.get(name);
			theProperty.setValue(value);
		} else {
			property = UITemplateFactory.eINSTANCE.createDataboundProperty();
			property.setName(name);
			property.setValue(value);
			property.setType(dataType);
			widget.getProperties().add(property);
			propertyMap.put(name, property);
		}

		// If the component has a format property, initialise the default
		// formatter for a newly created databound property.
		if (UITemplateUtility.isPropertyExisting(widget, "format")) {
			// A default formatter is set only for a property created by this call.
			if (property != null) {
				if (dataType != null) {
					UITemplateUtility.initDefaultFormatter(widget, UITemplateUtility.getFormatDefId(dataType), dataType);
				}
			}
		}

		if (UITemplateUtility.isPropertyExisting(widget, "allowDecimals") && data != null) {
			Property allowDecimalsProperty = widget.getPropertyMap().get("allowDecimals");
			// Types other than INTEGER and FLOAT leave allowDecimals untouched.
			if (dataType.equals(ValueType.INTEGER)) {
				allowDecimalsProperty.setValue("false");
			} else if (dataType.equals(ValueType.FLOAT)) {
				allowDecimalsProperty.setValue("true");
			}
		}

		// If the component is a number input component, keep its valueType
		// property in line with the data type.
		WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widget.getComponentDefinitionId());
		if ("xcp_number_input".equals(widgetType.getId())) {
			if (UITemplateUtility.isPropertyExisting(widget, "valueType")) {
				// Without data, the valueType becomes the STRING literal.
				widget.setProperty("valueType", dataType.getLiteral(), ValueType.STRING);
			}
		}

		if (data != null && UITemplateUtility.isPropertyExisting(widget, "store")) {
			// only change store property value for picklist data
			Object model = data.getDataRef();
			AttributeDataType attrDataType = null;
			if (model instanceof Attribute) {
				Attribute attr = (Attribute) model;
				attrDataType = attr.getType();
			} else if (model instanceof AttributeElement) {
				AttributeElement attrElement = (AttributeElement) model;
				attrDataType = attrElement.getAttributeType();
			}

			// The store is rewritten only for picklist-typed attributes. Other types keep the
			// component default.
			if (attrDataType != null && attrDataType instanceof PickListType) {
				PickListType pickListType = (PickListType) attrDataType;
				Picklist picklist = pickListType.getPickList();
				Property storeProperty = widget.getPropertyMap().get("store");

				String picklistName = picklist.getName();

				String nsPrefix = UITemplateUtility.getNSPrefix(artifactManager.getArtifact(picklist.getUrn()));
				String picklistRef = new StringBuilder("xcp.picklist.").append(nsPrefix).append(picklistName).toString();
				storeProperty.setValue(picklistRef);

				// dropdown lists also keep track of the selected picklist
				String componentDefID = widget.getComponentDefinitionId();
				if ("xcp_dropdown_list".equals(componentDefID) || "xcp_dropdown_list_multi".equals(componentDefID)) {
					widget.setProperty("selectedPickList", picklist.getUrn(), ValueType.STRING);
				}
			}
		}

		return property;
	}

	private static void setNonDataBoundProperty(Widget widget, PropertyInfoType property, String defaultValue) {
		String propertyName = property.getName();
		// The action property always gets a new empty Action. The default value is ignored here.
		if ("action".equals(propertyName)) {
			ObjectProperty objectProperty = UITemplateFactory.eINSTANCE.createObjectProperty();
			Action action = UITemplateFactory.eINSTANCE.createAction();
			objectProperty.setAction(action);
			widget.getProperties().add(objectProperty);
			widget.getPropertyMap().put("action", objectProperty);
		} else {
			PropertyDataType pDatatype = property.getType();
			// Object properties other than action are not created at all.
			if (PropertyDataType.OBJECT.equals(pDatatype)) {
				return;
			}

			ValueType dataType = UITemplateUtility.getDataType(pDatatype);
			if (dataType == null) {
				dataType = ValueType.STRING;
			}

			// isArray returns a Boolean, so null is treated as false.
			if (property.isArray() != null && property.isArray()) {
				// Create an array property
				ArrayProperty arrayProperty = UITemplateFactory.eINSTANCE.createArrayProperty();
				arrayProperty.setType(dataType);
				if (defaultValue != null && defaultValue.length() > 0) {
					try {
						// For example, the default ["a","b"] yields two values. Invalid JSON is
						// logged and leaves the array empty, and the array property is still
						// added.
						JSONArray jsonArray = new JSONArray(defaultValue);
						for (int i = 0; i < jsonArray.length(); i++) {
							arrayProperty.getValues().add(jsonArray.getString(i));
						}
					} catch (JSONException e) {
						ILogger.INSTANCE.error("Failed to create JSON array from default value.", e);
					}
				}

				widget.getProperties().add(arrayProperty);
				widget.getPropertyMap().put(propertyName, arrayProperty);
			} else {
				widget.setProperty(propertyName, defaultValue, dataType);
			}
		}
	}

	private static void createDefaultChild(final IArtifactManager artifactManager, final UITemplate uiTemplate,
			Widget widget) {

		if (widget == null) {
			return;
		}

		if ("xcp_results_list".equals(widget.getComponentDefinitionId())) {
			WidgetType childWidgetType;
			Widget childWidget = null;
			// Results lists get three columns. Only the last one has its width reset to empty.
			for (int i = 1; i <= 3; i++) {
				childWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_results_list_column");
				childWidget = createNewWidget(artifactManager, uiTemplate, (Container) widget, childWidgetType, -1);
			}
			if (childWidget != null) {
				childWidget.setProperty("width", "", ValueType.INTEGER);
			}
		} else if ("xcp_navigation_menu".equals(widget.getComponentDefinitionId())) {
			WidgetType childWidgetType;
			for (int i = 1; i <= 3; i++) {
				childWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_nav_button");

				Map<String, Object> options = new HashMap<String, Object>(1);
				options.put("text", MessageFormat.format(UITemplateMessages.PageCreationUtility_Menu_Item_TEXT, i));

				createNewWidgetWithOptions(uiTemplate, (Container) widget, childWidgetType, -1, options,
						artifactManager);
			}
		} else if ("xcp_tab_group".equals(widget.getComponentDefinitionId())) {
			WidgetType childWidgetType;
			for (int i = 1; i <= 3; i++) {
				childWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_tab");

				Map<String, Object> options = new HashMap<String, Object>(1);
				options.put("title", MessageFormat.format(UITemplateMessages.PageCreationUtility_TAB_TITLE, i));

				createNewWidgetWithOptions(uiTemplate, (Container) widget, childWidgetType, -1, options,
						artifactManager);
			}
		} else if ("xcp_column_box".equals(widget.getComponentDefinitionId())) {
			WidgetType childWidgetType;
			// Column boxes get two vertical boxes, appended in order.
			for (int i = 1; i <= 2; i++) {
				childWidgetType = ComponentLoader.getInstance().getWidgetById("xcp_columnvbox");
				createNewWidget(artifactManager, uiTemplate, (Container) widget, childWidgetType, -1);
			}
		}
	}

}
