/*
 * Lists the children of a folder as a page of FolderChild records. The folder id must be
 * alphanumeric; it is then combined with any qualification from FolderChild's PersistentObject
 * annotation into a query built by QueryUtil, sorted by object_name, and run natively through the
 * injected EntityManager. Every matching row is loaded, the requested window is cut out in memory,
 * and the total reports the full count.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.services.content.domain.FolderChild;
import com.emc.xcp.services.content.util.QueryUtil;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractObjectController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/application/dm_folders")
public class FolderChildController extends AbstractObjectController<FolderChild> {

    @PersistenceContext
    private EntityManager entityMgr;

    public FolderChildController() {
        super(FolderChild.class);
    }

    /**
     * An id that fails isValidId gives an empty collection with no items and no total set, not an
     * error; start defaults to 0 and limit to 100.
     */
    @RequestMapping(value = "/{id}/contents", method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<FolderChild> listChildren(@PathVariable("id") String id,
            @RequestParam(value = "start", defaultValue = "0") Integer start,
            @RequestParam(value = "limit", defaultValue = "100") Integer limit) {
        try {
            PagedCollection<FolderChild> collection = new PagedCollection<FolderChild>();
            if(isValidId(id)) {
                // escapeSql doubles single quotes; an id that passed isValidId contains none, so
                // it is unchanged.
                String qualification = "FOLDER(ID('" + StringEscapeUtils.escapeSql(id) + "'))";
    
                PersistentObject objectAnnotation = FolderChild.class.getAnnotation(PersistentObject.class);
                // The annotation qualification is appended only when present and non-empty, giving
                // for example "FOLDER(ID('abc')) and " followed by that qualification.
                if (objectAnnotation != null && objectAnnotation.qualification().length() > 0) {
                    qualification = qualification + " and " + objectAnnotation.qualification();
                }
    
                String queryStr = QueryUtil.buildQuery(objectAnnotation.type(), FolderChild.class.getDeclaredFields(), qualification, "object_name");
                Query query = entityMgr.createNativeQuery(queryStr, FolderChild.class);
    
                // For example, 250 rows with start 200 and limit 100 give subList(200, 250), which
                // is 50 items. start + limit is int arithmetic, so a sum past Integer.MAX_VALUE
                // wraps negative and subList throws.
                List<FolderChild> results = query.getResultList();
                // A start beyond the result size gives an empty page; a negative start or limit
                // makes subList throw IndexOutOfBoundsException.
                collection.setItems(results.subList(Math.min(start, results.size()), Math.min(start + limit, results.size())));
                // The total is the full row count, 250 in the example above, not the size of the
                // page.
                collection.setTotal((long) results.size());
            }
            return collection;
        } catch (DataRetrievalFailureException e) {
            throw exceptionUtil.buildException("E_CORE_LIST_OBJECTS_FAILED", new String[] { getType().getSimpleName() }, e);
        }
    }

    /*
     * ensure that the given r_object_id is alphanumeric
     */
    private boolean isValidId(String r_object_id) {
        // A null id gives false, and an empty string fails because + needs at least one character;
        // "0b01" passes, while "ab-1" fails on the hyphen.
        boolean isValid = false;
        if(r_object_id != null) {
            String validIdRegex = "^[a-zA-Z0-9]+$";
            Pattern validIdPattern = Pattern.compile( validIdRegex, Pattern.CASE_INSENSITIVE );
            Matcher matcher = validIdPattern.matcher(r_object_id);
            isValid = matcher.matches();
        }
        return isValid;
    }
}
