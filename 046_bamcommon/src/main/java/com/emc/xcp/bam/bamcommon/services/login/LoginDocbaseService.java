package com.emc.xcp.bam.bamcommon.services.login;

import com.emc.xcp.bam.bamcommon.domain.ObjectID;
import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamException;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;

import java.util.List;

/**
 * <p>Use this Service to login with a Docbase ({@link com.emc.xcp.bam.bamcommon.domain.bam.DocbaseInfoDO})</p>
 * <p>you can login by with :
 * <ul><li>Docbase,UserName,Password</li>
 * <li>login details object</li><ul/>
 */
public interface LoginDocbaseService {


    /**
     * Authenticate against a docbase by passing the information from {@link DocbaseLoginInfoDO}
     * and optional user setting {@link UserSettingsDO}.
     * if the user Setting is passed, the login session is going to create with the data found inside the {@link UserSettingsDO}
     *
     * @param docbase contains docbase information. docbaseName, userName and password
     * @param userSettings id docbase user setting in order to create special session for this user
     * @return docbase object ID of the docbase logged in.
     * @throws BamException exception
     */
    ObjectID login(final DocbaseLoginInfoDO docbase, final UserSettingsDO userSettings) throws BamException;


    /**
     * Authenticate against a docbase by passing the information of docbaseName,userName,password
     *
     * @param docbaseName name of the docbase to login on
     * @param userName    contains user info by which log in
     * @param password    password of the user
     * @return docbase object ID of the docbase logged in.
     */
    ObjectID login(String docbaseName, String userName, String password);

    /**
     * @return all available docbases names for current user
     */
    List<String> getAllDocbases();

    /**
     *
     * @param docbase docbase name
     * @param userName user name
     * @param ticket is ticket
     * @return true if ticket is authenticated
     */
    boolean isTicketAuthenticated(String docbase, String userName, String ticket);
}
