package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;

import java.util.Locale;

/**
 *  define resolver that can be evaluate expression
 *
 */
public interface IContextVariableResolver extends IExpressionVisitor {

    /**
     * set locale
     * @param locale to certain locale
     */
    void setLocale(Locale locale);

}
