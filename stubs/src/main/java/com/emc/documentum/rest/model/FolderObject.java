// Stand-in for the REST core framework: the model of a repository folder.
package com.emc.documentum.rest.model;

public class FolderObject extends SysObject {
}
