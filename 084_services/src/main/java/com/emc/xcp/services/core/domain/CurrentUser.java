/*
 * Maps a dm_user object onto a bean keyed by user_name and writes it as JSON with properties in
 * alphabetic order. The persistence layer fills the annotated fields, the getters expose them, and
 * getLinks adds a links property built by LinkSource from this object. CurrentUserController
 * copies these values into a CurrentUserOutput rather than returning this class.
 */
package com.emc.xcp.services.core.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.LinkSource;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.annotate.JsonPropertyOrder;

@PersistentObject(type = "dm_user")
@Linked(template = "/application/users")
@JsonPropertyOrder(alphabetic = true)
public class CurrentUser
{
    @PersistentId
    @PersistentAttribute(name = "user_name")
    @Linked
    private String currentUser;

    @PersistentAttribute(name = "user_address")
    private String userAddress;

    @PersistentAttribute(name = "user_login_name")
    private String userLoginName;

    /**
     * Privileges and capability are primitive ints, so an object whose attributes were never
     * loaded reports 0 rather than null.
     */
    @PersistentAttribute(name = "user_privileges")
    private int userPrivileges;

    @PersistentAttribute(name = "client_capability")
    private int clientCapability;

    public CurrentUser()
    {
    }

    /**
     * @param currentUser the currentUser to set
     */
    public void setCurrentUser(String currentUser)
    {
        this.currentUser = currentUser;
    }

    /**
     * @return the currentUser
     */
    public String getCurrentUser()
    {
        return currentUser;
    }

    /**
     * @param address the address to set
     */
    public void setUserAddress(String address)
    {
        this.userAddress = address;
    }

    /**
     * @return the address
     */
    public String getUserAddress()
    {
        return userAddress;
    }

    /**
     * @param userLoginName the login name to set
     */
    public void setUserLoginName(String userLoginName)
    {
        this.userLoginName = userLoginName;
    }

    /**
     * @return the login name
     */
    public String getUserLoginName()
    {
        return userLoginName;
    }

    @JsonProperty
    public Map getLinks()
    {
        return LinkSource.getLinks(this);
    }

    /**
     * @return the userPrivileges
     */
    public int getUserPrivileges() 
    {
        return userPrivileges;
    }

    /**
     * @param userPrivileges the userPrivileges to set
     */
    public void setUserPrivileges(int userPrivileges) 
    {
        this.userPrivileges = userPrivileges;
    }

    /**
     * @return the clientCapability
     */
    public int getClientCapability() 
    {
        return clientCapability;
    }

    /**
     * @param clientCapability the clientCapability to set
     */
    public void setClientCapability(int clientCapability) 
    {
        this.clientCapability = clientCapability;
    }
}
