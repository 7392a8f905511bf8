/*
 * Drive the app through Robolectric on the test thread and keep the request counter that lets
 * tests wait for the network. setUp must run first in each test: it resets the server, rebuilds
 * the singletons and attaches the counter to the fresh Volley queue. enterLogin, openMain and
 * openMenu then act on views and block in waitForNetwork until the counter is back at zero.
 * currentScreen, toastOverlay and shows read what the activity displays at that moment.
 */
package com.rallalia.gsg_ipms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.FirebaseApp;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.model.MenuModel;
import com.rallalia.gsg_ipms.network.VolleySingleton;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;
import com.rallalia.gsg_ipms.utility.Utility;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ipmsstub.StubServer;

/**
 * What the tests share: the host's part (the stand-in server, Firebase's start, fresh singletons),
 * logging in through the launcher, opening a drawer entry, and waiting for the app's requests.
 */
public final class TestSupport {

    /**
     * Counts requests queued but not yet finished on the watched queue; it is atomic because
     * Volley may report events off the test thread.
     */
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static RequestQueue watchedQueue;

    private TestSupport() {
    }

    /**
     * Call from @Before: re-seeds the stand-in, starts Firebase as the host does, and drops the
     * app's singletons left by an earlier test's application.
     */
    public static StubServer setUp() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        Context context = RuntimeEnvironment.getApplication();
        // Earlier Firebase instances are cleared first, so the default app is initialized against
        // this test's application.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);
        // Nulling these static fields makes the next getInstance build fresh objects bound to this
        // test's application rather than an earlier one.
        clearStatic(DatabaseHelper.class, "sInstance");
        clearStatic(VolleySingleton.class, "instance");
        // FileProvider keeps the roots of the first test's files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The counter restarts at zero before the new listener is attached, so leftovers from an
        // earlier queue cannot keep waitForNetwork waiting.
        inFlight.set(0);
        // The queue comes from the freshly rebuilt VolleySingleton, so only this test's listener
        // counts its requests.
        watchedQueue = VolleySingleton.getInstance().getRequestQueue(context);
        watchedQueue.addRequestEventListener((Request<?> request, int event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED)
                inFlight.incrementAndGet();
            else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED)
                inFlight.decrementAndGet();
        });
        return server;
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The 20-second deadline is wall-clock time. Each pass runs every task due on the main
        // looper, then sleeps 10 ms so Volley's background threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request the app queued has been answered and its answer handled. */
    public static void waitForNetwork() {
        // Zero in flight means every request has reached REQUEST_FINISHED; the extra idle then
        // runs anything the response handlers posted.
        waitUntil("the app's requests", () -> inFlight.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the user name and password on the launcher and presses Login. */
    public static LoginNewActivity enterLogin(String username, String password) {
        // setup drives the activity through create, start and resume, so its views exist before
        // they are filled in.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_username)).setText(username);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Waiting here lets the caller check the outcome of the login request as soon as this
        // returns.
        waitForNetwork();
        return login;
    }

    /** Logs in through the launcher and returns the MainActivity it opens, with home loaded. */
    public static MainActivity login(String username, String password) {
        return openMain(enterLogin(username, password));
    }

    /** The MainActivity that a successful login started, with home loaded. */
    public static MainActivity openMain(LoginNewActivity login) {
        // getNextStartedActivity removes the intent from the shadow, so a second call would find
        // nothing.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("login opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent itself is passed on, so MainActivity receives exactly what login
        // built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForNetwork();
        return main;
    }

    /** Clicks the drawer entry of a child menu (e.g. "MOB_PurchaseOrder") and returns its screen. */
    public static Fragment openMenu(MainActivity main, String menuName) {
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (menuName.equals(((MenuModel) adapter.getChild(g, c)).getMenuName())) {
                    // The group must be expanded, or its children have no flat position in the
                    // list.
                    list.expandGroup(g);
                    // Flat positions count group rows plus the rows of expanded groups. With only
                    // group 1 expanded, its child 0 is at flat position 2, after the two group
                    // rows before it.
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // A null view is accepted here; the click goes through the list's item-click
                    // handling just as a tap on that child row would.
                    list.performItemClick(null, flat, adapter.getChildId(g, c));
                    waitForNetwork();
                    return currentScreen(main);
                }
            }
        }
        throw new AssertionError("no drawer entry " + menuName);
    }

    /** The screen the navigation host shows. */
    public static Fragment currentScreen(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary navigation fragment is the screen currently on top of its
        // stack.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text of the message overlay showing (Utility.showToastOverlay), or null. */
    public static String toastOverlay(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment toast = fm.findFragmentByTag("toastOverlay");
        // The tag is the one Utility uses for message overlays, so a busy overlay is never
        // returned here.
        return toast == null ? null : ((Utility.OverlayFragment) toast).getMessage();
    }

    /** Whether the view, or a view inside it, shows text that contains the given text. */
    public static boolean shows(View view, String text) {
        // Invisible views are searched too, unlike the printing in StartApp, and the search stops
        // at the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
