/*
 * Shows an expandable FAQ list under a toolbar: onCreate turns each string of the faq_body array
 * into a group holding just that string and hands the groups to FaqAdapter. It uses title and
 * listView right after super.onCreate, so BaseActivity must have set the getContentView layout and
 * bound those fields by then.
 */
package com.dravetra.yeellss.ui.faq;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.BaseActivity;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity {

    @BindView(R.id.exListView) ExpandableListView listView;
    @BindView(R.id.toolbar_title) TextView title;

    @Override
    protected int getContentView() {
        return R.layout.activity_faq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The empty action bar title leaves the toolbar_title text view as the only visible title.
        setTitle("");
        title.setText("FAQ");

        String[] faqBodies= getResources().getStringArray(R.array.faq_body);

        ArrayList<ArrayList<String>> faqGroups = new ArrayList<>();

        // Each body becomes its own one-item group, so the list has one group per array entry, and
        // an empty array gives an empty list.
        for (String body:faqBodies){
            ArrayList<String> group = new ArrayList<>();
            group.add(body);
            faqGroups.add(group);
        }

        FaqAdapter adapter = new FaqAdapter(getApplicationContext(),faqGroups);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled above; after finish the call still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
