// Stand-in for the repository client API: IDfMessage.
package com.seldevia.fc.client.mq;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfMessage extends IDfPersistentObject {
    IDfId getMessageId() throws DfException;
}
