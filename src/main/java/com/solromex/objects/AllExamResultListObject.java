/*
 * A Serializable holder for one exam result. It carries identifying strings for the exam, student,
 * school, class and section, a name, an integer percentage and a separate string percentage, plus
 * a selected flag. The object can be passed whole wherever Serializable is accepted.
 */
package com.solromex.objects;

import java.io.Serializable;

public class AllExamResultListObject implements Serializable {
  // Declare Variables
  String ExamId;
  String ExamName;
  /**
   * This is a boxed Integer. The no-argument constructor leaves it null.
   */
  Integer ExamPersentage;
  String ExamStudentId;
  String ExamSchoolI;
  String ExamClassId;
  String ExamSectionId;
  /**
   * This is kept apart from ExamPersentage; nothing here keeps the two in step.
   */
  String ExamAllPersentage;
  /**
   * Starts false in both constructors.
   */
  private boolean selected;



  public AllExamResultListObject(){}


  /**
   * The selected and Title parameters are not stored, so selected stays false until setSelected is
   * called.
   */
  public AllExamResultListObject(boolean selected,String ExamId, String ExamName, Integer ExamPersentage, String ExamStudentId, String ExamSchoolI, String ExamClassId, String ExamSectionId, String ExamAllPersentage,boolean Title) {
    this.ExamId = ExamId;
    this.ExamName = ExamName;
    this.ExamPersentage = ExamPersentage;
    this.ExamStudentId = ExamStudentId;
    this.ExamSchoolI = ExamSchoolI;
    this.ExamClassId = ExamClassId;
    this.ExamSectionId = ExamSectionId;
    this.ExamAllPersentage = ExamAllPersentage;

  }

  public String getExamId() {
    return ExamId;
  }
  public void setExamId(String examId) {
    this.ExamId = examId;
  }


  public String getExamName() {
    return ExamName;
  }
  public void setExamName(String examName) {
    this.ExamName = examName;
  }


  /**
   * The int is autoboxed into the Integer field.
   */
  public void setExamPersentage(int examPercentage) {
    this.ExamPersentage = examPercentage;
  }
  /**
   * Unboxing a null field throws NullPointerException, so set the value through the setter or a
   * non-null constructor argument before reading it.
   */
  public int getExamPersentage() {
    return ExamPersentage;
  }


  public String getExamStudentId() {
    return ExamStudentId;
  }
  public void setExamStudentId(String examStudentId) {
    this.ExamStudentId = examStudentId;
  }


  public String getExamSchoolI() {
    return ExamSchoolI;
  }
  public void setExamSchoolI(String examSchoolI) {
    this.ExamSchoolI = examSchoolI;
  }


  public String getExamClassId() {
    return ExamClassId;
  }
  public void setExamClassId(String examClassId) {
    this.ExamClassId = examClassId;
  }


  public String getExamSectionId() {
    return ExamSectionId;
  }
  public void setExamSectionId(String examSectionId) {
    this.ExamSectionId = examSectionId;
  }


  public String getExamAllPersentage() {
    return ExamAllPersentage;
  }
  public void setExamAllPersentage(String examAllPersentage) {
    this.ExamAllPersentage = examAllPersentage;
  }


  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
