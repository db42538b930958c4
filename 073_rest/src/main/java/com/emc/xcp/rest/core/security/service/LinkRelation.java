/*
 * Each constant carries a relation string: either a bare token such as "self", or a token appended
 * to the shared prefix from getDocumentumLinkRel. getName returns that string and parse finds a
 * constant by it. Lookups therefore go by the relation string, never by the Java constant name.
 */
package com.emc.xcp.rest.core.security.service;

import org.apache.commons.lang.StringUtils;

/**
 * Some strings repeat. edit and taskEdit are both "edit", instances and processInstances share one
 * prefixed value, and the halt and resume pairs do the same.
 */
public enum LinkRelation {
    // items
    type("type"),
    self("self"),
    edit("edit"),
    about("about"),
    canonical("canonical"),
    /**
     * The prefix is joined with the token when the class is initialized, so delete's string is the
     * prefix followed by "delete".
     */
    delete(getDocumentumLinkRel() + "delete"),
    editMedia("edit-media"),
    up("up"),
    collection("collection"),
    downloadMedia(getDocumentumLinkRel() + "download-media"),
    view(getDocumentumLinkRel() + "view"),

    //versions
    checkout(getDocumentumLinkRel() + "checkout"),
    cancelCheckout(getDocumentumLinkRel() + "cancel-checkout"),
    checkInCurrentVersion(getDocumentumLinkRel() + "checkin-current-version"),
    checkInBranchVersion(getDocumentumLinkRel() + "checkin-branch-version"),
    checkInNextMinor(getDocumentumLinkRel() + "checkin-next-minor"),
    checkInNextMajor(getDocumentumLinkRel() + "checkin-next-major"),

    // rels
    versionHistory("version-history"),
    parent("parent"),
    policies(getDocumentumLinkRel() + "policies"),

    // collections
    objects(getDocumentumLinkRel() + "objects"),
    relations(getDocumentumLinkRel() + "relations"),
    roles(getDocumentumLinkRel() + "roles"),
    userPreferences(getDocumentumLinkRel() + "preferences"),
    repository(getDocumentumLinkRel() + "repositories"),
    networkLocations(getDocumentumLinkRel() + "network-locations"),
    currentUser(getDocumentumLinkRel() + "current-user"),
    formats(getDocumentumLinkRel() + "formats"),
    members(getDocumentumLinkRel() + "members"),
    potentialMembers(getDocumentumLinkRel() + "potentialmembers"),
    instances(getDocumentumLinkRel() + "instances"),
    defaults(getDocumentumLinkRel() + "defaults"),
    relatedSource(getDocumentumLinkRel() + "source"),
    relatedTarget(getDocumentumLinkRel() + "target"),
    projects(getDocumentumLinkRel() + "projects"),
    applicationConfigurations( getDocumentumLinkRel() + "application-configurations"),
    queues( getDocumentumLinkRel() + "queues"),
    cabinets( getDocumentumLinkRel() + "cabinets"),
    templates( getDocumentumLinkRel() + "templates"),
    addObjects(getDocumentumLinkRel() + "add-objects"),
    viewers(getDocumentumLinkRel() + "viewers"),

    // Lightweight objects
    lightWeightObjects(getDocumentumLinkRel() + "lightweight-objects"),
    addLightWeightObjects(getDocumentumLinkRel() + "add-lightweight-objects"),
    sharedParent(getDocumentumLinkRel() + "shared-parent"),
    materialize(getDocumentumLinkRel() + "materialize"),
    dematerialize(getDocumentumLinkRel() + "dematerialize"),
    reparent(getDocumentumLinkRel() + "reparent"),

    // Process
    processInstances( getDocumentumLinkRel() + "instances"),
    processTasks( getDocumentumLinkRel() + "tasks"),
    processAttachments( getDocumentumLinkRel() + "attachments"),
    processHalt( getDocumentumLinkRel() + "halt"),
    processResume( getDocumentumLinkRel() + "resume"),
    processTerminate( getDocumentumLinkRel() + "terminate"),

    // Tasks
    taskAcquire( getDocumentumLinkRel() + "acquire"),
    /**
     * Same string as edit, so parse("edit") returns edit.
     */
    taskEdit( "edit"),
    taskComplete( getDocumentumLinkRel() + "complete"),
    taskReject( getDocumentumLinkRel() + "reject"),
    taskRepeat( getDocumentumLinkRel() + "repeat"),
    taskDelegate( getDocumentumLinkRel() + "delegate"),
    /**
     * Shares its string with processHalt, which parse returns first; taskResume likewise loses to
     * processResume.
     */
    taskHalt( getDocumentumLinkRel() + "halt"),
    taskResume( getDocumentumLinkRel() + "resume"),
    taskHold( getDocumentumLinkRel() + "hold"),
    taskUnhold( getDocumentumLinkRel() + "unhold"),
    taskAssign( getDocumentumLinkRel() + "assign"),
    taskReassign( getDocumentumLinkRel() + "reassign"),
    taskUnassign( getDocumentumLinkRel() + "unassign"),
    taskChangeworkqueue( getDocumentumLinkRel() + "changeworkqueue"),

    // states
    status(getDocumentumLinkRel() + "status"),
    comments(getDocumentumLinkRel() + "comments"),
    addComment(getDocumentumLinkRel() + "add-comment"),
    markread(getDocumentumLinkRel() + "markread"),

    // lifecycle
    phase(getDocumentumLinkRel() + "phase"),
    phasetransitions(getDocumentumLinkRel() + "phasetransitions"),
    reopen(getDocumentumLinkRel() + "reopen"),
    pending(getDocumentumLinkRel() + "pending"),
    accept(getDocumentumLinkRel() + "accept"),
    close(getDocumentumLinkRel() + "close"),
    transmit(getDocumentumLinkRel() + "transmit"),
    acknowledge(getDocumentumLinkRel() + "acknowledge");


    /**
     * Set only by the constructor and read by getName and parse.
     */
    private String name;

    LinkRelation(String name){
        this.name = name;
    }


    public String getName() {
        return name;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose string equals arg,
     * ignoring case, so parse("SELF") gives self. StringUtils.equalsIgnoreCase is null-safe, so a
     * null arg or an unknown string yields null.
     */
    public static LinkRelation parse(String arg){
        LinkRelation[] values = LinkRelation.values();
        for (LinkRelation linkRelation:values){
            if (StringUtils.equalsIgnoreCase(arg,linkRelation.name)){
                return linkRelation;
            }
        }
        return null;
    }

    /**
     * It returns a literal and reads no static state, so the constant arguments above can call it
     * while the enum constants are still being built.
     */
    private static String getDocumentumLinkRel() {
        return "http://identifiers.emc.com/linkrel/";
    }

}
