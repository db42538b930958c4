// Stand-in for the rich text services API: how rich text content is filtered when it is read.
package com.seldevia.services.richtext;

public class RichTextFilter {
}
