/*
 * Answers each edit-permission question about a structured data type from four flags set at
 * construction, so every type and attribute name passed in gets the same answer for the life of
 * the object.
 */
package com.seldevia.bpm.sdt;

/**
 * Default implementation of the StructuredDataTypeEditPolicy.
 */
public class DefaultStructuredDataTypeEditPolicy implements StructuredDataTypeEditPolicy
{
  /**
   * The flags are final, so a built policy cannot change its answers.
   */
  private final boolean canAddAttr;
  private final boolean canRemoveAttr;
  private final boolean canRenameAttr;
  private final boolean canDeleteAttr;

  /**
   * Arguments fill the flags in order: add, remove, rename, delete.
   */
  public DefaultStructuredDataTypeEditPolicy(boolean canAddAttr, boolean canRemoveAttr, boolean canRenameAttr,
      boolean canDeleteAttr)
  {
    super();
    this.canAddAttr = canAddAttr;
    this.canRemoveAttr = canRemoveAttr;
    this.canRenameAttr = canRenameAttr;
    this.canDeleteAttr = canDeleteAttr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.seldevia.bpm.sdt.StructuredDataTypeEditPolicy#canAddAttribute(java.lang.String,
   * java.lang.String)
   */
  public boolean canAddAttribute(String name, String attrName)
  {
    return canAddAttr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.seldevia.bpm.sdt.StructuredDataTypeEditPolicy#canRemoveAttribute(java.lang.String,
   * java.lang.String)
   */
  public boolean canRemoveAttribute(String name, String attrName)
  {
    return canRemoveAttr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.seldevia.bpm.sdt.StructuredDataTypeEditPolicy#canRenameSDT(java.lang.String)
   */
  public boolean canRenameSDT(String name)
  {
    // Renaming the whole type is answered by the third constructor flag; the name argument is not
    // consulted.
    return canRenameAttr;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.seldevia.bpm.sdt.StructuredDataTypeEditPolicy#canDeleteSDT(java.lang.String)
   */
  public boolean canDeleteSDT(String name)
  {
    // Deleting the whole type is answered by the fourth constructor flag, whatever name is passed.
    return canDeleteAttr;
  }

}
