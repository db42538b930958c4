// Stand-in for the REST core framework: turns a repository object or row into a model, with the attributes the view asks for.
package com.emc.documentum.rest.dfc.conversion;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.model.Attribute;
import com.emc.documentum.rest.model.PersistentObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

public class TypedObjectConverter {

    private static final String ID = "r_object_id";
    private static final String TYPE = "r_object_type";

    private final IDfTypedObject object;
    private final AttributeView view;

    public TypedObjectConverter(IDfTypedObject object, AttributeView view) {
        this.object = object;
        this.view = view == null ? AttributeView.DEFAULT : view;
    }

    public <T extends PersistentObject> T convert(Class<T> type) throws DfException {
        T model;
        try {
            model = type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
        for (int i = 0; i < object.getAttrCount(); i++) {
            IDfAttr attr = object.getAttr(i);
            String name = attr.getName();
            if (name.equals(ID) || name.equals(TYPE) || view.includes(name)) {
                model.addAttribute(new Attribute<Object>(name, AttributeValue.getValue(object, attr, model.convertDate()),
                        name.startsWith("r_") || name.startsWith("i_")));
            }
        }
        if (view.name() == AttributeView.Name.CUSTOM) {
            for (String name : view.attributes()) {
                if (!model.hasAttribute(name) && object.hasAttr(name)) {
                    model.addAttribute(new Attribute<Object>(name, object.getValue(name).asString()));
                }
            }
        }
        model.setId(object.hasAttr(ID) ? object.getString(ID) : null);
        model.setType(object.hasAttr(TYPE) ? object.getString(TYPE) : null);
        if (object instanceof IDfLightObject) {
            model.setMaterialized(((IDfLightObject) object).isMaterialized());
        }
        return model;
    }
}
