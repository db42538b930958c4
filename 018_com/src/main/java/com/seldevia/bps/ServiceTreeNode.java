/*
 * Read-only holder for one node of a service tree: its path, full and display names, integer type,
 * and whether it is repeating and writable.
 */
package com.seldevia.bps;

public class ServiceTreeNode {

  private String displayName;
  private String fullName;
  private int type;
  private boolean repeating;
  private boolean writableNode;
  private String nodePath ;

  /**
   * Arguments come in a different order from the fields: node path first, then the full name
   * before the display name; writable is stored as writableNode.
   */
  public ServiceTreeNode (String nodePath, String fullName, String displayName, int type, boolean repeating, boolean writable ) {
    this.nodePath = nodePath;
    this.writableNode = writable;
    this.repeating = repeating;
    this.type = type;
    this.displayName = displayName;
    this.fullName = fullName;
  }

 
  public String getDisplayName() {
    return displayName;
  }

  public String getFullName() {
    return fullName;
  }

  public int getType() {
    return type;
  }

  public boolean isRepeating() {
    return repeating;
  }

  public boolean isWritableNode() {
    return writableNode;
  }

  public String getNodePath() {
	return nodePath;
  }
    
}
