/*
 * Holds a UI model's name and its sets of pages, steps and fragments as a plain bean whose fields
 * stay null until set.
 */
package com.emc.xcp.ui.services.config;

import java.util.Set;

/**
 * A UI model of the application: its name and the pages, steps and fragments it holds.
 */
public class Model {
    private String name;
    private Set<Page> pages;
    private Set<Step> steps;
    private Set<Fragment> fragments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored set itself, not a copy, so a caller that changes it changes this model;
     * steps and fragments work the same way.
     */
    public Set<Page> getPages() {
        return pages;
    }

    public void setPages(Set<Page> pages) {
        this.pages = pages;
    }

    public Set<Step> getSteps() {
        return steps;
    }

    public void setSteps(Set<Step> steps) {
        this.steps = steps;
    }

    public Set<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(Set<Fragment> fragments) {
        this.fragments = fragments;
    }
}
