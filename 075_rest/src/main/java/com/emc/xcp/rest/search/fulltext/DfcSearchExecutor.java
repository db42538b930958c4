/*
 * Runs a full-text query through the DFC search service and returns the finished query processor.
 * execute limits the results to a window and waits up to the timeout for the search to finish. It
 * copies the status history into the debug output even on failure. It then raises
 * DataServiceException if the query failed; the error key shows a syntax error apart from other
 * failures.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DfcSearchExecutor implements IQueryExecutor<IDfQueryProcessor, IDfQueryDefinition> {
    private static final Logger LOGGER = LoggerFactory.getLogger(DfcSearchExecutor.class);
    /**
     * Default wait of 60 000 ms (60 s), which setMaxQueryDelayInMs can change.
     */
    private long maxQueryDelayInMs = 60 * 1000;

    private DfcSearchServiceProvider provider;

    public DfcSearchExecutor(final DfcSearchServiceProvider provider) {
        this.provider = provider;
    }

    @Override
    public IDfQueryProcessor execute(final IDfQueryDefinition query, final int start, final int limit, DebugOutput debug) {
        IDfQueryProcessor queryProcessor = provider.getSearchService().newQueryProcessor(query, false);
        try {
            // The end of the range is inclusive, so start 20 with limit 10 asks for results 20 to
            // 29.
            queryProcessor.setRange(start, start + limit - 1);
            queryProcessor.blockingSearch(maxQueryDelayInMs);
        } catch (InterruptedException e) {
            throw new DataServiceException("E_FULLTEXT", e);
        } catch (DfSearchException e) {
            throw new DataServiceException("E_FULLTEXT", e);
        } finally {
            // Runs in finally so the status history is recorded even when the search throws.
            setDebugOutput(debug, queryProcessor);
        }
        // Reached only when blockingSearch returns normally. A search can still end in the failed
        // status, which this check turns into an exception.
        handleErrors(queryProcessor);
        return queryProcessor;
    }

    private void handleErrors(final IDfQueryProcessor queryProcessor) {
        // status 6 marks a failed query
        if (6 == queryProcessor.getQueryStatus().getStatus()) {
            IDfQueryStatus status = queryProcessor.getQueryStatus();
            // The error is read from the source status of the repository bound to the current
            // request.
            IDfSourceStatus sourceStatus = status.getSourceStatus(RepositoryContextHolder.getRepositoryName());
            String messageId = sourceStatus.getException().getMessageId();
            // A bad full-text expression gets its own error key, E_FULLTEXT_SYNTAX; any other
            // failure uses E_FULLTEXT.
            if ("INVALID_FULLTEXT_EXPRESSION".equals(messageId))
                throw new DataServiceException("E_FULLTEXT_SYNTAX", (Throwable) sourceStatus.getException());
            throw new DataServiceException("E_FULLTEXT", (Throwable) sourceStatus.getException());
        }
    }

    private void setDebugOutput(final DebugOutput debug, final IDfQueryProcessor queryProcessor) {
        String history = queryProcessor.getQueryStatus().getHistory();
        LOGGER.debug("Status:" + history);
        debug.setExecution(history);
    }

    @Override
    public String getName() {
        // The simple class name, "DfcSearchExecutor".
        return this.getClass().getSimpleName();
    }

    public void setMaxQueryDelayInMs(final long maxQueryDelayInMs) {
        LOGGER.debug("timeout ms for ftq:" + maxQueryDelayInMs);
        this.maxQueryDelayInMs = maxQueryDelayInMs;
    }
}
