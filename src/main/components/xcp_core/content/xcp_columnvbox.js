/* Column (xtype xcp_columnvbox): holds its widgets one below the other */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_columnvbox = function (config) {
    var column = document.createElement("div");
    column.style.width = config.width || "";
    return column;
};
