package com.emc.xcp.builder.workspace;

/**
 * The project of an application: the one a deployment packages with the libraries it uses.
 */
public interface IXCPApplicationProject extends IXCPProject {
}
