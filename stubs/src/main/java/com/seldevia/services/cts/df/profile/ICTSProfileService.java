// Stand-in for the content transformation services API: ICTSProfileService.
package com.seldevia.services.cts.df.profile;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

public interface ICTSProfileService {
    IDfPersistentObject getProfileByName(String s, String s2) throws DfException;
}
