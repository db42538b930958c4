/*
 * Installs a historical data source artifact by creating, for each event it subscribes to, a
 * message queue and an event configuration object that links the event source, the queue and the
 * data source URN. Both create and overwrite go through createRelatedObjects, which validates the
 * artifact and then calls createMessageQueueByStrategy. The queue name is built from a strategy
 * read from a system property. Overwrite also passes the previously installed object map, so
 * configurations no longer produced lose this data source as a subscriber. Delete and that cleanup
 * share removeSubscriberURN, and the three public entry points are synchronized on the installer
 * instance.
 */
package com.emc.xcp.installer.datasourcehistorical.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.datasourcehistorical.CommonUtils;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.AbstractInstaller;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.DeleteHandler;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.NonTransactionalInstaller;
import com.emc.xcp.installer.UnsupportedObjectDeleteException;
import com.emc.xcp.installer.datasourcehistorical.deployment.util.MessageQueueUtil;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.processmodel.activity.ActivityType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class HistoricalDataSourceInstaller extends AbstractInstaller implements NonTransactionalInstaller, DeleteHandler {

	/**
	 * Holds a single quote, which wraps queue names and event labels in exception and log
	 * messages.
	 */
	private static final String COLON = "'";

	/**
	 * Separator used to join the repeating "subscriber_urns" values into one string and to split
	 * that string back into URNs.
	 */
	private static final String SPLITER = "~~";
	
	/**
	 * System property whose numeric value selects a MessageQueueGenerationStrategy by its id.
	 */
	private static final String KEY_XCP_MQ_CREATION_STRATEGY = "xcp.mq.creation.strategy";
	
	private static final MessageQueueGenerationStrategy DEFAULT_MQ_STRATEGY = MessageQueueGenerationStrategy.MQ_PER_APPLICATION;
	
	/**
	 * Matches one ASCII digit or letter; normalizeLabel applies it to single characters, so find()
	 * acts as a per-character test.
	 */
	private static final Pattern alphaNumericPattern = Pattern.compile("\\d|[a-z]|[A-Z]");	

	/**
	 * Passes a null previous map, so no existing event configurations are examined and only the
	 * new configuration ids are returned.
	 */
	public synchronized List<String> create(IDfSession dfSession, DeploymentEnvironmentType deploymentEnvironmentType, IArtifact artifact) throws ArtifactInstallException {
		List<String> ids;
		try
		{	
			//create relation objects.
			ids = createRelatedObjects(dfSession, artifact, getMQStrategy(), null);
		}
		catch (DfException e)
		{
			throw new ArtifactInstallException(e);
		}
		return ids;
	}

	/**
	 * Rebuilds every queue and configuration for the artifact; passing the previous map lets stale
	 * configurations drop this data source as a subscriber.
	 */
	public synchronized void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
			InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
		List<String> ids;
		try {
			ids = overwriteRelatedObjects(dfSession, artifact, getMQStrategy(), previousInstalledObjectMap);
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}
	}

	/**
	 * Only objects of type dmc_xcp_event_config are touched; for any other type the call does
	 * nothing.
	 */
	public synchronized void delete(IDfSession session, String artifactURN, String objectId)
			throws UnsupportedObjectDeleteException {
		try {
			IDfPersistentObject obj = session.getObject(new DfId(objectId));

			if (obj.getType().getName().equals("dmc_xcp_event_config")) {
				String subscriberURNs = obj.getAllRepeatingStrings("subscriber_urns", SPLITER);
				removeSubscriberURN(session, artifactURN, subscriberURNs, obj);
			}
		} catch (DfException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With more than one subscriber, each entry equal to hdsURN is removed by its index and the
	 * object is saved. With one subscriber or none, the whole configuration object is destroyed
	 * without comparing the URN.
	 */
	private void removeSubscriberURN(IDfSession session, String hdsURN, String subscriberURNs,
			IDfPersistentObject eventConfig) throws DfException {
		String[] urns = StringUtils.split(subscriberURNs, SPLITER);
		if (urns.length > 1) {
			for (int i = 0; i < urns.length; i++) {
				if (urns[i].equals(hdsURN)) {
					eventConfig.remove("subscriber_urns", i);
					eventConfig.save();
				}
			}
		} else {
			// only if no more subscribers then destroy
			eventConfig.destroy();
		}
	}

	private List<String> overwriteRelatedObjects(IDfSession session, IArtifact artifact, MessageQueueGenerationStrategy strategy, InstalledObjectMap previousInstalledObjectMap) throws DfException {

		List<String> ids = Collections.emptyList();
		ids = createRelatedObjects(session, artifact, strategy, previousInstalledObjectMap);
		return ids;
	}

	private List<String> createRelatedObjects(IDfSession session, IArtifact artifact, MessageQueueGenerationStrategy strategy, InstalledObjectMap previousInstalledObjectMap) throws DfException
	{
		// The artifact's data model must be a HistoricalDatasource, or the cast throws
		// ClassCastException.
		HistoricalDatasource hds = getHistoricalDataSource(artifact);	
		
		// Validation runs before any repository object is created, so an artifact with no
		// subscriptions or no columns leaves nothing behind.
		validateSubscriptionForBusinessEvents(hds);
		validateHasColumns(hds);
		
		//get application namespace
		String namespace = artifact.getArtifactLocator().getNamespace();
		
		List<String> ids = Collections.emptyList();
		String applicationName = artifact.getArtifactLocator().getName();

        /* create configuration object for message queue and subscribe for
           business event, creating message queues per subscription based on
           MQ generation strategy. */

		ids = createMessageQueueByStrategy(session, namespace, applicationName,
				hds, strategy, previousInstalledObjectMap);
			
		return ids;
	}
	
	private List<String> createMessageQueueByStrategy(IDfSession session, String namespace,
			String applicationName, HistoricalDatasource hds,
			MessageQueueGenerationStrategy strategy, 
			InstalledObjectMap previousInstalledObjectMap) throws DfException {
		
		// Collects one configuration id per subscription in subscription order; this list is both
		// the return value and the input for stale-id cleanup.
		List<String> objectIdsToBeInstalled = new ArrayList<String>();
		
		//message queue name generation parameters.
		List<EventSubscription> eventSubscriptions = hds.getSubscribedEvents();
		
		for (EventSubscription eventSub : eventSubscriptions) {
			//be container data model, name, for fetching the name of BE/TM/CM/ag/Workflow
			DataModel beContainerDataModel = eventSub.getSource();
			String beContainerArtifactName = beContainerDataModel.getName();
			String beContainerArtifactCategory = beContainerDataModel.getCategoryId();
			
			String systemEventType = eventSub.getEvent().getTriggerType().getType().getName();
			
			String artifactUrn = beContainerDataModel.getUrn();
			
			String eventLabel = eventSub.getEvent().getLabel();
			String eventUrn =  eventSub.getEventFQN();
			
			ILogger.INSTANCE.info("The event URN (FQN) is: " + eventUrn);
			
			// For activity events the source URN is replaced by an activity-level URN built from
			// the container URN and the activity name, so the configuration targets the activity
			// rather than the whole container.
			if(eventSub instanceof ActivityEventSubscription)
			{
				ActivityEventSubscription activityEventSub = (ActivityEventSubscription)eventSub;
				ActivityType activityType = activityEventSub.getActivity().getActivityType();
				String activityName = activityEventSub.getActivity().getName();
				String activityTaskName = activityEventSub.getActivity().getTaskName();
				
				artifactUrn = CommonUtils.getActivityUrn(artifactUrn, activityName);
				
				MessageFormat message = new MessageFormat("Historical Data Source {0} subscribes to event on an activity with " +
						"following parameters: \nActivity Type: {1}\nActivity Name: {2}\nTask Name: {3}\nActivity URN: {4}");
				ILogger.INSTANCE.info(message.format(new Object[]{hds.getLabel(),
																	activityType.getName(),
																	activityName,
																	activityTaskName,
																	artifactUrn}));
			}
			
			String desiredMQName = null;
			// Every queue name is the namespace, an underscore, then the normalized strategy part;
			// for example, namespace "loan", strategy MQ_PER_APPLICATION and application "Loan
			// App" give "loan_loanapp".
			String mqNamePrefix = namespace + "_";
			
			/* Compose the MQ name from the part selected by the MQ generation
			   strategy. */
			switch(strategy)
			{
				case MQ_PER_BUSINESS_EVENT:
					// Subscriptions whose labels normalize to the same text share one queue name,
					// for example "Order Created" and "order-created" both become "ordercreated".
					String normalizedEventLabel = normalizeLabel(eventLabel);
					desiredMQName = mqNamePrefix.concat(normalizedEventLabel);
					break;
				case MQ_PER_ARTIFACT_TYPE:
					String normalizedArtifactName = normalizeLabel(beContainerArtifactName);
					desiredMQName = mqNamePrefix.concat(normalizedArtifactName);
					break;
				case MQ_PER_ARTIFACT_CATEGORY:
					// Category ids are cut to the segment after the last dot rather than stripped
					// of punctuation.
					String normalizedCategoryName = normalizeCategoryId(beContainerArtifactCategory);
					desiredMQName = mqNamePrefix.concat(normalizedCategoryName);
					break;
				case MQ_PER_APPLICATION:
					String normalizedAppName = normalizeLabel(applicationName);
					desiredMQName = mqNamePrefix.concat(normalizedAppName);
					break;
				case MQ_PER_TRIGGER_TYPE:
					String normalizedSystemTriggerName = normalizeLabel(systemEventType);
					desiredMQName = mqNamePrefix.concat(normalizedSystemTriggerName);
					break;
				default:
					throw new IllegalArgumentException ("Unsupported MQ generation strategy: " + strategy);
			}

			IDfMessageQueue mq = null;

            // Passed to createMessageQueue so that a queue with the desired name can be reused
            // across subscriptions and deployments that map to the same name.
            boolean reuseExistingMQ = true;
			
			try{
				// create message queue
				mq = MessageQueueUtil
						.createMessageQueue(session, desiredMQName, reuseExistingMQ);

				ILogger.INSTANCE
						.info("MQ with following parameters has been created:"
								+ "\nMQ Name:"
								+ mq.getConfig().getQueueName()
								+ "\nMQ delivery timeout:" + mq.getConfig().getDeliveryTimeout());
			}
			catch(DfException dfe)
			{
				throw new ArtifactInstallException (
						"Unable to create Message Queue with name: " + 
								COLON +
								desiredMQName + 
								COLON, dfe);
			}
			
			try {
					// The configuration stores the actual queue name read back from the queue's
					// config, not desiredMQName, together with the data source URN as subscriber.
					IDfId beConfigurationId = MessageQueueUtil
							.createBusinessEventConfiguration(session,
									eventLabel, systemEventType, artifactUrn,
									mq.getConfig().getQueueName(), hds.getUrn());

				ILogger.INSTANCE.info("Message queue configuration for "
						+ COLON + mq.getConfig().getQueueName() + COLON + " has been created.");
				
				objectIdsToBeInstalled.add(beConfigurationId.getId());
			} catch (DfException dfe) {
				throw new ArtifactInstallException(
						"Unable to create business event configuration for: "
								+ COLON + eventLabel + COLON, dfe);
			}
		}

		// Runs only after all subscriptions succeed; an exception in the loop skips the cleanup of
		// stale configurations.
		updateExistingObjectIdsMap(session, hds,
				previousInstalledObjectMap, objectIdsToBeInstalled);

		return objectIdsToBeInstalled;
	}

	private void updateExistingObjectIdsMap(IDfSession session, HistoricalDatasource hds, InstalledObjectMap previousInstalledObjectMap, List<String> objectIdsToBeInstalled) throws DfException {

			// Null on the create path, so cleanup happens only on overwrite.
			if(previousInstalledObjectMap != null){
			List<String> installedObjectIds = previousInstalledObjectMap.getInstalledObjectIds(hds.getUrn());
			List<String> objectIdsToBeDeleted = new ArrayList<>();
			objectIdsToBeDeleted.addAll(installedObjectIds);

			//check which ids will not be re-deployed
			objectIdsToBeDeleted.removeAll(objectIdsToBeInstalled);

			if(objectIdsToBeDeleted.size() >0){
				ILogger.INSTANCE.info("Updating " + objectIdsToBeDeleted.size() + " Event configs to remove subscriber : " + hds.getName());
				for (String eventObjId : objectIdsToBeDeleted) {
					IDfId id = new DfId(eventObjId);
					IDfPersistentObject eventConfigObj = session.getObject(id);
					String subscriberURNs = eventConfigObj.getAllRepeatingStrings("subscriber_urns", SPLITER);
					removeSubscriberURN(session, hds.getUrn(), subscriberURNs, eventConfigObj);
				}
			}
		}
	}

	private String normalizeCategoryId(String beContainerArtifactCategory) {
		
		//org.dctm.records.box -> box
		String normalizedCategoryId = StringUtils.substringAfterLast(beContainerArtifactCategory, ".");
		return normalizedCategoryId;
	}

	private void validateHasColumns(HistoricalDatasource hds) throws ArtifactInstallException {

		// A null field list is treated the same as an empty one.
		if (hds.getFields() == null || hds.getFields().isEmpty()) {
			throw new ArtifactInstallException("Historical Datasource Artifact \'" + hds.getLabel() + "' does not have data set columns");
		}
	}

	private void validateSubscriptionForBusinessEvents(HistoricalDatasource hds) throws ArtifactInstallException {
		
		List<EventSubscription> eventSubscriptions = hds.getSubscribedEvents();

		if (eventSubscriptions == null || eventSubscriptions.isEmpty()) {
			throw new ArtifactInstallException("Historical Datasource Artifact \'" + hds.getLabel() + "' has not subscribed to any event");
		}
	}

	private HistoricalDatasource getHistoricalDataSource(IArtifact artifact) {
		return (HistoricalDatasource) artifact.getArtifactDataModel();
	} 
	
	/**
	 * Keeps only ASCII letters and digits, lowercased, and drops everything else; for example,
	 * "Loan Approved!" becomes "loanapproved". The label must be non-null.
	 */
	private static String normalizeLabel(String label) {
		StringBuilder normalizedName = new StringBuilder();
		for (int i=0; i < label.length(); i++) {
			Character c = label.charAt(i);
			// Only add letters or digits
			if (alphaNumericPattern.matcher(c.toString()).find())
				normalizedName.append(Character.toLowerCase(c));
		}
		return normalizedName.toString();
	}
	
	private MessageQueueGenerationStrategy getMQStrategy()
	{
		// Default id is 4, the per-application strategy.
		Integer iStrategyId = DEFAULT_MQ_STRATEGY.getId();
		
		String strategyId = System.getProperty(KEY_XCP_MQ_CREATION_STRATEGY, iStrategyId.toString());
		
		try{
			// A missing property falls back to the default id; a non-numeric value is caught and
			// also falls back to it.
			iStrategyId = Integer.valueOf (strategyId);
		}catch (NumberFormatException e)
		{
			//set to the default in case of exception.
			iStrategyId = DEFAULT_MQ_STRATEGY.getId();		
		}
		
		// Numeric ids outside 1 to 5 have no entry in the lookup map, so this returns null for
		// them.
		return MessageQueueGenerationStrategy.getStrategyById(iStrategyId);
	}
	
	/**
	 * Each constant carries a display name and a numeric id, and the id is the value matched
	 * against the system property.
	 */
	enum MessageQueueGenerationStrategy {
		MQ_PER_BUSINESS_EVENT ("Message Queue per BE", 1),
		MQ_PER_ARTIFACT_TYPE("Message Queue per Artifact Type", 2),
		MQ_PER_ARTIFACT_CATEGORY("Message Queue per Artifact Category", 3),
		MQ_PER_APPLICATION("Message Queue per Application", 4),
		MQ_PER_TRIGGER_TYPE("Message Queue per System Event Trigger Type", 5);
		
		String strategyName;
		int id;	
		
		private MessageQueueGenerationStrategy (String name, int id){
			this.strategyName = name;
			this.id = id;
		}
		
		public String getStrategyName()
		{
			return this.strategyName;
		}
		
		public int getId()
		{
			return this.id;
		}
		
		/**
		 * Built once in the static block from each constant's id, so getStrategyById is a single
		 * map lookup.
		 */
		private static final Map<Integer, MessageQueueGenerationStrategy> lookup 
        = new HashMap<Integer, MessageQueueGenerationStrategy>();

		static {
		    for(MessageQueueGenerationStrategy s : EnumSet.allOf(MessageQueueGenerationStrategy.class))
		        lookup.put(s.getId(), s);
		}
		
		public static MessageQueueGenerationStrategy getStrategyById(Integer id)
		{
			return lookup.get(id); 
		}
	};
}
