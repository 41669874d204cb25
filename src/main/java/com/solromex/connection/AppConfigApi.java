package com.solromex.connection;

public class AppConfigApi {

    /*** Constants for Json Parsing and Requeset Params Common***/
    public static String strUserId="user_id";
    public static String strStRollno="student_roll_number";
    public static String strStudentId="student_id";
    public static String strSectionId="section_id";
    public static String strTeacherId="teacher_id";
    public static String strClssId="class_id";
    public static String strSubjectId="subject_id";
    public static String strUserSchoolid="school_id";
    public static String strLoginuserEmail="user_emailid";
    public static String strLoginuserPwd="user_pwd";
    public static String strLoginGcm="gcm_id";
    public static String strDayTimetable="days";


    private static String strHost="http://school-portal.example/master/app_api/";

    //Api For Login Activty....

    public static String LOGIN_URL=strHost+"parents_login.php";
    public static String LOGOUT_URL=strHost+"user_logout.php";
    public static String strUpdateTecherProfile="http://school-portal.example/master/api/v2/profiles/editProfile";
    public static String strUpdateStudentProfile="http://school-portal.example/master/api/v2/profiles/editProfileStudent";

    // Params Logout ....
    public static String getLogoutUserType="user_type";
    public static String getLogoutGcmId="gcm_id";

    public static String strProvider="com.solromex.provider";

    //Params For Update Parents Student Profile........

    public static String strEditeStudentName="student_name";
    public static String strEditeStFatherName="student_father_name";
    public static String strEditeStMotherName="student_mother_name";
    public static String strEditeStAddress="student_address";
    public static String strEditeStPhoneno="student_phone";
    public static String strEditeStudentId="student_id";
    public static String strEditeStPic="file_type";

    //Params For Update Teacher Profile........
    public static String strEditeTecherName="teacher_name";
    public static String strEditeecherAddress="teacher_address";
    public static String strEditeTecherPhoneno="teacher_phone";
    public static String strEditeTecherEmaill="teacher_email";
    public static String strEditeDesignation="designation";
    public static String strEditeTechaerId="teacher_id";
    public static String strEditeTecherPic="file_type";

    public static String str="";

    /***Api For Appversion For splash Activity***/
    public static String getAppVesionUpdate=strHost+"get_app_configuration.php";


    //Api For  Theacer Add circular Act......
    public static String strTeacherCircularAdd=strHost+"add_circular.php";

    //Params Teacher Add Circular.............
    public static String getStrParamGetcircularTitale="circular_title";
    public static String getStrParamGetcircularDesc="circular_message";
    public static String getStrParamGetcircularDate="circular_date";

    //Api Theacher Leave List Act....
    public static String strGetLeaveList=strHost+"get_teacher_leave_list.php";

    //Api Parent Leave Type Act..
    public static String strGetLeaveType=strHost+"get_leavelist_type.php";

    //Api For Parents Album List Act For Php Id.......
    public static String strGetAlbumList=strHost+"get_album_list.php";

    //Api For Parents Album Images List Act For Php Id.......
    public static String strGetAlbumImages=strHost+"get_album_images.php";

    //Params Album Images List Acivity
    public static String stralbumId="album_id";

    //Api For Parents Circular List Act Request Params Php Id
    public static String StrgetCircular=strHost+"get_circular_list.php";

    //Parents Student Calender List Act Api Php Id
    public static String strStudentCalenderList=strHost+"get_calender_list.php";

    /***Parents Homework List Activity...get Api**/
    public static String strGetSatnderdList=strHost+"get_standerd_list.php";
    public static String strGetClassList=strHost+"get_class_list.php";
    public static String strGetRollnoList=strHost+"get_class_roll_number.php";
    public static String strGetSubjectList=strHost+"get_subject_list.php";
    public static String strGethomeworkList=strHost+"get_student_homework.php";

    // Parents Class Work  List Act Teacher Id For Api
    public static String strGetclassworkList=strHost+"get_student_classworks.php";

    //List Trancipt
    public static String strGetresultList=strHost+"get_exams_list.php";
   public static String strGetresultViewList=strHost+"get_student_result.php";

    //Result list params......
    public static String getStrParamGetResultviewLisExamsId="exams_id";

    //Add request Leave Act...

    public static String straddLeaveRequest=strHost+"request_leave.php";

    //Leave Params....
    public static String getStrParamGetReqleavetype="leave_type";
    public static String getStrParamGetReqleaveSubject="leave_comments";
    public static String getStrParamGetReqleaveStartDate="leave_from_date";
    public static String getStrParamGetReqleaveEndDate="leave_to_date";

    // Apply Leave List
    public static String strgetApplyLeaveList=strHost+"get_apply_leave_list.php";
    public static String strgetResponseLeaveReq=strHost+"response_request_leave.php";

    //Params Leave Response
    public static String getStrParamResponseLeaveId="leave_id";
    public static String getStrParamResponseLeaveResponse="leave_response";

    /**ADD Class Work Act..**/
    public static String strgetAddClasswork=strHost+"add_class_works.php";
    public static String strGetParamaddClassworkClassDesc="classworks_desc";
    public static String strGetParamaddClassworkAttchFille="attached_file";
    public static String strGetParamaddClassworkFileType="file_type";

    /** GET Add Home Work Act **/
    public static String strgetAddHomework=strHost+"add_homeworks.php";
    public static String strGetParamaddHomeworkClassDesc="homeworks_desc";
    public static String strGetParamaddHomeworkAttchFille="attached_file";
    public static String strGetParamaddHomeworkFileType="file_type";

    /** GET Student Attendence **/
    public static String strgetStudentAttendence=strHost+"get_student_attendance.php";
    public static String strGetParmAtdenStuRollno="roll_number";
    public static String strGetParamattendenMoth="month";
    public static String strGetParamattendenYear="year";

    /** GET Student Class RollNums **/
    public static String strgeClassRollno=strHost+"get_studentcount_of_class.php";
    public static String strgetStudentListforAttendnce=strHost+"get_class_student.php";
    public static String strgetTeacherAddAttendence=strHost+"add_attendance.php";
    public static String strGetPartAttenAbsentnum="absent_number";
    public static String strGetParmAttendenceCount="count";
    public static String strGetParmAttendenceDate="date";

    /** Save Student Class RollNums **/
    public static String strSaveTeAttendence=strHost+"student_vise_attendance.php";
    public static String strResponse="response";
    public static String straddTeNeedimprovList=strHost+"add_remarks.php";

    /** Need Impvement Params List**/
    public static String strNeedsreamrkstype="remarks_type";
    public static String strNeedsid="improvement_id";
    public static String strMeritsid="merits_id";
    public static String strRemarksCommnets="remark_comments";

    /** get Te Need Impvement List Request**/
    public static String strgetTeNeedimprovList=strHost+"get_improvment_list.php";

    /** get Te Metrics Need Impvement List**/
    public static String strgetTeMeritsList=strHost+"get_merits_list.php";

    /** get Te Remarks Need Impvement List**/
    public static String strgetReamrksList=strHost+"get_remark.php";
    /** get Te Remarks Need Impvement List Prams**/
    public static String strReamrksType="remark_type";
    public static String strRemarksTeachername="teacher_name";


     public static String strgetTeReamrklist=strHost+"get_given_remark.php";
     public static String strgetTereamrkType="remark_type";

    /**Get Theacher Class wise Reamrks List**/
    public static String strgetClasswiseReameklist=strHost+"get_added_remark.php";

    /**Get School directory  List**/
    public static String strgetSchooldirectoryList=strHost+"get_directory_list.php";
    public static String strgetDirectorylistDetails=strHost+"get_directory_listing_details.php";

    /**Calender Event List Activity**/
    public static String strGetCalenderEventList=strHost+"mit_calender_data.php";
    public static String strgetClenderEventMounth="event_month";
    public static String strgetCalenderEventYear="event_year";
    public static String strgetCalenderEventDate="cal_date";

    /**Holiday List Activity**/
    public static String strGetHolidayList=strHost+"get_hollyday_list.php";

    /**All Result List AllResult Act**/
    public static String strGetallresultPesentge=strHost+"get_all_exams_result.php";

    /**Video and wedgit  List  Act**/
    public static String strGetVideolist=strHost+"get_video_url.php";

    /**Get Teacher Add Resource Activty**/
    public static String strTeAddResource=strHost+"add_resources.php";
    public static String strResTitle="resource_title";
    public static String strResFileType="file_type";
    public static String strResFile="attached_file";

    /**Get Teacher Resource in All Subject  **/
    public static String strResourceId="resource_id";
    public static String strTeGetResourceList=strHost+"get_resource_list.php";

    /**Get Te Remove List Item data**/
    public static String strRemovelistItem=strHost+"remove_datas.php";
    public static String strFeesHistoryRemove=strHost+"delete_fees.php";


    public static String strResourceRemove=strHost+"delete_resource.php";

    public static String strremoveCircularId="circular_id";
    public static String strremoveHomeworkId="homework_id";
    public static String strremoveClassworkId="classwork_id";
    public static String strremoveLeaveId="leave_id";
    public static String strremoveReamrksId="remarks_id";
    public static String strRemoveType="remove_type";

    /**Get Teacher Timetable**/
    public static String strgetTimetable=strHost+"get_timetable.php";

    /**Get Teacher Add Timetable**/
    public static String straddTimetable=strHost+"";
    public static String strSatrtTime="";
    public static String strEndTime="";
    public static String strTimeDesc="";

    /**Get Teacher Add Fees **/
    public static String strTeAddFees=strHost+"generate_fees.php";
    public static String strFeesTitle="fees_title";
    public static String strFeesReason="fees_reason";
    public static String strFeesAmount="fees_amount";
    public static String strFeesStartdate="fees_start_date";
    public static String strFeesDuedate="fees_deu_date";
    public static String strFeesStudentlist="student_list";

    /**Get Teacher Get Generated Fees  **/
    public static String strTeGetFeesHistoryList=strHost+"get_generated_fees_list.php";

    /**Get Teacher Pending Fees List Student **/
    public static String strTeGetPendingFeesHistoryList=strHost+"get_fees_pending_list.php";

    /**Get Teacher Get Recevied Fees List  Getlist**/
    public static String strFeesId="fees_id";
    public static String strTeGetReceviedFeesHistoryList=strHost+"get_fees_received_list.php";

    /**Get Teacher Add Recevied Fees  Add to Pending To recevied Student**/
    public static String strTeAddPendingStudentFeesHistoryList=strHost+"";
    public static String strTeAddReceviedStudentFeesHistoryList=strHost+"add_received_fees.php";

    /**Get Student Fees List All Fees List**/
    public static String strGetStFeesList=strHost+"get_student_fees_list.php";


    /**Get nearby Location**/
    public static String strGetNearbyLocationMap=strHost+"";

    /**Add Poll Teacher**/
    public static String strAddPoll=strHost+"add_poll.php";
    public static String strPollTitle="poll_title";
    public static String strPollOptionOne="poll_option_1";
    public static String strPollOptTwo="poll_option_2";
    public static String strPollOptThree="poll_option_3";

    /**Get Teacher Poll **/
    public static String strGetTePoll=strHost+"get_teacher_poll.php";

    /**Get Poll Resull List**/
    public static String strGetPollResult=strHost+"get_poll_percentage.php";
    public static String strPollId="poll_id";
    public static String strStAddPollResult=strHost+"add_poll_result.php";
    public static String strSelectedOptionForPoll="selected_poll_option";


    /**Get Test Material List**/
    public static String strGetTestExamList=strHost+"get_online_exams_list.php";

    /**Get Test History  List**/
    public static String strGetTestExamHistoryList=strHost+"get_online_exams_result.php";

    /**Get Test Exam Deatils List**/
    public static String strGetTestExamDeatilsList=strHost+"get_exams_details.php";
    public static String strgetTestQuestionAnswerList=strHost+"get_exams_question.php";
    public static String strExamid="exams_id";
    public static String strputTestResult=strHost+"store_online_result.php";

    /**Get Test Exam Deatils List Prams list**/
    public static String strTotalTestTimespent="total_time_spent";
    public static String strTotalTestQuestion="total_exams_question";
    public static String strTotalTestCorrectAns="total_correct_ans";
    public static String strTotalTestWrongAns="total_wrong_ans";
    public static String strTotalTestAttemotedQues="attempted_question";
    public static String strTotalTestPersentage="result_percentage";
    public static String strTestExamDate="exams_date";
    public static String strTestSataus="is_attempted_exams";

    /**Get Test Exam View Sheet List**/
    public static String strGetTestExamViewSheet=strHost+"get_online_exams_track.php";
    public static String strputTestExamTrack=strHost+"add_student_exams_track.php";
    public static String strTestExamAnsweId="ans_id";
    public static String strTestExamQuestId="question_id";

    /***Master Api For Teacher Exam Result**/
    public static String strResultClassList="http://school-portal.example/master/api/v2/result/classes";
    public static String strResultSectionList="http://school-portal.example/master/api/v2/result/sections";
    public static String strResultSubjectList="http://school-portal.example/master/api/v2/result/subjects";
    public static String strResultStudentList="http://school-portal.example/master/api/v2/result/students";

    public static String strResultegtExamList="http://school-portal.example/master/api/v2/masters/getExamList";
    public static String strResultaddExamList="http://school-portal.example/master/api/v2/result/addExamList";

    /***Deatils*****/
    public static String strExamName="exam_name";
    public static String strExamNote="exam_note";
    public static String strExamCreateDate="exam_create_date";

    public static String strExamTotalMarks="total_marks";
    public static String strExamID="exam_id";
    public static String strExamObtainMarks="obtained_mark";
    public static String strExamSatus="status";

    public static String strResultegtExamDeatilsList="http://school-portal.example/master/api/v2/result/getExamDetails";
    public static String strResulteAddExamDeatilsList="http://school-portal.example/master/api/v2/result/addExamDetails";

    /**Get Exam wise Subject List**/
    public static String strExamWiseSubjectList="http://school-portal.example/master/api/v2/result/getExamwiseSubject";

    /**Get Remove Exam NAME**/
    public static String strRemoveExamNameList="http://school-portal.example/master/api/v2/result/deleteExam";

    /**Get Remove Exam DETAILS Data**/
    public static String strRemoveExamDEatilsData="http://school-portal.example/master/api/v2/result/deleteSubjectWiseExam";













}
