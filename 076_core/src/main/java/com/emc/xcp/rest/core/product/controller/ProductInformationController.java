/*
 * Serves a GET endpoint that exposes build and version metadata. The controller reads the injected
 * ProductInformationDO through the service and copies its six values into a generic BaseDO tagged
 * with the product-info type, so clients see them as named properties.
 */
package com.emc.xcp.rest.core.product.controller;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.product.domain.ProductInformationDO;
import com.emc.xcp.rest.core.product.service.impl.ProductInformationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class ProductInformationController {

	@Autowired
	private ProductInformationService productInformationService = null;

	/**
	 *To show the product information got from Manifest file
	 *@return BaseDO
	 */
	@RequestMapping(value = "/products/xcp_product_info", method = RequestMethod.GET)
	@ResponseBody
	public BaseDO getProductInfo() {
		// The service returns the shared Spring-managed component, so every request reports the
		// same values resolved when that bean was created.
		ProductInformationDO productInformation = productInformationService.getProductInformation();
		BaseDO baseDO = new BaseDO();
		
		baseDO.setTypeName(BuiltInType.PRODUCT_INFO.value());
		baseDO.addProperty(new PropertyDO("product", productInformation.getProduct()));
		baseDO.addProperty(new PropertyDO("product_version", productInformation.getProductVersion()));
		baseDO.addProperty(new PropertyDO("major", productInformation.getMajor()));
		baseDO.addProperty(new PropertyDO("minor", productInformation.getMinor()));
		baseDO.addProperty(new PropertyDO("build_number", productInformation.getBuildNumber()));
		// The changelist value is published under the key revision_number, so the response key
		// differs from the field and getter name.
		baseDO.addProperty(new PropertyDO("revision_number", productInformation.getChangeList()));
		return baseDO;
	}

}
