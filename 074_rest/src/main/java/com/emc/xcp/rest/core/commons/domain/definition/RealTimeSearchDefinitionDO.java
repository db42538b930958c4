/*
 * Distinguishes real-time search definitions by class alone and adds no state.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

public class RealTimeSearchDefinitionDO extends BaseTypeDefinitionDO {

}
