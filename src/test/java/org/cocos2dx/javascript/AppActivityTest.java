/*
 * Checks what a plain start leaves in place: SDK init logged as succeeded, the login dialog open,
 * the native ad container present, the banner built but hidden, and one float icon shown.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hy.shjy.vivo.R;

import org.junit.Test;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startJoinsTheSdksToTheGame() {
        start();
        assertTrue(logged("SDKInit", "suceess"));
        assertEquals("vivo账号登录", dialogTitle());
        assertNotNull(activity.findViewById(R.id.fl_container));
        assertFalse(views("横幅广告").get(0).isShown());
        assertEquals(1, views("浮标广告").size());
    }
}
