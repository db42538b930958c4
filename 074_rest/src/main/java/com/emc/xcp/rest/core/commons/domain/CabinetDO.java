package com.emc.xcp.rest.core.commons.domain;

/** This class hold information for a Cabinet on Documentum */

public class CabinetDO extends FolderDO
{

}
