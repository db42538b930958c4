/*
 * An attribute element kind that adds no members of its own.
 */
package com.emc.xcp.model.dataservicecontract;

public interface IdElement extends AttributeElement
{
}
