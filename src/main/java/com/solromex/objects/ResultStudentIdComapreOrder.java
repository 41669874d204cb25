package com.solromex.objects;

import java.util.Comparator;

// Orders result rows by student id, lowest first.
public class ResultStudentIdComapreOrder implements Comparator<TeacherExamDetailsResultObject> {

    @Override
    public int compare(TeacherExamDetailsResultObject first, TeacherExamDetailsResultObject second) {
        return Integer.compare(first.getExamStudentId(), second.getExamStudentId());
    }
}
