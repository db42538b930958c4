/* Column Box (xtype xcp_column_box): a titled box laying its columns side by side */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_column_box = function (config) {
    var box = document.createElement("fieldset");
    box.appendChild(document.createElement("legend")).textContent = config.title || "";
    box.style.display = "flex";
    return box;
};
