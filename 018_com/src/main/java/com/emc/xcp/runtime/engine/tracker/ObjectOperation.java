/*
 * Base for a pending change to one repository object, as held by ObjectChangeTracker. It keeps the
 * object id, the object when one is given, and a CompatibilityRules instance that decides how a
 * newly added operation relates to this existing one. merge is the hook the tracker calls when the
 * rules answer MERGE.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.impl.CompatibilityRules;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;

import java.util.List;

public abstract class ObjectOperation implements Operation
{

    private IDfId objectId;

    private CompatibilityRules rules;

    private IDfPersistentObject dfObject;

    /**
     * Leaves the object null, so ObjectChangeTracker.add does not cache any object for this id.
     */
    @Deprecated
    protected ObjectOperation(IDfId objectId)
    {
        this.objectId = objectId;
        this.rules = getCompatibilityRulesEngine();
    }

    public ObjectOperation(IDfPersistentObject dfObject) throws DfException
    {
        this.dfObject = dfObject;
        this.objectId = dfObject.getObjectId();
        this.rules = getCompatibilityRulesEngine();
    }

    public IDfId getObjectId()
    {
        return objectId;
    }

    public IDfPersistentObject getObject()
    {
        return dfObject;
    }

    /**
     * Called on the existing operation, with the newly added one as the argument.
     */
    public OperationCompatibility findCompatibility(ObjectOperation objectOperation)
    {
        return rules.getCompatibility(this, objectOperation);
    }

    /**
     * The default IGNORE makes the tracker drop the new operation whenever a merge is asked for.
     */
    public OperationCompatibility merge(ObjectOperation objectOperation)
    {
        return OperationCompatibility.IGNORE;
    }

    /**
     * Called from both constructors, before subclass fields are set, so an override must not
     * depend on them.
     */
    protected CompatibilityRules getCompatibilityRulesEngine()
    {
        return new CompatibilityRules();
    }

    protected List<EventConfigRuntime> getActionableEventConfigs(RuntimeModel dataTypeRuntimeModel)
    {
        return dataTypeRuntimeModel.getActionableEventConfigs(getOperationType());
    }

    public abstract OperationType getOperationType();

    @Override
    public String toString()
    {
        return "ObjectOperation{" + "objectId=" + objectId + ", rules=" + rules + ", ObjectOperationType=" + this.getClass().getName() + '}';
    }
}
