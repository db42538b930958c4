// Stand-in: the in-memory repository behind the repository client API. Ties an instance of the API's object classes
// (DfPersistentObject, DfSysObject, DfRelation and classes callers derive from them) to the repository object that does
// its work; an instance made with "new" gets a new, unsaved object of the matching type.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.IDfRelation;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class RepoBacking {
    private static final Map<Object, RepoObject> OBJECTS = Collections.synchronizedMap(new WeakHashMap<Object, RepoObject>());

    private RepoBacking() {
    }

    public static RepoObject of(Object api) {
        RepoObject r = OBJECTS.get(api);
        if (r == null) {
            boolean relation = api instanceof IDfRelation;
            RepoSession session = new RepoSession(System.getProperty(Repository.ADMIN_USER_PROPERTY, ""), null, null);
            r = RepoObject.of(Repository.get().create(relation ? "dm_relation" : "dm_sysobject", session.user), session, true);
            OBJECTS.put(api, r);
        }
        return r;
    }

    public static void bind(Object api, RepoObject object) {
        OBJECTS.put(api, object);
    }
}
