/*
 * Persists the business objects carried by process packages and their nested relationships, then
 * optionally records each package's component id. synchronizePackages updates objects that already
 * have an id and creates business-object types that lack one. Each package object then goes
 * through synchronizeRelationShips, which recursively creates or updates related targets, using
 * the parent's id as the relation source.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.RelationDO;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProcessPackageSynchronizeService {
	
	private static final Logger logger = LoggerFactory.getLogger(ProcessPackageSynchronizeService.class);
	
	@Autowired
	private PersistenceFacade dao;
	
	@Autowired
	private LWObjectsDao lwObjectsDao;
	
	public void synchronizePackages(IDfSession session,
			Map<String, BaseDO> packageNameToBusinessDataMap,
			Map<String, IDfId> packageNameToComponentIdMap) throws DfException {
		for (String packageName : packageNameToBusinessDataMap.keySet()) {
			BaseDO currBaseDO = packageNameToBusinessDataMap.get(packageName);
			if (currBaseDO.getId() != null) {
				// The update is skipped when the ignore-update property is set, when the id equals
				// the literal zero id string, or when TaskUtils reports no attribute fields.
				if (currBaseDO.getProperty("ignore-update") == null && !"0000000000000000".equals(currBaseDO.getId())) {
					if (TaskUtils.hasAttrFields(currBaseDO)) {
						if (TaskUtils.isLightWeightType(session, currBaseDO)) {
							lwObjectsDao.updateLightWeightObject(currBaseDO);
						} else {
							dao.updateBO(currBaseDO);
						}
						logger.debug ("Inline update for package : " + packageName + " ,component id :" + currBaseDO.getId());
					}
				}
			} else if (ProcessValidationUtil.isBoType(session, currBaseDO)) {
				String id = dao.createBO(currBaseDO);
				currBaseDO.setId(id);
				logger.debug ("Inline create for package : " + packageName + " ,component id :" + id);
			}
			synchronizeRelationShips(currBaseDO);
			// The map is optional, and callers that only persist data pass null.
			if (packageNameToComponentIdMap != null) {
				packageNameToComponentIdMap.put(packageName,
						new DfId(currBaseDO.getId()));
			}
			
		}
	}

	public void synchronizeRelationShips(BaseDO baseDO) {
		if (!baseDO.getRelationDOMap().isEmpty()) {
			Map<String, RelationDO> relationshipMap = baseDO.getRelationDOMap();
			for (String relationName : relationshipMap.keySet()) {
				logger.debug("Synchronize relationship : " + relationName);
				RelationDO relationDO = relationshipMap.get(relationName);
				BaseDO relatedBaseDO = relationDO.getTargetDO();
				relationDO.setSource(baseDO.getId());
				List<BaseDO> relatedChildObjects = dao.findChildRelatives(
						baseDO.getId(), relationName, AttributeView.DEFAULT);
				// Exactly one existing child means the relation and its target are updated in
				// place. Zero children, or more than one, lead to a new target object and a new
				// relation.
				if (relatedChildObjects != null
						&& relatedChildObjects.size() == 1) {
					relationDO.setId(relatedChildObjects.get(0).getId());
					dao.updateRelation(relationDO);
					relatedBaseDO.setId(((RelationDO) relatedChildObjects
							.get(0)).getTarget());
					dao.updateBO(relatedBaseDO);
				} else {
					relatedBaseDO.setId(dao.createBO(relatedBaseDO));
					relationDO.setTarget(relatedBaseDO.getId());
					dao.createRelation(relationDO);
				}
				// Recursion happens after the target has an id, because that id becomes the source
				// of the nested relations.
				if (!relationDO.getTargetDO().getRelationDOMap().isEmpty()) {
					this.synchronizeRelationShips(relatedBaseDO);
				}
			}
		}
	}
}
