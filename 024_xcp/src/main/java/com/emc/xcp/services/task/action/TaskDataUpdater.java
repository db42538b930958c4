/*
 * Saves the package objects held in a task bean's name-to-package map and then merges the task
 * bean itself, all inside one transaction. A package with an empty entity id is persisted as new,
 * unless it is a document or folder type. A package with a non-null id and no null attribute
 * fields is merged, and the managed copy replaces the original in the map.
 */
package com.emc.xcp.services.task.action;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.common.utils.DomainParserUtils;
import com.emc.xcp.services.common.utils.ProcessValidationUtils;
import com.emc.xcp.services.task.domain.TaskBean;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class is responsible for handling the task data updates of the package
 * beans of a task.
 * 
 * 
 */
@Component
public class TaskDataUpdater {

	@PersistenceContext
	private EntityManager entityManager;

	private static Log logger = LogFactory.getLog(TaskDataUpdater.class);

	/**
	 * Updates the task data
	 * 
	 * @param session
	 * @param taskBean
	 * @throws DfException
	 */
	@Transactional
	public void updateTaskdata(IDfSession session, TaskBean taskBean)
			throws DfException {
		Map<String, Object> pkgMap = taskBean.getPkgNameToBeanMap();
		for (String pkgName : pkgMap.keySet()) {
			Object pkg = pkgMap.get(pkgName);
			String pkgId = EntityUtils.getEntityId(pkg);

			// An empty id marks a new component; document and folder packages with no id are left
			// untouched.
			if (StringUtils.isEmpty(pkgId)) {
				if (!ProcessValidationUtils.isDocumentType(session, pkg)
						&& !ProcessValidationUtils.isFolderType(session, pkg)) {
					logger.debug("Creating component for the package: "
							+ pkgName);
					entityManager.persist(pkg);
				}
			} else if (!DFCUtils.isNull(new DfId(pkgId))
					&& !DomainParserUtils.hasNullAttrFields(pkg)) {
				logger.debug("Updating component " + pkgId
						+ " of the package: " + pkgName);
				// merge returns the managed instance rather than attaching the argument, so
				// writing it back under the same key lets the later task bean merge see the
				// managed copy.
				pkg = entityManager.merge(pkg);
				pkgMap.put(pkgName, pkg);
			}
		}
		logger.debug("Merging the task bean..");
		// Runs after every package has been handled, so the task bean is merged last.
		entityManager.merge(taskBean);
	}
}
