// Stand-in for the REST core framework: writes the writable attributes of a model onto a repository object.
package com.emc.documentum.rest.dfc.conversion;

import java.util.Date;
import java.util.List;

import com.emc.documentum.rest.model.Attribute;
import com.emc.documentum.rest.model.PersistentObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfAttr;

public class AttributesCopier {

    public static void copy(PersistentObject from, IDfPersistentObject to) throws DfException {
        for (Attribute<?> attribute : from.getAttributes()) {
            String name = attribute.getName();
            if (attribute.isReadOnly() || name.equals("r_object_id") || name.equals("r_object_type")) {
                continue;
            }
            int type = to.getAttrDataType(name);
            if (to.isAttrRepeating(name)) {
                to.removeAll(name);
                Object value = attribute.getValue();
                for (Object item : value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value)) {
                    if (item != null) {
                        append(to, name, type, item);
                    }
                }
            } else {
                set(to, name, type, attribute.getValue() instanceof List && !((List<?>) attribute.getValue()).isEmpty()
                        ? ((List<?>) attribute.getValue()).get(0) : attribute.getValue());
            }
        }
    }

    private static void set(IDfPersistentObject to, String name, int type, Object value) throws DfException {
        String text = value == null ? null : value.toString();
        switch (type) {
        case IDfAttr.DM_BOOLEAN:
            to.setBoolean(name, Boolean.parseBoolean(text));
            break;
        case IDfAttr.DM_INTEGER:
            to.setInt(name, text == null || text.isEmpty() ? 0 : Integer.parseInt(text.trim()));
            break;
        case IDfAttr.DM_DOUBLE:
            to.setDouble(name, text == null || text.isEmpty() ? 0d : Double.parseDouble(text.trim()));
            break;
        case IDfAttr.DM_TIME:
            to.setTime(name, value instanceof Date ? new DfTime((Date) value) : new DfTime(text));
            break;
        case IDfAttr.DM_ID:
            to.setId(name, new DfId(text));
            break;
        default:
            to.setString(name, text);
        }
    }

    private static void append(IDfPersistentObject to, String name, int type, Object value) throws DfException {
        String text = value.toString();
        switch (type) {
        case IDfAttr.DM_BOOLEAN:
            to.appendBoolean(name, Boolean.parseBoolean(text));
            break;
        case IDfAttr.DM_INTEGER:
            to.appendInt(name, Integer.parseInt(text.trim()));
            break;
        case IDfAttr.DM_DOUBLE:
            to.appendDouble(name, Double.parseDouble(text.trim()));
            break;
        case IDfAttr.DM_TIME:
            to.appendTime(name, value instanceof Date ? new DfTime((Date) value) : new DfTime(text));
            break;
        case IDfAttr.DM_ID:
            to.appendId(name, new DfId(text));
            break;
        default:
            to.appendString(name, text);
        }
    }
}
