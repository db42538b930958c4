/*
 * Builds SessionVariable data models for new artifacts. The context overload lets the superclass
 * create the model, then reads VARIABLE_TYPE, IS_REPEATING and IS_STORED_IN_COOKIE from the
 * context map. An IArtifact type becomes a ModelType that points at that artifact's data model;
 * any other value is treated as a primitive type name. Both type builders also replace the
 * variable's value with a default expression through setWithDefaultExpr, so the type and its
 * default are set together.
 */
package internal.com.emc.xcp.artifact.sessionvariable.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.sessionvariable.SessionvariableFactory;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ModelType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.uievent.EventBasedExpression;
import com.emc.xcp.model.uievent.UIEventFactory;

import java.util.Map;

public class SessionVariableArtifactFactory extends AbstractArtifactDataModelFactory {

	public void registerEPackage() {
	}
	
	/**
	 * Returns a bare SessionVariable from the generated factory, with no type, value or flags set.
	 */
	public DataModel createArtifactDataModel() {
		return SessionvariableFactory.eINSTANCE.createSessionVariable();
	}
	
	@Override
	public DataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
		// The superclass result is cast to SessionVariable, so it must produce one; the type,
		// default value and flags are then filled in from the context.
		SessionVariable dataModel = (SessionVariable) super.createArtifactDataModel(manager, context);
		AttributeDataType dataType = null;
		
		// VARIABLE_TYPE holds either an IArtifact, for a model type, or a String primitive type
		// name; a value of any other class fails the String cast below.
		Object type = context.get("VARIABLE_TYPE");
		Boolean isRepeating = (Boolean) context.get("IS_REPEATING");
		Boolean storedInCookie = (Boolean) context.get("IS_STORED_IN_COOKIE");
		
		if (type instanceof IArtifact) {
			dataType = createModelType((IArtifact) type, dataModel);
		} else {
			dataType = createPrimitiveType((String) type, dataModel);
		}
		
		dataModel.setType(dataType);
		dataModel.setCookieEnabled(storedInCookie);
		dataModel.setRepeating(isRepeating);
		
		return dataModel;
	}

	private AttributeDataType createModelType(IArtifact selectedArtifact, DataModel dataModel) {
		ModelType modelType = TypesFactory.eINSTANCE.createModelType();
		modelType.setDataModel((DataModel) selectedArtifact.getArtifactDataModel());
		setWithDefaultExpr((SessionVariable) dataModel, "");
		return modelType;
	}
	
	/**
	 * Names match exactly and case-sensitively. "Boolean" gets the default expression "true", and
	 * the other four names get an empty one. Any other name returns null without setting a value.
	 */
	private AttributeDataType createPrimitiveType(String type, DataModel dataModel) {
		Object primitiveType = null;

		if (type.equals("String")) {
			primitiveType = TypesFactory.eINSTANCE.createStringType();
			setWithDefaultExpr((SessionVariable) dataModel, "");
		} else if (type.equals("Integer")) {
			primitiveType = TypesFactory.eINSTANCE.createIntegerType();
			setWithDefaultExpr((SessionVariable) dataModel, "");
		} else if (type.equals("Float")) {
			primitiveType = TypesFactory.eINSTANCE.createFloatType();
			setWithDefaultExpr((SessionVariable) dataModel, "");
		} else if (type.equals("Boolean")) {
			primitiveType = TypesFactory.eINSTANCE.createBooleanType();
			setWithDefaultExpr((SessionVariable) dataModel, Boolean.TRUE.toString());
		} else if (type.equals("Date-time")) {
			primitiveType = TypesFactory.eINSTANCE.createDateTimeType();
			setWithDefaultExpr((SessionVariable) dataModel, "");
		}

		return (AttributeDataType) primitiveType;
	}
	
    public void setWithDefaultExpr(SessionVariable dataModel, String defaultValue) {
	    EventBasedExpression exprValue = UIEventFactory.eINSTANCE.createEventBasedExpression();
	    Expression expression = CommonFactory.eINSTANCE.createExpression();
	    expression.setExprStr(defaultValue);
	    exprValue.setExpression(expression);
	    dataModel.setValue(exprValue);
    }	
}
