/*
 * Builds a SuccessScreenActivity under Robolectric and fetches TestViewModel through Hilt's
 * activity factory, wrapped around a delegate that throws. The test therefore fails unless Hilt's
 * own bindings supply the model. It then checks the model's snapshot value and that a second
 * provider on the same activity returns the same instance.
 */
package com.cyvavia.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvavia.ui.activity.SuccessScreenActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestViewModelTest {

    @Test
    public void comesFromHiltViewModelFactory() {
        SuccessScreenActivity activity = Robolectric.buildActivity(SuccessScreenActivity.class).setup().get();
        // A delegate that refuses shows the model came from Hilt's bindings, not from reflection.
        ViewModelProvider.Factory refusing = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                throw new AssertionError("not a Hilt view model: " + modelClass);
            }
        };
        TestViewModel model = new ViewModelProvider(activity.getViewModelStore(),
                DefaultViewModelFactories.getActivityFactory(activity, refusing)).get(TestViewModel.class);
        // The LiveData returned by getAllSnapshots must already hold "test" right after the model
        // is created, with no observer attached.
        assertEquals("test", model.getAllSnapshots().getValue());
        // Both providers share the activity's ViewModelStore under the same default key, so this
        // get returns the instance the first provider stored instead of creating a new one.
        assertEquals(model, new ViewModelProvider(activity).get(TestViewModel.class));
    }
}
