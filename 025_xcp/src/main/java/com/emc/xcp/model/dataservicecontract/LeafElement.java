/*
 * An Element subtype that adds nothing beyond the inherited name, label, required flag and data
 * source link.
 */
package com.emc.xcp.model.dataservicecontract;

public interface LeafElement extends Element
{
}
