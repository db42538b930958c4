/*
 * Chooses a check by the parameter's data type. The five repository-backed types get the full
 * check (blank test, then lookup query), the five plain value types get only the blank test, and
 * any other type returns null, meaning no validation. Branches are tested in order, and the first
 * instanceof match wins.
 */
package com.emc.xcp.artifact.appparameter.installer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;

public class AppParamValidator {
    public static DeploymentValidationStatus validate(
            AttributeDataType dataType, AppParameter appParameter, IDfSession idfSession) throws DfException {
        if (dataType instanceof UserAppParameterType) {
            // Repository-backed types go through validateAppParameter, which needs the session for
            // the lookup query.
            return AppParamObjectValidateTypeEnum.UserAppParameterType.validateAppParameter(idfSession, appParameter);
        } else if (dataType instanceof GroupAppParameterType) {
            return AppParamObjectValidateTypeEnum.GroupAppParameterType.validateAppParameter(idfSession, appParameter);
        } else if (dataType instanceof FolderPathAppParameterType) {
            return AppParamObjectValidateTypeEnum.FolderPathAppParameterType.validateAppParameter(
                    idfSession,
                    appParameter);
        } else if (dataType instanceof WorkQueueAppParameterType) {
            return AppParamObjectValidateTypeEnum.WorkQueueAppParameterType.validateAppParameter(
                    idfSession,
                    appParameter);
        } else if (dataType instanceof BusinessCalendarNameAppParameterType) {
            return AppParamObjectValidateTypeEnum.BusinessCalendarNameAppParameterType.validateAppParameter(
                    idfSession,
                    appParameter);
        } else if (dataType instanceof StringType) {
            // Value types call checkNullValue directly because their enum constants have no query;
            // the session is not used on these branches.
            return AppParamObjectValidateTypeEnum.StringType.checkNullValue(appParameter);
        } else if (dataType instanceof IntegerType) {
            return AppParamObjectValidateTypeEnum.IntegerType.checkNullValue(appParameter);
        } else if (dataType instanceof FloatType) {
            return AppParamObjectValidateTypeEnum.FloatType.checkNullValue(appParameter);
        } else if (dataType instanceof BooleanType) {
            return AppParamObjectValidateTypeEnum.BooleanType.checkNullValue(appParameter);
        } else if (dataType instanceof DateTimeType) {
            return AppParamObjectValidateTypeEnum.DateTimeType.checkNullValue(appParameter);
        } else {
            // Any other type, including a null dataType (instanceof is false for null), passes
            // with no status.
            return null;
        }
    }

}
