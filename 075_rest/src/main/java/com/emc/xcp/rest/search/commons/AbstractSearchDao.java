/*
 * Base for search DAOs. Subclasses turn a type and its search fields into a Query and run it. This
 * class looks up property metadata through the injected DefinitionDao. A type path is reduced to a
 * type key, and the definition found for it answers data-type and repeating questions.
 */
package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.core.commons.domain.definition.PropertyDefinitionDO;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.MultiValueMap;

public abstract class AbstractSearchDao extends BaseDaoImpl {

    @Autowired
    private DefinitionDao dao;

    /**
     * Subclasses build the query from the type path and the requested search fields.
     */
    public abstract Query buildQuery(String type, List<SearchField> searchFields);

    /**
     * Subclasses execute the query with request parameters, common params, a result cap and a
     * locale.
     */
    public abstract SearchResult executeQuery(Query query, MultiValueMap<String, String> params, CommonParams commonParams, int maxResults, Locale locale);

    /**
     * Derives the type key from a path. For "x/types/bo/loan" the name is "loan", the pattern
     * "types/(.+?)/loan" captures "bo", and the result is Utils.getTypeKey("bo", "loan").
     */
    private String getActualName(String type) {
        // Sanity check parameter
        String typeName = StringUtils.trimToEmpty(type);
        if (StringUtils.isNotBlank(typeName) && (StringUtils.contains(typeName, "/"))) {
            typeName = typeName.substring(typeName.lastIndexOf("/") + 1, typeName.length());
        }

        // Retrieve type
        final Pattern pattern = Pattern.compile("types/(.+?)/" + typeName);
        // Matches against the original, untrimmed argument, while the name was taken from the
        // trimmed copy.
        final Matcher matcher = pattern.matcher(type);
        boolean matched = matcher.find();

        if (!matched) {
            // Thrown when the path has no "types/<category>/" segment directly before the name.
            throw new IllegalArgumentException("Type attribute is malformatted.");
        }

        String typeCategory = matcher.group(1);
        return Utils.getTypeKey(typeCategory, typeName);
    }

    /**
     * Returns null when either the type definition or the property is not found.
     */
    public DataType getDataType(String type, String property) {
        BaseTypeDefinitionDO d = dao.find(getActualName(type));

        if (d != null) {
            PropertyDefinitionDO p = d.getProperty(property);
            if (p != null)
                return p.getType();
        }
        return null;
    }

    /**
     * Boxed Boolean so that null can mean the type or property is unknown, as distinct from true
     * or false.
     */
    public Boolean isRepeating(String type, String property) {
        BaseTypeDefinitionDO d = dao.find(getActualName(type));

        if (d != null) {
            PropertyDefinitionDO p = d.getProperty(property);
            if (p != null)
                return p.isRepeating();
        }
        return null;
    }
}
