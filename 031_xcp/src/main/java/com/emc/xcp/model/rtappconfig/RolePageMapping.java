package com.emc.xcp.model.rtappconfig;

import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.uitemplate.Page;

import org.eclipse.emf.ecore.EObject;

/**
 * Maps a role to a page.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.rtappconfig.RolePageMapping#getRole
 * <em>Role</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.RolePageMapping#getPage
 * <em>Page</em>}</li>
 * </ul>
 * </p>
 */

public interface RolePageMapping extends EObject {

    /**
     * Returns the value of the '<em><b>Role</b></em>' reference.
     *
     * @return the value of the '<em>Role</em>' reference.
     * @see #setRole(AppRole)
     */
    AppRole getRole();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RolePageMapping#getRole
     * <em>Role</em>}' reference.
     *
     * @param value the new value of the '<em>Role</em>' reference.
     * @see #getRole()
     */
    void setRole(AppRole value);

    /**
     * Returns the value of the '<em><b>Page</b></em>' reference.
     *
     * @return the value of the '<em>Page</em>' reference.
     * @see #setPage(Page)
     */
    Page getPage();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RolePageMapping#getPage
     * <em>Page</em>}' reference.
     *
     * @param value the new value of the '<em>Page</em>' reference.
     * @see #getPage()
     */
    void setPage(Page value);
}
