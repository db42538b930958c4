// Stand-in for the repository client API: IRealTimeRequest.
package com.seldevia.services.cts.df.realtime;

import com.seldevia.fc.common.DfException;

public interface IRealTimeRequest {
    IRealTimeProfileParameter newRealTimeProfileParameter(String s, String s2, String s3);

    void setIsStoreResultInRepo(boolean b) throws DfException;

    void setParameters(Object o) throws DfException;

    void setProfileId(String s) throws DfException;

    void setProfileName(String s) throws DfException;

    void setRepositoryName(String s) throws DfException;

    void setSourceFormat(String s) throws DfException;

    void setSourceObjectId(String s) throws DfException;

    void setTargetFormat(String s) throws DfException;
}
