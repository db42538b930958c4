// Stand-in for the repository client API: IDfMethod.
package com.seldevia.fc.methodserver;

import java.io.PrintWriter;
import java.util.Map;

public interface IDfMethod {
    int execute(Map parameters, PrintWriter writer) throws Exception;
}
