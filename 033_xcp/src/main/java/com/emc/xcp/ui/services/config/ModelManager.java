package com.emc.xcp.ui.services.config;

import com.emc.xcp.ui.services.support.PageIdentity;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Resolves pages, steps and fragments of the configured models by model name and url name, and
 * picks the file for the caller's role.
 */
public class ModelManager {
	
    @Inject private ApplicationConfiguration applicationConfiguration;

	/**
	 * This method will retrieve filename for the page. Its role based file.
	 * If role based file doesn't exists it will return defaultfile. If it cannot find both
	 * it will return null.
	 * 
	 * @param pageIdentity Identity of the page
	 * 
	 * @return role based or default file. If cannot find any it will return null.
	 */
    public String getPageFileName(PageIdentity pageIdentity) {
        // A missing model or page gives a null file name instead of an exception.
        Page page = getPage(pageIdentity);
        String fileName = null;
        if(page !=null){
        	Map<String, String> roleBasedFileNames = page.getRoleBasedFileNames();
        	if(roleBasedFileNames != null){
        		// The role may be absent from the map, or null; either way the lookup misses and
        		// the default file is used.
        		fileName = roleBasedFileNames.get(pageIdentity.getRole());
        	}
        	// The default also covers a role mapped to null, because only the looked-up value is
        	// tested.
        	if(fileName == null){
        		fileName = page.getDefaultFileName();
        	}
        }
        return fileName;
    }
    
    /**
	 * This method will retrieve filename for the Step. Its role based file.
	 * If role based file doesn't exists it will return defaultfile. If it cannot find both
	 * it will return null.
	 * 
	 * @param stepIdentity Identity of the step
	 * 
	 * @return role based or default file. If cannot find any it will return null.
	 */
    public String getStepFileName(PageIdentity stepIdentity) {
        // Steps follow the same rule as pages: role file first, then default, else null.
        Step step = getStep(stepIdentity);
        String fileName = null;
        if(step !=null){
        	Map<String, String> roleBasedFileNames = step.getRoleBasedFileNames();
        	if(roleBasedFileNames != null){
        		fileName = roleBasedFileNames.get(stepIdentity.getRole());
        	}
        	if(fileName == null){
        		fileName = step.getDefaultFileName();
        	}
        }
        return fileName;
    }
    
    public String getFragmentFileName(PageIdentity fragmentIdentity)
    { 
		// The public form finds the fragment by identity, while getFragmentIdentity already holds
		// the fragment and calls the private form directly to avoid a second search.
		Fragment fragment = getFragment(fragmentIdentity); 
		return getFragmentFileName(fragmentIdentity, fragment);
    }
    
    private String getFragmentFileName(PageIdentity fragmentIdentity, Fragment fragment){
        String fileName = null;
        if(fragment !=null){
        	Map<String, String> roleBasedFileNames = fragment.getRoleBasedFileNames();
        	if(roleBasedFileNames!= null){
        		fileName = roleBasedFileNames.get(fragmentIdentity.getRole());
        	}
        	if(fileName == null){
        		fileName = fragment.getDefaultFileName();
        	}
        }
        return fileName;
    }
    
    /**
     * A page exists once it is found, even with no file name; steps and fragments are instead
     * judged by whether a file name resolves.
     */
    public boolean isPageExist(PageIdentity pageIdentity){
    	Page page = getPage(pageIdentity);
    	if(page != null){
    		return true;
    	}
    	return false;
    }
    
    public boolean isStepExist(PageIdentity stepIdentity){
    	// A step found in its model but with no role file and no default file counts as missing.
    	String filename = getStepFileName(stepIdentity);
    	if(filename != null){
    		return true;
    	}
    	return false;
    }
    
    public boolean isFragmentExist(PageIdentity fragmentIdentity)
    {    	
    	String filename = getFragmentFileName(fragmentIdentity);
    	if(filename != null){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Returns the first model whose name matches, or null if there are no models or no match; a
     * model with a null name throws here.
     */
    private Model getModel(String modelName){
    	Set<Model> models = applicationConfiguration.getModels();
        if (models != null) {
        	for (Model model : models) {
                // Names are compared case-sensitively, and a null modelName never matches.
                if(model.getName().equals(modelName)){
                	return model;
                }
            }
        }
        return null;
    }
    
    /**
     * Retrieve page object by searching the page of the identity's model
     * using the identity's url name.
     * 
     * @param pageIdentity - identity of the page for which page object is 
     * 					looked for. 
     * @return - return matching page object otherwise return null
     */
    private Page getPage(PageIdentity pageIdentity){
    	Set<Page> pages = null;
        String urlName = pageIdentity.getUrlName();
        Model model = getModel(pageIdentity.getModelName());
        if(model !=null){
        	pages = model.getPages();
        	if(pages !=null){
        		for(Page page :pages){
                	// A page with a null url name throws here rather than being skipped.
                	if (page.getUrlName().equals(urlName)) {
                    	return page;
                	}
                }
        	}
        }
        return null;
    }
    
    /**
     * Retrieve step object by searching the steps of the identity's model
     * using the identity's url name.
     * 
     * @param stepIdentity - identity of the step for which step object is 
     * 					looked for. 
     * @return - return matching step object otherwise return null
     */
    private Step getStep(PageIdentity stepIdentity){
    	Set<Step> steps = null;
        String urlName = stepIdentity.getUrlName();
        Model model = getModel(stepIdentity.getModelName());
        if(model !=null){
        	steps = model.getSteps();
        	if(steps !=null){
        		for(Step step :steps){
                	if (step.getUrlName().equals(urlName)) {
                    	return step;
                	}
                }
        	}
        }
        return null;
    }
    
    /**
     * Retrieve fragment object by searching the fragments of the identity's model
     * using the identity's url name.
     * 
     * @param fragmentIdentity - identity of the fragment for which fragment object is 
     * 					looked for. 
     * @return - return matching fragment object otherwise return null
     */
    private Fragment getFragment(PageIdentity fragmentIdentity){
    	Set<Fragment> fragments = null;
        String urlName = fragmentIdentity.getUrlName();
        Model model = getModel(fragmentIdentity.getModelName());
        if(model !=null){
        	fragments = model.getFragments();
        	if(fragments !=null){
        		for(Fragment fragment :fragments){
                	if (fragment.getUrlName().equals(urlName)) {
                    	return fragment;
                	}
                }
        	}
        }
        return null;
    }
    
    /**
     * Searches all models for a fragment with the given url name and
     * builds its identity (model name, url name and file name).
     * 
     * @param fragmentName - url name of the fragment which is 
     * 					looked for. 
     * @return - return identity of the matching fragment otherwise return null
     */
    public PageIdentity getFragmentIdentity(String fragmentName){
        // Unlike the lookups above, this search spans every model, so the first model holding a
        // fragment with this url name wins; set order decides which one that is.
        Set<Model> models = applicationConfiguration.getModels();
        // The identity gets no role, so the file name below comes from a null role lookup and in
        // practice falls back to the default file.
        PageIdentity fragmentIdentity = new PageIdentity();
        
        if (models != null) {
        	for (Model model : models) {
        		// Null entries in the model set are skipped here, but getModel would throw on one.
        		if(model !=null){
        			Set<Fragment> fragments = model.getFragments();
                	
                	if(fragments !=null){
                		for(Fragment fragment :fragments){
                        	if (fragment.getUrlName().equals(fragmentName)) {
                        		fragmentIdentity.setModelName(model.getName());
                        		fragmentIdentity.setUrlName(fragment.getUrlName());
                        		fragmentIdentity.setFileName(getFragmentFileName(fragmentIdentity, fragment));
                            	return fragmentIdentity;
                        	}
                        }
                	}
        		}
            }
        }
        // Null, not an empty identity, when no model has the fragment.
        return null;
    }
}
