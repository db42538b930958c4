/* Row (xtype xcp_columnhbox): holds its widgets side by side */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_columnhbox = function (config) {
    var row = document.createElement("div");
    row.style.display = "flex";
    row.style.justifyContent = config.halign || "";
    return row;
};
