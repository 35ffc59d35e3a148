package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.barrel_sake.login.LoginActivity;

import globals.AppGlobals;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

/** S10-S12: request an SMS code, accept the terms and log in with the code. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    @Before
    public void loggedOut() {
        AppGlobals.INSTANCE.update(null);
    }

    @Test
    public void codeThenLoginKeepsTheUserAndCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse("send needs a phone", login.findViewById(R.id.tv_phone_send).isEnabled());
        AppDriver.type(login, R.id.et_phone, "13800000001");
        assertTrue(login.findViewById(R.id.tv_phone_send).isEnabled());
        String code = AppDriver.sendCode(login.findViewById(R.id.tv_phone_send));
        AppDriver.type(login, R.id.et_phone_code, code);
        login.findViewById(R.id.iv_agree_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        AppDriver.waitFor(() -> login.isFinishing());
        assertTrue(AppGlobals.INSTANCE.isLogin());
        assertNotNull(AppGlobals.INSTANCE.getToken());
    }

    @Test
    public void termsNotAcceptedSendsNoLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.type(login, R.id.et_phone, "13800000002");
        AppDriver.type(login, R.id.et_phone_code, AppDriver.sendCode(login.findViewById(R.id.tv_phone_send)));
        login.findViewById(R.id.tv_login).performClick();
        AppDriver.waitFor(() -> true);
        assertFalse(login.isFinishing());
        assertFalse(AppGlobals.INSTANCE.isLogin());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppDriver.type(login, R.id.et_phone, "13800000003");
        String code = AppDriver.sendCode(login.findViewById(R.id.tv_phone_send));
        AppDriver.type(login, R.id.et_phone_code, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.iv_agree_protocol).performClick();
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("Wrong verification code", AppDriver.waitFor(AppDriver::toast));
        assertFalse(AppGlobals.INSTANCE.isLogin());
    }
}
