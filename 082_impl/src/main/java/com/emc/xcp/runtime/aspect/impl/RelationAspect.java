/*
 * Relation object whose save and destroy go through RelationAspectUtils. Every attribute modifier,
 * truncate included, first records the attribute's old value in an AttributeChangeTracker owned by
 * this instance. The public doDefault methods let the utilities run the superclass behaviour
 * directly without re-entering these overrides. Revert discards the captured values before the
 * stored state is restored.
 */
package com.emc.xcp.runtime.aspect.impl;

import com.seldevia.fc.client.DfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class RelationAspect extends DfRelation
{
    private AttributeChangeTracker attributeChangeTracker;

    public RelationAspect()
    {
        super();
        attributeChangeTracker = new AttributeChangeTracker();
    }

    @Override
    protected void doSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {
        IDfSession session = getSession();
        // isNew() is evaluated before the default save runs and is passed along with the tracker
        // holding the captured old values.
        RelationAspectUtils.xcpSave(session, this, this.attributeChangeTracker, isNew(), keepLock, versionLabels, extendedArgs);
    }

    public void doDefaultSave(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException
    {

        super.doSave(keepLock, versionLabels, extendedArgs);
    }

    @Override
    protected void doRevert(boolean aclOnly, Object[] extendedArgs) throws DfException
    {
        // Cleared before the superclass revert, so values captured for changes being undone are
        // not reported later.
        this.attributeChangeTracker.reset();
        super.doRevert(aclOnly, extendedArgs);
    }

    @Override
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException
    {
        // Parent id, child id and relation name are read before destroy and passed with this
        // object, which is given twice: as the aspect and as the relation.
        RelationAspectUtils.xcpDestroy(getSession(), this, force, extendedArgs, getParentId(), getChildId(), getRelationName(), this);
    }

    public void doDefaultDestroy(boolean force, Object[] extendedArgs) throws DfException
    {
        super.doDestroy(force, extendedArgs);
    }

    @Override
    protected void doInsertString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException
    {
        this.attributeChangeTracker.doSetString(this, attributeName);
        super.doInsertString(attributeName, valueIndex, value, extendedArgs);
    }

    @Override
    protected void doSetString(String attributeName, int valueIndex, String value, Object[] extendedArgs) throws DfException
    {
        this.attributeChangeTracker.doSetString(this, attributeName);
        // Unlike DataTypeAspect, no localized message is substituted here, so any exception from
        // the superclass propagates unchanged.
        super.doSetString(attributeName, valueIndex, value, extendedArgs);
    }

    @Override
    protected void doRemove(String attributeName, int beginIndex, int endIndex, Object[] extendedArgs) throws DfException
    {
        this.attributeChangeTracker.doSetString(this, attributeName);
        super.doRemove(attributeName, beginIndex, endIndex, extendedArgs);
    }

    @Override
    public void truncate(String attributeName, int valueIndex) throws DfException
    {
        // truncate changes the attribute's values too, so its old value is captured before the
        // superclass call.
        this.attributeChangeTracker.doSetString(this, attributeName);
        super.truncate(attributeName, valueIndex);
    }

}
