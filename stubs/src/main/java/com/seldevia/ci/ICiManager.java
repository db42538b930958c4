// Stand-in for the content intelligence API: ICiManager.
package com.seldevia.ci;

import com.seldevia.fc.common.DfException;

public interface ICiManager {
    boolean isCiEnabled() throws DfException;

    IDocProcessor getDocProcessor() throws DfException;
}
