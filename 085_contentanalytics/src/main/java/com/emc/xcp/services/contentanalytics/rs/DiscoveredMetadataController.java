/*
 * Serves GET /dm?id=... by fetching every annotation of the given object and returning each as a
 * value and type pair in a PagedCollection. No paging is applied: all annotations go into one
 * page, and the total equals their count.
 */
package com.emc.xcp.services.contentanalytics.rs;

import com.seldevia.cis.annotation.Annotation;
import com.emc.xcp.services.contentanalytics.domain.DiscoveredMetadata;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Collection;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class DiscoveredMetadataController extends AbstractController {

	@Inject
	private AnnotationService annotationService;

	@RequestMapping(value = "/dm", method = RequestMethod.GET)
	public @ResponseBody PagedCollection<DiscoveredMetadata> getDiscoveredMetadata(@RequestParam String id) {
		Collection<Annotation> annotations = annotationService.getAnnotations(id);
		PagedCollection<DiscoveredMetadata> pagedCollection = new PagedCollection<>();
		pagedCollection.setTotal((long) annotations.size());

		for (Annotation annotation : annotations) {
			// The annotation's value is passed first and its type second.
			DiscoveredMetadata dm = new DiscoveredMetadata(annotation.getValue(), annotation.getType());
			pagedCollection.getItems().add(dm);
		}
			

		return pagedCollection;
	}
}
