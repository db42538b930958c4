/*
 * Fills a BaseDO with values for the properties that its type marks as discovered metadata, which
 * are read as annotations from the repository. addDiscoveredMetadata asks getDiscoveredMetadataDef
 * for those property definitions and adds an empty PropertyDO for each one to the object. It then
 * fetches the object's annotations, limited to those property names, through getAnnotations.
 * getAnnotations opens a session, builds the annotation module with getAnnotationModule and
 * releases the session in finally. Annotation values are appended to repeating properties or set
 * on single-valued ones, and repeating lists are then sorted case-insensitively.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.seldevia.cis.annotation.Annotation;
import com.seldevia.cis.annotation.RepositoryAnnotationAccess;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Repository;

/**
 * DiscoveredMetadataImpl  provides support for getting the discovered metadata of the xCP REST API
 *
 */
@Repository
public class DiscoveredMetadataImpl extends BaseDaoImpl implements DiscoveredMetadata {
    private static final Logger logger = LoggerFactory.getLogger(DiscoveredMetadataImpl.class);

    /**
     * This is a field of its own, separate from the inherited messages field, and getAnnotations
     * reads this one.
     */
    @Autowired
    private MessageSourceAccessor messages;

    @Override
    public BaseDO addDiscoveredMetadata(BaseDO obj) {
        // An empty definition list leaves obj unchanged, and obj is returned as it was passed in.
        List<PropertyDefinitionDO> props = getDiscoveredMetadataDef(obj);

        if (!props.isEmpty()) {
            // The map is keyed by property name, so each annotation's type can be matched back to
            // the PropertyDO it fills.
            Map<String, PropertyDO> properties = new HashMap<>();
            for (PropertyDefinitionDO prop : props) {
                PropertyDO propertyDO;
                // Repeating properties start with an empty value list so that annotations can be
                // appended later; single-valued ones start with a null value.
                if (prop.isRepeating()){
                    propertyDO = new PropertyDO(prop.getName(), new ArrayList<String>());
                    obj.addProperty(propertyDO);
                } else {
                    propertyDO = new PropertyDO(prop.getName(), (String)null);
                }
                obj.addProperty(propertyDO);
                properties.put(propertyDO.getName(), propertyDO);
            }
            // Only annotations whose type is one of the collected property names are requested.
            Collection<Annotation> annotations = getAnnotations(obj.getId(), properties.keySet());

            for (Annotation annotation : annotations) {
                PropertyDO propertyDO = properties.get(annotation.getType());
                // A non-null value list marks a repeating property; otherwise setValue is called
                // for each matching annotation.
                if (propertyDO.getValues() != null){
                    propertyDO.getValues().add(annotation.getValue());
                } else {
                    propertyDO.setValue(annotation.getValue());

                }
            }
            // sort annotations if repeating i.e greater than 1
            for (Map.Entry<String, PropertyDO> e: properties.entrySet()){
                List<String> values = e.getValue().getValues();
                // Lists with zero or one value are left as they are. For example, values B, a, C
                // end up as a, B, C.
                if ( values != null  && values.size() > 1 ){
                    Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
                }
            }

        }
        return obj;
    }

    private List<PropertyDefinitionDO> getDiscoveredMetadataDef(BaseDO obj) {
        // This stays the shared empty list until a discovered property is found, so a type without
        // any returns it without allocating a new list.
        List<PropertyDefinitionDO> props = Collections.emptyList();

        // The object's type name selects the type definition whose full property set is scanned.
        BaseTypeDefinitionDO definitionDO = definitionDao.locateTypeByTypeName(obj.getTypeName());

        Set<PropertyDefinitionDO> allProperties = definitionDO.getAllProperties();

        for (PropertyDefinitionDO p : allProperties) {
            if (p
                .isDiscoveredMetadata()) {
                // The identity check works because Collections.emptyList returns one shared
                // instance, so it shows that no mutable list exists yet; adding to the empty list
                // would throw.
                if (props == Collections.<PropertyDefinitionDO> emptyList()){
                    props = new ArrayList<>();
                }
                props.add(p);
            }
        }

        return props;
    }

    private Collection<Annotation> getAnnotations(String id, Set<String> types) {
        // The session is released in finally, whether the lookup succeeds or throws.
        IDfSession session = getSession();
        try {
            RepositoryAnnotationAccess module = getAnnotationModule(session);
            return module.getAnnotations(new DfId(id), types);

        } catch (DfException e) {
        	String msg = "Failed retrieving annotations";
            logger.error(msg, e);
            // The DfException is logged and rethrown as a DaoException with the
            // E_ECM_OPERATION_ERROR code.
            throw new DaoException("E_ECM_OPERATION_ERROR",
                messages.getMessage("E_ECM_OPERATION_ERROR", new Object[] {": " + msg}));
        } finally {
            release(session);
        }
    }

    /**
     * Creates the annotation access module by its class name through the local client, for the
     * session's repository and using the session's own manager.
     */
    private RepositoryAnnotationAccess getAnnotationModule(IDfSession session) throws DfException {
        IDfSessionManager manager = session.getSessionManager();
        String name = RepositoryAnnotationAccess.class.getName();

        IDfClient client = DfClient.getLocalClient();

        return (RepositoryAnnotationAccess)client.newModule(session.getDocbaseName(), name, manager);
    }

}
