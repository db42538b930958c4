package com.emc.xcp.component;

/**
 * Names of widget configuration properties.
 */
public interface IPropertyConfigConstants {
}
