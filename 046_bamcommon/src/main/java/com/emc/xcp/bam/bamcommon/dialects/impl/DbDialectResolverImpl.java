/*
 * Holds the JDBC connection settings (driver class, URL, user name and password) together with the
 * database dialect, and hands them out through getters. The values come either straight from the
 * five-argument constructor or, in the other constructor, from datasource properties read from an
 * Env object. In both cases the dialect name is turned into a DbDialect by
 * DbDialect.valueOfByName.
 */
package com.emc.xcp.bam.bamcommon.dialects.impl;

import com.emc.xcp.bam.bamcommon.dialects.DbDialect;
import com.emc.xcp.bam.bamcommon.dialects.DbDialectResolver;
import com.emc.xcp.bam.baminfra.configuration.Env;

public class DbDialectResolverImpl implements DbDialectResolver {
	private DbDialect dialect;
	private String driverClassName;
	private String password;
	private String username;
	private String url;
	
	/**
	 * Copies the four connection strings as given and resolves the dialect from its name; nothing
	 * here checks the values.
	 */
	public DbDialectResolverImpl(String dbDialectName, String driverClassName,
			String url, String username, String password) {


		this.driverClassName = driverClassName;
		this.url = url;
		this.username = username;
		this.password = password;

		this.dialect = DbDialect.valueOfByName(dbDialectName);
	}

	/*
	 * constructor which initialize dbDialect from Env object.
	 * 
	 * @param environment Environment object to read dbDialect property from.
	 * 
	 */
	public DbDialectResolverImpl(Env environment) {
		setDriverClassName(environment.getProperty("jdbc.datasource.driver"));
		setUrl(environment.getProperty("jdbc.datasource.url"));
		setUsername(environment.getProperty("jdbc.datasource.username"));
		String pass = environment.getProperty("jdbc.datasource.password");
		// When the password is not reported as encrypted, the plain value is written back through
		// setProperty and storeProperty with the true flag; otherwise it is read again with
		// getProperty's true flag. Either way, the field gets whatever pass holds after this
		// branch.
		if (!environment.isEncrypted("jdbc.datasource.password")) {
			pass = environment.getProperty("jdbc.datasource.password");
			environment.setProperty("jdbc.datasource.password", pass, true);
			environment.storeProperty("jdbc.datasource.password", pass, true);
		} else {
			pass = environment.getProperty("jdbc.datasource.password", true);
		}
		setPassword(pass);
		String dialectName = environment.getProperty("jdbc.datasource.dialect");
		DbDialect dbDialect = DbDialect.valueOfByName(dialectName);
		setDialect(dbDialect);
	}

	public DbDialect getDbDialect() {
		return dialect;
	}
	public String getDriverClassName() {
		return driverClassName;
	}
	public String getPassword() {
		return password;
	}
	public String getUserName() {
		return username;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * These setters are final, so they cannot be overridden, and the Env constructor's calls to
	 * them always run this code.
	 */
	public final void setDialect(DbDialect dialect) {
		this.dialect = dialect;
	}
	public final void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}
	public final void setPassword(String password) {
		this.password = password;
	}
	public final void setUsername(String username) {
		this.username = username;
	}
	public final void setUrl(String url) {
		this.url = url;
	}

	
}
