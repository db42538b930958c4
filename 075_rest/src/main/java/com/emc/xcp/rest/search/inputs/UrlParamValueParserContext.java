/*
 * Spring expression parser context for templates in which each expression sits between urlparam{
 * and a closing brace, with literal text around it.
 */
package com.emc.xcp.rest.search.inputs;

import org.springframework.expression.ParserContext;

public class UrlParamValueParserContext implements ParserContext {

    @Override
    public boolean isTemplate() {
        return true;
    }

    @Override
    public String getExpressionPrefix() {
        return "urlparam{";
    }

    @Override
    public String getExpressionSuffix() {
        return "}";
    }
}
