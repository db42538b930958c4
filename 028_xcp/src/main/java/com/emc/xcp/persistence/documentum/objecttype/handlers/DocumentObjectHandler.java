package com.emc.xcp.persistence.documentum.objecttype.handlers;

/**
 * Handles document type details
 *
 */
public class DocumentObjectHandler extends SysobjectHandler {

	/* perform the document specific behaviour here if needed */
}
