/*
 * Fills a menu with three fixed entries in group 1, with ids 10001 to 10003 in order 0 to 2, and
 * listens for popup menu clicks.
 */
package com.zalrorel.winkchat.view.menu;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

public class MenuWorker implements PopupMenu.OnMenuItemClickListener {
    public void initMenu(Menu menu) {
        menu.clear();
        menu.add(1, 10001, 0, "添加");
        menu.add(1, 10002, 1, "删除");
        menu.add(1, 10003, 2, "切换");
    }

    @SuppressLint("RestrictedApi")
    private void showPopupMenu(int action, int pos) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // No item id has a case, so every click falls to default and returns false, which leaves
        // the click unhandled.
        switch (menuItem.getItemId()) {
            default:
                return false;
        }
    }
}
