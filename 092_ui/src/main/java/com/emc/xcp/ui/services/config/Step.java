package com.emc.xcp.ui.services.config;

/**
 *  Step is kind of same as a page , Hence defined it as a subclass of the Page
 */
public class Step extends  Page{
}
