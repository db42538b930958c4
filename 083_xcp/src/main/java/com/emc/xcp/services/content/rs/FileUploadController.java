/*
 * Accepts a multipart field named file and stores it under an upload directory from
 * HttpFileUploadActivity, keyed on the HTTP session id. It answers with a FileUploadResponse that
 * carries the stored id. After construction, the servlet container's temp directory is handed to
 * the static HttpFileUploadActivity.init, and HttpFileUploadActivity.cleanup runs when the bean is
 * destroyed. The bean is lazy, so this setup happens when the bean is first needed.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.FileUploadResponse;
import com.emc.xcp.services.content.util.HttpFileUploadActivity;

import java.io.File;
import java.io.IOException;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.multipart.MultipartFile;

/**
 * Controller for HTTP file upload through multipart POST.
 */
@Controller
@Lazy(true)
public class FileUploadController {

    /**
     * Used only during startup, to reach the servlet context.
     */
    @Inject
    ApplicationContext applicationContext;

    @PreDestroy
    void preDestroy() {
        HttpFileUploadActivity.cleanup();
    }

    @PostConstruct
    void postConstruct() throws IOException {
        //
        // Find servlet temp dir
        //
        File appTempDir = null;
        // Outside a web application context, or without a servlet context or temp-dir attribute,
        // appTempDir stays null and init receives null.
        if (applicationContext != null && applicationContext instanceof WebApplicationContext) {
            WebApplicationContext webApplicationContext = (WebApplicationContext) applicationContext;

            if (webApplicationContext.getServletContext() != null) {
                appTempDir = (File) webApplicationContext.getServletContext().getAttribute("javax.servlet.context.tempdir");
            }
        }

        HttpFileUploadActivity.init(appTempDir);
    }

    /**
     * No request method is given, so any HTTP method on this path reaches the handler.
     */
    @RequestMapping("application/fileupload.html")
    @ResponseBody
    public FileUploadResponse fileUpload(HttpServletRequest request, HttpServletResponse response,
            @RequestParam("file") MultipartFile file) throws IOException {
        FileUploadResponse uploadResponse = new FileUploadResponse();
        if (file != null) {
            // getSession(true) creates a session if none exists, so a session id is always
            // available to key the activity.
            HttpFileUploadActivity activity = new HttpFileUploadActivity(request.getSession(true).getId());
            
            // The stored file name comes from activity.getId for the original client file name,
            // and the same id is returned to the client.
            String id = activity.getId(file.getOriginalFilename());
            
            file.transferTo(new File(activity.getUploadDir(), id));
            
            uploadResponse.setId(id);
            uploadResponse.setUrl("");
            uploadResponse.setSuccess(true);
            
            if(logger.isDebugEnabled()) {
                logger.debug("Uploaded file: " + activity.getUploadedFilePath(id)+", JSESSIONID="+activity.getSessionId());
            }
        }
        // The content type is set before the response body is written, including when no file was
        // received.
        response.setContentType("text/html; charset=UTF-8");
        return uploadResponse;
    }

    private static final Log logger = LogFactory.getLog(FileUploadController.class);
}
