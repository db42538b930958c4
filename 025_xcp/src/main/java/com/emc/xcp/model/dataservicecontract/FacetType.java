/*
 * A featureless base type that Facet holds and that kinds such as FixedDateTypeFacet extend.
 */
package com.emc.xcp.model.dataservicecontract;

import org.eclipse.emf.ecore.EObject;

public interface FacetType extends EObject
{
}
