/*
 * Offers static methods that sanitize strings with OWASP HTML policies, with the settings held in
 * static volatile fields. Until Spring wires the bean, sanitization is on and plain text goes
 * through an empty policy. The setter then builds the text policy from the configured names and
 * reads the on/off flag. Because the fields are static, the most recently wired configuration
 * applies to every caller.
 */
package com.emc.xcp.rest.core.commons.utils;

import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;

import org.owasp.html.HtmlPolicyBuilder;
import org.owasp.html.PolicyFactory;
import org.owasp.html.Sanitizers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Cleans untrusted text before it is stored. Rich text and HTML content keep formatting, blocks,
 * styles, links, tables and images; plain text keeps no markup except what the server
 * configuration's allow-text-sanitizer-policies allow. With data-sanitization off, values pass
 * unchanged. The configuration is read when the bean is wired.
 */
@Component
public class HtmlAndRichTextSanitizer {

    private static final PolicyFactory RICH_TEXT = Sanitizers.FORMATTING.and(Sanitizers.BLOCKS)
            .and(Sanitizers.STYLES).and(Sanitizers.LINKS).and(Sanitizers.TABLES).and(Sanitizers.IMAGES);

    private static volatile boolean dataSanitization = true;
    /**
     * A policy built with no allowed elements, used until the configuration is wired.
     */
    private static volatile PolicyFactory textPolicy = new HtmlPolicyBuilder().toFactory();

    @Autowired(required = false)
    public void setServerConfigurationService(ServerConfigurationService serverConfigurationService) {
        // Starts from the empty policy and joins each named policy to it with and, so each name
        // adds allowed markup; for example, FORMATTING and LINKS allow both sets. A null name
        // array leaves the empty policy.
        PolicyFactory policy = new HtmlPolicyBuilder().toFactory();
        String[] names = serverConfigurationService.allowTextSanitizerPolicies();
        if (names != null) {
            for (String name : names) {
                // Each name is trimmed here and upper-cased in getPolicy, so " links" matches
                // LINKS. An unknown name throws IllegalArgumentException before either field is
                // updated.
                policy = policy.and(getPolicy(name.trim()));
            }
        }
        textPolicy = policy;
        dataSanitization = serverConfigurationService.getDataSanitization();
    }

    private static PolicyFactory getPolicy(String name) {
        switch (name.toUpperCase()) {
        case "FORMATTING":
            return Sanitizers.FORMATTING;
        case "BLOCKS":
            return Sanitizers.BLOCKS;
        case "STYLES":
            return Sanitizers.STYLES;
        case "LINKS":
            return Sanitizers.LINKS;
        case "TABLES":
            return Sanitizers.TABLES;
        case "IMAGES":
            return Sanitizers.IMAGES;
        default:
            throw new IllegalArgumentException("Unknown text sanitizer policy: " + name);
        }
    }

    public static String sanitizeRichText(String richText) {
        return dataSanitization ? RICH_TEXT.sanitize(richText) : richText;
    }

    public static String sanitizeText(String text) {
        return dataSanitization ? textPolicy.sanitize(text) : text;
    }

    /**
     * HTML content goes through the same rich text policy.
     */
    public static String sanitizeHtmlContent(String html) {
        return sanitizeRichText(html);
    }
}
