// Stand-in: the in-memory repository behind the repository client API. Holds the types and objects, hands out ids,
// keeps folder paths and group memberships current, checks logins, and loads from / saves to the folder named by the
// system property "repository.dir" so that a command-line tool and the web application share the same objects.
package com.seldevia.fc.client.impl.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Repository {
    public static final String DIR_PROPERTY = "repository.dir";
    public static final String ADMIN_USER_PROPERTY = "repository.admin.user";
    public static final String ADMIN_PASSWORD_PROPERTY = "repository.admin.password";
    public static final String NAME_PROPERTY = "repository.name";
    public static final int SUPERUSER = 16;

    /** Standard system types: name:supertype:attributes (S string, I integer, B boolean, D double, T time, X id; * repeating). */
    private static final String[] SYSTEM_TYPES = {
        "dm_sysobject::object_name S,title S,subject S,authors S*,keywords S*,resolution_label S,owner_name S,owner_permit I,"
            + "group_name S,group_permit I,world_permit I,log_entry S,acl_domain S,acl_name S,language_code S,a_application_type S,"
            + "a_status S,a_is_hidden B,a_is_template B,a_is_signed B,a_content_type S,a_full_text B,a_storage_type S,a_category S,"
            + "a_special_app S,a_effective_date T*,a_expiration_date T*,a_extended_properties S*,a_last_review_date T,"
            + "r_creation_date T,r_modify_date T,r_modifier S,r_access_date T,r_creator_name S,r_content_size I,r_page_cnt I,"
            + "r_lock_owner S,r_lock_date T,r_lock_machine S,r_version_label S*,r_immutable_flag B,r_frozen_flag B,r_link_cnt I,"
            + "r_is_virtual_doc I,r_policy_id X,r_resume_state I,r_current_state I,r_alias_set_id X,r_full_content_size D,"
            + "r_aspect_name S*,i_is_deleted B,i_folder_id X*,i_contents_id X,i_chronicle_id X,i_antecedent_id X,i_branch_cnt I,"
            + "i_is_reference B,i_cabinet_id X,i_has_folder B,i_latest_flag B,i_sharing_parent X,i_partition I",
        "dm_document:dm_sysobject:",
        "dm_folder:dm_sysobject:r_folder_path S*,i_ancestor_id X*",
        "dm_cabinet:dm_folder:is_private B",
        "dm_user::user_name S,user_os_name S,user_address S,user_group_name S,user_privileges I,owner_def_permit I,"
            + "world_def_permit I,group_def_permit I,default_folder S,user_db_name S,description S,acl_domain S,acl_name S,"
            + "user_os_domain S,home_docbase S,user_state I,client_capability I,globally_managed B,workflow_disabled B,"
            + "alias_set_id X,user_source S,user_ldap_dn S,user_xprivileges I,failed_auth_attempt I,user_admin S,"
            + "user_global_unique_id S,user_login_name S,user_login_domain S,user_initials S,user_password S,user_web_page S,"
            + "last_login_utc_time T,user_delegation S,r_is_group B,r_modify_date T,r_has_events B",
        "dm_group::group_name S,group_address S,users_names S*,groups_names S*,owner_name S,group_admin S,is_private B,"
            + "acl_domain S,acl_name S,description S,group_source S,group_display_name S,group_class S,group_global_unique_id S,"
            + "is_dynamic B,is_protected B,is_dynamic_default B,is_module_only B,alias_set_id X,globally_managed B,"
            + "r_modify_date T,r_has_events B,i_all_users_names S*,i_supergroups_names S*,i_nondyn_supergroups_names S*",
        "dm_acl::object_name S,description S,owner_name S,globally_managed B,acl_class I,r_is_internal B,r_has_events B,"
            + "r_accessor_name S*,r_accessor_permit I*,r_accessor_xpermit I*,r_is_group B*,r_permit_type I*,"
            + "r_application_permit S*,i_has_required_groups B,i_has_required_group_set B,i_has_access_restrictions B",
        "dm_relation::relation_name S,parent_id X,child_id X,child_label S,permanent_link B,order_no I,effective_date T,"
            + "expiration_date T,description S",
        "dm_relation_type::relation_name S,parent_type S,child_type S,description S,parent_child_label S,child_parent_label S,"
            + "security_type S,direction_kind I,integrity_kind I,copy_child I,permanent_link B",
        "dm_foreign_key::relation_name S,parent_type S,child_type S,parent_attr S*,child_attr S*",
        "dm_type::name S,super_name S,attr_count I,start_pos I,attr_name S*,attr_type I*,attr_repeating B*,attr_length I*,"
            + "type_category I,owner S,description S",
        "dmi_type_info::r_type_name S,r_type_id X,r_supertype S*,default_aspects S*,acl_name S,acl_domain S,label_text S",
        "dm_format::name S,description S,can_index B,mime_type S,dos_extension S,is_hidden B,topic_format X,"
            + "richmedia_enabled B,asset_class S,default_storage X",
        "dmr_content::parent_id X*,page I*,full_format S,rendition I,content_size I,full_content_size D,set_time T,"
            + "storage_id X,content_attr_name S*,content_attr_value S*,content_attr_num_value D*,content_attr_date_value T*,"
            + "content_attr_data_type I*,set_file S,format X,page_modifier S*",
        "dm_store::name S,media_type I,base_url S,store_type I",
        "dmi_registry::user_name S,registered_id X,event S,message S,priority I,sendmail B,is_audittrail B,"
            + "audit_attr_names S*,policy_id X,policy_state S,oneshot B,controlling_app S",
        "dm_process:dm_sysobject:r_definition_state I,r_act_def_id X*,r_act_name S*,r_act_type I*,r_act_priority I*,"
            + "r_link_name S*,r_link_src_act S*,r_link_dest_act S*,r_link_src_port S*,r_link_dest_port S*,trigger_threshold I*,"
            + "trigger_event S*,act_group_name S*,act_group_id X*,act_choose_for S*,act_choose_by S*,act_choose_name S*,"
            + "system_name S,perf_alias_set_id X,calendar_id X,"
            + "sd_element_name S*,sd_element_type X*,sd_element_acl X*,sd_element_parent_id X*",
        "dm_activity:dm_sysobject:r_definition_state I,exec_type I,exec_method_id X,exec_timeout I,exec_err_handling I,"
            + "performer_type I,performer_name S*,performer_flag I,transition_type I,transition_max_output_cnt I,"
            + "transition_eval_cnt I,signoff_required B,resolve_type I,resolve_pkg_name S,r_port_name S*,r_port_type S*,"
            + "r_package_name S*,r_package_type S*,r_package_id X*,r_package_label S*,r_package_flag I*,r_condition_id X,"
            + "repeatable_invoke B,control_flag I,task_subject S,task_name S,exec_subtype I,visible_variable_name S*",
        "dm_workflow::object_name S,supervisor_name S,process_id X,parent_id X,parent_act_seqno I,r_runtime_state I,"
            + "r_start_date T,r_creator_name S,r_act_seqno I*,r_act_state I*,r_act_name S*,r_act_def_id X*,"
            + "r_last_performer S*,r_complete_witem I*,r_total_witem I*,r_last_witem_id X*,r_act_errno I*,r_alias_set_id X,"
            + "i_next_seqno I,correlation_identifier S,r_due_date T,r_perf_act_name S*,r_performers S*,instructions S255*,"
            + "r_trigger_input I*,r_trigger_revert I*,r_trigger_thresh I*",
        "dmi_workitem::r_workflow_id X,r_act_seqno I,r_act_def_id X,r_act_name S,r_performer_name S,r_runtime_state I,"
            + "r_priority I,r_creation_date T,r_due_date T,r_sign_off_req B,r_exec_results X,r_queue_item_id X,"
            + "r_output_port S*,r_ext_performer S*,r_auto_method_id X,r_handling_instruction I,a_wq_name S,a_wq_flag I,"
            + "a_wq_doc_profile S,a_wq_policy_id X,a_held_by S,a_control_instruction S,r_next_retry_date T,"
            + "r_target_task_id X,r_exec_retried_count I",
        "dmi_queue_item::name S,stamp X,sent_by S,date_sent T,due_date T,event S,item_name S,item_id X,item_type S,"
            + "content_type S,message S,router_id X,supervisor_name S,task_name S,task_number S,task_type S,task_state S,"
            + "instruction_page I,plan_start_date T,actual_start_date T,read_flag B,delete_flag B,priority I,position D,"
            + "dequeued_by S,dequeued_date T,sign_off_required B,sign_off_user S,sign_off_date T,a_content_type S,"
            + "a_operations S,source_docbase S,target_docbase S,task_subject S,dependency_type S",
        "dm_audittrail::event_name S,user_name S,audited_obj_id X,time_stamp T,string_1 S,string_2 S,string_3 S,"
            + "string_4 S,string_5 S",
        "dmi_package::r_workflow_id X,r_act_seqno I,r_port_name S,r_package_name S,r_package_type S,r_component_id X*,"
            + "r_component_chron_id X*,r_component_name S*,r_package_label S*,r_package_order I,r_note_writer S*,"
            + "r_note_id X*,r_note_flag I*,i_package_oprtn S,i_package_order I,i_acceptance_date T,r_package_flag I",
        "dmi_wf_attachment::r_workflow_id X,r_component_id X,r_component_type S,r_component_name S",
        "dmc_module:dm_folder:a_interfaces S*,min_dfc_version S,javadoc X,a_module_type S,primary_class S,solution_id X,"
            + "implementation_technology S",
        "dmc_jar:dm_sysobject:jar_type I,min_vm_version S",
        "dmc_aspect_type:dmc_module:i_attr_def S,i_attr_def_id X",
        "dmc_workqueue::wq_name S,description S,wq_category_id X,wq_doc_profile S,wq_policy_id X,skill_info_ids X*",
        "dmc_wq_skill_info::skill_name S,skill_type I,skill_operator S,valid_values_int I*,valid_values_double D*,"
            + "valid_values_string S*,display_text S*",
        "dmc_wq_user_skill::user_name S,skill_info_id X*,skill_values_int I*,skill_values_double D*,skill_values_string S*",
        "dmc_wq_task_skill::workitem_id X,skill_info_id X,skill_values_int I,skill_values_double D,skill_values_string S",
        "dmc_calendar:dm_sysobject:",
        "dmc_wfsd_type_info:dm_sysobject:sdt_name S,type_description S,target_namespace_uri S,element_type_name S,"
            + "report_type_name S,xml_schema_id X,xml_config_id X,attr_sdt_name S*,attr_display_name S*,attr_description S*,"
            + "attr_type I*,attr_default_value S*,attr_is_reportable B*,attr_is_searchable B*,attr_is_repeating B*,"
            + "attr_element_type_name S*",
        "dm_xfm_schema:dm_document:", "dm_xml_config:dm_document:",
        "dmc_wfsd_element::object_name S,workflow_id X,sd_type_info_id X",
        "dmc_wfsd_element_integer:dmc_wfsd_element:int_value I", "dmc_wfsd_element_double:dmc_wfsd_element:double_value D",
        "dmc_wfsd_element_boolean:dmc_wfsd_element:boolean_value B", "dmc_wfsd_element_string:dmc_wfsd_element:string_value S",
        "dmc_wfsd_element_date:dmc_wfsd_element:date_value T", "dmc_wfsd_element_int_re:dmc_wfsd_element:int_value I*",
        "dmc_wfsd_element_double_re:dmc_wfsd_element:double_value D*",
        "dmc_wfsd_element_bool_re:dmc_wfsd_element:boolean_value B*",
        "dmc_wfsd_element_string_re:dmc_wfsd_element:string_value S*",
        "dmc_wfsd_element_date_re:dmc_wfsd_element:date_value T*",
        "dmc_wfsdrp_parent::workflow_id X",
        "dm_client_registration:dm_sysobject:client_id S,public_key_identifier S,host_name S",
        "dm_client_rights:dm_sysobject:client_id S,public_key_identifier S,host_name S,allowed_roles S*,"
            + "allow_all_roles B,allow_all_priv_modules B,principal_auth_priv B,server_trust_priv B,app_name S,"
            + "allowed_priv_modules S*",
        "dm_alias_set::object_name S,object_description S,owner_name S,alias_name S*,alias_value S*,alias_category I*,"
            + "alias_usr_category I*,alias_description S*",
        "dm_note:dm_sysobject:",
        "dm_docset:dm_sysobject:query S",
        "dmc_ci_annotation::annotated_id X,annotation_type S,annotation_value S",
        "xcp_artifact_bundle:dm_sysobject:namespace S,bundlelibrary X*,artifacturn S*,installedobjectid X*,adoptedartifact B*,bundleinstallstatus I",
        // the run-time's event subscriptions of an artifact (a process reads them when its model is loaded)
        "dmc_xcp_event_config::event_trigger_type S,artifact_urn S,queue_name S,event_label S,subscriber_urns S*",
        "dm_public_key_certificate::key_identifier S,key_type I,certificate_value S",
        // the collaboration services: an object's comment topics, their comments, what each user has read of a topic
        "dmc_topic:dm_folder:topic_object_id X,span_versions B,is_disabled B,last_update_modtag I",
        "dmc_comment:dm_sysobject:comment_id I,comment_parentid I,comment_creator S,comment_creation_date T,comment_modtag I,"
            + "content_value S,dmc_viewer_comment_aspect.comment_number I,dmc_viewer_comment_aspect.comment_color_code I,"
            + "dmc_viewer_comment_aspect.annotation_type S",
        "dmc_readcomment::topic_id X,user_name S,topic_viewed_modtag I",
    };
    /** The standard content formats a repository comes with: name:dos_extension:mime_type:description. */
    private static final String[] FORMATS = {"crtext:txt:text/plain:Text document", "pdf:pdf:application/pdf:PDF document",
        "html:htm:text/html:HTML page", "xml:xml:text/xml:XML document", "msw8:doc:application/msword:Word document",
        "msw12:docx:application/vnd.openxmlformats-officedocument.wordprocessingml.document:Word document",
        "excel8book:xls:application/vnd.ms-excel:Excel workbook",
        "excel12book:xlsx:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet:Excel workbook",
        "ppt8:ppt:application/vnd.ms-powerpoint:PowerPoint presentation", "jpeg:jpg:image/jpeg:JPEG image",
        "gif:gif:image/gif:GIF image", "png:png:image/png:PNG image", "tiff:tif:image/tiff:TIFF image",
        "zip:zip:application/zip:ZIP archive", "msg:msg:application/vnd.ms-outlook:Mail message",
        "mp4:mp4:video/mp4:MPEG-4 video", "mpeg:mpg:video/mpeg:MPEG video"};
    /** The first two id digits of the objects of a type and its subtypes. */
    private static final String[] KINDS = {"dm_cabinet:0c", "dm_folder:0b", "dm_process:4b", "dm_activity:4c",
        "dm_sysobject:09", "dm_user:11", "dm_group:12", "dm_acl:45", "dm_workflow:4d", "dmi_workitem:4a",
        "dm_relation:37", "dm_relation_type:02", "dmi_queue_item:1b", "dmi_package:49", "dmr_content:06",
        "dm_format:27", "dm_type:03", "dmi_type_info:42", "dmi_registry:26"};
    private static final int DOCBASE_ID = 0x0f4240;

    /** What is saved: types, objects, the id counter. */
    private static class State implements Serializable {
        private static final long serialVersionUID = 1L;
        final Map<String, RType> types = new LinkedHashMap<String, RType>();
        final Map<String, RObject> objects = new LinkedHashMap<String, RObject>();
        long serial;
        /** Login tickets issued: ticket to user name (null in a repository.ser saved before tickets were kept). */
        Map<String, String> tickets = new HashMap<String, String>();
    }

    private static Repository instance;

    private State state;
    private final File file;
    private long loaded;

    public static synchronized Repository get() {
        if (instance == null) {
            instance = new Repository();
        }
        return instance;
    }

    private Repository() {
        String dir = System.getProperty(DIR_PROPERTY);
        file = dir == null || dir.isEmpty() ? null : new File(dir, "repository.ser");
        if (file == null || !file.exists()) {
            state = new State();
            for (String spec : SYSTEM_TYPES) {
                String[] p = spec.split(":", 3);
                defineType(p[0], p[1].isEmpty() ? null : p[1], p[2]);
            }
            // the content intelligence server's annotation module, as that server's installation registers it
            module("com.seldevia.cis.annotation.RepositoryAnnotationAccess", "com.seldevia.cis.annotation.RepositoryAnnotationAccess", name());
            String admin = System.getProperty(ADMIN_USER_PROPERTY);
            for (String spec : FORMATS) {
                String[] p = spec.split(":", 4);
                RObject format = create("dm_format", admin);
                format.set("name", p[0]);
                format.set("dos_extension", p[1]);
                format.set("mime_type", p[2]);
                format.set("description", p[3]);
                save(format, admin);
            }
            // the collaboration services' comment manager is installed with the repository
            module("com.seldevia.services.collaboration.ICommentManager", RepoCommentManager.class.getName(), admin);
            // the imaging services' page modification module, as their installation registers it
            module("PageModificationModule", RepoPageModification.class.getName(), admin);
            // and their page access and annotation services
            module("com.seldevia.services.imaging.pageaccess.IPageAccess", RepoPageAccess.class.getName(), admin);
            module("com.seldevia.services.imaging.annotationservice.IAnnotationService", RepoAnnotationService.class.getName(), admin);
            if (admin != null && !admin.isEmpty()) {
                RObject u = create("dm_user", admin);
                u.set("user_name", admin);
                u.set("user_os_name", admin);
                u.set("user_login_name", admin);
                u.set("user_password", System.getProperty(ADMIN_PASSWORD_PROPERTY, ""));
                u.set("user_privileges", SUPERUSER);
                u.set("client_capability", 8);
                // the administrator's default ACL (the owner may delete, the world read), which its home cabinet carries
                RObject acl = create("dm_acl", admin);
                acl.set("object_name", admin + "_default_acl");
                acl.set("owner_name", admin);
                for (String accessor : new String[] {"dm_world", "dm_owner"}) {
                    acl.append("r_accessor_name", accessor);
                    acl.append("r_accessor_permit", accessor.equals("dm_owner") ? 7 : 3);
                    acl.append("r_accessor_xpermit", 0);
                    acl.append("r_is_group", false);
                    acl.append("r_permit_type", 0);
                }
                save(acl, admin);
                u.set("acl_name", admin + "_default_acl");
                u.set("acl_domain", admin);
                // the administrator's home cabinet is its default folder, as a repository gives each user
                RObject home = create("dm_cabinet", admin);
                home.set("object_name", admin);
                home.set("acl_name", admin + "_default_acl");
                home.set("acl_domain", admin);
                save(home, admin);
                u.set("default_folder", "/" + admin);
                save(u, admin);
            }
            // the System cabinet and its Modules folder, where BOF modules are installed
            RObject system = create("dm_cabinet", "dm_dbo");
            system.set("object_name", "System");
            save(system, "dm_dbo");
            RObject modules = create("dm_folder", "dm_dbo");
            modules.set("object_name", "Modules");
            modules.append("i_folder_id", system.id);
            save(modules, "dm_dbo");
        } else {
            sync();
        }
    }

    public String name() {
        return System.getProperty(NAME_PROPERTY, "repository");
    }

    public String docbaseId() {
        return Integer.toString(DOCBASE_ID);
    }

    // ---- persistence

    /** Reloads when another process has saved since the last load. */
    public synchronized void sync() {
        if (file == null || !file.exists() || file.lastModified() == loaded) {
            return;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                state = (State) in.readObject();
            } finally {
                in.close();
            }
            loaded = file.lastModified();
        } catch (IOException | ClassNotFoundException e) {
            throw new RepositoryException("DM_STORAGE_E_LOAD: cannot load " + file + ": " + e);
        }
    }

    private void persist() {
        if (file == null) {
            return;
        }
        try {
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp));
            try {
                out.writeObject(state);
            } finally {
                out.close();
            }
            // Every save inside a transaction is written to the file at once in this stub, so
            // another process sees changes that have not been committed and that abort may later
            // undo.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
            loaded = file.lastModified();
        } catch (IOException e) {
            throw new RepositoryException("DM_STORAGE_E_SAVE: cannot save " + file + ": " + e);
        }
    }

    // ---- transactions: a copy of the state taken at begin is put back by abort

    private byte[] snapshot;

    public synchronized void begin() {
        try {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(b);
            out.writeObject(state);
            out.close();
            snapshot = b.toByteArray();
        } catch (IOException e) {
            throw new RepositoryException("DM_SESSION_E_TRANS: cannot begin a transaction: " + e);
        }
    }

    public synchronized void commit() {
        snapshot = null;
    }

    /**
     * One snapshot serves the whole repository in this stub, so abort also undoes changes other
     * sessions made after begin, and a second begin replaces the first snapshot; a repository
     * server keeps a separate transaction for each session.
     */
    public synchronized void abort() {
        if (snapshot == null) {
            return;
        }
        try {
            state = (State) new ObjectInputStream(new java.io.ByteArrayInputStream(snapshot)).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RepositoryException("DM_SESSION_E_TRANS: cannot abort the transaction: " + e);
        }
        snapshot = null;
        persist();
    }

    // ---- types

    public synchronized RType type(String name) {
        sync();
        String n = name.toLowerCase();
        return state.types.get(n.equals("dm_queue") ? "dmi_queue_item" : n);
    }

    public synchronized RType typeOrFail(String name) {
        RType t = type(name);
        if (t == null) {
            throw new RepositoryException("DM_QUERY_E_BAD_TYPE: type '" + name + "' does not exist");
        }
        return t;
    }

    public synchronized Collection<RType> types() {
        sync();
        return new ArrayList<RType>(state.types.values());
    }

    /** Adds a type; attrs as "name S,name I*,name S255*" (see SYSTEM_TYPES; digits give a length). */
    private RType defineType(String name, String superName, String attrs) {
        RType t = newType(name, superName);
        for (String a : attrs.split(",")) {
            if (!a.trim().isEmpty()) {
                String[] p = a.trim().split(" ");
                String length = p[1].replaceAll("\\D", "");
                t.add(p[0], "BISXTD".indexOf(p[1].charAt(0)), p[1].endsWith("*"),
                    length.isEmpty() ? 0 : Integer.parseInt(length));
            }
        }
        return t;
    }

    private RType newType(String name, String superName) {
        String n = name.toLowerCase();
        if (state.types.containsKey(n)) {
            throw new RepositoryException("DM_QUERY_E_TYPE_EXISTS: type '" + name + "' already exists");
        }
        RType t = new RType(n, superName == null ? null : typeOrFail(superName));
        if (t.superType == null) {
            t.add("r_object_id", RType.ID, false, 16);
            t.add("r_object_type", RType.STRING, false, 32);
            t.add("i_vstamp", RType.INTEGER, false, 0);
        }
        t.id = newId("03");
        state.types.put(n, t);
        return t;
    }

    public synchronized RType createType(String name, String superName, List<RType.Attr> attrs) {
        sync();
        RType t = newType(name, superName);
        for (RType.Attr a : attrs) {
            t.own.put(a.name, a);
        }
        persist();
        return t;
    }

    /** Saves after a change to a type's attributes or settings. */
    public synchronized void typeChanged() {
        persist();
    }

    public synchronized void dropType(String name) {
        RType t = typeOrFail(name);
        for (RObject o : state.objects.values()) {
            if (o.type.is(t.name)) {
                throw new RepositoryException("DM_QUERY_E_TYPE_HAS_OBJECTS: type '" + name + "' still has objects");
            }
        }
        for (RType s : state.types.values()) {
            if (s.superType == t) {
                throw new RepositoryException("DM_QUERY_E_TYPE_HAS_SUBTYPES: type '" + name + "' has subtypes");
            }
        }
        state.types.remove(t.name);
        persist();
    }

    /** The dm_type or dmi_type_info object that describes a type, made from the type itself. */
    private RObject typeObject(RType t, boolean info) {
        RObject o;
        if (info) {
            o = new RObject("42" + t.id.substring(2), state.types.get("dmi_type_info"));
            o.set("r_type_name", t.name);
            o.set("r_type_id", t.id);
            for (RType s = t.superType; s != null; s = s.superType) {
                o.append("r_supertype", s.name);
            }
            for (Object a : t.info.containsKey("default_aspects") ? (List<?>) t.info.get("default_aspects") : new ArrayList<Object>()) {
                o.append("default_aspects", a);
            }
            if (t.info.containsKey("label_text")) {
                o.set("label_text", t.info.get("label_text"));
            }
        } else {
            o = new RObject(t.id, state.types.get("dm_type"));
            o.set("name", t.name);
            o.set("super_name", t.superType == null ? "" : t.superType.name);
            List<RType.Attr> all = t.attrs();
            o.set("attr_count", all.size());
            o.set("start_pos", all.size() - t.own.size());
            for (RType.Attr a : all) {
                o.append("attr_name", a.name);
                o.append("attr_type", a.type);
                o.append("attr_repeating", a.repeating);
                o.append("attr_length", a.length);
            }
            o.set("type_category", t.info.containsKey("type_category") ? t.info.get("type_category") : 0);
        }
        o.set("r_object_type", o.type.name);
        return o;
    }

    // ---- objects

    public String newId(String kind) {
        return String.format("%s%06x%08x", kind, DOCBASE_ID, ++state.serial);
    }

    private static String kind(RType t) {
        for (String k : KINDS) {
            if (t.is(k.substring(0, k.indexOf(':')))) {
                return k.substring(k.indexOf(':') + 1);
            }
        }
        return "00";
    }

    /** A new object of a type with its defaults set; it is stored by save. */
    public synchronized RObject create(String typeName, String user) {
        sync();
        RType t = typeOrFail(typeName);
        if (t.is("dm_type") || t.is("dmi_type_info")) {
            throw new RepositoryException("DM_OBJ_MGR_E_CANNOT_CREATE: objects of type " + t.name + " are made by create type");
        }
        RObject o = new RObject(newId(kind(t)), t);
        o.set("r_object_type", t.name);
        if (t.is("dm_sysobject")) {
            Date now = new Date();
            o.set("r_creation_date", now);
            o.set("r_modify_date", now);
            o.set("r_creator_name", user);
            o.set("r_modifier", user);
            o.set("owner_name", user);
            o.set("owner_permit", 7);
            o.set("group_permit", 5);
            o.set("world_permit", 3);
            o.set("i_chronicle_id", o.id);
            o.append("r_version_label", "1.0");
            o.append("r_version_label", "CURRENT");
            o.set("i_latest_flag", true);
        }
        if (t.is("dm_group")) {
            o.set("owner_name", user);
        }
        return o;
    }

    public synchronized RObject object(String id) {
        sync();
        if (id == null) {
            return null;
        }
        RObject o = state.objects.get(id);
        if (o == null && id.length() == 16 && (id.startsWith("03") || id.startsWith("42"))) {
            for (RType t : state.types.values()) {
                if (t.id.substring(2).equals(id.substring(2))) {
                    return typeObject(t, id.startsWith("42"));
                }
            }
        }
        return o;
    }

    public synchronized RObject objectOrFail(String id) {
        RObject o = object(id);
        if (o == null) {
            throw new RepositoryException("DM_API_E_EXIST: document/object specified by " + id + " does not exist");
        }
        return o;
    }

    /** The stored objects of a type and its subtypes (made on the fly for dm_type and dmi_type_info). */
    public synchronized List<RObject> objects(RType t) {
        sync();
        List<RObject> l = new ArrayList<RObject>();
        if (t.is("dm_type") || t.is("dmi_type_info")) {
            for (RType s : state.types.values()) {
                l.add(typeObject(s, t.is("dmi_type_info")));
            }
            return l;
        }
        for (RObject o : state.objects.values()) {
            if (o.type.is(t.name)) {
                l.add(o);
            }
        }
        return l;
    }

    /** Registers a module (a dmc_module with its primary class), as an installation does. */
    private void module(String name, String primaryClass, String owner) {
        RObject module = create("dmc_module", owner);
        module.set("object_name", name);
        module.set("primary_class", primaryClass);
        save(module, owner);
    }

    /** Stores an object (new or changed) and saves the repository. */
    public synchronized void save(RObject o, String user) {
        sync();
        if (o.type.is("dm_type") || o.type.is("dmi_type_info")) {
            throw new RepositoryException("DM_OBJ_MGR_E_CANNOT_SAVE: objects of type " + o.type.name + " change by alter type");
        }
        // An object read before another process saved refers to the type as then loaded.
        if (state.types.containsKey(o.type.name)) {
            o.type = state.types.get(o.type.name);
        }
        boolean isNew = !state.objects.containsKey(o.id);
        if (!isNew) {
            o.touch(user);
        } else if (o.has("i_vstamp")) {
            o.set("i_vstamp", 0);
        }
        if (o.type.is("dm_user") && o.str("user_login_name").isEmpty()) {
            o.set("user_login_name", o.str("user_name"));
        }
        if (o.type.is("dm_sysobject")) {
            o.set("i_has_folder", o.count("i_folder_id") > 0);
        }
        state.objects.put(o.id, o);
        if (o.type.is("dm_folder")) {
            refreshFolders();
        }
        if (o.type.is("dm_group")) {
            refreshGroups();
        }
        persist();
    }

    public synchronized void destroy(String id) {
        sync();
        RObject o = state.objects.remove(id);
        if (o != null && o.type.is("dm_folder")) {
            for (RObject c : state.objects.values()) {
                if (c.has("i_folder_id") && c.list("i_folder_id").contains(id)) {
                    state.objects.put(id, o);
                    throw new RepositoryException("DM_FOLDER_E_DESTROY_NON_EMPTY: folder " + o.str("object_name") + " is not empty");
                }
            }
        }
        if (o != null && o.type.is("dm_group")) {
            refreshGroups();
        }
        persist();
    }

    // ---- folders

    /** Sets r_folder_path and i_ancestor_id of every folder from the folder links and names. */
    private void refreshFolders() {
        for (RObject f : state.objects.values()) {
            if (f.type.is("dm_folder")) {
                f.truncate("r_folder_path", 0);
                f.truncate("i_ancestor_id", 0);
                Set<String> ancestors = new LinkedHashSet<String>();
                for (String p : paths(f, ancestors, 0)) {
                    f.append("r_folder_path", p);
                }
                for (String a : ancestors) {
                    f.append("i_ancestor_id", a);
                }
            }
        }
    }

    private List<String> paths(RObject f, Set<String> ancestors, int depth) {
        List<String> l = new ArrayList<String>();
        ancestors.add(f.id);
        if (f.count("i_folder_id") == 0 || depth > 64) {
            l.add("/" + f.str("object_name"));
            return l;
        }
        for (Object pid : f.list("i_folder_id")) {
            RObject p = state.objects.get(pid);
            if (p != null) {
                for (String pp : paths(p, ancestors, depth + 1)) {
                    l.add(pp + "/" + f.str("object_name"));
                }
            }
        }
        return l;
    }

    public synchronized RObject folderByPath(String path) {
        sync();
        String p = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_folder") && o.list("r_folder_path").contains(p)) {
                return o;
            }
        }
        return null;
    }

    /** The folder or document at a path such as /Cabinet/Folder/name. */
    public synchronized RObject objectByPath(String path) {
        RObject f = folderByPath(path);
        int slash = path.lastIndexOf('/');
        if (f != null || slash <= 0) {
            return f;
        }
        RObject parent = folderByPath(path.substring(0, slash));
        if (parent != null) {
            for (RObject o : state.objects.values()) {
                if (o.type.is("dm_sysobject") && o.list("i_folder_id").contains(parent.id)
                    && o.str("object_name").equals(path.substring(slash + 1)) && o.list("r_version_label").contains("CURRENT")) {
                    return o;
                }
            }
        }
        return null;
    }

    // ---- users and groups

    private void refreshGroups() {
        Map<String, RObject> groups = new HashMap<String, RObject>();
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_group")) {
                groups.put(o.str("group_name").toLowerCase(), o);
            }
        }
        for (RObject g : groups.values()) {
            Set<String> users = new LinkedHashSet<String>();
            collectUsers(g, groups, users, new LinkedHashSet<String>());
            g.truncate("i_all_users_names", 0);
            for (String u : users) {
                g.append("i_all_users_names", u);
            }
            g.truncate("i_supergroups_names", 0);
            g.truncate("i_nondyn_supergroups_names", 0);
            for (RObject s : groups.values()) {
                Set<String> seen = new LinkedHashSet<String>();
                if (s != g && contains(s, g.str("group_name"), groups, seen)) {
                    g.append("i_supergroups_names", s.str("group_name"));
                    g.append("i_nondyn_supergroups_names", s.str("group_name"));
                }
            }
        }
        // every group has a user entry of its name, marked as a group, with the group's address
        Map<String, RObject> entries = new HashMap<String, RObject>();
        for (RObject u : new ArrayList<RObject>(state.objects.values())) {
            if (u.type.is("dm_user") && (Boolean) u.get("r_is_group")) {
                entries.put(u.str("user_name").toLowerCase(), u);
                if (!groups.containsKey(u.str("user_name").toLowerCase())) {
                    state.objects.remove(u.id);
                }
            }
        }
        for (Map.Entry<String, RObject> g : groups.entrySet()) {
            RObject u = entries.get(g.getKey());
            if (u == null) {
                u = create("dm_user", null);
                u.set("r_is_group", true);
                u.set("user_name", g.getValue().str("group_name"));
                state.objects.put(u.id, u);
            }
            u.set("user_address", g.getValue().str("group_address"));
        }
    }

    private void collectUsers(RObject g, Map<String, RObject> groups, Set<String> users, Set<String> seen) {
        if (!seen.add(g.id)) {
            return;
        }
        for (Object u : g.list("users_names")) {
            users.add((String) u);
        }
        for (Object s : g.list("groups_names")) {
            RObject sub = groups.get(((String) s).toLowerCase());
            if (sub != null) {
                collectUsers(sub, groups, users, seen);
            }
        }
    }

    private boolean contains(RObject g, String name, Map<String, RObject> groups, Set<String> seen) {
        if (!seen.add(g.id)) {
            return false;
        }
        for (Object s : g.list("groups_names")) {
            RObject sub = groups.get(((String) s).toLowerCase());
            if (((String) s).equalsIgnoreCase(name) || sub != null && contains(sub, name, groups, seen)) {
                return true;
            }
        }
        return false;
    }

    public synchronized RObject user(String name) {
        sync();
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_user") && (o.str("user_name").equals(name) || o.str("user_login_name").equals(name))) {
                return o;
            }
        }
        return null;
    }

    public synchronized RObject group(String name) {
        sync();
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_group") && o.str("group_name").equalsIgnoreCase(name)) {
                return o;
            }
        }
        return null;
    }

    public synchronized RObject acl(String name, String domain) {
        sync();
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_acl") && o.str("object_name").equals(name)
                && (domain == null || domain.isEmpty() || o.str("owner_name").equals(domain))) {
                return o;
            }
        }
        return null;
    }

    /** The groups a user belongs to, directly or through other groups; a dynamic group only when named in dynamic. */
    public synchronized List<String> groupsOf(String user, Collection<String> dynamic) {
        sync();
        List<String> l = new ArrayList<String>();
        for (RObject o : state.objects.values()) {
            if (o.type.is("dm_group") && o.list("i_all_users_names").contains(user)
                && (!Boolean.TRUE.equals(o.get("is_dynamic")) || dynamic.contains(o.str("group_name")))) {
                l.add(o.str("group_name"));
            }
        }
        return l;
    }

    /** The tickets issued, kept with the saved repository so that another process on it accepts them. */
    private Map<String, String> tickets() {
        if (state.tickets == null) {
            state.tickets = new HashMap<String, String>();
        }
        return state.tickets;
    }

    /** Checks a login against the stored users (or a ticket handed out by ticket()); returns the user's name. */
    public synchronized String login(String login, String password) {
        RObject u = user(login);
        if (u != null && u.get("user_state").equals(0) && !(Boolean) u.get("r_is_group")
            && (u.str("user_password").equals(password) || password != null && login.equals(tickets().get(password)))) {
            return u.str("user_name");
        }
        throw new RepositoryException("DM_SESSION_E_AUTHENTICATION: authentication failed for user " + login);
    }

    public synchronized String ticket(String user) {
        // A ticket here is kept with the saved state and works any number of times until the state
        // is replaced; it has no lifetime, unlike the login tickets of a repository server.
        String t = "DM_TICKET=" + Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        sync();
        tickets().put(t, user);
        persist();
        return t;
    }

    public synchronized boolean isSuperUser(String user) {
        RObject u = user(user);
        return u != null && ((Integer) u.get("user_privileges")) >= SUPERUSER;
    }

    /**
     * The permit (1 none .. 7 delete) a user has on a sysobject, from its ACL; superusers and owners have 7. Of the
     * user's dynamic groups only those in dynamic (added to the session) count.
     */
    public synchronized int permit(RObject o, String user, Collection<String> dynamic) {
        if (isSuperUser(user) || !o.has("acl_name") || o.str("owner_name").equals(user)) {
            return 7;
        }
        RObject acl = acl(o.str("acl_name"), o.str("acl_domain"));
        if (acl == null) {
            return (Integer) o.get("world_permit");
        }
        List<String> names = new ArrayList<String>(groupsOf(user, dynamic));
        names.addAll(Arrays.asList(user, "dm_world"));
        int permit = 0;
        for (int i = 0; i < acl.count("r_accessor_name"); i++) {
            if (names.contains(acl.get("r_accessor_name", i)) && !Integer.valueOf(1).equals(acl.get("r_permit_type", i))) {
                permit = Math.max(permit, (Integer) Values.convert(acl.get("r_accessor_permit", i), RType.INTEGER));
            }
        }
        return permit;
    }
}
