/*
 * Spring expression parser context in template mode, so text between urlparam{ and } is parsed as
 * an expression while the text around it stays literal.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import org.springframework.expression.ParserContext;

/**
 * Defines the parser context used to evaluate a string
 */
public class UrlParamValueParserContext implements ParserContext {

    public UrlParamValueParserContext(){
    }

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
