/*
 * JAXB registry mapping each root tag to its Java type. Unmarshalling with it yields a JAXBElement
 * wrapping the matching ModuleType subclass, and CustomXmlSerializer later unwraps that element
 * for JSON.
 */
package com.emc.documentum.ui.model.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the root elements of a component definition: a component, a library, a widget, a
 * widget container or an action.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All five names are in the empty namespace, so definitions are matched on bare tag names.
     */
    private final static QName _Component_QNAME = new QName("", "component");
    private final static QName _Library_QNAME = new QName("", "library");
    private final static QName _Widget_QNAME = new QName("", "widget");
    private final static QName _WidgetContainer_QNAME = new QName("", "widget-container");
    private final static QName _Action_QNAME = new QName("", "action");

    @XmlElementDecl(namespace = "", name = "component")
    public JAXBElement<ModuleType> createComponent(ModuleType value) {
        // A null scope makes this a global element, and the declared type fixes what the element's
        // value is typed as.
        return new JAXBElement<ModuleType>(_Component_QNAME, ModuleType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "library")
    public JAXBElement<LibraryType> createLibrary(LibraryType value) {
        return new JAXBElement<LibraryType>(_Library_QNAME, LibraryType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "widget")
    public JAXBElement<WidgetType> createWidget(WidgetType value) {
        return new JAXBElement<WidgetType>(_Widget_QNAME, WidgetType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "widget-container")
    public JAXBElement<WidgetContainerType> createWidgetContainer(WidgetContainerType value) {
        // widget-container has its own declaration with the subclass type, so its containment list
        // is read. A widget tag yields a plain WidgetType without that list.
        return new JAXBElement<WidgetContainerType>(_WidgetContainer_QNAME, WidgetContainerType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "action")
    public JAXBElement<ActionType> createAction(ActionType value) {
        return new JAXBElement<ActionType>(_Action_QNAME, ActionType.class, null, value);
    }
}
