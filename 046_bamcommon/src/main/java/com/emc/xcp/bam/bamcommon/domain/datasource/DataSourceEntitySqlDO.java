/*
 * Holds one SQL statement of an entity both as full text and as separate INSERT column list,
 * SELECT, FROM and WHERE clauses, and converts between the two forms. setSqlStatement with parsing
 * splits a full statement into the clause fields. getSqlStatement assembles the clauses into a
 * statement the first time it is asked and caches the result.
 */
package com.emc.xcp.bam.bamcommon.domain.datasource;

public class DataSourceEntitySqlDO {

	private String insertClause = null;

	private String selectClause;

	private String fromClause;

	private String whereClause;

	private int orderId;

	private String sqlStatement;

	private String dataSourceEntityId;
	
	private String eventName;

	
	
	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getInsertClause() {
		return insertClause;
	}

	public void setInsertClause(String insertClause) {
		this.insertClause = insertClause;
	}

	public String getSelectClause() {
		return selectClause;
	}

	public void setSelectClause(String selectClause) {
		this.selectClause = selectClause;
	}

	public String getFromClause() {
		return fromClause;
	}

	public void setFromClause(String fromClause) {
		this.fromClause = fromClause;
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String whereClause) {
		this.whereClause = whereClause;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	/**
	 * Without the parsing flag the clause fields keep whatever values they already had, so they
	 * can disagree with the stored statement.
	 */
	public void setSqlStatement(String sqlStatement, boolean isParsingNeeded) {
		this.sqlStatement = sqlStatement;
		if (isParsingNeeded)
			parseSqlStatementToQueryClauses(sqlStatement);
	}

	/**
	 * The assembled text is cached in sqlStatement, so clause setters called afterwards no longer
	 * change what is returned. Example: select "a, b", from "t" and no where clause give "SELECT
	 * a, b FROM t".
	 */
	public String getSqlStatement() {
		if (sqlStatement == null) {

			StringBuffer sql = new StringBuffer();
			if (insertClause != null) {
				sql.append("INSERT INTO ");
				sql.append(insertClause);
			}
			sql.append("SELECT");
			sql.append(" ");
			sql.append(selectClause);
			sql.append(" ");
			sql.append("FROM");
			sql.append(" ");
			sql.append(fromClause);
			if (whereClause != null) {
				sql.append(" ");
				sql.append("WHERE");
				sql.append(" ");
				sql.append(whereClause);
			}
			sqlStatement = sql.toString();
		}
		return sqlStatement;
	}

	public void setDataSourceEntityId(String dataSourceEntityId) {
		this.dataSourceEntityId = dataSourceEntityId;
	}

	public String getDataSourceEntityId() {
		return dataSourceEntityId;
	}

	/**
	 * Splits on the keywords surrounded by single spaces, so the text must use uppercase keywords
	 * with that spacing. Example: "INSERT INTO tbl (c1,c2) SELECT x, y FROM t WHERE z = 1" yields
	 * insertClause "c1,c2" (the text inside the parentheses), selectClause "x, y", fromClause "t"
	 * and whereClause "z = 1".
	 */
	private void parseSqlStatementToQueryClauses(String sqlStatement) {
		if (sqlStatement != null) {
			String residue = sqlStatement;
			if (residue.startsWith("INSERT INTO")) {
				String[] split = residue.split(" SELECT ");
				insertClause = split[0].trim();
				if (insertClause.indexOf("(") >= 0 && insertClause.indexOf(")") > insertClause.indexOf("("))
					insertClause = insertClause.substring(insertClause.indexOf("(")+1,insertClause.indexOf(")"));
				residue = "SELECT " + split[1];
				residue = residue.trim();
			}

			String[] split = residue.split(" FROM ");
			selectClause = split[0].replace("SELECT ", "");
			selectClause = selectClause.trim();

			residue = split[1];
			residue = residue.trim();

			split = residue.split(" WHERE ");
			fromClause = split[0].trim();

			// a statement without a WHERE part leaves the where clause unset
			whereClause = split.length > 1 ? split[1].trim() : null;
		}
	}
}
