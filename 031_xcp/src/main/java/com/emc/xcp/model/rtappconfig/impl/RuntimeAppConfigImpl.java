package com.emc.xcp.model.rtappconfig.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage;
import com.emc.xcp.model.rtappconfig.Theme;
import com.emc.xcp.model.uitemplate.Page;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RuntimeAppConfig</b></em>': the run-time configuration of an application: its home page (fixed or by expression), theme, title and object id expression.
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimeAppConfigImpl extends DataModelImpl implements RuntimeAppConfig {
	protected Page defaultHomePage;

	protected Theme customTheme;

	protected Expression appTitle;

	protected Expression defaultHomePageExpression;

	protected Expression objectIdExpression;

	/** @generated */
	protected RuntimeAppConfigImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return RuntimeAppConfigPackage.Literals.RUNTIME_APP_CONFIG;
	}

	/** @generated */
	@Override
	public Page getDefaultHomePage() {
		if (defaultHomePage != null && ((InternalEObject)defaultHomePage).eIsProxy()) {
			InternalEObject oldDefaultHomePage = (InternalEObject)defaultHomePage;
			defaultHomePage = (Page)eResolveProxy(oldDefaultHomePage);
			if (defaultHomePage != oldDefaultHomePage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE, oldDefaultHomePage, defaultHomePage));
			}
		}
		return defaultHomePage;
	}

	/** @generated */
	public Page basicGetDefaultHomePage() {
		return defaultHomePage;
	}

	/** @generated */
	@Override
	public void setDefaultHomePage(Page newDefaultHomePage) {
		Page oldDefaultHomePage = defaultHomePage;
		defaultHomePage = newDefaultHomePage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE, oldDefaultHomePage, defaultHomePage));
	}

	/** @generated */
	@Override
	public Theme getCustomTheme() {
		return customTheme;
	}

	/** @generated */
	public NotificationChain basicSetCustomTheme(Theme newCustomTheme, NotificationChain msgs) {
		Theme oldCustomTheme = customTheme;
		customTheme = newCustomTheme;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME, oldCustomTheme, newCustomTheme);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setCustomTheme(Theme newCustomTheme) {
		if (newCustomTheme != customTheme) {
			NotificationChain msgs = null;
			if (customTheme != null)
				msgs = ((InternalEObject)customTheme).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME, null, msgs);
			if (newCustomTheme != null)
				msgs = ((InternalEObject)newCustomTheme).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME, null, msgs);
			msgs = basicSetCustomTheme(newCustomTheme, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME, newCustomTheme, newCustomTheme));
	}

	/** @generated */
	@Override
	public Expression getAppTitle() {
		return appTitle;
	}

	/** @generated */
	public NotificationChain basicSetAppTitle(Expression newAppTitle, NotificationChain msgs) {
		Expression oldAppTitle = appTitle;
		appTitle = newAppTitle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE, oldAppTitle, newAppTitle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setAppTitle(Expression newAppTitle) {
		if (newAppTitle != appTitle) {
			NotificationChain msgs = null;
			if (appTitle != null)
				msgs = ((InternalEObject)appTitle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE, null, msgs);
			if (newAppTitle != null)
				msgs = ((InternalEObject)newAppTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE, null, msgs);
			msgs = basicSetAppTitle(newAppTitle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE, newAppTitle, newAppTitle));
	}

	/** @generated */
	@Override
	public Expression getDefaultHomePageExpression() {
		return defaultHomePageExpression;
	}

	/** @generated */
	public NotificationChain basicSetDefaultHomePageExpression(Expression newDefaultHomePageExpression, NotificationChain msgs) {
		Expression oldDefaultHomePageExpression = defaultHomePageExpression;
		defaultHomePageExpression = newDefaultHomePageExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION, oldDefaultHomePageExpression, newDefaultHomePageExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setDefaultHomePageExpression(Expression newDefaultHomePageExpression) {
		if (newDefaultHomePageExpression != defaultHomePageExpression) {
			NotificationChain msgs = null;
			if (defaultHomePageExpression != null)
				msgs = ((InternalEObject)defaultHomePageExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION, null, msgs);
			if (newDefaultHomePageExpression != null)
				msgs = ((InternalEObject)newDefaultHomePageExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION, null, msgs);
			msgs = basicSetDefaultHomePageExpression(newDefaultHomePageExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION, newDefaultHomePageExpression, newDefaultHomePageExpression));
	}

	/** @generated */
	@Override
	public Expression getObjectIdExpression() {
		return objectIdExpression;
	}

	/** @generated */
	public NotificationChain basicSetObjectIdExpression(Expression newObjectIdExpression, NotificationChain msgs) {
		Expression oldObjectIdExpression = objectIdExpression;
		objectIdExpression = newObjectIdExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION, oldObjectIdExpression, newObjectIdExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setObjectIdExpression(Expression newObjectIdExpression) {
		if (newObjectIdExpression != objectIdExpression) {
			NotificationChain msgs = null;
			if (objectIdExpression != null)
				msgs = ((InternalEObject)objectIdExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION, null, msgs);
			if (newObjectIdExpression != null)
				msgs = ((InternalEObject)newObjectIdExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION, null, msgs);
			msgs = basicSetObjectIdExpression(newObjectIdExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION, newObjectIdExpression, newObjectIdExpression));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME:
			return basicSetCustomTheme(null, msgs);
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE:
			return basicSetAppTitle(null, msgs);
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION:
			return basicSetDefaultHomePageExpression(null, msgs);
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION:
			return basicSetObjectIdExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE:
			if (resolve) return getDefaultHomePage();
			return basicGetDefaultHomePage();
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME:
			return getCustomTheme();
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE:
			return getAppTitle();
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION:
			return getDefaultHomePageExpression();
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION:
			return getObjectIdExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE:
			setDefaultHomePage((Page)newValue);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME:
			setCustomTheme((Theme)newValue);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE:
			setAppTitle((Expression)newValue);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION:
			setDefaultHomePageExpression((Expression)newValue);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION:
			setObjectIdExpression((Expression)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE:
			setDefaultHomePage((Page)null);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME:
			setCustomTheme((Theme)null);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE:
			setAppTitle((Expression)null);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION:
			setDefaultHomePageExpression((Expression)null);
			return;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION:
			setObjectIdExpression((Expression)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE:
			return defaultHomePage != null;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__CUSTOM_THEME:
			return customTheme != null;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__APP_TITLE:
			return appTitle != null;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__DEFAULT_HOME_PAGE_EXPRESSION:
			return defaultHomePageExpression != null;
		case RuntimeAppConfigPackage.RUNTIME_APP_CONFIG__OBJECT_ID_EXPRESSION:
			return objectIdExpression != null;
		}
		return super.eIsSet(featureID);
	}

} //RuntimeAppConfigImpl
