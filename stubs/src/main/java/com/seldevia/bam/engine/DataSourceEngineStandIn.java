// Stand-in for the historical-data (BAM) server's data source engine: no aggregation database behind it. It holds rows per
// data source (given with put, or read from <dataFolder>/<namespace>_<data source>.csv at each call) and answers each call with
// the rows that pass the call's options: runtime inputs naming a column, the time window of the first Date column, the page.
package com.seldevia.bam.engine;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.AggregationTablesType;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetColumnDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.DataSourceEngineService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

public class DataSourceEngineStandIn implements DataSourceEngineService {

    /** A data source's rows: column names and types, values typed as the columns. */
    static class Table {
        final List<DataSetColumnDO> columns = new ArrayList<DataSetColumnDO>();
        final List<Object[]> rows = new ArrayList<Object[]>();
    }

    private final Map<String, Table> tables = new ConcurrentHashMap<String, Table>();
    private String dataFolder;

    /** The folder of the data sources' files (none when empty): {@code <namespace>_<data source>.csv}. */
    public void setDataFolder(String dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * Holds the rows of a data source. Columns are {@code name:Type} (String, Integer, Long, Double, Boolean or Date; String
     * when no type is given); values are typed as their columns (a Date as {@link Date}).
     */
    public void put(String namespace, String dataSourceName, List<String> columns, List<Object[]> rows) {
        Table table = table(columns);
        table.rows.addAll(rows);
        tables.put(namespace + "_" + dataSourceName, table);
    }

    private static Table table(List<String> columns) {
        Table table = new Table();
        for (String column : columns) {
            String[] nameAndType = column.split(":", 2);
            DataSetColumnDO c = new DataSetColumnDO();
            c.setName(nameAndType[0].trim());
            c.setType(nameAndType.length == 1 ? String.class : type(nameAndType[1].trim()));
            table.columns.add(c);
        }
        return table;
    }

    private static Class<?> type(String name) {
        switch (name) {
        case "String": return String.class;
        case "Integer": return Integer.class;
        case "Long": return Long.class;
        case "Double": return Double.class;
        case "Boolean": return Boolean.class;
        case "Date": return Date.class;
        default: throw new IllegalArgumentException("Unknown column type " + name + " (String, Integer, Long, Double, Boolean, Date)");
        }
    }

    private static Object value(String text, Class<?> type) throws Exception {
        if (text.isEmpty() || type == String.class) {
            return text.isEmpty() ? null : text;
        } else if (type == Date.class) {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } else if (type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        return type.getMethod("valueOf", String.class).invoke(null, text);
    }

    /** The rows held for the data source: given with put, else read from its file in the data folder. */
    private Table table(String namespace, String dataSourceName) throws Exception {
        String key = namespace == null ? dataSourceName : namespace + "_" + dataSourceName;
        Table table = tables.get(key);
        if (table == null && dataFolder != null && !dataFolder.isEmpty() && new File(dataFolder, key + ".csv").isFile()) {
            table = read(new File(dataFolder, key + ".csv"));
        }
        if (table == null) {
            throw new IllegalArgumentException("The historical data source " + key + " holds no rows");
        }
        return table;
    }

    /** A data source's file: a header line of columns, then a line of comma-separated values per row. */
    private static Table read(File file) throws Exception {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        Table table = table(Arrays.asList(lines.get(0).split(",")));
        for (String line : lines.subList(1, lines.size())) {
            if (!line.trim().isEmpty()) {
                String[] cells = line.split(",", -1);
                Object[] row = new Object[table.columns.size()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = value(i < cells.length ? cells[i].trim() : "", table.columns.get(i).getType());
                }
                table.rows.add(row);
            }
        }
        return table;
    }

    /**
     * The rows that pass the options: each runtime input that names a column keeps the rows whose value reads as one of
     * the input's values (other inputs are not the data source's); the first Date column keeps the rows of the last
     * relativeLastDateItems units of the granularity (daily when none is given) up to now.
     */
    private static List<Object[]> select(Table table, DataSourceUserOptionsDO options) {
        Calendar since = Calendar.getInstance();
        AggregationTablesType granularity = options.getAggregationGranularityType() == null ? AggregationTablesType.DAILY
                : options.getAggregationGranularityType();
        int[] units = { Calendar.HOUR_OF_DAY, 1, Calendar.DAY_OF_MONTH, 1, Calendar.WEEK_OF_YEAR, 1, Calendar.MONTH, 1,
                Calendar.MONTH, 3, Calendar.YEAR, 1 };
        since.add(units[2 * granularity.ordinal()], -units[2 * granularity.ordinal() + 1] * options.getRelativeLastDateItems());
        List<Object[]> selected = new ArrayList<Object[]>();
        rows: for (Object[] row : table.rows) {
            boolean timed = false;
            for (int i = 0; i < table.columns.size(); i++) {
                DataSetColumnDO column = table.columns.get(i);
                List<String> wanted = options.getRuntimeInputs().get(column.getName());
                if (wanted != null && !wanted.contains(text(row[i], column.getType()))) {
                    continue rows;
                }
                if (column.getType() == Date.class && !timed) {
                    timed = true;
                    if (row[i] == null || ((Date) row[i]).before(since.getTime())) {
                        continue rows;
                    }
                }
            }
            selected.add(row);
        }
        return selected;
    }

    private static String text(Object value, Class<?> type) {
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        }
        return String.valueOf(value);
    }

    /**
     * Every caller passes the data source's name first and the application's namespace second. The page is the options'
     * page number counted from 1 (a page number of 0 starts at pageStart); Boolean values go out as 1 or 0, as the
     * historical database stores them.
     */
    @Override
    public DataSetDO getDataSourceHistoricalData(String dataSourceName, String namespace, DataSourceUserOptionsDO dsuo)
            throws Exception {
        Table table = table(namespace, dataSourceName);
        List<Object[]> selected = select(table, dsuo);
        int from = dsuo.getPageNumber() > 0 ? (dsuo.getPageNumber() - 1) * dsuo.getPageSize() : dsuo.getPageStart();
        List<RowDO> rows = new ArrayList<RowDO>();
        for (Object[] values : selected.subList(Math.min(from, selected.size()), Math.min(from + dsuo.getPageSize(), selected.size()))) {
            RowDO row = new RowDO(values.length);
            for (int i = 0; i < values.length; i++) {
                row.setValue(i, values[i] instanceof Boolean ? (((Boolean) values[i]) ? 1 : 0) : values[i]);
            }
            row.setRowNum(from + rows.size() + 1);
            rows.add(row);
        }
        DataSetDO data = new DataSetDO();
        data.setColumns(table.columns);
        data.setRows(rows);
        data.setTotalRowsCount(selected.size());
        return data;
    }

    /** All the rows that pass the options (a report takes the whole set), Dates as timestamps. */
    @Override
    public RowSet getDataSourceHistoricalRowSet(String dataSourceName, String namespace, DataSourceUserOptionsDO dsuo)
            throws Exception {
        Table table = table(namespace, dataSourceName);
        RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
        meta.setColumnCount(table.columns.size());
        List<Class<?>> javaTypes = Arrays.<Class<?>>asList(String.class, Integer.class, Long.class, Double.class, Boolean.class, Date.class);
        int[] sqlTypes = { Types.VARCHAR, Types.INTEGER, Types.BIGINT, Types.DOUBLE, Types.BOOLEAN, Types.TIMESTAMP };
        for (int i = 0; i < table.columns.size(); i++) {
            meta.setColumnName(i + 1, table.columns.get(i).getName());
            meta.setColumnLabel(i + 1, table.columns.get(i).getName());
            meta.setColumnType(i + 1, sqlTypes[javaTypes.indexOf(table.columns.get(i).getType())]);
        }
        CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
        rows.setMetaData(meta);
        for (Object[] values : select(table, dsuo)) {
            rows.moveToInsertRow();
            for (int i = 0; i < values.length; i++) {
                rows.updateObject(i + 1, values[i] instanceof Date ? new Timestamp(((Date) values[i]).getTime()) : values[i]);
            }
            rows.insertRow();
            rows.afterLast();
        }
        rows.moveToCurrentRow();
        rows.beforeFirst();
        return rows;
    }

    /** The data source named with its namespace, {@code <namespace>_<name>}. */
    @Override
    public DataSetDO getDataSourceHistoricalData(String dataSourceName, DataSourceUserOptionsDO dsuo) throws Exception {
        return getDataSourceHistoricalData(dataSourceName, null, dsuo);
    }

    @Override
    public RowSet getDataSourceHistoricalRowSet(String dataSourceName, DataSourceUserOptionsDO dsuo) throws Exception {
        return getDataSourceHistoricalRowSet(dataSourceName, null, dsuo);
    }
}
