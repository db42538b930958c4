/*
 * Holds the mapping of one relationship field as a mutable bean: each getter returns exactly what
 * its setter last stored, with no checks or derived values. Until a setter runs, the references
 * read null and the flags read false, so any consistency between the fields is up to the code that
 * fills the bean.
 */
package com.emc.xcp.persistence.documentum;

/**
 * Mapping of one relationship field of an entity class: the related class, the relationship type
 * name in the repository, its cardinality and which side owns it.
 */
public class EntityClassRelationshipConfig {
    private Class clazz;
    private String fieldName;
    private String relationshipName;
    private String referredName;
    private String relationshipOwnerFieldName;
    private EntityRelationshipType entityRelationshipType;
    /**
     * Reads false until setOwner(true) is called, so a config that never sets it is treated as the
     * non-owning side.
     */
    private boolean owner;
    /**
     * Set independently of customRelationType; nothing here ties the two flags together or to
     * entityRelationshipType.
     */
    private boolean relationType;
    private boolean customRelationType;

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public String getReferredName() {
        return referredName;
    }

    public void setReferredName(String referredName) {
        this.referredName = referredName;
    }

    public String getRelationshipOwnerFieldName() {
        return relationshipOwnerFieldName;
    }

    public void setRelationshipOwnerFieldName(String relationshipOwnerFieldName) {
        this.relationshipOwnerFieldName = relationshipOwnerFieldName;
    }

    public EntityRelationshipType getEntityRelationshipType() {
        return entityRelationshipType;
    }

    public void setEntityRelationshipType(EntityRelationshipType entityRelationshipType) {
        this.entityRelationshipType = entityRelationshipType;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isRelationType() {
        return relationType;
    }

    public void setRelationType(boolean relationType) {
        this.relationType = relationType;
    }

    public boolean isCustomRelationType() {
        return customRelationType;
    }

    public void setCustomRelationType(boolean customRelationType) {
        this.customRelationType = customRelationType;
    }
}
