package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactURN;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Common Data Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.CommonDataModelImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.CommonDataModelImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.CommonDataModelImpl#getEventConfigs <em>Event Configs</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class CommonDataModelImpl extends DataModelImpl implements
		CommonDataModel {
	@Override
	/**
	 * Returns the references of the super class plus the data model references
	 * found in the event configurations of this CDM.  The CommonDataModelReferenceUtil
	 * is where the CDM is checked for any referenced data models.
	 */
	public Set<ArtifactURN> getOutboundReferences() {
		//Always call the super's getOutboundReferences first!
		Set<ArtifactURN> referenceSet = new HashSet<ArtifactURN>();
		referenceSet = super.getOutboundReferences();
				
		//Call the CommonDataModelReferenceUtil to get the specific CDM references
		referenceSet.addAll(CommonDataModelReferenceUtil.getAllReferences(this));
		
		return referenceSet;
	}
	

	@Override
	public boolean replaceReferences(ArtifactDataModel oldRef, ArtifactDataModel newRef) {
		//Always call the super's replaceReferences first!
		boolean allRefs = super.replaceReferences(oldRef, newRef);
				
		//Call the CommonDataModelReferenceUtil to replace the specific CDM references
		boolean checkProcess = CommonDataModelReferenceUtil.replaceReferences(this, oldRef, newRef);
		
		if ((allRefs) && (checkProcess)) {
			return true;
		} else {
			return false;
		}
		
	}	
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributes()
	 * @generated
	 * @ordered
	 */
	protected EList<Attribute> attributes;

	/**
	 * The cached value of the '{@link #getEventConfigs() <em>Event Configs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEventConfigs()
	 * @generated
	 * @ordered
	 */
	protected EList<EventConfiguration> eventConfigs;

	/**
	 * Constructs a new common data model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommonDataModelImpl() {
		super();
	}

	/**
	 * Returns the meta object for the class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the class.
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.COMMON_DATA_MODEL;
	}

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.datatypes.impl.CommonDataModelImpl#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			// feature 5: description
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldDescription, description));
		}
	}

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.datatypes.Attribute}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * @generated
	 */
	@Override
	public List<Attribute> getAttributes() {
		if (attributes == null) {
			// feature 6: attributes
			attributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, 6);
		}
		return attributes;
	}

	/**
	 * Returns the value of the '<em><b>Event Configs</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.common.EventConfiguration}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em><b>Event Configs</b></em>' containment reference list.
	 * @generated
	 */
	@Override
	public List<EventConfiguration> getEventConfigs() {
		if (eventConfigs == null) {
			// feature 7: eventConfigs
			eventConfigs = new EObjectContainmentEList<EventConfiguration>(EventConfiguration.class, this, 7);
		}
		return eventConfigs;
	}

	/**
	 * Returns the attribute with the given name, or null if there is none.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Attribute getAttribute(String attributeName) {
		for (Attribute attribute : getAttributes())
			{
			if (attribute.getName().equals(attributeName))
				return attribute;
			}

		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd,
					msgs);
		case 7:
			return ((InternalEList<?>) getEventConfigs()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5: // description
			return getDescription();
		case 6: // attributes
			return getAttributes();
		case 7: // eventConfigs
			return getEventConfigs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setDescription((String) newValue);
			return;
		case 6:
			getAttributes().clear();
			getAttributes().addAll(
					(Collection<? extends Attribute>) newValue);
			return;
		case 7:
			getEventConfigs().clear();
			getEventConfigs().addAll(
					(Collection<? extends EventConfiguration>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 6:
			getAttributes().clear();
			return;
		case 7:
			getEventConfigs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return DESCRIPTION_EDEFAULT == null ? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
		case 6:
			return attributes != null && !attributes.isEmpty();
		case 7:
			return eventConfigs != null && !eventConfigs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //CommonDataModelImpl
