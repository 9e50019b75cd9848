/*
 * Inflates the login layout by resource name, keeps its background and notice views, and fills in
 * the greeting text with the user's name.
 */
package com.huawei.hms.support.api.game.ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The login notice: the layout hms_game_top_async_login, greeting the user by name.
 */
public class NoticeView extends FrameLayout
{
  private final View backgroundView;
  private final View topNoticeView;

  public NoticeView(Context context, String userName)
  {
    super(context);
    // With attachToRoot set to true, the layout's root is added as a child of this FrameLayout.
    LayoutInflater.from(context).inflate(resourceId("hms_game_top_async_login", "layout"), this, true);
    this.backgroundView = findViewById(resourceId("top_notice_bg", "id"));
    this.topNoticeView = findViewById(resourceId("login_notice_view", "id"));
    TextView text = findViewById(resourceId("top_notice_text", "id"));
    // The string resource is formatted with userName as its format argument.
    text.setText(context.getString(resourceId("hms_game_login_notice", "string"), userName));
  }

  private int resourceId(String name, String type)
  {
    // Resources are looked up in the app's own package, so the app must contain them. A missing
    // name gives 0, and inflating or reading resource 0 throws Resources.NotFoundException.
    return getResources().getIdentifier(name, type, getContext().getPackageName());
  }

  public View getBackgroundView()
  {
    return this.backgroundView;
  }

  public View getTopNoticeView()
  {
    return this.topNoticeView;
  }
}
