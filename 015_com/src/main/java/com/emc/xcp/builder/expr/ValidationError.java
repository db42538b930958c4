/*
 * Holds one validation failure: its message, line, column and the failing token text. It is built
 * through the nested Builder and exposes no setters.
 */
package com.emc.xcp.builder.expr;

public class ValidationError {
	private int line;
	private int col;
	private String message;
	
	private String failingToken;
	
	/**
	 * Only the message is required; line and col stay 0 and failingToken stays null unless their
	 * setters run, and each setter returns the builder for chaining.
	 */
	public static class Builder {
		private int line;
		private int col;
		private String message;
		private String failingToken;
		
		public Builder(String message) {
			this.message = message;
		}
		
		public Builder setLine(int line) {
			this.line = line;
			return this;
		}
		
		public Builder setCol(int col) {
			this.col = col;
			return this;
		}
		
		public Builder setFailingToken(String failingToken) {
			this.failingToken = failingToken;
			return this;
		}
		
		public ValidationError build() {
			return new ValidationError(this);
		}
	}
	
	/**
	 * Copies the builder's values when build runs, so changing the builder afterwards does not
	 * alter errors already built.
	 */
	private ValidationError(Builder builder) {
		this.line = builder.line;
		this.col = builder.col;
		this.failingToken = builder.failingToken;
		this.message = builder.message;
		
	}
	
	public int getLine() {
		return line;
	}

	public int getCol() {
		return col;
	}

	public String getMessage() {
		return message;
	}

	public String getFailingToken() {
		return failingToken;
	}

	@Override
	public String toString() {
		return "ValidationError [line=" + line + ", col=" + col + ", message="
				+ message + ", failingToken=" + failingToken + "]";
	}
}
