package com.emc.xcp.process.expression;

/**
 * Thrown when an activity or transition expression cannot be parsed (misplaced brackets, an
 * unknown alias, tokens that do not group). Unchecked: the parsers let it reach their callers.
 */
public class ParseException extends RuntimeException {

	/**
	 * Kept at 1 because the class adds no serialized state of its own.
	 */
	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
