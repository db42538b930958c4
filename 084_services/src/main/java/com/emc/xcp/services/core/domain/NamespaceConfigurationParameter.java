/*
 * Represents one dmc_xcp_app_config object, a dm_sysobject subtype: an id, the namespace it
 * belongs to, the config's type, name, label and description, and three repeating string
 * attributes for property names, values and datatypes. ApplicationController reads these through a
 * native query that maps result columns onto this class and writes them back by merging; each
 * @PersistentAttribute name matches one of the nine columns that query selects.
 */
package com.emc.xcp.services.core.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.core.annotation.Linked;

import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.GeneratedValue;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

@PersistentObject(superType = "dm_sysobject", type = "dmc_xcp_app_config")
@Linked(template = "/application/{namespace}/namespace_configs")
@JsonPropertyOrder(alphabetic = true)

public class NamespaceConfigurationParameter
{
    /**
     * r_object_id is the persistent id; ApplicationController rejects a posted parameter whose id
     * is null or blank before merging any of them.
     */
    @PersistentId
    @PersistentAttribute(name = "r_object_id")
    @Linked
    private String id;
    
    @GeneratedValue
    @PersistentAttribute(name ="namespace")
    private String namespace;
    
    /**
     * Fields keep the attribute's underscore names, so the getters, and with them the
     * alphabetically ordered JSON properties, are named config_type, property_name and so on.
     */
    @PersistentAttribute(name ="config_type")
    private String config_type;
    
    @PersistentAttribute(name ="config_name")
    private String config_name;
    
    @PersistentAttribute(name ="config_label")
    private String config_label;
    
    @PersistentAttribute(name ="config_description")
    private String config_description;
    
    /**
     * Each of these three lists maps a repeating attribute as a collection of strings; the class
     * itself keeps no rule tying their sizes or order together.
     */
    @PersistentAttribute(name ="property_name")
    @ElementCollection(targetClass = String.class) 
    private List<String> property_name;
    
    @PersistentAttribute(name ="property_value")
    @ElementCollection(targetClass = String.class) 
    private List<String> property_value;
    
    @PersistentAttribute(name ="property_datatype")
    @ElementCollection(targetClass = String.class) 
    private List<String> property_datatype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public String getConfig_label() {
        return config_label;
    }

    public void setConfig_label(String config_label) {
        this.config_label = config_label;
    }

    public String getConfig_description() {
        return config_description;
    }

    public void setConfig_description(String config_description) {
        this.config_description = config_description;
    }
    
    
    public List<String> getProperty_name() {
        return property_name;
    }

    /**
     * This and the other list setters keep the list passed in rather than a copy, so a caller that
     * changes its list afterwards changes this object too.
     */
    public void setProperty_name(List<String> property_name) {
        this.property_name = property_name;
    }

    public List<String> getProperty_value() {
        return property_value;
    }

    public void setProperty_value(List<String> property_value) {
        this.property_value = property_value;
    }


    public List<String> getProperty_datatype() {
        return property_datatype;
    }

    public void setProperty_datatype(List<String> property_datatype) {
        this.property_datatype = property_datatype;
    }

}
