/*
 * Holds the settings of one JMS endpoint as an EMF model object: ten attributes, each with a
 * static default and an instance field that starts at that default. The typed getters and setters
 * read and write those fields, and every setter sends a SET notification to attached listeners
 * when any are present. The reflective methods eGet, eSet, eUnset and eIsSet map a numeric feature
 * ID from EndpointPackage onto the same accessors, and hand any other ID to EndpointImpl so
 * inherited features keep working. toString prints every field in declaration order after the
 * superclass text.
 */
package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.JMSConnectionType;
import com.emc.xcp.model.endpoint.JMSEndpoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>JMS Endpoint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getContextFactory <em>Context Factory</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getProviderURL <em>Provider URL</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getContextUsername <em>Context Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getContextPassword <em>Context Password</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getConnectionType <em>Connection Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getConnectionFactory <em>Connection Factory</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getDestinationName <em>Destination Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getConnectionUsername <em>Connection Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getConnectionPassword <em>Connection Password</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.JMSEndpointImpl#getAdditionalProperties <em>Additional Properties</em>}</li>
 * </ul>
 */
public class JMSEndpointImpl extends EndpointImpl implements JMSEndpoint {
	/**
	 * The default value of the '{@link #getContextFactory() <em>Context Factory</em>}' attribute.
	 * @see #getContextFactory()
	 */
	protected static final String CONTEXT_FACTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextFactory() <em>Context Factory</em>}' attribute.
	 * @see #getContextFactory()
	 */
	protected String contextFactory = CONTEXT_FACTORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProviderURL() <em>Provider URL</em>}' attribute.
	 * @see #getProviderURL()
	 */
	protected static final String PROVIDER_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProviderURL() <em>Provider URL</em>}' attribute.
	 * @see #getProviderURL()
	 */
	protected String providerURL = PROVIDER_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getContextUsername() <em>Context Username</em>}' attribute.
	 * @see #getContextUsername()
	 */
	protected static final String CONTEXT_USERNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextUsername() <em>Context Username</em>}' attribute.
	 * @see #getContextUsername()
	 */
	protected String contextUsername = CONTEXT_USERNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getContextPassword() <em>Context Password</em>}' attribute.
	 * @see #getContextPassword()
	 */
	protected static final String CONTEXT_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextPassword() <em>Context Password</em>}' attribute.
	 * @see #getContextPassword()
	 */
	protected String contextPassword = CONTEXT_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionType() <em>Connection Type</em>}' attribute.
	 * @see #getConnectionType()
	 */
	protected static final JMSConnectionType CONNECTION_TYPE_EDEFAULT = JMSConnectionType.QUEUE;

	/**
	 * The cached value of the '{@link #getConnectionType() <em>Connection Type</em>}' attribute.
	 * @see #getConnectionType()
	 */
	protected JMSConnectionType connectionType = CONNECTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionFactory() <em>Connection Factory</em>}' attribute.
	 * @see #getConnectionFactory()
	 */
	protected static final String CONNECTION_FACTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionFactory() <em>Connection Factory</em>}' attribute.
	 * @see #getConnectionFactory()
	 */
	protected String connectionFactory = CONNECTION_FACTORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationName() <em>Destination Name</em>}' attribute.
	 * @see #getDestinationName()
	 */
	protected static final String DESTINATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationName() <em>Destination Name</em>}' attribute.
	 * @see #getDestinationName()
	 */
	protected String destinationName = DESTINATION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionUsername() <em>Connection Username</em>}' attribute.
	 * @see #getConnectionUsername()
	 */
	protected static final String CONNECTION_USERNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionUsername() <em>Connection Username</em>}' attribute.
	 * @see #getConnectionUsername()
	 */
	protected String connectionUsername = CONNECTION_USERNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionPassword() <em>Connection Password</em>}' attribute.
	 * @see #getConnectionPassword()
	 */
	protected static final String CONNECTION_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionPassword() <em>Connection Password</em>}' attribute.
	 * @see #getConnectionPassword()
	 */
	protected String connectionPassword = CONNECTION_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdditionalProperties() <em>Additional Properties</em>}' attribute.
	 * @see #getAdditionalProperties()
	 */
	protected static final String ADDITIONAL_PROPERTIES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAdditionalProperties() <em>Additional Properties</em>}' attribute.
	 * @see #getAdditionalProperties()
	 */
	protected String additionalProperties = ADDITIONAL_PROPERTIES_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct it; every attribute begins at
	 * its EDEFAULT through the field initializers, which makes eIsSet false for all ten features
	 * on a fresh instance.
	 */
	protected JMSEndpointImpl() {
		super();
	}

	/**
	 * EMF's reflective layer uses this EClass to describe the object, and the JMS_ENDPOINT__
	 * feature IDs in the switches below belong to it.
	 */
	@Override
	protected EClass eStaticClass() {
		return EndpointPackage.Literals.JMS_ENDPOINT;
	}

	/**
	 * Returns the stored value, which is null until a setter stores something else, since the
	 * default is null.
	 */
	public String getContextFactory() {
		return contextFactory;
	}

	/**
	 * Follows the pattern every setter here uses: it keeps the old value before assigning so the
	 * notification can carry both values. Null is stored as given, with no check, and a stored
	 * null later reads as unset.
	 */
	public void setContextFactory(String newContextFactory) {
		String oldContextFactory = contextFactory;
		contextFactory = newContextFactory;
		// eNotificationRequired is checked first so that no ENotificationImpl is allocated when
		// nothing is listening; the field is already updated either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONTEXT_FACTORY, oldContextFactory, contextFactory));
	}

	public String getProviderURL() {
		return providerURL;
	}

	/**
	 * The URL is stored as a plain string; nothing here parses or checks its form.
	 */
	public void setProviderURL(String newProviderURL) {
		String oldProviderURL = providerURL;
		providerURL = newProviderURL;
		// Listeners receive the old and new URL strings, so they can tell an empty slot being
		// filled from a value being replaced.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__PROVIDER_URL, oldProviderURL, providerURL));
	}

	public String getContextUsername() {
		return contextUsername;
	}

	/**
	 * Stored exactly as given, with no trimming or validation; an empty string is kept as a
	 * non-null value and so counts as set.
	 */
	public void setContextUsername(String newContextUsername) {
		String oldContextUsername = contextUsername;
		contextUsername = newContextUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONTEXT_USERNAME, oldContextUsername, contextUsername));
	}

	public String getContextPassword() {
		return contextPassword;
	}

	/**
	 * Like the other string setters, assigning the same value again still sends a notification
	 * whose old and new values are equal.
	 */
	public void setContextPassword(String newContextPassword) {
		String oldContextPassword = contextPassword;
		contextPassword = newContextPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONTEXT_PASSWORD, oldContextPassword, contextPassword));
	}

	/**
	 * Never null unless assigned directly, because the setter swaps null for the default.
	 */
	public JMSConnectionType getConnectionType() {
		return connectionType;
	}

	/**
	 * Unlike the string setters, this one never stores null.
	 */
	public void setConnectionType(JMSConnectionType newConnectionType) {
		JMSConnectionType oldConnectionType = connectionType;
		// A null argument becomes CONNECTION_TYPE_EDEFAULT (QUEUE). For example, if the field
		// holds some other literal X, setConnectionType(null) stores QUEUE, the notification
		// carries X as old and QUEUE as new, and eIsSet then returns false for this feature.
		connectionType = newConnectionType == null ? CONNECTION_TYPE_EDEFAULT : newConnectionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONNECTION_TYPE, oldConnectionType, connectionType));
	}

	public String getConnectionFactory() {
		return connectionFactory;
	}

	/**
	 * Stored as given; the notification below fires on every call, even when the value does not
	 * change.
	 */
	public void setConnectionFactory(String newConnectionFactory) {
		String oldConnectionFactory = connectionFactory;
		connectionFactory = newConnectionFactory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONNECTION_FACTORY, oldConnectionFactory, connectionFactory));
	}

	public String getDestinationName() {
		return destinationName;
	}

	/**
	 * The old value is captured before assignment so that listeners can compare it with the new
	 * one.
	 */
	public void setDestinationName(String newDestinationName) {
		String oldDestinationName = destinationName;
		destinationName = newDestinationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__DESTINATION_NAME, oldDestinationName, destinationName));
	}

	public String getConnectionUsername() {
		return connectionUsername;
	}

	/**
	 * Separate from the context credentials above: this pair has its own fields, defaults and
	 * feature IDs.
	 */
	public void setConnectionUsername(String newConnectionUsername) {
		String oldConnectionUsername = connectionUsername;
		connectionUsername = newConnectionUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONNECTION_USERNAME, oldConnectionUsername, connectionUsername));
	}

	public String getConnectionPassword() {
		return connectionPassword;
	}

	/**
	 * Same notify-after-assign order as every other setter, so a listener that reads the field
	 * back during the notification sees the new value.
	 */
	public void setConnectionPassword(String newConnectionPassword) {
		String oldConnectionPassword = connectionPassword;
		connectionPassword = newConnectionPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__CONNECTION_PASSWORD, oldConnectionPassword, connectionPassword));
	}

	/**
	 * The properties are held as a single string; nothing here splits or interprets them.
	 */
	public String getAdditionalProperties() {
		return additionalProperties;
	}

	/**
	 * Stored unparsed; any structure inside the string is left to whatever code reads it.
	 */
	public void setAdditionalProperties(String newAdditionalProperties) {
		String oldAdditionalProperties = additionalProperties;
		additionalProperties = newAdditionalProperties;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.JMS_ENDPOINT__ADDITIONAL_PROPERTIES, oldAdditionalProperties, additionalProperties));
	}

	/**
	 * The resolve and coreType flags play no part for these plain attributes; they are only passed
	 * along to the superclass for IDs this switch does not handle.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_FACTORY:
				return getContextFactory();
			case EndpointPackage.JMS_ENDPOINT__PROVIDER_URL:
				return getProviderURL();
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_USERNAME:
				return getContextUsername();
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_PASSWORD:
				return getContextPassword();
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_TYPE:
				return getConnectionType();
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_FACTORY:
				return getConnectionFactory();
			case EndpointPackage.JMS_ENDPOINT__DESTINATION_NAME:
				return getDestinationName();
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_USERNAME:
				return getConnectionUsername();
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_PASSWORD:
				return getConnectionPassword();
			case EndpointPackage.JMS_ENDPOINT__ADDITIONAL_PROPERTIES:
				return getAdditionalProperties();
		}
		// Any feature ID not listed above, such as an inherited endpoint feature, is resolved by
		// EndpointImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case casts newValue to the attribute's Java type and routes it through the typed
	 * setter, so reflective writes send the same notifications as direct calls.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_FACTORY:
				setContextFactory((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__PROVIDER_URL:
				setProviderURL((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_USERNAME:
				setContextUsername((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_PASSWORD:
				setContextPassword((String)newValue);
				return;
			// A null here becomes the default through setConnectionType; a value of another type
			// fails the cast with a ClassCastException before anything is stored.
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_TYPE:
				setConnectionType((JMSConnectionType)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_FACTORY:
				setConnectionFactory((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__DESTINATION_NAME:
				setDestinationName((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_USERNAME:
				setConnectionUsername((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_PASSWORD:
				setConnectionPassword((String)newValue);
				return;
			case EndpointPackage.JMS_ENDPOINT__ADDITIONAL_PROPERTIES:
				setAdditionalProperties((String)newValue);
				return;
		}
		// IDs not handled in this class fall through to the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case resets the feature by calling the typed setter with its default, so listeners are
	 * notified and eIsSet returns false afterwards.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_FACTORY:
				setContextFactory(CONTEXT_FACTORY_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__PROVIDER_URL:
				setProviderURL(PROVIDER_URL_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_USERNAME:
				setContextUsername(CONTEXT_USERNAME_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_PASSWORD:
				setContextPassword(CONTEXT_PASSWORD_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_TYPE:
				// Passing the default directly gives the same result as passing null, because the
				// setter maps null to this same literal.
				setConnectionType(CONNECTION_TYPE_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_FACTORY:
				setConnectionFactory(CONNECTION_FACTORY_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__DESTINATION_NAME:
				setDestinationName(DESTINATION_NAME_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_USERNAME:
				setConnectionUsername(CONNECTION_USERNAME_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_PASSWORD:
				setConnectionPassword(CONNECTION_PASSWORD_EDEFAULT);
				return;
			case EndpointPackage.JMS_ENDPOINT__ADDITIONAL_PROPERTIES:
				setAdditionalProperties(ADDITIONAL_PROPERTIES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. EMF serialization commonly consults this
	 * to decide which attributes to write.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_FACTORY:
				// With a null default, this reduces to a null check: any non-null string, whatever
				// its content, counts as set. The equals branch is kept for defaults that are not
				// null.
				return CONTEXT_FACTORY_EDEFAULT == null ? contextFactory != null : !CONTEXT_FACTORY_EDEFAULT.equals(contextFactory);
			case EndpointPackage.JMS_ENDPOINT__PROVIDER_URL:
				return PROVIDER_URL_EDEFAULT == null ? providerURL != null : !PROVIDER_URL_EDEFAULT.equals(providerURL);
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_USERNAME:
				return CONTEXT_USERNAME_EDEFAULT == null ? contextUsername != null : !CONTEXT_USERNAME_EDEFAULT.equals(contextUsername);
			case EndpointPackage.JMS_ENDPOINT__CONTEXT_PASSWORD:
				return CONTEXT_PASSWORD_EDEFAULT == null ? contextPassword != null : !CONTEXT_PASSWORD_EDEFAULT.equals(contextPassword);
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_TYPE:
				// Enum literals are single instances, so an identity comparison is enough. For
				// example, after the field has been set to QUEUE explicitly, this still returns
				// false, because QUEUE is the default.
				return connectionType != CONNECTION_TYPE_EDEFAULT;
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_FACTORY:
				return CONNECTION_FACTORY_EDEFAULT == null ? connectionFactory != null : !CONNECTION_FACTORY_EDEFAULT.equals(connectionFactory);
			case EndpointPackage.JMS_ENDPOINT__DESTINATION_NAME:
				return DESTINATION_NAME_EDEFAULT == null ? destinationName != null : !DESTINATION_NAME_EDEFAULT.equals(destinationName);
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_USERNAME:
				return CONNECTION_USERNAME_EDEFAULT == null ? connectionUsername != null : !CONNECTION_USERNAME_EDEFAULT.equals(connectionUsername);
			case EndpointPackage.JMS_ENDPOINT__CONNECTION_PASSWORD:
				return CONNECTION_PASSWORD_EDEFAULT == null ? connectionPassword != null : !CONNECTION_PASSWORD_EDEFAULT.equals(connectionPassword);
			case EndpointPackage.JMS_ENDPOINT__ADDITIONAL_PROPERTIES:
				return ADDITIONAL_PROPERTIES_EDEFAULT == null ? additionalProperties != null : !ADDITIONAL_PROPERTIES_EDEFAULT.equals(additionalProperties);
		}
		// Inherited features are answered by EndpointImpl.
		return super.eIsSet(featureID);
	}

	/**
	 * Builds a one-line description for logging and debugging, appending fields in the order they
	 * are declared.
	 */
	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned and the attribute list is skipped.
		if (eIsProxy()) return super.toString();

		// Starts from the superclass description so that inherited state comes first and this
		// class's values follow in parentheses.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contextFactory: ");
		// StringBuffer.append writes a null reference as the text null, so unset string attributes
		// show up as null rather than causing an error.
		result.append(contextFactory);
		result.append(", providerURL: ");
		result.append(providerURL);
		result.append(", contextUsername: ");
		result.append(contextUsername);
		result.append(", contextPassword: ");
		result.append(contextPassword);
		result.append(", connectionType: ");
		// The enum is appended through its toString.
		result.append(connectionType);
		result.append(", connectionFactory: ");
		result.append(connectionFactory);
		result.append(", destinationName: ");
		result.append(destinationName);
		result.append(", connectionUsername: ");
		result.append(connectionUsername);
		result.append(", connectionPassword: ");
		result.append(connectionPassword);
		result.append(", additionalProperties: ");
		result.append(additionalProperties);
		// The closing parenthesis matches the one opened in the first append of this method.
		result.append(')');
		return result.toString();
	}

} //JMSEndpointImpl
