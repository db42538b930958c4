/*
 * An EMF model object for a process variable that stores an input flag, an output flag, an
 * attribute reference and its own name field, and reports every change through EMF notifications.
 * The public name accessors go through the attribute, while the underscore accessors read and
 * write the local field. setAttribute links the attribute through eInverseRemove and eInverseAdd,
 * and basicSetAttribute records the change, so the attribute must be set before getName or setName
 * is used. Reflective access through eGet, eSet, eUnset and eIsSet maps feature IDs from
 * ProcessPackage onto these accessors.
 */
package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SimpleVariable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SimpleVariableImpl extends EObjectImpl implements SimpleVariable
{

    protected SimpleVariableImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ProcessPackage.Literals.SIMPLE_VARIABLE;
    }

    /**
     * The local name defaults to null, so eIsSet reports NAME as set only when this field is
     * non-null; getName does not read this field.
     */
    protected static final String NAME_EDEFAULT = null;
    protected String name = NAME_EDEFAULT;

    public String getName_()
    {
        return this.name;
    }

    public void setName_(final String newName)
    {
        final String oldName = this.name;
        this.name = newName;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SIMPLE_VARIABLE__NAME,
                    oldName, this.name));
        }
    }

    /**
     * This reads the attribute's name, not the local field, so it throws NullPointerException when
     * no attribute is set. eGet for NAME uses this path.
     */
    public String getName()
    {
        return getAttribute().getName();
    }

    /**
     * This writes through to the attribute and leaves the local name field and its notifications
     * untouched.
     */
    public void setName(final String name)
    {
        getAttribute().setName(name);
    }

    protected static final boolean INPUT_EDEFAULT = false;
    protected boolean input = INPUT_EDEFAULT;

    protected static final boolean OUTPUT_EDEFAULT = false;

    protected boolean output = OUTPUT_EDEFAULT;

    protected Attribute attribute;

    public Attribute getAttribute()
    {
        return this.attribute;
    }

    /**
     * This stores the new value and adds a SET notification to msgs without dispatching it; the
     * caller must dispatch the returned chain. If msgs is null, the new notification becomes the
     * chain.
     */
    public NotificationChain basicSetAttribute(final Attribute newAttribute, NotificationChain msgs)
    {
        final Attribute oldAttribute = this.attribute;
        this.attribute = newAttribute;
        if (this.eNotificationRequired())
        {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE, oldAttribute, newAttribute);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * The attribute reference is passed to the attribute object as EOPPOSITE_FEATURE_BASE minus
     * the feature ID, which is how EMF marks an inverse link with no declared opposite feature.
     */
    public void setAttribute(final Attribute newAttribute)
    {
        if (newAttribute != this.attribute)
        {
            NotificationChain msgs = null;
            if (this.attribute != null)
            {
                // The old attribute is detached first so it releases its link to this object
                // before the new one is attached. Each step's notifications are collected into one
                // chain.
                msgs = ((InternalEObject) this.attribute)
                        .eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE, null, msgs);
            }
            if (newAttribute != null)
            {
                msgs = ((InternalEObject) newAttribute).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE, null, msgs);
            }
            // The field is set only after both inverse calls. Every queued notification is then
            // sent in a single dispatch.
            msgs = basicSetAttribute(newAttribute, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else
        {
            // When the same attribute is assigned again, a SET notification with equal old and new
            // values is still sent, which EMF listeners see as a touch.
            if (this.eNotificationRequired())
            {
                this.eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE,
                        newAttribute, newAttribute));
            }
        }
    }

    public boolean isInput()
    {
        return this.input;
    }

    public void setInput(final boolean newInput)
    {
        final boolean oldInput = this.input;
        this.input = newInput;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SIMPLE_VARIABLE__INPUT,
                    oldInput, this.input));
        }
    }

    public boolean isOutput()
    {
        return this.output;
    }

    public void setOutput(final boolean newOutput)
    {
        final boolean oldOutput = this.output;
        this.output = newOutput;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.SIMPLE_VARIABLE__OUTPUT,
                    oldOutput, this.output));
        }
    }

    /**
     * The attribute end calls this when it is detached elsewhere. Clearing the field through
     * basicSetAttribute, rather than setAttribute, avoids calling back into the attribute.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs)
    {
        switch (featureID)
        {
        case ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE:
            return basicSetAttribute(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Boolean flags are boxed for the reflective API. Feature IDs not listed here fall through to
     * EObjectImpl.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
    {
        switch (featureID)
        {
        case ProcessPackage.SIMPLE_VARIABLE__NAME:
            return getName();
        case ProcessPackage.SIMPLE_VARIABLE__INPUT:
            return Boolean.valueOf(isInput());
        case ProcessPackage.SIMPLE_VARIABLE__OUTPUT:
            return Boolean.valueOf(isOutput());
        case ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE:
            return getAttribute();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The casts require values of the matching type, and a null Boolean for INPUT or OUTPUT throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public void eSet(final int featureID, final Object newValue)
    {
        switch (featureID)
        {
        case ProcessPackage.SIMPLE_VARIABLE__NAME:
            setName((String) newValue);
            return;
        case ProcessPackage.SIMPLE_VARIABLE__INPUT:
            setInput(((Boolean) newValue).booleanValue());
            return;
        case ProcessPackage.SIMPLE_VARIABLE__OUTPUT:
            setOutput(((Boolean) newValue).booleanValue());
            return;
        case ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE:
            setAttribute((Attribute) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting NAME calls setName(null), which clears the attribute's name rather than the local
     * field.
     */
    @Override
    public void eUnset(final int featureID)
    {
        switch (featureID)
        {
        case ProcessPackage.SIMPLE_VARIABLE__NAME:
            setName(NAME_EDEFAULT);
            return;
        case ProcessPackage.SIMPLE_VARIABLE__INPUT:
            setInput(INPUT_EDEFAULT);
            return;
        case ProcessPackage.SIMPLE_VARIABLE__OUTPUT:
            setOutput(OUTPUT_EDEFAULT);
            return;
        case ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE:
            setAttribute((Attribute) null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * For each feature, eIsSet compares the stored value with its default. For example, input is
     * set only when true, and the attribute is set only when non-null.
     */
    @Override
    public boolean eIsSet(final int featureID)
    {
        switch (featureID)
        {
        case ProcessPackage.SIMPLE_VARIABLE__NAME:
            return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
        case ProcessPackage.SIMPLE_VARIABLE__INPUT:
            return this.input != INPUT_EDEFAULT;
        case ProcessPackage.SIMPLE_VARIABLE__OUTPUT:
            return this.output != OUTPUT_EDEFAULT;
        case ProcessPackage.SIMPLE_VARIABLE__ATTRIBUTE:
            return this.attribute != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy prints only the base form, because its features are not resolved. Otherwise the
        // output appends the local name field, not the attribute's name, followed by both flags.
        if (eIsProxy())
        {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(this.name);
        result.append(", input: ");
        result.append(this.input);
        result.append(", output: ");
        result.append(this.output);
        result.append(')');
        return result.toString();
    }

}
