/*
 * Wraps a BusinessObject model type as a SuperType so its inheritance chain can be walked one
 * parent at a time. Each call to getSuperType builds a new adapter, and the walk stops at the
 * first parent that is not a BusinessObject. Equality and hashing go to the wrapped object, so two
 * adapters built around the same object count as the same key in sets and maps.
 */
package com.emc.xcp.artifact.datatypes.installer.type;

import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.BusinessObject;

/**
 * Adapter class to interact with Business Object supertypes.
 */
public class BusinessObjectAdapter extends SuperType<BusinessObject> {

    private BusinessObject bo;

    public BusinessObjectAdapter(BusinessObject bo) {
        this.bo = bo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SuperType<BusinessObject> getSuperType() {
        // A missing parent and a parent of some other model kind both give null here.
        if (bo.getSuperType() != null && bo.getSuperType() instanceof BusinessObject) {
            return new BusinessObjectAdapter((BusinessObject) bo.getSuperType());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BusinessObject getObject() {
        return bo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSuperTypeName() {
        // When there is no parent, the Documentum sysobject base type name is returned rather than
        // a model type name.
        return bo.getSuperType() == null ? DocumentumSuperTypes.DM_SYSOBJECT
                .getDocumentumTypeName() : bo.getSuperType().getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BusinessObjectAdapter) {
            BusinessObjectAdapter thatAdapter = (BusinessObjectAdapter) obj;
            BusinessObject that = thatAdapter.getObject();
            return bo.equals(that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bo.hashCode();
    }

    @Override
    public String getSuperTypeUrn() {
        // Unlike getSuperTypeName, a root type gives null here instead of a base type name.
        return bo.getSuperType() == null ? null : bo.getSuperType().getUrn();
    }
}
