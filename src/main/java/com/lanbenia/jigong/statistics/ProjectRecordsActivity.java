package com.lanbenia.jigong.statistics;

public class ProjectRecordsActivity extends app.ui.BaseActivity {
}
