/*
 * Robolectric checks of start-up: the Hilt singleton component and the SIP core exist, the splash
 * routes by the stored login state, Hilt injects an activity, a fragment and a service, and the
 * snapshot view model writes to Room and reads the rows back. Each test starts from Backend.fresh,
 * and tests that need a session call Backend.signIn before building screens.
 */
package com.cyvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.cyvavia.data.model.Snapshot;
import com.cyvavia.linphone.FirebaseMessaging;
import com.cyvavia.linphone.LinphoneHelper;
import com.cyvavia.ui.activity.DeleteAccountActivity;
import com.cyvavia.ui.activity.LoginActivity;
import com.cyvavia.ui.activity.MainActivity;
import com.cyvavia.ui.activity.SplashActivity;
import com.cyvavia.ui.fragment.SmartLockFragment;
import com.cyvavia.ui.viewmodel.SnapshotViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void applicationStartsWithItsComponent() throws Exception {
        // The cast holds only because Robolectric instantiates the application class the manifest
        // names.
        DemoApplication app = (DemoApplication) Backend.context();
        assertTrue(app.generatedComponent() instanceof DemoApplication_HiltComponents.SingletonC);
        assertSame(app, DemoApplication.getInstance());
        // The field is private, so it is read through the reflection helper below.
        assertNotNull(field(app, "mLinphoneHelper"));
        assertNotNull(LinphoneHelper.getCore());
    }

    @Test
    public void loggedOutStartOpensLogin() {
        // No session is stored, so the splash starts login; getNextStartedActivity returns the
        // intent Robolectric recorded from startActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInStartOpensMain() throws Exception {
        Backend.signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Five tabs means the main screen's tab set was built during setup.
        assertEquals(5, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void activityFragmentAndServiceAreInjected() throws Exception {
        Backend.signIn();
        // A non-null Retrofit shows that field injection ran during the activity's onCreate.
        assertNotNull(Robolectric.buildActivity(DeleteAccountActivity.class).setup().get().getRetrofit());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The devices page is the first fragment attached, so get(0) is SmartLockFragment; if it
        // is not, the cast fails.
        SmartLockFragment devices = (SmartLockFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(field(devices, "preferenceHelper"));
        // create() runs onCreate, where the service's fields are injected.
        assertNotNull(Robolectric.buildService(FirebaseMessaging.class).create().get().preferenceHelper);
    }

    @Test
    public void snapshotViewModelStoresAndListsSnapshots() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity serves only as the owner; through it the Hilt factory builds the view
        // model with its repository.
        SnapshotViewModel model = new ViewModelProvider(host).get(SnapshotViewModel.class);
        List<Snapshot> listed = new ArrayList<>();
        model.getAllSnapshots().observe(host, snapshots -> {
            listed.clear();
            listed.addAll(snapshots);
        });
        Snapshot snapshot = new Snapshot();
        snapshot.setTakenDate("1700000000000");
        snapshot.setImageURL("/snapshots/1.png");
        // insert returns before Room writes, so the looper is pumped until the observer has seen
        // one row.
        model.insert(snapshot);
        Backend.waitUntil(() -> listed.size() == 1);
        assertEquals("/snapshots/1.png", listed.get(0).getImageURL());
    }

    /**
     * getDeclaredField sees only fields declared on the owner's own class, so a missing or
     * inherited name throws and fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
