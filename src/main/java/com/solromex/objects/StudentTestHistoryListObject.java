/*
 * Holds one row of a student's test history as plain values. The full constructor fills every
 * field at once, while the no-argument constructor leaves ints at 0 and Strings at null, and each
 * field then has a matching getter and setter. Nothing is checked, converted or derived, so each
 * value is stored exactly as passed in. Implementing Serializable lets whole instances be written
 * out and read back with their fields intact.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentTestHistoryListObject implements Serializable {
    /**
     * Package-private, like every field in this class, so code in com.solromex.objects can read or
     * write it without going through the accessors.
     */
    int testDeatilsId;
    /**
     * These names and counts are kept as Strings, unlike the int totals below, so callers must
     * convert them before doing any arithmetic on them.
     */
    String Testname, TestotalAttend, TesttotalNotattend, TestStatus,
            TestSubjectname, TesttotalQuest;
    /**
     * Each value is stored as given. Percentage is not computed from TotalCorrectAnswer and
     * TotalWords, so changing one through a setter leaves the others alone; for example, setting
     * TotalCorrectAnswer to 8 keeps a stored Percentage of 50.
     */
    int  TesttotalTime,TotalCorrectAnswer, TotalWords, TotalWronganswer, Percentage,RemainWords;
    /**
     * Time spent is a String while TesttotalTime above is an int, so comparing the two needs a
     * conversion by the caller.
     */
    String TesttotaltimeSpent ;
    int  testExamId;

    String TestTeacherName;
    String TestExamDate;
    String TestExamcreateDate;
    int testStudentId;

    public StudentTestHistoryListObject() {
    }

    /**
     * Arguments are positional and do not follow the field order: testStudentId comes second, the
     * teacher, subject and create date come before the counts, and testExamId is last. A swapped
     * pair of same-typed values therefore still compiles.
     */
    public StudentTestHistoryListObject(int testDeatilsId,
                                        int testStudentId,
                                        String testname,
                                        String testTeacherName,
                                        String testSubjectname,
                                        String testExamCreateDate,
                                        String testTotalQuest,
                                        int testTotalTime,
                                        String testTotalAttend,
                                        String testStatus,
                                        String testTotalNotAttend,
                                        String testExamDate,
                                        int totalCorrectAnswer,
                                        int totalWords,
                                        int totalWrongAnswer,
                                        int percentage,
                                        int remainWords,
                                        String testTotalTimeSpent,
                                        int testExamId) {
        // Fields whose names differ from their parameters only by case, such as Testname, are
        // assigned without this. because the spellings differ; with an identical spelling the
        // parameter would be assigned to itself.
        this.testDeatilsId = testDeatilsId;
        Testname = testname;
        TestotalAttend = testTotalAttend;
        TesttotalNotattend = testTotalNotAttend;
        TestStatus = testStatus;
        TestSubjectname = testSubjectname;
        TesttotalQuest = testTotalQuest;
        TesttotalTime = testTotalTime;
        TotalCorrectAnswer = totalCorrectAnswer;
        TotalWords = totalWords;
        TotalWronganswer = totalWrongAnswer;
        Percentage = percentage;
        RemainWords=remainWords;
        TesttotaltimeSpent = testTotalTimeSpent;
        this.testExamId = testExamId;

        // The teacher, dates and student id are set after the totals; the order does not matter
        // because each assignment touches only one field.
        TestTeacherName = testTeacherName;
        TestExamDate = testExamDate;
        TestExamcreateDate = testExamCreateDate;
        this.testStudentId = testStudentId;
    }

    public int getTestDeatilsId() {
        return testDeatilsId;
    }

    public void setTestDeatilsId(int testDeatilsId) {
        this.testDeatilsId = testDeatilsId;
    }

    public int getTestExamId() {
        return testExamId;
    }

    public void setTestExamId(int testExamId) {
        this.testExamId = testExamId;
    }

    public int getTestStudentId() {
        return testStudentId;
    }

    public void setTestStudentId(int testStudentId) {
        this.testStudentId = testStudentId;
    }

    public String getTestname() {
        return Testname;
    }

    public void setTestname(String testname) {
        Testname = testname;
    }

    public String getTestSubjectname() {
        return TestSubjectname;
    }

    public void setTestSubjectname(String testSubjectname) {
        TestSubjectname = testSubjectname;
    }

    public String getTestTeacherName() {
        return TestTeacherName;
    }

    public void setTestTeacherName(String testTeacherName) {
        TestTeacherName = testTeacherName;
    }

    public String getTesttotalQuest() {
        return TesttotalQuest;
    }

    public void setTesttotalQuest(String testTotalQuest) {
        TesttotalQuest = testTotalQuest;
    }

    public String getTestotalAttend() {
        return TestotalAttend;
    }

    public void setTestotalAttend(String testTotalAttend) {
        TestotalAttend = testTotalAttend;
    }

    public String getTesttotalNotattend() {
        return TesttotalNotattend;
    }

    public void setTesttotalNotattend(String testTotalNotAttend) {
        TesttotalNotattend = testTotalNotAttend;
    }

    public String getTestStatus() {
        return TestStatus;
    }

    public void setTestStatus(String testStatus) {
        TestStatus = testStatus;
    }

    /**
     * Returns the String exactly as stored, with no unit or format applied here.
     */
    public String getTesttotaltimeSpent() {
        return TesttotaltimeSpent;
    }

    public void setTesttotaltimeSpent(String testTotalTimeSpent) {
        TesttotaltimeSpent = testTotalTimeSpent;
    }

    public String getTestExamDate() {
        return TestExamDate;
    }

    public void setTestExamDate(String testExamDate) {
        TestExamDate = testExamDate;
    }

    public String getTestExamcreateDate() {
        return TestExamcreateDate;
    }

    public void setTestExamcreateDate(String testExamCreateDate) {
        TestExamcreateDate = testExamCreateDate;
    }

    public int getTotalCorrectAnswer() {
        return TotalCorrectAnswer;
    }

    public void setTotalCorrectAnswer(int totalCorrectAnswer) {
        TotalCorrectAnswer = totalCorrectAnswer;
    }

    public int getTotalWronganswer() {
        return TotalWronganswer;
    }

    public void setTotalWronganswer(int totalWrongAnswer) {
        TotalWronganswer = totalWrongAnswer;
    }

    public int getRemainWords() {
        return RemainWords;
    }

    public void setRemainWords(int remainWords) {
        RemainWords = remainWords;
    }

    /**
     * Returns the stored int with no range check, so values outside 0 to 100 pass through
     * unchanged.
     */
    public int getPercentage() {
        return Percentage;
    }

    public void setPercentage(int percentage) {
        Percentage = percentage;
    }

    public int getTotalWords() {
        return TotalWords;
    }

    public void setTotalWords(int totalWords) {
        TotalWords = totalWords;
    }

    public int getTesttotalTime() {
        return TesttotalTime;
    }

    public void setTesttotalTime(int testTotalTime) {
        TesttotalTime = testTotalTime;
    }
}
