package com.emc.xcp.services.framework.rs;

import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.framework.domain.CreateActionOutput;

import java.beans.PropertyDescriptor;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Creates a relationship object between a parent and a child entity. The source entity is identified by the
 * path id and the target entity by the {@code targetId} property of the request body; the remaining request
 * properties are copied onto the new relationship.
 */
public class AbstractRelationshipCreateController<PARENT, CHILD, RELATION, RELATION_INPUT>
        extends AbstractTypedController<PARENT> {
    static final String TARGET_ID = "targetId";
    static final String PARENT_ATTRIBUTE = "parent";
    static final String CHILD_ATTRIBUTE = "child";
    static final String PARENT_CHILD_ASSOCIATION = "parentChildAssociation";

    private static final Log logger = LogFactory.getLog(AbstractRelationshipCreateController.class);

    @PersistenceContext
    private EntityManager entityMgr;

    private Class<CHILD> childType;

    private Class<RELATION> relationType;

    public AbstractRelationshipCreateController(Class<PARENT> type, Class<CHILD> childType, Class<RELATION> relationType) {
        super(type);

        this.childType = childType;
        this.relationType = relationType;
    }

    /**
     * Creates a relationship between the source entity and the target entity named in the input
     * @param sourceId id of the source entity
     * @param inputBean relationship attributes, including the target id
     * @return the id of the created relationship
     */
    @Transactional
    @RequestMapping(method = RequestMethod.POST)
    public ResponseEntity<CreateActionOutput> create(@PathVariable("id") String sourceId,
                                                     @RequestBody RELATION_INPUT inputBean) {
        // Any runtime failure in the steps below, including those already built by exceptionUtil,
        // is rethrown as E_CORE_RELATE_OBJECT_FAILED naming the declared parent type.
        try {
            logger.debug("Creating a relationship with source object id = " + sourceId);

            RELATION relationBean = BeanUtils.instantiateClass(getRelationType());

            BeanWrapper inputBeanWrapper = new BeanWrapperImpl(inputBean);
            // A missing targetId property or a null value makes toString throw, which the outer
            // catch turns into the generic relate failure.
            String targetId = inputBeanWrapper.getPropertyValue(TARGET_ID).toString();

            //verify that the parent and child ids are not the same
            if (sourceId == targetId || sourceId.equals(targetId)) {
                throw exceptionUtil.buildException("E_CORE_RELATE_OBJECT_TO_ITSELF", null, null,
                        HttpStatus.UNPROCESSABLE_ENTITY);
            }

            Object parentBean;
            Object childBean;

            //if parent and child share the same type, the source id is the parent and the target id the child
            if (isParentType(relationBean)) {
                parentBean = getSourceObject(sourceId);
                childBean = getTargetObject(targetId);
            } else if (isSameTypeRelation()) {
                // Here the types match, so the source id is looked up with the child type and
                // becomes the parent, while the target id is looked up with the parent type and
                // becomes the child.
                parentBean = getTargetObject(sourceId);
                childBean = getSourceObject(targetId);
            } else {
                parentBean = getTargetObject(targetId);
                childBean = getSourceObject(sourceId);
            }

            BeanWrapper relationBeanWrapper = new BeanWrapperImpl(relationBean);
            relationBeanWrapper.setPropertyValue(PARENT_ATTRIBUTE, parentBean);
            relationBeanWrapper.setPropertyValue(CHILD_ATTRIBUTE, childBean);

            //the related beans (parent, child) whose association was updated are merged below
            boolean isParentBeanDirty = false;
            if (initRelationshipBeanIfNeeded(parentBean, relationBean)) {
                isParentBeanDirty = true;
            }

            boolean isChildBeanDirty = false;
            if (initRelationshipBeanIfNeeded(childBean, relationBean)) {
                isChildBeanDirty = true;
            }
            logger.debug("Setting the attributes on the relation.");

            // Copying happens after parent and child are set; if the input bean has parent or
            // child properties of its own they overwrite these values.
            BeanUtils.copyProperties(inputBean, relationBean, new String[]{TARGET_ID});

            entityMgr.persist(relationBean);

            if (isParentBeanDirty) {
                entityMgr.merge(parentBean);
            }
            if (isChildBeanDirty) {
                entityMgr.merge(childBean);
            }

            // Flush before clear so that pending changes reach the store and the relation id can
            // be read below; clear then detaches every managed entity in this context.
            entityMgr.flush();
            entityMgr.clear();

            HttpHeaders responseHeaders = new HttpHeaders();
            CreateActionOutput output = new CreateActionOutput();
            output.setId(EntityUtils.getEntityId(relationBean));
            return new ResponseEntity<CreateActionOutput>(output, responseHeaders, HttpStatus.CREATED);
        } catch (RuntimeException e) {
            throw exceptionUtil.buildException("E_CORE_RELATE_OBJECT_FAILED", new String[]{getType().getSimpleName()},
                    e);
        }
    }

    /**
     * This method is invoked to refresh the relationship attribute of the entity to form a
     * bidirectional navigation between source and target
     *
     * @param beanToInit the entity whose association is updated
     * @param relationBean the relationship to add
     * @return true if the entity has an association property that was updated
     */
    boolean initRelationshipBeanIfNeeded(Object beanToInit, RELATION relationBean) {
        BeanWrapper beanWrapper = new BeanWrapperImpl(beanToInit);
        boolean bChanged = false;
        if (beanWrapper.isWritableProperty(PARENT_CHILD_ASSOCIATION)) {
            PropertyDescriptor propertyDescriptor = beanWrapper.getPropertyDescriptor(PARENT_CHILD_ASSOCIATION);
            if (propertyDescriptor.getPropertyType().equals(List.class)) {
                List relationList = (List) beanWrapper.getPropertyValue(PARENT_CHILD_ASSOCIATION);
                relationList.add(relationBean);
            } else {
                beanWrapper.setPropertyValue(PARENT_CHILD_ASSOCIATION, relationBean);
            }
            bChanged = true;
        }
        return bChanged;
    }

    /**
     * Determines the position of the parent type in regards with the declared parent and child reference in the relation
     *
     * @param relationBean the relationship bean
     * @return true if the relation's parent property has the declared parent type
     */
    private boolean isParentType(RELATION relationBean) {
        BeanWrapper relationBeanWrapper = new BeanWrapperImpl(relationBean);
        PropertyDescriptor parentRelDescriptor = relationBeanWrapper.getPropertyDescriptor(PARENT_ATTRIBUTE);
        Class parentClass = parentRelDescriptor.getPropertyType();
        Class<PARENT> declaredParentClass = getParentType();

        return declaredParentClass.equals(parentClass);
    }

    /**
     * Determines if parent and child map to the same Documentum type
     * @return true if both types have the same Documentum type name
     */
    private boolean isSameTypeRelation() {
        EntityClassConfigMgr configMgr = EntityClassConfigMgr.getInstance();
        Class parentClass = getParentType();
        EntityClassConfig parentConfig = configMgr.getEntityClassConfig(parentClass);
        Class childClass = getChildType();
        EntityClassConfig childConfig = configMgr.getEntityClassConfig(childClass);

        // Both classes need an entity class config and a non-null Documentum type name.
        return parentConfig.getDocumentumTypeName().equals(childConfig.getDocumentumTypeName());
    }

    public Class<PARENT> getParentType() {
        return super.getType();
    }

    public Class<CHILD> getChildType() {
        return childType;
    }

    public void setChildType(Class<CHILD> childType) {
        this.childType = childType;
    }

    public Class<RELATION> getRelationType() {
        return relationType;
    }

    public void setRelationType(Class<RELATION> relationType) {
        this.relationType = relationType;
    }

    private PARENT getSourceObject(String id) {
        return (PARENT) getObject(id, getParentType());
    }

    private CHILD getTargetObject(String id) {
        return (CHILD) getObject(id, getChildType());
    }

    /**
     * Both a lookup failure and a missing entity produce E_CORE_GET_OBJECT_FAILED; only the lookup
     * failure carries a cause.
     */
    private Object getObject(String id, Class type) {
        Object object;

        try {
            object = entityMgr.find(type, id);
        } catch (RuntimeException e) {
            throw exceptionUtil
                    .buildException("E_CORE_GET_OBJECT_FAILED", new String[]{type.getSimpleName()}, e);
        }

        if (object == null) {
            throw exceptionUtil
                    .buildException("E_CORE_GET_OBJECT_FAILED", new String[]{type.getSimpleName()}, null);
        }

        return object;
    }
}
