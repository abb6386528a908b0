/*
 * Long-click listener that passes the pressed view to the held SidebarFragment's onAboutLongClick,
 * which opens the about screen.
 */
package app.home.sidebar;

import android.view.View;

public final class AboutLongClickListener implements View.OnLongClickListener {
    public final SidebarFragment fragment;

    // 构造函数，接收要调用 onAboutLongClick 方法的片段。
    public AboutLongClickListener(SidebarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // 调用 onAboutLongClick 方法并处理长按事件
        fragment.onAboutLongClick(view);
        return true; // 表示长按事件已被处理
    }
}
