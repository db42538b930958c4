/*
 * Represents a change to an object's discovered metadata and fires the matching events. It keeps
 * the values each code had before the change and the values now current. The old values go into
 * the object's old-attribute data bean, the changed codes select the applicable event
 * configurations, and the new values are served to data loaders. Two operations of this kind merge
 * by pooling their previous values. Handling runs inside a transaction that it begins and commits
 * itself when none is active.
 */
package com.emc.xcp.runtime.engine.tracker.discoveredmetadata;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;
import com.emc.xcp.runtime.engine.tracker.XcpTransactionListener;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.provider.DataLoaderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents dm attribute changes like a new annotation is added / modified /
 * removed.
 */
public class DMAttributeChangedOperation extends DataTypeObjectOperation {

	private final Map<String, List<String>> previousDMValues;

	private final DMValues newDMValues;

	public DMAttributeChangedOperation(final IDfId docId,
			final Map<String, List<String>> previousDMValues,
			final Map<String, List<String>> newDMValues) throws Exception {
		super(docId);
		// Copied so later merges do not write into the caller's map; the new values are wrapped
		// without copying.
		this.previousDMValues = new HashMap<>(previousDMValues);
		this.newDMValues = new DMValues(docId, newDMValues);
		addPreviousDMValuesToDataBean();
	}

	@Override
	public void handle(IDfSession session) throws Exception {
		// A transaction must exist before register, which throws when none is open.
		boolean transactionStarted = createTransactionIfNotActive(session);
		try {
			XcpTransactionListener.register(session);
			super.handle(session);

			// Only a transaction begun here is committed; an enclosing one is left to its owner.
			if (transactionStarted) {
				session.commitTrans();
			}
		} finally {
			// After a successful commit no transaction is active, so this aborts only when
			// handling failed inside a transaction begun here.
			handleRollbackIfReqd(session, transactionStarted);
		}
	}

	@Override
	public OperationCompatibility findCompatibility(
			ObjectOperation objectOperation) {
		if (objectOperation instanceof DMAttributeChangedOperation) {
			return OperationCompatibility.MERGE;
		} else {
			return OperationCompatibility.NO_RELATION;
		}
	}

	@Override
	public OperationType getOperationType() {
		return OperationType.DM_ATTRIBUTE_CHANGED;
	}

	/**
	 * Takes the other operation's previous values, and its lists win for any code both hold; the
	 * data bean is then rewritten. The new values stay this operation's own. Example: {X=[a]}
	 * merged with {X=[b], Y=[c]} gives {X=[b], Y=[c]}.
	 */
	@Override
	public OperationCompatibility merge(ObjectOperation objectOperation) {
		if (objectOperation instanceof DMAttributeChangedOperation) {
			DMAttributeChangedOperation dmAttributeChangedOperation = (DMAttributeChangedOperation) objectOperation;
			previousDMValues.putAll(dmAttributeChangedOperation.previousDMValues);
            addPreviousDMValuesToDataBean();
			return OperationCompatibility.IGNORE;
		} else {
			return OperationCompatibility.NO_RELATION;
		}
	}

	@Override
	protected List<EventConfigRuntime> getActionableEventConfigs(
			RuntimeModel dataTypeRuntimeModel) {

		// Only the codes whose old values were recorded count as changed when picking event
		// configurations.
		return ((DataTypeRuntime) dataTypeRuntimeModel)
				.getActionableEventConfigs(
						OperationType.DM_ATTRIBUTE_CHANGED,
						new ArrayList<String>(previousDMValues.keySet()));
	}

	@Override
	protected DataLoaderFactory getDataLoadFactory() {
		return new DMDataLoaderFactory(newDMValues);
	}

	/**
	 * An empty map skips the data bean lookup entirely.
	 */
	private void addPreviousDMValuesToDataBean() {
		if (previousDMValues != null) {
			if (!previousDMValues.isEmpty()) {
				DataBean dataBean = DataBeanFactory.INSTANCE
						.getOldAttrsPersistantDataBean(getObjectId());
				for (Map.Entry<String, List<String>> previousDMValueEntry : previousDMValues
						.entrySet()) {
					dataBean.addData(previousDMValueEntry.getKey(),
                            previousDMValueEntry.getValue());
				}
			}
		}
	}

	private static boolean createTransactionIfNotActive(IDfSession session)
			throws DfException {
		if (!session.isTransactionActive()) {
			session.beginTrans();
            return true;
		}
        return false;
	}

	private static void handleRollbackIfReqd(IDfSession session, boolean newTxCreated)
			throws DfException {
		if (newTxCreated) {
			if (session.isTransactionActive()) {
				session.abortTrans();
			}
		}
	}

}
