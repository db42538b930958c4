/*
 * Before each test, writes a Java source with one @XcpFunction method, compiles it with the system
 * compiler against the location that holds XcpFunction, and packs the class into an in-memory jar.
 * That jar is stored as content of a new Java module artifact, which is saved and then reloaded by
 * URN into module. The tests check that the function registry finds discount with its parameter
 * names, that a class name starting with a digit is reported, and that install creates the module
 * and its jar under /System/Modules/acme.
 */
package com.emc.xcp.artifact.javamodule;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.expressions.XcpFunction;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A Java module over a jar built here: its functions discovered, then the module installed into the repository stand-in. */
public class JavaModuleJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * manager is the one that created the module; module is the reloaded copy from a second
     * manager.
     */
    private IArtifactManager manager;
    private IArtifact module;

    @Before
    public void createModule() throws Exception {
        DesigntimeExample.register();
        // The nested src/acme folders match package acme. Since javac gets no -d option,
        // Pricing.class is written next to the source file, which is where it is read from below.
        File source = new File(tmp.newFolder("src", "acme"), "Pricing.java");
        Files.write(source.toPath(), ("package acme;\npublic class Pricing implements com.emc.xcp.expressions.FunctionClass {\n"
                + "  @com.emc.xcp.expressions.XcpFunction(category = \"Pricing\", description = \"Price after a discount\")\n"
                + "  public static double discount(double price, int percent) { return price * (100 - percent) / 100; }\n}\n").getBytes("UTF-8"));
        // Going through toURI before building the File decodes escaped characters, such as spaces,
        // in the code-source URL.
        String classpath = new File(XcpFunction.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // A return value of 0 means compilation succeeded; the null arguments keep the default
        // streams. -g writes debug information, including local variable names, into the class
        // file.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-cp", classpath, source.getPath()));
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        JarOutputStream out = new JarOutputStream(jar);
        // The entry path matches the package, so the class loads as acme.Pricing.
        out.putNextEntry(new ZipEntry("acme/Pricing.class"));
        out.write(Files.readAllBytes(new File(source.getParentFile(), "Pricing.class").toPath()));
        // Closing the stream finishes the jar archive before toByteArray reads it; without closing
        // it, the bytes would be incomplete.
        out.close();

        manager = DesigntimeExample.open(tmp.newFolder("project"), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "pricing");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "pricing");
        IEditableArtifact artifact = (IEditableArtifact) manager.createArtifact("com.emc.xcp.artifact.javamodule.category", "pricing", context);
        JavaModule model = (JavaModule) artifact.getArtifactDataModel();
        model.setImplementationClass("acme.Pricing");
        // The interface name matches the one Pricing implements in the generated source.
        model.getInterfaceClassNames().add("com.emc.xcp.expressions.FunctionClass");
        // The jar bytes are stored under the file name pricing.jar, which the install test later
        // looks up inside the module folder.
        model.getImplementationJars().add(artifact.createContent(new ByteArrayInputStream(jar.toByteArray()), "pricing.jar"));
        manager.saveArtifact(artifact);
        module = DesigntimeExample.open(new File(tmp.getRoot(), "project"), "acme").getArtifact(artifact.getUrn());
    }

    @Test
    public void functionsOfTheJarAreDiscovered() {
        // the module's functions, beside those of the built-in libraries
        List<Function> functions = new ArrayList<Function>();
        // The registry returns every function visible from the module's locator, built-in ones
        // included; the category "Pricing" comes from the annotation in the generated source.
        for (Function function : FunctionRegistry.INSTANCE.getAllSupportedFunctions(module.getArtifactLocator())) {
            if ("Pricing".equals(function.getCategoryName())) {
                functions.add(function);
            }
        }
        // Exactly one method carries the annotation, so exactly one Pricing function is expected.
        assertEquals(1, functions.size());
        Function discount = functions.get(0);
        assertEquals("discount", discount.getName());
        assertEquals("Pricing", discount.getCategoryName());
        assertEquals("price", discount.getParamName(0));
        assertEquals("percent", discount.getParamName(1));
    }

    @Test
    public void anInvalidImplementationClassIsReported() {
        ((JavaModule) module.getArtifactDataModel()).setImplementationClass("acme.9Pricing");
        // "9Pricing" begins with a digit and so is not a Java identifier. Only the in-memory model
        // is changed, and the message is expected as the first validation child.
        assertEquals("The implementation class 'acme.9Pricing' of the Java module 'pricing' is not a valid Java class name.",
                DesigntimeExample.validate(module).getChildren().get(0).getMessage());
    }

    @Test
    public void moduleIsInstalledWithItsJar() throws Exception {
        // This test builds its own session rather than using a @Before method, so the other tests
        // need no repository login.
        IDfSessionManager sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        List<String> ids = DesigntimeExample.install(session, module);
        // The module path joins namespace and module name, acme_pricing, and the jar sits inside
        // it under its content name.
        IDfSysObject dmcModule = (IDfSysObject) session.getObjectByPath("/System/Modules/acme/acme_pricing");
        IDfSysObject dmcJar = (IDfSysObject) session.getObjectByPath("/System/Modules/acme/acme_pricing/pricing.jar");
        sessions.release(session);

        assertEquals(ids.get(0), dmcModule.getObjectId().getId());
        assertEquals("acme.Pricing", dmcModule.getString("primary_class"));
        // Index 0 holds the single interface the module was given.
        assertEquals("com.emc.xcp.expressions.FunctionClass", dmcModule.getRepeatingString("a_interfaces", 0));
        assertEquals(2, dmcJar.getInt("jar_type"));
    }
}
