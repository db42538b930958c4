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

/**
 * HistoricalDataSourceInstaller
 * <p>
 * HistoricalDataSourceInstaller creates the message queues and business event
 * configurations for the events a historical data source subscribes to.
 */
public class HistoricalDataSourceInstaller implements NonTransactionalInstaller, DeleteHandler {
	private static final String SPLITER = "~~";
	private static final String ATTRIBUTE_SUBSCRIBER_URNS = "subscriber_urns";
	private static final String DMC_XCP_EVENT_CONFIG = "dmc_xcp_event_config";
	// Default strategy for MQ creation. It can be overridden by setting system
	// variable xcp.mq.creation.strategy
	private static final String KEY_XCP_MQ_CREATION_STRATEGY = "xcp.mq.creation.strategy";
	private static final MessageQueueGenerationStrategy DEFAULT_MQ_STRATEGY = MessageQueueGenerationStrategy.MQ_PER_APPLICATION;

	/**
	 * Matches a single ASCII digit or letter; accented and other non-ASCII letters do not match
	 * and are dropped by normalizeLabel.
	 */
	private static final Pattern alphaNumericPattern = Pattern.compile("\\d|[a-z]|[A-Z]");

	@Override
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		// create using strategy:
		return create(dfSession, artifact, getMQStrategy());
	}

	@Override
	public void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
			InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
		// Overwrite repeats create, relying on queue reuse so that a reinstall does not fail on
		// queues that already exist. The returned ids are discarded here.
		overwrite(dfSession, artifact, getMQStrategy());
	}

	@Override
	public void delete(IDfSession session, String artifactURN, String objectId)
			throws UnsupportedObjectDeleteException {
		try {
			IDfPersistentObject obj = session.getObject(new DfId(objectId));
			// Only business event configuration objects are touched; an object of any other type
			// is left as it is and the call returns quietly.
			if (obj.getType().getName().equals(DMC_XCP_EVENT_CONFIG)) {
				// The repeating values are joined with "~~" and split again by
				// removeSubscriberURN, which relies on no URN containing "~~".
				String subscriberURNs = obj.getAllRepeatingStrings(ATTRIBUTE_SUBSCRIBER_URNS, SPLITER);
				// The test is on the count of URNs: with more than one subscriber the object is
				// kept with this URN removed; otherwise it is destroyed.
				if (StringUtils.split(subscriberURNs, SPLITER).length > 1) {
					removeSubscriberURN(artifactURN, subscriberURNs, obj);
				} else {
					obj.destroy();
				}
			}
		} catch (DfException e) {
			// A repository failure is printed rather than thrown, so delete never reports
			// DfException to its caller.
			e.printStackTrace();
		}
	}

	private void removeSubscriberURN(String artifactURN, String subscriberURNs, IDfPersistentObject obj)
			throws DfException {
		String[] urns = StringUtils.split(subscriberURNs, SPLITER);
		for (int i = 0; i < urns.length; i++) {
			if (urns[i].equals(artifactURN)) {
				// Removing by index shifts later values down one place, so later indexes in urns
				// no longer match the attribute. Only one entry per call is reliable; a URN listed
				// twice may leave a copy behind.
				obj.remove(ATTRIBUTE_SUBSCRIBER_URNS, i);
				obj.save();
			}
		}
	}

	/**
	 * Installs (overwrites) a data model artifact
	 * 
	 * @param session
	 *            Installation session
	 * @param artifact
	 *            Artifact for installation
	 * 
	 * @throws ArtifactInstallException
	 */
	private List<String> overwrite(IDfSession session, IArtifact artifact,
			MessageQueueGenerationStrategy strategy) {
		List<String> ids = Collections.emptyList();

		// Same as create now...
		ids = create(session, artifact, strategy);

		return ids;
	}

	/**
	 * creates a BE config object for each subscribed event.
	 * 
	 * @param session
	 * @param artifact
	 */
	private List<String> create(IDfSession session, IArtifact artifact, MessageQueueGenerationStrategy strategy) {
		// validate that HDS has columns and subscriptions:
		HistoricalDatasource hds = getHistoricalDataSource(artifact);

		// Both checks run before any queue is created, so an artifact with no subscriptions or no
		// columns leaves nothing behind in the repository.
		validateSubscriptionForBusinessEvents(hds);

		validateHasColumns(hds);

		String namespace = artifact.getArtifactLocator().getNamespace();
		List<String> ids = Collections.emptyList();

		// get application name (just in case we need it)
		String applicationName = artifact.getArtifactLocator().getName();

		ids = createMessageQueueByStrategy(session, namespace, applicationName, hds, strategy);

		return ids;
	}

	/**
	 * Create BE configuration and MQ objects as specified by the MQGenerationStrategy.
	 * 
	 * @param session  
	 *            dm session
	 * @param namespace 
	 *            customer Id
	 * @param applicationName
	 *            user friendly name of the application
	 * @param hds 
	 *            Historical Data Source Artifact
	 * @param strategy
	 *            Strategy for Message Queue creation              
	 * @return 
	 *          list of created artifact ids               
	 */
	private List<String> createMessageQueueByStrategy(IDfSession session,
	                                                  String namespace,
	                                                  String applicationName,
	                                                  HistoricalDatasource hds,
	                                                  MessageQueueGenerationStrategy strategy) {
		List<String> ids = new ArrayList<String>();

		List<EventSubscription> eventSubscriptions = hds.getSubscribedEvents();

		// for each subscribed event ...
		for (EventSubscription eventSub : eventSubscriptions) {

			DataModel beContainerDataModel = eventSub.getSource();
			String beContainerArtifactName = beContainerDataModel.getName();
			String beContainerArtifactCategory = beContainerDataModel.getCategoryId();
			String systemEventType = eventSub.getEvent().getTriggerType().getType().getName();
			String artifactUrn = beContainerDataModel.getUrn();
			String eventLabel = eventSub.getEvent().getLabel();

			String eventUrn = eventSub.getEventFQN();
			ILogger.INSTANCE.info("The event URN (FQN) is: " + eventUrn);

			// if the business event is activity event based on
			if (eventSub instanceof ActivityEventSubscription) {
				ActivityEventSubscription activityEventSub = (ActivityEventSubscription) eventSub;
				// get activity info
				ActivityType activityType = activityEventSub.getActivity().getActivityType();
				String activityName = activityEventSub.getActivity().getName();
				String activityTaskName = activityEventSub.getActivity().getTaskName();
				// For activity events the configuration is keyed by the activity's URN, not by the
				// containing data model's URN.
				artifactUrn = CommonUtils.getActivityUrn(artifactUrn, activityName);
				MessageFormat message = new MessageFormat("Historical Data Source {0} subscribes to event on an activity with following parameters: \nActivity Type: {1}\nActivity Name: {2}\nTask Name: {3}\nActivity URN: {4}");
				ILogger.INSTANCE.info(message.format(new Object[] { hds.getLabel(), activityType.getName(), activityName, activityTaskName, artifactUrn}));
			}

			// messageQueue name will be nameSpace_ + string specific for strategy
			String mqNamePrefix = namespace + "_";
			String desiredMQName = null;

			// generate the MQ name for the business event according to the strategy
			switch (strategy) {
				case MQ_PER_BUSINESS_EVENT: {
					String normalizedEventLabel = normalizeLabel(eventLabel);
					desiredMQName = mqNamePrefix.concat(normalizedEventLabel);
					break;
				}
				case MQ_PER_ARTIFACT_TYPE: {
					String normalizedArtifactName = normalizeLabel(beContainerArtifactName);
					desiredMQName = mqNamePrefix.concat(normalizedArtifactName);
					break;
				}
				case MQ_PER_ARTIFACT_CATEGORY: {
					// Categories without a "." give an empty suffix here, so the queue name
					// becomes just the namespace and "_".
					String normalizedCategoryName = normalizeCategoryId(beContainerArtifactCategory);
					desiredMQName = mqNamePrefix.concat(normalizedCategoryName);
					break;
				}
				case MQ_PER_APPLICATION: {
					String normalizedAppName = normalizeLabel(applicationName);
					desiredMQName = mqNamePrefix.concat(normalizedAppName);
					break;
				}
				case MQ_PER_TRIGGER_TYPE: {
					String normalizedSystemTriggerName = normalizeLabel(systemEventType);
					desiredMQName = mqNamePrefix.concat(normalizedSystemTriggerName);
					break;
				}
				default: {
					throw new IllegalArgumentException("Unsupported MQ generation strategy: " + strategy);
				}					
			}

			// create the MQ with the generated name
			IDfMessageQueue mq = null;
			// reuse an existing MQ with the same name
			boolean reuseExistingMQ = true;
			try {
				mq = MessageQueueUtil.createMessageQueue(session, desiredMQName, reuseExistingMQ);
				ILogger.INSTANCE.info("MQ with following parameters has been created:" 
						+ "\nMQ Name:" + mq.getConfig().getQueueName()
						+ "\nMQ delivery timeout:" + mq.getConfig().getDeliveryTimeout());
			} catch (DfException dfe) {
				// Failure stops the whole loop; queues and configurations already made for earlier
				// events stay in place and their ids are not returned.
				throw new ArtifactInstallException("Unable to create Message Queue with name: '"
						+ desiredMQName + "'", dfe);
			}
			// link and store HDS with the MQS
			try {
				// The configuration links the event, its source URN, the queue and this data
				// source's URN; the returned ids are what the installer records as created
				// objects.
				IDfId beConfigurationId = MessageQueueUtil.createBusinessEventConfiguration(session,
						eventLabel, systemEventType, artifactUrn, mq.getConfig().getQueueName(), hds.getUrn());

				ILogger.INSTANCE.info("Message queue configuration for '" + mq.getConfig().getQueueName()
						+ "' has been created.");

				// collect the configuration id
				ids.add(beConfigurationId.getId());
			} catch (DfException dfe) {
				throw new ArtifactInstallException("Unable to create business event configuration for: '"
						+ eventLabel + "'", dfe);
			}
		}
		return ids;
	}

	/**
	 * This method produces short category IDs by dropping everything up to the
	 * last ".". E.g. "audit" from "EMC.partner.emc.audit"
	 * 
	 * @param beContainerArtifactCategory
	 * @return normalized category Id
	 */
	private String normalizeCategoryId(String beContainerArtifactCategory) {
		// substringAfterLast extracts subarray from the tail (cuts till the last "."):
		String normalizedCategoryId = StringUtils.substringAfterLast(beContainerArtifactCategory, ".");
		return normalizedCategoryId;
	}

	private void validateHasColumns(HistoricalDatasource hds) throws ArtifactInstallException {
		if (hds.getFields() == null || hds.getFields().isEmpty()) {
			throw new ArtifactInstallException("Historical Datasource Artifact '" + hds.getLabel()
					+ "' does not have data set columns");
		}
	}

	/**
	 * Validate that the HDS is subscribed to one or more BE
	 * 
	 * @param hds
	 * @throws ArtifactInstallException
	 */
	private void validateSubscriptionForBusinessEvents(HistoricalDatasource hds)
			throws ArtifactInstallException {
		List<EventSubscription> eventSubscriptions = hds.getSubscribedEvents();

		if (eventSubscriptions == null || eventSubscriptions.isEmpty()) {
			throw new ArtifactInstallException("Historical Datasource Artifact '" + hds.getLabel()
					+ "' has not subscribed to any event");
		}
	}

	/**
	 * Extracts HDS datamodel from Artifact.
	 * 
	 * @param artifact
	 * @return
	 */
	private HistoricalDatasource getHistoricalDataSource(IArtifact artifact) {
		// The artifact's data model must be a HistoricalDatasource, or this cast throws
		// ClassCastException.
		return (HistoricalDatasource) artifact.getArtifactDataModel();
	}

	/**
	 * This method produces short strings from more complex sequence. It actually drops everything that is not
	 * alphanumerical. All retained symbols are converted to lower case.
	 * (e.g. "Create Asset 06NOV" becomes "createasset06nov", "C   R E A T E a s s e t*06NOV"
	 * becomes "createasset06nov")
	 * The results are used as part of MessageQueue names.
	 * 
	 * @param label
	 * @return normalized label
	 */
	private static String normalizeLabel(String label) {
		StringBuilder normalizedName = new StringBuilder();
		for (int i = 0; i < label.length(); i++) {
			Character c = label.charAt(i);
			// ignore all non-alphanumeric characters:
			if (alphaNumericPattern.matcher(c.toString()).find()) {
				// add rest to normalized string
				normalizedName.append(Character.toLowerCase(c));
			}
		}
		return normalizedName.toString();
	}

	enum MessageQueueGenerationStrategy {
		MQ_PER_BUSINESS_EVENT("Message Queue per BE", 1),
		MQ_PER_ARTIFACT_TYPE("Message Queue per Artifact Type", 2),
		MQ_PER_ARTIFACT_CATEGORY("Message Queue per Artifact Category", 3),
		MQ_PER_APPLICATION("Message Queue per Application", 4),
		MQ_PER_TRIGGER_TYPE("Message Queue per System Event Trigger Type", 5);

		String strategyName;
		int id;

		MessageQueueGenerationStrategy(String name, int id) {
			this.strategyName = name;
			this.id = id;
		}

		public String getStrategyName() {
			return strategyName;
		}

		public int getId() {
			return id;
		}

		/**
		 * Maps each strategy's numeric id to the strategy, so ids must stay unique; a duplicate id
		 * would silently replace the earlier entry.
		 */
		private static final Map<Integer, MessageQueueGenerationStrategy> lookup = new HashMap<Integer, MessageQueueGenerationStrategy>();
		static {
			for (MessageQueueGenerationStrategy s : EnumSet.allOf(MessageQueueGenerationStrategy.class)) {
				lookup.put(s.getId(), s);
			}
		}

		/**
		 * Returns null for an unknown or null id; getMQStrategy turns that into the default.
		 */
		public static MessageQueueGenerationStrategy getStrategyById(Integer id) {
			return lookup.get(id);
		}
	}
	
	/**
	 * This method retrieves property, specified on system level (-Dxcp.mq.creation.strategy=...) and 
	 * select appropriate for this value strategy of MQ creation. In case of absence or in case of incorrect 
	 * input - default MQ strategy will be picked
	 * 
	 * @return one of the support MQ strategies
	 */
	private MessageQueueGenerationStrategy getMQStrategy() {
		Integer iStrategyId = DEFAULT_MQ_STRATEGY.getId();
		// A property that is missing, not a number, or an id with no strategy all fall back to the
		// default. For example "3" selects MQ_PER_ARTIFACT_CATEGORY, while "abc" or "9" give
		// MQ_PER_APPLICATION (id 4).
		String strategyId = System.getProperty(KEY_XCP_MQ_CREATION_STRATEGY, iStrategyId.toString());
		try {
			iStrategyId = Integer.valueOf(strategyId);
		} catch (NumberFormatException e) {
			iStrategyId = DEFAULT_MQ_STRATEGY.getId();
		}
		MessageQueueGenerationStrategy strategy = MessageQueueGenerationStrategy.getStrategyById(iStrategyId);
		return strategy != null ? strategy : DEFAULT_MQ_STRATEGY;
	}
}
