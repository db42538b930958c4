package com.emc.xcp.services.core.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.framework.domain.LinkSource;
import com.emc.xcp.services.framework.rs.json.LinkSerializer;

import java.util.List;

import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Response form of the current user. It has the same dm_user mapping and id link as CurrentUser.
 * CurrentUserController copies values into it and adds roles and the queue role.
 */
@PersistentObject(type = "dm_user")
@Linked(template = "/application/users")
@JsonPropertyOrder(alphabetic = true)
public class CurrentUserOutput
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
     * These fields have no persistent attribute. userRoles and queueRole stay null until set, and
     * the two ints stay 0.
     */
    private List<RoleOutput> userRoles;
    
    private String queueRole;
    
    private int userPrivileges;
    
    private int clientCapability;

    public CurrentUserOutput()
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

    /**
     * @return the user roles
     */
    public List<RoleOutput> getUserRoles()
    {
        return userRoles;
    }

    /**
     * @param userRoles the user roles to set
     */
    public void setUserRoles(List<RoleOutput> userRoles)
    {
        this.userRoles = userRoles;
    }

    /**
     * @return the queueRole
     */
    public String getQueueRole()
    {
        return queueRole;
    }

    /**
     * @param queueRole the queueRole to set
     */
    public void setQueueRole(String queueRole)
    {
        this.queueRole = queueRole;
    }

    /**
     * @return the links
     */
    @JsonSerialize(using = LinkSerializer.class)
    public LinkSource getLinks()
    {
        return new LinkSource(this);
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
