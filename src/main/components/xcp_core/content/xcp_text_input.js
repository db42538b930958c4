/* Text Input (xtype xcp_text_input): a text field holding its bound value */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_text_input = function (config) {
    return Object.assign(document.createElement("input"), {type: "text", value: config.value || ""});
};
