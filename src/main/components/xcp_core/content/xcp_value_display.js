/* Value Display (xtype xcp_value_display): shows its value as text */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_value_display = function (config) {
    var span = document.createElement("span");
    span.textContent = config.value == null ? "" : config.value;
    return span;
};
