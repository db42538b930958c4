package com.emc.xcp.artifact.datatypes.installer.comparator;

import java.util.List;

/**
 * Validations for EntityDiff.
 * 
 * @param <T> entity object that can be validated using this validator.
 *
 */
public interface Validator<T> {

    /**
     * Validates the EntityDiff for valid actions and makes sure only the allowed actions are
     * requested to be performed. If the actions are not valid, an appropriate message is returned.
     * 
     * @param entityDiff the entity difference whose actions need to be validated
     * @return validation comments for the entity diff
     */
    List<String> validate(EntityDiff<T> entityDiff);

}
