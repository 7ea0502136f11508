/*
 * Robolectric tests of Login and logout against a local HTTP stub of the login API. startApiStub
 * starts LoginApiStub once for the class with the users from the stub file and points
 * jamms.root_url at it. setUp clears the SharedPrefManager singleton so each test starts signed
 * out. signIn fills the form, clicks, then pumps the main looper until a screen is started or a
 * toast appears. The tests then check the stored user, the error message, the field error, the
 * skip for a stored user, and logout.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import com.dalveto.jamms_input.helper.SharedPrefManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import loginapi.LoginApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startApiStub() throws Exception {
        if (System.getProperty("jamms.root_url") == null) {
            // Port 0 lets the system choose a free port; the port actually bound is read back from
            // the server's address.
            int port = LoginApiStub.start(0, "stubs/loginapi/users.txt").getAddress().getPort();
            // Set only when absent, so a run can point the tests at another server through the
            // system property.
            System.setProperty("jamms.root_url", "http://127.0.0.1:" + port + "/?apicall=");
        }
    }

    @Before
    public void setUp() {
        AppDriver.newSession();
    }

    private Login signIn(String username, String password) throws InterruptedException {
        Login login = AppDriver.start(Login.class, new Intent());
        AppDriver.type(login, R.id.editTextUsername, username);
        AppDriver.type(login, R.id.editTextPassword, password);
        login.findViewById(R.id.buttonLogin).performClick();
        // Up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper so
        // posted response handling runs. peek does not consume the intent, so the test can still
        // read it.
        for (int i = 0; i < 250 && shadowOf(login).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    @Test
    public void signInStoresTheUserAndOpensDashboard() throws Exception {
        Login login = signIn("moderator", "mod123");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        // Login finishes itself after opening Dashboard, so Back does not return to the form.
        assertTrue(login.isFinishing());
        User user = SharedPrefManager.getInstance(login).getUser();
        assertEquals("moderator", user.getUsername());
        assertEquals("moderator@factory.example", user.getEmail());
        // These values are the stub file's record for moderator, not anything typed.
        assertEquals("1", user.getDbid());
        assertEquals("Moderator", user.getType());
    }

    @Test
    public void wrongPasswordKeepsTheUserOutWithTheMessage() throws Exception {
        Login login = signIn("admin", "wrong");
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A rejected sign-in must leave the session empty, not just show the toast.
        assertFalse(SharedPrefManager.getInstance(login).isLoggedIn());
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        Login login = signIn("admin", "");
        // The empty password is caught on the form itself: the field gets an error and no request
        // is made, so there is no toast and no navigation.
        assertNotNull(((EditText) login.findViewById(R.id.editTextPassword)).getError());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedUserSkipsTheForm() {
        AppDriver.storeUser("Admin");
        Login login = AppDriver.start(Login.class, new Intent());
        // With a stored user, Login starts Dashboard and finishes during setup.
        assertEquals(Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The sign-in button is absent, so the form's layout was never shown.
        assertNull(login.findViewById(R.id.buttonLogin));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        Login login = signIn("admin", "admin123");
        Dashboard dashboard = AppDriver.start(Dashboard.class, shadowOf(login).getNextStartedActivity());
        MenuItem logout = new RoboMenuItem(R.id.action_logout);
        // The menu handler is called directly with a RoboMenuItem carrying only the logout id,
        // without inflating a menu.
        dashboard.onOptionsItemSelected(logout);
        assertTrue(dashboard.isFinishing());
        assertFalse(SharedPrefManager.getInstance(dashboard).isLoggedIn());
        // The Login start is read from the application's shadow, not the dashboard's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }
}
