package com.emc.xcp.builder.codegen;

/**
 * When a generator runs: for each project on its own, or once for the application with the
 * artifacts of every project it uses.
 */
public enum GenerateMode {
	/**
	 * Each generator reports one of these through getGeneratorMode.
	 */
	PROJECT, APPLICATION
}
