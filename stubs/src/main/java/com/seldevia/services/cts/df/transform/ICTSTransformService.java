// Stand-in for the content transformation services API: ICTSTransformService.
package com.seldevia.services.cts.df.transform;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.services.cts.df.realtime.IRealTimeRequest;
import com.seldevia.services.cts.df.realtime.IRealTimeResponse;

public interface ICTSTransformService {
    IRealTimeRequest getNewRealTimeRequest() throws DfException;

    IRealTimeResponse[] transformJob(IRealTimeRequest iRealTimeRequest, IDfSession session);
}
