package com.emc.documentum.ui.model.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the root elements of a component definition: a component or a library.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Component_QNAME = new QName("", "component");
    private final static QName _Library_QNAME = new QName("", "library");

    @XmlElementDecl(namespace = "", name = "component")
    public JAXBElement<ModuleType> createComponent(ModuleType value) {
        return new JAXBElement<ModuleType>(_Component_QNAME, ModuleType.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "library")
    public JAXBElement<LibraryType> createLibrary(LibraryType value) {
        return new JAXBElement<LibraryType>(_Library_QNAME, LibraryType.class, null, value);
    }
}
