package com.emc.xcp.artifactmanager;

/**
 * Interface which describes a dependency expressed
 * in an Artifact project file.
 * 
 *
 */
public interface IDependencyInfo {
    /** Get the namespace for the dependency.
     * 
     * @return the namespace
     */
    String getNamespace();
    /** Get the name of the dependent project.
     * 
     * @return the name
     */
    String getName();
    /** Get the version of the dependent project.
     * This is a legacy value that is ignored.
     * 
     * @return the version
     */
    String getVersion();
    /** Get the local physical path of the project
     * containing the dependent project.
     * 
     * @return the local path
     */
    String getLocalPath();
    /** Get the flag indicating whether or not the dependency
     * is 'provided'.
     * 
     * @return 'true' indicates that this is a provided dependency
     * while 'false' indicates the normal runtime dependency
     */
    boolean isProvided();
}
