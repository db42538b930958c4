/*
 * Four flags, all false unless set. insertAuthorization turns each into a checkbox in the second
 * table: rows 0 to 2 in field order, with approvalsObtained used for row 3 and every later row.
 */
package com.emc.xcp.ext.services;

public class Authorization {
	
	private boolean securityDocumentation;
	private boolean approvalTermsComplied;
	private boolean conditionsMet;
	private boolean approvalsObtained;
	
	public boolean isSecurityDocumentation() {
		return securityDocumentation;
	}
	public void setSecurityDocumentation(boolean securityDocumentation) {
		this.securityDocumentation = securityDocumentation;
	}
	public boolean isApprovalTermsComplied() {
		return approvalTermsComplied;
	}
	public void setApprovalTermsComplied(boolean approvalTermsComplied) {
		this.approvalTermsComplied = approvalTermsComplied;
	}
	public boolean isConditionsMet() {
		return conditionsMet;
	}
	public void setConditionsMet(boolean conditionsMet) {
		this.conditionsMet = conditionsMet;
	}
	public boolean isApprovalsObtained() {
		return approvalsObtained;
	}
	public void setApprovalsObtained(boolean approvalsObtained) {
		this.approvalsObtained = approvalsObtained;
	}
	
	

}
