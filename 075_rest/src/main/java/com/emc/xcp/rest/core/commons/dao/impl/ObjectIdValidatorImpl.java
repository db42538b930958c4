/*
 * Checks whether a property holds a usable repository object id.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.seldevia.fc.common.DfId;
import com.emc.xcp.rest.core.commons.ObjectIdValidator;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;

import org.apache.commons.lang.StringUtils;

public class ObjectIdValidatorImpl implements ObjectIdValidator {

    @Override
    public boolean isValidObjectId(PropertyDO id) {
        boolean valid = true;
        // A null property, a blank value, or a value that DfId does not recognise as an object id
        // gives false; any other value gives true.
        if (id == null || StringUtils.isBlank(id.getValue()) || !new DfId(id.getValue()).isObjectId()) {
            valid = false;
        }
        return valid;
    }

}
