/* Checkbox (xtype xcp_checkbox): checked when its bound value is true */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_checkbox = function (config) {
    return Object.assign(document.createElement("input"), {type: "checkbox", checked: config.value === true});
};
