/*
 * Holds product and build metadata as a Spring component whose six string fields are filled from
 * property placeholders when the bean is created. After injection, a post-construct hook logs
 * every value, and the getters expose them read-only to the product information service.
 */
package com.emc.xcp.rest.core.product.domain;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ProductInformationDO {

	/**
	 * The null initializers are replaced when Spring injects the resolved placeholder values.
	 */
	@Value("${product}")
	private String product = null;
	
	@Value("${product.version}")
	private String productVersion = null;
	
	@Value("${major}")
	private String major = null;
	
	@Value("${minor}")
	private String minor = null;
	
	@Value("${build.number}")
	private String buildNumber = null;
	
	@Value("${changelist}")
	private String changeList = null;
	
	private static final Logger logger = LoggerFactory.getLogger(ProductInformationDO.class);
	
	/**
	 * Runs once after field injection, so the logged values are the resolved ones rather than the
	 * nulls.
	 */
	@PostConstruct
	private void printValues() {
		
		logger.info("Printing all the default values as set in manifest.properties");
		logger.info("product={}", this.getProduct());
		logger.info("productVersion={}", this.getProductVersion());
		logger.info("major={}", this.getMajor());
		logger.info("minor={}", this.getMinor());
		logger.info("buildNumber={}", this.getBuildNumber());
		logger.info("changeList={}", this.getChangeList());
	}
	
	public String getProduct() {
		return product;
	}

	
	public String getProductVersion() {
		return productVersion;
	}

	
	public String getMajor() {
		return major;
	}

	
	public String getMinor() {
		return minor;
	}

	
	public String getBuildNumber() {
		return buildNumber;
	}

	
	public String getChangeList() {
		return changeList;
	}
	
	
	
}
