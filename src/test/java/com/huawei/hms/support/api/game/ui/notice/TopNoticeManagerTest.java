package com.huawei.hms.support.api.game.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TopNoticeManagerTest {

    private final TopNoticeManager manager = TopNoticeManager.getInstance();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        manager.removeLoginNotice(activity);
    }

    /** The notices that the window managers hold. */
    private static List<View> notices(Context context) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews().stream().filter(v -> v instanceof NoticeView).collect(Collectors.toList());
    }

    private static int windowType(View notice) {
        return ((WindowManager.LayoutParams) notice.getLayoutParams()).type;
    }

    @Test
    public void noticeShowsTheNameAndGoesAfterTheDelay() {
        ShadowSettings.setCanDrawOverlays(false);
        manager.showLoginNotice(activity, "Ada");

        List<View> shown = notices(activity);
        assertEquals(1, shown.size());
        NoticeView notice = (NoticeView) shown.get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, windowType(notice));
        assertEquals(View.VISIBLE, notice.getTopNoticeView().getVisibility());
        TextView text = notice.findViewById(com.garvafen.hospital.huawei.R.id.top_notice_text);
        assertEquals("Welcome back, Ada", text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BackgroundRenderer.SHOW_MILLIS));
        assertTrue(notices(activity).isEmpty());
    }

    @Test
    public void withOverlayPermissionTheNoticeIsAnOverlayUntilRemoved() {
        ShadowSettings.setCanDrawOverlays(true);
        Context app = activity.getApplicationContext();
        manager.showLoginNotice(activity, "Ada");
        assertEquals(1, notices(app).size());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, windowType(notices(app).get(0)));

        manager.removeLoginNotice(app);
        assertTrue(notices(app).isEmpty());
    }

    @Test
    public void refusesAnEmptyNameNoActivityAndASecondNotice() {
        ShadowSettings.setCanDrawOverlays(false);
        manager.showLoginNotice(activity, "");
        manager.showLoginNotice(null, "Ada");
        assertTrue(notices(activity).isEmpty());

        manager.showLoginNotice(activity, "Ada");
        manager.showLoginNotice(activity, "Bob");
        assertEquals(1, notices(activity).size());
    }

    @Test
    public void blurBlendsTheScreenshotIntoTheBackground() {
        Bitmap screenshot = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 10; y++) {
                screenshot.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        ImageView background = new ImageView(activity);
        View notice = new View(activity);
        View[] ready = new View[1];

        NoticeCallback.blurBackground(screenshot, background, activity, notice, (a, v) -> ready[0] = v);

        Bitmap blurred = ((BitmapDrawable) background.getDrawable()).getBitmap();
        int edge = Color.red(blurred.getPixel(19, 5));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.BLACK, blurred.getPixel(0, 5));
        assertNotEquals(screenshot, blurred);
        assertSame(notice, ready[0]);
    }
}
