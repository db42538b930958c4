package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.AggregationTablesType;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetColumnDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

/**
 * A historical query through the REST services: the query name split into namespace and name, the time dimension and
 * relative time handed to the historical-data engine (served over HTTP here) in the user options, and its rows answered
 * with the 0/1 of boolean columns as booleans.
 */
public class HistoricalQueryWebTest extends RestWebStart {

    @Autowired
    private ApplicationContext context;

    private Object[] asked;

    @Test
    public void rowsOfTheEngineComeBackWithBooleans() throws Exception {
        DataSetDO data = new DataSetDO();
        data.setColumns(Arrays.asList(column("region", String.class), column("late", Boolean.class)));
        RowDO row = new RowDO(2);
        row.setValues(new Object[] { "north", "1" });
        data.setRows(Arrays.asList(row));
        data.setTotalRowsCount(7);
        DataSourceEngineService engine = (DataSourceEngineService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { DataSourceEngineService.class }, (proxy, method, args) -> {
                    asked = args;
                    return data;
                });
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setService(engine);
        exporter.setServiceInterface(DataSourceEngineService.class);
        exporter.afterPropertiesSet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/bam/engine", exporter);
        server.start();
        HttpInvokerProxyFactoryBean client = context.getBean("&dataSourceEngineService", HttpInvokerProxyFactoryBean.class);
        String url = client.getServiceUrl();
        client.setServiceUrl("http://localhost:" + server.getAddress().getPort() + "/bam/engine");
        try {
            mvc.perform(asAdmin(get("/xcp/historical-queries/hqweb_late_orders")).param("time-dimension", "weekly")
                    .param("relative-last-time", "3")).andExpect(status().isOk())
                    .andExpect(content().string(allOf(containsString("\"region\":\"north\""), containsString("\"late\":true"))));
        } finally {
            client.setServiceUrl(url);
            server.stop(0);
        }
        assertEquals("late_orders", asked[0]);
        assertEquals("hqweb", asked[1]);
        DataSourceUserOptionsDO options = (DataSourceUserOptionsDO) asked[2];
        assertEquals(AggregationTablesType.WEEKLY, options.getAggregationGranularityType());
        assertEquals(3, options.getRelativeLastDateItems());
    }

    private static DataSetColumnDO column(String name, Class<?> type) {
        DataSetColumnDO column = new DataSetColumnDO();
        column.setName(name);
        column.setType(type);
        return column;
    }
}
