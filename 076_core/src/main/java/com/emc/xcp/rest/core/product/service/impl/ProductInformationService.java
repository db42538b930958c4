/*
 * Declares the single lookup that supplies product metadata to the controller.
 */
package com.emc.xcp.rest.core.product.service.impl;

import com.emc.xcp.rest.core.product.domain.ProductInformationDO;

public interface ProductInformationService {

	public abstract ProductInformationDO getProductInformation();
}
