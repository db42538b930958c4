package com.emc.xcp.rest.search.inputs.context;

/**
 * Representation of a bean containing variables from the current session and context
 */
public class ContextVariableBean {
  /**
   * Root object for context variable expressions; context is set only when a parent facet value is
   * supplied.
   */
  private ContextSession session;
  private ParentFacetValueBean context;

  public void setSession(ContextSession contextSession) {
    this.session = contextSession;
  }

  public ContextSession getSession() {
    return this.session;
  }

  public void setContext(ParentFacetValueBean parentFacetValueBean) {
    this.context = parentFacetValueBean;
  }

  public ParentFacetValueBean getContext() {
    return this.context;
  }
}
