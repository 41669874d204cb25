/*
 * Int codes that name each kind of server call; AppController.addToRequestQueue stores one as the
 * request tag, and the same value can be passed to cancelPendingRequests. The class holds only
 * constants, two per source line. It is a different type from Volley's RequestQueue, which
 * AppController refers to by its full name.
 */
package com.solromex.connection;

public class RequestQueue {

    /**
     * getLogin is 0, which addToRequestQueue replaces with 111, so a login request is found under
     * tag 111.
     */
    public static final int getLogin=0;              public static final int addClasswork=8;
    public static final int getLogout=1;             public static final int getAllResult=9;
    public static final int getClasslist=2;          public static final int getPerticularResult=10;
    public static final int getSectionList=3;        public static final int getResultChart=11;
    public static final int getSubjectsList=4;       public static final int getTeacherNeedresmarksList=12;
    public static final int getHomework=5;           public static final int getTeacherMetricsresmarksList=13;
    public static final int addHomework=6;           public static final int getStdentNeedresmarksList=14;
    public static final int getClasswork=7;          public static final int getCircular=15;
    public static final int addCircular=16;          public static final int getStudentMetricsList=17;
    public static final int getStudentClenderDate=18;public static final int getStudentClenderDetails=19;
    public static final int getStudentAttendenceDate=20;public static final int getStudentAttendenceDetails=21;
    public static final int getTeacherLeavelistApproved=22;        public static final int getLeavetype=23;
    public static final int getStudentLeaveApplyList=24;           public static final int getAlbumlist=25;
    public static final int getAlbumimages=26;       public static final int getRollnoList=27;
    public static final int addstudentApplyLeave=28; public static final int getTeacherResponseLeaveReq=29;
    public static final int addTeacherAttendence=30; public static final int getTeachersaveAttendence=31;
    public static final int TeacherNeedimprovList=32;public static final int addTeacherNeedimprovList=33;
    public static final int addTeacherMetricsList=34;public static final int getSchooldirectoryList=35;
    public static final int getSchooldirectorylistDetails=36;public static final int getVideolist=37;
    public static final int getClassRollnoattendence=38;public static final int addTeacherwiseNeedimprovList=39;
    public static final int addTeacherwiseMetricsList=40;public static final int addTeacherwiseRemarksCalsswiseList=41;
    public static final int switchLogin=42;          public static final int removeListItem=43;
    /**
     * Values jump from 43 to 45 and later from 49 to 54; the codes are labels, not a contiguous
     * range.
     */
    public static final int getTeacherLeavelistPending=45;  public static final int getTeacherLeavelistReject=46;
    public static final int addTimetable=47;         public static final int getTimetable=48;
    /**
     * addTeacherFeeslist and addStudentTestExamList both equal 69, so a tag with this value cannot
     * say which of them was sent, and one switch cannot list both as cases.
     */
    public static final int getAppVesionUpdate=49;   public static final int addTeacherFeeslist=69;
    public static final int getAStudentDeatilsforAttendence=60;public static final int getTeacherPolllst=54;
    public static final int addTeacherPoll=55;              public static final int getPollResult=56;
    public static final int addStudentPollResult=57;       public static final int getResource=65;
    /**
     * 67 and 68 are each shared as well: getStudentTestQuestionList with
     * getTeacherfeesPendinghistoryStudentList, and addStudentTestDeatils with
     * getTeacherfeesReceviedhistoryStRollnoList.
     */
    public static final int addResource=64;public static final int getStudentTestQuestionList=67;
    public static final int addStudentTestDeatils=68;              public static final int addStudentTestExamList=69;
    /**
     * 70, 71 and 72 are each assigned twice too, pairing getTeacherFesslist, getStudentFesslist
     * and getTestExamViewSheet with addStudentTestExamDeatils, addStudentExamtrack and
     * addTeacherReceviedStudentFesslist.
     */
    public static final int getTeacherFesslist=70;          public static final int getStudentFesslist=71;
    public static final int getTestExamViewSheet=72;         public static final int getTeExamListResult=73;
    public static final int getTeExamDeatilsResult=74;       public static final int addTeExamListResult=75;
    public static final int addTeExamListDetailsResult=76;      public static final int getTeacherfeesPendinghistoryStudentList=67;
    public static final int addTeacherReceviedStudentFesslist=72;public static final int getTeExamListSubjectofResult=77;
    public static final int addStudentTestExamDeatils=70;public static final int addStudentExamtrack=71;
    public static final int getTeacherfeesReceviedhistoryStRollnoList=68;
    public static final int removeExamNameList=78;public static final int removeExamDeatilsList=79;
    /**
     * 80 and 81 are the highest codes, and no other name uses them.
     */
    public static final int editeTecherProfile=80;public static final int editeStudentProfile=81;




}
