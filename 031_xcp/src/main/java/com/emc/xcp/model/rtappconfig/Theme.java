package com.emc.xcp.model.rtappconfig;

import org.eclipse.emf.ecore.EObject;

/**
 * A theme of the runtime application.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.emc.xcp.model.rtappconfig.Theme#getName <em>Name</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.Theme#getPath <em>Path</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.Theme#getCssFile
 * <em>Css File</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getTheme()
 */

public interface Theme extends EObject {

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     *
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getTheme_Name()
     */
    String getName();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.Theme#getName
     * <em>Name</em>}' attribute.
     *
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Path</b></em>' attribute.
     *
     * @return the value of the '<em>Path</em>' attribute.
     * @see #setPath(String)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getTheme_Path()
     */
    String getPath();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.rtappconfig.Theme#getPath <em>Path</em>}' attribute.
     *
     * @param value the new value of the '<em>Path</em>' attribute.
     * @see #getPath()
     */
    void setPath(String value);

    /**
     * Returns the value of the '<em><b>Css File</b></em>' attribute.
     *
     * @return the value of the '<em>Css File</em>' attribute.
     * @see #setCssFile(String)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getTheme_CssFile()
     */
    String getCssFile();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.Theme#getCssFile
     * <em>Css File</em>}' attribute.
     *
     * @param value the new value of the '<em>Css File</em>' attribute.
     * @see #getCssFile()
     */
    void setCssFile(String value);
}
