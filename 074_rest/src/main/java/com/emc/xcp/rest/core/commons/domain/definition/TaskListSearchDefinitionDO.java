/*
 * Distinguishes task-list search definitions by class alone and adds no state.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

public class TaskListSearchDefinitionDO extends BaseTypeDefinitionDO {

}
