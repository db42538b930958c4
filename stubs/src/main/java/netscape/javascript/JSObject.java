// Stand-in for the browser's script bridge for applets; no browser is behind it, so a call throws, naming the call.
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

	/**
	 * Always succeeds here; the plugin's getWindow throws JSException when no browser window is
	 * reachable.
	 */
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object call(String methodName, Object... args) {
		throw new RuntimeException("No browser to call " + methodName + Arrays.toString(args));
	}
}
