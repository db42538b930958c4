package com.emc.xcp.propertyeditor.markup.builder.definitions;

/**
 * The chain of property change events that led to an expression being evaluated.
 */
public interface IEventStackTrace {
}
