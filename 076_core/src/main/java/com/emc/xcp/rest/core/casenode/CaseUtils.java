/*
 * Static helpers for case-node requests. They check whether the current request's category is case
 * nodes, and they resolve the definition key for a type name. Resolution falls back from the
 * casenodes category to contents, and then to fixed member or comment keys chosen from the request
 * URI.
 */
package com.emc.xcp.rest.core.casenode;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

import org.apache.commons.lang.StringUtils;

public abstract class CaseUtils {
    public static boolean isCaseNode() {
        // This is false when the category is null or blank, as well as when it names any other
        // category.
        return StringUtils.isNotBlank(Utils.getCategory()) &&
                Utils.getCategory().equals(ResourceRuntimeCategory.CASENODES_CATEGORY.value()) ? true : false;
    }

    public static String getCaseNodeTypeKey(DefinitionDao dao, String typeName) {

        //first check in casenodes category
        String typeKey = Utils.getTypeKey(ResourceRuntimeCategory.CASENODES_CATEGORY.value(), typeName);
        // The key for the casenodes category is used whenever the definition store finds it; none
        // of the fallback rules below run in that case.
        BaseTypeDefinitionDO baseTypeDefinitionDO = dao.find(typeKey);

        //if not found then get it from contents category
        if (baseTypeDefinitionDO == null) {
            typeKey = Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName);
            // for checklist items
            if (StringUtils.contains(typeName, "checklistitem") && dao.find(Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName)) != null) {
                typeKey = Utils.getTypeKey(ResourceRuntimeCategory.CONTENTS_CATEGORY.value(), typeName);
            }

            // This override applies only if the type name contains "member" and the "members"
            // category has that definition; otherwise the contents key stays.
            if (StringUtils.contains(typeName, "member") && dao.find(Utils.getTypeKey("members", typeName)) != null) {
                typeKey = Utils.getTypeKey("members", typeName);
            }

            // The URI checks run after the name checks and in sequence, so the last match wins. A
            // URI containing both "/members" and "/comments" yields "comments:xcp_comments".
            // "/potentialmembers" needs its own test because it does not contain "/members".
            if (StringUtils.contains(Utils.getRequestURI(), "/members"))
                typeKey = "members:xcp_member";

            if (StringUtils.contains(Utils.getRequestURI(), "/potentialmembers"))
                typeKey = "members:xcp_member";

            if (StringUtils.contains(Utils.getRequestURI(), "/comments"))
                typeKey = "comments:xcp_comments";
        }
        return typeKey;
    }

}
