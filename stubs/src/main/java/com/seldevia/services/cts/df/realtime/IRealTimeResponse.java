// Stand-in for the content transformation services API: IRealTimeResponse.
package com.seldevia.services.cts.df.realtime;

import com.seldevia.fc.common.DfException;

public interface IRealTimeResponse {
    String getJobErrorDetails() throws DfException;

    String getJobStatus() throws DfException;
}
