package com.emc.xcp.rest.search.inputs.context;

/**
 * Interface for the factory which produces ContextVariableBeans
 */
public interface IContextVariableBeanFactory {
  ContextVariableBean getContextVariableBean();

  ContextVariableBean getContextVariableBeanWithFacetContext(ParentFacetValueBean parentFacetValueBean);
}
