package com.emc.xcp.rest.core.validation;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Checks the id's syntax and, for folder or content ids, the type part the id must carry.
 */
public class DctmObjectIdValidator implements ConstraintValidator<ValidObjectId, ObjectId> {

    @Override
    public void initialize(ValidObjectId constraintAnnotation) {
        // Nothing to initialize
    }

    @Override
    public boolean isValid(ObjectId objectId, ConstraintValidatorContext constraintContext) {

        // A null id is accepted here so that the separate NotNull rule alone reports it.
        if (objectId.getId() == null) {
            return true; // if object id is null, let the @NotNull take care of it.
        }

        IDfId idfId = new DfId(objectId.getId());

        if (!idfId.isObjectId()) {
            return false; // Not a valid object id
        }

        // Folder is checked before content, so when both flags are set only the folder type part
        // of 11 is required.
        if (objectId.isFolder()) {
            if (idfId.getTypePart() != IDfId.DM_FOLDER) {
                return false; // Not a folder Id
            }
        } else if (objectId.isContent()) {
            if (idfId.getTypePart() != 9) {
                return false; // Type part does not match the expected content type
            }
        }

        return true;
    }

}
