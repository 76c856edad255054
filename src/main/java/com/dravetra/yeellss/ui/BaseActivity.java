/*
 * Shared base for the screens. onCreate inflates the layout id that the subclass returns from
 * getContentView(), and only then binds the annotated views, because binding looks them up in that
 * content. Subclasses call super.onCreate first so their views are bound before use.
 */
package com.dravetra.yeellss.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getName();

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
    }
}
