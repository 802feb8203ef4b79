package com.zalrorel.winkchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.databinding.ActivitySettingBinding;
import com.zalrorel.winkchat.databinding.ViewRanklistItemsBinding;
import com.zalrorel.winkchat.model.beans.RankBean;
import com.zalrorel.winkchat.view.SettingAccountBindActivity;
import com.zalrorel.winkchat.view.SettingActivity;
import com.zalrorel.winkchat.view.adapter.RankAdapter;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Layouts bound through DataBindingUtil and the app's DataBinderMapperImpl, as screens and lists do. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    @Test
    public void theSettingsScreenIsBoundToItsViewsAndPresenter() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // BaseBindActivity bound the screen's root; the binding holds the views the screen uses.
        ActivitySettingBinding binding = DataBindingUtil.getBinding(setting.getRootView());
        assertNotNull(binding);
        assertSame(setting.findViewById(R.id.sv_1), binding.sv1);
        assertSame(setting.findViewById(R.id.btnSignOut), binding.logout);
        assertSame(setting.findViewById(R.id.vUpdate), binding.vUpdate);
        // the included title bar has its own binding, found through the screen's
        assertSame(setting.findViewById(R.id.title), binding.msgTitleLayout.title);
        assertEquals(setting.getString(R.string.Profile_Setting), binding.msgTitleLayout.title.getText().toString());
        // a bound row's click reaches the presenter (the activity), which opens the row's screen
        binding.sv1.performClick();
        Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingAccountBindActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRankingRowShowsItsBoundEntryAndReportsItsClick() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        ArrayList<RankBean.ResultBean> entries = new ArrayList<>();
        entries.add(gson.fromJson("{\"score\":30,\"user\":{\"name\":\"Mira\",\"gender\":2}}", RankBean.ResultBean.class));
        entries.add(gson.fromJson("{\"score\":20,\"user\":{\"name\":\"Leo\",\"gender\":1}}", RankBean.ResultBean.class));
        Object[] clicked = new Object[1];
        RankAdapter adapter = new RankAdapter(entries, context, (view, item) -> clicked[0] = item);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ViewRanklistItemsBinding binding = DataBindingUtil.getBinding(row.itemView);
        assertNotNull(binding);
        assertSame(row.itemView.findViewById(R.id.tv_user_name), binding.tvName);
        assertEquals("Mira", binding.tvName.getText().toString());
        row.itemView.performClick();
        assertSame(entries.get(0), clicked[0]);

        // a row scrolled out and reused for another entry shows and reports that entry
        adapter.bindViewHolder(row, 1);
        assertEquals("Leo", binding.tvName.getText().toString());
        row.itemView.performClick();
        assertSame(entries.get(1), clicked[0]);
    }
}
