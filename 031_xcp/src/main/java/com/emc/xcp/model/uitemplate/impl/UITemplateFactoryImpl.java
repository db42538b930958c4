/*
 * Builds instances of the UI template model classes and converts the ScopeType data type to and
 * from strings. init returns the factory already registered in the global package registry under
 * this model's namespace URI, or a new one when none is registered or the lookup throws. create
 * dispatches on an EClass's classifier ID to one typed create method per class, and each of these
 * constructs the matching implementation object. createFromString and convertToString dispatch the
 * same way for data types, and ScopeType is the only data type they handle.
 */
package com.emc.xcp.model.uitemplate.impl;

import com.emc.xcp.model.uitemplate.Action;
import com.emc.xcp.model.uitemplate.ArrayProperty;
import com.emc.xcp.model.uitemplate.CompositeFragmentAttribute;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.EForm;
import com.emc.xcp.model.uitemplate.Formatter;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.FragmentAttribute;
import com.emc.xcp.model.uitemplate.FragmentIdExpression;
import com.emc.xcp.model.uitemplate.FragmentInputMapping;
import com.emc.xcp.model.uitemplate.FragmentWidget;
import com.emc.xcp.model.uitemplate.ObjectProperty;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.PublishedEventValue;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.SessionVariableData;
import com.emc.xcp.model.uitemplate.UITemplateFactory;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class UITemplateFactoryImpl extends EFactoryImpl implements UITemplateFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static UITemplateFactory init() {
        // Looking in the registry first lets callers share the factory already bound to the
        // registered package instead of creating a second one.
        try {
            UITemplateFactory theUITemplateFactory = (UITemplateFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.emc.com/xcp2/2010/uitemplate"); 
            if (theUITemplateFactory != null) {
                return theUITemplateFactory;
            }
        }
        catch (Exception exception) {
            // A failed lookup is logged rather than thrown, so init still returns a usable
            // factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered or the lookup failed. This new instance is not put
        // into the registry here.
        return new UITemplateFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public UITemplateFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // A class whose classifier ID has no case falls to default and throws
        // IllegalArgumentException with the class name.
        switch (eClass.getClassifierID()) {
            case UITemplatePackage.PAGE: return createPage();
            case UITemplatePackage.E_FORM: return createEForm();
            case UITemplatePackage.FRAGMENT: return createFragment();
            case UITemplatePackage.WIDGET: return createWidget();
            case UITemplatePackage.FORMATTER: return createFormatter();
            case UITemplatePackage.ACTION: return createAction();
            case UITemplatePackage.FRAGMENT_WIDGET: return createFragmentWidget();
            case UITemplatePackage.CONTAINER: return createContainer();
            // The map-entry creators are typed as Map.Entry, so their results are cast to EObject.
            // The entry implementations must therefore also be model objects, or this cast throws.
            case UITemplatePackage.WIDGET_MAP_ENTRY: return (EObject)createWidgetMapEntry();
            case UITemplatePackage.PROPERTY: return createProperty();
            case UITemplatePackage.DATABOUND_PROPERTY: return createDataboundProperty();
            case UITemplatePackage.OBJECT_PROPERTY: return createObjectProperty();
            case UITemplatePackage.ARRAY_PROPERTY: return createArrayProperty();
            case UITemplatePackage.PROPERTY_MAP_ENTRY: return (EObject)createPropertyMapEntry();
            case UITemplatePackage.FRAGMENT_ATTRIBUTE: return createFragmentAttribute();
            case UITemplatePackage.PUBLISH_EVENT: return createPublishEvent();
            case UITemplatePackage.PUBLISHED_EVENT_VALUE: return createPublishedEventValue();
            case UITemplatePackage.SESSION_VARIABLE_DATA: return createSessionVariableData();
            case UITemplatePackage.FRAGMENT_INPUT_MAPPING: return createFragmentInputMapping();
            case UITemplatePackage.FRAGMENT_ID_EXPRESSION: return createFragmentIdExpression();
            case UITemplatePackage.COMPOSITE_FRAGMENT_ATTRIBUTE: return createCompositeFragmentAttribute();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // ScopeType is the only data type converted here; any other data type ID throws
        // IllegalArgumentException.
        switch (eDataType.getClassifierID()) {
            // ScopeType
            case UITemplatePackage.SCOPE_TYPE:
                return createScopeTypeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Mirrors createFromString, so a value written here can be read back only if ScopeType.get
        // accepts its toString text.
        switch (eDataType.getClassifierID()) {
            // ScopeType
            case UITemplatePackage.SCOPE_TYPE:
                return convertScopeTypeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Page createPage() {
        // Each typed create method returns a new object with no container and no resource; the
        // caller must add it to a model.
        PageImpl page = new PageImpl();
        return page;
    }

    @Override
    public EForm createEForm() {
        EFormImpl eForm = new EFormImpl();
        return eForm;
    }

    @Override
    public Fragment createFragment() {
        FragmentImpl fragment = new FragmentImpl();
        return fragment;
    }

    @Override
    public Widget createWidget() {
        WidgetImpl widget = new WidgetImpl();
        return widget;
    }

    @Override
    public com.emc.xcp.model.uitemplate.Container createContainer() {
        ContainerImpl container = new ContainerImpl();
        return container;
    }

    @Override
    public Formatter createFormatter() {
        FormatterImpl formatter = new FormatterImpl();
        return formatter;
    }

    @SuppressWarnings("unchecked")
    public Map.Entry<String, Widget> createWidgetMapEntry() {
        WidgetMapEntryImpl widgetMapEntry = new WidgetMapEntryImpl();
        return widgetMapEntry;
    }

    @Override
    public Property createProperty() {
        PropertyImpl property = new PropertyImpl();
        return property;
    }

    @Override
    public DataboundProperty createDataboundProperty() {
        DataboundPropertyImpl databoundProperty = new DataboundPropertyImpl();
        return databoundProperty;
    }

    @Override
    public ObjectProperty createObjectProperty() {
        ObjectPropertyImpl objectProperty = new ObjectPropertyImpl();
        return objectProperty;
    }

    @Override
    public ArrayProperty createArrayProperty() {
        ArrayPropertyImpl arrayProperty = new ArrayPropertyImpl();
        return arrayProperty;
    }

    @SuppressWarnings("unchecked")
    public Map.Entry<String, Property> createPropertyMapEntry() {
        PropertyMapEntryImpl propertyMapEntry = new PropertyMapEntryImpl();
        return propertyMapEntry;
    }

    @Override
    public FragmentAttribute createFragmentAttribute() {
        FragmentAttributeImpl fragmentAttribute = new FragmentAttributeImpl();
        return fragmentAttribute;
    }

    @Override
    public PublishEvent createPublishEvent() {
        // PublishEventImpl's constructor is protected, so this same-package method is how code
        // outside the package gets one.
        PublishEventImpl publishEvent = new PublishEventImpl();
        return publishEvent;
    }

    @Override
    public PublishedEventValue createPublishedEventValue() {
        PublishedEventValueImpl publishedEventValue = new PublishedEventValueImpl();
        return publishedEventValue;
    }

    @Override
    public SessionVariableData createSessionVariableData() {
        // As with publish events, SessionVariableDataImpl has a protected constructor and is
        // reached through this method.
        SessionVariableDataImpl sessionVariableData = new SessionVariableDataImpl();
        return sessionVariableData;
    }

    @Override
    public FragmentInputMapping createFragmentInputMapping() {
        FragmentInputMappingImpl fragmentInputMapping = new FragmentInputMappingImpl();
        return fragmentInputMapping;
    }

    @Override
    public FragmentIdExpression createFragmentIdExpression() {
        FragmentIdExpressionImpl fragmentIdExpression = new FragmentIdExpressionImpl();
        return fragmentIdExpression;
    }

    @Override
    public CompositeFragmentAttribute createCompositeFragmentAttribute() {
        CompositeFragmentAttributeImpl compositeFragmentAttribute = new CompositeFragmentAttributeImpl();
        return compositeFragmentAttribute;
    }

    @Override
    public FragmentWidget createFragmentWidget() {
        FragmentWidgetImpl fragmentWidget = new FragmentWidgetImpl();
        return fragmentWidget;
    }

    @Override
    public Action createAction() {
        ActionImpl action = new ActionImpl();
        return action;
    }

    public ScopeType createScopeTypeFromString(EDataType eDataType, String initialValue) {
        // A null result from ScopeType.get becomes an IllegalArgumentException naming the rejected
        // text and the data type, so this method never returns null.
        ScopeType result = ScopeType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertScopeTypeToString(EDataType eDataType, Object instanceValue) {
        // A null value maps to null instead of throwing. Any other object uses its toString, and
        // the value is not checked to be a ScopeType.
        return instanceValue == null ? null : instanceValue.toString();
    }

    @Override
    public UITemplatePackage getUITemplatePackage() {
        // Returns the package set on this factory, cast to the template package type.
        return (UITemplatePackage)getEPackage();
    }

    @Deprecated
    public static UITemplatePackage getPackage() {
        return UITemplatePackage.eINSTANCE;
    }

} //UITemplateFactoryImpl
