/*
 * Exposes the current user's name, login name and address, keyed by UserAttribute.
 */
package com.emc.xcp.rest.search.commons;

import java.util.Map;

public interface IUserService {
    public static enum UserAttribute {NAME, LOGIN_NAME, ADDRESS}
    Map<UserAttribute, String> getCurrentUserInfo();
}
