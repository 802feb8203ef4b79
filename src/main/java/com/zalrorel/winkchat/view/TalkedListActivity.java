/*
 * Hosts TalkedListFragment, which fills the container, under a title bar that shows the chat-list
 * title and a back button that finishes the activity. The layout is set directly with
 * setContentView rather than through getLayoutId. The fragment is added only when there is no
 * saved state.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Talked;
import com.zalrorel.winkchat.view.fragment.TalkedListFragment;
import com.zalrorel.winkchat.view.swipecard.MeetAdapter;

import java.util.ArrayList;

public class TalkedListActivity extends BaseActivity {
    private String TAG = "TalkedListActivity";

    private RecyclerView mActivity_review;
    private MeetAdapter mAdatper;
    private Talked curTalked;
    private View curDelView;
    private ArrayList<Talked> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talked_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.title)).setText(R.string.IM_ChatList);
        // The title bar's right-hand area is hidden, leaving only the back button and title.
        findViewById(R.id.right_content).setVisibility(View.GONE);

        // The fragment is added only on first creation. After a configuration change the restored
        // fragment remains in the container and is reused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,new TalkedListFragment()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the layout comes from the setContentView call in onCreate.
        return 0;
    }
}
