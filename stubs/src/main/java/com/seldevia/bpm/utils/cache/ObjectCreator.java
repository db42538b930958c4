// Stand-in for the repository client API: ObjectCreator.
package com.seldevia.bpm.utils.cache;

public class ObjectCreator {
}
