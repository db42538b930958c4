// Stand-in for the repository's login tickets as a command-line client gets them: logs in to the repository stand-in
// (the one saved in repository.dir) and prints a login ticket of the user, which a ticket login to the same repository
// accepts, also in another process on that folder.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;

public final class LoginTicket {

    private LoginTicket() {
    }

    /** LoginTicket &lt;repository&gt; &lt;user&gt; &lt;password&gt; */
    public static void main(String[] args) throws DfException {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity(args[0], new DfLoginInfo(args[1], args[2]));
        System.out.println(sessionManager.getSession(args[0]).getLoginTicket());
    }
}
