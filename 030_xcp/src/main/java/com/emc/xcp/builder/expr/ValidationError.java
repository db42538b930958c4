package com.emc.xcp.builder.expr;

import java.text.MessageFormat;

/**
 * ValidationError is a data class representing information about
 * a specific error in an expression such as it's line number, column number,
 * and descriptive message.
 *
 * Note that column numbers start at 0.
 * But line numbers start at 1.
 */
public class ValidationError {
	private int line;
	private int col;
	private String message;
	private String failingToken;
	
	public static class Builder {
		/**
		 * Line and column default to 0 when not set, though lines are meant to start at 1.
		 */
		private int line;
		private int col;
		private String message;
		private String failingToken;
		
		/**
		 * A null message makes build() throw NullPointerException.
		 */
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
	
	private ValidationError(Builder builder) {
		this.line = builder.line;
		this.col = builder.col;
		this.failingToken = builder.failingToken;
		
		// Only messages containing "{0}" are formatted, with {0}=line, {1}=col, {2}=failing token;
		// a message like "at {1}" alone stays raw. MessageFormat also treats single quotes
		// specially in formatted messages.
		if (builder.message.contains("{0}")){
			this.message = MessageFormat.format(builder.message, line, col, failingToken);
		} else {
			this.message = builder.message;
		}
		
	}
	
	/**
	 * @return the line
	 */
	public int getLine() {
		return line;
	}

	/**
	 * @return the col
	 */
	public int getCol() {
		return col;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	public String getFailingToken() {
		return failingToken;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("ValidationError [line=").append(line) //$NON-NLS-1$
			.append(", col=").append(col) //$NON-NLS-1$
			.append(", message=").append(message) //$NON-NLS-1$
			.append(", failingToken=").append(failingToken) //$NON-NLS-1$
			.append("]").toString(); //$NON-NLS-1$
	}
	

}
