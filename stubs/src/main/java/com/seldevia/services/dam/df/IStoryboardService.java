// Stand-in for the digital asset services API: IStoryboardService.
package com.seldevia.services.dam.df;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IStoryboardService {
    int getNumberOfFrames(IDfId id, int i, String s) throws DfException;

    String[] getStoryboardURLsByInterval(IDfId id, int i, int i2, String s) throws DfException;

    boolean hasStoryboard(IDfId id, int i, String s) throws DfException;
}
