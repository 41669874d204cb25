/*
 * Declares only public static final constants: strings named after tables and their columns, two
 * upper-case string keys and six small int codes. Nothing here runs or holds mutable state.
 * Constants come in groups, each usually opened by a TABLE_ or TABLE_NAME_ string and followed by
 * column strings, but only placement links a column to a table. Many groups reuse one literal,
 * such as created_date, student_id or teacher_name, so one value can serve several tables. Every
 * field is a compile-time constant, so Java copies its value into each class that reads it, and a
 * change here only reaches callers that are recompiled.
 */
package com.solromex.helper;

/**
 * There is no constructor here, so Java supplies a public no-argument one. Every member is static,
 * so an instance carries nothing and callers use MyDb.NAME. The class is not final, so a subclass
 * inherits these names, and a field redeclared there hides the one here rather than replacing it.
 */
public class MyDb {
    /**
     * The login group starts here and runs to COL_USER_EMAIL by placement. To Java, a string that
     * differs from one of these values by a single letter or by letter case is a different value,
     * so code that builds or reads a column by name must use the exact literal.
     */
    public static final String TABLE_NAME_LOGIN = "login";
    public static final String COL_LOGIN_ID = "login_id";
    public static final String COL_USER_ID = "user_id";
    public static final String COL_USER_NAME = "username";
    /**
     * COL_USER_PWD, COL_USER_TYPE and COL_USER_EMAIL hold the same strings as COL_LOGIN_PWD,
     * COL_LOGIN_USER_TYPE and COL_LOGIN_EMAIL in the add_account_login group. The two groups
     * therefore name these three columns alike, but editing one constant leaves its twin
     * unchanged.
     */
    public static final String COL_USER_PWD = "user_pwd";
    public static final String COL_USER_TYPE = "user_type";
    public static final String COL_USER_EMAIL = "user_emailid";


    /**
     * is_default_image is also the value of COL_SUB_IS_DEFULT_IMG in the gallery_sub group, so the
     * two constants yield the same string even though this one sits among the login columns.
     */
    public static final String COL_IS_DEFULT_IMG = "is_default_image";

    /**
     * This opens the add_account_login group. The prefix COL_LOGIN_ carries on through the
     * principal, teacher and student login constants below, so the prefix alone does not tell
     * which table a column goes with; only the comments and blank lines separate them.
     */
    public static final String TABLE_NAME_ADD_ACCOUNT = "add_account_login";
    public static final String COL_LOGIN_IN = "loginin";
    public static final String COL_LOGIN_USER_FALG = "userfalg";
    public static final String COL_LOGIN_EMAIL = "user_emailid";
    public static final String COL_LOGIN_PWD = "user_pwd";
    public static final String COL_LOGIN_USER_TYPE = "user_type";
    /**
     * isActive, with a capital A, is reused by the class, section, subject, circular, classwork,
     * homework, st_circular, st_classwork, st_homework and teacher exam list groups.
     * COL_LEAVE_ISACTIVE holds isactive in lower case, and String.equals treats the two as
     * different values.
     */
    public static final String COL_LOGIN_USER_ISACTIVE = "isActive";
    /**
     * gcm_id is also the value of COL_CIRCULAR_GACM_ID. The st_circular group uses st_gcm_id
     * instead, which is a separate string.
     */
    public static final String COL_LOGIN_GCM_ID = "gcm_id";
    /**
     * module_allowed, teacher_module_allowed and student_module_allowed are three distinct
     * strings, one per login kind, so code that reads a module list must pick the constant that
     * matches the user type it holds.
     */
    public static final String COL_LOGIN_MODULE_ALLOWED = "module_allowed";
    /**
     * school_id is shared with COl_TEACEHR_ADDATTENDENCE_STUDENT_SCHOOL_ID and
     * COL_TEST_EXAM_SCHOOL_ID. The poll, fees and start test groups each spell their school column
     * differently, as poll_school_id, schooll_id, fees_st_school_id, fees_school_id and
     * test_school_id.
     */
    public static final String COL_LOGIN_SCHOOL_ID = "school_id";


    //Principal Login
    public static final String COL_LOGIN_PRINCIPLE_ID = "principal_id";
    public static final String COL_LOGIN_PRINCIPLE_NAME = "principal_name";
    /**
     * The value is principal_username, so code reading this column goes by that string, whatever
     * the constant name suggests about an email.
     */
    public static final String COL_LOGIN_PRINCIPLE_EMAIL = "principal_username";
    public static final String COL_LOGIN_PRINCIPLE_PWD = "principal_pwd";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_NAME = "school_name";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_ADRESS = "school_address";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_CONTACT_NO = "school_contact_no";
    public static final String COL_LOGIN_PRINCIPLE_PHONE_NO = "principal_contact_number";
    public static final String COL_LOGIN_PRINCIPLE_ADDRESS = "principal_address";
    public static final String COL_LOGIN_PRINCIPLE_ACTIVE_DATE = "activated_date";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_ACIVEKEY = "school_activat_key";
    public static final String COL_LOGIN_PRINCIPLE_TOTAL_ALLOWED_STUDENT = "total_student_allowed";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_LOGO = "school_logo";

    //Teacher Login
    public static final String COL_LOGIN_TEACHER_ID = "teacher_id";
    /**
     * Teacher login strings carry a teacher_ prefix. The values teacher_name, teacher_pwd,
     * teacher_phone, teacher_email, teacher_address, teacher_birthdate and teacher_gender recur
     * unchanged in the circular, classwork, homework, directory details and teacher exam list
     * groups. Renaming one here would leave those copies on the old value.
     */
    public static final String COL_LOGIN_TEACHER_NAME = "teacher_name";
    public static final String COL_LOGIN_TEACHER_PWD = "teacher_pwd";
    public static final String COL_LOGIN_TEACHER_PHONE_NO = "teacher_phone";
    public static final String COL_LOGIN_TEACHER_EMAIL = "teacher_email";
    /**
     * Unlike its neighbours this value has no teacher_ prefix. created_date is the literal shared
     * by the subject, circular, classwork, homework, leave, result, gallery and many later groups.
     */
    public static final String COL_LOGIN_TEACHER_CREATED_DATE = "created_date";
    public static final String COL_LOGIN_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_LOGIN_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_LOGIN_TEACHER_SECTION_ID = "teacher_section_id";
    public static final String COL_LOGIN_TEACHER_SECTION_NAME = "teacher_section_name";
    public static final String COL_LOGIN_TEACHER_CLASS_ID = "teacher_class_id";
    public static final String COL_LOGIN_TEACHER_CLASS_NAME = "teacher_class_name";
    public static final String COL_LOGIN_TEACHER_PROFILE_PIC = "teacher_profile_pic";
    /**
     * The designation constant holds teacher_section_alies. It shares a stem with
     * student_section_alies in LOGIN_STUDENT_SECTION_NAME_NUMERIC and with section_alies in
     * COL_STANDERED_ALIES, while the directory groups use a separate designation string.
     */
    public static final String COL_LOGIN_TEACHER_DESIGNATION = "teacher_section_alies";
    public static final String COL_LOGIN_TEACHER_MODULE_ALLOWED = "teacher_module_allowed";
    /**
     * class_teacher_id and section_teacher_id equal COL_CLASS_TECHER_ID and
     * COL_STANDERED_TEACHER_ID. The teacher login record and the class and section groups
     * therefore name these links with one string each.
     */
    public static final String COL_LOGIN_TEACHER_CLASS_TE_ID = "class_teacher_id";
    public static final String COL_LOGIN_TEACHER_SECTION_TE_ID = "section_teacher_id";
    /**
     * teacher_class_numeric, class_numeric in COL_CLASS_NUMERIC and student_class_numeric are
     * three different strings, so a class number read from one group cannot be fetched with
     * another group's constant.
     */
    public static final String COL_LOGIN_TEACHER_CLASS_NUMERIC = "teacher_class_numeric";
    /**
     * The identifier starts COL_LOGINN_, and Java needs that exact name to reference it. Its
     * value, teacher_gender, is the same literal the other teacher groups use.
     */
    public static final String COL_LOGINN_TEACHER_GENDER = "teacher_gender";

    //Student Login
    public static final String COL_LOGIN_STUDENT_ID = "student_id";
    /**
     * Student login strings use a student_ prefix. The leave, roll number and attendance student
     * list groups repeat most of them with identical values, such as student_roll_number and
     * student_father_name.
     */
    public static final String COL_LOGIN_STUDENT_NAME = "student_name";
    public static final String COL_LOGIN_STUDENT_PWD = "student_pwd";
    public static final String COL_LOGIN_STUDENT_PHONE = "student_phone";
    public static final String COL_LOGIN_STUDENT_EMAIL = "student_email";
    /**
     * Roll numbers appear under four strings in this class: student_roll_number here, st_rollno in
     * the attendance student list, rollno in the remarks group and student_roll_no in
     * teattendence. Only identical strings name the same column.
     */
    public static final String COL_LOGIN_STUDENT_ROLL_NO = "student_roll_number";
    public static final String COL_LOGIN_STUDENT_ADDRESS = "student_address";
    public static final String COL_LOGIN_STUDENT_DOB = "student_birthdate";
    public static final String COL_LOGIN_STUDENT_SECTION_ID = "student_section_id";
    public static final String COL_LOGIN_STUDENT_CLASS_ID = "student_class_id";
    /**
     * student_profile_pic differs from profile_pic in the directory groups and from student_image
     * and stundet_image in the two fees student lists, so each group's picture column must be read
     * with its own constant.
     */
    public static final String COL_LOGIN_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String COL_LOGIN_STUDENT_GENDER = "student_gender";
    public static final String COL_LOGIN_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_LOGIN_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String COL_LOGIN_STUDENT_MODULE_ALLOWED = "student_module_allowed";
    /**
     * These four constants drop the COL_ prefix used by the rest of the student login group, so a
     * search by that prefix misses them. LOGIN_STUDENT_SECTION_NAME_NUMERIC holds
     * student_section_alies.
     */
    public static final String LOGIN_STUDENT_CLASS_NAME = "student_class_name";
    public static final String LOGIN_STUDENT_CLASS_NAME_NUMERIC = "student_class_numeric";
    public static final String LOGIN_STUDENT_SECTION_NAME = "student_section_name";
    public static final String LOGIN_STUDENT_SECTION_NAME_NUMERIC="student_section_alies";


    /**
     * The class, section and subject tables each have a TABLE_NAME_ constant followed by their
     * columns. class_id is the value of COL_CLASS_ID, COL_STANDERED_CLASS_ID and
     * COL_SUBJECT_CLASS_ID alike, so all three groups name that key with one literal.
     */
    public static final String TABLE_NAME_CLASS = "class";

    public static final String COL_CLASS_NAME = "class_name";
    public static final String COL_CLASS_ID = "class_id";
    public static final String COL_CLASS_ISACTIVE = "isActive";
    public static final String COL_CLASS_NUMERIC="class_numeric";
    public static final String COL_CLASS_TECHER_ID="class_teacher_id";

    public static final String TABLE_NAME_SECTION = "section";

    /**
     * The STANDERED constants follow TABLE_NAME_SECTION, and their values begin section_ or are
     * shared keys such as class_id and isActive. Here the constant prefix and the value prefix do
     * not match.
     */
    public static final String COL_STANDERED_NAME = "section_name";
    public static final String COL_STANDERED_ID = "section_id";
    public static final String COL_STANDERED_CLASS_ID = "class_id";
    public static final String COL_STANDERED_ISACTIVE = "isActive";
    public static final String COL_STANDERED_TEACHER_ID = "section_teacher_id";
    public static final String COL_STANDERED_ALIES = "section_alies";


    public static final String TABLE_NAME_SUBJECT = "subject";

    public static final String COL_SUBJECT_NAME = "subject_name";
    public static final String COL_SUBJECT_ID = "subject_id";
    public static final String COL_SUBJECT_CLASS_ID = "class_id";
    /**
     * COL_SUBJECT_TECHER_ID holds teacher_id. The same value is held by the circular, classwork,
     * homework, result, timetable, remarks, attendance and test exam teacher constants, so one
     * literal names the teacher link across all of those groups.
     */
    public static final String COL_SUBJECT_TECHER_ID = "teacher_id";
    public static final String COL_SUBJECT_ISACTIVE = "isActive";
    public static final String COL_SUBJECT_CREATE_DATE = "created_date";


    public static final String TABLE_NAME_CIRCULAR = "circular";

    public static final String COL_CIRCULAR_ID = "circular_id";
    /**
     * COL_CIRCULAR_SUBJECT holds circular_comments, so code that wants the circular's text body
     * reads it through this constant rather than through anything named comments.
     */
    public static final String COL_CIRCULAR_SUBJECT = "circular_comments";
    public static final String COL_CIRCULAR_FILE_TYPE = "circular_file_type";
    public static final String COL_CIRCULAR_ATTCH_FILE = "circular_attached_file";
    public static final String COL_CIRCULAR_GACM_ID = "gcm_id";
    public static final String COL_CIRCULAR_CLASS_ID = "class_id";
    public static final String COL_CIRCULAR_TEACHER_ID = "teacher_id";
    public static final String COL_CIRCULAR_CREATE_DATE = "created_date";
    public static final String COL_CIRCULAR_DATE = "circular_date";
    /**
     * Two active flags sit side by side: COL_CIRCULAR_ISACTIVE is isActive and
     * COL_CIRCULAR_IS_ACTIVE is is_activate. The constant chosen decides which column string is
     * used, and the st_circular group repeats the same pair with the same two values.
     */
    public static final String COL_CIRCULAR_ISACTIVE = "isActive";

    public static final String COL_CIRCULAR_IS_ACTIVE = "is_activate";
    public static final String COL_CIRCULAR_TITLE = "circular_title";
    public static final String COL_CIRCULAR_TEACHER_NAME = "teacher_name";
    public static final String COL_CIRCULAR_CLASS_NAME = "circular_class_name";
    public static final String COL_CIRCULAR_TEACHER_GENDER = "teacher_gender";
    public static final String COL_CIRCULAR_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_CIRCULAR_TEACHER_PHONE = "teacher_phone";
    public static final String COL_CIRCULAR_TEACHER_PWD = "teacher_pwd";
    public static final String COL_CIRCULAR_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_CIRCULAR_TEACHER_EMAIL = "teacher_email";
    /**
     * section_id is also the value of COL_TIMETABLE_SECTION_ID, TE_ATTENDENCE_SECTION_ID,
     * STU_ATTENDENCE_SECTION_ID and COL_TE_EXAM_NAME_LIST_RESULT_SECTION_ID. Classwork and
     * homework instead use classworks_section_id and homework_section_id.
     */
    public static final String COL_CIRCULAR_SECTION_ID = "section_id";
    /**
     * circular_download_pdf is also COL_CIRCULAR_PDF_DOWNLOAD in the circular_downloadpdf group,
     * so both tables use one string for this column.
     */
    public static final String COL_CIRCULAR_DOWNLOAD_PDF="circular_download_pdf";


    /**
     * The classwork table string is classlist. Homework and resources follow the same pattern with
     * homelist and resourcelist, so a table name cannot be derived from its constant's name.
     */
    public static final String TABLE_NAME_CLASSWORK = "classlist";

    /**
     * classworks_id differs from classwork_id, which COL_CLASSWORK_ATTCHMENT_ID holds in the
     * attachment group, so the two groups' classwork ids are read with different constants.
     */
    public static final String COL_CLASSWORK_ID = "classworks_id";
    public static final String COL_CLASSWORK_MSG = "classworks_desc";
    public static final String COL_CLASSWORK_FILE_TYPE = "classwork_file_type";
    public static final String COL_CLASSWORK_ATTCH_FILE = "attached_file";
    /**
     * is_active is shared by the classwork, homework, st_classwork and st_homework groups, the
     * teacher exam list, the teacher added result, the test exam list and both fees student lists.
     * Each of those groups that also has isActive keeps the two as separate columns.
     */
    public static final String COL_CLASSWORK_IS_ACTIVE = "is_active";
    public static final String COL_CLASSWORK_ISACTIVE = "isActive";
    public static final String COL_CLASSWORK_DOWNLOAD_TRACK = "classwork_download_track";
    /**
     * Month values throughout this class use the letters mounth, as in classwork_mounth here. A
     * string spelled any other way does not match these columns.
     */
    public static final String COL_CLASSWORK_MOUNTH = "classwork_mounth";
    public static final String COL_CLASSWORK_TEACHER_ID = "teacher_id";
    /**
     * Value prefixes vary within this group: classworks_ for the ids, class and section, and
     * classwork_ for the file type, track and dates. A new column name cannot be guessed from its
     * neighbours.
     */
    public static final String COL_CLASSWORK_CLASS_ID = "classworks_class_id";
    public static final String COL_CLASSWORK_SECTION_ID = "classworks_section_id";
    public static final String COL_CLASSWORK_SUBJECT_ID = "subject_id";
    /**
     * classwork_date_mounth and classworkdate are two separate columns. The homework group repeats
     * this pair as COL_HOMEWORK_DATEI and COL_HOMEWORK_DATE.
     */
    public static final String COL_CLASSWORK_DATE_MOUNTH = "classwork_date_mounth";
    public static final String COL_CLASSWORK_DATE = "classworkdate";
    public static final String COL_CLASSWORK_CREATED_DATE = "created_date";
    public static final String COL_CLASSWORK_TEACHER_NAME = "teacher_name";
    public static final String COL_CLASSWORK_CLASS_NAME = "classworks_class_name";
    public static final String COL_CLASSWORK_AUBJECT_NAME = "subject_name";
    public static final String COL_CLASSWORK_TEACHER_GENDER = "teacher_gender";
    public static final String COL_CLASSWORK_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_CLASSWORK_TEACHER_PHONE = "teacher_phone";
    public static final String COL_CLASSWORK_TEACHER_PWD = "teacher_pwd";
    public static final String COL_CLASSWORK_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_CLASSWORK_TEACHER_EMAIL = "teacher_email";


    /**
     * gallery_sub and gallery share album_id, created_date, gallery_image_id and
     * gallery_image_name. Only gallery has album_name, and only gallery_sub has is_default_image.
     */
    public static final String TABLE_NAME_SUBGALERY = "gallery_sub";

    public static final String COL_SUB_ALBUM_ID = "album_id";
    public static final String COL_SUB_ALBUM_DATE = "created_date";
    public static final String COL_SUB_GALLERY_IMG_ID = "gallery_image_id";
    public static final String COL_SUB_GALLERY_IMG_NAME = "gallery_image_name";
    public static final String COL_SUB_IS_DEFULT_IMG = "is_default_image";


    /**
     * The identifier is TABLE_NAEM_GALLERY, and references must use that exact spelling.
     */
    public static final String TABLE_NAEM_GALLERY = "gallery";

    public static final String COL_ALBUM_ID = "album_id";
    public static final String COL_ALBUM_NAME = "album_name";
    public static final String COL_ALBUM_DATE = "created_date";
    public static final String COL_GALLERY_IMAGE_ID = "gallery_image_id";
    public static final String COL_GALLERY_IMAGE_NAME = "gallery_image_name";


    public static final String TABLE_NAME_HOMEWORK = "homelist";

    public static final String COL_HOMEWORK_ID = "homework_id";
    public static final String COL_HOMEWORK_MSG = "homeworks_desc";
    /**
     * The value is homewoek_file_type. COL_ST_HOMEWORK_FILE_TYPE repeats those letters with an st_
     * prefix, so the two groups keep the same stem.
     */
    public static final String COL_HOMEWORK_FILE_TYPE = "homewoek_file_type";
    public static final String COL_HOMEWORK_ATTCH_FILE = "attached_file";
    public static final String COL_HOMEWORK_IS_ACTIVE = "is_active";
    public static final String COL_HOMEWORK_ISACTIVE = "isActive";


    /**
     * download_pdf also appears in the resource, result, homework PDF and teacher exam list
     * groups, and download_uri in the resource, result and classwork attachment groups.
     * COL_HOMEWORK_PDF_ID holds homework_id, the same string as COL_HOMEWORK_ID.
     */
    public static final String COL_HOMEWORK_DOWNLOAD_PDF = "download_pdf";
    public static final String COL_HOMEWORK_PDF_URL = "download_uri";
    public static final String COL_HOMEWORK_PDF_ID = "homework_id";


    public static final String COL_HOMEWORK_MOUNTH = "homework_mounth";

    public static final String COL_HOMEWORK_TEACHER_ID = "teacher_id";
    /**
     * homework_class_id and homework_section_id are specific to this group, while subject_id and
     * teacher_id below are the shared literals.
     */
    public static final String COL_HOMEWORK_CLASS_ID = "homework_class_id";
    public static final String COL_HOMEWORK_SECTION_ID = "homework_section_id";
    public static final String COL_HOMEWORK_SUBJECT_ID = "subject_id";
    public static final String COL_HOMEWORK_DATEI = "homework_date_mounth";
    public static final String COL_HOMEWORK_DATE = "homeworkdate";
    public static final String COL_HOMEWORK_CREATED_DATE = "created_date";
    public static final String COL_HOMEWORK_TEACHER_NAME = "teacher_name";
    public static final String COL_HOMEWORK_SUBJECT_NAME = "subject_name";

    public static final String COL_HOMEWORK_TEACHER_GENDER = "teacher_gender";
    public static final String COL_HOMEWORK_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_HOMEWORK_TEACHER_PHONE = "teacher_phone";
    public static final String COL_HOMEWORK_TEACHER_PWD = "teacher_pwd";
    public static final String COL_HOMEWORK_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_HOMEWORK_TEACHER_EMAIL = "teacher_email";
    public static final String COL_HOMEWORK_CLASS_NAME = "homework_class_name";


    /**
     * Nearly every resource column carries a resource_ prefix, including resource_teacher_name and
     * resource_isActive. The unprefixed teacher_ and isActive strings used elsewhere do not name
     * resource columns.
     */
    public static final String TABLE_NAME_RESOURCE = "resourcelist";

    public static final String COL_RESOURCE_ID = "resource_id";
    public static final String COL_RESOURCE_MSG = "resource_desc";
    public static final String COL_RESOURCE_FILE_TYPE = "resource_file_type";
    public static final String COL_RESOURCE_ATTCH_FILE = "resource_attached_file";
    public static final String COL_RESOURCE_IS_ACTIVE = "resource_is_active";
    public static final String COL_RESOURCE_ISACTIVE = "resource_isActive";
    public static final String COL_RESOURCE_MOUNTH = "resource_mounth";
    public static final String COL_RESOURCE_TEACHER_ID = "resource_teacher_id";
    public static final String COL_RESOURCE_CLASS_ID = "resource_class_id";
    public static final String COL_RESOURCE_SECTION_ID = "resource_section_id";
    public static final String COL_RESOURCE_SUBJECT_ID = "resource_subject_id";
    public static final String COL_RESOURCE_DATEI = "resource_date_mounth";
    public static final String COL_RESOURCE_DATE = "resource_created_date";
    public static final String COL_RESOURCE_TEACHER_NAME = "resource_teacher_name";
    public static final String COL_RESOURCE_SUBJECT_NAME = "resource_subject_name";
    public static final String COL_RESOURCE_TEACHER_GENDER = "resource_teacher_gender";
    public static final String COL_RESOURCE_CLASS_NAME = "resource_class_name";

    /**
     * COL_RESOURCE_DOWNLOAD_PDF is resource_download_pdf while COL_RESOURCE_PDF_DOWNLOAD is
     * download_pdf: the names differ only in word order, but the values differ.
     * COL_RESOURCE_PDF_ID equals COL_RESOURCE_ID.
     */
    public static final String COL_RESOURCE_DOWNLOAD_PDF = "resource_download_pdf";
    public static final String COL_RESOURCE_PDF_DOWNLOAD = "download_pdf";
    public static final String COL_RESOURCE_PDF_ID = "resource_id";
    public static final String COL_RESOURCE_PDF_URL = "download_uri";


    /**
     * The leave table string is leave. Its student columns below carry the same values as the
     * student login group, so a leave row and a student row use matching column names.
     */
    public static final String TABLE_NAME_LEAVE = "leave";

    public static final String COL_LEAVE_ID = "leave_id";
    public static final String COL_LEAVE_SUBJECT = "leave_subject";
    public static final String COL_LEAVE_COMMENTS = "leave_comments";
    public static final String COL_LEAVE_TYPE_ID = "leave_type_id";
    public static final String COL_LEAVE_FROM_DATE = "leave_from_date";
    public static final String COL_LEAVE_TO_DATE = "leave_to_date";
    /**
     * The teacher link here is leave_teaher_id, not the teacher_id literal that most groups share.
     */
    public static final String COL_LEAVE_TEACHER_ID = "leave_teaher_id";
    public static final String COL_LEAVE_CLASS_ID = "class_id";
    public static final String COL_LEAVE_APPROVED = "is_approved";
    /**
     * COL_LEAVE_CRATE_DATE and COL_LEAVE_CREATED_DATE both hold created_date, so either constant
     * yields the same string.
     */
    public static final String COL_LEAVE_CRATE_DATE = "created_date";
    public static final String COL_LEAVE_CREATED_DATE = "created_date";
    public static final String COL_LEAVE_ISACTIVE = "isactive";
    /**
     * leave_type is also the value of COL_LEAVE_TYPE_LIST_NAME and
     * COL_STU_GET_APPLY_LEAVE_LEAVE_TYPE, just as leave_type_id is shared with
     * COL_LEAVE_TYPE_LIST_ID.
     */
    public static final String COL_LEAVE_TYPE_NAME="leave_type";

    public static final String COL_LEAVE_STUDENT_NAME = "student_name";
    public static final String COL_LEAVE_STUDENT_PWD = "student_pwd";
    public static final String COL_LEAVE_STUDENT_PHONE = "student_phone";
    public static final String COL_LEAVE_STUDENT_EMAIL = "student_email";
    public static final String COL_LEAVE_STUDENT_ROLL_NO = "student_roll_number";
    public static final String COL_LEAVE_STUDENT_ADDRESS = "student_address";
    public static final String COL_LEAVE_STUDENT_BRITH_DATE = "student_birthdate";
    public static final String COL_LEAVE_STUDENT_SECTION_ID = "student_section_id";
    public static final String COL_LEAVE_STUDENT_CLASS_ID = "student_class_id";
    public static final String COL_LEAVE_STUDENT_GENDER = "student_gender";
    public static final String COL_LEAVE_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_LEAVE_STUDENT_MOTHER_NMAE = "student_mother_name";


    /**
     * leavetypelist has two columns, and both strings equal those used for the leave type in the
     * leave group.
     */
    public static final String TABLE_LEAVE_TYPE = "leavetypelist";

    public static final String COL_LEAVE_TYPE_LIST_ID = "leave_type_id";
    public static final String COL_LEAVE_TYPE_LIST_NAME = "leave_type";

    /**
     * All eleven rollnolist column values equal strings in the student login group, from
     * student_id to student_profile_pic.
     */
    public static final String TABLE_NAME_ROLLNO = "rollnolist";

    public static final String COL_STU_ID = "student_id";
    public static final String COL_STU_ROOL_NO = "student_roll_number";
    public static final String COL_STU_CLASS_ID = "student_class_id";
    public static final String COL_STU_SECTION_ID = "student_section_id";
    public static final String COL_STU_STUDENT_NAME = "student_name";
    public static final String COL_STU_STUDENT_PHONE = "student_phone";
    public static final String COL_STU_STUDENT_EMAIL = "student_email";
    public static final String COL_STU_STUDENT_GENDER = "student_gender";
    public static final String COL_STU_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_STU_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String COL_STU_STUDENT_PROFILE_PIC = "student_profile_pic";

    public static final String TABLE_NAME_RESULT = "result";

    /**
     * COL_RESULT_PDF_ID is result_id while COL_RESULT_ID is student_result_id. student_result_id
     * recurs in the resulttotal and resultview groups.
     */
    public static final String COL_RESULT_PDF_ID = "result_id";
    public static final String COL_RESULT_ID = "student_result_id";
    public static final String COL_RESULT_TEACHER_ID = "teacher_id";
    public static final String COL_RESULT_STU_ID = "student_id";
    public static final String COL_RESULT_CLASS_ID = "class_id";
    public static final String COL_RESULT_SUBJECT_ID = "subject_id";
    public static final String COL_RESULT_EXAM_ID = "exam_id";
    public static final String COL_RESULT_DOWNLOAD_PDF = "download_pdf";
    public static final String COL_RESULT_DOWNLOAD_URI = "download_uri";
    public static final String COL_RESULT_EXAM_NAME = "exam_name";
    /**
     * total_mark and obtained_mark here differ from total_marks and obtain_marks in resulttotal,
     * resultview, teacheradd_result and the all results group. A constant from one set does not
     * name a column of the other.
     */
    public static final String COL_RESULT_TOTAL_MARK = "total_mark";
    public static final String COL_RESULT_OBTAINED_MARK = "obtained_mark";
    public static final String COL_RESULT_EXAM_NOTE = "exams_note";
    public static final String COL_RESULT_EXAM_DATE = "exams_date";
    public static final String COL_RESULT_SUBJECT_NAME = "subject_name";
    public static final String COL_RESULT_CRATE_DATE = "created_date";


    /**
     * Despite ending in _ID, this constant holds the table string resulttotal, and the
     * COL_STU_RESULTOTAL_ constants after it are its columns.
     */
    public static final String TABLE_NAME_RESULTOTAL_ID = "resulttotal";

    public static final String COL_STU_RESULTOTAL_ID = "student_result_id";
    public static final String COL_STU_RESULTOTAL_STUDENT_ID = "student_id";
    public static final String COL_STU_RESULTOTAL_EXAME_NAME = "exam_name";
    public static final String COL_STU_RESULTOTAL_TOATAL_MARKS = "total_marks";
    public static final String COL_STU_RESULTOTAL_OBTAINED_MARKS = "obtain_marks";
    public static final String COL_STU_RESULTOTAL_AVERAGE_PERTAGE = "percentage";
    public static final String COL_STU_RESULTOTAL_HIGHEST_PERTAGE = "highest_percentage";
    public static final String COL_STU_RESULTOTAL_EXAME_ID = "exam_id";


    public static final String TABLE_NAME_RESULT_PDF_TRACK = "resultpdftrack";


    /**
     * The attachment group has three columns. Its file column is download_file, while the PDF
     * groups use download_pdf or circular_download_pdf.
     */
    public static final String TABLE_NAME_CLASSWORK_ATTCHMENT = "classwork_attchmenttrack";

    public static final String COL_CLASSWORK_ATTCHMENT_ID = "classwork_id";
    public static final String COL_CLASSWORK_ATTCHMENT_FILE_URL = "download_uri";
    public static final String COL_CLASSWORK_ATTCHMENT_DOWNLOAD_FILE = "download_file";


    public static final String TABLE_NAME_CIRCULAR_PDF = "circular_downloadpdf";

    /**
     * circular_id matches COL_CIRCULAR_ID, while circular_download_uri differs from the
     * download_uri that other PDF groups share.
     */
    public static final String COL_CIRCULAR_PDF_ID = "circular_id";
    public static final String COL_CIRCULAR_PDF_URL = "circular_download_uri";
    public static final String COL_CIRCULAR_PDF_DOWNLOAD = "circular_download_pdf";


    /**
     * Only COL_HOMEWORK_PDF_DOWNLOAD follows this table constant. COL_HOMEWORK_PDF_ID and
     * COL_HOMEWORK_PDF_URL, declared in the homework group, carry the other homework PDF strings.
     */
    public static final String TABLE_NAME_HOMEWORK_PDF = "homework_downloadpdf";

    public static final String COL_HOMEWORK_PDF_DOWNLOAD = "download_pdf";


    /**
     * No column constants follow this table string. The COL_RESOURCE_PDF_ constants in the
     * resource group hold resource PDF values.
     */
    public static final String TABLE_NAME_RESOURCE_PDF = "resource_downloadpdf";

    public static final String TABLE_NAME_RESULT_VIEW = "resultview";

    public static final String COL_STU_RESULT_VIEW_ID = "student_result_id";
    public static final String COL_STU_RESULT_VIEW_STUDENT_ID = "student_id";
    public static final String COL_STU_RESULT_VIEW_EXAME_NAME = "exam_name";
    public static final String COL_STU_RESULT_VIEW_TOATAL_MARKS = "total_marks";
    public static final String COL_STU_RESULT_VIEW_OBTAINED_MARKS = "obtain_marks";
    public static final String COL_STU_RESULT_VIEW_AVERAGE_PERTAGE = "percentage";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_ID = "subject_id";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_NAME = "subject_name";
    public static final String COL_STU_RESULT_VIEW_TEACHER_ID = "teacher_id";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_TOTAL_MARK = "subject_total_mark";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_OBATINED_MARK = "subject_obtained_mark";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_AVERGE_PERTAGE = "subject_averge_perstage";
    /**
     * COL_STU_RESULT_VIEW_STATUS holds created_date, so a status read through it returns the
     * created_date column.
     */
    public static final String COL_STU_RESULT_VIEW_STATUS = "created_date";
    public static final String COL_STU_RESULT_VIEW_EXAME_ID = "exam_id";
    public static final String COL_STU_RESULT_VIEW_CLASS_ID = "class_id";

    /**
     * exams_note and exams_date are shared with COL_RESULT_EXAM_NOTE, COL_RESULT_EXAM_DATE,
     * COL_TEST_EXAM_NOTE and COL_TEST_EXAM_DATE. COL_TE_EXAM_NAME_LIST_RESULT_EXAM_NOTE holds the
     * singular exam_note, a different string.
     */
    public static final String COL_STU_RESULT_VIEW_EXAMS_NOTE = "exams_note";
    public static final String COL_STU_RESULT_VIEW_EXAME_DATE = "exams_date";


    /**
     * TABLE_NAME_TIMETABLE and TABLE_TIMETABLE both hold timetable, so either constant names the
     * same string.
     */
    public static final String TABLE_NAME_TIMETABLE = "timetable";
    public static final String TABLE_TIMETABLE = "timetable";
    /**
     * There are six per-day table strings, Monday through Saturday, declared out of weekday order.
     * The Wednesday value is timetable_wendesday.
     */
    public static final String TABLE_TIMETABLE_WENDESDAY = "timetable_wendesday";
    public static final String TABLE_TIMETABLE_MONDAY = "timetable_monday";
    public static final String TABLE_TIMETABLE_FRIDAY = "timetable_friday";
    public static final String TABLE_TIMETABLE_TUESDAY = "timetable_tuesday";
    public static final String TABLE_TIMETABLE_SATURDAY = "timetable_saturday";
    public static final String TABLE_TIMETABLE_THURSDAY = "timetable_thursday";

    public static final String COL_TIMETABLE_ID = "timetable_id";
    public static final String COL_TIMETABLE_DAY_ANME = "dayname";//Sunday,Monday,Tuesday...
    public static final String COL_TIMETABLE_SECTION_ID = "section_id";
    public static final String COL_TIMETABLE_SUBJECT_ID = "subject_id";
    public static final String COL_TIMETABLE_SUBJECT_NAME = "subject_name";
    public static final String COL_TIMETABLE_CALSS_NAME = "class_name";
    public static final String COL_TIMETABLE_CLASS_ID = "class_id";
    public static final String COL_TIMETABLE_SECTION_NAME = "section_name";
    public static final String COL_TIMETABLE_TEACHER_ID = "teacher_id";
    public static final String COL_TIMETABLE_TEACHER_NAME = "teacher_name";
    public static final String COL_TIMETABLE_DESC = "description";
    public static final String COL_TIMETABLE_COLOR = "color";
    /**
     * The shared timetable columns use satarttime and endtime. Each day group uses its own
     * day-prefixed satart_peried_time and stop_peried_time strings.
     */
    public static final String COL_TIMETABLE_SATART_PERIOD_TIME = "satarttime";
    public static final String COL_TIMETABLE_STOP_PERIOD_TIME = "endtime";
    public static final String COL_TIMETABLE_DATE = "date";

    /**
     * Each day group has the same shape: a day key, five slot keys suffixed one, two, three, for
     * and five, then subject, teacher name, description, colour and start and stop time. Adding a
     * slot means adding a constant to all six groups.
     */
    public static final String COL_MONDAY = "monday";
    public static final String COL_MONDAY_ONE = "mon_one";
    public static final String COL_MONDAY_TWO = "mon_two";
    public static final String COL_MONDAY_THREE = "mon_three";
    public static final String COL_MONDAY_FOR = "mon_for";
    public static final String COL_MONDAY_FIVE = "mon_five";
    public static final String COL_MONDAY_SUBJECT = "monday_subject";
    public static final String COL_MONDAY_TEACHER_NAME = "monday_teacher_name";
    public static final String COL_MONDAY_DESC = "monday_desc";
    public static final String COL_MONDAY_COLOR = "monday_color";
    public static final String COL_MONDAY_SATART_PERIOD_TIME = "monday_satart_peried_time";
    public static final String COL_MONDAY_STOP_PERIOD_TIME = "monday_stop_peried_time";

    /**
     * The day key is tueday and the slots use tue_, while the detail columns use a full tuesday_
     * prefix. Two stems coexist within one group.
     */
    public static final String COL_TUEDAY = "tueday";
    public static final String COL_TUEDAY_ONE = "tue_one";
    public static final String COL_TUEDAY_TWO = "tue_two";
    public static final String COL_TUEDAY_THREE = "tue_three";
    public static final String COL_TUEDAY_FOR = "tue_for";
    public static final String COL_TUEDAY_FIVE = "tue_five";
    public static final String COL_TUESDAY_SUBJECT = "tuesday_subject";
    public static final String COL_TUESDAY_TEACHER_NAME = "tuesday_teacher_name";
    public static final String COL_TUESDAY_DESC = "tuesday_desc";
    public static final String COL_TUESDAY_COLOR = "tuesday_color";
    public static final String COL_TUESDAY_SATART_PERIOD_TIME = "tuesday_satart_peried_time";
    public static final String COL_TUESDAY_STOP_PERIOD_TIME = "tuesday_stop_peried_time";

    /**
     * Wednesday mixes three stems: wenday for the key, wed_ for the slots and wendesday_ for the
     * details.
     */
    public static final String COL_WENDAY = "wenday";
    public static final String COL_WENDAY_ONE = "wed_one";
    public static final String COL_WENDAY_TWO = "wed_two";
    public static final String COL_WENDAY_THREE = "wed_three";
    public static final String COL_WENDAY_FOR = "wed_for";
    public static final String COL_WENDAY_FIVE = "wed_five";
    public static final String COL_WENDESDAY_SUBJECT = "wendesday_subject";
    public static final String COL_WENDESDAY_TEACHER_NAME = "wendesday_teacher_name";
    public static final String COL_WENDESDAY_DESC = "wendesday_desc";
    public static final String COL_WENDESDAY_COLOR = "wendesday_color";
    public static final String COL_WENDESDAY_SATART_PERIOD_TIME = "wendesday_satart_peried_time";
    public static final String COL_WENDESDAY_STOP_PERIOD_TIME = "wendesday_stop_peried_time";

    /**
     * Thursday uses thueday, thu_ and thursday_. The same key, slot and detail layout applies as
     * for the other days.
     */
    public static final String COL_THUEDAY = "thueday";
    public static final String COL_THUEDAY_ONE = "thu_one";
    public static final String COL_THUEDAY_TWO = "thu_two";
    public static final String COL_THUEDAY_THREE = "thu_three";
    public static final String COL_THUEDAY_FOR = "thu_for";
    public static final String COL_THUEDAY_FIVE = "thu_five";
    public static final String COL_THURSDAY_SUBJECT = "thursday_subject";
    public static final String COL_THURSDAY_TEACHER_NAME = "thursday_teacher_name";
    public static final String COL_THURSDAY_DESC = "thursday_desc";
    public static final String COL_THURSDAY_COLOR = "thursday_color";
    public static final String COL_THURSDAY_SATART_PERIOD_TIME = "thursday_satart_peried_time";
    public static final String COL_THURSDAY_STOP_PERIOD_TIME = "thursday_stop_peried_time";

    public static final String COL_FRIDAY = "friday";
    public static final String COL_FRIDAY_ONE = "fri_one";
    public static final String COL_FRIDAY_TWO = "fri_two";
    public static final String COL_FRIDAY_THREE = "fri_three";
    public static final String COL_FRIDAY_FOR = "fri_for";
    public static final String COL_FRIDAY_FIVE = "fri_five";
    public static final String COL_FRIDAY_SUBJECT = "friday_subject";
    public static final String COL_FRIDAY_TEACHER_NAME = "friday_teacher_name";
    public static final String COL_FRIDAY_DESC = "friday_desc";
    public static final String COL_FRIDAY_COLOR = "friday_color";
    public static final String COL_FRIDAY_SATART_PERIOD_TIME = "friday_satart_peried_time";
    public static final String COL_FRIDAY_STOP_PERIOD_TIME = "friday_stop_peried_time";

    /**
     * Saturday uses satday for the key, sat_ for the slots and saturday_ for the details.
     */
    public static final String COL_SATDAY = "satday";
    public static final String COL_SATDAY_ONE = "sat_one";
    public static final String COL_SATDAY_TWO = "sat_two";
    public static final String COL_SATDAY_THREE = "sat_three";
    public static final String COL_SATDAY_FOR = "sat_for";
    public static final String COL_SATDAY_FIVE = "sat_five";
    public static final String COL_SATURDAY_SUBJECT = "saturday_subject";
    public static final String COL_SATURDAY_TEACHER_NAME = "saturday_teacher_name";
    public static final String COL_SATURDAY_DESC = "saturday_desc";
    public static final String COL_SATURDAY_COLOR = "saturday_color";
    public static final String COL_SATURDAY_SATART_PERIOD_TIME = "saturday_satart_peried_time";
    public static final String COL_SATURDAY_STOP_PERIOD_TIME = "saturday_stop_peried_time";

    /**
     * The apsentdate group's constants use an STU_ATTENDENCE_ prefix without COL_, so a search by
     * COL_ skips them.
     */
    public static final String TABLE_NAME_STUDENT_APESENT_DATE = "apsentdate";

    public static final String STU_ATTENDENCE_STUDENT_ID = "student_id";
    public static final String STU_ATTENDENCE_TOTAL_DAYS = "totaldays";
    public static final String STU_ATTENDENCE_PRESENT_DAYS = "present_days";
    /**
     * present_date pairs with apsent_date, and present_days with absent_days. The absent pair is
     * spelled two ways, so one column name cannot be derived from the other.
     */
    public static final String STU_ATTENDENCE_PRESENT_DATES = "present_date";
    public static final String STU_ATTENDENCE_CLASS_ID = "class_id";
    public static final String STU_ATTENDENCE_SECTION_ID = "section_id";
    public static final String STU_ATTENDENCE_DATE_ID = "date_id";
    public static final String STU_ATTENDENCE_AVERGE_PRESENTAGE = "average_persentge";
    public static final String STU_ATTENDENCE_APSENT_DATES = "apsent_date";
    public static final String STU_ATTENDENCE_ABSENT_DAYS = "absent_days";
    public static final String STU_ATTENDENCE_FALG = "attendence_flag";
    public static final String STU_ATTENDENCE_YEAR = "year";
    public static final String STU_ATTENDENCE_MOUNTH = "mounth";
    /**
     * mounth and mounth_year are also used by the calendar and calendar date groups.
     */
    public static final String STU_ATTENDENCE_MOUNTH_YEAR = "mounth_year";


    public static final String TABLE_TEACEHR_ADDATTENDENCE_STUDENTLIST = "teattenstudentlist";

    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ID = "student_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_NAME = "student_name";
    /**
     * Three identifiers here begin COl_ with a lower-case l. Java treats them as distinct from any
     * COL_ name. COl_TEACEHR_ADDATTENDENCE_STUDENT_ROLLN0 ends in a zero and holds st_rollno,
     * while COL_TEACEHR_ADDATTENDENCE_STUDENT_ROLL_NO holds student_roll_number.
     */
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_ROLLN0 = "st_rollno";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PWD = "student_pwd";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PHONE = "student_phone";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_EMAIL = "student_email";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ROLL_NO = "student_roll_number";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ADDRESS = "student_address";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_DOB = "student_birthdate";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_SECTION_ID = "student_section_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_CLASS_ID = "student_class_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_LOGIN_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_GENDER = "student_gender";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_TEACHER_ID = "teacher_id";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_SCHOOL_ID = "school_id";


    /**
     * Besides student_id, every stuleave value repeats a leave group string: leave_id,
     * created_date, leave_from_date, leave_to_date, class_id, leave_type, leave_comments and
     * is_approved.
     */
    public static final String TABLE_NAME_STU_LEAVELIST = "stuleave";

    public static final String COL_STU_GET_APPLY_LEAVE_ID = "leave_id";
    public static final String COL_STU_GET_APPLY_LEAVE_CREATE_DATE = "created_date";
    public static final String COL_STU_GET_APPLY_LEAVE_START_DATE = "leave_from_date";
    public static final String COL_STU_GET_APPLY_LEAVE_END_DATE = "leave_to_date";
    public static final String COL_STU_GET_APPLY_LEAVE_STUDENT_ID = "student_id";
    public static final String COL_STU_GET_APPLY_LEAV_CLASS_ID = "class_id";
    public static final String COL_STU_GET_APPLY_LEAVE_LEAVE_TYPE = "leave_type";
    public static final String COL_STU_GET_APPLY_LEAVE_LEAVE_COMMENTS = "leave_comments";
    public static final String COL_STU_GET_APPLY_LEAVE_STATUS = "is_approved";


    public static final String TABLE_NAME_STU_CALENDER = "stdent_calender";

    public static final String COL_CLENDER_EVENT_ID = "calender_event_id";
    public static final String COL_CLENDER_TITLE = "calender_event_title";
    public static final String COL_CLENDER_DESC = "calender_event_desc";
    public static final String COL_CLENDER_EVENT_START_DATE_MOUNTH = "event_start_date_mounth";
    public static final String COL_CLENDER_EVENT_START_DATE_NUM = "event_start_datenum";
    public static final String COL_CLENDER_START_DATE = "event_start_date";
    public static final String COL_CLENDER_END_DATE = "event_end_date";
    public static final String COL_CLENDER_LOCATION = "event_location";
    /**
     * COL_CLENDER_EVENT_TIME holds created_date, while COL_CLENDER_DATE holds createdate without
     * the d and underscore. The two constants name different columns.
     */
    public static final String COL_CLENDER_EVENT_TIME = "created_date";
    public static final String COL_CLENDER_MOUNTH = "mounth";

    public static final String COL_CLENDER_MOUNTH_YEAR = "mounth_year";
    public static final String COL_CLENDER_DATE = "createdate";


    public static final String TABLE_NAME_STU_CALENDER_DATE = "student_clender_date";

    /**
     * COL_CLENDER_DATE_EVENT_MOUNTH and COL_CLENDER_DATE_SET_MOUNTH both hold calender_mounth,
     * while COL_CLENDER_DATE_MOUNTH holds mounth.
     */
    public static final String COL_CLENDER_DATE_EVENT_MOUNTH = "calender_mounth";
    public static final String COL_CLENDER_DATE_MOUNTH = "mounth";
    public static final String COL_CLENDER_DATE_MOUNTH_YEAR = "mounth_year";
    public static final String COL_CLENDER_DATE_DATE = "created_date";
    public static final String COL_CLENDER_DATE_START_DATE = "event_start_date";
    public static final String COL_CLENDER_DATE_END_DATE = "event_end_date";
    public static final String COL_CLENDER_DATE_SET_MOUNTH = "calender_mounth";


    public static final String TABLE_HOLIDAY = "holidays";

    public static final String COL_HOLIDAY_ID = "holidays_id";
    public static final String COL_HOLIDAY_NAME = "holidays_name";
    public static final String COL_HOLIDAY_START_DAY = "start_day";
    public static final String COL_HOLIDAY_END_DAY = "end_day";
    /**
     * The holiday group has six columns, and total_day is singular, unlike totaldays in the
     * attendance group.
     */
    public static final String COL_HOLIDAY_TOTAL_DAYS = "total_day";
    public static final String COL_HOLIDAY_DATE = "holidays_date";


    public static final String TABLE_NAME_STUDENT_REAMRKS = "student_remarks";

    /**
     * merits_id and improvement_id match TE_GET_REMARKS_MERITS_ID and TE_GET_REMARKS_NEEDS_ID, so
     * remark rows and the merits and needs groups name those ids alike.
     */
    public static final String STU_REAMARKS_MERITS_ID = "merits_id";
    public static final String STU_REAMARKS_NEED_ID = "improvement_id";
    public static final String STU_REAMARKS_TEACHER_NAME = "teacher_name";
    public static final String STU_REAMARKS_SECTIONNAME = "section_name";
    public static final String STU_REAMARKS_CLASSNAME = "class_name";
    public static final String STU_REMARKS_CREATE_DATE = "created_date";
    /**
     * The type and title values begin reamrks_, but the comment column,
     * STU_REAMRKS_COMMENTS, is remark_comments, so the three do not share a prefix.
     */
    public static final String STU_REAMARKS_TYPE = "reamrks_type";
    public static final String STU_REAMARKS_TEACHER_ID = "teacher_id";
    public static final String STU_REMARKS_TITLE = "reamrks_title";
    public static final String STU_REAMRKS_COMMENTS = "remark_comments";

    public static final String STU_GET_REAMRKS_ID = "remarks_id";
    public static final String STU_GET_REAMARKS_STUDENT_ID = "student_id";
    /**
     * This roll number column is rollno, unlike student_roll_number in the teacher merits and
     * needs lists.
     */
    public static final String STU_GET_REAMRKS_ROLL_NO = "rollno";
    public static final String STU_GET_REMARKS_CLASS_ID = "class_id";

    /**
     * Most st_circular columns are the circular columns with an st_ prefix. isActive and
     * is_activate are left unprefixed, and st_section_name is added.
     */
    public static final String TABLE_NAME_ST_CIRCULAR = "st_circular";

    public static final String COL_ST_CIRCULAR_ID = "st_circular_id";
    public static final String COL_ST_CIRCULAR_SUBJECT = "st_circular_comments";
    public static final String COL_ST_CIRCULAR_FILE_TYPE = "st_circular_file_type";
    public static final String COL_ST_CIRCULAR_ATTCH_FILE = "st_circular_attached_file";
    public static final String COL_ST_CIRCULAR_GACM_ID = "st_gcm_id";
    public static final String COL_ST_CIRCULAR_CLASS_ID = "st_class_id";
    public static final String COL_ST_CIRCULAR_TEACHER_ID = "st_teacher_id";
    public static final String COL_ST_CIRCULAR_CREATE_DATE = "st_created_date";
    public static final String COL_ST_CIRCULAR_DATE = "st_circular_date";
    public static final String COL_ST_CIRCULAR_ISACTIVE = "isActive";

    public static final String COL_ST_CIRCULAR_IS_ACTIVE = "is_activate";
    public static final String COL_ST_CIRCULAR_TITLE = "st_circular_title";
    public static final String COL_ST_CIRCULAR_TEACHER_NAME = "st_teacher_name";
    public static final String COL_ST_CIRCULAR_CLASS_NAME = "st_class_name";
    public static final String COL_ST_CIRCULAR_TEACHER_GENDER = "st_teacher_gender";
    public static final String COL_ST_CIRCULAR_TEACHER_DOB = "st_teacher_birthdate";
    public static final String COL_ST_CIRCULAR_TEACHER_PHONE = "st_teacher_phone";
    public static final String COL_ST_CIRCULAR_TEACHER_PWD = "st_teacher_pwd";
    public static final String COL_ST_CIRCULAR_TEACHER_ADDRESS = "st_teacher_address";
    public static final String COL_ST_CIRCULAR_TEACHER_EMAIL = "st_teacher_email";
    public static final String COL_ST_CIRCULAR_SECTION_ID = "st_section_id";
    public static final String COL_ST_CIRCULAR_SECTION_NAME = "st_section_name";
    public static final String COL_ST_CIRCULAR_DOWNLOAD_PDF = "st_circular_download_pdf";


    public static final String TABLE_NAME_ST_CLASSWORK = "st_classlist";

    public static final String COL_ST_CLASSWORK_ID = "st_classworks_id";
    public static final String COL_ST_CLASSWORK_MSG = "st_classworks_desc";
    public static final String COL_ST_CLASSWORK_FILE_TYPE = "st_classwork_file_type";
    public static final String COL_ST_CLASSWORK_ATTCH_FILE = "st_classworks_attached_file";
    public static final String COL_ST_CLASSWORK_IS_ACTIVE = "is_active";
    public static final String COL_ST_CLASSWORK_ISACTIVE = "isActive";
    /**
     * The download track value is st_classwork_download_trcak, and code reading this column must
     * use it unchanged.
     */
    public static final String COL_ST_CLASSWORK_DOWNLOAD_TRACK = "st_classwork_download_trcak";
    public static final String COL_ST_CLASSWORK_MOUNTH = "st_classwork_mounth";
    public static final String COL_ST_CLASSWORK_TEACHER_ID = "st_classworks_teacher_id";
    public static final String COL_ST_CLASSWORK_CLASS_ID = "st_classworks_class_id";
    public static final String COL_ST_CLASSWORK_SECTION_ID = "st_classworks_section_id";
    public static final String COL_ST_CLASSWORK_SUBJECT_ID = "st_classworks_subject_id";
    public static final String COL_ST_CLASSWORK_DATE_MOUNTH = "st_classwork_date_mounth";
    public static final String COL_ST_CLASSWORK_DATE = "st_classworkdate";
    public static final String COL_ST_CLASSWORK_CREATED_DATE = "st_classworks_created_date";
    public static final String COL_ST_CLASSWORK_TEACHER_NAME = "st_classworks_teacher_name";
    public static final String COL_ST_CLASSWORK_CLASS_NAME = "st_classworks_class_name";
    public static final String COL_ST_CLASSWORK_AUBJECT_NAME = "st_classworks_subject_name";
    public static final String COL_ST_CLASSWORK_TEACHER_GENDER = "st_classworks_teacher_gender";
    public static final String COL_ST_CLASSWORK_TEACHER_DOB = "st_classworks_teacher_birthdate";
    public static final String COL_ST_CLASSWORK_TEACHER_PHONE = "st_classworks_teacher_phone";
    public static final String COL_ST_CLASSWORK_TEACHER_PWD = "st_classworks_teacher_pwd";
    public static final String COL_ST_CLASSWORK_TEACHER_ADDRESS = "st_classworks_teacher_address";
    public static final String COL_ST_CLASSWORK_TEACHER_EMAIL = "st_classworks_teacher_email";


    /**
     * The st_homelist values mirror the homework group with an st_homework_ prefix, except
     * is_active and isActive, which stay unprefixed.
     */
    public static final String TABLE_NAME_ST_HOMEWORK = "st_homelist";

    public static final String COL_ST_HOMEWORK_ID = "st_homework_id";
    public static final String COL_ST_HOMEWORK_MSG = "st_homeworks_desc";
    public static final String COL_ST_HOMEWORK_FILE_TYPE = "st_homewoek_file_type";
    public static final String COL_ST_HOMEWORK_ATTCH_FILE = "st_homework_attached_file";
    public static final String COL_ST_HOMEWORK_IS_ACTIVE = "is_active";
    public static final String COL_ST_HOMEWORK_ISACTIVE = "isActive";
    public static final String COL_ST_HOMEWORK_DOWNLOAD_PDF = "st_homework_download_pdf";
    public static final String COL_ST_HOMEWORK_MOUNTH = "st_homework_mounth";
    public static final String COL_ST_HOMEWORK_TEACHER_ID = "st_homework_teacher_id";
    public static final String COL_ST_HOMEWORK_CLASS_ID = "st_homework_class_id";
    public static final String COL_ST_HOMEWORK_SECTION_ID = "st_homework_section_id";
    public static final String COL_ST_HOMEWORK_SUBJECT_ID = "st_homework_subject_id";
    public static final String COL_ST_HOMEWORK_DATEI = "st_homework_date_mounth";
    public static final String COL_ST_HOMEWORK_DATE = "st_homework_date";
    public static final String COL_ST_HOMEWORK_CREATED_DATE = "st_homework_created_date";
    public static final String COL_ST_HOMEWORK_TEACHER_NAME = "st_homework_teacher_name";
    public static final String COL_ST_HOMEWORK_SUBJECT_NAME = "st_homework_subject_name";
    public static final String COL_ST_HOMEWORK_TEACHER_GENDER = "st_homework_teacher_gender";
    public static final String COL_ST_HOMEWORK_TEACHER_DOB = "st_homework_teacher_birthdate";
    public static final String COL_ST_HOMEWORK_TEACHER_PHONE = "st_homework_teacher_phone";
    public static final String COL_ST_HOMEWORK_TEACHER_PWD = "st_homework_teacher_pwd";
    public static final String COL_ST_HOMEWORK_TEACHER_ADDRESS = "st_homework_teacher_address";
    public static final String COL_ST_HOMEWORK_TEACHER_EMAIL = "st_homework_teacher_email";
    public static final String COL_ST_HOMEWORK_CLASS_NAME = "st_homework_class_name";

    public static final String TABLE_NAME_TE_MERITS_LIST = "teacher_remarks_merits";

    public static final String TE_GET_REMARKS_MERITS_ID = "merits_id";
    public static final String TE_GET_REMARKS_ID = "remarks_id";
    public static final String TE_GET_REMARKS_STUDENT_NAME = "student_name";
    /**
     * TE_GET_REAMRKS_MERITS_CONTENT and TE_GET_REMARKS_MERIT_TITLE both hold merits_title, so they
     * are interchangeable strings.
     */
    public static final String TE_GET_REAMRKS_MERITS_CONTENT = "merits_title";
    public static final String TE_GET_REMARKS_MERITS_DATE = "created_date";
    public static final String TE_GET_REMARKS_MERIT_TITLE = "merits_title";
    public static final String TE_GET_REMARKS_STU_ID = "student_id";
    public static final String TE_GET_REMARKS_ROLL_NO = "student_roll_number";
    public static final String TE_GET_REMARKS_SECTION_ID = "student_section_id";
    public static final String TE_GET_REMARKS_CLASS_ID = "class_id";

    public static final String TABLE_NAME_TE_MERITS = "remaks_merits_list";

    public static final String TE_GET_REAMRKS_MERITS_ID = "merits_id";
    public static final String TE_GET_REAMRKS_TEACHER_ID = "teacher_id";
    public static final String TE_GET_REAMRKS_SECTION_NAME = "section_name";
    /**
     * remark_type differs from reamrks_type in STU_REAMARKS_TYPE, so the merits list and the
     * student remarks group use different type columns.
     */
    public static final String TE_GET_REAMRKS_TYPE = "remark_type";
    public static final String TE_GET_REAMRKS_COMMNETS = "reamrks_commnets";
    public static final String TE_GET_REAMRKS_DATE = "created_date";

    public static final String TABLE_NAME_TE_NEED_LIST = "teacher_remaks_need";

    public static final String TE_GET_REMARKS_NEEDS_STU_ID = "student_id";
    public static final String TE_GET_REMARKS_NEEDS_ROLL_NO = "student_roll_number";
    public static final String TE_GET_REMARKS_NEEDS_SECTION_ID = "student_section_id";
    public static final String TE_GET_REMARKS_NEEDS_CLASS_ID = "class_id";
    public static final String TE_GET_REMARKS_NEEDS_ID = "improvement_id";
    public static final String TE_GET_REMARKS_NEEDS_REID = "remarks_id";
    public static final String TE_GET_REMARKS_NEEDS_TITLE = "improvement_title";
    public static final String TE_GET_REMARKS_NEEDS_DATE = "created_date";

    public static final String TABLE_NAME_TE_NEEDS = "remarks_needs_list";

    public static final String TE_GET_REAMRKS_NEEDS_ID = "improvement_id";
    public static final String TE_GET_REAMRKS_NEEDS_TEACHER_ID = "teacher_id";
    public static final String TE_GET_REAMRKS_NEEDS_SECTION_NAME = "section_name";
    /**
     * TE_GET_REAMRKS_NEEDS_CONTENT holds improvement_title, the same string as
     * TE_GET_REMARKS_NEEDS_TITLE in the teacher needs list.
     */
    public static final String TE_GET_REAMRKS_NEEDS_CONTENT = "improvement_title";
    public static final String TE_GET_REAMRKS_NEEDS_DATE = "created_date";

    /**
     * The two directory table strings are spelled differently, dirctroy and directroy, so each
     * must be copied exactly.
     */
    public static final String TABLE_NAME_SCHOOL_DIRECTROY_DEATILS = "school_dirctroy_list_details";
    public static final String TABLE_NAME_SCHOOL_DIRECTROY_LIST = "school_directroy_list";

    public static final String GET_DIRECTROTY_DEATILS_TE_ID = "teacher_id";
    public static final String GET_DIRECTROTY_DEATILS_TE_NAME = "teacher_name";
    public static final String GET_DIRECTROTY_DEATILS_TE_PHONE_NO = "teacher_phone";
    public static final String GET_DIRECTROTY_DEATILS_TE_EMAIL_ID = "teacher_email";
    public static final String GET_DIRECTROTY_DEATILS_TE_PWD = "teacher_pwd";
    public static final String GET_DIRECTROTY_DEATILS_TE_ADDRESS = "teacher_address";
    public static final String GET_DIRECTROTY_DEATILS_TE_DOB = "teacher_birthdate";
    public static final String GET_DIRECTROTY_DEATILS_TE_GENDER = "teacher_gender";
    public static final String GET_DIRECTROTY_DEATILS_TE_PROFILE_PIC = "profile_pic";
    public static final String GET_DIRECTROTY_DEATILS_TE_POST = "designation";
    public static final String GET_DIRECTROTY_DEATILS_TE_DATE = "created_date";

    /**
     * The five GET_SCHOOLDIR_ values all appear among the GET_DIRECTROTY_DEATILS_ values above.
     */
    public static final String GET_SCHOOLDIR_TEACHER_ID = "teacher_id";
    public static final String GET_SCHOOLDIR_TEACHER_NAME = "teacher_name";
    public static final String GET_SCHOOLDIR_TEACHER_GENDER = "teacher_gender";
    public static final String GET_SCHOOLDIR_TEACHER_PROFILE_PIC = "profile_pic";
    public static final String GET_SCHOOLDIR_TEACHER_POST = "designation";

    /**
     * Most values here carry te_result_, while download_pdf, isActive, is_active and the seven
     * teacher_ strings stay unprefixed.
     */
    public static final String TABLE_NAME_TECHER_ADD_EXAM_NAME_LIST_RESULT = "teacher_added_exam_list";

    public static final String TE_RESULT_ID = "te_result_id";
    public static final String TE_RESULT_TEACHER_ID = "te_result_teacher_id";
    public static final String TE_RESULT_CLASS_ID = "te_result_class_id";
    public static final String TE_RESULT_SECTION_ID = "te_result_section_id";
    public static final String TE_RESULT_SUBJECT_ID = "te_result_subject_id";
    public static final String TE_RESULT_DATE = "te_result_date";
    public static final String TE_RESULT_DATE_MOUNTH = "te_result_date_mounth";
    public static final String TE_RESULT_MOUNTH = "te_result_mounth";
    public static final String TE_RESULT_ISACTIVE = "isActive";
    public static final String TE_RESULT_IS_ACTIVE = "is_active";
    public static final String TE_RESULT_FILE_TYPE = "te_result_file_type";
    public static final String TE_RESULT_ATTCH_FILE = "te_result_attached_file";
    public static final String TE_RESULT_DESC = "te_result_desc";
    public static final String TE_RESULT_CREATEDDATE = "te_result_created_date";
    public static final String TE_RESULT_DOWNLOAD_PDF = "download_pdf";
    public static final String TE_RESULT_TEACHER_NAME = "teacher_name";
    public static final String TE_RESULT_CLASS_NAME = "te_result_class_name";
    public static final String TE_RESULT_AUBJECT_NAME = "te_result_subject_name";
    public static final String TE_RESULT_TEACHER_GENDER = "teacher_gender";
    public static final String TE_RESULT_TEACHER_DOB = "teacher_birthdate";
    public static final String TE_RESULT_TEACHER_PHONE = "teacher_phone";
    public static final String TE_RESULT_TEACHER_PWD = "teacher_pwd";
    public static final String TE_RESULT_TEACHER_ADDRESS = "teacher_address";
    public static final String TE_RESULT_TEACHER_EMAIL = "teacher_email";

    public static final String TABLE_NAME_TE_ATTENDENCE = "teattendence";

    public static final String TE_ATTENDENCE_ID = "te_attendence_id";
    public static final String TE_ATTENDENCE_TEACHER_ID = "teacher_id";
    public static final String TE_ATTENDENCE_CLASS_ID = "class_id";
    public static final String TE_ATTENDENCE_SECTION_ID = "section_id";
    public static final String TE_ATTENDENCE_STUDENT_ROLL_NO = "student_roll_no";
    /**
     * count, present_count and apsent_count are plain counters whose values carry no table prefix.
     */
    public static final String TE_ATTENDENCE_COUNT = "count";
    public static final String TE_ATTENDENCE_ABSENTLIST = "absentlist";
    public static final String TE_ATTENDENCE_PRESENT_COUNTER = "present_count";
    public static final String TE_ATTENDENCE_APSENT_COUNTER = "apsent_count";
    public static final String TE_ATTENDENCE_DATE = "date";


    public static final String TABLE_STUDENT_POLL_LIST = "student_polllist";

    public static final String COL_ST_POLL_LIST_ID = "poll_id";
    public static final String COL_ST_POLL_LIST_DATE_NUM = "poll_date_num";
    /**
     * The student poll list uses create_date, while the teacher poll list uses created_date, so
     * one date constant does not serve both.
     */
    public static final String COL_ST_POLL_CREATE_DATE = "create_date";
    public static final String COL_ST_POLL_LIST_MOUNTH = "poll_mounth";
    public static final String COL_ST_POLL_LIST_TITLE = "poll_title";
    public static final String COL_ST_POLL_LIST_TEACEHR_NAME = "poll_teacher_name";
    public static final String COL_ST_POLL_LIST_SCHOOL_ID = "poll_school_id";
    public static final String COL_ST_POLL_LIST_TEACHER_ID = "poll_teacher_id";
    public static final String COL_ST_POLL_STUDENT_ID = "poll_studentid";

    public static final String TABLE_STUDENT_POLL_RESULT = "student_poll_result";

    public static final String COL_ST_POLL_RESULT_ID = "poll_id";
    public static final String COL_ST_POLL_RESULT_OPTION_ID = "poll_opt_id";
    public static final String COL_ST_POLL_RESULT_OPTION = "poll_opt";
    public static final String COL_ST_POLL_RESULT_OPTION_RESULT = "poll_opt_result";
    public static final String COL_ST_POLL_RESULT_TITLE = "poll_title";

    public static final String COL_ST_POLL_RESULT_OPTION_ANSWER = "poll_answer";
    public static final String COL_ST_POLL_OPTION_RESULT_SELECTE_ANSWER = "poll_selected_answerid";


    /**
     * COL_TE_POLL_LIST_TEACEHR_NAME holds plain teacher_name, whereas the student list uses
     * poll_teacher_name.
     */
    public static final String TABLE_TEACHER_POLL_LIST = "poll_teacherlist";

    public static final String COL_TE_POLL_LIST_DATE_NUM = "poll_create_date_num";
    public static final String COL_TE_POLL_LIST_MOUNTH = "poll_create_mounth";
    public static final String COL_TE_POLL_CREATE_DATE = "created_date";
    public static final String COL_TE_POLL_LIST_ID = "poll_id";
    public static final String COL_TE_POLL_LIST_TITLE = "poll_title";
    public static final String COL_TE_POLL_LIST_TEACEHR_NAME = "teacher_name";
    /**
     * The school column here is schooll_id, a string no other group uses.
     */
    public static final String COL_TE_POLL_LIST_SCHOOL_ID = "schooll_id";
    public static final String COL_TE_POLL_LIST_TEACHER_ID = "teacher_id";


    /**
     * The columns after this table use a COL_TE_EXAM_NAME_LIST_RESULT_ prefix, while the table
     * constant whose name contains EXAM_NAME_LIST_RESULT holds teacher_added_exam_list. Constant
     * names do not tie these columns to that table.
     */
    public static final String TABLE_NAME_RESULT_ADDTEACHER = "teacheradd_result";

    /**
     * The id column is just id. The exam date is exam_create_date, not the exams_date used by the
     * result and test exam groups.
     */
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_ID = "id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_CRATE_DATE = "created_date";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_EXAM_ID = "exam_id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_EXAM_NAME = "exam_name";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_TOTAL_MARK = "total_marks";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_SUBJECT_ID = "subject_id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_CLASS_ID = "class_id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_SECTION_ID = "section_id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_TE_ID = "teacher_id";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_EXAM_NOTE = "exam_note";

    public static final String COL_TE_EXAM_NAME_LIST_RESULT_EXAM_DATE = "exam_create_date";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_IS_ACTIVE = "is_active";
    public static final String COL_TE_EXAM_NAME_LIST_RESULT_REPONSE = "reponse";


    /**
     * The seven column values match the student_poll_result group string for string, so a poll
     * result row carries the same column names under either table.
     */
    public static final String TABLE_TEACHER_POLL_RESULT = "teacher_poll_result";

    public static final String COL_TE_POLL_RESULT_POLL_ID = "poll_id";
    public static final String COL_TE_POLL_RESULT_OPTION_ID = "poll_opt_id";
    public static final String COL_TE_POLL_RESULT_OPTION = "poll_opt";
    public static final String COL_TE_POLL_RESULT_OPTION_ANSWER = "poll_answer";
    public static final String COL_TE_POLL_RESULT_OPTION_RESULT = "poll_opt_result";
    public static final String COL_TE_POLL_RESULT_OPTION_ANSWERID = "poll_selected_answerid";
    public static final String COL_TE_POLL_RESULT_TITLE = "poll_title";


    /**
     * These two keys are in upper case, unlike the table and column strings, and are kept apart
     * from them by value.
     */
    public static final String KEY_PARAMS = "PARAMS";
    public static final String KEY_BUNDLE_LIST = "BUNDLE_LIST";

    /**
     * The four REQUEST_ codes take the values 1 to 4, in the order declared.
     */
    public static final int REQUEST_STORAGE_PERMS = 1;
    public static final int REQUEST_CAMERA_PERMISSION = 2;
    public static final int REQUEST_MULTIPLE_PERMISSIONS = 3;
    public static final int REQUEST_CALL_PERMS = 4;
    /**
     * TYPE_MULTI_PICKER and TYPE_MULTI_CAPTURE reuse 3 and 4, the values of
     * REQUEST_MULTIPLE_PERMISSIONS and REQUEST_CALL_PERMS. A receiver holding only 3 cannot tell
     * which of the two constants produced it.
     */
    public static final int TYPE_MULTI_PICKER = 3;
    public static final int TYPE_MULTI_CAPTURE = 4;


    public static final String TABLE_STUDENT_START_TEST = "student_start_test";

    public static final String COL_START_TEST_ID = "test_id";
    public static final String COL_START_TEST_STUDENT_ID = "test_student_id";
    public static final String COL_START_TEST_NAME = "test_name";
    public static final String COL_START_TEST_ANS = "test_answer";
    public static final String COL_START_TEST_EXAM_ID = "exam_id";
    /**
     * Each question has five option strings, one to five, with matching _num strings below. The
     * fourth num value is test_opt_for_num while the fourth option is test_opt_four.
     */
    public static final String COL_START_TEST_OPT_ONE = "test_opt_one";
    public static final String COL_START_TEST_OPT_TWO = "test_opt_two";
    public static final String COL_START_TEST_OPT_THREE = "test_opt_three";
    public static final String COL_START_TEST_OPT_FOUR = "test_opt_four";
    public static final String COL_START_TEST_OPT_FIVE = "test_opt_five";
    public static final String COL_START_TEST_USER_ANS = "test_user_anwser";
    public static final String COL_START_TEST_STUDENT_NAME = "student_name";
    public static final String COL_START_TEST_SCHOOL_ID = "test_school_id";
    public static final String COL_START_TEST_QUESTION = "test_question";
    public static final String COL_START_TEST_QUESTION_ID = "test_question_id";
    public static final String COL_START_TEST_OPT_ONE_NUM = "test_opt_one_num";
    public static final String COL_START_TEST_OPT_TWO_NUM = "test_opt_two_num";
    public static final String COL_START_TEST_OPT_THREE_NUM = "test_opt_three_num";
    public static final String COL_START_TEST_OPT_FOUR_NUM = "test_opt_for_num";
    public static final String COL_START_TEST_OPT_FIVE_NUM = "test_opt_five_num";
    /**
     * COL_START_TEST_TOTAL_QUESTION holds test_total_question, and the similarly named
     * COL_START_TEST_TOTAL_QUESTOIN holds test_total_answer, so the two differ in value.
     */
    public static final String COL_START_TEST_TOTAL_QUESTION = "test_total_question";
    public static final String COL_START_TEST_TOTAL_TIME = "test_total_time";
    public static final String COL_START_TEST_TOTAL_QUESTOIN = "test_total_answer";
    public static final String COL_START_TEST_ATTENED_QUESTOIN = "test_attend_question";


    /**
     * The five column values equal those of resulttotal for exam name, marks, percentage and exam
     * id.
     */
    public static final String TABLE_NAME_STU_ALL_RESULT_PERSENTAGE_LIST = "result_all_exam_persentage";

    public static final String COL_ALL_RESULT_EXAMNAME = "exam_name";
    public static final String COL_ALL_RESULT_TOTAL_MARKS = "total_marks";
    public static final String COL_ALL_RESULT_OBTAIN_MARKS = "obtain_marks";
    public static final String COL_ALL_RESULT_PERCENTAGE = "percentage";
    public static final String COL_ALL_RESULT_EXAM_ID = "exam_id";


    public static final String TABLE_STUDENT_FEES_HISTORY_LIST = "student_fees_history";

    public static final String COL_STUDENT_FEES_HISTORY_ID = "fees_id";
    public static final String COL_STUDENT_FEES_HISTORY_STUDENT_ID = "fees_st_id";
    /**
     * Despite its name, COL_STUDENT_FEES_HISTORY_TEACEHR_NAME holds fees_st_name.
     */
    public static final String COL_STUDENT_FEES_HISTORY_TEACEHR_NAME = "fees_st_name";
    public static final String COL_STUDENT_FEES_HISTORY_SCHOOL_ID = "fees_st_school_id";
    public static final String COL_STUDENT_FEES_HISTORY_SCHOOL_NAME = "fees_school_name";
    public static final String COL_STUDENT_FEES_HISTORY_SECTION_ID = "fees_st_section_id";
    public static final String COL_STUDENT_FEES_HISTORY_SECTION_NAME = "fees_st_section_name";
    public static final String COL_STUDENT_FEES_HISTORY_CLASS_ID = "fees_st_class_id";
    public static final String COL_STUDENT_FEES_HISTORY_CALSS_NAME = "fees_st_class_name";
    public static final String COL_STUDENT_FEES_HISTORY_DUE_DATE = "fees_due_date";
    public static final String COL_STUDENT_FEES_HISTORY_PAY_DATE = "fees_pay_date";
    public static final String COL_STUDENT_FEES_HISTORY_START_DATE = "fees_start_date";
    public static final String COL_STUDENT_FEES_HISTORY_AMOUNT = "fees_amount";
    /**
     * fees_satus, fees_due_date, fees_start_date, fees_amount, fees_reason, fees_title and
     * fees_school_name are shared with the teacher fees group.
     */
    public static final String COL_STUDENT_FEES_HISTORY_SATUS = "fees_satus";
    public static final String COL_STUDENT_FEES_HISTORY_REASON = "fees_reason";
    public static final String COL_STUDENT_FEES_HISTORY_TITLE = "fees_title";


    public static final String TABLE_TEACEHR_FEES_HISTORY_LIST = "teacher_fees_history";

    public static final String COL_TEACEHR_FEES_HISTORY_ID = "fees_id";
    public static final String COL_TEACEHR_FEES_HISTORY_FLAG = "fees_flag";
    public static final String COL_TEACEHR_FEES_HISTORY_TEACEHR_NAME = "fees_teacher_name";
    public static final String COL_TEACEHR_FEES_HISTORY_SCHOOL_ID = "fees_school_id";
    public static final String COL_TEACEHR_FEES_HISTORY_SCHOOL_NAME = "fees_school_name";
    public static final String COL_TEACEHR_FEES_HISTORY_TEACHER_ID = "fees_teacher_id";
    public static final String COL_TEACEHR_FEES_HISTORY_SECTION_ID = "fees_section_id";
    public static final String COL_TEACEHR_FEES_HISTORY_SECTION_NAME = "fees_section_name";
    public static final String COL_TEACEHR_FEES_HISTORY_CLASS_ID = "fees_class_id";
    public static final String COL_TEACEHR_FEES_HISTORY_CALSS_NAME = "fees_class_name";
    public static final String COL_TEACEHR_FEES_HISTORY_DUE_DATE = "fees_due_date";
    public static final String COL_TEACEHR_FEES_HISTORY_COMMENT_TYPE = "fees_type";
    public static final String COL_TEACEHR_FEES_HISTORY_START_DATE = "fees_start_date";
    public static final String COL_TEACEHR_FEES_HISTORY_AMOUNT = "fees_amount";
    public static final String COL_TEACEHR_FEES_HISTORY_STUDENT_ROLLNO = "fees_student_roll_list";
    public static final String COL_TEACEHR_FEES_HISTORY_REASON = "fees_reason";
    public static final String COL_TEACEHR_FEES_HISTORY_TITLE = "fees_title";
    public static final String COL_TEACEHR_FEES_HISTORY_STUDENT_COUNT = "fees_count";
    public static final String COL_TEACEHR_FEES_HISTORY_SATUS = "fees_satus";
    public static final String COL_TEACEHR_FEES_HISTORY_IS_ACTIVE = "fees_is_active";


    public static final String TABLE_TEACEHR_FEES_PENDING_HISTORY_LIST = "teacher_fees_pending_student_list";

    public static final String COL_TEACEHR_FEES_PENDING_ST_ID = "student_id";
    public static final String COL_TEACEHR_FEES_PENDING_ST_NAME = "student_name";
    /**
     * The pending and received lists both use studnet_gender, but their images differ,
     * student_image here and stundet_image below.
     */
    public static final String COL_TEACEHR_FEES_PENDING_ST_GENDER = "studnet_gender";
    public static final String COL_TEACEHR_FEES_PENDING_ST_IMG = "student_image";
    public static final String COL_TEACEHR_FEES_PENDING_ST_SATUS = "student_satus";
    public static final String COL_TEACEHR_FEES_PENDING_IS_ACTIVE = "is_active";


    public static final String TABLE_TEACEHR_FEES_RECEVIED_HISTORY_LIST = "teacher_fees_received_student_list";

    public static final String COL_TEACEHR_FEES_RECEVIED_ST_ID = "student_id";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_NAME = "student_name";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_GENDER = "studnet_gender";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_IMG = "stundet_image";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_SATUS = "student_satus";
    public static final String COL_TEACEHR_FEES_RECEVIED_IS_ACTIVE = "is_active";


    public static final String TABLE_NAME_ST_RESOURCE = "st_resourcelist";


    public static final String COL_ST_RESOURCE_ID = "st_resource_id";
    public static final String COL_ST_RESOURCE_MSG = "st_resource_desc";
    public static final String COL_ST_RESOURCE_FILE_TYPE = "st_resource_file_type";
    public static final String COL_ST_RESOURCE_ATTCH_FILE = "st_resource_attached_file";
    public static final String COL_ST_RESOURCE_IS_ACTIVE = "st_resource_is_active";
    public static final String COL_ST_RESOURCE_ISACTIVE = "st_resource_isActive";
    public static final String COL_ST_RESOURCE_MOUNTH = "st_resource_mounth";
    public static final String COL_ST_RESOURCE_TEACHER_ID = "st_resource_teacher_id";
    /**
     * st_resourcelist repeats the resource group with st_ added and adds st_resource_student_id,
     * which has no counterpart there.
     */
    public static final String COL_ST_RESOURCE_STUDENT_ID = "st_resource_student_id";
    public static final String COL_ST_RESOURCE_CLASS_ID = "st_resource_class_id";
    public static final String COL_ST_RESOURCE_SECTION_ID = "st_resource_section_id";
    public static final String COL_ST_RESOURCE_SUBJECT_ID = "st_resource_subject_id";
    public static final String COL_ST_RESOURCE_DATEI = "st_resource_date_mounth";
    public static final String COL_ST_RESOURCE_DATE = "st_resource_created_date";
    public static final String COL_ST_RESOURCE_TEACHER_NAME = "st_resource_teacher_name";
    public static final String COL_ST_RESOURCE_SUBJECT_NAME = "st_resource_subject_name";
    public static final String COL_ST_RESOURCE_TEACHER_GENDER = "st_resource_teacher_gender";
    public static final String COL_ST_RESOURCE_CLASS_NAME = "st_resource_class_name";
    public static final String COL_ST_RESOURCE_DOWNLOAD_PDF = "st_resource_download_pdf";


    public static final String TABLE_STUDENT_TEST_HISTORY = "student_test_history_list";

    public static final String COL_TEST_HISTORY_RESULT_ID = "test_online_result_id";
    public static final String COL_TEST_HISTORY_STUDENT_ID = "test_student_id";
    public static final String COL_TEST_HISTORY_EXAM_ID = "test_exams_id";
    public static final String COL_TEST_HISTORY_RESULT_PERCENTAGE= "test_result_percentage";
    public static final String COL_TEST_HISTORY_ATTEMPTED_QUEST= "test_attempted_question";
    public static final String COL_TEST_HISTORY_STATUS = "test_status";
    public static final String COL_TEST_HISTORY_CREATE_DATE = "test_create_date";
    public static final String COL_TEST_HISTORY_TOTAL_TIME_SPENT= "test_total_time_spent";
    public static final String COL_TEST_HISTORY_TOTAL_QUESTION  = "test_total_exams_question";
    public static final String COL_TEST_HISTORY_TOTAL_CORRECT_ANS = "test_total_correct_ans";
    public static final String COL_TEST_HISTORY_TOTAL_WRONG_ANS= "test_total_wrong_ans";
    public static final String COL_TEST_HISTORY_EXAM_NAME = "test_online_exams_title";
    public static final String COL_TEST_HISTORY_TEACHER_NAME = "test_teacher_name";
    public static final String COL_TEST_HISTORY_SUBJECT_NAME = "test_subject_name";

    /**
     * The history details strings mirror the start test strings with test_history_ in place of
     * test_. The fourth num value is again for, not four.
     */
    public static final String TABLE_STUDENT_TEST_HISTORY_DEATILS = "student_test_history_details";

    public static final String COL_HISTORY_DEATILS_TEST_ID = "test_history_id";
    public static final String COL_HISTORY_DEATILS_TEST_STUDENT_ID = "test_history_student_id";
    public static final String COL_HISTORY_DEATILS_TEST_NAME = "test_history_name";
    public static final String COL_HISTORY_DEATILS_TEST_STUDENT_NAME = "test_history_student_name";
    public static final String COL_HISTORY_DEATILS_TEST_ANS = "test_history_answer";
    public static final String COL_HISTORY_DEATILS_TEST_EXAM_ID = "test_history_exam_id";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_ONE = "test_history_opt_one";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_TWO = "test_history_opt_two";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_THREE = "test_history_opt_three";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FOUR = "test_history_opt_four";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FIVE = "test_history_opt_five";
    public static final String COL_HISTORY_DEATILS_TEST_USER_ANS = "test_history_user_anwser";
    public static final String COL_HISTORY_DEATILS_TEST_QUESTION_ID = "test_history_question_id";
    public static final String COL_HISTORY_DEATILS_TEST_QUESTION = "test_history_question";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_ONE_NUM = "test_history_opt_one_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_TWO_NUM = "test_history_opt_two_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_THREE_NUM = "test_history_opt_three_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FOUR_NUM = "test_history_opt_for_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FIVE_NUM = "test_history_opt_five_num";
    public static final String COL_HISTORY_DEATILS_TEST_TOTAL_QUESTION = "test_history_total_question";
    public static final String COL_HISTORY_DEATILS_TEST_TOTAL_TIME = "test_history_total_time";
    public static final String COL_HISTORY_DEATILS_TEST_ATTENED_QUESTOIN = "test_history_attend_question";


    public static final String TABLE_TEST_EXAM_LIST = "student_test_examlist";

    /**
     * The exam id takes three forms: online_exams_id here, exams_id in the test details list and
     * test_exams_id in the test history.
     */
    public static final String COL_TEST_EXAM_ID = "online_exams_id";
    public static final String COL_TEST_EXAM_NOTE = "exams_note";
    public static final String COL_TEST_EXAM_NAME = "online_exams_title";
    public static final String COL_TEST_EXAM_SUBJECT_ID = "subject_id";
    public static final String COL_TEST_EXAM_TEACHER_ID = "teacher_id";
    public static final String COL_TEST_EXAM_SCHOOL_ID = "school_id";
    public static final String COL_TEST_EXAM_IS_ACTIVE = "is_active";
    public static final String COL_TEST_EXAM_DATE = "exams_date";
    public static final String COL_TEST_EXAM_TEACHER_NAME = "teacher_name";
    public static final String COL_TEST_EXAM_SUBJECT_NAME = "subject_name";
    /**
     * studentId is camel case, unlike the student_id used elsewhere, so the two never match.
     */
    public static final String COL_TEST_EXAM_STUDENT_ID = "studentId";
    public static final String COL_TEST_EXAM_DATE_NUM = "exams_date_num";
    public static final String COL_TEST_EXAM_DATE_MOUNTH = "exams_date_mounth";



    public static final String TABLE_STUDENT_TEST_DEATILS = "student_test_details_list";

    public static final String COL_TEST_DETAILS_STUDENT_ID = "student_id";
    public static final String COL_TEST_DETAILS_EXAM_ID = "exams_id";
    public static final String COL_TEST_DETAILS_RESULT_ID = "online_result_id";
    public static final String COL_TEST_DETAILS_TOTAL_CORRECT_ANS = "total_correct_ans";
    public static final String COL_TEST_DETAILS_TOTAL_WRONG_ANS = "total_wrong_ans";
    public static final String COL_TEST_DETAILS_SUBJECT_NAME = "subject_name";
    public static final String COL_TEST_DETAILS_STATUS = "test_status";
    public static final String COL_TEST_DETAILS_CREATE_DATE = "create_date";
    public static final String COL_TEST_DETAILS_EXAM_NAME = "online_exams_title";
    public static final String COL_TEST_DETAILS_ATTEMPTED_QUEST= "attempted_question";
    public static final String COL_TEST_DETAILS_RESULT_PERCENTAGE= "result_percentage";
    public static final String COL_TEST_DETAILS_TEACHER_NAME = "teacher_name";
    public static final String COL_TEST_DETAILS_TOTAL_TIME_SPENT= "total_time_spent";
    /**
     * The test details values are the test history values without the test_ prefix, except that
     * the status stays test_status.
     */
    public static final String COL_TEST_DETAILS_TOTAL_QUESTION  = "total_exams_question";

    public static final String TABLE_USER_NOTIFI_BADGE = "user_notification_badge";

    public static final String COL_NOTIFI_BADGE_USERID="userId";
    /**
     * The badge group uses userId and user_emaillId, mixed-case strings shared with no other
     * group.
     */
    public static final String COL_NOTIFI_BADGE_USER_EMAILID="user_emaillId";
    public static final String COL_NOTIFI_BADGE_USERNAME="user_name";

    public static final String COL_NOTIFI_BADGE_CIRCULAR="circular_badge";
    public static final String COL_NOTIFI_BADGE_HOMECLASSWORK="homeclasswork_badge";
    public static final String COL_NOTIFI_BADGE_LEAVE="leave_badge";
    public static final String COL_NOTIFI_BADGE_RESULT="result_badge";
    public static final String COL_NOTIFI_BADGE_REMARKS="reameks_badge";


    public static final String TABLE_SCHOOL_MOMENTS_VIDEOS = "school_moment_videos";

    /**
     * The video group has seven columns, and created_date is the shared literal used by many other
     * groups.
     */
    public static final String COL_SCHOOL_MOMENTS_VIDEO_ID = "video_id";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_TITLE = "video_title";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_DESC= "video_desc";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_URL= "video_url";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_IMAGE= "video_image";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_DOWNLOAD= "download_video";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_CREATE_DATE = "created_date";

}
