/*
 * Registered under the same name as the controller's field, it returns the injected metadata
 * component itself on every call, without copying it.
 */
package com.emc.xcp.rest.core.product.service.impl;

import com.emc.xcp.rest.core.product.domain.ProductInformationDO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service (value="productInformationService")
public class ProductInformationServiceImpl implements ProductInformationService {

	@Autowired
	private ProductInformationDO productInformationDO = null;

	public ProductInformationDO getProductInformation() {
		return productInformationDO;
	}

}
