package com.emc.xcp.artifactmanager.builder;

import com.seldevia.fc.methodserver.IDfMethod;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Example of the method server, the repository's host of its methods: registers the plug-in
 * descriptors as the web start does, runs the repository method named on the command line with its
 * arguments, writing to standard output, and prints its return code. Arguments: the method's class,
 * then its arguments as -name value pairs (docbase_name, user, ticket, ...).
 */
public class MethodServerExample {

	public static void main(String[] args) throws Exception {
		// Registers the plug-in descriptors before the method class is loaded.
		DesigntimeExample.register();
		Map<String, String[]> arguments = new HashMap<String, String[]>();
		// args[0] is the class; a trailing name without a value is dropped.
		for (int i = 1; i + 1 < args.length; i += 2) {
			// "-user dm" becomes key "user" with value {"dm"}.
			arguments.put(args[i].substring(1), new String[] { args[i + 1] });
		}
		PrintWriter writer = new PrintWriter(System.out, true);
		IDfMethod method = (IDfMethod) Class.forName(args[0]).newInstance();
		writer.println("Return code: " + method.execute(arguments, writer));
	}
}
