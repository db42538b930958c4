package com.emc.xcp.rest.core.commons.domain;

/**
 * An access control list of the repository, found by an object and the list's name; its values
 * are properties like those of the other domain objects.
 */
public class Acl extends BaseDO {
}
