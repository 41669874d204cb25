/*
 * Holds integer ids that name notification and refresh events, one static field for each event. No
 * two fields share a value, so each id picks out exactly one event. Most notification ids are
 * paired with a Reset id, although the Reset value is not always the next number.
 */
package com.solromex.common;

public class ObserverID {


    /**
     * These fields are static but not final, so they are not compile-time constants; each use
     * reads the field at run time.
     */
    public static int nNotificationCir = 1;
    public static int nNotificationHome = 2;
    public static int nNotificationLeave = 3;
    public static int nNotificationTeLeave = 4;
    public static int nNotificationCirReaset = 5;
    public static int nNotificationHomeReset = 6;
    public static int nNotificationLeaveReset = 7;
    public static int nNotificationRemark = 8;
    public static int nNotificationRemarkReset = 9;
    public static int nNotificationTeLeaveReset = 10;
    /**
     * After 10 the values skip 11. The three ids that follow are named for leave status.
     */
    public static int Leaverefeshadpter = 12;
    public static int LeaveApproved = 13;
    public static int LeaveReject = 14;
    public static int LeavePending = 15;
    public static int nNotificationResult = 16;
    public static int nNotificationResultReset = 17;

    public static int nNotificationAttendence = 18;
    public static int nNotificationAttendenceReset = 19;

    public static int TeacherLeaverefeshadpter = 20;

    public static int nNotificationResource = 21;
    public static int nNotificationResourceReaset = 22;
    public static int nNotificationChat = 23;
    public static int nNotificationChatReset = 24;

    /**
     * These two ids are named like refresh events and have no Reset partner.
     */
    public static int getTeFeesrefeshadpter = 25;
    public static int getTeFeesreeviedadpter = 26;

    public static int nNotificationStFees = 27;
    public static int nNotificationStFeesReset = 28;

    public static int nNotificationTeFeesRecive = 29;
    public static int nNotificationTeFeesReciveReset = 30;
    public static int nNotificationCalander = 31;
    public static int nNotificationCalanderReset = 32;

    /**
     * The two profile-update ids have no Reset partner.
     */
    public static int nNotificationTeUpdateProfile = 33;
    public static int nNotificationStUpdateProfile = 34;
}
