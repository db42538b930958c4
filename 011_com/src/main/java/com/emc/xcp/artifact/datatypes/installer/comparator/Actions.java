/*
 * Names the kinds of change an EntityDiff reports in its action list: type-level changes, then
 * attribute-level changes, then case ACL and case phase changes. A length change is recorded as
 * either an increase or a decrease.
 */
package com.emc.xcp.artifact.datatypes.installer.comparator;

/**
 * The Actions represent the differences between two instances of an entity e.g. 2 Types.
 */
public enum Actions {
    TYPE_NAME_CHANGE,
    TYPE_SUPER_NAME_CHANGE,
    TYPE_LABEL_CHANGE,
    RELATION_FROM_TO_CHANGE,
    ATTRIBUTE_ADD,
    ATTRIBUTE_DROP,
    ATTRIBUTE_DATATYPE_CHANGE,
    ATTRIBUTE_LENGTH_INCREASE,
    ATTRIBUTE_LENGTH_DECREASE,
    ATTRIBUTE_REPEATING_CHANGE,
    ATTRIBUTE_DEFAULT_VALUE_CHANGE,
    ATTRIBUTE_LABEL_CHANGE,

    CASE_ACL_IDENTITY_PERMISSION_ADD,
    CASE_ACL_IDENTITY_PERMISSION_DROP,
    CASE_ACL_IDENTITY_PERMISSION_CHANGE,

    CASE_ACL_ADD,
    CASE_ACL_DROP,
    CASE_ACL_CONDITION_CHANGE,

    CASE_PHASE_EXPRESSION_CHANGE,
    CASE_PHASE_ADD,
    CASE_PHASE_DROP,

}
