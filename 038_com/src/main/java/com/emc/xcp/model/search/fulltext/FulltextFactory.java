/*
 * Declares the EMF factory for the full text model. It creates the search, its form and predefined
 * inputs, and a filter and a group-by for each of integer, float, string, date and boolean values.
 * It also creates range objects for integer, float and string values.
 */
package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.search.fulltext.impl.FulltextFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FulltextFactory extends EFactory {

    /**
     * Filled by FulltextFactoryImpl.init() once, when this interface is first initialized.
     */
    FulltextFactory eINSTANCE = FulltextFactoryImpl
            .init();

    FullTextSearch createFullTextSearch();

    FullTextPredefinedInput createFullTextPredefinedInput();

    FullTextFormInput createFullTextFormInput();

    IntegerFilter createIntegerFilter();

    FloatFilter createFloatFilter();

    StringFilter createStringFilter();

    DateFilter createDateFilter();

    BooleanFilter createBooleanFilter();

    IntegerGroupBy createIntegerGroupBy();

    FloatGroupBy createFloatGroupBy();

    StringGroupBy createStringGroupBy();

    DateGroupBy createDateGroupBy();

    BooleanGroupBy createBooleanGroupBy();

    IntegerRange createIntegerRange();

    FloatRange createFloatRange();

    StringRange createStringRange();

    FulltextPackage getFulltextPackage();

}
