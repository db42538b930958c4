package com.emc.xcp.services.datasource.common.domain;

/**
 * defines filtering operators to be used in combination with a filter specification
 */
public enum FilterOperator {
    /**"Less than", "<"*/
    LT("Less than", "<"),
    /**"Less than or equal", "<="*/
    LTE("Less than or equal", "<="),
    /**"Greater than", ">"*/
    GT("Greater than", ">"),
    /**"Greater than or equal", ">="*/
    GTE("Greater than or equal", ">="),
    /**"Equal", "="*/
    EQ("Equal", "="),
    /**"Not equal", "!="*/
    NEQ("Not equal", "!="),
    /**"Starts with", "starts with"*/
    STARTS_WITH("Starts with", "starts with"),
    /**"Contains", "contains"*/
    CONTAINS("Contains", "contains");

	/**
	 * Display name shown to users, such as "Less than"; kept apart from the sign used in
	 * expressions.
	 */
	private final String name;
	/**
	 * Symbol or keyword form; STARTS_WITH and CONTAINS use words here because they have no
	 * comparison symbol.
	 */
	private final String sign;

	/**
	 * returns name of the filter operator 
	 * @return filter operator name
	 */
	public String getName() {
		return this.name;
	}
	/**
	 * returns a string representation of the operator
	 * <pre>
	 * FilterOperator.LT.getSign() will return "<"
	 * </pre>
	 * @return string (sign) representation of the operator
	 */
	public String getSign() {
		return this.sign;
	}

	/**
	 * Enum constructors are implicitly private, so the eight constants above are the only
	 * instances.
	 */
	FilterOperator(String name, String sign) {
		this.name = name;
		this.sign = sign;
	}
}
