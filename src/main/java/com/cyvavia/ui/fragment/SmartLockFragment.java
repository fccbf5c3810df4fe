/*
 * Lists the user's interphones. A load asks for the ids the account may use, then for the details
 * of those ids joined by commas, orders them by the map of id to index saved under
 * saved_device_position (a device missing from it keeps its default position and goes last) and
 * shows them, keeping the list in ConstantData.DEVICE_LIST. Rows can be dragged; the adapter saves
 * every new order. Pull-to-refresh loads again, and an empty list shows the no-device layout. A
 * tap on a device with access control offers its doors and sends doorOpen for the chosen one; a
 * tap on any other device shows its details.
 */
package com.cyvavia.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvavia.R;
import com.cyvavia.data.listener.DoorOpen;
import com.cyvavia.data.model.InterphoneIDsResponse;
import com.cyvavia.data.model.InterphoneListDetailsResponse;
import com.cyvavia.data.model.InterphonesItem;
import com.cyvavia.data.model.RegisterResponse;
import com.cyvavia.data.remote.ApiInterface;
import com.cyvavia.data.sharedpreference.AppConstant;
import com.cyvavia.data.sharedpreference.AppPreferenceHelper;
import com.cyvavia.databinding.DialogInfoShowBinding;
import com.cyvavia.databinding.DialogOpenDoorOptionBinding;
import com.cyvavia.databinding.FragmentSmartLockBinding;
import com.cyvavia.ui.adapter.SmartLockDeviceAdapter;
import com.cyvavia.utils.ConstantData;
import com.cyvavia.utils.ItemMoveCallback;
import com.cyvavia.utils.NetInfo;
import com.cyvavia.utils.ToastMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The adapter is given this fragment as its DoorOpen listener in onCreateView, so taps on its rows
 * come back here as openDoorOption, open or openDevice.
 */
@AndroidEntryPoint
public class SmartLockFragment extends Hilt_SmartLockFragment implements DoorOpen {
    @Inject
    protected Context context;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected AppPreferenceHelper preferenceHelper;
    @Inject
    protected ToastMessage toastMessage;
    @Inject
    protected Gson gson;
    /**
     * Null from onDestroyView until the next onCreateView; every network callback checks it first,
     * because a response can arrive after the view is gone.
     */
    private FragmentSmartLockBinding binding;
    /**
     * Rebuilt with each new view, always around the same deviceList instance.
     */
    private SmartLockDeviceAdapter adapter;
    /**
     * The one list the adapter shows and reorders; each load replaces its content.
     */
    private final ArrayList<InterphonesItem> deviceList = new ArrayList<>();
    /**
     * Weak so that a slow response does not keep the activity alive; get() can return null once
     * the activity is gone, and showToast passes on whatever it returns.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs Hilt injection, so the @Inject fields are set before any view or
        // request uses them.
        super.onAttach(context);
        activityRef = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSmartLockBinding.inflate(inflater, container, false);
        binding.smartLockRv.setLayoutManager(new LinearLayoutManager(context));
        // deviceList outlives the view, so a recreated view shows the last loaded devices until
        // the new load finishes.
        adapter = new SmartLockDeviceAdapter(getActivity(), deviceList, this, preferenceHelper);
        binding.smartLockRv.setAdapter(adapter);
        // Drags go through ItemMoveCallback to the adapter; the order saved as a result is read
        // back in showDevices on the next load.
        new ItemTouchHelper(new ItemMoveCallback(adapter)).attachToRecyclerView(binding.smartLockRv);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress bar shows the load instead.
            binding.swipeRefreshLayout.setRefreshing(false);
            getInterphoneIds();
        });
        // Runs on every view creation, not only the first one.
        getInterphoneIds();
        return binding.getRoot();
    }

    /**
     * Built for each request, so the token stored at call time is sent, including one saved after
     * this fragment was created.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("X-Authorization", preferenceHelper.getString(AppConstant.ACCESS_TOKEN));
        return headers;
    }

    private void getInterphoneIds() {
        // Offline: returns before the progress bar is shown, so the list and empty state stay as
        // they were.
        if (!NetInfo.isOnline(context)) {
            showToast(getString(R.string.no_internet_access));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // The same ApiInterface is passed on to the details request.
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.getInterphoneIds(getHeaders()).enqueue(new Callback<InterphoneIDsResponse>() {
            @Override
            public void onResponse(Call<InterphoneIDsResponse> call, Response<InterphoneIDsResponse> response) {
                if (binding == null) {
                    return;
                }
                // An HTTP error or empty body keeps the current list; showError only hides
                // progress and refreshes the empty state from it.
                if (!response.isSuccessful() || response.body() == null) {
                    showError(getString(R.string.something_went_wrong));
                } else if (response.body().getInterphoneIds() == null || response.body().getInterphoneIds().isEmpty()) {
                    showDevices(new ArrayList<>());
                } else {
                    // The ids are joined for one details request, e.g. 7, 3 and 12 become
                    // "7,3,12"; the progress bar stays visible until that second call ends.
                    getInterphoneListDetails(apiInterface, TextUtils.join(",", response.body().getInterphoneIds()));
                }
            }

            @Override
            public void onFailure(Call<InterphoneIDsResponse> call, Throwable t) {
                if (binding != null) {
                    showError("Request failed, please try again.");
                }
            }
        });
    }

    /**
     * Second step of a load, called only from getInterphoneIds, with a header map built fresh for
     * this call.
     */
    private void getInterphoneListDetails(ApiInterface apiInterface, String ids) {
        apiInterface.getInterphoneListDetails(getHeaders(), ids).enqueue(new Callback<InterphoneListDetailsResponse>() {
            @Override
            public void onResponse(Call<InterphoneListDetailsResponse> call, Response<InterphoneListDetailsResponse> response) {
                if (binding == null) {
                    return;
                }
                // A missing interphones list counts as an error and leaves the earlier list on
                // screen.
                if (response.isSuccessful() && response.body() != null && response.body().getInterphones() != null) {
                    showDevices(response.body().getInterphones());
                } else {
                    showError(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<InterphoneListDetailsResponse> call, Throwable t) {
                if (binding != null) {
                    showError("Request failed, please try again.");
                }
            }
        });
    }

    private void showDevices(List<InterphonesItem> devices) {
        binding.progressBar.setVisibility(View.GONE);
        // Written by SmartLockDeviceAdapter.onRowMoved as device id -> index, e.g. {"7":0,"3":1}.
        Map<String, Integer> savedPositions = gson.fromJson(preferenceHelper.getString(AppConstant.SAVED_DEVICE_POSITION),
                new TypeToken<Map<String, Integer>>() {
                }.getType());
        // When the parse gives null, no item is changed and each keeps the position it arrived
        // with.
        if (savedPositions != null) {
            for (InterphonesItem item : devices) {
                // Keys are ids as strings: with {"7":0,"3":1}, item 7 gets position 0 and item 3
                // gets 1.
                Integer position = savedPositions.get(Integer.toString(item.getId()));
                if (position != null) {
                    item.setPosition(position);
                }
            }
        }
        // Collections.sort is stable, so items with equal positions keep the server's order; the
        // list passed in is sorted in place.
        Collections.sort(devices, (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
        // Cleared and refilled rather than replaced, because the adapter and
        // ConstantData.DEVICE_LIST both hold this same instance.
        deviceList.clear();
        deviceList.addAll(devices);
        // Shares the instance, not a copy: AccountFragment's logout clears DEVICE_LIST and so
        // empties this list as well.
        ConstantData.DEVICE_LIST = deviceList;
        // The whole content may differ after a load, so every row is rebound.
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    /**
     * Leaves deviceList untouched, so the devices from the last good load stay shown after a
     * failure.
     */
    private void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        showToast(message);
        showEmptyState();
    }

    private void showEmptyState() {
        // Exactly one of the no-device layout and the list is visible, chosen from deviceList
        // alone.
        binding.noDeviceLayout.setVisibility(deviceList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.smartLockRv.setVisibility(deviceList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showToast(String message) {
        toastMessage.showLongCustomToast(activityRef.get(), message, R.drawable.border_round_gray_bg);
    }

    /**
     * Builds a full-screen dialog on a transparent background around the given view, as
     * CallActivity's door dialog does.
     */
    private Dialog createDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity, R.style.MainActivityTheme);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and a touch outside both close the dialog without sending any request.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void openDoorOption(@NonNull Activity activity, @NonNull InterphonesItem item, @NonNull ImageView imageView) {
        // Inflated with this fragment's inflater, while the dialog itself is built on the activity
        // the adapter passes in.
        DialogOpenDoorOptionBinding dialogBinding = DialogOpenDoorOptionBinding.inflate(getLayoutInflater());
        Dialog dialog = createDialog(activity, dialogBinding.getRoot());
        dialogBinding.doorName.setText("Are you sure you want to grant access for " + item.getDescription() + "?");
        // Only a count above 1 shows door 2: with 2 doors the buttons read "Open Door 1" and door
        // 2 appears; with 1 a single "Open Door" button sends door 1.
        if (item.getDoorCount() > 1) {
            dialogBinding.door2.setVisibility(View.VISIBLE);
            dialogBinding.door1.setText("Open Door 1");
        } else {
            dialogBinding.door2.setVisibility(View.GONE);
            dialogBinding.door1.setText("Open Door");
        }
        dialogBinding.door1.setOnClickListener(v -> {
            dialog.dismiss();
            // Door numbers start at 1 and go to doorOpen unchanged.
            open(item, 1, imageView);
        });
        dialogBinding.door2.setOnClickListener(v -> {
            dialog.dismiss();
            open(item, 2, imageView);
        });
        dialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        // A tap on layoutOTPInfo also closes the dialog without opening anything.
        dialogBinding.layoutOTPInfo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void open(@NonNull InterphonesItem item, int doorNumber, @NonNull ImageView imageView) {
        // Offline: a toast only, and no request is sent.
        if (!NetInfo.isOnline(context)) {
            showToast(getString(R.string.no_internet_access));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // Sends the device id and the chosen door number with the same headers a load uses.
        apiInterface.doorOpen(getHeaders(), item.getId(), doorNumber).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Shows the server's message text as it comes; an HTTP error or empty body
                    // gets the generic text instead.
                    showToast(response.body().getMessage());
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    showToast("Request failed, please try again.");
                }
            }
        });
    }

    @Override
    public void openDevice(@NonNull InterphonesItem item, int position) {
        DialogInfoShowBinding dialogBinding = DialogInfoShowBinding.inflate(getLayoutInflater());
        // The smart_lock_device_details string is filled in the order description, serial number,
        // telephone, panel.
        Dialog dialog = createDialog(requireActivity(), dialogBinding.getRoot());
        dialogBinding.mainText.setText(getString(R.string.smart_lock_device_details, item.getDescription(),
                item.getSerialNumber(), item.getTelephone(), item.getPanel()));
        dialogBinding.layoutOTPInfo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that responses arriving later find null and return early instead of touching
        // views that no longer exist.
        binding = null;
        super.onDestroyView();
    }
}
