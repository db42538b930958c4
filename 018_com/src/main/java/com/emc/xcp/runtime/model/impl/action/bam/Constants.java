/*
 * Holds the element and attribute names used to build the business event XML. Each converter in
 * this package takes its tag names from here, so renaming a value changes the output format read
 * by the queue's consumer.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

/**
 * The Constants class defines the constants.
 */
public class Constants {
    /**
     * attributes wraps attr elements; each attr carries name and is_repeating attributes, and
     * index for the values of a repeating attribute.
     */
    public static final String ATTRIBUTES = "attributes";

    public static final String ATTR = "attr";

    public static final String IS_REPEATING = "is_repeating";

    public static final String NAME = "name";

    public static final String INDEX = "index";

    /**
     * Paired names: the plural one names the container element a converter creates once, the
     * singular one the element written for each added object.
     */
    public static final String BUSINESS_OBJECTS = "business_objects";

    public static final String BUSINESS_OBJECT = "business_object";

    public static final String ASPECTS = "aspects";

    public static final String ASPECT = "aspect";

    public static final String DOCUMENTS = "documents";

    public static final String DOCUMENT = "document";

    public static final String FOLDERS = "folders";

    public static final String FOLDER = "folder";

    public static final String RELATIONS = "relations";

    public static final String RELATION = "relation";

    public static final String TYPE = "type";

    /**
     * Objects and aspects record their URN under an attribute named id.
     */
    public static final String URN = "id";

    /**
     * Root element name of every event built by EventXMLConverter.
     */
    public static final String EVENT = "business_event";

    public static final String APPLICATION_NAME = "application_name";

    /**
     * Used by EventXMLConverter both as an attribute on the event root and as an element inside
     * context_data.
     */
    public static final String NAMESPACE = "application_namespace";

    public static final String EVENT_DATE = "date_created";

    /**
     * Same string as NAME, so the event's name element and the name attribute of attr elements
     * share one label.
     */
    public static final String EVENT_NAME = "name";

    public static final String EVENT_FQN = "event_fqn";

    public static final String PROCESS_EXECUTION_DATA_ROOT = "execution_data";

    public static final String PROCESS_BUSINESS_DATA_ROOT = "business_data";

    public static final String PROCESS_PACKAGES = "packages";

    public static final String PROCESS_PACKAGE = "package";

    public static final String PROCESS_PACKAGE_NAME = "package_name";

    public static final String PROCESS_PACKAGE_TYPE = "package_type";

    public static final String PROCESS_VARIABLES = "variables";

    public static final String PROCESS_VARIABLE = "variable";

    public static final String PROCESS_VARIABLE_NAME = "variable_name";

    public static final String PROCESS_VARIABLE_VALUE = "variable_value";

    public static final String CONTEXT_DATA = "context_data";

    public static final String PROCESS_ID = "process_id";

    public static final String PROCESS_NAME = "process_name";

    public static final String PROCESS_INSTANCE_ID = "process_instance_id";

    public static final String PROCESS_ACTIVITY_ID = "activity_id";

    public static final String PROCESS_ACTIVITY_NAME = "activity_name";

    public static final String PROCESS_ACTIVITY_SEQNO = "activity_seqno";

    public static final String PROCESS_ACTIVITY_TYPE = "activity_type";

    public static final String EVENT_TYPE = "event_type";

    public static final String PROCESS_INSTANCE_NAME = "name";

    public static final String PROCESS_INSTANCE_CREATOR = "creator";

    public static final String PROCESS_INSTANCE_START_DATE = "start_date";

    /**
     * Private so the class is never instantiated; only its static fields are read.
     */
    private Constants() {
        // No implementation as this is a utility type class
    }
}
