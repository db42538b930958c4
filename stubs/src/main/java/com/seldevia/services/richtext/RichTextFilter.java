// Stand-in for the repository client API: RichTextFilter.
package com.seldevia.services.richtext;

public class RichTextFilter {
}
