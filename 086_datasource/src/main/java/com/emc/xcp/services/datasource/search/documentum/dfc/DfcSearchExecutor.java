/*
 * Runs a prepared DFC query definition against the search service and returns the processor that
 * holds the results. execute creates a processor, limits it to the requested result window and
 * blocks until the search ends or the configured delay expires. It records the status history in
 * the debug output whether or not the search threw. It then turns an error status into a
 * DataServiceException.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.IQueryExecutor;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.util.Assert;

/**
 * DFC search service.
 */
public class DfcSearchExecutor implements IQueryExecutor {

    @Inject
    private DfcSearchServiceProvider dfcSearchServiceProvider;

    private static final Logger LOGGER = Logger.getLogger(DfcSearchExecutor.class);

    private long maxQueryDelayInMs = 60000;

    @Override
    public IDfQueryProcessor execute(Object query, int start, int limit, DebugOutput debug) {
        // Anything other than an IDfQueryDefinition fails this assertion with
        // IllegalArgumentException.
        Assert.isInstanceOf(IDfQueryDefinition.class, query);
        IDfQueryProcessor queryProcessor = dfcSearchServiceProvider.getSearchService().newQueryProcessor(
                (IDfQueryDefinition) query, false);
        try {
            // The range end is inclusive, hence the minus one: start 20 with limit 10 asks for
            // results 20 through 29.
            queryProcessor.setRange(start, start + limit - 1);
            queryProcessor.blockingSearch(this.maxQueryDelayInMs);
        } catch (InterruptedException e) {
            throw new DataServiceException("E_FULLTEXT", e);
        } catch (DfSearchException e) {
            throw new DataServiceException("E_FULLTEXT", e);
        } finally {
            // Runs in finally, so the history is recorded even when the search throws.
            setDebugOutput(debug, queryProcessor);
        }
        // Only reached when blockingSearch returned normally; a failed search can still be
        // reported through the processor's status rather than by an exception.
        handleErrors(queryProcessor);
        return queryProcessor;
    }

    /**
     * Handles errors.
     */
    private void handleErrors(IDfQueryProcessor queryProcessor) {
        // 6 is the query processor's error status
        if (6 == queryProcessor.getQueryStatus().getStatus()) {
            IDfQueryStatus status = queryProcessor.getQueryStatus();
            IDfSourceStatus sourceStatus = status.getSourceStatus(dfcSearchServiceProvider.getRepository());
            String messageId = sourceStatus.getException().getMessageId();
            // A syntax error in the full-text expression gets its own error code, separate from
            // other search failures.
            if ("INVALID_FULLTEXT_EXPRESSION".equals(messageId)) {
                throw new DataServiceException("E_FULLTEXT_SYNTAX", (Throwable) sourceStatus.getException());
            } else {
                throw new DataServiceException("E_FULLTEXT", (Throwable) sourceStatus.getException());
            }
        }

    }

    /**
     * Sets debug output.
     */
    private void setDebugOutput(DebugOutput debug, IDfQueryProcessor queryProcessor) {
        String history = queryProcessor.getQueryStatus().getHistory();
        LOGGER.debug("Status:" + history);
        debug.setExecution(history);
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * @param maxQueryDelayInMs
     *            the maxQueryDelayInMs to set - maximum allowed per query
     *            (default 1 minute)
     */
    public void setMaxQueryDelayInMs(long maxQueryDelayInMs) {
        this.maxQueryDelayInMs = maxQueryDelayInMs;
    }

}
