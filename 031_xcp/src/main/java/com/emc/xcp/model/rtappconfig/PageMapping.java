package com.emc.xcp.model.rtappconfig;

import com.emc.xcp.model.uitemplate.Page;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Maps a page to role specific pages.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.rtappconfig.PageMapping#getPage <em>Page</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.PageMapping#getRolePages
 * <em>Role Pages</em>}</li>
 * </ul>
 * </p>
 */

public interface PageMapping extends EObject {

    /**
     * Returns the value of the '<em><b>Page</b></em>' reference.
     *
     * @return the value of the '<em>Page</em>' reference.
     * @see #setPage(Page)
     */
    Page getPage();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.PageMapping#getPage
     * <em>Page</em>}' reference.
     *
     * @param value the new value of the '<em>Page</em>' reference.
     * @see #getPage()
     */
    void setPage(Page value);

    /**
     * Returns the value of the '<em><b>Role Pages</b></em>' reference list.
     * The list contents are of type
     * {@link com.emc.xcp.model.rtappconfig.RolePageMapping}.
     *
     * @return the value of the '<em>Role Pages</em>' reference list.
     */
    EList<RolePageMapping> getRolePages();
}
