/*
 * EMF model object holding one reference to a DiscoveredMetadata and reporting a fixed string
 * value type. The reflective eGet, eSet, eUnset and eIsSet switch on the feature ID and route to
 * the typed getter and setter, so reflective and direct access share one field and send the same
 * notifications. The getter lazily resolves a proxy on read and caches the resolved object in the
 * field.
 */
package com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Discovered Metadata Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.artifact.contentanalytics.model.contentanalytics.impl.DiscoveredMetadataTypeImpl#getDiscoveredMetadata
 * <em>Discovered Metadata</em>}</li>
 * </ul>
 */
public class DiscoveredMetadataTypeImpl extends EObjectImpl implements DiscoveredMetadataType {
	/**
	 * The cached value of the '{@link #getDiscoveredMetadata() <em>Discovered Metadata</em>}' reference.
	 * 
	 * @see #getDiscoveredMetadata()
	 */
	protected DiscoveredMetadata discoveredMetadata;

	protected DiscoveredMetadataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContentAnalyticsPackage.Literals.DISCOVERED_METADATA_TYPE;
	}

	public DiscoveredMetadata getDiscoveredMetadata() {
		// Resolution runs only when the cached value is a proxy; a null or already resolved
		// reference is returned as it is.
		if (discoveredMetadata != null && discoveredMetadata.eIsProxy()) {
			InternalEObject oldDiscoveredMetadata = (InternalEObject) discoveredMetadata;
			discoveredMetadata = (DiscoveredMetadata) eResolveProxy(oldDiscoveredMetadata);
			// A RESOLVE notification goes out only when resolution produced a different object, so
			// listeners see the swap from proxy to target; an unresolvable proxy comes back
			// unchanged and nothing is sent.
			if (discoveredMetadata != oldDiscoveredMetadata) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA,
							oldDiscoveredMetadata, discoveredMetadata));
			}
		}
		return discoveredMetadata;
	}

	/**
	 * Returns the raw field without triggering proxy resolution, so callers can inspect a proxy
	 * itself.
	 */
	public DiscoveredMetadata basicGetDiscoveredMetadata() {
		return discoveredMetadata;
	}

	public void setDiscoveredMetadata(DiscoveredMetadata newDiscoveredMetadata) {
		// The old value is captured before assignment so the SET notification carries both; it is
		// sent even when the new value equals the old one.
		DiscoveredMetadata oldDiscoveredMetadata = discoveredMetadata;
		discoveredMetadata = newDiscoveredMetadata;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA, oldDiscoveredMetadata,
					discoveredMetadata));
	}

	/**
	 * Discovered metadata values are always strings.
	 */
	public ValueType getValueType() {
		return ValueType.STRING;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// feature 0: discovered metadata
		switch (featureID) {
		case ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA:
			// With resolve false, reflective callers get the unresolved proxy through
			// basicGetDiscoveredMetadata.
			if (resolve)
				return getDiscoveredMetadata();
			return basicGetDiscoveredMetadata();
		}
		// Feature IDs not handled here are delegated to the superclass implementation.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA:
			setDiscoveredMetadata((DiscoveredMetadata) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA:
			// Unsetting clears the reference to null, which is exactly what eIsSet treats as not
			// set.
			setDiscoveredMetadata((DiscoveredMetadata) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ContentAnalyticsPackage.DISCOVERED_METADATA_TYPE__DISCOVERED_METADATA:
			// Reads the field directly rather than the getter, so testing presence never resolves
			// a proxy.
			return discoveredMetadata != null;
		}
		return super.eIsSet(featureID);
	}

} //DiscoveredMetadataTypeImpl
