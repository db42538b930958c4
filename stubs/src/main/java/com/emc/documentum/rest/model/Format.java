// Stand-in for the REST core framework: the model of a repository format object.
package com.emc.documentum.rest.model;

public class Format extends PersistentObject {
}
