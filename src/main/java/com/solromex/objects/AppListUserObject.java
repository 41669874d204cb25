/*
 * Carries one signed-in user's profile as plain package-private fields with accessors, putting
 * login data and three groups of fields, prefixed student, teacher and principle, in one type.
 * Nothing is validated or derived: each setter stores its argument as given and each getter
 * returns the stored field, so every field stays null until something sets it. Being Serializable,
 * a whole instance can be written out or passed as a serializable extra. Reach from outside the
 * package differs by field, since some fields have only a getter and others only a setter.
 */
package com.solromex.objects;

import java.io.Serializable;

/**
 * No field is marked transient, so every field below, the password strings included, goes into any
 * serialized form of the object.
 */
public class AppListUserObject implements Serializable {
    /**
     * loginId has a getter but no setter, so only code in this package, which can reach the field
     * directly, can give it a value.
     */
    String loginId;
    String userSchoolid;
    String userType;
    String email;
    String password;
    String userflag;
    String status;
    /**
     * A Boolean object rather than a primitive, so it is null until setLoginIn runs, and unboxing
     * that null into a boolean throws NullPointerException.
     */
    Boolean loginIn;
    String gcm_id;
    /**
     * The student fields are independent of the teacher and principle fields below; nothing in
     * this class ties a group to the value of userType or clears the other groups.
     */
    String studentId;
    String studentModule;
    String studentEmail;
    String studentClassId;
    String studentAddress;
    String studentDOB;
    String studentProfilepic;
    String studentFatherName;
    String studentPhone;
    String studentName;
    String studentGender;
    String studentMotherName;
    String studentPwd;
    String studentRollNumber;
    String studentSectionId;
    String studentClassname;
    /**
     * The field and its accessors share this exact spelling, getStudnetSectionname and
     * setStudnetSectionname, so callers have to use it as written.
     */
    String studnetSectionname;
    String studentClassnumeric;
    String studentSectionnumeric;
    /**
     * studentCreatedDate has a setter but no getter, so reading it takes package access to the
     * field.
     */
    String studentCreatedDate;
    /**
     * The teacher fields mirror the student ones, with a class id, section id and names per
     * teacher, each set and read independently.
     */
    String teacherId;
    String teacherModule;
    String teacherName;
    /**
     * teacheDOB is spelled the same way in its accessors, getTeacheDOB and setTeacheDOB.
     */
    String teacheDOB;
    String teacherAddress;
    String teacherCreatedDate;
    String teacherEmail;
    String teacherGender;
    String teacherPhone;
    String teacherPwd;
    String teacherProfilepic;
    String teacherClassid;
    String teacherSectionid;
    String teSectionname;
    String teacherClassname;
    /**
     * The principle fields have setters only; reading any of them takes package access to the
     * fields themselves.
     */
    String principleId;
    String principleName;
    String principlePhoneno;
    String principleAddress;
    String principleEmaild;
    String principlePwd;
    String principleCreatedate;
    String principleActivekey;
    String principleSchoolAddress;
    String principleSchoolLogo;
    String principleAllowedStudentTotal;
    String principleSchoolName;
    String principleSchooolPhoneno;

    /**
     * The no-argument constructor leaves every field null, so values come only from the setters or
     * from direct field access within the package.
     */
    public AppListUserObject() {
    }

    /**
     * Returns null unless code in this package has assigned the field, since no setter exists for
     * it.
     */
    public String getLoginId() {
        return loginId;
    }

    public String getUserSchoolid() {
        return userSchoolid;
    }

    public void setUserSchoolid(String userSchoolid) {
        this.userSchoolid = userSchoolid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the string exactly as passed; no hashing, trimming or checking happens here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserflag() {
        return userflag;
    }

    public void setUserflag(String userflag) {
        this.userflag = userflag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null, not false, when setLoginIn was never called.
     */
    public Boolean getLoginIn() {
        return loginIn;
    }

    public void setLoginIn(Boolean loginIn) {
        this.loginIn = loginIn;
    }

    public String getGcm_id() {
        return gcm_id;
    }

    public void setGcm_id(String gcm_id) {
        this.gcm_id = gcm_id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentModule() {
        return studentModule;
    }

    public void setStudentModule(String studentModule) {
        this.studentModule = studentModule;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public String getStudentClassId() {
        return studentClassId;
    }

    public void setStudentClassId(String studentClassId) {
        this.studentClassId = studentClassId;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getStudentDOB() {
        return studentDOB;
    }

    public void setStudentDOB(String studentDOB) {
        this.studentDOB = studentDOB;
    }

    public String getStudentProfilepic() {
        return studentProfilepic;
    }

    public void setStudentProfilepic(String studentProfilepic) {
        this.studentProfilepic = studentProfilepic;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    /**
     * Like the other password setters, it stores the text unchanged.
     */
    public String getStudentPwd() {
        return studentPwd;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public String getStudentSectionId() {
        return studentSectionId;
    }

    public void setStudentSectionId(String studentSectionId) {
        this.studentSectionId = studentSectionId;
    }

    public String getStudentClassname() {
        return studentClassname;
    }

    public void setStudentClassname(String studentClassname) {
        this.studentClassname = studentClassname;
    }

    /**
     * Same spelling as the field, which callers have to match exactly.
     */
    public String getStudnetSectionname() {
        return studnetSectionname;
    }

    public void setStudnetSectionname(String studnetSectionname) {
        this.studnetSectionname = studnetSectionname;
    }

    public String getStudentClassnumeric() {
        return studentClassnumeric;
    }

    public void setStudentClassnumeric(String studentClassnumeric) {
        this.studentClassnumeric = studentClassnumeric;
    }

    public String getStudentSectionnumeric() {
        return studentSectionnumeric;
    }

    public void setStudentSectionnumeric(String studentSectionnumeric) {
        this.studentSectionnumeric = studentSectionnumeric;
    }

    /**
     * This setter has no matching getter in the class.
     */
    public void setStudentCreatedDate(String studentCreatedDate) {
        this.studentCreatedDate = studentCreatedDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherModule() {
        return teacherModule;
    }

    public void setTeacherModule(String teacherModule) {
        this.teacherModule = teacherModule;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Returns the stored text unchanged; no date parsing or format check is done.
     */
    public String getTeacheDOB() {
        return teacheDOB;
    }

    public void setTeacheDOB(String teacheDOB) {
        this.teacheDOB = teacheDOB;
    }

    public String getTeacherAddress() {
        return teacherAddress;
    }

    public void setTeacherAddress(String teacherAddress) {
        this.teacherAddress = teacherAddress;
    }

    public String getTeacherCreatedDate() {
        return teacherCreatedDate;
    }

    public void setTeacherCreatedDate(String teacherCreatedDate) {
        this.teacherCreatedDate = teacherCreatedDate;
    }

    public String getTeacherEmail() {
        return teacherEmail;
    }

    public void setTeacherEmail(String teacherEmail) {
        this.teacherEmail = teacherEmail;
    }

    public String getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public String getTeacherPwd() {
        return teacherPwd;
    }

    public void setTeacherPwd(String teacherPwd) {
        this.teacherPwd = teacherPwd;
    }

    public String getTeacherProfilepic() {
        return teacherProfilepic;
    }

    public void setTeacherProfilepic(String teacherProfilepic) {
        this.teacherProfilepic = teacherProfilepic;
    }

    public String getTeacherClassid() {
        return teacherClassid;
    }

    public void setTeacherClassid(String teacherClassid) {
        this.teacherClassid = teacherClassid;
    }

    public String getTeacherSectionid() {
        return teacherSectionid;
    }

    public void setTeacherSectionid(String teacherSectionid) {
        this.teacherSectionid = teacherSectionid;
    }

    /**
     * Pairs with teacherSectionid; the two are stored separately and never checked against each
     * other.
     */
    public String getTeSectionname() {
        return teSectionname;
    }

    public void setTeSectionname(String teSectionname) {
        this.teSectionname = teSectionname;
    }

    public String getTeacherClassname() {
        return teacherClassname;
    }

    public void setTeacherClassname(String teacherClassname) {
        this.teacherClassname = teacherClassname;
    }

    /**
     * From here to the end of the class there are only setters, one per principle field.
     */
    public void setPrincipleId(String principleId) {
        this.principleId = principleId;
    }

    public void setPrincipleName(String principleName) {
        this.principleName = principleName;
    }

    public void setPrinciplePhoneno(String principlePhoneno) {
        this.principlePhoneno = principlePhoneno;
    }

    public void setPrincipleAddress(String principleAddress) {
        this.principleAddress = principleAddress;
    }

    public void setPrincipleEmaild(String principleEmaild) {
        this.principleEmaild = principleEmaild;
    }

    public void setPrinciplePwd(String principlePwd) {
        this.principlePwd = principlePwd;
    }

    public void setPrincipleCreatedate(String principleCreatedate) {
        this.principleCreatedate = principleCreatedate;
    }

    public void setPrincipleActivekey(String principleActivekey) {
        this.principleActivekey = principleActivekey;
    }

    public void setPrincipleSchoolAddress(String principleSchoolAddress) {
        this.principleSchoolAddress = principleSchoolAddress;
    }

    public void setPrincipleSchoolLogo(String principleSchoolLogo) {
        this.principleSchoolLogo = principleSchoolLogo;
    }

    public void setPrincipleAllowedStudentTotal(String principleAllowedStudentTotal) {
        this.principleAllowedStudentTotal = principleAllowedStudentTotal;
    }

    public void setPrincipleSchoolName(String principleSchoolName) {
        this.principleSchoolName = principleSchoolName;
    }

    /**
     * The last setter; like the rest it overwrites the field with whatever it is given, null
     * included.
     */
    public void setPrincipleSchooolPhoneno(String principleSchooolPhoneno) {
        this.principleSchooolPhoneno = principleSchooolPhoneno;
    }
}
