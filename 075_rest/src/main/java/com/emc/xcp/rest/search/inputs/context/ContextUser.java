package com.emc.xcp.rest.search.inputs.context;

/**
 * The session user exposed to context variable expressions: name, login name and e-mail address,
 * as the user service reported them when the bean was built.
 */
public class ContextUser {
  /**
   * All fields are final with no setters; each may be null if passed so.
   */
  private final String name;
  private final String login;
  private final String email;

  public ContextUser(String name, String login, String email) {
    this.name = name;
    this.login = login;
    this.email = email;
  }

  public String getName() {
    return name;
  }

  public String getLogin() {
    return login;
  }

  public String getEmail() {
    return email;
  }
}
