/*
 * Turns a diff between an old and a new data type definition into localized validation error
 * messages. validate flattens the diff tree into a map from each diff node to its actions using
 * the recursive getAllActions. validateAction then turns each action into a message through
 * getLocalizedMessage, which formats patterns from one shared resource bundle. Actions not named
 * in the switch add no message. The attribute cases cast the old and new entities to Attribute.
 */
package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.ContainerEntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.Validator;
import com.emc.xcp.artifact.datatypes.installer.utils.Util;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class ValidatorImpl<T> implements Validator<T> {

	/**
	 * The bundle is loaded once, when the class initializes, for the JVM default locale. If it is
	 * missing, class initialization fails.
	 */
	private static final ResourceBundle dataTypesBundle = ResourceBundle.getBundle("internal.com.emc.xcp.artifact.datatypes.installer.comparator.DataTypeInstallValidationMessageBundle", Locale.getDefault());

	@Override
	public List<String> validate(EntityDiff<T> entityDiff) {
		List<String> validationErrorMessages = new ArrayList<String>();
		// Messages come out in HashMap iteration order, not in tree order.
		Map<EntityDiff<?>, List<Actions>> entityActionMap = getAllActions(entityDiff);
		for (EntityDiff<?> entityDiffEntry : entityActionMap.keySet()) {
			validationErrorMessages.addAll(validateAction(entityDiffEntry, entityActionMap.get(entityDiffEntry)));
		}
		return validationErrorMessages;
	}

	//Returns Actions of data type and child data types if any
	private Map<EntityDiff<?>, List<Actions>> getAllActions(EntityDiff<?> entityDiff) {
		Map<EntityDiff<?>, List<Actions>> entityActionMap = new HashMap<EntityDiff<?>, List<Actions>>();
		// A node's own action list is put first. Children merged later with putAll replace any key
		// that is equal to it under EntityDiff equality.
		entityActionMap.put(entityDiff, entityDiff.getActions());
		if (entityDiff instanceof ContainerEntityDiff) {
			List<EntityDiff<?>> entityDiffList = ((ContainerEntityDiff<?>) entityDiff).getChildEntities();
			for (EntityDiff<?> childEntityDiff : entityDiffList) {
				// The recursion expands nested containers to any depth. Leaf diffs contribute only
				// their own entry.
				entityActionMap.putAll(getAllActions(childEntityDiff));
			}
			return entityActionMap;
		}
		return entityActionMap;
	}

	private List<String> validateAction(EntityDiff<?> entityDiffEntry, List<Actions> actionsList) {
		Object oldEntity = entityDiffEntry.getOldEntity();
		Object newEntity = entityDiffEntry.getNewEntity();
		String entityName = entityDiffEntry.getEntityName();
		List<String> validationErrors = new ArrayList<String>();
		for (Actions actions : actionsList) {
			switch (actions) {
			case TYPE_NAME_CHANGE:
				validationErrors.add(getLocalizedMessage("TYPE_NAME_CHANGE", entityName));
				break;
			case TYPE_SUPER_NAME_CHANGE:
				validationErrors.add(getLocalizedMessage("TYPE_SUPER_NAME_CHANGE", entityName));
				break;
			case RELATION_FROM_TO_CHANGE:
				validationErrors.add(getLocalizedMessage("RELATION_FROM_TO_CHANGE", entityName));
				break;
			case ATTRIBUTE_DROP:
				validationErrors.add(getLocalizedMessage("ATTRIBUTE_DROP", entityName));
				break;
			case ATTRIBUTE_DATATYPE_CHANGE:
				// getDataTypeAsString yields null for any type other than String, Integer or
				// Boolean. MessageFormat renders that null argument as the text "null".
				String oldAttrType = getDataTypeAsString(((Attribute) oldEntity).getType());
				String newAttrType = getDataTypeAsString(Util.getAttributeType((Attribute) newEntity));
				validationErrors.add(getLocalizedMessage("ATTRIBUTE_DATATYPE_CHANGE", entityName, oldAttrType, newAttrType));
				break;
			case ATTRIBUTE_LENGTH_DECREASE:
				// Both casts require the old and the new attribute to be string-typed. Any other
				// type throws ClassCastException.
				StringType oldStringType = (StringType) Util.getAttributeType((Attribute) oldEntity);
				StringType newStringType = (StringType) Util.getAttributeType((Attribute) newEntity);
				int oldLength = oldStringType.getLength();
				int newLength = newStringType.getLength();
				// Lengths are passed as plain strings, so MessageFormat applies no number
				// grouping. For example, 255 shrinking to 100 yields the arguments "255" and
				// "100".
				validationErrors.add(getLocalizedMessage("ATTRIBUTE_LENGTH_DECREASE", entityName, Integer.toString(oldLength), Integer
						.toString(newLength)));
				break;
			case ATTRIBUTE_REPEATING_CHANGE:
				// These labels are fixed English words. Only the surrounding pattern comes from
				// the bundle.
				String oldRepeating = "non-repeating";
				String newRepeating = "non-repeating";
				if (((Attribute) oldEntity).isRepeating()) {
					oldRepeating = "repeating";
				}
				if (((Attribute) newEntity).isRepeating()) {
					newRepeating = "repeating";
				}
				validationErrors.add(getLocalizedMessage("ATTRIBUTE_REPEATING_CHANGE", entityName, oldRepeating, newRepeating));
				break;
			default:
				break;
			}
		}
		return validationErrors;
	}

	private String getDataTypeAsString(AttributeDataType type) {
		if (type instanceof StringType) {
			return "String";
		} else if (type instanceof IntegerType) {
			return "Integer";
		} else if (type instanceof BooleanType) {
			return "Boolean";
		}
		return null;
	}

	private String getLocalizedMessage(String messageConstant, String... messageParams) {
		// The locale is set before applyPattern because number and date subformats in the pattern
		// are created with the formatter's current locale.
		MessageFormat formatter = new MessageFormat("");
		formatter.setLocale(dataTypesBundle.getLocale());
		// A key absent from the bundle throws MissingResourceException instead of returning a
		// default message.
		String message = dataTypesBundle.getString(messageConstant);
		formatter.applyPattern(message);
		String localizedMessage;
		if (messageParams != null) {
			localizedMessage = formatter.format(messageParams);
		} else {
			localizedMessage = formatter.format(null);
		}
		return localizedMessage;
	}
}
