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
 * A component definition: its content files, library directories and the components it depends on.
 * Bundle and path are set by the component manager from where the definition was loaded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moduleType", propOrder = {"dependencies", "content", "libraryDirectory"})
@XmlSeeAlso({LibraryType.class})
public class ModuleType {

    protected DependenciesType dependencies;
    protected List<ContentType> content;
    @XmlElement(name = "library-directory")
    protected List<LibraryDirectoryType> libraryDirectory;
    @XmlAttribute(name = "id", required = true)
    protected String id;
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
