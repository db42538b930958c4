// Stand-in for the repository client API: the common view of the client API's exceptions.
package com.seldevia.fc.common;

public interface IDfException {
    String getMessage();

    String getMessageId();

    IDfException getNextException();
}
