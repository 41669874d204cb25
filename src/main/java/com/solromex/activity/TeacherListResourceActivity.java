package com.solromex.activity;

import android.support.v7.app.AppCompatActivity;

public class TeacherListResourceActivity extends AppCompatActivity {
}
