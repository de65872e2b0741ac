/*
 * Gives each test a new MyVivoSdk singleton, starts AppActivity through Robolectric, and finds
 * views by their text, the latest dialog and log lines. The main looper is idled after start,
 * clicks and closes, so callbacks posted on it have run before a test asserts. blank records each
 * Constans ID it empties and restoreIds puts those values back after the test.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** What the tests share: the app started as in a new process, and its views, dialogs and logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Each emptied Constans field with the value it had before blank, for restoreIds to put back.
     */
    private final Map<Field, Object> blanked = new HashMap<>();
    protected AppActivity activity;
    protected MyVivoSdk sdk;

    @Before
    public void newProcess() throws Exception {
        // Clears the private static field by reflection so the next getInstance builds a new
        // object, as in a new process; this depends on the field being named instance.
        Field instance = MyVivoSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void restoreIds() throws Exception {
        for (Map.Entry<Field, Object> id : blanked.entrySet()) {
            // Static fields, so set takes null as the object.
            id.getKey().set(null, id.getValue());
        }
    }

    /** Empties these Constans IDs until the test ends. */
    protected void blank(String... ids) throws Exception {
        for (String id : ids) {
            // getField finds only public fields, so each name must be a public field of Constans;
            // any other name throws NoSuchFieldException.
            Field field = Constans.class.getField(id);
            blanked.put(field, field.get(null));
            field.set(null, "");
        }
    }

    protected AppActivity start() {
        // setup takes the activity through create, start, resume and visible, so the SDK object's
        // init and lifecycle calls have run.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Read after the activity is built, so sdk is the instance the activity used.
        sdk = MyVivoSdk.getInstance();
        // Runs callbacks posted during startup, such as the init result and the first ad loads.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The views in the activity that show this text. */
    protected List<View> views(String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        // Only exact text matches; a Button is a TextView, so button labels can match too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        // The loop condition doubles as the ViewGroup check, so views without children are
        // skipped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Clicks "关闭" on the ad placeholder that names this kind. */
    protected void close(String kind) {
        ((ViewGroup) views(kind).get(0).getParent()).getChildAt(1).performClick();
        // Runs whatever the close handler posted.
        ShadowLooper.idleMainLooper();
    }

    protected static String dialogTitle() {
        // Sees only the most recent dialog, not an earlier one still open.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    protected static void click(int button) {
        // Clicks the dialog's own button so its listener runs, then drains the looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Matches part of a message, so a log line need only contain the text.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
