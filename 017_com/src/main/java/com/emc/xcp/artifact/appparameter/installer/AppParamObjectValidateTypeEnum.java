/*
 * Maps each parameter data type class to the type name stored at install time and to the checks
 * run before deployment. The user, group, folder path, work queue and business calendar constants
 * carry a DQL query that looks the value up in the repository; the plain value constants carry
 * only a blank-value message. validateAppParameter sends a blank value to checkNullValue and a
 * non-blank one to containsValueInDocbase. Each returns null when the parameter passes, or a
 * status with code 2 and a formatted message when it fails. findAttributeDataType picks a constant
 * by instanceof test.
 */
package com.emc.xcp.artifact.appparameter.installer;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.StringType;

import java.text.MessageFormat;

import org.apache.log4j.Logger;

public enum AppParamObjectValidateTypeEnum {

    /**
     * In these MessageFormat templates, '' becomes a single quote, so {0} is substituted inside a
     * DQL string literal. For example, the value admin gives: select r_object_id from dm_user
     * where user_name = 'admin'.
     */
    UserAppParameterType(
            UserAppParameterType.class,
            "dm_user",
            "select r_object_id from dm_user where user_name = ''{0}''",
            "The application could not be deployed, because the user parameter ''{0}'' with value of ''{1}'' cannot be found in the repository. Please check the run configuration or repository.",
            "The application could not be deployed, because the user parameter '' {0} '' cannot be blank. Please check the run configuration."),
    GroupAppParameterType(
            GroupAppParameterType.class,
            "dm_group",
            "select r_object_id from dm_group where group_name = ''{0}''",
            "The application could not be deployed, because the group parameter ''{0}'' with value of ''{1}'' cannot be found in the repository. Please check the run configuration or repository.",
            "The application could not be deployed, because the group parameter '' {0} '' cannot be blank. Please check the run configuration."),
    FolderPathAppParameterType(
            FolderPathAppParameterType.class,
            "dm_folder",
            "select r_object_id from dm_folder where any r_folder_path = ''{0}''",
            "The application could not be deployed, because the folder path parameter ''{0}'' with value of ''{1}'' cannot be found in the repository. Please check the run configuration or repository.",
            "The application could not be deployed, because the Folder parameter '' {0} '' cannot be blank. Please check the run configuration."),
    WorkQueueAppParameterType(
            WorkQueueAppParameterType.class,
            "dmc_workqueue",
            "select r_object_id from dmc_workqueue where wq_name = ''{0}''",
            "The application could not be deployed, because the workqueue parameter ''{0}'' with value of ''{1}'' cannot be found in the repository. Please check the run configuration or repository.",
            "The application could not be deployed, because the workqueue parameter '' {0} '' cannot be blank. Please check the run configuration."),
    BusinessCalendarNameAppParameterType(
            BusinessCalendarNameAppParameterType.class,
            "dmc_calendar",
            "select r_object_id from dmc_calendar where object_name = ''{0}''",
            "The application could not be deployed, because the business calendar parameter ''{0}'' with value of ''{1}'' cannot be found in the repository. Please check the run configuration or repository.",
            "The application could not be deployed, because the business calendar parameter '' {0} '' cannot be blank. Please check the run configuration."),
    /**
     * The value-only constants use the three-argument constructor, so their query and not-exists
     * format stay null. Only checkNullValue may be called on them, which is what AppParamValidator
     * does.
     */
    StringType(
            StringType.class,
            "string",
            "The application could not be deployed, because the string parameter '' {0} '' cannot be blank. Please check the run configuration."),
    IntegerType(
            IntegerType.class,
            "int",
            "The application could not be deployed, because the integer parameter '' {0} '' cannot be blank. Please check the run configuration."),
    FloatType(
            FloatType.class,
            "float",
            "The application could not be deployed, because the float parameter '' {0} '' cannot be blank. Please check the run configuration."),
    BooleanType(
            BooleanType.class,
            "boolean",
            "The application could not be deployed, because the boolean parameter '' {0} '' cannot be blank. Please check the run configuration."),
    DateTimeType(
            DateTimeType.class,
            "Datetime",
            "The application could not be deployed, because the date-time parameter '' {0} '' cannot be blank. Please check the run configuration.");

    /**
     * Filled with the label, then the raw value.
     */
    private MessageFormat errorMsgFormatNotExists;
    /**
     * Filled with the label only.
     */
    private MessageFormat errorMsgFormatBlankValue;
    /**
     * Null for the value-only constants.
     */
    private MessageFormat query;
    /**
     * Tested with isInstance in findAttributeDataType.
     */
    private Class clazz;
    /**
     * Written by AppParameterInstaller into the property_datatype attribute.
     */
    private String typeName;

    /**
     * Enum constants are constructed before this static field is set, so the constructors must not
     * log.
     */
    static Logger logger = Logger.getLogger(AppParamObjectValidateTypeEnum.class);

    @SuppressWarnings("unchecked")
    AppParamObjectValidateTypeEnum(
            Class clazz, String typeName, String query, String errorMsgFormatNotExists, String errorMessageBlank) {
        this.query = new MessageFormat(query);
        this.clazz = clazz;
        this.typeName = typeName;
        this.errorMsgFormatNotExists = new MessageFormat(errorMsgFormatNotExists);
        this.errorMsgFormatBlankValue = new MessageFormat(errorMessageBlank);
    }

    @SuppressWarnings("unchecked")
    AppParamObjectValidateTypeEnum(Class clazz, String typeName, String errorMessageBlank) {
        this.clazz = clazz;
        this.typeName = typeName;
        this.errorMsgFormatBlankValue = new MessageFormat(errorMessageBlank);
    }

    public DeploymentValidationStatus containsValueInDocbase(
            IDfSession session, AppParameter appParameter) throws DfException {
        DeploymentValidationStatus deploymentValidationStatus = null;
        IDfCollection coll = null;
        // Only the value substituted into the query is escaped; the error message gets the label
        // and the unescaped value.
        Object[] param = new Object[] { DfUtil.escapeQuotedString(appParameter.getValue()) };
        Object[] paramErrorString = new Object[] { appParameter.getLabel(), appParameter.getValue() };
        IDfQuery iDfQuery = new DfQuery(query.format(param));

        try {
            coll = iDfQuery.execute(session, iDfQuery.DF_EXECREAD_QUERY);
            // Only the existence of a first row matters: any row means the value was found, and a
            // null collection counts as not found.
            if (coll != null && coll.next()) {
                //the value exists in the repository, so nothing prevents the deployment
            } else {
                // report the missing value as a deployment validation error
                logger.error(errorMsgFormatNotExists.format(paramErrorString));
                // 2 is the status code used for every failure in this enum.
                deploymentValidationStatus =
                        new DeploymentValidationStatus(2,
                                errorMsgFormatNotExists.format(paramErrorString));

            }

        } finally {
            // The finally block closes the collection even when next() throws, while the
            // DfException still propagates to the caller.
            if (coll != null)
                coll.close();
        }
        return deploymentValidationStatus;
    }

    public boolean isParamValueNull(AppParameter appParameter) {
        // Blank means null, empty or whitespace only, so "  " counts as blank.
        if ((appParameter.getValue() == null) || (appParameter.getValue().trim().isEmpty())) {
            return true;
        }
        return false;
    }

    public DeploymentValidationStatus checkNullValue(AppParameter appParameter) throws DfException {
        DeploymentValidationStatus deploymentValidationStatus = null;
        Object[] param = new Object[] { appParameter.getLabel() };
        // Returns null when the value is present.
        if (isParamValueNull(appParameter)) {
            // report the blank value as a deployment validation error
            logger.error(errorMsgFormatBlankValue.format(param));
            deploymentValidationStatus =
                    new DeploymentValidationStatus(2,
                            errorMsgFormatBlankValue.format(param));

        }
        return deploymentValidationStatus;
    }

    public DeploymentValidationStatus validateAppParameter(
            IDfSession session, AppParameter appParameter) throws DfException {
        DeploymentValidationStatus deploymentValidationStatus = null;
        // A non-blank value requires this constant to have a query, so only the repository-backed
        // constants should reach this method.
        if (!isParamValueNull(appParameter)) {
            deploymentValidationStatus = containsValueInDocbase(session, appParameter);
        } else {
            deploymentValidationStatus = checkNullValue(appParameter);
        }
        return deploymentValidationStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public static AppParamObjectValidateTypeEnum findAttributeDataType(
            Object obj) {
        // Constants are tested in declaration order, and the first match wins.
        for (AppParamObjectValidateTypeEnum value : AppParamObjectValidateTypeEnum.values()) {
            if (value.clazz.isInstance(obj)) {
                return value;
            }
        }
        // When no constant matches, an IllegalArgumentException with an empty message is thrown. A
        // null argument always ends here, because isInstance(null) is false.
        throw new IllegalArgumentException("");
    }

}
