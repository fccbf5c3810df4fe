/*
 * Wires the call-log factory into a LiveData of PagedList and a LiveData of load state. Pages of
 * 25 items, with no placeholders, are fetched on a five-thread pool. A boundary callback supplied
 * by the caller is told when the list runs out. The state LiveData follows whichever data source
 * the factory last published.
 */
package com.cyvavia.data.remote.calllog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.cyvavia.data.model.CallItem;
import com.cyvavia.data.model.NetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallLogNetwork {

    public static final int NUMBERS_OF_THREADS = 5;
    /**
     * Used as both the initial load hint and the page size; the data source itself always asks the
     * server for 25 per page.
     */
    public static final int LOADING_PAGE_SIZE = 25;
    private static final String TAG = "CallLogNetwork";
    //the paged call log list
    private final LiveData<PagedList<CallItem>> pagedCallLogs;
    //the networkState
    private final LiveData<NetworkState> networkState;


    public CallLogNetwork(CallLogDataSourceFactory callLogDataSourceFactory, PagedList.BoundaryCallback<CallItem> boundaryCallback) {
        //getting the PageListConfig
        PagedList.Config pagedListConfig =

                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(LOADING_PAGE_SIZE)
                        .setPageSize(LOADING_PAGE_SIZE).build();

        //Getting the network state from the data source
        networkState = Transformations.switchMap(callLogDataSourceFactory.getDataSourceLiveData(),
                CallLogDataSource::getNetworkState);

        //Building the paged list
        ExecutorService executor = Executors.newFixedThreadPool(NUMBERS_OF_THREADS);
        // The fetch executor is where the data source's load methods run, which is why they post
        // state with postValue.
        pagedCallLogs = (new LivePagedListBuilder<Long, CallItem>(callLogDataSourceFactory, pagedListConfig))
                .setFetchExecutor(executor)
                .setBoundaryCallback(boundaryCallback)
                .build();

    }

    public LiveData<PagedList<CallItem>> getPagedCallLogs() {
        return pagedCallLogs;
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }


}
