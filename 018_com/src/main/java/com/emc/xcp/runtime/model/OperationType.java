package com.emc.xcp.runtime.model;

/**
 * {@code OperationType} defines all the acceptable Operations that will be performed on the artifacts.
 */
public enum OperationType {

  /**
   * An operation to create an artifact in DCTM repository.
   */
  CREATED,

  /**
   * An operation to update all/any existing properties or content file for an artifact that
   * exists in DCTM repository.
   */
  UPDATED,

  /**
   * An operation to delete an existing artifact in DCTM repository.
   */
  DELETED,

  /**
   * An operation to checkout an existing artifact in DCTM repository
   */
  CHECKED_OUT,

  /**
   * An operation to checkin an existing artifact in DCTM repository
   */
  CHECKED_IN,

  /**
   * An operation to link an artifact to another artifact with relation
   */
  LINKED,

  /**
   * An operation to unlink an existing artifact from another artifact with relation
   */
  UNLINKED,

  /**
   * An operation that is performed on behalf of existing artifact for which a related artifact is added
   */
  ON_RELATED,

  /**
   * An operation that is performed on behalf of existing artifact for which a related artifact is removed
   */
  ON_UNRELATED,

  /**
   * An operation to update a relation
   */
  RELATION_UPDATED,

  /**
   * An operation to change any discovered metadata attribute changed
   */
  DM_ATTRIBUTE_CHANGED,
  /**
   * No trigger type maps to these operation types or to the ON_ and RELATION_ values, and
   * DataTypeRuntime keeps no event list for them.
   */
  PROCESS_WORKFLOW_COMPLETED,
  PROCESS_ACTIVITY_COMPLETED,
  ASPECT_ATTACHED,
  ASPECT_DETACHED,
  ASPECT_UPDATED
}
