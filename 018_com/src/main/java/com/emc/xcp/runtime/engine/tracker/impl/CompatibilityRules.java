/*
 * Decides how a newly recorded operation relates to one already recorded for the same object,
 * returning an OperationCompatibility from the pair of operation types. The outer switch picks the
 * existing type and an inner switch picks the new type. Pairs without a rule give NO_RELATION for
 * most existing types. For ON_RELATED, RELATION_UPDATED and ON_UNRELATED they throw instead, as do
 * existing types with no case. Aspect rules apply only when both are aspect operations with the
 * same aspect name, and comparing operations on different objects throws.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import static com.emc.xcp.runtime.engine.tracker.OperationCompatibility.*;

import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;

public class CompatibilityRules {

    public OperationCompatibility getCompatibility(ObjectOperation existingOperation, ObjectOperation newObjectOperation) {

        // Object ids are compared with equals; a pair on different objects goes to the throw in
        // the else branch.
        if (existingOperation.getObjectId().equals(newObjectOperation.getObjectId())) {
            switch (existingOperation.getOperationType()) {

                // An update after a create is absorbed, and a delete after a create cancels every
                // operation recorded on the object.
                case CREATED:
                    switch (newObjectOperation.getOperationType()) {

                        case UPDATED:
                            return IGNORE;
                        case DELETED:
                            return FULLY_NEGATES_ALL_OPERATIONS_ON_OBJECT;
                    }
                    return NO_RELATION;

                // Successive updates merge, and a later delete overrides the update.
                case UPDATED:
                    switch (newObjectOperation.getOperationType()) {

                        case UPDATED:
                            return MERGE;
                        case DELETED:
                            return OVERRIDE;
                    }
                    return NO_RELATION;

                // Nothing may follow a delete, whatever the new type.
                case DELETED:
                    return NOT_PERMITTED;

                // For the same aspect, a detach or attach overrides the update and a further
                // update merges. For a different aspect, control falls through the checks below,
                // which also fail. Example: an existing update on aspect a and a new attach on
                // aspect b returns NO_RELATION.
                case ASPECT_UPDATED:
                    if (isSameAspectType(existingOperation, newObjectOperation)) {
                        switch (newObjectOperation.getOperationType()) {

                            case ASPECT_DETACHED:
                                return OVERRIDE;
                            case ASPECT_ATTACHED:
                                return OVERRIDE;
                            case ASPECT_UPDATED:
                                return MERGE;
                            default:
                                break;
                        }

                        // This break leaves the outer switch, not just the if, so a same-aspect
                        // pair with any other new type reaches the throw after the outer switch.
                        break;
                    }
                    // note the fallthrough

                case ASPECT_ATTACHED:
                    // For the same aspect after an attach, a detach or a repeat attach overrides
                    // it and an update is ignored.
                    if (isSameAspectType(existingOperation, newObjectOperation)) {

                        switch (newObjectOperation.getOperationType()) {

                            case ASPECT_DETACHED:
                                return OVERRIDE;

                            case ASPECT_UPDATED:
                                return IGNORE;

                            case ASPECT_ATTACHED:
                                return OVERRIDE;
                            default:
                                break;
                        }

                        break;
                    }
                    // note fallthrough

                case ASPECT_DETACHED:
                    // For the same aspect after a detach, an update is ignored and an attach or a
                    // repeat detach overrides it.
                    if (isSameAspectType(existingOperation, newObjectOperation)) {

                        switch (newObjectOperation.getOperationType()) {

                            case ASPECT_UPDATED:
                                return IGNORE;
                            case ASPECT_ATTACHED:
                                return OVERRIDE;
                            case ASPECT_DETACHED:
                                return OVERRIDE;
                            default:
                                break;
                        }

                        break;
                    }

                    return NO_RELATION;

                // LINKED and UNLINKED share rules: any later link or unlink merges, and a delete
                // overrides.
                case LINKED:
                case UNLINKED:
                    switch (newObjectOperation.getOperationType()) {

                        case LINKED:
                            return MERGE;
                        case UNLINKED:
                            return MERGE;
                        case DELETED:
                            return OVERRIDE;
                    }

                    return NO_RELATION;

                // A second ON_RELATED is not permitted, an update is ignored, and ON_UNRELATED
                // cancels the pair; any other new type throws.
                case ON_RELATED:

                    switch (newObjectOperation.getOperationType()) {

                        case ON_RELATED:
                            return NOT_PERMITTED;

                        case RELATION_UPDATED:
                            return IGNORE;

                        case ON_UNRELATED:
                            return FULLY_NEGATES;
                    }

                    throw new RuntimeException("operation not known/handled " + newObjectOperation.getOperationType().name());

                // After a relation update, a new ON_RELATED is not permitted, updates merge and
                // ON_UNRELATED overrides; other types throw.
                case RELATION_UPDATED:

                    switch (newObjectOperation.getOperationType()) {

                        case ON_RELATED:
                            return NOT_PERMITTED;

                        case RELATION_UPDATED:
                            return MERGE;

                        case ON_UNRELATED:
                            return OVERRIDE;
                    }

                    throw new RuntimeException("operation not known/handled " + newObjectOperation.getOperationType().name());

                // After ON_UNRELATED, every relation operation is not permitted and any other new
                // type throws.
                case ON_UNRELATED:

                    switch (newObjectOperation.getOperationType()) {

                        case ON_RELATED:
                            return NOT_PERMITTED;

                        case RELATION_UPDATED:
                            return NOT_PERMITTED;

                        case ON_UNRELATED:
                            return NOT_PERMITTED;

                    }

                    throw new RuntimeException("operation not known/handled " + newObjectOperation.getOperationType().name());


                // Check-in and check-out share rules: a later create is not permitted, a delete
                // overrides, and anything else has no relation.
                case CHECKED_IN:
                    switch (newObjectOperation.getOperationType()) {
                        case CREATED:
                            return NOT_PERMITTED;
                        case DELETED:
                            return OVERRIDE;
                    }
                    return NO_RELATION;
                case CHECKED_OUT:
                    switch (newObjectOperation.getOperationType()) {
                        case CREATED:
                            return NOT_PERMITTED;
                        case DELETED:
                            return OVERRIDE;
                    }
                    return NO_RELATION;
            }

            // Reached for existing types that have no case and for same-aspect pairs that broke
            // out of the outer switch.
            throw new RuntimeException("existing operation not known/handled " + existingOperation.getOperationType().name());

        } else {
            throw new RuntimeException("Operations against two different objects cannot be compared");
        }
    }

    /**
     * Returns false unless both operations are AspectOperations; names are compared with
     * String.equals, so matching is case-sensitive.
     */
    private boolean isSameAspectType(ObjectOperation existingOperation, ObjectOperation newObjectOperation) {

        if (!(existingOperation instanceof AspectOperation) || !(newObjectOperation instanceof AspectOperation))
            return false;

        AspectOperation existingAspectOperation = (AspectOperation) existingOperation;
        AspectOperation newAspectOperation = (AspectOperation) newObjectOperation;

        if (existingAspectOperation.getAspectName().equals(newAspectOperation.getAspectName())) {
            return true;
        }

        return false;
    }
}
