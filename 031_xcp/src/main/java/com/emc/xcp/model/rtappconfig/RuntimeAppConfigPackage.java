package com.emc.xcp.model.rtappconfig;

import com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class</li>
 * </ul>
 * <p>
 * The <b>Factory</b> is a
 * {@link com.emc.xcp.model.rtappconfig.RuntimeAppConfigFactory}
 * </p>
 *
 * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfigFactory
 */

public interface RuntimeAppConfigPackage extends EPackage {

    /**
     * The package name.
     */
    String eNAME = "rtappconfig";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http://www.emc.com/xcp2/2010/rtappconfig";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "rtappconfig";

    /**
     * The singleton instance of the package.
     */
    RuntimeAppConfigPackage eINSTANCE = RuntimeAppConfigPackageImpl.init();

    /**
     * The meta object id for the '{@link com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigImpl <em>Runtime App Config</em>}' class.
     *
     * @see com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigImpl
     */
    int RUNTIME_APP_CONFIG = 0;

    /**
     * The feature id for the '<em><b>Urn</b></em>' attribute.
     */
    int RUNTIME_APP_CONFIG__URN = 0;

    /**
     * The feature id for the '<em><b>Category Id</b></em>' attribute.
     */
    int RUNTIME_APP_CONFIG__CATEGORY_ID = 1;

    /**
     * The feature id for the '<em><b>View Model</b></em>' attribute.
     */
    int RUNTIME_APP_CONFIG__VIEW_MODEL = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     */
    int RUNTIME_APP_CONFIG__NAME = 3;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute.
     */
    int RUNTIME_APP_CONFIG__LABEL = 4;

    /**
     * The feature id for the '<em><b>Default Home Page</b></em>' reference.
     */
    int RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE = 5;

    /**
     * The feature id for the '<em><b>Custom Theme</b></em>' reference.
     */
    int RUNTIME_APP_CONFIG__CUSTOM_THEME = 6;

    /**
     * The feature id for the '<em><b>App Title</b></em>' reference.
     */
    int RUNTIME_APP_CONFIG__APP_TITLE = 7;

    /**
     * The feature id for the '<em><b>Default Home Page Expression</b></em>'
     * reference.
     */
    int RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION = 8;

    /**
     * The feature id for the '<em><b>Object Id Expression</b></em>' reference.
     */
    int RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION = 9;

    /**
     * The number of structural features of the '<em>Runtime App Config</em>'
     * class.
     */
    int RUNTIME_APP_CONFIG_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '{@link com.emc.xcp.model.rtappconfig.impl.ThemeImpl <em>Theme</em>}' class.
     *
     * @see com.emc.xcp.model.rtappconfig.impl.ThemeImpl
     */
    int THEME = 1;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     */
    int THEME__NAME = 0;

    /**
     * The feature id for the '<em><b>Path</b></em>' attribute.
     */
    int THEME__PATH = 1;

    /**
     * The feature id for the '<em><b>Css File</b></em>' attribute.
     */
    int THEME__CSS_FILE = 2;

    /**
     * The number of structural features of the '<em>Theme</em>' class.
     */
    int THEME_FEATURE_COUNT = 3;


    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig <em>Runtime App Config</em>}'.
     *
     * @return the meta object for class '<em>Runtime App Config</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig
     */
    EClass getRuntimeAppConfig();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePage <em>Default Home Page</em>}'.
     *
     * @return the meta object for the reference '<em>Default Home Page</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePage()
     * @see #getRuntimeAppConfig()
     */
    EReference getRuntimeAppConfig_DefaultHomePage();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getCustomTheme <em>Custom Theme</em>}'.
     *
     * @return the meta object for the reference '<em>Custom Theme</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getCustomTheme()
     * @see #getRuntimeAppConfig()
     */
    EReference getRuntimeAppConfig_CustomTheme();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getAppTitle <em>App Title</em>}'.
     *
     * @return the meta object for the reference '<em>App Title</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getAppTitle()
     * @see #getRuntimeAppConfig()
     */
    EReference getRuntimeAppConfig_AppTitle();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePageExpression <em>Default Home Page Expression</em>}'.
     *
     * @return the meta object for the reference '<em>Default Home Page Expression</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getDefaultHomePageExpression()
     * @see #getRuntimeAppConfig()
     */
    EReference getRuntimeAppConfig_DefaultHomePageExpression();

    /**
     * Returns the meta object for the reference '{@link com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getObjectIdExpression <em>Object Id Expression</em>}'.
     *
     * @return the meta object for the reference '<em>Object Id Expression</em>'.
     * @see com.emc.xcp.model.rtappconfig.RuntimeAppConfig#getObjectIdExpression()
     * @see #getRuntimeAppConfig()
     */
    EReference getRuntimeAppConfig_ObjectIdExpression();

    /**
     * Returns the meta object for class '{@link com.emc.xcp.model.rtappconfig.Theme <em>Theme</em>}'.
     *
     * @return the meta object for class '<em>Theme</em>'.
     * @see com.emc.xcp.model.rtappconfig.Theme
     */
    EClass getTheme();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.rtappconfig.Theme#getName <em>Name</em>}'.
     *
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.emc.xcp.model.rtappconfig.Theme#getName()
     * @see #getTheme()
     */
    EAttribute getTheme_Name();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.rtappconfig.Theme#getPath <em>Path</em>}'.
     *
     * @return the meta object for the attribute '<em>Path</em>'.
     * @see com.emc.xcp.model.rtappconfig.Theme#getPath()
     * @see #getTheme()
     */
    EAttribute getTheme_Path();

    /**
     * Returns the meta object for the attribute '{@link com.emc.xcp.model.rtappconfig.Theme#getCssFile <em>Css File</em>}'.
     *
     * @return the meta object for the attribute '<em>Css File</em>'.
     * @see com.emc.xcp.model.rtappconfig.Theme#getCssFile()
     * @see #getTheme()
     */
    EAttribute getTheme_CssFile();

    /**
     * Returns the factory that creates the instances of the model.
     *
     * @return the factory that creates the instances of the model.
     */
    RuntimeAppConfigFactory getRuntimeAppConfigFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class</li>
     * </ul>
     */
    interface Literals {

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigImpl <em>Runtime App Config</em>}' class.
         *
         * @see com.emc.xcp.model.rtappconfig.impl.RuntimeAppConfigImpl
         */
        EClass RUNTIME_APP_CONFIG = eINSTANCE.getRuntimeAppConfig();

        /**
         * The meta object literal for the '<em><b>Default Home Page</b></em>' reference feature.
         */
        EReference RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE = eINSTANCE.getRuntimeAppConfig_DefaultHomePage();

        /**
         * The meta object literal for the '<em><b>Custom Theme</b></em>' reference feature.
         */
        EReference RUNTIME_APP_CONFIG__CUSTOM_THEME = eINSTANCE.getRuntimeAppConfig_CustomTheme();

        /**
         * The meta object literal for the '<em><b>App Title</b></em>' reference feature.
         */
        EReference RUNTIME_APP_CONFIG__APP_TITLE = eINSTANCE.getRuntimeAppConfig_AppTitle();

        /**
         * The meta object literal for the '<em><b>Default Home Page Expression</b></em>' reference feature.
         */
        EReference RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION = eINSTANCE.getRuntimeAppConfig_DefaultHomePageExpression();

        /**
         * The meta object literal for the '<em><b>Object Id Expression</b></em>' reference feature.
         */
        EReference RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION = eINSTANCE.getRuntimeAppConfig_ObjectIdExpression();

        /**
         * The meta object literal for the '{@link com.emc.xcp.model.rtappconfig.impl.ThemeImpl <em>Theme</em>}' class.
         *
         * @see com.emc.xcp.model.rtappconfig.impl.ThemeImpl
         */
        EClass THEME = eINSTANCE.getTheme();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         */
        EAttribute THEME__NAME = eINSTANCE.getTheme_Name();

        /**
         * The meta object literal for the '<em><b>Path</b></em>' attribute feature.
         */
        EAttribute THEME__PATH = eINSTANCE.getTheme_Path();

        /**
         * The meta object literal for the '<em><b>Css File</b></em>' attribute feature.
         */
        EAttribute THEME__CSS_FILE = eINSTANCE.getTheme_CssFile();

    }

}
