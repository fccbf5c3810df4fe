/*
 * Inflates each generated view binding class found next to CustomTabBinding through reflection,
 * using the layout inflater of a started LoginActivity. Failures are gathered rather than thrown,
 * so one run reports them all.
 */
package com.cyvavia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.cyvavia.ui.activity.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        // Lists the compiled classes in the directory that holds CustomTabBinding.class, keeping
        // names ending in Binding.class; this only works while test classes are loaded from a
        // directory, since a jar URI cannot become a File.
        String[] names = new File(getClass().getResource("CustomTabBinding.class").toURI()).getParentFile()
                .list((dir, name) -> name.endsWith("Binding.class"));
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                // Invokes each binding's static inflate(LayoutInflater); invoke wraps a thrown
                // exception in InvocationTargetException, so the cause is recorded when there is
                // one.
                Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getMethod("getRoot").invoke(bound) == null) {
                    failed.add(name + ": no root");
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // The floor of 36 keeps the test from passing with an empty listing, and comparing with an
        // empty list prints every failure at once.
        assertTrue(names.length >= 36);
        assertEquals(new ArrayList<String>(), failed);
    }
}
