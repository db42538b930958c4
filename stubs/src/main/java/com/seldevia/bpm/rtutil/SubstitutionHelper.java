// Stand-in for the repository client API: SubstitutionHelper.
package com.seldevia.bpm.rtutil;

public class SubstitutionHelper {
}
