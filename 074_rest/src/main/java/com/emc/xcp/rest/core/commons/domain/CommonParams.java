package com.emc.xcp.rest.core.commons.domain;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.filter.translator.DqlWhereClauseTranslator;
import com.emc.documentum.rest.http.annotation.QueryParam;
import com.emc.documentum.rest.http.annotation.TypedParam;
import com.emc.documentum.rest.http.parameter.PagingParam;
import com.emc.documentum.rest.sort.SortSpec;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicator;
import com.emc.xcp.rest.core.filter.predicator.FilterPredicatorTranslator;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Common Parameter class that holds all the common information required by API, like which
 * attribute view to use, sorting, paging, filtering etc.,
 *
 */
@Component(CommonParams.BEAN_ID)
@Scope("prototype")
public class CommonParams
{
    private static final Logger logger = LoggerFactory.getLogger(CommonParams.class);
    /**
     * Equals CommonParams.class.getName(), which is the request-scope key that
     * Utils.getCommonParams reads. Prototype scope gives each lookup its own instance.
     */
    public static final String BEAN_ID =
                    "com.emc.xcp.rest.core.commons.domain.CommonParams";

    @Autowired
    private ServerConfigurationService configuration;

    /**
     * Indicating whether to inline or not
     */
    @QueryParam(name = "inline")
    private boolean inline = false;

    /**
     * Indicating whether links should be included or not
     */
    @QueryParam(name = "links")
    private boolean links = true;


    /**
     * Query param to check if "recursive" is set to true or false
     */
    @QueryParam(name = "recursive")
    private boolean recursive = false;

    /**
     * by default the configured view is used.
     */
    @QueryParam(name = "view")
    private AttributeView attributeView = null;

    /**
     * sort spec holding sort information to sort results.
     */
    @QueryParam(name = "sort")
    private SortSpec sortSpec = SortSpec.DEFAULT;

    /**
     * Paging params
     */
    // This indicates value should be fetched from query params
    @TypedParam
    private PagingParam pagingParam = new PagingParam();

    @QueryParam(name = "use-defaults")
    private boolean useDefaults = false;

    @QueryParam(name = "time-dimension")
    private String timeDimension = null;

    @QueryParam(name = "calculation-step")
    private String calculationStep = null;

    @QueryParam(name = "relative-last-time")
    private String relativeLastTime = null;

    @QueryParam(name = "filter")
    private String filter = null;

    /**
     * Query param to check if retain lock is to be set to true or false.
     */
    @QueryParam(name = "retain-lock")
    private boolean retainLock = false;

    /**
     * Query param to check if repository permissions need to be fetched
     */
    @QueryParam(name = "permissions")
    private boolean permissions = false;

    /**
     * Query param to include LWSO information in response
     */
    @QueryParam(name = "include-lwso")
    private boolean includeLwso = false;

    private String uriContext = null;

    /**
     * Replaces the field defaults with configured values. links, recursive, sortSpec, filter and
     * retainLock are not read from configuration and keep their field values.
     */
    @PostConstruct
    private void initContext()
    {
        // Assign default values from cfg
        this.inline = configuration.getInline();
        this.attributeView = configuration.getDefaultView();
        this.useDefaults = configuration.getUseDefaults();
        this.timeDimension = configuration.getTimeDimension();
        this.calculationStep = configuration.getCalculationStep();
        this.relativeLastTime = configuration.getRelativeLastTime();

        // set default pagination parameters
        pagingParam.setPage(configuration.getPage());
        pagingParam.setItemsPerPage(configuration.getItemsPerPage());
        pagingParam.setIncludeTotal(configuration.getIncludeTotal());
        this.permissions = configuration.shouldShowPermissions();
        this.includeLwso = configuration.shouldIncludeLwso();
        try
        {
            // currentRequestAttributes throws IllegalStateException when no request is bound to
            // the thread. The error is only logged, so the bean stays usable and uriContext stays
            // null.
            ServletRequestAttributes reqAttrs =
                            (ServletRequestAttributes) RequestContextHolder
                                            .currentRequestAttributes();
            HttpServletRequest request = reqAttrs.getRequest();
            this.uriContext = request.getRequestURI();
        }
        catch(IllegalStateException e)
        {
            logger.error("Error in fetching HttpServletRequest URI", e);
        }
    }

    /**
     * Allows to override/overlay the default attribute view.
     * 
     * @param view
     */
    public void setAttributeView(final AttributeView view)
    {
        // Overrides the default view that initContext loaded from configuration.
        this.attributeView = view;
    }

    public AttributeView getAttributeView()
    {
        return attributeView;
    }

    /**
     * Get the configured Sort spec.
     * 
     * @return sortSpec
     */
    public SortSpec getSortSpec()
    {
        return sortSpec;
    }

    /**
     * Set the sort spec.
     * 
     * @param sortSpec
     */
    public void setSortSpec(SortSpec sortSpec)
    {
        this.sortSpec = sortSpec;
    }

    /**
     * Get paging details for results.
     * 
     * @return pagingParam
     */
    public PagingParam getPagingParam()
    {
        return pagingParam;
    }

    /**
     * Set the paging details for the results.
     * 
     * @param pagingParam
     */
    public void setPagingParam(PagingParam pagingParam)
    {
        // Replaces the object that initContext filled with the configured page, page size and
        // include-total defaults.
        this.pagingParam = pagingParam;
    }

    /*
     * ****************************** independent query params ********************************
     */

    public boolean isInline()
    {
        return inline;
    }

    public void setInline(boolean inline)
    {
        this.inline = inline;
    }


    public boolean isUseDefaults()
    {
        return useDefaults;
    }

    public void setUseDefaults(boolean useDefaults)
    {
        this.useDefaults = useDefaults;
    }

    public String getTimeDimension()
    {
        return timeDimension;
    }

    public void setTimeDimension(String timeDimension)
    {
        this.timeDimension = timeDimension;
    }

    public String getCalculationStep()
    {
        return calculationStep;
    }

    public void setCalculationStep(String calculationStep)
    {
        this.calculationStep = calculationStep;
    }

    public String getRelativeLastTime()
    {
        return relativeLastTime;
    }

    public void setRelativeLastTime(String relativeLastTime)
    {
        this.relativeLastTime = relativeLastTime;
    }

    public String getFilter()
    {
        return filter;
    }

    /**
     * return the Qualification string 
     * @return the filter translated to a DQL where clause
     */
    public String getFilterQualification()
    {
        // A new translation is made on every call and nothing is cached, so a changed filter takes
        // effect at once.
        return new DqlWhereClauseTranslator().translate(filter);
    }
    

    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    /**
     * @return the uriContext
     */
    public String getUriContext()
    {
        return uriContext;
    }

    /**
     * @param uriContext the uriContext to set
     */
    public void setUriContext(String uriContext)
    {
        this.uriContext = uriContext;
    }

    public FilterPredicator getFilterPredicator()
    {
        // Built fresh from the current filter text on each call.
        return FilterPredicatorTranslator.translate(filter);
    }

    /**
     * @return the links
     */
    public boolean shouldShowLinks()
    {
        return links;
    }

    /**
     * @param links the links to set
     */
    public void setLinks(boolean links)
    {
        this.links = links;
    }

    /**
     * @return the retainLock
     */
    public boolean shouldRetainLock()
    {
        return retainLock;
    }

    /**
     * @param retainLock the retainLock to set
     */
    public void setRetainLock(boolean retainLock)
    {
        this.retainLock = retainLock;
    }


    /**
     * @return the recursive
     */
    public boolean isRecursive()
    {
        return recursive;
    }

    /**
     * @param recursive the recursive to set
     */
    public void setRecursive(boolean recursive)
    {
        this.recursive = recursive;
    }

    /**
     * @return permissions
     */
    public boolean shouldShowPermissions()
    {
        return permissions;
    }

    /**
     * @param permissions to be set
     */
    public void setPermissions(boolean permissions)
    {
        this.permissions = permissions;
    }
    /**
     * @return includeLwso
     */
    public boolean shouldIncludeLwso()
    {
        return includeLwso;
    }

    /**
     * @param includeLwso to be set
     */
    public void setIncludeLwso(boolean includeLwso)
    {
        this.includeLwso = includeLwso;
    }
}
