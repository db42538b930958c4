// Stand-in for the repository client API: IDfQueueItem.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;

public interface IDfQueueItem extends IDfPersistentObject {
    IDfTime getDateSent() throws DfException;

    IDfTime getDequeuedDate() throws DfException;

    String getMessage() throws DfException;

    String getSentBy() throws DfException;

    String getTaskName() throws DfException;

    String getTaskSubject() throws DfException;

    IDfWorkitem getWorkitem() throws DfException;

    boolean isDeleteFlag() throws DfException;
}
