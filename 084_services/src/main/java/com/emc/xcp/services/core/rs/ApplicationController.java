/*
 * Serves the application bean at /application and reads or writes the configuration parameters of
 * a namespace at /application/{namespace}/parameters. Reading checks the namespace against a
 * pattern, fills both placeholders of a fixed native query with it and maps the rows onto
 * NamespaceConfigurationParameter. Writing first checks that every posted parameter has an id,
 * then merges each one through the entity manager inside one transaction.
 */
package com.emc.xcp.services.core.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.EntityClassConfig;
import com.emc.xcp.persistence.documentum.EntityClassConfigMgr;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.services.core.domain.Application;
import com.emc.xcp.services.core.domain.NamespaceConfigurationParameter;
import com.emc.xcp.services.framework.rs.AbstractObjectController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller("com.emc.xcp.services.core.rs.ApplicationController")
public class ApplicationController extends AbstractObjectController<NamespaceConfigurationParameter>
{
    /**
     * get returns this bean as is, so its getVersion runs while the response is serialized and
     * honours a reload request parameter.
     */
    @Inject
    private Application app;
    
    @PersistenceContext
    private EntityManager entityMgr;
    
    /**
     * Both %s slots receive the same namespace. The first select returns configs of each namespace
     * whose bundle's r_object_id is listed as a bundlelibrary of that namespace's bundle; the
     * union adds the namespace's own configs. For namespace xcp the first select is empty, since
     * the innermost filter excludes it.
     */
    private static String queryTemplate = "select r_object_id, namespace, config_type, config_name, config_description, config_label, property_name, property_value, property_datatype " +
                                          "from dmc_xcp_app_config where namespace in ( select namespace from xcp_artifact_bundle (all) where r_object_id in " +
        	                              "(select bundlelibrary from xcp_artifact_bundle where namespace = '%s' and namespace != 'xcp') ) " +
        	                              "union select r_object_id, namespace,config_type,config_name,config_description,config_label, " +
        	                              "property_name,property_value,property_datatype from dmc_xcp_app_config where namespace = '%s' ";

    public ApplicationController()
    {
        // Passes the entity class up so getType() returns it when setNamespaceConfiguration looks
        // up the id field.
        super(NamespaceConfigurationParameter.class);
    }

    @RequestMapping(value = "/application", method = RequestMethod.GET)
    public @ResponseBody
    Application get() throws DfException
    {
        return app;
    }

    @RequestMapping(value = "/application/{namespace}/parameters", method = RequestMethod.GET)
    public @ResponseBody List<NamespaceConfigurationParameter> getNamespaceConfiguration(@PathVariable("namespace") String namespace)
    {
        List<NamespaceConfigurationParameter> nspConfigList = null;
        // An invalid namespace skips the query, and the method returns null instead of a list.
        if (isValidNamespace(namespace))
        {
            String queryStr = String.format(queryTemplate, namespace, namespace);
            Query query = entityMgr.createNativeQuery(queryStr, NamespaceConfigurationParameter.class);
            nspConfigList = query.getResultList();
        }

        return nspConfigList;
    }

    @ResponseStatus(HttpStatus.NO_CONTENT)
    @Transactional
    @RequestMapping(value = "/application/{namespace}/parameters", method = RequestMethod.POST)
    public void setNamespaceConfiguration(@PathVariable("namespace") String namespace, 
    		                              @RequestBody NamespaceConfigurationParameter[] params)
    {
        EntityClassConfig config = EntityClassConfigMgr.getInstance().getEntityClassConfig(this.getType());
        
        // every parameter must carry an id before any of them is merged
        for (NamespaceConfigurationParameter param : params)
        {
        	// The id is read by the field name the entity config reports, so this check follows
        	// whichever field carries the persistent id.
        	String id = (String) BeanUtils.getFieldValue(config.getIdFieldName(), param);
            if (null == id || "".equals(id.trim()))
            {
                throw exceptionUtil.buildException("E_UPDATE_FAILED_NO_ID_SPECIFIED", null, null,
                        HttpStatus.UNPROCESSABLE_ENTITY);
            }
        }
        
        // An empty array passes both loops untouched and still answers 204 No Content.
        for (NamespaceConfigurationParameter param : params)
        {
        	entityMgr.merge(param);
        }
    }
    
    // a namespace is a letter followed by letters or digits, and must not start with "dm"
    private boolean isValidNamespace(String namespace) {
    	boolean isValid = false;
    	if(namespace != null){
    		// CASE_INSENSITIVE makes the lookahead reject DM and Dm too and lets capitals pass the
    		// letter classes: App2 matches, while dmApp, 2app, my-app and the empty string do not.
    		String validNamespaceRegex= "^(?!dm)([a-z][a-z0-9]*)$";
        	Pattern validNamespacePattern =
        			Pattern.compile(validNamespaceRegex, Pattern.CASE_INSENSITIVE);
    	
    			Matcher matcher = validNamespacePattern.matcher(namespace);
        	isValid = matcher.matches();
    	}
		return isValid;
	}

}
