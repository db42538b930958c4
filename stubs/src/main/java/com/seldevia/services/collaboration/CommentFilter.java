// Stand-in for the repository client API: CommentFilter.
package com.seldevia.services.collaboration;

public class CommentFilter {
}
