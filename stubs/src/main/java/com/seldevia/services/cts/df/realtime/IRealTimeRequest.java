// Stand-in for the content transformation services API: IRealTimeRequest.
package com.seldevia.services.cts.df.realtime;

import com.seldevia.fc.common.DfException;

public interface IRealTimeRequest {
    IRealTimeProfileParameter newRealTimeProfileParameter(String s, String s2, String s3);

    void setIsStoreResultInRepo(boolean isStoreResultInRepo) throws DfException;

    void setParameters(IRealTimeProfileParameter[] parameters) throws DfException;

    void setProfileId(String profileId) throws DfException;

    void setProfileName(String profileName) throws DfException;

    void setRepositoryName(String repositoryName) throws DfException;

    void setSourceFormat(String sourceFormat) throws DfException;

    void setSourceObjectId(String sourceObjectId) throws DfException;

    void setTargetFormat(String targetFormat) throws DfException;
}
