/*
 * Paging factory that builds one CallLogDataSource at construction and returns that same instance
 * from every create call until it is invalidated, then a new one. It publishes the instance through
 * a LiveData so observers can reach its network state.
 */
package com.cyvavia.data.remote.calllog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.cyvavia.DemoApplication;
import com.cyvavia.data.model.CallItem;

import io.reactivex.subjects.ReplaySubject;

public class CallLogDataSourceFactory extends DataSource.Factory {

    private static final String TAG = "CallLogDataSourceFactory";
    // CallLogNetwork switchMaps over it to reach the source's own state LiveData
    private MutableLiveData<CallLogDataSource> dataSourceLiveData;
    //create the instance of the CallLogDataSource
    private CallLogDataSource callLogDataSource;

    public CallLogDataSourceFactory() {

        dataSourceLiveData = new MutableLiveData<>();
        callLogDataSource = new CallLogDataSource(DemoApplication.getInstance());
    }

    @NonNull
    @Override
    public DataSource create() {

        // an invalidated source cannot load again, so a refresh gets a new one
        if (callLogDataSource.isInvalid()) {
            callLogDataSource = new CallLogDataSource(DemoApplication.getInstance());
        }
        //posting the datasource to get the values
        dataSourceLiveData.postValue(callLogDataSource);
        //returning the datasource
        return callLogDataSource;
    }

    public MutableLiveData<CallLogDataSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }

    public ReplaySubject<CallItem> getCallLogs() {
        return callLogDataSource.getCallLogs();
    }
}
