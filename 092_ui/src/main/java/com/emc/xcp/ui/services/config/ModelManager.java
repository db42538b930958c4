/*
 * Resolves which view file to serve for a page or step by searching the injected application
 * configuration. The identity's model name selects a model, its URL name selects a page or step
 * inside that model, and its role picks a role-specific file name, falling back to the default.
 * Every call repeats these linear scans over the configured sets, with nothing cached. A missing
 * model, page or step yields null rather than an exception.
 */
package com.emc.xcp.ui.services.config;

import com.emc.xcp.ui.services.support.PageIdentity;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 *  The Component class to manage the content of the view .
 */
public class ModelManager {
    @Inject
    private ApplicationConfiguration applicationConfiguration;

    /**
     * Example: role "admin" with a role map {admin=adminHome} returns "adminHome". A role absent
     * from the map, or a null map, falls back to the page's default file name, which may itself be
     * null.
     */
    public String getPageFileName(PageIdentity pageIdentity) {
        Page page = getPage(pageIdentity);
        String fileName = null;
        if(page != null){
            Map<String,String> roleBasedFileNames = page.getRoleBasedFileNames();
            if(roleBasedFileNames != null){
                fileName = roleBasedFileNames.get(pageIdentity.getRole());
            }
            if(fileName == null){
                fileName = page.getDefaultFileName();
            }
        }
        return fileName;
    }

    public String getStepFileName(PageIdentity stepIdentity) {
        Step step = getStep(stepIdentity);
        String fileName = null;
        if(step != null){
            Map<String,String> roleBasedFileNames = step.getRoleBasedFileNames();
            if( roleBasedFileNames!= null){
                fileName = roleBasedFileNames.get(stepIdentity.getRole());
            }
            if( fileName == null) {
                fileName = step.getDefaultFileName();
            }
        }
        return fileName;
    }

    public boolean isPageExist(PageIdentity pageIdentity){
        return getPage(pageIdentity) != null;
    }

    public boolean isStepExist(PageIdentity stepIdentity){
        // Unlike isPageExist, this tests the resolved file name. A step that is found but has no
        // matching role entry and no default file name therefore counts as absent.
        return getStepFileName(stepIdentity) != null;
    }

    /**
     * Returns the first model, in set iteration order, whose name equals the requested one; if
     * names are duplicated, that order decides which one wins.
     */
    private Model getModel(String modelName){
        Set<Model> models = applicationConfiguration.getModels();
        if(models!=null){
            for (Model model : models){
                if( model.getName().equals(modelName) ){
                    return model;
                }
            }
        }
        return null;
    }

    private Page getPage(PageIdentity pageIdentity){
            Set<Page> pages;
            Page res = null;
        String urlName = pageIdentity.getUrlName();
        Model model = getModel(pageIdentity.getModelName());
        if(model != null){
            pages = model.getPages();
            if(pages != null){
                for (Page page : pages){
                    if(page.getUrlName().equals(urlName)){
                        res = page;
                        break;
                    }
                }
            }
        }
        return res;
    }

    private Step getStep(PageIdentity stepIdentity){
        Set<Step> steps;
        Step res = null;
        String urlName = stepIdentity.getUrlName();
        Model model = getModel(stepIdentity.getModelName());
        if(model != null){
            steps = model.getSteps();
            if(steps != null){
                for (Step step: steps){
                    if(step.getUrlName().equals(urlName)){
                        res = step;
                        break;
                    }
                }
            }
        }
        return res;
    }
}
