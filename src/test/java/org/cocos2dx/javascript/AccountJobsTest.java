/*
 * Walks the account flow through its dialogs: each test starts the activity, clicks the positive
 * or negative button of the latest dialog, and checks the dialog titles and toasts that follow.
 * The tests cover a login that leads to the real-name check, a refused login, and the back
 * button's exit question, where ending the game is caught as a blocked System.exit.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends AppTestBase {

    @Test
    public void loginLeadsToTheRealNameCheck() {
        start();
        click(BUTTON_POSITIVE);
        assertEquals("实名认证", dialogTitle());
        click(BUTTON_NEGATIVE);
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        // A second start inside the same test logs in again; the real-name answer given here is
        // remembered, so the third login below no longer asks.
        start();
        click(BUTTON_POSITIVE);
        click(BUTTON_POSITIVE);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        // Already verified, the check answers at once without a dialog, so only the toast is
        // checked.
        start();
        click(BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLoginAsksAgainOrEndsTheGame() {
        start();
        click(BUTTON_NEGATIVE);
        assertEquals("提示", dialogTitle());
        // The prompt after a refused login cannot be dismissed; the player must choose a button.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        click(BUTTON_POSITIVE);
        assertEquals("vivo账号登录", dialogTitle());
        // Refusing a second time is expected to end the game through the negative button of the
        // dialog that follows.
        click(BUTTON_NEGATIVE);
        assertEndsTheGame(BUTTON_NEGATIVE);
    }

    @Test
    public void backAsksBeforeEndingTheGame() {
        start().onBackPressed();
        assertEquals("确定退出游戏吗？", dialogTitle());
        click(BUTTON_NEGATIVE);
        // Cancelling the exit question leaves the activity running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEndsTheGame(BUTTON_POSITIVE);
    }

    /** Clicks the button with System.exit turned into an exception, so the test JVM lives on. */
    private void assertEndsTheGame(int button) {
        // Every permission is allowed, so only exiting is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Makes System.exit throw into the catch below instead of stopping the test JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(button);
            // Reached only if the click returned without trying to exit.
            fail("the process did not end");
        } catch (SecurityException expected) {
            // The activity must already be finishing when exit is attempted, since the exception
            // cuts the handler off at that point.
            assertTrue(activity.isFinishing());
        } finally {
            // Put back even when an assertion fails, so later tests run with no manager.
            System.setSecurityManager(null);
        }
    }
}
