/*
 * Base JAXB binding shared by the component kinds. XmlSeeAlso puts the library, widget and action
 * subclasses into the same JAXB context. Child elements are read in propOrder sequence, and id and
 * name come from attributes. Bundle and path stay null after unmarshalling until setBundle and
 * setPath are called. List getters create their lists on demand, while the other child getters
 * return null when the element is absent.
 */
package com.emc.documentum.ui.model.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * A component definition: its content files, library directories, the components it depends on,
 * its configurable and expression properties, events and validation rules.
 * Bundle and path are set by the component manager from where the definition was loaded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moduleType", propOrder = {"dependencies", "content", "libraryDirectory", "configuration", "expressionProperties", "events", "validations"})
@XmlSeeAlso({LibraryType.class, WidgetType.class, ActionType.class})
public class ModuleType {

    // Null when the definition has no dependencies element, so callers must check it before
    // calling getDependency.
    protected DependenciesType dependencies;
    protected List<ContentType> content;
    @XmlElement(name = "library-directory")
    protected List<LibraryDirectoryType> libraryDirectory;
    protected ConfigurationType configuration;
    @XmlElement(name = "expression-properties")
    protected ExpressionPropertiesType expressionProperties;
    protected EventsType events;
    protected PropertyValidations validations;
    // The id is the one attribute marked required in this binding, and setId can replace it after
    // loading.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    // XmlTransient keeps bundle and path out of both reading and writing, so their values never
    // come from the definition file.
    @XmlTransient
    protected String bundle;
    @XmlTransient
    protected String path;

    public DependenciesType getDependencies() {
        return dependencies;
    }

    public void setDependencies(DependenciesType value) {
        this.dependencies = value;
    }

    public List<ContentType> getContent() {
        // Content and library-directory lists are made on first access. A definition with neither
        // reads as empty lists, unlike the single-element getters below, which return null.
        if (content == null) {
            content = new ArrayList<ContentType>();
        }
        return this.content;
    }

    public List<LibraryDirectoryType> getLibraryDirectory() {
        if (libraryDirectory == null) {
            libraryDirectory = new ArrayList<LibraryDirectoryType>();
        }
        return this.libraryDirectory;
    }

    public ConfigurationType getConfiguration() {
        return configuration;
    }

    public ExpressionPropertiesType getExpressionProperties() {
        return expressionProperties;
    }

    public EventsType getEvents() {
        return events;
    }

    public PropertyValidations getValidations() {
        return validations;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String value) {
        this.bundle = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }
}
