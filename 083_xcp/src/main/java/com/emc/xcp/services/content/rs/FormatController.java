/*
 * Returns format information for a set of file extensions as a map of FormatInfo lists, with all
 * the work done by the injected FormatService. The bean is lazy, so it is created when first
 * needed.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.FormatInfo;
import com.emc.xcp.services.content.operations.FormatService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@Lazy(true)
public class FormatController {

    @Inject
    private FormatService formatService;

    /**
     * The extensions parameter is required, so Spring rejects a request without it with 400 before
     * this method runs.
     */
    @RequestMapping(value = "application/formats", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, List<FormatInfo>> getFormats(@RequestParam String extensions) {
        return formatService.getFormats(extensions);
    }
}
