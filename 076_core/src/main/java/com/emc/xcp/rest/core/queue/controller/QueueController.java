package com.emc.xcp.rest.core.queue.controller;

import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceDefinitionType;
import com.emc.xcp.rest.core.queue.service.QueueService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * REST endpoints for work queues; request parameters come from BaseController.
 */
@Controller
public class QueueController extends BaseController{

	private static final Logger logger = LoggerFactory.getLogger(QueueController.class);

	@Autowired
	private QueueService queueService;

	/**
	 * Rest service to get collection of queues.
	 *
	 * @return: InstanceCollection with the collection of queues
	 */
	@RequestMapping(value = "/queues/xcp_queue", method = RequestMethod.GET)	
	public @ResponseBody
	InstanceCollection getQueues() {

		logger.info("fetching collection of queues");
		
		// Read only to be logged; this endpoint does not filter by it.
		String filterQualification = getCommonParams().getFilterQualification();
		logger.info("Filter is {}", filterQualification);
		return new InstanceCollection(CommonFields.XCP_QUEUE.getName(), queueService.getQueues());
	}

	/**
	 * Rest service to get collection of queues for the current user,
	 * selected by the tasklist query named in the filter
	 *
	 * @return InstanceCollection with the queues
	 */
	@RequestMapping(value = "/queues/xcp_queue", params = "currentuser", method = RequestMethod.GET)
	public @ResponseBody
	InstanceCollection getQueuesForCurrentUser() {

		// Is null when no filter is supplied; the null-safe contains below then returns false.
		String filterQualification = getCommonParams().getFilterQualification();
		logger.info("Filter is {}", filterQualification);
		// Starts as an empty list so a filter without the tasklist query type returns an empty
		// collection, not an error.
		List<BaseDO> queueList = new ArrayList<BaseDO>();
		// Filters that do not mention the tasklist query type are ignored.
		if (StringUtils.contains(filterQualification, ResourceDefinitionType.TASKLIST_QUERY_TYPE.value())) {
			// Takes the text after the first '=' and then the text between the first pair of
			// single quotes, so "x = 'abc'" gives "abc"; if there are no quotes the result is
			// null.
			String queryName = StringUtils.substringAfter(filterQualification, "=").trim();
			queryName = StringUtils.substringBetween(queryName, "'", "'");
			logger.info("Queue list queryName is {}", queryName);
			queueList = queueService.getQueuesForCurrentUserForTasklist(queryName);
		}
		
		return new InstanceCollection(CommonFields.XCP_QUEUE.getName(),
				queueList);
	}

	/**
	 * Rest service to get a queue by identity
	 *
	 * @param queueName
	 * @return BaseDO 
	 */
	@RequestMapping(value = "/queues/xcp_queue/{queueName}", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getQueue(@PathVariable(value = "queueName") String queueName) {

		// The name comes from the path unchanged; the data access object decides what happens when
		// no queue matches.
		logger.info("fetching queue by name {}", queueName);

		return queueService.getQueue(queueName);
	}


}
