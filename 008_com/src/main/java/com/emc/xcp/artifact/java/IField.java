/*
 * Field view that adds nothing beyond the IMember contract it extends.
 */
package com.emc.xcp.artifact.java;

public interface IField extends IMember {

}
