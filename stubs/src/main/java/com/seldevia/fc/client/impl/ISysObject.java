// Stand-in for the repository client API: ISysObject.
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.common.DfException;

public interface ISysObject {
    ContentManager getContentManager() throws DfException;
}
