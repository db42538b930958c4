/*
 * Base field of a datasource, storing a name, label, instance id, field path and column index,
 * plus two non-contained references: an event subscription and a source object of any model type.
 * Each setter stores the new value first and then, when adapters are listening, sends a SET
 * notification with the old and new values. Both reference getters resolve a stored proxy lazily
 * and send RESOLVE when it changes. The reflective accessors map feature IDs onto these typed
 * methods, eUnset restores the EDEFAULT constants and eIsSet compares against them. getType,
 * getSourceName and getSourceLabel derive display data and are overridden by subclasses such as
 * DatasourceFieldImpl.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Datasource Common Field</b></em>', the base of
 * the data type, process and event fields.
 */
public class DatasourceCommonFieldImpl extends EObjectImpl implements DatasourceCommonField
{
	/**
	 * Name starts as the empty string rather than null, so eIsSet reports a null name as set: a
	 * null name gives !"".equals(null), which is true.
	 */
	protected static final String NAME_EDEFAULT = "";

	protected String name = NAME_EDEFAULT;

	/**
	 * Label, instance id and field path default to null, so for these eIsSet is simply a non-null
	 * test.
	 */
	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final String INSTANCE_ID_EDEFAULT = null;

	protected String instanceId = INSTANCE_ID_EDEFAULT;

	protected static final String FIELD_PATH_EDEFAULT = null;

	protected String fieldPath = FIELD_PATH_EDEFAULT;

	/**
	 * A column index of 0 equals the default, so eIsSet cannot tell an explicit 0 from an unset
	 * index.
	 */
	protected static final int COLUMN_INDEX_EDEFAULT = 0;

	protected int columnIndex = COLUMN_INDEX_EDEFAULT;

	/**
	 * Non-contained reference to the event subscription this field belongs to; may be a proxy
	 * until getEvent resolves it.
	 */
	protected EventSubscription event;

	/**
	 * Typed as a plain EObject so any model object can be the source; getType checks whether it is
	 * an Attribute.
	 */
	protected EObject source;

	protected DatasourceCommonFieldImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return DatasourcecommonPackage.Literals.DATASOURCE_COMMON_FIELD;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		// Notifications are built only when adapters are attached, so setters without listeners
		// only store the value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__NAME, oldName, name));
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String newLabel)
	{
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__LABEL, oldLabel, label));
	}

	public String getInstanceId()
	{
		return instanceId;
	}

	public void setInstanceId(String newInstanceId)
	{
		String oldInstanceId = instanceId;
		instanceId = newInstanceId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__INSTANCE_ID, oldInstanceId, instanceId));
	}

	public String getFieldPath()
	{
		return fieldPath;
	}

	public void setFieldPath(String newFieldPath)
	{
		String oldFieldPath = fieldPath;
		fieldPath = newFieldPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__FIELD_PATH, oldFieldPath, fieldPath));
	}

	public int getColumnIndex()
	{
		return columnIndex;
	}

	public void setColumnIndex(int newColumnIndex)
	{
		int oldColumnIndex = columnIndex;
		columnIndex = newColumnIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__COLUMN_INDEX, oldColumnIndex, columnIndex));
	}

	public EventSubscription getEvent()
	{
		// Resolution runs only for a proxy; null or loaded values are returned as they are.
		if (event != null && event.eIsProxy())
		{
			InternalEObject oldEvent = (InternalEObject)event;
			// The resolved object replaces the proxy in the field, so later reads skip resolution.
			event = (EventSubscription)eResolveProxy(oldEvent);
			// A failed resolution returns the same proxy, so the identity test sends no RESOLVE
			// notification in that case.
			if (event != oldEvent)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT, oldEvent, event));
			}
		}
		return event;
	}

	/**
	 * Raw access without proxy resolution, used by eGet when resolve is false.
	 */
	public EventSubscription basicGetEvent()
	{
		return event;
	}

	public void setEvent(EventSubscription newEvent)
	{
		EventSubscription oldEvent = event;
		event = newEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT, oldEvent, event));
	}

	public EObject getSource()
	{
		if (source != null && source.eIsProxy())
		{
			InternalEObject oldSource = (InternalEObject)source;
			// Stored back in the field for the same reason as the event reference.
			source = eResolveProxy(oldSource);
			if (source != oldSource)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE, oldSource, source));
			}
		}
		return source;
	}

	public EObject basicGetSource()
	{
		return source;
	}

	public void setSource(EObject newSource)
	{
		EObject oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE, oldSource, source));
	}

	/**
	 * The type of the source attribute; a field whose source is no attribute has none here, its
	 * subclasses hold their own type.
	 */
	public AttributeDataType getType()
	{
		// The first getSource call resolves any proxy, so the cast sees the loaded object; a null
		// or non-Attribute source fails instanceof and gives null.
		return getSource() instanceof Attribute ? ((Attribute)getSource()).getType() : null;
	}

	/**
	 * A plain field is its own source: its name and label are shown as the source's.
	 */
	public String getSourceName()
	{
		return getName();
	}

	public String getSourceLabel()
	{
		return getLabel();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__NAME:
				return getName();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__LABEL:
				return getLabel();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__INSTANCE_ID:
				return getInstanceId();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__FIELD_PATH:
				return getFieldPath();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__COLUMN_INDEX:
				// The int is autoboxed to an Integer for the reflective API.
				return getColumnIndex();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT:
				// With resolve false, the stored proxy is returned untouched.
				if (resolve) return getEvent();
				return basicGetEvent();
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE:
				if (resolve) return getSource();
				return basicGetSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__NAME:
				setName((String)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__LABEL:
				setLabel((String)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__INSTANCE_ID:
				setInstanceId((String)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__FIELD_PATH:
				setFieldPath((String)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__COLUMN_INDEX:
				// The value is unboxed from an Integer, so it must be a non-null Integer.
				setColumnIndex((Integer)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT:
				setEvent((EventSubscription)newValue);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE:
				setSource((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__NAME:
				// Each case goes through the typed setter, so unsetting also notifies; the name
				// returns to the empty string, not null.
				setName(NAME_EDEFAULT);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__INSTANCE_ID:
				setInstanceId(INSTANCE_ID_EDEFAULT);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__FIELD_PATH:
				setFieldPath(FIELD_PATH_EDEFAULT);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__COLUMN_INDEX:
				setColumnIndex(COLUMN_INDEX_EDEFAULT);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT:
				// Reference features are unset by storing null.
				setEvent((EventSubscription)null);
				return;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE:
				setSource((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__NAME:
				// The ternary picks null comparison or equals depending on whether the default
				// constant is null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__INSTANCE_ID:
				return INSTANCE_ID_EDEFAULT == null ? instanceId != null : !INSTANCE_ID_EDEFAULT.equals(instanceId);
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__FIELD_PATH:
				return FIELD_PATH_EDEFAULT == null ? fieldPath != null : !FIELD_PATH_EDEFAULT.equals(fieldPath);
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__COLUMN_INDEX:
				// Primitive comparison; see the note on the column index default.
				return columnIndex != COLUMN_INDEX_EDEFAULT;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__EVENT:
				return event != null;
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD__SOURCE:
				return source != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy has no loaded attribute values, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		// Only the plain attributes are listed; the event and source references are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", instanceId: ");
		result.append(instanceId);
		result.append(", fieldPath: ");
		result.append(fieldPath);
		result.append(", columnIndex: ");
		result.append(columnIndex);
		result.append(')');
		return result.toString();
	}

} //DatasourceCommonFieldImpl
