/*
 * Collects the fixed strings that callers use as keys and marker values, grouped by feature: login
 * and stored user data, classwork, homework, resources, leave, remarks, attendance, results,
 * circulars, directory, holidays, calendar, timetable, fees, app config, online tests, polls,
 * videos, classes, albums, teacher attendance and notification flags. Every field but the last is
 * a public static final String set from a literal, so javac treats each one as a compile-time
 * constant and copies its text into the classes that read it. Changing a value therefore needs
 * every using class to be recompiled, or those classes keep the old text. Many constants in
 * different groups hold identical text, so the value decides which entry a caller reaches, not the
 * constant's name or group.
 */
package com.solromex.connection;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Nothing here needs an
 * instance except REMARKTYPE_SPNDATA, the single instance field at the end.
 */
public class ParameterName {

    public static final String LOGIN_PRINCIPLE_ID="principal_id";
    public static final String LOGIN_PRINCIPLE_NAME="principal_name";
    /**
     * The email-named constant holds "principal_username", so a lookup through it reaches the
     * username key. No constant in the principal group holds a key text containing "email".
     */
    public static final String LOGIN_PRINCIPLE_EMAIL="principal_username";
    public static final String LOGIN_PRINCIPLE_PWD="principal_pwd";
    public static final String LOGIN_PRINCIPLE_ADDRESS="principal_address";
    public static final String LOGIN_PRINCIPLE_SCHOOL_ADRESS="school_address";
    public static final String LOGIN_PRINCIPLE_CRTEATE_DATE="created_date";
    public static final String LOGIN_PRINCIPLE_ACTIVE_DATE="activated_date";
    /**
     * LOGIN_PRINCIPLE_ISACTIVE holds "isActive" and LOGIN_PRINCIPLE_IS_ACTIVE holds "is_active".
     * Java string comparison is exact, so the two never match each other and each reaches its own
     * entry.
     */
    public static final String LOGIN_PRINCIPLE_ISACTIVE="isActive";
    public static final String LOGIN_PRINCIPLE_IS_ACTIVE="is_active";
    public static final String LOGIN_PRINCIPLE_SCHOOL_NAME="school_name";
    public static final String LOGIN_PRINCIPLE_SCHOOL_LOGO="school_logo";
    public static final String LOGIN_PRINCIPLE_SCHOOL_CONTACT_NO="school_contact_no";
    public static final String LOGIN_PRINCIPLE_TOTAL_ALLOWED_STUDENT="total_student_allowed";
    /**
     * "module_allowed" is also held by LOGIN_STUDENT_MODULE_ALLOWED and
     * LOGIN_TEACHER_MODULE_ALLOWED, so all three login groups reach the same key whichever of
     * these constants is used.
     */
    public static final String LOGIN_PRINCIPLE_MODULE_ALLOWED="module_allowed";
    public static final String LOGIN_PRINCIPLE_SCHOOL_ACIVEKEY="school_activat_key";
    public static final String LOGIN_PRINCIPLE_PHONE_NO="principal_contact_number";
    /**
     * The same "school_id" text is held by STU_RESOURCE_SCHOOL_ID, both fee-history groups,
     * GET_RESULT_ST_SCHOOL_ID, GET_TEST_EXAM_SCHOOL_ID and TE_RESULT_DEATILS_SCHOOL_ID, so all of
     * them name one key.
     */
    public static final String LOGIN_SCHOOL_ID="school_id";

    /**
     * These two hold word values rather than underscore keys: "data not available" with its spaces
     * and lower case, and "false" as text. A String equals check matches only identical text, so
     * "False", or a boolean false that has not been turned into a String, does not match
     * RESPONSE_FALSE.
     */
    public  static final String RESPONSE_DATA_NOT_AVLBLE="data not available";
    public  static final String RESPONSE_FALSE="false";


    public static final String LOGIN_USER_TYPE="user_type";


    /**
     * The stored key here is "student_class_id", while STUDENT_CLASS_ID_SHARED_PREF
     * stores "student_id". Code that reads or writes goes by these values, so swapping either
     * string changes which stored entry each name reaches. Data already saved under the old string
     * is then no longer found.
     */
    public static final String STUDENT_ID_SHARED_PREF="student_class_id";
    /**
     * SHARED_PREF_NAME, PREF_NAME_TEATTENDENCE ("TeAttendence") and PREF_NAME_NOTIFICATION
     * ("Edinivnotifi") hold three different texts, so no two of them name the same thing.
     */
    public static final String SHARED_PREF_NAME="myloginapp";

    /**
     * LOGIN_USER_TYPE holds the same "user_type", so in any one map both names read and
     * write the same entry.
     */
    public static final String USER_TYPE_SHARED_PREF="user_type";
    public static final String STUDENT_CLASS_ID_SHARED_PREF="student_id";
    public static final String STUDENT_SECTION_ID_SHARED_PREF="student_section_id";
    public static final String STUDENT_NAME_SHARED_PREF="student_name";
    public static final String STUDENT_ROLL_NO_SAHARED_PREF="student_roll_number";
    public static final String TEACHER_NAME_SHARED_PREF="teacher_name";
    public static final String TEACHER_ID_SHARED_PREF="teacher_id";
    /**
     * These hold the unprefixed "section_id" and "class_id", the same text as
     * LOGIN_TEACHER_SECTION_ID and LOGIN_TEACHER_CLASS_ID. The student entries instead use
     * "student_section_id" and, through STUDENT_ID_SHARED_PREF, "student_class_id".
     */
    public static final String TEACHER_SECTION_ID_SHARED_PREF="section_id";
    public static final String TEACHER_CLASS_ID_SHARED_PREF="class_id";
    /**
     * LOGIN_USER_FALG holds "userfalg". A lookup written with any other letters or order names a
     * different key.
     */
    public static final String LOGIN_USER_FALG="userfalg";

    /**
     * LOGIN_STUDENT_ID holds "student_id", the same text as STUDENT_CLASS_ID_SHARED_PREF.
     * LOGIN_STUDENT_CLASS_ID below holds "student_class_id", the same text as
     * STUDENT_ID_SHARED_PREF.
     */
    public static final String LOGIN_STUDENT_ID="student_id";
    public static final String LOGIN_STUDENT_NAME="student_name";
    public static final String LOGIN_STUDENT_EMAIL="student_email";
    public static final String LOGIN_STUDENT_PHONE="student_phone";
    public static final String LOGIN_STUDENT_CLASS_ID="student_class_id";
    /**
     * "class_name" and "class_numeric" are also held by EDINIV_CLASS_NAME and
     * EDINIV_CLASS_NUMERIC. "class_name" is held as well by the teacher login, classwork,
     * homework, resource, remarks, circular, timetable and result-detail constants.
     */
    public static final String LOGIN_STUDENT_ClASS_NAME="class_name";
    public static final String LOGIN_STUDENT_ClASS_NAME_NUMERIC="class_numeric";

    public static final String LOGIN_STUDENT_SECTION_ID="student_section_id";
    public static final String LOGIN_STUDENT_SECTION_NAME="section_name";
    /**
     * The constant named NUMERIC holds "section_alies", which is also the text of
     * EDINIV_STANDERED_ALIES. It is not built like the class key "class_numeric".
     */
    public static final String LOGIN_STUDENT_SECTION_NAME_NUMERIC="section_alies";

    public static final String LOGIN_STUDENT_MODULE_ALLOWED="module_allowed";
    public static final String LOGIN_STUDENT_FATHER_NAME="student_father_name";
    public static final String LOGIN_STUDENT_MOTHER_NAME="student_mother_name";
    public static final String LOGIN_STUDENT_GENDER="student_gender";
    public static final String LOGIN_STUDENT_ROLL_NO="student_roll_number";
    public static final String LOGIN_STUDENT_DOB="student_birthdate";
    public static final String LOGIN_STUDENT_PROFILE_PIC="student_profile_pic";
    /**
     * "isActive" is held by constants in many groups, among them LOGIN_ISACTIVE, the three login
     * person groups, classwork, homework, results, circulars, subjects, standards and classes. It
     * differs from "is_active" and from STU_LEAVE_ISACTIVE's all-lowercase "isactive".
     */
    public static final String LOGIN_STUDENT_ISACTIVE="isActive";
    public static final String LOGIN_STUENT_CREATE_DATE="created_date";
    public static final String LOGIN_STUDENT_PWD="student_pwd";
    public static final String LOGIN_STUDENT_ADDRESS="student_address";

    public static final String LOGIN_TEACHER_ID="teacher_id";
    public static final String LOGIN_TEACHER_NAME="teacher_name";
    public static final String LOGIN_TEACHER_EMAIL="teacher_email";
    public static final String LOGIN_TEACHER_PHONE_NO="teacher_phone";
    public static final String LOGIN_TEACHER_DOB="teacher_birthdate";
    public static final String LOGIN_TEACHER_GENDER="teacher_gender";
    public static final String LOGIN_TEACHER_ADDRESS="teacher_address";
    /**
     * The teacher picture key is the bare "profile_pic", which the two directory groups share.
     * Every student picture constant holds "student_profile_pic" instead.
     */
    public static final String LOGIN_TEACHER_PROFILE_PIC="profile_pic";
    public static final String LOGIN_TEACHER_PWD="teacher_pwd";
    public static final String LOGIN_TEACHER_MODULE_ALLOWED="module_allowed";
    public static final String LOGIN_TEACHER_CLASS_NAME="class_name";
    public static final String LOGIN_TEACHER_SECTION_NAME="section_name";
    public static final String LOGIN_TEACHER_CREATED_DATE="created_date";
    public static final String LOGIN_TEACHER_ISACTIVE="isActive";
    public static final String LOGIN_TEACHER_CLASS_ID="class_id";
    public static final String LOGIN_TEACHER_SECTION_ID="section_id";
    /**
     * LOGIN_SATUS holds "status", the same text as STU_RESULT_VIEW_STATUS, PREF_CHECK_STATUS and
     * TE_RESULT_DEATILS_STATUS.
     */
    public static final String LOGIN_SATUS="status";
    public static final String LOGIN_ISACTIVE="isActive";

    /**
     * The classwork group and the homework group below list the same fields in the same order.
     * Only the id, description and date keys differ: "classworks_id" against "homework_id",
     * "classworks_desc" against "homeworks_desc", and "classworkate" against "homeworkate". All
     * other texts, the teacher fields included, are identical in the two groups.
     */
    public static final String STU_CLASSWORK_ID="classworks_id";
    public static final String STU_CLASSWORK_TEACHER_ID="teacher_id";
    public static final String STU_CLASSWORK_TEACHER_NAME="teacher_name";
    public static final String STU_CLASSWORK_SUBJECT_ID="subject_id";
    public static final String STU_CLASSWORK_CLASS_ID="class_id";
    public static final String STU_CLASSWORK_CLASS_NAME="class_name";
    public static final String STU_CLASSWORK_SECTION_ID="section_id";
    public static final String STU_CLASSWORK_DESC="classworks_desc";
    public static final String STU_CLASSWORK_ATTCH_FILE="attached_file";
    public static final String STU_CLASSWORK_FILE_TYPE="file_type";
    /**
     * This group holds both "is_active" here and "isActive" in STU_CLASSWORK_ISACTIVE. These are
     * separate keys, so reading one never returns the other's value. The homework group repeats
     * the same pair.
     */
    public static final String STU_CLASSWORK_IS_ACTIVE="is_active";
    public static final String STU_CLASSWORK_CREATED_DATE="created_date";
    public static final String STU_CLASSWORK_DATE="classworkate";
    public static final String STU_CLASSWORK_TEACHER_EMAIL="teacher_email";
    public static final String STU_CLASSWORK_TEACHER_PWD="teacher_pwd";
    public static final String STU_CLASSWORK_TEACHER_PHONE="teacher_phone";
    public static final String STU_CLASSWORK_TEACHER_DOB="teacher_birthdate";
    public static final String STU_CLASSWORK_TEACHER_GENDER="teacher_gender";
    public static final String STU_CLASSWORK_TEACHER_ADDRESS="teacher_address";
    public static final String STU_CLASSWORK_ISACTIVE="isActive";
    public static final String STU_CLASSWORK_AUBJECT_NAME="subject_name";
    public static final String STU_CLASSWORK_GCM_ID="gcm_id";

    public static final String  STU_HOMEWORK_ID="homework_id";
    public static final String  STU_HOMEWORK_TEACHER_ID="teacher_id";
    public static final String  STU_HOMEWORK_TEACHER_NAME="teacher_name";
    public static final String  STU_HOMEWORK_SUBJECT_ID="subject_id";
    public static final String  STU_HOMEWORK_CLASS_ID="class_id";
    public static final String  STU_HOMEWORK_CLASS_NAME="class_name";
    public static final String  STU_HOMEWORK_SECTION_ID="section_id";
    public static final String  STU_HOMEWORK_DESC="homeworks_desc";
    public static final String  STU_HOMEWORK_ATTCH_FILE="attached_file";
    public static final String  STU_HOMEWORK_FILE_TYPE="file_type";
    public static final String  STU_HOMEWORK_IS_ACTIVE="is_active";
    public static final String  STU_HOMEWORK_CREATED_DATE="created_date";
    public static final String  STU_HOMEWORK_DATE="homeworkate";
    public static final String  STU_HOMEWORK_TEACHER_EMAIL="teacher_email";
    public static final String  STU_HOMEWORK_TEACHER_PWD="teacher_pwd";
    public static final String  STU_HOMEWORK_TEACHER_PHONE="teacher_phone";
    public static final String  STU_HOMEWORK_TEACHER_DOB="teacher_birthdate";
    public static final String  STU_HOMEWORK_TEACHER_GENDER="teacher_gender";
    public static final String  STU_HOMEWORK_TEACHER_ADDRESS="teacher_address";
    public static final String  STU_HOMEWORK_ISACTIVE="isActive";
    public static final String  STU_HOMEWORK_SUBJECT_NAME="subject_name";
    public static final String  STU_HOMEWORK_GCM_ID="gcm_id";

    /**
     * In the resource group the key texts do not follow the constant names. STU_RESOURCE_DESC
     * holds "resource_title", and STU_RESOURCE_ATTCH_FILE holds "uploaded_file_path" rather than
     * the "attached_file" used by classwork and homework.
     */
    public static final String  STU_RESOURCE_ID="resource_id";
    public static final String   STU_RESOURCE_SCHOOL_ID="school_id";
    public static final String   STU_RESOURCE_TEACHER_ID="teacher_id";
    public static final String   STU_RESOURCE_TEACHER_NAME="teacher_name";
    public static final String   STU_RESOURCE_CLASS_ID="class_id";
    public static final String   STU_RESOURCE_CLASS_NAME="class_name";
    public static final String   STU_RESOURCE_SECTION_ID="section_id";
    public static final String   STU_RESOURCE_SECTION_NAME="section_name";
    public static final String   STU_RESOURCE_DESC="resource_title";
    public static final String   STU_RESOURCE_ATTCH_FILE="uploaded_file_path";
    public static final String   STU_RESOURCE_FILE_TYPE="file_type";
    public static final String   STU_RESOURCE_CREATED_DATE="created_date";
    public static final String   STU_RESOURCE_IS_ACTIVE="is_active";

    public static final String  STU_LEAVE_TYPE_ID="leave_type_id";
    public static final String   STU_LEAVE_TYPE_NAME="leave_type";
    public static final String   STU_LEAVE_CRATE_DATE="created_date";
    /**
     * This holds "isactive" in lower case. String comparison is case-sensitive, so it does not
     * match the "isActive" held by other groups.
     */
    public static final String   STU_LEAVE_ISACTIVE="isactive";

    /**
     * STU_GET_APPLY_LEAVE_LEAVE_TYPE holds "leave_type", the same text as STU_LEAVE_TYPE_NAME and
     * TE_LEAVE_TYPE_NAME. The approval field "is_approved" is shared with TE_LEAVE_APPROVED.
     */
    public static final String STU_GET_APPLY_LEAVE_ID="leave_id";
    public static final String STU_GET_APPLY_LEAVE_LEAVE_COMMENTS="leave_comments";
    public static final String STU_GET_APPLY_LEAVE_LEAVE_TYPE="leave_type";
    public static final String STU_GET_APPLY_LEAVE_START_DATE="leave_from_date";
    public static final String STU_GET_APPLY_LEAVE_END_DATE="leave_to_date";
    public static final String STU_GET_APPLY_LEAVE_CREATE_DATE="created_date";
    public static final String STU_GET_APPLY_LEAVE_STATUS="is_approved";
    public static final String STU_GET_APPLY_LEAVE_STUDENT_ID="student_id";
    public static final String STU_GET_APPLY_LEAV_CLASS_ID="class_id";
    /**
     * Eight constants hold "gcm_id": the classwork, homework, teacher-leave, result and circular
     * ones, GCM_ID here, GCM_ID_SHARED_PREF and REG_ID. All eight name the same key.
     */
    public static final String  GCM_ID="gcm_id";

    /**
     * The teacher leave group keys its creation time as "leave_date" (TE_LEAVE_CREATED_DATE),
     * while the student applied-leave group uses "created_date". The id, type, comment and from/to
     * date keys are the same text in both groups.
     */
    public static final String TE_LEAVE_ID="leave_id";
    public static final String TE_LEAVE_TYPE_ID="leave_type_id";
    public static final String TE_LEAVE_TYPE_NAME="leave_type";
    public static final String TE_LEAVE_SUBJECT_="leave_subject";
    public static final String TE_LEAVE_COMMENTS="leave_comments";
    public static final String TE_LEAVE_FROM_DATE="leave_from_date";
    public static final String TE_LEAVE_TO_DATE="leave_to_date";
    public static final String TE_LEAVE_CREATED_DATE="leave_date";
    public static final String TE_LEAVE_APPROVED="is_approved";
    public static final String TE_LEAVE_CLASS_ID="class_id";
    public static final String TE_LEAVE_GCM_ID="gcm_id";
    public static final String TE_LEAVE_STUDENT_ID="student_id";
    public static final String TE_LEAVE_STUDENT_NAME="student_name";
    public static final String TE_LEAVE_STUDENT_EMAIL="student_email";
    public static final String TE_LEAVE_STUDENT_PWD="student_pwd";
    public static final String TE_LEAVE_STUDENT_PHONE="student_phone";
    /**
     * The student fields of this group use the same texts as the LOGIN_STUDENT constants, for
     * example "student_class_id", "student_pwd" and "student_roll_number".
     */
    public static final String TE_LEAVE_STUDENT_CLASS_ID="student_class_id";
    public static final String TE_LEAVE_STUDENT_SECTION_ID="student_section_id";
    public static final String TE_LEAVE_STUDENT_ROLL_NO="student_roll_number";
    public static final String TE_LEAVE_STUDENT_FATHER_NAME="student_father_name";
    public static final String TE_LEAVE_STUDENT_MOTHER_NMAE="student_mother_name";
    public static final String TE_LEAVE_STUDENT_BRITH_DATE="student_birthdate";
    public static final String TE_LEAVE_STUDENT_GENDER="student_gender";
    public static final String TE_LEAVE_STUDENT_ADDRESS="student_address";


    public static final String GCM_ID_SHARED_PREF="gcm_id";
    /**
     * These hold "user_emailid" and "user_pwd". No login constant holds these texts, so they never
     * reach the same key as "student_email", "teacher_email", "student_pwd" or "teacher_pwd".
     */
    public static final String EMAIL_SHARED_PREF="user_emailid";
    public static final String USER_PWD_SHARED_PREF="user_pwd";
    public static final String USER_NAME="user_name";

    /**
     * STU_GET_REAMRKS_ID and TE_GET_REMARKS_ID both hold "remarks_id". TE_GET_REMARKS_NEEDS_DATE
     * and TE_GET_REMARKS_MERITS_DATE below both hold "created_date", so the need date and the
     * merit date name the same key.
     */
    public static final String TE_GET_REMARKS_STUDENT_NAME="student_name";
    public static final String STU_GET_REAMRKS_ID="remarks_id";
    public static final String STU_REAMARKS_TEACHER_ID="teacher_id";
    public static final String TE_GET_REMARKS_STU_ID="student_id";
    public static final String STU_GET_REMARKS_CLASS_ID="class_id";
    /**
     * "improvement_id" and "merits_id" are also held by STU_REAMARKS_NEED_ID and
     * STU_REAMARKS_MERITS_ID, and again by TE_GET_REAMRKS_NEEDS_ID and TE_GET_REAMRKS_MERITS_ID.
     */
    public static final String TE_GET_REMARKS_NEEDS_ID="improvement_id";
    public static final String TE_GET_REMARKS_NEEDS_DATE="created_date";
    public static final String TE_GET_REMARKS_MERITS_ID="merits_id";
    public static final String TE_GET_REMARKS_MERITS_DATE="created_date";
    public static final String TE_GET_REMARKS_ID="remarks_id";
    public static final String TE_GET_REMARKS_CLASS_ID="class_id";
    public static final String TE_GET_REMARKS_SECTION_ID="section_id";
    public static final String TE_GET_REMARKS_ROLL_NO="student_roll_number";


    public static final String STU_REAMARKS_MERITS_ID="merits_id";
    public static final String STU_REAMARKS_NEED_ID="improvement_id";
    public static final String STU_REAMRKS_COMMENTS="remark_comments";
    /**
     * STU_REMARKS_TITLE holds "0", as do TE_GET_REAMRKS_TITLE, GET_HOLIDAY_TOTAL_DAYS and
     * GET_STUDENT_FEES_HISTORY_SATUS. These four share one text and therefore one key, unlike the
     * word keys beside them.
     */
    public static final String STU_REMARKS_TITLE="0";
    public static final String STU_REMARKS_MERITS_TITLE="merits_title";
    public static final String STU_REMARKS_CREATE_DATE="created_date";
    public static final String STU_REAMARKS_TYPE="reamrks_type";

    public static final String STU_REAMARKS_TEACHER_NAME="teacher_name";
    public static final String STU_REAMARKS_CLASSNAME="class_name";
    public static final String STU_REAMARKS_SECTIONNAME="section_name";

    /**
     * "response_1" and "response_2" are two separate keys. Below, STU_GET_ATTENDENCE and
     * STU_GET_ATTENDENCE_OBJECT both hold "attendance", so those two names reach the same key.
     */
    public static final String STU_GET_ATTENDENCE_RESPONCE_ONE="response_1";
    public static final String STU_GET_ATTENDENCE_RESPONCE_TWO="response_2";
    public static final String STU_GET_ATTENDENCE_TOTALDAYS="totaldays";
    public static final String STU_GET_ATTENDENCE_PRESENT_DAYS="present_days";
    public static final String STU_GET_ATTENDENCE_ABSENT_DAYS="absent_days";
    /**
     * The key is "average_persentge" as written. The result views use "percentage", so the two are
     * different keys.
     */
    public static final String STU_GET_ATTENDENCE_AVERAGE_PERSENTGE="average_persentge";
    public static final String STU_GET_ATTENDENCE="attendance";
    public static final String STU_GET_ATTENDENCE_OBJECT="attendance";

    public static final String STU_GET_ATTENDENCE_ID="attendance_id";
    public static final String STU_GET_ATTENDENCE_STUDENT_ID="student_id";
    public static final String STU_GET_ATTENDENCE_CLASS_ID="class_id";
    public static final String STU_GET_ATTENDENCE_SECTION_ID="section_id";
    public static final String STU_GET_ATTENDENCE_SUBJECT_ID="subject_id";
    public static final String STU_GET_ATTENDENCE_DATE_OF_ATTENDENCE="date_of_attendance";
    /**
     * STU_GET_ATTENDENCE_FLAGE repeats "is_present" and STU_GET_ATTENDENCE_APSENTDATE repeats
     * "date_of_attendance", so each of these pairs reads one field under two names.
     */
    public static final String STU_GET_ATTENDENCE_IS_PRESENT="is_present";
    public static final String STU_GET_ATTENDENCE_FLAGE="is_present";
    public static final String STU_GET_ATTENDENCE_APSENTDATE="date_of_attendance";

    /**
     * "exams_date" is also held by STU_RESULT_VIEW_EXAME_DATE and GET_TEST_EXAM_DATE. "exams_note"
     * below is also held by STU_RESULT_VIEW_EXAMS_NOTE and GET_TEST_EXAM_NOTE.
     */
    public static final String STU_RESULT_EXAME_DATE="exams_date";
    public static final String STU_RESULT_EXAMS_NOTE="exams_note";
    public static final String STU_RESULT_ID="student_result_id";
    public static final String STU_RESULT_STUDENT_ID="student_id";
    public static final String STU_RESULT_EXAME_ID="exam_id";
    public static final String STU_RESULT_EXAME_NAME="exam_name";
    public static final String STU_RESULT_TEACHER_ID="teacher_id";
    public static final String STU_RESULT_SUBJECT_ID="subject_id";
    public static final String STU_RESULT_SUBJECT_NAME="subject_name";
    public static final String STU_RESULT_CLASS_ID="class_id";
    public static final String STU_RESULT_TOTAL_MARK="total_mark";
    public static final String STU_RESULT_OBTAINED_MARKS="obtained_mark";
    public static final String STU_RESULT_CREATED_DATE="created_date";
    public static final String STU_RESULT_ISACTIVE="isActive";
    public static final String STU_RESULT_GCM_ID="gcm_id";

    /**
     * Each view key from here down to STU_RESULT_VIEW_CREATED_DATE holds the same text as the
     * matching STU_RESULT constant above, so either set reaches those fields.
     */
    public static final String STU_RESULT_VIEW_ID="student_result_id";
    public static final String STU_RESULT_VIEW_STUDENT_ID="student_id";
    public static final String STU_RESULT_VIEW_EXAME_ID="exam_id";
    public static final String STU_RESULT_VIEW_EXAME_NAME="exam_name";
    public static final String STU_RESULT_VIEW_TEACHER_ID="teacher_id";
    public static final String STU_RESULT_VIEW_CLASS_ID="class_id";
    public static final String STU_RESULT_VIEW_CREATED_DATE="created_date";
    /**
     * At this level the keys are plural, "total_marks" and "obtain_marks". The per-subject keys,
     * STU_RESULT_VIEW_SUBJECT_TOTAL_MARK and STU_RESULT_VIEW_SUBJECT_OBATINED_MARK, are singular,
     * "total_mark" and "obtained_mark". The two sets do not match each other, so a constant from
     * one set cannot stand in for one from the other.
     */
    public static final String STU_RESULT_VIEW_TOATAL_MARKS="total_marks";
    public static final String STU_RESULT_VIEW_OBTAINED_MARKS="obtain_marks";
    public static final String STU_RESULT_VIEW_AVERAGE_PERTAGE="percentage";
    /**
     * STU_RESULT_VIEW_HIGHEST_PERTAGE holds "highest_mark" and is not built like the "percentage"
     * held by STU_RESULT_VIEW_AVERAGE_PERTAGE.
     */
    public static final String STU_RESULT_VIEW_HIGHEST_PERTAGE="highest_mark";
    public static final String STU_RESULT_VIEW_EXAME_DATE="exams_date";
    public static final String STU_RESULT_VIEW_SUBJECT_NAME="subject_name";
    public static final String STU_RESULT_VIEW_EXAMS_NOTE="exams_note";
    /**
     * This holds "subject_marks". The per-subject constants below it share their texts with
     * STU_RESULT_SUBJECT_ID, STU_RESULT_OBTAINED_MARKS and STU_RESULT_TOTAL_MARK above.
     */
    public static final String STU_RESULT_VIEW_SUBJECT_ARRY="subject_marks";
    public static final String STU_RESULT_VIEW_SUBJECT_OBATINED_MARK="obtained_mark";
    public static final String STU_RESULT_VIEW_SUBJECT_TOTAL_MARK="total_mark";
    public static final String STU_RESULT_VIEW_SUBJECT_ID="subject_id";
    public static final String STU_RESULT_VIEW_STATUS="status";

    public static final String STU_CIRCULAR_ID="circular_id";
    public static final String STU_CIRCULAR_TEACHER_ID="teacher_id";
    public static final String STU_CIRCULAR_TEACHER_NAME="teacher_name";
    public static final String STU_CIRCULAR_CLASS_ID="class_id";
    public static final String STU_CIRCULAR_CLASS_NAME="class_name";
    public static final String STU_CIRCULAR_TITLE="circular_title";
    /**
     * STU_CIRCULAR_SUBJECT holds "circular_comments", not a subject key. STU_CIRCULAR_IS_ACTIVE
     * below holds "is_activate", which differs from both "is_active" and the "isActive" of
     * STU_CIRCULAR_ISACTIVE.
     */
    public static final String STU_CIRCULAR_SUBJECT="circular_comments";
    public static final String STU_CIRCULAR_ATTCH_FILE="circular_attached_file";
    public static final String STU_CIRCULAR_FILE_TYPE="file_type";
    public static final String STU_CIRCULAR_DATE="circular_date";
    public static final String STU_CIRCULAR_CREATE_DATE="created_date";
    public static final String STU_CIRCULAR_IS_ACTIVE="is_activate";
    public static final String STU_CIRCULAR_TEACHER_EMAIL="teacher_email";
    public static final String STU_CIRCULAR_TEACHER_PWD="teacher_pwd";
    public static final String STU_CIRCULAR_TEACHER_GENDER="teacher_gender";
    public static final String STU_CIRCULAR_TEACHER_DOB="teacher_birthdate";
    public static final String STU_CIRCULAR_TEACHER_PHONE="teacher_phone";
    public static final String STU_CIRCULAR_TEACHER_ADDRESS="teacher_address";
    public static final String STU_CIRCULAR_GACM_ID="gcm_id";
    public static final String STU_CIRCULAR_ISACTIVE="isActive";

    public static final String GET_DIRECTROTY_DEATILS_TE_NAME="teacher_name";
    public static final String GET_DIRECTROTY_DEATILS_TE_ID="teacher_id";
    public static final String GET_DIRECTROTY_DEATILS_TE_PHONE_NO="teacher_phone";
    public static final String GET_DIRECTROTY_DEATILS_TE_EMAIL_ID="teacher_email";
    public static final String GET_DIRECTROTY_DEATILS_TE_DOB="teacher_birthdate";
    public static final String GET_DIRECTROTY_DEATILS_TE_GENDER="teacher_gender";
    public static final String GET_DIRECTROTY_DEATILS_TE_ADDRESS="teacher_address";
    /**
     * This holds "teacher_professional", while the post constant just below holds "designation".
     */
    public static final String GET_DIRECTROTY_DEATILS_TE_PROFESSION="teacher_professional";
    public static final String GET_DIRECTROTY_DEATILS_TE_POST="designation";
    public static final String GET_DIRECTROTY_DEATILS_TE_PWD="teacher_pwd";
    public static final String GET_DIRECTROTY_DEATILS_TE_PROFILE_PIC="profile_pic";
    public static final String GET_DIRECTROTY_DEATILS_TE_DATE="created_date";

    /**
     * The school directory group uses only texts that the directory details group above already
     * holds: "teacher_id", "teacher_name", "teacher_gender", "designation" and "profile_pic".
     */
    public static final String GET_SCHOOLDIR_TEACHER_ID="teacher_id";
    public static final String GET_SCHOOLDIR_TEACHER_NAME="teacher_name";
    public static final String GET_SCHOOLDIR_TEACHER_GENDER="teacher_gender";
    public static final String GET_SCHOOLDIR_TEACHER_POST="designation";
    public static final String GET_SCHOOLDIR_TEACHER_PROFILE_PIC="profile_pic";

    /**
     * The holiday group has a single-date key, "holidays_date", and a range pair, "start_date" and
     * "end_date". These are three distinct keys.
     */
    public static final String GET_HOLIDAY_DATE="holidays_date";
    public static final String GET_HOLIDAY_NAME="holidays_name";
    public static final String GET_HOLIDAY_ID="holidays_id";
    public static final String GET_HOLIDAY_START_DAY="start_date";
    public static final String GET_HOLIDAY_END_DAY="end_date";
    public static final String GET_HOLIDAY_TOTAL_DAYS="0";

    public static final String STU_CLENDER_EVENT_ID="calender_event_id";
    public static final String STU_CLENDER_EVENT_TITLE="calender_event_title";
    public static final String STU_CLENDER_EVENT_DESC="calender_event_desc";
    public static final String STU_CLENDER_EVENT_START_DATE="event_start_date";
    public static final String STU_CLENDER_EVENT_END_DATE="event_end_date";
    /**
     * This holds the bare "time", a text that no other constant here holds.
     */
    public static final String STU_CLENDER_EVENT_TIME="time";
    public static final String STU_CLENDER_EVET_LOCATION="event_location";
    public static final String STU_CLENDER_EVENT_CREATE_DATE="created_date";

    /**
     * This is "exams_name", with a plural "exams". Result constants such as STU_RESULT_EXAME_NAME use
     * "exam_name".
     */
    public static final String GET_ALL_RESULT_EXAM_NAME="exams_name";
    /**
     * These three hold "percentage", "obtain_marks" and "total_marks", the same texts as
     * STU_RESULT_VIEW_AVERAGE_PERTAGE, STU_RESULT_VIEW_OBTAINED_MARKS and
     * STU_RESULT_VIEW_TOATAL_MARKS.
     */
    public static final String GET_ALL_RESULT_PERCENTAGE="percentage";
    public static final String GET_ALL_RESULT_OBTAIN_MARKS="obtain_marks";
    public static final String GET_ALL_RESULT_TOTAL_MARKS="total_marks";

    public static final String GET_TIMETABLE_ID="timetable_id";
    public static final String GET_TIMETABLE_TEACHER_ID="teacher_id";
    public static final String GET_TIMETABLE_TEACHER_NAME="teacher_name";
    public static final String GET_TIMETABLE_SUBJECT_ID="subject_id";
    public static final String GET_TIMETABLE_SUBJECT_NAME="subject_name";
    public static final String GET_TIMETABLE_CLASS_ID="class_id";
    public static final String GET_TIMETABLE_CALSS_NAME="class_name";
    public static final String GET_TIMETABLE_SECTION_ID="section_id";
    public static final String GET_TIMETABLE_SECTION_NAME="section_name";
    public static final String GET_TIMETABLE_DESC="description";
    public static final String GET_TIMETABLE_DATE="date";
    /**
     * The period bounds are "satarttime" and "endtime". The day key "dayname" and the date key
     * "date" above are separate keys from these.
     */
    public static final String GET_TIMETABLE_SATART_PERIOD_TIME="satarttime";
    public static final String GET_TIMETABLE_STOP_PERIOD_TIME="endtime";
    public static final String GET_TIMETABLE_COLOR="color";
    public static final String GET_TIMETABLE_DAY_ANME="dayname";

    /**
     * Most teacher fee keys carry a "fees_" prefix. "school_id", "class_id" and "section_id" do
     * not, so those three are shared with other groups, while "fees_teacher_id" differs from the
     * common "teacher_id".
     */
    public static final String GET_TEACEHR_FEES_HISTORY_ID="fees_id";
    public static final String GET_TEACEHR_FEES_HISTORY_TEACEHR_NAME="fees_teacher_name";
    public static final String GET_TEACEHR_FEES_HISTORY_TEACHER_ID="fees_teacher_id";
    public static final String GET_TEACEHR_FEES_HISTORY_SCHOOL_ID="school_id";
    public static final String GET_TEACEHR_FEES_HISTORY_CLASS_ID="class_id";
    public static final String GET_TEACEHR_FEES_HISTORY_SECTION_ID="section_id";
    public static final String GET_TEACEHR_FEES_HISTORY_CALSS_NAME="fees_class_name";
    public static final String GET_TEACEHR_FEES_HISTORY_SECTION_NAME="fees_section_name";
    public static final String GET_TEACEHR_FEES_HISTORY_STUDENT_COUNT="fees_count";
    public static final String GET_TEACEHR_FEES_HISTORY_STUDENT_ROLLNO="fees_student_roll_list";
    public static final String GET_TEACEHR_FEES_HISTORY_AMOUNT="fees_amount";
    public static final String GET_TEACEHR_FEES_HISTORY_REASON="fees_reason";
    public static final String GET_TEACEHR_FEES_HISTORY_COMMENT="fees_comment";
    public static final String GET_TEACEHR_FEES_HISTORY_TITLE="fees_title";
    public static final String GET_TEACEHR_FEES_HISTORY_TYPE="fees_type";
    public static final String GET_TEACEHR_FEES_HISTORY_START_DATE="fees_start_date";
    /**
     * The due-date key is "fees_deu_date" in both fee groups, and the status key here is
     * "fees_satus". Any lookup must use these exact texts.
     */
    public static final String GET_TEACEHR_FEES_HISTORY_DUE_DATE="fees_deu_date";
    public static final String GET_TEACEHR_FEES_HISTORY_IS_ACTIVE="fees_is_active";
    public static final String GET_TEACEHR_FEES_HISTORY_SATUS="fees_satus";
    public static final String GET_TEACEHR_FEES_HISTORY_FLAG="fees_flag";
    public static final String GET_TEACEHR_FEES_HISTORY_SCHOOL_NAME="fees_school_name";

    /**
     * The student fee group shares "fees_id", "fees_amount", "fees_reason", "fees_title",
     * "fees_start_date", "fees_deu_date" and "fees_school_name" with the teacher fee group. Its
     * class, section and name keys are "fees_st_class_name", "fees_st_section_name" and
     * "fees_st_name", and its student id is the plain "student_id".
     */
    public static final String GET_STUDENT_FEES_HISTORY_ID="fees_id";
    public static final String GET_STUDENT_FEES_HISTORY_STUDENT_ID="student_id";
    public static final String GET_STUDENT_FEES_HISTORY_CLASS_ID="class_id";
    public static final String GET_STUDENT_FEES_HISTORY_SECTION_ID="section_id";
    public static final String GET_STUDENT_FEES_HISTORY_AMOUNT="fees_amount";
    public static final String GET_STUDENT_FEES_HISTORY_REASON="fees_reason";
    public static final String GET_STUDENT_FEES_HISTORY_TITLE="fees_title";
    public static final String GET_STUDENT_FEES_HISTORY_START_DATE="fees_start_date";
    public static final String GET_STUDENT_FEES_HISTORY_DUE_DATE="fees_deu_date";
    public static final String GET_STUDENT_FEES_HISTORY_IS_PAID="is_paid";
    public static final String GET_STUDENT_FEES_HISTORY_SATUS="0";

    public static final String GET_STUDENT_FEES_HISTORY_SCHOOL_NAME="fees_school_name";
    public static final String GET_STUDENT_FEES_HISTORY_SECTION_NAME="fees_st_section_name";
    public static final String GET_STUDENT_FEES_HISTORY_CALSS_NAME="fees_st_class_name";
    public static final String GET_STUDENT_FEES_HISTORY_TEACEHR_NAME="fees_st_name";
    public static final String GET_STUDENT_FEES_HISTORY_PAY_DATE="fees_received_date";
    public static final String GET_STUDENT_FEES_HISTORY_SCHOOL_ID="school_id";

    public static final String GET_APP_VERSION_CODE="app_version";
    /**
     * The key is "upated_date" as written. It is paired with "app_version" just above, whose
     * constant is named VERSION_CODE but whose value holds the text "app_version".
     */
    public static final String GET_APP_UPDATE_DATE="upated_date";
    public static final String GET_APP_UPDATE_ISFORCEFULLY="is_forcefully_updated";
    public static final String GET_APP_CONFIG_ID="config_id";

    /**
     * The result-student group repeats the student texts of the LOGIN_STUDENT constants, for
     * example "student_class_id" and "student_section_id". It also holds the shared "school_id"
     * and "teacher_id".
     */
    public static final String GET_RESULT_ST_ID="student_id";
    public static final String GET_RESULT_ST_ISACTIVE="isActive";
    public static final String GET_RESULT_ST_NAME="student_name";
    public static final String GET_RESULT_ST_SCHOOL_ID="school_id";
    public static final String GET_RESULT_ST_CLASS_ID="student_class_id";
    public static final String GET_RESULT_ST_TECHER_ID="teacher_id";
    public static final String GET_RESULT_ST_SECTION_ID="student_section_id";
    public static final String GET_RESULT_ST_ROLL_NO="student_roll_number";
    public static final String GET_RESULT_ST_FATHER_NAME="student_father_name";
    public static final String GET_RESULT_ST_MOTHER_="student_mother_name";
    public static final String GET_RESULT_ST_DOB="student_birthdate";
    public static final String GET_RESULT_ST_GENDER="student_gender";
    public static final String GET_RESULT_ST_PIC="student_profile_pic";
    public static final String GET_RESULT_ST_EMAIL="student_email";
    public static final String GET_RESULT_ST_PHONE="student_phone";
    public static final String GET_RESULT_ST_ADDRESS="student_address";
    public static final String GET_RESULT_ST_CREATE_DATE="created_date";

    /**
     * These four use the same texts as the matching LOGIN_STUDENT constants, so they reach the
     * same keys.
     */
    public static final String GET_FEES_ST_IMG="student_profile_pic";
    public static final String GET_FEES_ST_ID="student_id";
    public static final String GET_FEES_ST_NAME="student_name";
    public static final String GET_FEES_ST_GENDER="student_gender";

    /**
     * GET_TEST_EXAM_ID and GET_TEST_DETAILS_EXAM_ID both hold "online_exams_id". In this list
     * GET_TEST_EXAM_IS_ACTIVE holds "is_given", which no active-named constant in other groups
     * holds.
     */
    public static final String GET_TEST_EXAM_ID="online_exams_id";
    public static final String GET_TEST_EXAM_NAME="online_exams_title";
    public static final String GET_TEST_EXAM_NOTE="exams_note";
    public static final String GET_TEST_EXAM_TEACHER_ID="teacher_id";
    public static final String GET_TEST_EXAM_TEACHER_NAME="teacher_name";
    public static final String GET_TEST_EXAM_SCHOOL_ID="school_id";
    public static final String GET_TEST_EXAM_SUBJECT_ID="subject_id";
    public static final String GET_TEST_EXAM_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_EXAM_IS_ACTIVE="is_given";
    public static final String GET_TEST_EXAM_DATE="exams_date";

    public static final String GET_TEST_DETAILS_EXAM_ID="online_exams_id";
    public static final String GET_TEST_DETAILS_EXAM_NAME="online_exams_title";
    public static final String GET_TEST_DETAILS_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_DETAILS_SUBJECT_ID="subject_id";
    /**
     * Three constants name question totals, each with its own key: "question_count" here,
     * "total_que" in GET_START_TEST_TOTAL_QUESTION and "total_exams_question" in
     * GET_TEST_HISTROY_TOTAL_QUESTION.
     */
    public static final String GET_TEST_DETAILS_TOTAL_QUESTION="question_count";

    public static final String GET_START_TEST_QUESTION="question";
    /**
     * The four option constants all hold "option" and the four option-number constants all hold
     * "option_id", so all eight names reach only two keys. The key text alone does not tell the
     * first option from the fourth.
     */
    public static final String GET_START_TEST_OPT_ONE="option";
    public static final String GET_START_TEST_OPT_ONE_NUM="option_id";
    public static final String GET_START_TEST_OPT_TWO="option";
    public static final String GET_START_TEST_OPT_TWO_NUM="option_id";
    public static final String GET_START_TEST_OPT_THREE="option";
    public static final String GET_START_TEST_OPT_THREE_NUM="option_id";
    public static final String GET_START_TEST_OPT_FOUR="option";
    public static final String GET_START_TEST_OPT_FOUR_NUM="option_id";
    public static final String GET_START_TEST_QUESTION_ID="question_id";
    public static final String GET_START_TEST_TOTAL_QUESTION="total_que";

    /**
     * "given_ans" here, "right_ans" below and GET_OPT_RESULT's "selected_option" are three
     * distinct keys.
     */
    public static final String GET_START_TEST_USER_ANSWER="given_ans";

    public static final String GET_START_TEST_ANS="right_ans";
    /**
     * These four hold the digit strings "1" to "4". They are Strings, so an equals check matches
     * only that exact text; an int, "01" or " 1" does not match.
     */
    public static final String GET_START_TEST_ONE="1";
    public static final String GET_START_TEST_TWO="2";
    public static final String GET_START_TEST_THREE="3";
    public static final String GET_START_TEST_FOUR="4";

    public static final String GET_OPT_RESULT="selected_option";
    public static final String GET_OPT_DESC="optiondesc";

    /**
     * The test history uses "exams_id" and "create_date" (GET_TEST_HISTROY_CREATE_DATE). The test
     * list uses "online_exams_id", and most other groups use "created_date". Reusing a key from
     * another group here would look up a different field.
     */
    public static final String GET_TEST_HISTROY_EXAM_ID="exams_id";
    /**
     * The history name key "online_exams_title" is the same text as GET_TEST_EXAM_NAME and
     * GET_TEST_DETAILS_EXAM_NAME.
     */
    public static final String GET_TEST_HISTROY_EXAM_NAME="online_exams_title";
    public static final String GET_TEST_HISTROY_TEACHER_NAME="teacher_name";
    public static final String GET_TEST_HISTROY_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_HISTROY_ATTEMPTED_QUEST="attempted_question";
    public static final String GET_TEST_HISTROY_TOTAL_CORRECT_ANS="total_correct_ans";
    public static final String GET_TEST_HISTROY_TOTAL_WRONG_ANS="total_wrong_ans";
    public static final String GET_TEST_HISTROY_CREATE_DATE="create_date";
    public static final String GET_TEST_HISTROY_TOTAL_TIME_SPENT="total_time_spent";
    /**
     * This holds "result_percentage", a separate key from the "percentage" held by the result view
     * constants.
     */
    public static final String GET_TEST_HISTROY_RESULT_PERCENTAGE="result_percentage";
    public static final String GET_TEST_HISTROY_RESULT_ID="online_result_id";
    public static final String GET_TEST_HISTROY_TOTAL_QUESTION="total_exams_question";

    public static final String GET_TE_POLL_TITLE="poll_title";
    public static final String GET_TE_POLL_DESC="poll_desc";
    public static final String GET_TE_POLL_ID="poll_id";
    public static final String GET_TE_POLL_TEACEHR_NAME="teacher_name";
    public static final String GET_TE_POLL_TEACHER_ID="teacher_id";
    /**
     * The value is "schooll_id", unlike the "school_id" used elsewhere, as in LOGIN_SCHOOL_ID.
     * These two are not interchangeable.
     */
    public static final String GET_TE_POLL_SCHOOL_ID="schooll_id";
    /**
     * The three option constants share "poll_option", the three result constants below share
     * "Total" with a capital T, and the three id constants share "poll_option_id". These nine
     * names reach three keys.
     */
    public static final String GET_TE_POLL_OPTION_ONE="poll_option";
    public static final String GET_TE_POLL_OPTION_TWO="poll_option";
    public static final String GET_TE_POLL_OPTION_THREE="poll_option";

    public static final String GET_TE_POLL_OPTION_ONE_RESULT="Total";
    public static final String GET_TE_POLL_OPTION_TWO_RESULT="Total";
    public static final String GET_TE_POLL_OPTION_THREE_RESULT="Total";

    public static final String GET_TE_POLL_OPTION_ONE_ID="poll_option_id";
    public static final String GET_TE_POLL_OPTION_TWO_ID="poll_option_id";
    public static final String GET_TE_POLL_OPTION_THREE_ID="poll_option_id";

    public static final String GET_TE_POLL_EXPIRE_DATE="poll_expire_date";
    public static final String GET_TE_POLL_CREATE_DATE="created_date";


    /**
     * Every video key starts with "video_" except the creation key, which is the shared
     * "created_date".
     */
    public static final String GET_VIDEO_ID="video_id";
    public static final String GET_VIDEO_TITLE="video_title";
    public static final String GET_VIDEO_DESC="video_desc";
    public static final String GET_VIDEO_IMAGE="video_image";
    public static final String GET_VIDEO_URL="video_url";
    public static final String GET_VIDEO_CREATE_DATE="created_date";

    /**
     * "subject_id" and "subject_name" match the subject constants of the classwork, homework,
     * result, timetable and test groups.
     */
    public static final String EDINIV_SUBJECT_ID="subject_id";
    public static final String EDINIV_SUBJECT_NAME="subject_name";
    public static final String EDINIV_SUBJECT_TECHER_ID="teacher_id";
    public static final String EDINIV_SUBJECT_CLASS_ID="class_id";
    public static final String EDINIV_SUBJECT_ISACTIVE="isActive";
    public static final String EDINIV_SUBJECT_CREATE_DATE="created_date";

    /**
     * Here a "standard" is keyed by the section fields, "section_id" and "section_name". Its
     * teacher key, "section_teacher_id", differs from the "class_teacher_id" used for classes
     * (EDINIV_CLASS_TECHER_ID).
     */
    public static final String EDINIV_STANDERED_ID="section_id";
    public static final String EDINIV_STANDERED_NAME="section_name";
    public static final String EDINIV_STANDERED_ALIES="section_alies";
    public static final String EDINIV_STANDERED_TEACHER_ID="section_teacher_id";
    public static final String EDINIV_STANDERED_CLASS_ID="class_id";
    public static final String EDINIV_STANDERED_ISACTIVE="isActive";

    /**
     * EDINIV_STANDERED_CLASS_ID above and EDINIV_CLASS_ID here both hold "class_id".
     */
    public static final String EDINIV_CLASS_ID="class_id";
    public static final String EDINIV_CLASS_NAME="class_name";
    public static final String EDINIV_CLASS_NUMERIC="class_numeric";
    public static final String EDINIV_CLASS_TECHER_ID="class_teacher_id";
    public static final String EDINIV_CLASS_ISACTIVE="isActive";

   /**
    * Every key in this student group is the same text as a LOGIN_STUDENT constant, including
    * "student_class_id" and "student_profile_pic".
    */
   public static final String EDINIV_STU_STUDENT_NAME="student_name";
    public static final String EDINIV_STU_STUDENT_FATHER_NAME="student_father_name";
    public static final String EDINIV_STU_STUDENT_MOTHER_NAME="student_mother_name";
    public static final String EDINIV_STU_ROOL_NO="student_roll_number";
    public static final String EDINIV_STU_STUDENT_GENDER="student_gender";
    public static final String EDINIV_STU_STUDENT_EMAIL="student_email";
    public static final String EDINIV_STU_STUDENT_PHONE="student_phone";
    public static final String EDINIV_STU_CLASS_ID="student_class_id";
    public static final String EDINIV_STU_ID="student_id";
    public static final String EDINIV_STU_SECTION_ID="student_section_id";
    public static final String EDINIV_STU_STUDENT_PROFILE_PIC="student_profile_pic";

    /**
     * EDINIV_ALBUM_IS_ACTIVE holds "is_active", not the "isActive" of the subject, standard and
     * class groups above it.
     */
    public static final String EDINIV_ALBUM_ID="album_id";
    public static final String EDINIV_ALBUM_NAME="album_name";
    public static final String EDINIV_ALBUM_IS_ACTIVE="is_active";
    public static final String EDINIV_ALBUM_CREATE_DATE="created_date";

    public static final String EDINIV_ALBUM_IMAGE_ID="gallery_image_id";
    public static final String EDINIV_ALBUM_IMAGE_NAME="gallery_image_name";
    public static final String EDINIV_ALBUM_IS_DEFAULT_IMAGE="is_default_image";

    public static final String EDINIV_API_RESPONSE="response";

    public static final String TAG="gplaces";

    public static final String RESPONSE_PROFILE_URL="profile_url";
    public static final String REG_ID="gcm_id";
    public static final String LOGGEDIN_SHARED_PREF="loggedin";

    public final static String PREF_CHECK_MSG="msg";
    public final static String PREF_CHECK_STATUS="status";
    public final static String PREF_NAME_TEATTENDENCE="TeAttendence";
    /**
     * This holds "response", the same text as EDINIV_API_RESPONSE, so both names
     * address one key.
     */
    public final static String TE_ATTENDENCE_LIST="response";
    public final static String TE_ATTENDENCE_COUNT="count";
    /**
     * "attant_status", "tedate", "tesave", "teedit" and TE_ATTENDENCE_COUNT's "count" are texts
     * that no other constant here holds.
     */
    public final static String TE_ATTENDENCE_SATUS="attant_status";
    public final static String TE_ATTENDENCE_DATE="tedate";
    public final static String TE_ATTENDENCE_SAVE="tesave";
    public final static String TE_ATTENDENCE_EDITE="teedit";

    /**
     * Most texts here start with "te_result_". The teacher fields other than the id and the two
     * active flags, "is_active" and "isActive", do not, so they share keys with other groups.
     * TE_RESULT_AUBJECT_NAME holds "te_result__subject_name", with two underscores after "result".
     */
    public static final String TE_RESULT_ATTCH_FILE="te_result_attached_file";
    public static final String TE_RESULT_ID="te_result_id";
    public static final String TE_RESULT_TEACHER_ID="te_result_teacher_id";
    public static final String TE_RESULT_TEACHER_NAME="teacher_name";
    public static final String TE_RESULT_TEACHER_EMAIL="teacher_email";
    public static final String TE_RESULT_TEACHER_PWD="teacher_pwd";
    public static final String TE_RESULT_TEACHER_PHONE="teacher_phone";
    public static final String TE_RESULT_TEACHER_DOB="teacher_birthdate";
    public static final String TE_RESULT_TEACHER_GENDER="teacher_gender";
    public static final String TE_RESULT_TEACHER_ADDRESS="teacher_address";
    public static final String TE_RESULT_CLASS_ID="te_result_class_id";
    public static final String TE_RESULT_CLASS_NAME="te_result_class_name";
    public static final String TE_RESULT_SECTION_ID="te_result_section_id";
    public static final String TE_RESULT_DESC="te_result_desc";
    public static final String TE_RESULT_MOUNTH="te_result_mounth";
    public static final String TE_RESULT_FILE_TYPE="te_result_file_type";
    public static final String TE_RESULT_IS_ACTIVE="is_active";
    public static final String TE_RESULT_CREATEDDATE="te_result_created_date";
    public static final String TE_RESULT_ISACTIVE="isActive";
    public static final String TE_RESULT_DATE="te_result_date";
    public static final String TE_RESULT_DATE_MOUNTH="te_result_date_mounth";
    public static final String TE_RESULT_SUBJECT_ID="te_result_subject_id";
    public static final String TE_RESULT_AUBJECT_NAME="te_result__subject_name";

    /**
     * "student_main_id" is a separate key from "student_id". The mark keys are the singular
     * "total_mark" and "obtained_mark", matching STU_RESULT_TOTAL_MARK and
     * STU_RESULT_OBTAINED_MARKS.
     */
    public static final String TE_RESULT_DEATILS_STUDENT_RESULT_ID="student_result_id";
    public static final String TE_RESULT_DEATILS_STUDENT_ID="student_id";
    public static final String TE_RESULT_DEATILS_STUDENT_MAIN_ID="student_main_id";
    public static final String TE_RESULT_DEATILS_STUDENT_NAME="student_name";
    public static final String TE_RESULT_DEATILS_STUDENT_ROLL_NO="student_roll_number";
    public static final String TE_RESULT_DEATILS_EXAM_ID="exam_id";
    public static final String TE_RESULT_DEATILS_TECHER_ID="teacher_id";
    public static final String TE_RESULT_DEATILS_SCHOOL_ID="school_id";
    public static final String TE_RESULT_DEATILS_SUBJECT_ID="subject_id";
    public static final String TE_RESULT_DEATILS_SUBJECT_NAME="subject_name";
    public static final String TE_RESULT_DEATILS_CLASS_ID="class_id";
    public static final String TE_RESULT_DEATILS_CLASS_NAME="class_name";
    public static final String TE_RESULT_DEATILS_SECTION_NAME="section_name";
    public static final String TE_RESULT_DEATILS_TOTAL_MARK="total_mark";
    public static final String TE_RESULT_DEATILS_OBTAINED_MARK="obtained_mark";
    public static final String TE_RESULT_DEATILS_STATUS="status";
    public static final String TE_RESULT_DEATILS_CREATE_DATE="created_date";

    public static final String TE_GET_REAMRKS_MERITS_ID="merits_id";
    /**
     * TE_GET_REAMRKS_NEEDS_CONTENT and TE_GET_REAMRKS_NEED_TITLE both hold "improvement_title".
     * TE_GET_REAMRKS_MERITS_CONTENT holds "merits_title", the same text as
     * STU_REMARKS_MERITS_TITLE.
     */
    public static final String TE_GET_REAMRKS_NEEDS_CONTENT="improvement_title";
    public static final String TE_GET_REAMRKS_TITLE="0";
    public static final String TE_GET_REAMRKS_NEED_TITLE="improvement_title";
    public static final String TE_GET_REAMRKS_COMMENTS="remark_comments";
    public static final String TE_GET_REAMRKS_MERITS_CONTENT="merits_title";
    public static final String TE_GET_REAMRKS_DATE="created_date";
    /**
     * This holds "rollno", unlike the "student_roll_number" held by TE_GET_REMARKS_ROLL_NO and the
     * student groups.
     */
    public static final String STU_GET_REAMRKS_ROLL_NO="rollno";
    public static final String STU_GET_REAMARKS_STUDENT_ID="student_id";
    public static final String TE_GET_REAMRKS_NEEDS_ID="improvement_id";
    public static final String TE_GET_REAMRKS_TEACHER_ID="teacher_id";
    public static final String TE_GET_REAMRKS_SECTION_NAME="section_name";

    /**
     * The thirteen PREF_NOTI texts all differ from one another, so each flag reaches its own
     * entry. PREF_NOTI_ATTENDENCE's "attendence" also differs from STU_GET_ATTENDENCE's
     * "attendance".
     */
    public static final String PREF_NAME_NOTIFICATION="Edinivnotifi";
    public static final String PREF_NOTI_CIRCULAR="cir";
    public static final String PREF_NOTI_RESULT="stresult";
    public static final String PREF_NOTI_CHAT="chat";
    public static final String PREF_NOTI_ATTENDENCE="attendence";
    public static final String PREF_NOTI_BADGE_COUNT="bageCount";
    public static final String PREF_NOTI_ST_FEES="stfees";
    public static final String PREF_NOTI_TE_FEES="tefees";
    public static final String PREF_NOTI_STLEAVE="stleave";
    public static final String PREF_NOTI_TELEAVE="teleave";
    public static final String PREF_NOTI_RESOURCE="resource";
    public static final String PREF_NOTI_HOMEWORK="home";
    public static final String PREF_NOTI_CALANDER="calander";
    public static final String PREF_NOTI_REMARKS="reamrks";

    /**
     * This field has no modifiers, so it is a package-private instance field that is neither
     * static nor final. Code outside com.solromex.connection cannot read it, each ParameterName
     * instance gets its own two-element array, and both the field and its elements can be
     * reassigned. Index 0 holds "Merits" and index 1 holds "Improvements".
     */
    String[] REMARKTYPE_SPNDATA={"Merits","Improvements"};




}
