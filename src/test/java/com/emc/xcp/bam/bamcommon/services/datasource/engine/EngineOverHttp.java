/*
 * Runs a test body while the context's bamDataSourceEngine bean is served by a local HTTP server
 * on a free port, with the dataSourceEngineService client proxy pointed at that server. The
 * exporter is built and served first, and then the client's URL is swapped. The finally block
 * restores the old URL and stops the server, even when the body throws.
 */
package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import org.springframework.context.ApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

/** The web start's historical-data engine stand-in served over HTTP, with the web start's engine client pointed at it. */
public class EngineOverHttp {

    public static <T> T call(ApplicationContext context, Callable<T> call) throws Exception {
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setService(context.getBean("bamDataSourceEngine"));
        exporter.setServiceInterface(DataSourceEngineService.class);
        exporter.afterPropertiesSet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/xcp/bam/remoting/DataSourceEngineService", exporter);
        server.start();
        // The & prefix asks Spring for the factory bean itself, not the proxy it produces, so that
        // its service URL can be changed.
        HttpInvokerProxyFactoryBean client = context.getBean("&dataSourceEngineService", HttpInvokerProxyFactoryBean.class);
        String url = client.getServiceUrl();
        client.setServiceUrl("http://localhost:" + server.getAddress().getPort() + "/xcp/bam/remoting/DataSourceEngineService");
        try {
            return call.call();
        } finally {
            client.setServiceUrl(url);
            server.stop(0);
        }
    }
}
