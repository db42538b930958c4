/*
 * Holds the terms-and-conditions data that SanctionAdviceService.insertTermsAndConditions spreads
 * across the copies of the template's terms table. Each string field is a comma-separated list,
 * and entry i goes to table copy i. numberofTermsAndConditions sets how many table copies exist.
 */
package com.emc.xcp.ext.services;

public class SanctionAdviceTermsAndConditions {
 private String drawing_power;
 private String expiry;
 private String facility_type;
 private String intrest_rate_comission;
 private String margin;
 private String other_charges_fees;
 private String purpose;
 private String repayment_settlement;
 private String security;
 /**
  * Only the number of comma-separated entries is used: table i gets its conditions only if entry i
  * exists, and the text comes from the repository object.
  */
 private String special_conditions;
 /**
  * Treated like special_conditions: the entry count gates writing, and the text comes from the
  * repository object's attribute.
  */
 private String special_instructions;
 private String tenor;
 private String total_limit_amount;
 /**
  * Goes into the second row of each table; 10000,25000 fills two tables.
  */
 private String limit_amount;
 /**
  * Sets how many tables the service builds. A value of 0 or 1 leaves only the template table, and
  * 0 or less also skips filling it.
  */
 private int numberofTermsAndConditions;
 /**
  * Comma-separated repository object ids, one per table. Their count decides how many tables are
  * filled, and each id names the object whose special_conditions and special_instructions values
  * are written as numbered lists.
  */
 private String objectID;

 public String getLimit_amount() {
  return limit_amount;
 }

 public void setLimit_amount(String limit_amount) {
  this.limit_amount = limit_amount;
 }

 public int getNumberofTermsAndConditions() {
  return numberofTermsAndConditions;
 }

 public void setNumberofTermsAndConditions(int numberofTermsAndConditions) {
  this.numberofTermsAndConditions = numberofTermsAndConditions;
 }

 public String getDrawing_power() {
  return drawing_power;
 }

 public void setDrawing_power(String drawing_power) {
  this.drawing_power = drawing_power;
 }

 public String getExpiry() {
  return expiry;
 }

 public void setExpiry(String expiry) {
  this.expiry = expiry;
 }

 public String getFacility_type() {
  return facility_type;
 }

 public void setFacility_type(String facility_type) {
  this.facility_type = facility_type;
 }

 public String getIntrest_rate_comission() {
  return intrest_rate_comission;
 }

 public void setIntrest_rate_comission(String intrest_rate_comission) {
  this.intrest_rate_comission = intrest_rate_comission;
 }

 public String getMargin() {
  return margin;
 }

 public void setMargin(String margin) {
  this.margin = margin;
 }

 public String getOther_charges_fees() {
  return other_charges_fees;
 }

 public void setOther_charges_fees(String other_charges_fees) {
  this.other_charges_fees = other_charges_fees;
 }

 public String getPurpose() {
  return purpose;
 }

 public void setPurpose(String purpose) {
  this.purpose = purpose;
 }

 public String getRepayment_settlement() {
  return repayment_settlement;
 }

 public void setRepayment_settlement(String repayment_settlement) {
  this.repayment_settlement = repayment_settlement;
 }

 public String getSecurity() {
  return security;
 }

 public void setSecurity(String security) {
  this.security = security;
 }

 public String getSpecial_conditions() {
  return special_conditions;
 }

 public void setSpecial_conditions(String special_conditions) {
  this.special_conditions = special_conditions;
 }

 public String getSpecial_instructions() {
  return special_instructions;
 }

 public void setSpecial_instructions(String special_instructions) {
  this.special_instructions = special_instructions;
 }

 public String getTenor() {
  return tenor;
 }

 public void setTenor(String tenor) {
  this.tenor = tenor;
 }

 public String getTotal_limit_amount() {
  return total_limit_amount;
 }

 public void setTotal_limit_amount(String total_limit_amount) {
  this.total_limit_amount = total_limit_amount;
 }

 public void setObjectID(String objectID) {
  this.objectID = objectID;
 }

 public String getObjectID() {
  return objectID;
 }

}
