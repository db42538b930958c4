/*
 * Prints a fixed label followed by the integer 1 to standard output.
 */
package com.emc.xcp.ext.services;

public class DynamicSignatures {

	public static void main(String[] args) throws Exception {

	        int i=1;
	        System.out.println("value is"+(i));
    }

}
