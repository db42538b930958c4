package com.emc.xcp.model.rtappconfig;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.uitemplate.Page;

/**
 * Runtime application configuration.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePage
 * <em>Default Home Page</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getCustomTheme
 * <em>Custom Theme</em>}</li>
 * <li>{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getAppTitle
 * <em>App Title</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePageExpression
 * <em>Default Home Page Expression</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getObjectIdExpression
 * <em>Object Id Expression</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig()
 */

public interface RuntimeAppConfig extends DataModel {

    /**
     * Returns the value of the '<em><b>Default Home Page</b></em>' reference.
     *
     * @return the value of the '<em>Default Home Page</em>' reference.
     * @see #setDefaultHomePage(Page)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig_DefaultHomePage()
     */
    Page getDefaultHomePage();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePage
     * <em>Default Home Page</em>}' reference.
     *
     * @param value the new value of the '<em>Default Home Page</em>' reference.
     * @see #getDefaultHomePage()
     */
    void setDefaultHomePage(Page value);

    /**
     * Returns the value of the '<em><b>Custom Theme</b></em>' reference.
     *
     * @return the value of the '<em>Custom Theme</em>' reference.
     * @see #setCustomTheme(Theme)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig_CustomTheme()
     */
    Theme getCustomTheme();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getCustomTheme
     * <em>Custom Theme</em>}' reference.
     *
     * @param value the new value of the '<em>Custom Theme</em>' reference.
     * @see #getCustomTheme()
     */
    void setCustomTheme(Theme value);

    /**
     * Returns the value of the '<em><b>App Title</b></em>' reference.
     *
     * @return the value of the '<em>App Title</em>' reference.
     * @see #setAppTitle(Expression)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig_AppTitle()
     */
    Expression getAppTitle();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getAppTitle
     * <em>App Title</em>}' reference.
     *
     * @param value the new value of the '<em>App Title</em>' reference.
     * @see #getAppTitle()
     */
    void setAppTitle(Expression value);

    /**
     * Returns the value of the '<em><b>Default Home Page Expression</b></em>'
     * reference.
     *
     * @return the value of the '<em>Default Home Page Expression</em>' reference.
     * @see #setDefaultHomePageExpression(Expression)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig_DefaultHomePageExpression()
     */
    Expression getDefaultHomePageExpression();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePageExpression
     * <em>Default Home Page Expression</em>}' reference.
     *
     * @param value the new value of the '<em>Default Home Page Expression</em>'
     *              reference.
     * @see #getDefaultHomePageExpression()
     */
    void setDefaultHomePageExpression(Expression value);

    /**
     * Returns the value of the '<em><b>Object Id Expression</b></em>' reference.
     *
     * @return the value of the '<em>Object Id Expression</em>' reference.
     * @see #setObjectIdExpression(Expression)
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage#getRuntimeAppConfig_ObjectIdExpression()
     */
    Expression getObjectIdExpression();

    /**
     * Sets the value of the '
     * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getObjectIdExpression
     * <em>Object Id Expression</em>}' reference.
     *
     * @param value the new value of the '<em>Object Id Expression</em>'
     *              reference.
     * @see #getObjectIdExpression()
     */
    void setObjectIdExpression(Expression value);
}
