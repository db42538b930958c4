/*
 * Builds a ContextVariableBean whose session carries the current user, read from IUserService on
 * each call, and can attach a parent facet value as its context.
 */
package com.emc.xcp.rest.search.inputs.context;

import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.commons.IUserService.UserAttribute;

import java.util.Map;

public class ContextVariableBeanFactory implements IContextVariableBeanFactory {
  private IUserService userService;

  public ContextVariableBeanFactory(IUserService userService) {
    this.userService = userService;
  }

  @Override
  public ContextVariableBean getContextVariableBean() {
    // The user service is queried for every bean; nothing is cached.
    Map<UserAttribute, String> currentUserInfo = this.userService.getCurrentUserInfo();
    ContextVariableBean contextVariableBean = new ContextVariableBean();
    contextVariableBean.setSession(createContextSession(currentUserInfo));
    return contextVariableBean;
  }

  private ContextSession createContextSession(Map<UserAttribute, String> currentUserInfo) {
    // Attributes missing from the map arrive as null in the ContextUser.
    ContextUser contextUser = new ContextUser(
        currentUserInfo.get(UserAttribute.NAME),
        currentUserInfo.get(UserAttribute.LOGIN_NAME),
        currentUserInfo.get(UserAttribute.ADDRESS)
    );

    ContextSession contextSession = new ContextSession();
    contextSession.setUser(contextUser);
    return contextSession;
  }

  @Override
  public ContextVariableBean getContextVariableBeanWithFacetContext(ParentFacetValueBean parentFacetValueBean) {
    // Starts from a fresh bean with a new user lookup, so the facet context is the only addition.
    ContextVariableBean contextVariableBean = getContextVariableBean();
    contextVariableBean.setContext(parentFacetValueBean);
    return contextVariableBean;
  }
}
