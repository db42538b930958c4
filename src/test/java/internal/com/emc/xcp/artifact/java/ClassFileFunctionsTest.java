/*
 * Writes the source of a class tariff.Rates and compiles it with the platform compiler into the
 * project's Artifacts/Java folder. It then opens that folder as a design-time project and saves a
 * Java service that names the same class. Asked for JAVA_CLASS functions, the function registry
 * must then give exactly two entries, so the class is read once although both the class file and
 * the service point at it. The test checks the annotated name and category, a parameter name, type
 * mapping and a varargs parameter.
 */
package internal.com.emc.xcp.artifact.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.builder.expr.FunctionType;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.model.types.ValueType;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A class file in a project's Java folder, named by a Java service: its public static functions found once through the
 * function registry.
 */
public class ClassFileFunctionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void publicStaticAnnotatedMethodsOfAClassFileAreFunctions() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("project");
        File source = new File(tmp.newFolder("src", "tariff"), "Rates.java");
        // Only rate and zones are public, static and annotated; instanceRate is not static, hidden
        // is not public and plain has no annotation, and these three are what the expected count
        // of two leaves out.
        Files.write(source.toPath(), ("package tariff;\npublic class Rates {\n"
                + "  @com.emc.xcp.expressions.XcpFunction(name = \"netRate\", category = \"Tariff\")\n"
                + "  public static float rate(int base, String zone) { return base; }\n"
                + "  @com.emc.xcp.expressions.XcpFunction(category = \"Tariff\")\n"
                + "  public float instanceRate(int base) { return base; }\n"
                + "  @com.emc.xcp.expressions.XcpFunction(category = \"Tariff\")\n"
                + "  static boolean hidden() { return true; }\n"
                + "  public static int plain(int a) { return a; }\n"
                + "  @com.emc.xcp.expressions.XcpFunction(category = \"Tariff\")\n"
                + "  public static String zones(String... names) { return names[0]; }\n}\n").getBytes("UTF-8"));
        // The folder or jar the annotation class was loaded from, so the compiler can resolve
        // XcpFunction in the source.
        String classpath = new File(XcpFunction.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        File classes = new File(project, "Artifacts/Java");
        // run returns 0 on success, and null streams mean the standard ones; -g writes local
        // variable tables, which without -parameters are the only place a class file keeps
        // parameter names such as zone.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "--release", "8", "-cp", classpath, "-d", classes.getPath(),
                source.getPath()));

        IArtifactManager manager = DesigntimeExample.open(project, "tariff");
        // a Java service naming the class reaches the same class file
        Map<String, Object> context = new HashMap<String, Object>();
        context.put("primaryClassName", "tariff.Rates");
        manager.saveArtifact(manager.createArtifact("com.emc.xcp.artifact.javaservice", "rates", context));
        // the class files' functions, beside the built-in libraries' Java module functions
        List<Function> functions = FunctionRegistry.INSTANCE.getAllSupportedFunctions(manager, FunctionType.JAVA_CLASS);

        assertEquals(2, functions.size());
        Function rate = functions.get(0);
        // The annotation's name replaces the method name rate.
        assertEquals("netRate", rate.getName());
        assertEquals("Tariff", rate.getCategoryName());
        assertEquals("zone", rate.getParamName(1));
        // The int parameter maps to INTEGER and the float result to FLOAT.
        assertEquals(ValueType.INTEGER, rate.getExpectedParamType(0).getValueType());
        assertEquals(ValueType.FLOAT, rate.getExpectedReturnType().getValueType());
        // a varargs parameter is its component type, repeating
        Function zones = functions.get(1);
        assertEquals(ValueType.STRING, zones.getExpectedParamType(0).getValueType());
        assertTrue(zones.getExpectedParamType(0).isRepeating());
    }
}
