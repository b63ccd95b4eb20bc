// Stand-in for the maker's smartapp module (not served here), written from the app's calls.
package com.qixinginc.module.smartapp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's smartapp module (not served here): hosts the fragment whose class name
 * is the extra "extra_fragment_class_name", with the intent's extras as its arguments.
 */
public class SmartFragmentActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT_CLASS_NAME = "extra_fragment_class_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS_NAME);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}
