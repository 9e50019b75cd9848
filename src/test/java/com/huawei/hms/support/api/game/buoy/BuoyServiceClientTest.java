package com.huawei.hms.support.api.game.buoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.huawei.gamebox.plugin.gameservice.service.GameBuoyServiceStandIn;
import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuoyServiceClientTest {

    static final String ACTION = "com.huawei.gamebox.GAME_BUOY_SERVICE";

    private final BuoyServiceClient client = BuoyServiceClient.getInstance();

    private Application app;

    /** Records each result as "code:response". */
    static class Results implements BuoyServiceClient.ResultCallback, TaskQueue.QueueCallback {
        final List<String> got = new ArrayList<>();

        @Override
        public void onResult(int resultCode, String responseInfo) {
            got.add(resultCode + ":" + responseInfo);
        }

        @Override
        public void onComplete(int resultCode, String resultMsg) {
            onResult(resultCode, resultMsg);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        client.unbind();
        BuoyCallbackRegistry.getInstance().setOpenViewCallback(null);
        BuoyCallbackRegistry.getInstance().setDisconnectCallback(null);
    }

    private void serve(IGameBuoyService.Stub service) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent(ACTION).setPackage("com.huawei.gamebox"),
            new ComponentName("com.huawei.gamebox", "GameBuoyService"), service);
    }

    private void bind(android.content.Context context) {
        Results results = new Results();
        client.init(context, results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0:null"), results.got);
    }

    @Test
    public void initWaitsForOneBindAndAnswersAtOnceWhenBound() {
        serve(new GameBuoyServiceStandIn());
        Results first = new Results();
        Results second = new Results();
        client.init(app, first);
        client.init(app, second);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("0:null"), first.got);
        assertEquals(List.of("0:null"), second.got);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        Results third = new Results();
        client.init(app, third);
        assertEquals(List.of("0:null"), third.got);
    }

    @Test
    public void initReportsRefusedBind() {
        shadowOf(app).declareActionUnbindable(ACTION);
        Results refused = new Results();
        client.init(app, refused);
        assertEquals(List.of("10:null"), refused.got);
    }

    @Test
    public void initReportsNullBinder() {
        Results noBinder = new Results();
        client.init(app, noBinder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:null"), noBinder.got);
    }

    @Test
    public void requestAnswerReachesTheHandlerOfItsMethod() {
        Results unbound = new Results();
        client.request(new RequestInfo("getInfo", "abc"), unbound);
        assertEquals(List.of("2:null"), unbound.got);

        serve(new GameBuoyServiceStandIn());
        bind(app);
        Results answer = new Results();
        client.request(new RequestInfo("getInfo", "abc"), answer);
        assertEquals(List.of("0:done:abc"), answer.got);
    }

    @Test
    public void registeredCallbackGetsWhatTheServiceSends() throws Exception {
        final ICallback[] sent = new ICallback[1];
        serve(new IGameBuoyService.Stub() {
            @Override
            public void request(RequestInfo requestInfo, ICallback callback) {
                sent[0] = callback;
            }
        });
        bind(app);
        client.request(new RequestInfo("subscribe", ""), new Results());
        Results pushed = new Results();
        client.registerCallback("push", pushed);

        sent[0].response("push", "news");
        sent[0].response("unknown", "dropped");
        assertEquals(List.of("0:news"), pushed.got);
    }

    @Test
    public void taskQueueCompletesWithTheLastAnswer() {
        serve(new GameBuoyServiceStandIn());
        TaskQueue queue = new TaskQueue();
        queue.addTask(new RemoteBuoyApiInitTask(app));
        queue.addTask(new RemoteBuoyApiRequestTask(new RequestInfo("first", "a")));
        queue.addTask(new RemoteBuoyApiRequestTask(new RequestInfo("second", "b")));
        Results results = new Results();
        queue.runTasks(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0:done:b"), results.got);
    }

    @Test
    public void taskQueueStopsAtTheFailingTask() {
        shadowOf(app).declareActionUnbindable(ACTION);
        TaskQueue queue = new TaskQueue();
        queue.addTask(new RemoteBuoyApiInitTask(app));
        queue.addTask(new RemoteBuoyApiRequestTask(new RequestInfo("first", "a")));
        Results results = new Results();
        queue.runTasks(results);
        assertEquals(List.of("10:null"), results.got);
    }

    @Test
    public void openViewWithOverlayPermissionOpensLocallyAndRunsTheCallback() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        serve(new GameBuoyServiceStandIn());
        bind(activity);
        Results opened = new Results();
        BuoyCallbackRegistry.getInstance().setOpenViewCallback(() -> opened.onResult(0, "opened"));

        client.request(new RequestInfo(GameBuoyServiceStandIn.METHOD_OPEN_VIEW, "view1"), new Results());
        shadowOf(Looper.getMainLooper()).idle();

        Field viewId = BuoyViewManager.class.getDeclaredField("pendingViewId");
        viewId.setAccessible(true);
        assertEquals("view1", viewId.get(BuoyViewManager.getInstance()));
        assertEquals(List.of("0:opened"), opened.got);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openViewWithoutOverlayPermissionAsksTheTransferActivity() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        serve(new GameBuoyServiceStandIn());
        bind(activity);

        client.request(new RequestInfo(GameBuoyServiceStandIn.METHOD_OPEN_VIEW, "view2"), new Results());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.huawei.gamebox.ACTION_OPEN_VIEW", intent.getAction());
        assertEquals("com.huawei.gamebox", intent.getPackage());
        assertEquals("view2", intent.getStringExtra("taskId"));
    }

    @Test
    public void unbindThenInitBindsAnew() {
        serve(new GameBuoyServiceStandIn());
        bind(app);
        client.unbind();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        Results unbound = new Results();
        client.request(new RequestInfo("getInfo", "x"), unbound);
        assertEquals(List.of("2:null"), unbound.got);

        bind(app);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        Results rebound = new Results();
        client.request(new RequestInfo("getInfo", "x"), rebound);
        assertEquals(List.of("0:done:x"), rebound.got);
    }

    @Test
    public void disconnectResetsAndRunsTheDisconnectCallback() {
        serve(new GameBuoyServiceStandIn());
        bind(app);
        Results disconnected = new Results();
        BuoyCallbackRegistry.getInstance().setDisconnectCallback(() -> disconnected.onResult(0, "gone"));

        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(new ComponentName("com.huawei.gamebox", "GameBuoyService"));

        assertEquals(List.of("0:gone"), disconnected.got);
        Results after = new Results();
        client.request(new RequestInfo("getInfo", "x"), after);
        assertEquals(List.of("2:null"), after.got);
        assertTrue(client.connectionState == 0);
    }
}
