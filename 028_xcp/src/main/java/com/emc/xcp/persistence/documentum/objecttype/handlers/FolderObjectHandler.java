package com.emc.xcp.persistence.documentum.objecttype.handlers;

/**
 * Inherits the sysobject relation handling unchanged.
 */
public class FolderObjectHandler extends SysobjectHandler {
    /* perform the folder specific behaviour here if needed */
}
