// Stand-in for the repository client API: ICommentManager.
package com.seldevia.services.collaboration;

public interface ICommentManager {
}
