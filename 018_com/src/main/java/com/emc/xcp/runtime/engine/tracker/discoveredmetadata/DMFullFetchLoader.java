/*
 * Loads attribute values for a data tree. Attributes typed as discovered metadata are resolved
 * here and every other type goes to the parent loader. The repository read joins annotations to
 * their object links by annotation id and filters on object and annotation type.
 */
package com.emc.xcp.runtime.engine.tracker.discoveredmetadata;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.provider.FullFetchLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class DMFullFetchLoader extends FullFetchLoader {

    /**
     * Shared immutable empty list, returned when the changed document holds no values for a code.
     */
    private static final List<String> NO_DM_VALUE = Collections.emptyList();
    private final DMValues newDMValues;
    /**
     * The first placeholder takes the object id and the second the escaped lower-case metadata
     * code.
     */
    private static final String SELECT_DM_PATTERN =
            "SELECT ann_value FROM dm_annotation,dm_object_annotations WHERE ann_object_id='%s' AND dm_annotation" +
                    ".ann_id=dm_object_annotations.ann_id AND ann_type='%s'";

    DMFullFetchLoader(IDfId objectId, DataTree dataTree, DMValues newDMValues) {
        super(objectId, dataTree);
        this.newDMValues = newDMValues;
    }

    @Override
    protected Object getValue(Attribute attribute, IDfPersistentObject object) throws DfException {
        AttributeDataType attributeDataType = attribute.getType();
        if (attributeDataType instanceof DiscoveredMetadataType) {
            return getDMValues(attribute.getName(), object);
        }
        return super.getValue(attribute, object);
    }


    /**
     * For the changed document the DM values gathered at change time are used,
     * for any other object they are read from the repository.
     */

    private List<String> getDMValues(String dmCode, IDfPersistentObject object) throws DfException {
        IDfId docId = object.getObjectId();
        // The in-memory lookup uses the code exactly as given, while the query below lowercases
        // it.
        if (docId.equals(newDMValues.getDocId())) {
            List<String> dmValues = newDMValues.getDmValues(dmCode);
            // A code absent from the map yields an empty list instead of null.
            if (dmValues == null) {
                dmValues = NO_DM_VALUE;
            }
            return dmValues;
        }
        List<String> dmValues = new ArrayList<String>();
        // A fixed locale makes lowercasing the same whatever the default locale is.
        String type = dmCode.toLowerCase(Locale.US);
        String dql = String.format(SELECT_DM_PATTERN, object.getObjectId().getId(),
                DfUtil.escapeQuotedString(type));
        IDfQuery query = new DfQuery(dql);
        // Each row adds one value, in the order the query returns them; no match gives an empty
        // list.
        IDfCollection collection = query.execute(object.getSession(), 0);
        try {
            while (collection.next()) {
                String value = collection.getString("ann_value");
                dmValues.add(value);
            }
        } finally {
            // Closed in finally so the collection is released even when reading fails.
            collection.close();
        }
        return dmValues;
    }

}
