/*
 * Adds nothing to Page; it only gives fragments their own type.
 */
package com.emc.xcp.ui.services.config;

public class Fragment extends Page {

}
