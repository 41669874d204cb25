package com.solromex.activity;

import android.support.v7.app.AppCompatActivity;

public class ViewResourceDetailActivity extends AppCompatActivity {
}
