/*
 * Intercepts every call on a CGLIB entity proxy. The two IProxyInterceptor methods are answered
 * here and never reach the entity. A relationship getter loads the related data through the entity
 * manager on first access and stores it in the field before the real getter runs. A setter marks
 * the entity dirty or records the relationship as modified, and it can also flag the
 * back-reference on a related proxy. Each instance serves one proxy and owns its EntityState.
 */
package com.emc.xcp.persistence.documentum.proxy.cglib;

import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.EntityClassRelationshipConfig;
import com.emc.xcp.persistence.documentum.EntityManagerImpl;
import com.emc.xcp.persistence.documentum.EntityRelationshipType;
import com.emc.xcp.persistence.documentum.proxy.EntityState;
import com.emc.xcp.persistence.documentum.proxy.utils.ProxyUtils;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;

import java.lang.reflect.Method;
import java.util.List;

import javax.persistence.EntityManager;

import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CglibMethodInterceptor implements MethodInterceptor {

	private Class clazz;

	private EntityManager em;

	private EntityClassConfigMgr entityClassConfigMgr;

	private EntityClassConfig entityClassConfig;

	private String id;

	private static final Log logger = LogFactory.getLog(CglibMethodInterceptor.class);
	private EntityState entityState;
	public static final String INTERNAL_SET_INTERCEPT = "internalSetIntercept";
    public static final String INTERNAL_GET_ENTITY_STATE = "internalGetEntityState";

	/**
	 * The primary key passed in here is the key used to fetch related objects on lazy loads.
	 */
	public CglibMethodInterceptor(Class clazz,String id,EntityManager em) {
		this.clazz = clazz;
		this.em=em;
		entityClassConfigMgr=EntityClassConfigMgr.getInstance();
        entityClassConfig=entityClassConfigMgr.getEntityClassConfig(clazz);
        this.id = id;
        entityState=new EntityState();
	}

	/**
	 * When false, every call except the two internal methods goes straight to the superclass with
	 * no loading or tracking.
	 */
	private boolean intercept = true;

	public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {

        String methodName = method.getName();
		if (methodName.equals(INTERNAL_SET_INTERCEPT)) {

		    intercept = (Boolean)args[0];
		    // The caller's method is void, so this return value is discarded.
		    return void.class;
        } else if (methodName.equals(INTERNAL_GET_ENTITY_STATE)) {
            return entityState;
		} else if (!intercept) {
			return methodProxy.invokeSuper(proxy, args);
		}
		String attributeName = EntityUtils.getAttributeNameFromMethod(methodName);

		logger.debug("Method called " + methodName);
		if (methodName.startsWith("get")) {
			if(ProxyUtils.isRelationship(clazz, attributeName)){
				// lazily load the related object on first access
				if (!entityState.isRelationshipLoaded(attributeName)) {
					logger.debug("Fetching related object for " + id);
					Object res = ProxyUtils.loadRelatedObject((EntityManagerImpl)em, entityClassConfig, attributeName, id, clazz);
					EntityClassRelationshipConfig relationConfig = entityClassConfig.getEntityClassRelationshipConfig(attributeName);
					EntityRelationshipType relationType = relationConfig.getEntityRelationshipType();
					switch(relationType){
						case ONE_TO_ONE:
						case MANY_TO_ONE:
							@SuppressWarnings("unchecked")
							List<Object> objectList = (List<Object>)res;
							// To-one relationships come back as a list. Only the first element is
							// kept, and with no rows the field is left untouched.
							if(objectList.size() > 0){
								res = objectList.get(0);
								setObject(EntityUtils.getAttributeNameFromMethod(methodName), res,proxy);
							}
							break;
						case ONE_TO_MANY:
						case MANY_TO_MANY:
							setObject(EntityUtils.getAttributeNameFromMethod(methodName), res,proxy);
							break;
					}
					entityState.setRelationshipLoaded(attributeName);
					// Keeps the keys of what was loaded as the baseline for later modification
					// checks.
					entityState.setRelationshipPrevValue(EntityUtils.getAttributeNameFromMethod(methodName), res, entityClassConfig.getEntityClassRelationshipConfig(attributeName));
				}

			}
		}else if(methodName.startsWith("set")){
			if(ProxyUtils.isRelationship(clazz,attributeName)) {
				// The field is read before invokeSuper runs, so it still holds the old value that
				// becomes the snapshot.
				entityState.setRelationshipModified(EntityUtils.getAttributeNameFromMethod(methodName),
						BeanUtils.getFieldValue(EntityUtils.getAttributeNameFromMethod(methodName), proxy),
                        entityClassConfig.getEntityClassRelationshipConfig(attributeName));
			}
			if(EntityUtils.isRelationType(clazz)){
				// find enclosing objects and set dirty state.
				EntityClassRelationshipConfig relationConfig, relationConfig1;
				// For each relationship of this class, looks for a relationship on the related
				// class that points back to this proxy's class, then marks that side modified on
				// the related proxy.
				for(String relationshipFieldName : entityClassConfig.getRelationshipFieldNameToConfigObjectMap().keySet()){
					relationConfig = entityClassConfig.getRelationshipFieldNameToConfigObjectMap().get(relationshipFieldName);
					EntityClassConfig relatedClazzConfig1 = entityClassConfigMgr.getEntityClassConfig(relationConfig.getClazz());
					for(String relationshipFieldName1:relatedClazzConfig1.getRelationshipFieldNameToConfigObjectMap().keySet()){
						relationConfig1=relatedClazzConfig1.getRelationshipFieldNameToConfigObjectMap().get(relationshipFieldName1);
						if(relationConfig1.getClazz().equals(EntityUtils.getObjectClass(proxy))){
							entityState.setDirty(true);
							Object relatedObject = BeanUtils.getFieldValue(relationshipFieldName, proxy);
							// This local hides the field, so from here it means the related
							// object's state. The dirty flag above is set on this proxy's own
							// state.
							EntityState entityState=  ProxyUtils.getEntityState(relatedObject);
                            if(entityState!=null){
                                ProxyUtils.getEntityState(relatedObject).setRelationshipModified(relationConfig1.getFieldName(), proxy,relationConfig1);
                            }
							// Stops after the first back-reference found on each related class.
							break;
						}
					}
				}
			} else {
				// this is the base case
				entityState.setDirty(true);
			}
		}
		 Object res = methodProxy.invokeSuper(proxy, args);
		return res;
	}

	/**
	 * Turns interception off around the write so any proxied method it reaches runs the superclass
	 * code directly, without marking anything dirty or modified.
	 */
	private void setObject(String attributeName,Object attributeValue,Object proxy){
		intercept = false;
		BeanUtils.setFieldValue(proxy, attributeName, attributeValue);
		intercept = true;
	}

}
