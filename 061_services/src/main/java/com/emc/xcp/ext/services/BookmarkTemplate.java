/*
 * Holds the settings that LimitAuthorizationMemoCadService reads to build one document from a Word
 * template: where the template comes from, the key=value pairs to apply, and the type, name,
 * folder path and format of the repository object that receives the result. It is a plain bean
 * with a no-argument constructor and a getter and setter per field, so callers fill it field by
 * field before passing it in.
 */
package com.emc.xcp.ext.services;

public class BookmarkTemplate{
    private String templateId;
    private String docbasePath;
    private String newObjectType;
    private String signatureId1;
	private String signatureId2;
    private String newObjectName;
    /**
     * Boxed Boolean, so it may be null; the service replaces a null with false in the template
     * itself before going on.
     */
    private Boolean removeBookmarks;
    /**
     * Each entry is expected as key=value; the service skips entries that have no '=', an empty
     * key or an empty value.
     */
    private String[] parameters;
    private Boolean createNewObject;
	/**
	 * When null, the service sets it to msw8 and saves Word output; only the value PDF, in any
	 * letter case, makes it save PDF.
	 */
	private String newObjectFormat;
        
        public BookmarkTemplate() {
        }
        
        
        public Boolean getRemoveBookmarks() {
                return removeBookmarks;
        }
        
        public void setRemoveBookmarks(Boolean removeBookmarks) {
                this.removeBookmarks = removeBookmarks;
        }
        
        
        public String getNewObjectFormat() {
                return newObjectFormat;
        }
        
        public void setNewObjectFormat(String newObjectFormat) {
                this.newObjectFormat = newObjectFormat;
        }
        
        public Boolean getCreateNewObject() {
                return createNewObject;
        }
        
        public void setCreateNewObject(Boolean createNewObject) {
                this.createNewObject = createNewObject;
        }

        public String getTemplateId() {
                return templateId;
        }

        public String getDocbasePath() {
                return docbasePath;
        }

        public String getNewObjectType() {
                return newObjectType;
        }

        /**
         * Returns the stored array itself, so changes a caller makes to its entries show up here.
         */
        public String[] getParameters() {
                return parameters;
        }

        public String getNewObjectName() {
                return newObjectName;
        }


        public void setTemplateId(String templateId) {
                this.templateId = templateId;
        }

        public void setDocbasePath(String docbasePath) {
                this.docbasePath = docbasePath;
        }

        public void setNewObjectType(String newObjectType) {
                this.newObjectType = newObjectType;
        }

        public void setNewObjectName(String newObjectName) {
                this.newObjectName = newObjectName;
        }


        public void setParameters(String[] parameters) {
                this.parameters = parameters;
        }

		public String getSignatureId1() {
			return signatureId1;
		}

		public void setSignatureId1(String signatureId1) {
			this.signatureId1 = signatureId1;
		}

		public String getSignatureId2() {
			return signatureId2;
		}

		public void setSignatureId2(String signatureId2) {
			this.signatureId2 = signatureId2;
		}
		
}
