package com.emc.xcp.bam.bamcommon.filter.model;

import java.io.Serializable;
import java.util.List;

/**
 * Filter on an entity type, holding a filter expression and the main entity key columns.
 */
public class Filter implements Serializable{

	
	/////////////////////////////////////
	// Fields
	/////////////////////////////////////

	private static final long serialVersionUID = 799145137261483414L;
	private String filterEntityType;
	/**
	 * Stays null until setMainEntityKeyColumns is called; the list is stored as given, so later
	 * changes by the caller show through.
	 */
	private List<String> mainEntityKeyColumns = null;
	/**
	 * Starts as an empty string, but setExpression stores whatever it gets, so a null expression
	 * is possible.
	 */
	private String expression = "";

	/////////////////////////////////////
	// Constructor
	/////////////////////////////////////

	/**
	 * Creates a filter with an empty expression
	 */
	public Filter(String filterEntityType) {
		this.filterEntityType = filterEntityType;
	}
	
	/**
	 * Builds the filter through the one-argument constructor and then replaces the empty
	 * expression with the one given.
	 */
	public Filter(String filterEntityType, String expression) {
		this(filterEntityType);
		setExpression(expression);
	}

	
	/////////////////////////////////////
	// Behavior
	/////////////////////////////////////

	/**
	 * @param expression the expression to set
	 */
	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * @return the expression
	 */
	public String getExpression() {
		return expression;
	}

	/////////////////////////////////////
	// Getters / Setters
	/////////////////////////////////////
	
	public String getFilterEntityType() {
		return filterEntityType;
	}

	public void setFilterEntityType(String filterEntityType) {
		this.filterEntityType = filterEntityType;
	}
	
	public List<String> getMainEntityKeyColumns() {
		return mainEntityKeyColumns;
	}

	/**
	 * Keeps the caller's list as it is, and passing null is allowed.
	 */
	public void setMainEntityKeyColumns(List<String> mainEntityKeyColumns) {
		this.mainEntityKeyColumns = mainEntityKeyColumns;
	}
}
