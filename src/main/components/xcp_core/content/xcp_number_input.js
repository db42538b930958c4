/* Number Input (xtype xcp_number_input): a number field holding its bound value */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_number_input = function (config) {
    return Object.assign(document.createElement("input"), {type: "number", value: config.value});
};
