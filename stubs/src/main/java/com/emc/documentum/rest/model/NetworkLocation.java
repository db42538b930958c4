// Stand-in for the REST core framework: the model of a repository network location.
package com.emc.documentum.rest.model;

public class NetworkLocation extends PersistentObject {
}
