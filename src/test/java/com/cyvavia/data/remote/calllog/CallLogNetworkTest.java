/*
 * Drives CallLogNetwork against the Backend test server with a signed-in user, recording every
 * NetworkState and the latest PagedList of calls through forever-observers. The tests cover paging
 * (a first page of 25, then 5 more), reloading after invalidation, failure on a refused token and
 * on an unreachable host, and the raw page endpoint.
 */
package com.cyvavia.data.remote.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import androidx.paging.PagedList;

import com.cyvavia.Backend;
import com.cyvavia.data.model.CallItem;
import com.cyvavia.data.model.CallLogResponse;
import com.cyvavia.data.model.NetworkState;
import com.cyvavia.data.remote.ApiClient;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CallLogNetworkTest {

    /**
     * Every state the network posts, in order; the tests read index 0 as the initial LOADING and
     * index 1 as the result of the first load.
     */
    private final List<NetworkState> states = new ArrayList<>();
    /**
     * Holds the most recent list, which is replaced by a new object rather than changed in place
     * when the data source is invalidated; the reload check relies on that.
     */
    private final AtomicReference<PagedList<CallItem>> calls = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        Backend.signIn();
    }

    private void observe() {
        // Each call builds a new network and factory, so a second call starts a new first load
        // with its own LOADING and result states.
        CallLogNetwork network = new CallLogNetwork(new CallLogDataSourceFactory(), null);
        network.getNetworkState().observeForever(states::add);
        network.getPagedCallLogs().observeForever(calls::set);
    }

    @Test
    public void loadsCallsPageByPageAndReloads() {
        observe();
        Backend.waitUntil(() -> calls.get() != null && calls.get().size() == 25);
        assertEquals(NetworkState.LOADING, states.get(0));
        assertEquals(NetworkState.LOADED, states.get(1));
        // Touching the last of the 25 loaded items makes the paged list fetch the next page,
        // bringing the size to 30; the id check shows page two is not a repeat of page one.
        calls.get().loadAround(24);
        Backend.waitUntil(() -> calls.get().size() == 30);
        assertNotEquals(calls.get().get(0).getId(), calls.get().get(25).getId());
        Backend.waitUntil(() -> states.get(states.size() - 1) == NetworkState.LOADED);
        PagedList<CallItem> paged = calls.get();
        // Invalidating the data source makes the factory build a new one, so a new PagedList
        // object arrives with a fresh first page of 25.
        paged.getDataSource().invalidate();
        Backend.waitUntil(() -> calls.get() != paged && calls.get().size() == 25);
    }

    @Test
    public void refusedPagesFailWithStatus() {
        observe();
        Backend.waitUntil(() -> calls.get() != null && calls.get().size() == 25);
        // With an invalid token the next page request fails; the fresh observe after it then fails
        // on its first load, and the failure message carries the HTTP status and reason, here 401
        // Unauthorized.
        Backend.preferences().setString(AppConstant.ACCESS_TOKEN, "expired");
        calls.get().loadAround(24);
        Backend.waitUntil(() -> states.get(states.size() - 1).getStatus() == NetworkState.Status.FAILED);
        // Clearing the list first makes index 1 refer to the second state posted after the new
        // network starts.
        states.clear();
        observe();
        Backend.waitUntil(() -> states.size() == 2);
        assertEquals("401 Unauthorized", states.get(1).getMsg());
    }

    @Test
    public void unreachableServerFailsWithMessage() throws Exception {
        String baseUrl = System.getProperty("api.base.url");
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            observe();
            Backend.waitUntil(() -> states.size() == 2);
        } finally {
            // The previous base URL is put back even when the wait throws, so later tests reach
            // the test server.
            System.setProperty("api.base.url", baseUrl);
        }
        assertEquals(NetworkState.LOADING, states.get(0));
        assertEquals(NetworkState.Status.FAILED, states.get(1).getStatus());
        assertFalse(states.get(1).getMsg().isEmpty());
    }

    @Test
    public void endpointAnswersTheAskedPage() throws Exception {
        // Calls the endpoint directly with the stored token as the X-Authorization header; page 2
        // holds the 5 calls left after the first 25.
        CallLogResponse page = ApiClient.getApiClient().create(ApiInterface.class).getAllCallLogs(Collections.singletonMap(
                "X-Authorization", Backend.preferences().getString(AppConstant.ACCESS_TOKEN)), 2).execute().body();
        assertEquals(5, page.getCalls().getData().size());
    }
}
