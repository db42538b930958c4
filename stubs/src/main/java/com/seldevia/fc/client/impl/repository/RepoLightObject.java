// Stand-in: the in-memory repository behind the repository client API. The view of an object of a lightweight type:
// it shares the parent named by i_sharing_parent, whose i_sharing_type becomes this type when its first lightweight
// object is saved. Materialized, it has a private copy of the parent, which shares with no type (a null
// i_sharing_type).
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

public class RepoLightObject extends RepoObject implements IDfLightObject {
    private static final String NULL_ID = DfId.DF_NULLID.getId();

    RepoLightObject(RObject o, RepoSession session, boolean isNew) {
        super(o, session, isNew);
    }

    public IDfId getSharingParent() throws DfException {
        return getId("i_sharing_parent");
    }

    public boolean isMaterialized() throws DfException {
        return session.getObject(getSharingParent()).getString("i_sharing_type").equals(NULL_ID);
    }

    public void materialize() throws DfException {
        RepoObject parent = (RepoObject) session.getObject(getSharingParent());
        RepoObject copy = (RepoObject) session.getObject(parent.saveAsNew(true, false));
        copy.setString("i_sharing_type", NULL_ID);
        copy.save();
        setId("i_sharing_parent", copy.getObjectId());
        save();
    }

    public void save() throws DfException {
        boolean first = isNew();
        super.save();
        RepoObject parent = (RepoObject) session.getObject(getSharingParent());
        if (first && parent.getString("i_sharing_type").equals(NULL_ID)) {
            parent.setString("i_sharing_type", o.type.id);
            parent.save();
        }
    }
}
