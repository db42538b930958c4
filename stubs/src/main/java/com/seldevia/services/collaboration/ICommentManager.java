// Stand-in for the collaboration services API: ICommentManager.
package com.seldevia.services.collaboration;

public interface ICommentManager {
}
