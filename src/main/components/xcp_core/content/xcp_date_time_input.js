/* Date-time Input (xtype xcp_date_time_input): a date and time field holding its bound value */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_date_time_input = function (config) {
    return Object.assign(document.createElement("input"), {type: "datetime-local", value: config.value});
};
